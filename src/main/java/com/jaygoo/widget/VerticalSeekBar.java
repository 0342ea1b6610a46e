/*
 * A thumb for a VerticalRangeSeekBar that can draw its indicator bubble with the text turned
 * sideways. The constructor reads the text orientation from the VerticalRangeSeekBar styleable
 * attributes. onDrawIndicator uses drawVerticalIndicator when that orientation is vertical and the
 * base SeekBar drawing otherwise. drawVerticalIndicator sizes the bubble with the text's width and
 * height swapped and places it above the thumb. It then shifts the bubble to stay inside the
 * progress track, draws the bubble or bitmap, and draws the text rotated to match the bar's
 * direction.
 */
package com.jaygoo.widget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import unnamed.ViewUtils;

public class VerticalSeekBar extends SeekBar {

    /**
     * Holds one of VerticalRangeSeekBar's TEXT_DIRECTION values. Only TEXT_DIRECTION_VERTICAL
     * changes how the indicator is drawn.
     */
    public int indicatorTextOrientation;
    public VerticalRangeSeekBar verticalSeekBar;

    public VerticalSeekBar(RangeSeekBar rangeSeekBar, AttributeSet attrs, boolean isLeft) {
        super(rangeSeekBar, attrs, isLeft);
        initAttrs(attrs);
        // The cast requires the owning bar to be a VerticalRangeSeekBar. Any other RangeSeekBar
        // fails here with ClassCastException.
        this.verticalSeekBar = (VerticalRangeSeekBar) rangeSeekBar;
    }

