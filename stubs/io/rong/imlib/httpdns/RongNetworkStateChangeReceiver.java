// Stand-in for a broadcast receiver of the RongCloud IM SDK (not on Maven Central): it does nothing with what it receives.
package io.rong.imlib.httpdns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RongNetworkStateChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
