/*
 * Converts density-independent sizes to whole pixels and draws a bitmap scaled to fill a
 * rectangle; both are stateless static calls, and a null or recycled bitmap is skipped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** The range bar's drawing helpers: dp to pixels, and a bitmap drawn into a rectangle. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void drawBitmap(Canvas canvas, Paint paint, Bitmap bitmap, Rect rect) {
        if (bitmap != null && !bitmap.isRecycled()) {
            // A null source rectangle takes the whole bitmap and stretches it to the destination.
            canvas.drawBitmap(bitmap, null, rect, paint);
        }
    }
}
