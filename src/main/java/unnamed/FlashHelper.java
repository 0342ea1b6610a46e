/*
 * Turns drawables into bitmaps, scales bitmaps and converts sizes, all using the system's display
 * metrics.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Bitmaps and sizes for FlashButton's shimmer. */
public final class FlashHelper {
    public static final FlashHelper INSTANCE = new FlashHelper();

    private FlashHelper() {
    }

    /** The drawable's bitmap, or the drawable drawn at its own size (1 px where it has none). */
    public Bitmap drawableToBitmap(Drawable drawable) {
        // A bitmap drawable hands back its own bitmap, not a copy, so changes to it show in the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a plain colour, report -1, which the clamp
        // turns into a 1 by 1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing changes the drawable's own bounds as a side effect.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public int getScreenWidth() {
        // Gives the whole display's width in pixels, not that of any window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public float dpToPx(float dp) {
        // The result is not rounded: 10 dp at density 2.75 is 27.5.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
