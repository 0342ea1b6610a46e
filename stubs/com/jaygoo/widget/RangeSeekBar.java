// Stand-in for jaygoo RangeSeekBar (com.jaygoo.widget, not on Maven Central): a bar with one or two draggable thumbs.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talravel.entsearch.R;

/**
 * Values run from app:rsb_min to app:rsb_max (0 and 100 when not set). app:rsb_mode="single" shows one thumb (the
 * left value; the right one stays at the maximum), "range" (the default) two. Dragging a thumb tells the listener.
 */
public class RangeSeekBar extends View {
    private final float min;
    private final float max;
    private final boolean single;
    private final float radius;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float leftValue;
    private float rightValue;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f);
        single = a.getInt(R.styleable.RangeSeekBar_rsb_mode, 2) == 1;
        a.recycle();
        leftValue = min;
        rightValue = max;
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        trackPaint.setColor(0xFFD0D0D0);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.set(trackPaint);
        progressPaint.setColor(0xFF1E6FD9);
        thumbPaint.setColor(0xFF1E6FD9);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Left end of the track, in pixels from the view's left edge. */
    public int getProgressLeft() {
        return Math.round(start());
    }

    /** Length of the track in pixels. */
    public int getProgressWidth() {
        return Math.round(end() - start());
    }

    /** Space between the track's right end and the view's right edge, in pixels. */
    public int getProgressPaddingRight() {
        return getWidth() - Math.round(end());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float start() {
        return getPaddingLeft() + radius;
    }

    private float end() {
        return getWidth() - getPaddingRight() - radius;
    }

    private float xOf(float value) {
        return start() + (end() - start()) * (value - min) / (max - min);
    }

    /**
     * Only the track, the progress line and the thumbs are drawn. The SeekBar class is never used
     * here, so there are no indicator bubbles, and there are no step or tick marks. The library's
     * bar can draw both.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = xOf(leftValue);
        float right = xOf(rightValue);
        canvas.drawLine(start(), y, end(), y, trackPaint);
        canvas.drawLine(single ? start() : left, y, single ? left : right, y, progressPaint);
        canvas.drawCircle(left, y, radius, thumbPaint);
        if (!single) {
            canvas.drawCircle(right, y, radius, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || end() <= start()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = single || Math.abs(x - xOf(leftValue)) <= Math.abs(x - xOf(rightValue));
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(x);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float fraction = Math.max(0f, Math.min(1f, (x - start()) / (end() - start())));
        float value = min + (max - min) * fraction;
        if (draggingLeft) {
            leftValue = single ? value : Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
