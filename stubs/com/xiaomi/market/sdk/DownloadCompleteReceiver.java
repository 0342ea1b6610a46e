// Stand-in for a broadcast receiver of the Xiaomi market SDK (not on Maven Central): it does nothing with what it receives.
package com.xiaomi.market.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
