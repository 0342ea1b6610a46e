// Stand-in for the DingTalk share SDK's message type (not on Maven Central): only its receiver, which does nothing with what it receives.
package com.android.dingtalk.share.ddsharemodule.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DDMessage {
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
