/*
 * Makes a text view's glyphs shimmer: on the first size change with a non-zero width, the text
 * paint gets a gray-white-gray gradient as wide as the view. Each draw then shifts that gradient
 * right and schedules another draw 200 ms later, so the bright band sweeps across and loops.
 * shineMatrix stays null until then, which keeps onDraw from animating.
 */
package com.talravel.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShiningFontView extends AppCompatTextView {

    private Paint shinePaint;
    private LinearGradient shineGradient;
    private Matrix shineMatrix;
    private int gradientWidth;
    private int shineOffset;

    public ShiningFontView(Context context) {
        super(context);
    }

    public ShiningFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShiningFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shineMatrix != null) {
            // With a width of 500 the offset steps by 100; after 1000 the next step gives 1100,
            // which jumps back to -500. CLAMP extends the gray ends beyond the gradient span.
            shineOffset += (gradientWidth / 5);
            if (shineOffset > (gradientWidth * 2)) {
                shineOffset = -gradientWidth;
            }
            // 沿水平方向移动渐变色
            shineMatrix.setTranslate(shineOffset, 0);
            shineGradient.setLocalMatrix(shineMatrix);
            postInvalidateDelayed(200);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first non-zero width is used; later resizes keep that gradient.
        if (gradientWidth == 0) {
            gradientWidth = getMeasuredWidth();
            if (gradientWidth > 0) {
                //初始化画笔
                shinePaint = getPaint();
                //设置闪动的渐变色，可以根据需求设置多种颜色组合
                shineGradient = new LinearGradient(0, 0, gradientWidth, 0,
                        new int[]{Color.GRAY, Color.WHITE, Color.GRAY},
                        null, Shader.TileMode.CLAMP);
                shinePaint.setShader(shineGradient);
                //初始化Matrix，用于后续移动渐变色
                shineMatrix = new Matrix();
            }
        }
    }
}
