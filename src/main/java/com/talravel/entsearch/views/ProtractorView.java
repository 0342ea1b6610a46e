/*
 * Draws a semicircular protractor with 0 to the left of the center, 90 straight above and 180 to
 * the right, with ticks every 5 degrees and labels every 30. Every drawing and touch calculation
 * reads the center and radius that onSizeChanged sets. In measuring mode, a red needle and an
 * inner arc show the current angle. Touch down and move events are turned into a 0 to 180 angle,
 * which is stored, passed to the listener and redrawn. Outside that mode, touches are not consumed
 * and no needle appears.
 */
package com.talravel.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import unnamed.Preconditions;
import androidx.annotation.Nullable;
import unnamed.JvmOverloads;
import kotlin.Unit;
import androidx.annotation.NonNull;

/**
 * 量角器自定义 View
 * 模仿常用量角器风格：180度扇形，带刻度尺，可选测量模式
 */
public final class ProtractorView extends View {
    // 画笔
    @NonNull private final Paint arcPaint;
    @NonNull private final Paint tickPaint;
    @NonNull private final Paint needlePaint;
    @NonNull private final Paint textPaint;

    // 控件属性
    private float centerX;
    private float centerY;
    private float radius; // 圆弧半径
    private float angle = 0f; // 指针角度（0-180度）
    /**
     * Controls both whether the needle is drawn and whether touches are handled.
     */
    private boolean measuringMode = false; // 是否进入测量模式

    // 触摸监听器（供外部获取角度）
    @Nullable
    private Function1<? super Float, Unit> onAngleChangeListener;

    @JvmOverloads
    public ProtractorView(@NonNull Context context) {
        this(context, null);
    }

