// Stand-in for jaygoo RangeSeekBar's thumb (under its obfuscated name): the thumb's indicator bubble and its settings.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

public class oOoOoOoooOOoOOoooo {
    /** The bar the thumb belongs to. */
    public final RangeSeekBar oOoOoOoOooOoOOOooOO;
    public final boolean isVertical;
    /** Bounds of the indicator text. */
    public final Rect mnmnmnmMmMmmMmmM = new Rect();
    /** Bounds of the indicator bubble. */
    public final Rect nnNmnNnNnNmnNmnNn = new Rect();
    /** The bubble's arrow. */
    public final Path nmnNmnnNnnmnN = new Path();
    /** A picture drawn as the bubble instead of a shape, when set. */
    public Bitmap nmnmmnnNnNnnnm;
    /** The thumb's width and the y of its top, and the gap between bubble and thumb, in pixels. */
    public int llLllLl11llL11lL;
    public int llLl11l111l11;
    public int mnmmnmmMmnmMm;
    /** Where the thumb is, from 0 (left end) to 1 (right end). */
    public float iiI1iIiiIiIiiiI1i;
    private final float density;

    public oOoOoOoooOOoOOoooo(RangeSeekBar rangeSeekBar, AttributeSet attrs, boolean isVertical) {
        this.oOoOoOoOooOoOOOooOO = rangeSeekBar;
        this.isVertical = isVertical;
        this.density = rangeSeekBar.getResources().getDisplayMetrics().density;
        this.llLllLl11llL11lL = dp(26);
        this.mnmmnmmMmnmMm = dp(4);
    }

    private int dp(float value) {
        return Math.round(value * density);
    }

    public Context getContext() {
        return oOoOoOoOooOoOOOooOO.getContext();
    }

    /** Text size of the indicator. */
    public float i1iiii111ii1() {
        return 14 * density;
    }

    /** Background colour of the indicator. */
    public int iiIiIiii1iiIi1() {
        return 0xFF1E6FD9;
    }

    /** Text colour of the indicator. */
    public int l1llllLlL111() {
        return 0xFFFFFFFF;
    }

    /** Padding of the indicator: left, right, top, bottom. */
    public int iiIiI11iiI1iIiiIi() {
        return dp(4);
    }

    public int oOooOOOoOoOoOOoOoOO() {
        return dp(4);
    }

    public int nmnNmmmnNmmmnNm() {
        return dp(2);
    }

    public int llLlLlL1l1lLlLll() {
        return dp(2);
    }

    /** Smallest height and width of the indicator. */
    public int llLllLlLlll1lLlL() {
        return dp(20);
    }

    public int llL1l11lLlL1lLlL1() {
        return dp(20);
    }

    /** Space between indicator and thumb. */
    public int mnnmmmMmnnmmn() {
        return dp(2);
    }

    /** Size of the indicator's arrow. */
    public int l1lllLlL1lLl1lL1lL() {
        return dp(5);
    }

    /** Corner radius of the indicator. */
    public float i1111iIiIi11iIiI() {
        return dp(3);
    }

    /** Draws the indicator text centred in the bubble's bounds. */
    public void oOoOoOOOoooOOoOO(Canvas canvas, Paint paint, String text) {
        if (text == null) {
            return;
        }
        paint.setTextSize(i1iiii111ii1());
        paint.setColor(l1llllLlL111());
        paint.getTextBounds(text, 0, text.length(), mnmnmnmMmMmmMmmM);
        canvas.drawText(text, nnNmnNnNnNmnNmnNn.centerX() - mnmnmnmMmMmmMmmM.width() / 2f,
                nnNmnNnNnNmnNmnNn.centerY() + mnmnmnmMmMmmMmmM.height() / 2f, paint);
    }
}
