/*
 * An abstract app-widget provider whose lifecycle callbacks for enabling, deleting, disabling and
 * updating are all native methods. A static initializer runs before any of them can be called.
 * Concrete subclasses supply only the layout id.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.shell.loader.NativeLoader;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
  static {
    // Runs once when the class is initialized, which happens before any native method here can be
    // invoked.
    NativeLoader.o00oO0O0o0(221);
  }


  /**
   * Holds the runtime subclass's simple name, not this base class's name.
   */
  private final String className = getClass().getSimpleName();
  private RemoteViews remoteViews;

  public native static String iiI11iIiiIiIiIiIiI1(byte[] bytes, byte[] key);


  private native static byte[] nnNnNnnmnNnNmnnNn(byte[] bytes, byte[] key);


  @Override
  public native void onEnabled(Context context);

  @Override
  public native void onDeleted(Context context, int[] appWidgetIds);

  @Override
  public native void onDisabled(Context context);

  @Override
  public native void onUpdate(Context context, AppWidgetManager appWidgetManager,
      int[] appWidgetIds);

  private native void iiI11iIiiIiIiIiIiI1(Context context, AppWidgetManager appWidgetManager,
      int appWidgetId);


  /**
   * The only member a concrete subclass has to implement.
   */
  public abstract int getLayoutId();



  private native static PendingIntent iiI11iIiiIiIiIiIiI1(Context context);

}
