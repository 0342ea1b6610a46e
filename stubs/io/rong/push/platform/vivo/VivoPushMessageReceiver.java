// Stand-in for a broadcast receiver of the RongCloud push (vivo channel) SDK (not on Maven Central): it does nothing with what it receives.
package io.rong.push.platform.vivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VivoPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
