/*
 * Draws two concentric circles and a 120-degree arc that spins around them. A main-thread Handler
 * reposts one Runnable every 100 ms, and each run adds 8 degrees to the arc's start angle and
 * redraws, so a full turn takes 4.5 seconds. Attaching to a window or calling resume starts the
 * loop, and detaching or calling pause stops it. One Paint serves all shapes, so each draw helper
 * sets its own width and color before drawing.
 */
package com.talravel.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.nio.charset.StandardCharsets;

/**
 * 带旋转指示器的光感自定义视图类
 */
public class LightSensorView extends View {
    private final Paint paint = new Paint();
    private final float oneDp = dpToPx(getContext(), 1);
    private final float sixDp = dpToPx(getContext(), 6);
    private final float eightDp = dpToPx(getContext(), 8);
    private final float tenDp = dpToPx(getContext(), 10);
    // 背景色
    private final int backgroundColor = Color.parseColor(decodeString(new byte[]{}, new byte[]{}));
    // 指示器颜色
    private final int indicatorColor = Color.parseColor(decodeString(new byte[]{}, new byte[]{}));
    // 指示器角度
    private float indicatorAngle = 0f;

    // 动画相关变量
    private boolean animating = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            indicatorAngle = (indicatorAngle + 8f) % 360f;
            invalidate();
            if (animating) {
                handler.postDelayed(this, 100); // 每秒10帧
            }
        }
    };

    public LightSensorView(Context context) {
        this(context, null);
    }

    public LightSensorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightSensorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    // 用循环密钥对字节数组做异或
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        // Applies the key cyclically and in place: with a 3-byte key, data bytes 0 to 4 use key
        // bytes 0, 1, 2, 0, 1, and the caller's own array is changed and returned.
        int keyIndex = 0;
        for (int i = 0; i < data.length; i++) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorWithKey(data, key), StandardCharsets.UTF_8);
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        // 绘制内环（背景）
        drawRing(canvas, centerX, centerY, eightDp, backgroundColor, 0);

        // 绘制外环（背景）
        drawRing(canvas, centerX, centerY, tenDp, backgroundColor, tenDp * 6);

        // 绘制旋转的指示器
        drawIndicator(canvas, centerX, centerY);
    }

    /**
     * Android centers the stroke on the circle, so subtracting the stroke width keeps the ring
     * inside the inset, and only the view's width is used. With width 200 px and density 2, the 16
     * px ring gets radius 92 and touches the edge, while the 20 px ring with a 120 px inset gets
     * radius 30.
     */
    private void drawRing(Canvas canvas, float centerX, float centerY, float strokeWidth, int color, float insetPx) {
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);

        float radius = (getWidth() - insetPx - strokeWidth) / 2f;
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    private void drawIndicator(Canvas canvas, float centerX, float centerY) {
        paint.setStrokeWidth(sixDp);
        paint.setColor(indicatorColor);

        // With width 200 px and density 2, the 72 px inset leaves bounds from 72 to 128, a 28 px
        // radius, and the arc starts at indicatorAngle, measured clockwise from the right.
        float inset = sixDp * 6;
        float left = inset;
        float top = inset;
        float right = getWidth() - inset;
        float bottom = getHeight() - inset;

        // 绘制120度的弧形
        canvas.drawArc(left, top, right, bottom, indicatorAngle, 120, false, paint);
    }

    private float dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density;
    }

    /**
     * 启动动画
     */
    private void startAnimation() {
        // The guard keeps a second copy of the runnable from being queued, which would double the
        // spin speed.
        if (!animating) {
            animating = true;
            handler.post(animationRunnable);
        }
    }

    /**
     * 停止动画
     */
    private void stopAnimation() {
        animating = false;
        handler.removeCallbacks(animationRunnable);
    }

    /**
     * 设置指示器角度
     */
    public void setIndicatorAngle(float angle) {
        // Java's remainder keeps the sign, so 370 becomes 10 but -30 stays -30, and a running
        // animation advances from this value on its next tick.
        this.indicatorAngle = angle % 360f;
        invalidate();
    }

    /**
     * 暂停动画
     */
    public void pause() {
        stopAnimation();
    }

    /**
     * 恢复动画
     */
    public void resume() {
        startAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
