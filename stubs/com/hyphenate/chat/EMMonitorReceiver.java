// Stand-in for a broadcast receiver of the Hyphenate (Easemob) chat SDK (not on Maven Central): it does nothing with what it receives.
package com.hyphenate.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EMMonitorReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
