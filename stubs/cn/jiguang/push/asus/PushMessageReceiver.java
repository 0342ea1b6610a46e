// Stand-in for a broadcast receiver of the JPush (ASUS channel) SDK (not on Maven Central): it does nothing with what it receives.
package cn.jiguang.push.asus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
