/*
 * Pairs a widget provider with a context in a Runnable whose body is native code.
 */
package unnamed;

import android.content.Context;

import com.shell.loader.NativeLoader;

class WidgetRunnable implements Runnable {
    static {
        NativeLoader.o00oO0O0o0(173);
    }

    /**
     * Final fields, set once in the constructor.
     */
    final BaseWidgetProvider provider;
    final Context context;

    public WidgetRunnable(BaseWidgetProvider widget, Context context) {
        provider = widget;
        this.context = context;
    }

    @Override
    public native void run();
}