    @JvmOverloads
    public ProtractorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public ProtractorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Preconditions.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));

        // 初始化背景圆弧画笔（半圆）
        arcPaint = new Paint();
        arcPaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2f);
        arcPaint.setAntiAlias(true);

        // 初始化刻度线画笔
        tickPaint = new Paint();
        tickPaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(1f);
        tickPaint.setAntiAlias(true);

        // 初始化指针画笔
        needlePaint = new Paint();
        needlePaint.setColor(Color.RED);
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeWidth(3f);
        needlePaint.setAntiAlias(true);

        // 初始化文字画笔
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        textPaint.setTextSize(24f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    // 用循环密钥对字节数组做异或
    private static byte[] xorWithKey(byte[] data, byte[] key) {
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

    /**
     * 设置测量模式（是否可拖动指针）
     *
     * @param enabled true为开启测量
     */
    public final void setMeasuringMode(boolean enabled) {
        measuringMode = enabled;
        invalidate();
    }

    /**
     * 重置指针到0度
     */
    public final void reset() {
        // Also leaves measuring mode, so the needle disappears and touches go unconsumed until
        // setMeasuringMode(true) is called.
        angle = 0f;
        measuringMode = false;
        invalidate();
    }

    /**
     * 设置角度变化回调
     *
     * @param listener 角度改变时回调，传递当前角度（0-180）
     */
    public final void setOnAngleChangeListener(@NonNull Function1<? super Float, Unit> listener) {
        Preconditions.checkNotNullParameter(listener, decodeString(new byte[]{}, new byte[]{}));
        onAngleChangeListener = listener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // 设定圆心位置和半径
        centerX = w / 2f;
        // The center sits low so the upward half-circle fits: a 400 by 300 view gets center (200,
        // 240) and radius 105, leaving 135 px above the center.
        centerY = h * 0.8f;
        radius = Math.min(w, h) * 0.35f;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        Preconditions.checkNotNullParameter(canvas, decodeString(new byte[]{}, new byte[]{}));
        super.onDraw(canvas);

        // 绘制外圈圆弧（半圆）
        canvas.drawArc(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius,
                180f,
                180f,
                false,
                arcPaint
        );

        // 绘制刻度线
        drawScale(canvas);

        // 绘制指针
        if (measuringMode) {
            drawNeedle(canvas);
        }

        // 绘制中心点
        canvas.drawCircle(centerX, centerY, 6f, needlePaint);
    }

    /**
     * 绘制刻度线和数字
     *
     * @param canvas canvas
     */
    private void drawScale(Canvas canvas) {
        // 每10度画一条主刻度，每5度画短刻度
        for (int i = 0; i <= 18; i++) {
            // The 19 major ticks at 0, 10, ..., 180 degrees run from 0.9 to 1.0 of the radius.
            // Using cos and sin of pi minus the angle, and subtracting the sine because y grows
            // downward, maps 0 degrees to (centerX - r, centerY) and 90 to (centerX, centerY - r).
            double deg = i * 10.0;
            double rad = Math.toRadians(deg);

            float innerR = radius * 0.9f;
            float outerR = radius;
            float textR = radius * 0.8f;

            // 计算刻度起止点
            float startX = centerX + (float) Math.cos(Math.PI - rad) * innerR;
            float startY = centerY - (float) Math.sin(Math.PI - rad) * innerR;
            float endX = centerX + (float) Math.cos(Math.PI - rad) * outerR;
            float endY = centerY - (float) Math.sin(Math.PI - rad) * outerR;

            canvas.drawLine(startX, startY, endX, endY, tickPaint); // 主刻度

            // 每30度显示数字标签
            if (i % 3 == 0) {
                float textX = centerX + (float) Math.cos(Math.PI - rad) * textR;
                // Adding a third of the text size lowers the baseline so the label sits roughly
                // centered on its point, which is 8 px at size 24. Labels appear where i is 0, 3,
                // ..., 18, that is, every 30 degrees.
                float textY = centerY - (float) Math.sin(Math.PI - rad) * textR + textPaint.getTextSize() / 3;
                canvas.drawText(((int) deg) + "", textX, textY, textPaint);
            }
        }

        // 绘制小刻度（每5度）
        tickPaint.setStrokeWidth(0.5f);
        // Odd i from 1 to 35 gives 18 minor ticks at 5, 15, ..., 175 degrees, reaching only 0.95
        // of the radius, so none overlaps a major tick.
        for (int i = 0; i <= 36; i++) {
            if (i % 2 != 0) {
                double deg = i * 5.0;
                double rad = Math.toRadians(deg);

                float innerR = radius * 0.95f;
                float outerR = radius;

                float startX = centerX + (float) Math.cos(Math.PI - rad) * innerR;
                float startY = centerY - (float) Math.sin(Math.PI - rad) * innerR;
                float endX = centerX + (float) Math.cos(Math.PI - rad) * outerR;
                float endY = centerY - (float) Math.sin(Math.PI - rad) * outerR;

                canvas.drawLine(startX, startY, endX, endY, tickPaint);
            }
        }
        // Restoring the width matters because tickPaint draws the major ticks again on the next
        // draw.
        tickPaint.setStrokeWidth(1f); // 重置回原始粗细
    }

    /**
     * 绘制指针
     *
     * @param canvas canvas
     */
    private void drawNeedle(Canvas canvas) {
        double rad = Math.toRadians(angle);

        // Uses the same mapping as the ticks, out to the full radius: angle 45 ends up and to the
        // left of the center.
        float endX = centerX + radius * (float) Math.cos(Math.PI - rad);
        float endY = centerY - radius * (float) Math.sin(Math.PI - rad);

        // 绘制指针线段
        canvas.drawLine(centerX, centerY, endX, endY, needlePaint);

        // 在圆心附近绘制表示当前角度的小圆弧
        Paint pivotPaint = new Paint();
        pivotPaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        pivotPaint.setStyle(Paint.Style.STROKE);
        pivotPaint.setStrokeWidth(2f);
        pivotPaint.setAntiAlias(true);
        // Canvas angles run clockwise from the right, so starting at 180 and sweeping by angle
        // traces the same left-over-top path as the needle, at 0.3 of the radius.
        canvas.drawArc(
                centerX - radius * 0.3f,
                centerY - radius * 0.3f,
                centerX + radius * 0.3f,
                centerY + radius * 0.3f,
                180f,
                angle,
                false,
                pivotPaint
        );
    }

    /**
     * 触摸事件处理
     *
     * @param event motion event
     * @return 是否消费事件
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        Preconditions.checkNotNullParameter(event, decodeString(new byte[]{}, new byte[]{}));

        // Returning false outside measuring mode leaves the event unconsumed so it can reach other
        // handlers.
        if (!measuringMode) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 计算从中心到触摸点的角度（相对于0度基准线）
                float dx = centerX - event.getX();
                float dy = centerY - event.getY(); // 向左为0度，与刻度一致，经上方增至右侧180度
                // The vector points from the touch to the center, so a touch left of the center
                // gives atan2(0, positive) = 0, one above gives 90, and one to the right gives
                // 180, matching the scale.
                float deg = (float) Math.toDegrees(Math.atan2(dy, dx));
                // Negative results from touches below the center are moved into 180 to 360 and
                // then clamped to the nearer end: a touch at (centerX - 50, centerY + 10) gives
                // about -11.3, then 348.7, then 0.
                if (deg < 0f) deg += 360f;

                // 限制在180度内：基准线下方取较近的一端
                if (deg > 180f) deg = deg > 270f ? 0f : 180f;

                angle = deg;
                if (onAngleChangeListener != null) {
                    // The listener gets the clamped angle on every down and move event, even when
                    // the value has not changed.
                    onAngleChangeListener.invoke(angle);
                }

                invalidate();
                // Consuming ACTION_DOWN is what makes the following move events reach this view,
                // and all other actions fall through to the superclass.
                return true;
        }

        return super.onTouchEvent(event);
    }
}
