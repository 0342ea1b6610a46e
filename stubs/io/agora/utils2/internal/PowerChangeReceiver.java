// Stand-in for a broadcast receiver of the Agora SDK (not on Maven Central): it does nothing with what it receives.
package io.agora.utils2.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PowerChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