    private void initAttrs(AttributeSet attrs) {
        try {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalRangeSeekBar);
            // Defaults to vertical text when the attribute is not set in the layout.
            indicatorTextOrientation = typedArray.getInt(R.styleable.VerticalRangeSeekBar_rsb_indicator_text_orientation, VerticalRangeSeekBar.TEXT_DIRECTION_VERTICAL);
            typedArray.recycle();
        } catch (Exception e) {
            // If reading the attributes fails, indicatorTextOrientation keeps its field default of
            // 0 and construction goes on.
            e.printStackTrace();
        }
    }

    public int getIndicatorTextOrientation() {
        return indicatorTextOrientation;
    }

    public void setIndicatorTextOrientation(int orientation) {
        this.indicatorTextOrientation = orientation;
    }

    @Override
    public void onDrawIndicator(Canvas canvas, Paint paint, String text) {
        // A null text draws nothing, not even the bubble.
        if (text == null) return ;
        if (indicatorTextOrientation == VerticalRangeSeekBar.TEXT_DIRECTION_VERTICAL) {
            drawVerticalIndicator(canvas, paint, text);
        } else {
            super.onDrawIndicator(canvas, paint, text);
        }
    }

    public void drawVerticalIndicator(final Canvas canvas, final Paint paint, final String text) {
        paint.setTextSize(getIndicatorTextSize());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getIndicatorBackgroundColor());
        paint.getTextBounds(text, 0, text.length(), indicatorTextRect);

        // Width and height are swapped because the text is drawn rotated. The bubble's width comes
        // from the text's height plus the left and right padding, and the set indicator width is
        // used if it is larger.
        int realIndicatorWidth = indicatorTextRect.height() + getIndicatorPaddingLeft() + getIndicatorPaddingRight();
        if (getIndicatorWidth() > realIndicatorWidth) {
            realIndicatorWidth = getIndicatorWidth();
        }

        // The height likewise comes from the text's width. For example, text 40 px wide with 5 px
        // top and bottom padding gives 50 px, unless the set height is larger.
        int realIndicatorHeight = indicatorTextRect.width() + getIndicatorPaddingTop() + getIndicatorPaddingBottom();
        if (getIndicatorHeight() > realIndicatorHeight) {
            realIndicatorHeight = getIndicatorHeight();
        }

        // Centres the bubble on the thumb horizontally. Its lower edge sits the scaled thumb
        // height plus the indicator margin above bottom.
        indicatorRect.left = scaleThumbWidth / 2 - realIndicatorWidth / 2;
        indicatorRect.top = bottom - realIndicatorHeight - scaleThumbHeight - getIndicatorMargin();
        indicatorRect.right = indicatorRect.left + realIndicatorWidth;
        indicatorRect.bottom = indicatorRect.top + realIndicatorHeight;
        // Without a bitmap, the arrow is drawn with the background paint. Its tip is at the
        // bubble's current bottom and its base is one arrow size higher.
        if (null == indicatorBitmap) {
            // arrow pointing down from the bubble's bottom edge
            int center = scaleThumbWidth / 2;
            int l = center - getIndicatorArrowSize();
            int t = indicatorRect.bottom - getIndicatorArrowSize();
            int r = getIndicatorArrowSize() + center;
            int b = indicatorRect.bottom;

            indicatorArrowPath.reset();
            indicatorArrowPath.moveTo(center, b);
            indicatorArrowPath.lineTo(l, t);
            indicatorArrowPath.lineTo(r, t);
            indicatorArrowPath.close();
            canvas.drawPath(indicatorArrowPath, paint);

            // The bubble then moves up by the arrow size, so the arrow shows below it instead of
            // being covered.
            indicatorRect.bottom -= getIndicatorArrowSize();
            indicatorRect.top -= getIndicatorArrowSize();
        }

        // keep the bubble within the progress range
        int filletProtectLine = ViewUtils.dp2px(getContext(), 1.0F);
        // startOffset is positive when half the bubble would reach past the track's left end, plus
        // a 1 dp margin. For example, a 100 px bubble at 5% of a 400 px track with progressLeft 0
        // and a 3 px margin gives 50 − 20 − 0 + 3 = 33, so the bubble moves 33 px right.
        // stopOffset does the same for the right end.
        int startOffset = indicatorRect.width() / 2 - (int) (rangeSeekBar.getProgressWidth() * currPercent) - rangeSeekBar.getProgressLeft() + filletProtectLine;
        int stopOffset = indicatorRect.width() / 2 - (int) (rangeSeekBar.getProgressWidth() * (1.0F - currPercent)) - rangeSeekBar.getProgressPaddingRight() + filletProtectLine;
        // Only one side is corrected, and the start side is checked first.
        if (startOffset > 0) {
            indicatorRect.left += startOffset;
            indicatorRect.right += startOffset;
        } else if (stopOffset > 0) {
            indicatorRect.left -= stopOffset;
            indicatorRect.right -= stopOffset;
        }

        // drawBubble
        if (null != indicatorBitmap) {
            ViewUtils.drawBitmap(canvas, paint, indicatorBitmap, indicatorRect);
        } else {
            if (getIndicatorRadius() > 0) {
                // drawRoundRect takes float bounds, so the integer bubble rectangle is wrapped in
                // a RectF.
                canvas.drawRoundRect(new RectF(indicatorRect), getIndicatorRadius(), getIndicatorRadius(), paint);
            } else {
                canvas.drawRect(indicatorRect, paint);
            }
        }

        // drawText
        int x = indicatorRect.left + (indicatorRect.width() - indicatorTextRect.width()) / 2 + getIndicatorPaddingLeft() - getIndicatorPaddingRight();
        int y = indicatorRect.bottom - (indicatorRect.height() - indicatorTextRect.height()) / 2 + getIndicatorPaddingTop() - getIndicatorPaddingBottom();
        paint.setColor(getIndicatorTextColor());

        // The rotation pivot is the middle of the text, so turning the canvas keeps the text over
        // the bubble.
        float xc = x + (indicatorTextRect.width() / 2f);
        float yc = y - (indicatorTextRect.height() / 2f);
        int deg = 0;
        // DIRECTION_LEFT turns the text 90 degrees clockwise and DIRECTION_RIGHT 90 degrees
        // counter-clockwise. Any other direction leaves it unrotated.
        if (indicatorTextOrientation == VerticalRangeSeekBar.TEXT_DIRECTION_VERTICAL) {
            if (verticalSeekBar.getOrientation() == VerticalRangeSeekBar.DIRECTION_LEFT) {
                deg = 90;
            } else if (verticalSeekBar.getOrientation() == VerticalRangeSeekBar.DIRECTION_RIGHT) {
                deg = -90;
            }
        }
        if (deg != 0){
            canvas.rotate(deg, xc, yc);
        }
        canvas.drawText(text, x, y, paint);
        // Rotating back restores the canvas. Without this step, everything drawn after the
        // indicator would come out rotated.
        if (deg != 0) {
            canvas.rotate(-deg, xc, yc);
        }
    }
}
