/*
 * Shows a text as a notification on one app channel. show creates the channel each time before
 * posting, so callers need no set-up step.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** Posts the app's notices as notifications on its own channel. */
public final class NotificationHelper {
    static final String CHANNEL_ID = "app_notices";
    private static final int NOTICE_ID = 100;

    private NotificationHelper() {
    }

    public static void createChannel(Context context) {
        // Channels exist only from API 26; earlier systems post without one, and creating an
        // existing channel again adds no second one.
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notices", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static void show(Context context, String text) {
        createChannel(context);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text)
                .setAutoCancel(true);
        // Every notice uses the same ID, so a new notice replaces the one still showing.
        context.getSystemService(NotificationManager.class).notify(NOTICE_ID, builder.build());
    }
}
