/*
 * Logs the action of each broadcast it receives under the tag SystemEventReceiver and does nothing
 * else.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Receives the system events of ReceiverFilters (screen on and off, user present) while the app runs. */
public final class SystemEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // String.valueOf prints "null" for an intent that has no action instead of throwing.
        Log.d("SystemEventReceiver", String.valueOf(intent.getAction()));
    }
}
