/*
 * Shows a scrolling waveform of the most recent values passed to addSample. addSample appends to a
 * window of at most maxSamples, dropping the oldest, raises maxValue if needed and requests a
 * redraw. onDraw scales each sample by maxValue, draws a gray centre line, then for each
 * neighbouring pair draws mirrored segments above and below it plus a vertical line at the left
 * sample, coloured by level band. Sample x positions come from maxSamples, not the current count,
 * so a partly filled window covers only the left part of the view.
 */
package com.talravel.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.JvmOverloads;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Preconditions;

/**
 * 波形图控件 —— 实时显示数据
 */
public final class WaveformView extends View {

    @NonNull
    private final Paint barPaint; // 波形条画笔
    @NonNull
    private final Paint baselinePaint; // 基线画笔
    @NonNull
    private final List<Float> samples; // 存储数据点
    private final int maxSamples;    // 最大采样数量
    /**
     * Starts at 1 and never falls, so values below 1 are not stretched to full height.
     */
    private float maxValue;          // 动态归一化最大值

    @JvmOverloads
    public WaveformView(@NonNull Context context) {
        this(context, null);
    }

    @JvmOverloads
    public WaveformView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public WaveformView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Preconditions.checkNotNullParameter(context, xorToString(new byte[]{}, new byte[]{}));
        // 初始化画笔
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStrokeWidth(3f);
        barPaint.setStyle(Paint.Style.STROKE);

        baselinePaint = new Paint();
        baselinePaint.setColor(Color.GRAY);
        baselinePaint.setStrokeWidth(2f);
        baselinePaint.setStyle(Paint.Style.STROKE);

        // 初始化数据存储
        samples = new ArrayList<>();
        maxSamples = 100;
        maxValue = 1f;
    }

    // XOR解密
    private static byte[] xor(byte[] input, byte[] key) {
        int secondary = 0;

        // The class-name lengths cancel, so each input byte is XORed in place with the key byte at
        // its position, the key index wrapping to 0.
        for (int primary = 0; primary < input.length + WaveformView.class.getName().length() - WaveformView.class.getName().length(); primary++) {
            if (secondary >= key.length) secondary = 0;
            input[primary] ^= key[secondary];
            secondary += 1;
        }

        return input;
    }

    // 根据级别选择颜色
    private final int colorForLevel(float level) {
        final String colorBelow20 = xorToString(new byte[]{}, new byte[]{});
        final String colorBelow40 = xorToString(new byte[]{}, new byte[]{});
        final String colorBelow60 = xorToString(new byte[]{}, new byte[]{});
        final String colorBelow80 = xorToString(new byte[]{}, new byte[]{});
        final String colorTop = xorToString(new byte[]{}, new byte[]{});

        // Five bands of width 0.2: a level of 0.5 selects the third string, and 0.8 or more
        // selects colorTop.
        return Color.parseColor(level < 0.2f ? colorBelow20 :
                level < 0.4f ? colorBelow40 :
                        level < 0.6f ? colorBelow60 :
                                level < 0.8f ? colorBelow80 : colorTop);
    }

    public static String xorToString(byte[] input, byte[] key) {
        return new String(xor(input, key), StandardCharsets.UTF_8);
    }

    /**
     * 添加新的数据
     *
     * @param rawValue 原始数值
     */
    public final void addSample(float rawValue) {
        samples.add(rawValue);
        // Only one sample is added per call, so removing one oldest keeps the size at maxSamples.
        if (samples.size() > maxSamples) {
            samples.remove(0);
        }

        // 动态更新最大值
        maxValue = Math.max(maxValue, rawValue);
        invalidate(); // 触发重绘
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        Preconditions.checkNotNullParameter(canvas, xorToString(new byte[]{}, new byte[]{}));
        super.onDraw(canvas);

        final float centerY = getHeight() / 2f;
        final float width = getWidth();

        // 绘制中间基线
        canvas.drawLine(0, centerY, width, centerY, baselinePaint);

        if (samples.size() < 2) return;

        // Spacing is the width over 99 gaps, so a full window of 100 samples ends exactly at the
        // right edge; a width of 990 gives 10 px per sample.
        final float barWidth = width / (maxSamples - 1);
        final int barCount = samples.size() - 1;

        for (int i = 0; i < barCount; i++) {
            // 计算当前点和下一个点坐标
            final float x1 = i * barWidth;
            final float x2 = (i + 1) * barWidth;

            // 获取当前点和下一个点的数值
            final float value1 = Math.min(samples.get(i) / maxValue, 1f);
            // Values are capped at 1 but not below, so a negative sample swaps its upper and lower
            // points.
            final float value2 = Math.min(samples.get(i + 1) / maxValue, 1f);

            // 计算对称的上下波形点
            final float y1Up = centerY - (value1 * centerY * 0.8f);
            final float y1Down = centerY + (value1 * centerY * 0.8f);
            final float y2Up = centerY - (value2 * centerY * 0.8f);
            final float y2Down = centerY + (value2 * centerY * 0.8f);

            // 设置颜色
            barPaint.setColor(colorForLevel(value1));

            // 绘制上下波形线
            canvas.drawLine(x1, y1Up, x2, y2Up, barPaint);    // 上波形
            canvas.drawLine(x1, y1Down, x2, y2Down, barPaint); // 下波形

            // 绘制垂直连接线
            canvas.drawLine(x1, y1Up, x1, y1Down, barPaint);
        }
    }
}
