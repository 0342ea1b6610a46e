/*
 * Draws millimetre rulers down the left edge and along the top edge, plus a vertical and a
 * horizontal cursor line that the user drags, each with a readout. Tick spacing comes from the
 * screen's physical horizontal dpi, and rulers and cursors share the rulerStart offset, so a
 * cursor at 0 sits on tick 0. A down event picks which cursors are grabbed, and move events shift
 * them by the distance from the previous event kept in lastTouch. Each move turns the offset into
 * whole millimetres in xValue or yValue, which onDraw paints over the ticks.
 */
package com.talravel.entsearch.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

public class RulerView extends View {
    private final Paint tickPaint;
    private final Paint cursorPaint;
    private final Paint textPaint;
    /**
     * Cursor offsets in pixels measured from rulerStart, not from the view edge; they start at 0
     * and are kept between 0 and the view's width or height.
     */
    private float cursorX, cursorY;
    /**
     * Recomputed on each down event and left as is until the next one; both can be true, so
     * touching where the lines cross moves both cursors.
     */
    private boolean draggingX, draggingY;
    private int xValue, yValue;
    private final int rulerStart;
    private final int majorTickLength;
    private final int midTickLength;
    private final int minorTickLength;
    private final PointF lastTouch = new PointF();
    private final float pixelsPerMm;
    private final float textBaselineOffset; // 文字基线修正偏移量
    private final int handleRadius;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 像素密度计算：每毫米像素数（屏幕的实际水平dpi）
        final float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
        // 25.4 mm per inch, so an xdpi of 254 gives 10 px per mm; the vertical ruler and cursor
        // reuse this horizontal value.
        pixelsPerMm = dpi / 25.4f;

        // 刻度线样式
        majorTickLength = dpToPx(context, 50);
        midTickLength = dpToPx(context, 22); //5mm长度
        minorTickLength = dpToPx(context, 17); //1mm长度

        // 拖动端点的半径，同时也是整厘米刻度的长度
        handleRadius = dpToPx(context, 25);

        rulerStart = dpToPx(context, 16);// 开始位置

        // 画笔初始化
        tickPaint = createTickPaint(context);
        cursorPaint = createCursorPaint(context);

        // 文字画笔
        textPaint = createTextPaint(context);

