/*
 * Draws a ring progress indicator with a label centred inside it. The track, progress and text
 * colours start from resources, and progress is a fraction where 1.0 is a full circle. Each setter
 * stores its value and invalidates. setTextColor also updates its paint at once, while the track
 * and progress colours are applied to their paints during each draw. All sizes scale with the
 * view, so the ring fits the smaller dimension.
 */
package com.talravel.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.talravel.entsearch.R;

import androidx.annotation.Nullable;

public class CircularProgressBar extends View {

    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint textPaint;
    private int progressColor;
    private int backgroundColor;
    private int textColor;
    private float progress;
    private String content;
    /**
     * Reused on every draw for text measurement, so onDraw allocates no Rect.
     */
    private Rect textBounds;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        progressColor = getResources().getColor(R.color.circular_progress);
        backgroundColor = getResources().getColor(R.color.circular_background);
        textColor = getResources().getColor(R.color.circular_text);
        progress = 0.0f;
        content = "";

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);

        textBounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Radius is 80% of the smaller half-dimension. For example, a 200x300 view gives
        // min(100,150)*0.8 = 80.
        float radius = Math.min(centerX, centerY) * 0.8f;

        // 绘制背景圆
        backgroundPaint.setColor(backgroundColor);
        // Stroke width is 10% of the radius, 8px for radius 80. The stroke is centred on the
        // circle's path.
        backgroundPaint.setStrokeWidth(radius * 0.1f);
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // 绘制进度弧
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(radius * 0.1f);

        // The sweep starts at -90 degrees, which is 12 o'clock, and runs clockwise. Progress 0.5
        // sweeps 180 degrees.
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius,
                -90, 360 * progress, false, progressPaint);

        // 绘制文本
        textPaint.setTextSize(radius * 0.6f);
        textPaint.getTextBounds(content, 0, content.length(), textBounds);
        // drawText places y at the baseline, and the bounds are measured relative to that
        // baseline. Subtracting the bounds' exact centre therefore centres the text both
        // horizontally and vertically.
        float textX = centerX - textBounds.exactCenterX();
        float textY = centerY - textBounds.exactCenterY();
        canvas.drawText(content, textX, textY, textPaint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setContent(String content) {
        this.content = content;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        // The paint is updated here because onDraw never sets the text colour itself.
        textPaint.setColor(textColor);
        invalidate();
    }

}
