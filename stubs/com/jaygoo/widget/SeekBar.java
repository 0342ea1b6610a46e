// Stand-in for jaygoo RangeSeekBar's thumb, SeekBar (com.jaygoo.widget, not on Maven Central): the thumb's indicator bubble and its settings.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

public class SeekBar {
    /** The bar the thumb belongs to. */
    public final RangeSeekBar rangeSeekBar;
    /** The left thumb (true) or the right one. */
    public final boolean isLeft;
    /** Bounds of the indicator text. */
    public final Rect indicatorTextRect = new Rect();
    /** Bounds of the indicator bubble. */
    public final Rect indicatorRect = new Rect();
    /** The bubble's arrow. */
    public final Path indicatorArrowPath = new Path();
    /** A picture drawn as the bubble instead of a shape, when set. */
    public Bitmap indicatorBitmap;
    /** The thumb's width, the y of its bottom and the thumb's height, in pixels. */
    public int scaleThumbWidth;
    public int bottom;
    public int scaleThumbHeight;
    /** Where the thumb is, from 0 (left end) to 1 (right end). */
    public float currPercent;
    private final float density;

    /**
     * The attrs argument is ignored, so every indicator getter below returns a fixed dp value. The
     * library's SeekBar reads these settings from the rsb_indicator attributes.
     */
    public SeekBar(RangeSeekBar rangeSeekBar, AttributeSet attrs, boolean isLeft) {
        this.rangeSeekBar = rangeSeekBar;
        this.isLeft = isLeft;
        this.density = rangeSeekBar.getResources().getDisplayMetrics().density;
        this.scaleThumbWidth = dp(26);
        this.scaleThumbHeight = dp(4);
    }

    private int dp(float value) {
        return Math.round(value * density);
    }

    public Context getContext() {
        return rangeSeekBar.getContext();
    }

    /** Text size of the indicator. */
    public float getIndicatorTextSize() {
        return 14 * density;
    }

    /** Background colour of the indicator. */
    public int getIndicatorBackgroundColor() {
        return 0xFF1E6FD9;
    }

    /** Text colour of the indicator. */
    public int getIndicatorTextColor() {
        return 0xFFFFFFFF;
    }

    /** Padding of the indicator: left, right, top, bottom. */
    public int getIndicatorPaddingLeft() {
        return dp(4);
    }

    public int getIndicatorPaddingRight() {
        return dp(4);
    }

    public int getIndicatorPaddingTop() {
        return dp(2);
    }

    public int getIndicatorPaddingBottom() {
        return dp(2);
    }

    /** Smallest width and height of the indicator. */
    public int getIndicatorWidth() {
        return dp(20);
    }

    public int getIndicatorHeight() {
        return dp(20);
    }

    /** Space between indicator and thumb. */
    public int getIndicatorMargin() {
        return dp(2);
    }

    /** Size of the indicator's arrow. */
    public int getIndicatorArrowSize() {
        return dp(5);
    }

    /** Corner radius of the indicator. */
    public float getIndicatorRadius() {
        return dp(3);
    }

    /** Draws the indicator text centred in the bubble's bounds. */
    public void onDrawIndicator(Canvas canvas, Paint paint, String text) {
        // Only the text is drawn here; the library also paints the bubble (or indicatorBitmap) and
        // its arrow. This stub never sets indicatorRect, so the text is centred on an empty
        // rectangle unless a caller fills it.
        if (text == null) {
            return;
        }
        paint.setTextSize(getIndicatorTextSize());
        paint.setColor(getIndicatorTextColor());
        paint.getTextBounds(text, 0, text.length(), indicatorTextRect);
        canvas.drawText(text, indicatorRect.centerX() - indicatorTextRect.width() / 2f,
                indicatorRect.centerY() + indicatorTextRect.height() / 2f, paint);
    }
}