        // 计算文字的基线偏移量
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Adding this to a y value centres the text box on that y: with top -12 and bottom 3 it is
        // 4.5, so the text spans y-7.5 to y+7.5.
        textBaselineOffset = (fm.bottom - fm.top) / 2 - fm.bottom;
    }

    private static byte[] xor(byte[] input, byte[] key) {
        int secondary = 0;

        // The class-name lengths cancel, so the loop runs once per input byte, XORing it in place
        // with the key byte and wrapping the key index to 0 at the key's end; a non-empty input
        // therefore needs a non-empty key.
        for (int primary = 0; primary < input.length + RulerView.class.getName().length() - RulerView.class.getName().length(); primary++) {
            if (secondary >= key.length) secondary = 0;
            input[primary] ^= key[secondary];
            secondary += 1;
        }

        return input;
    }

    private int dpToPx(Context context, int dp) {
        // Truncates toward zero: at density 2.75, 25 dp gives 68.75 and returns 68.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    private int spToPx(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private Paint createTickPaint(Context context) {
        Paint p = new Paint();
        p.setColor(Color.parseColor(xorToString(new byte[]{}, new byte[]{})));
        p.setAntiAlias(true);
        p.setStrokeWidth(dpToPx(context, 1)); // 1dp线宽
        return p;
    }

    private Paint createCursorPaint(Context context) {
        Paint p = new Paint();
        p.setColor(Color.parseColor(xorToString(new byte[]{}, new byte[]{})));
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        p.setStrokeWidth(dpToPx(context, 1)); // 1dp线宽
        return p;
    }

    private Paint createTextPaint(Context context) {
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        p.setAntiAlias(true);
        p.setTextSize(spToPx(context, 10));
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    // 绘制刻度、文字
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLeftTicks(canvas);
        drawTopTicks(canvas);
        drawVerticalCursor(canvas);
        drawHorizontalCursor(canvas);
    }

    // 绘制左侧刻度
    private void drawLeftTicks(Canvas canvas) {
        // i counts millimetre steps from rulerStart; drawing stops at the first position at or
        // past the bottom edge.
        final float endY = getMeasuredHeight();

        float verticalPos = rulerStart;
        int i = 0;
        while (verticalPos < endY) {
            // 第1至4条刻度不绘制，位置照常前进
            if (i < 1 || i >= 5) {
                // Every tenth step is a whole centimetre drawn handleRadius long and labelled
                // i/10, so i=30 shows 3; other multiples of 5 get midTickLength and the rest
                // minorTickLength.
                if (i % 10 == 0) {
                    // 绘制主刻度（每10条绘制数字）
                    canvas.drawLine(0, verticalPos, handleRadius, verticalPos, tickPaint);

                    if (i != 0) { // 跳过0值
                        // The label sits half a text size past the tick's end and is centred
                        // vertically on the tick through textBaselineOffset.
                        String value = String.valueOf(i / 10);

                        // 文字绘制位置
                        canvas.drawText(
                                value,
                                handleRadius + textPaint.getTextSize() / 2f,
                                verticalPos + textBaselineOffset,
                                textPaint
                        );
                    }
                } else {
                    // 绘制次刻度
                    final int length = i % 5 == 0 ? midTickLength : minorTickLength;
                    canvas.drawLine(0, verticalPos, length, verticalPos, tickPaint);
                }
            }
            verticalPos += pixelsPerMm;
            i++;
        }
    }

    // 绘制顶部刻度
    private void drawTopTicks(Canvas canvas) {
        final float endX = getMeasuredWidth();

        float horizontalPos = rulerStart;
        int i = 0;
        while (horizontalPos < endX) {
            // 第1至4条刻度不绘制，位置照常前进
            if (i < 1 || i >= 5) {
                // Same step pattern as the left ruler with lines running down from the top edge;
                // labels are centred on the tick horizontally, half a text size below its end.
                if (i % 10 == 0) {
                    // 绘制主刻度（每10条绘制数字）
                    canvas.drawLine(horizontalPos, 0, horizontalPos, handleRadius, tickPaint);

                    if (i != 0) {// 跳过0值
                        String value = String.valueOf(i / 10);

                        // 文字绘制位置
                        canvas.drawText(
                                value,
                                horizontalPos,
                                handleRadius + textPaint.getTextSize() / 2f + textBaselineOffset,
                                textPaint
                        );
                    }
                } else {
                    // 绘制次刻度
                    final int length = i % 5 == 0 ? midTickLength : minorTickLength;
                    canvas.drawLine(horizontalPos, 0, horizontalPos, length, tickPaint);
                }
            }
            horizontalPos += pixelsPerMm;
            i++;
        }
    }

    /**
     * 绘制垂直游标、半圆和文字
     *
     * @param canvas 画布
     */
    private void drawVerticalCursor(Canvas canvas) {
        // 计算游标的 x 坐标
        float cursorXPos = cursorX + rulerStart;

        // 绘制垂直游标线
        canvas.drawLine(cursorXPos, 0, cursorXPos, getHeight(), cursorPaint);

        // 绘制半圆形
        float left = cursorXPos - handleRadius;
        // The arc's bounding square is centred on the bottom edge at the cursor line; sweeping 180
        // degrees from -180 with the centre included fills its upper half, a half disc on the
        // bottom edge.
        float top = getHeight() - handleRadius;
        float right = cursorXPos + handleRadius;
        float bottom = getHeight() + handleRadius;
        canvas.drawArc(left, top, right, bottom, -180, 180, true, cursorPaint);

        // 绘制相应的文字
        String text = String.format(xorToString(new byte[]{}, new byte[]{}), (double) xValue / 10);
        // The value formatted above is xValue / 10, centimetres from millimetres, so 37 gives 3.7;
        // the text is centred on the line halfway up the half disc.
        canvas.drawText(text, cursorXPos, getHeight() - handleRadius / 2f + textBaselineOffset, textPaint);
    }

    /**
     * 绘制水平游标、圆圈和文字
     *
     * @param canvas 画布
     */
    private void drawHorizontalCursor(Canvas canvas) {
        // 计算游标的y坐标
        float cursorYPos = cursorY + rulerStart;

        // 绘制水平游标线
        canvas.drawLine(0, cursorYPos, getWidth(), cursorYPos, cursorPaint);

        // 绘制游标上的小圆圈
        float circleCenterX = getWidth() - handleRadius;
        // A full circle centred on the cursor line against the right edge; the readout is centred
        // in it, using yValue / 10 like the vertical cursor.
        float circleCenterY = cursorY + rulerStart;
        float circleRadius = handleRadius;
        canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, cursorPaint);

        // 绘制相应的文字
        String text = String.format(xorToString(new byte[]{}, new byte[]{}), (double) yValue / 10);
        canvas.drawText(text, getWidth() - handleRadius, cursorY + rulerStart + textBaselineOffset, textPaint);
    }

    // 触摸事件处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 按下时检测触摸点是否在游标范围内，移动时更新游标的位置
        switch (event.getAction()) {
            // Returning true claims the gesture, which a down event needs for later move events to
            // reach this view; other actions only refresh lastTouch.
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                break;
            case MotionEvent.ACTION_MOVE:
                moveCursor(event);
                break;
        }
        // Stored after handling, so each move measures its delta from the previous event and a
        // down event resets the reference point.
        lastTouch.set(event.getX(), event.getY());
        return true;
    }

    private void startDrag(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        // 垂直游标和小圆圈的边界
        float cursorXLeft = cursorX + rulerStart - handleRadius;
        float cursorXRight = cursorX + rulerStart + handleRadius;

        // 水平游标和小圆圈的边界
        float cursorYTop = cursorY + rulerStart - handleRadius;
        float cursorYBottom = cursorY + rulerStart + handleRadius;

        // 检查触摸点是否在垂直游标和小圆圈的边界内，或者在水平游标和小圆圈的边界内
        draggingX = touchX > cursorXLeft && touchX < cursorXRight;
        draggingY = touchY > cursorYTop && touchY < cursorYBottom;
    }

    private void moveCursor(MotionEvent event) {
        float dx = event.getX() - lastTouch.x;
        float dy = event.getY() - lastTouch.y;

        if (draggingX) {
            cursorX += dx;
            // With 10 px per mm, cursorX 37.9 gives xValue 3.
            cursorX = Math.max(0, Math.min(cursorX, getWidth()));
            xValue = (int) (cursorX / pixelsPerMm);
            invalidate();
        }

        if (draggingY) {
            cursorY += dy;
            cursorY = Math.max(0, Math.min(cursorY, getHeight()));
            yValue = (int) (cursorY / pixelsPerMm);
            invalidate();
        }
    }

    public static String xorToString(byte[] input, byte[] key) {
        // The input array is changed in place by xor before being decoded as UTF-8.
        return new String(xor(input, key), StandardCharsets.UTF_8);
    }
}
