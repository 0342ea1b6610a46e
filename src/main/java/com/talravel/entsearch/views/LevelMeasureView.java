/*
 * Draws a square level indicator: a thick outer ring, a thin centre circle and a filled dot whose
 * position follows two tilt values. Each setter clamps its value to ±maxDegree and then
 * invalidates. onDraw maps X and Y linearly out from the centre and flips Y so positive values
 * move up. It then pulls the dot back inside a radius that keeps it clear of the outer ring. Every
 * size is derived from unitSize, one 8 dp unit.
 */
package com.talravel.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talravel.entsearch.R;

public class LevelMeasureView extends View {
    // 中心点X轴偏移角度
    private int offsetDegreeX;
    // 中心点Y轴偏移角度
    private int offsetDegreeY;
    // 角度上限，超出范围的角度会被截断
    private final int maxDegree = 10000;

    /**
     * Base unit of 8 dp, used as the outer ring stroke, with the centre circle radius at 4 units
     * and the dot radius at 3 units.
     */
    private final float unitSize;
    /**
     * 1 dp stroke for the centre circle.
     */
    private final float ringWidth;
    // 大圆颜色
    private int ringColor;
    private final float dotScale = 3f;
    private final int initialOffset = -1;

    private final Paint ringPaint = new Paint();
    private final Paint dotPaint = new Paint();

    public LevelMeasureView(final Context context) {
        this(context, null);
    }

    public LevelMeasureView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelMeasureView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        offsetDegreeX = 0;
        offsetDegreeY = 0;

        unitSize = dpToPx(context, 8);
        ringWidth = dpToPx(context,1);
        ringColor = context.getColor(R.color.oOoOoOoooooOOoOOoOo);

        initPaints();
    }

    private int clampDegree(final int degree) {
        // Example: 12000 becomes 10000 and -15000 becomes -10000.
        return Math.min(maxDegree, Math.max(-maxDegree, degree));
    }

    private void initPaints() {
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStrokeWidth(unitSize);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(ringColor);
    }

    private float dpToPx(final Context context, final int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    private float degreeToPosition(final int degree, final float center) {
        // Maps ±maxDegree linearly to centre ± (centre - 4 units). Example: a 400 px view at
        // density 2 has unitSize 16 and centre 200, so 5000 gives 200 + 0.5 × 136 = 268.
        return center + degree / (float) maxDegree * (center - unitSize * 4);
    }
    // 小球位于允许半径之外时，将其拉回半径之内
    private float[] clampToRadius(final float center, final float pointX, final float pointY) {
        // 计算点到圆心的距离
        float dx = pointX - center;
        float dy = pointY - center;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);

        // 计算允许的最大半径
        float allowedRadius = center - unitSize * 4 - unitSize * 3;

        // 如果点在最大半径之外，返回最大半径之内最近的点
        if (distance > allowedRadius) {
            // In the 400 px example allowedRadius is 200 - 112 = 88, so a point 136 px away is
            // scaled by 88/136; the dot keeps its direction but reaches only 88 px from the
            // centre.
            float ratio = allowedRadius / distance;
            return new float[]{center + dx * ratio, center + dy * ratio};
        }
        // A point at or inside the radius, including the centre itself, is returned unchanged.
        return new float[]{pointX, pointY};
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The width serves for both axes because onMeasure measures a square.
        final float center = getWidth() / 2f;
        // 绘制大圆
        ringPaint.setStrokeWidth(unitSize);
        // A radius of (width - unitSize) / 2 puts the outer edge of the centred stroke on the view
        // bounds.
        canvas.drawCircle(center, center, (getWidth() - unitSize) / 2, ringPaint);
        // 绘制中心圈
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ringColor);
        canvas.drawCircle(center, center, unitSize * 4, ringPaint);

        // 绘制中心点
        final float positionX = degreeToPosition(offsetDegreeX, center);
        // Y is negated because canvas y grows downward, so a positive offsetDegreeY moves the dot
        // up.
        final float positionY = degreeToPosition(-offsetDegreeY, center);

        float[] coords = clampToRadius(center, positionX, positionY);
        canvas.drawCircle(coords[0], coords[1], unitSize * 3, dotPaint);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Takes the smaller of the two spec sizes whatever the measure mode, giving a square that
        // fits both.
        final int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    public void setOffsetDegreeX(final int offsetDegreeX) {
        // Out-of-range values are clamped rather than rejected, and invalidate schedules the
        // redraw that moves the dot.
        this.offsetDegreeX = clampDegree(offsetDegreeX);
        invalidate();
    }

    public void setOffsetDegreeY(final int offsetDegreeY) {
        this.offsetDegreeY = clampDegree(offsetDegreeY);
        invalidate();
    }
}
