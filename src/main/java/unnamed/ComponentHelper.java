/*
 * Tells the main process apart from the app's other processes by the running process's name.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/** Tells whether this process is one of the app's component processes rather than its main one. */
public final class ComponentHelper {
    private ComponentHelper() {
    }

    public static boolean check(Context context) {
        // Application.getProcessName exists only from API 28, so older versions always count as
        // the main process.
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        String process = Application.getProcessName();
        // Any process name that differs from the package name counts as a component process.
        return process != null && !process.equals(context.getPackageName());
    }
}
