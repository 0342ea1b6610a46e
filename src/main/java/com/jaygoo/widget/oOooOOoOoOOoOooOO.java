package com.jaygoo.widget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import unnamed.ViewUtils;

public class oOooOOoOoOOoOooOO extends oOoOoOoooOOoOOoooo {

    public int l11llLlLlL1lL;
    public iiIiiI1i1iIi1i mmMmmmMnnnmMmMmn;

    public oOooOOoOoOOoOooOO(RangeSeekBar rangeSeekBar, AttributeSet attrs, boolean isVertical) {
        super(rangeSeekBar, attrs, isVertical);
        nmnmmnnNnNnnnm_2(attrs);
        this.mmMmmmMnnnmMmMmn = (iiIiiI1i1iIi1i) rangeSeekBar;
    }

    private void nmnmmnnNnNnnnm_2(AttributeSet attrs) {
        try {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.iiIiIiiIiIiiI1iiI1);
            l11llLlLlL1lL = typedArray.getInt(R.styleable.nmnmnNnmmnNnnN, 1);
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int iiIiI1iIiIi1iiiiI() {
        return l11llLlLlL1lL;
    }

    public void oOOoOOooOOoOOoOOOO(int drawMode) {
        this.l11llLlLlL1lL = drawMode;
    }

    @Override
    public void oOoOoOOOoooOOoOO(Canvas canvas, Paint paint, String text) {
        if (text == null) return ;
        if (l11llLlLlL1lL == 1) {
            oOoooOoOoOOOoOoOOo(canvas, paint, text);
        } else {
            super.oOoOoOOOoooOOoOO(canvas, paint, text);
        }
    }

    public void oOoooOoOoOOOoOoOOo(final Canvas canvas, final Paint paint, final String text) {
        paint.setTextSize(i1iiii111ii1());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iiIiIiii1iiIi1());
        paint.getTextBounds(text, 0, text.length(), mnmnmnmMmMmmMmmM);

        int height = mnmnmnmMmMmmMmmM.height() + iiIiI11iiI1iIiiIi() + oOooOOOoOoOoOOoOoOO();
        if (llLllLlLlll1lLlL() > height) {
            height = llLllLlLlll1lLlL();
        }

        int width = mnmnmnmMmMmmMmmM.width() + nmnNmmmnNmmmnNm() + llLlLlL1l1lLlLll();
        if (llL1l11lLlL1lLlL1() > width) {
            width = llL1l11lLlL1lLlL1();
        }

        nnNmnNnNnNmnNmnNn.left = llLllLl11llL11lL / 2 - height / 2;
        nnNmnNnNnNmnNmnNn.top = llLl11l111l11 - width - mnmmnmmMmnmMm - mnnmmmMmnnmmn();
        nnNmnNnNnNmnNmnNn.right = nnNmnNnNnNmnNmnNn.left + height;
        nnNmnNnNnNmnNmnNn.bottom = nnNmnNnNnNmnNmnNn.top + width;
        if (null == nmnmmnnNnNnnnm) {
            // arrow pointing down from the bubble's bottom edge
            int center = llLllLl11llL11lL / 2;
            int l = center - l1lllLlL1lLl1lL1lL();
            int t = nnNmnNnNnNmnNmnNn.bottom - l1lllLlL1lLl1lL1lL();
            int r = l1lllLlL1lLl1lL1lL() + center;
            int b = nnNmnNnNnNmnNmnNn.bottom;

            nmnNmnnNnnmnN.reset();
            nmnNmnnNnnmnN.moveTo(center, b);
            nmnNmnnNnnmnN.lineTo(l, t);
            nmnNmnnNnnmnN.lineTo(r, t);
            nmnNmnnNnnmnN.close();
            canvas.drawPath(nmnNmnnNnnmnN, paint);

            nnNmnNnNnNmnNmnNn.bottom -= l1lllLlL1lLl1lL1lL();
            nnNmnNnNnNmnNmnNn.top -= l1lllLlL1lLl1lL1lL();
        }

        // keep the bubble within the progress range
        int filletProtectLine = ViewUtils.dp2px(getContext(), 1.0F);
        int startOffset = nnNmnNnNnNmnNmnNn.width() / 2 - (int) (oOoOoOoOooOoOOOooOO.getProgressWidth() * iiI1iIiiIiIiiiI1i) - oOoOoOoOooOoOOOooOO.getProgressLeft() + filletProtectLine;
        int stopOffset = nnNmnNnNnNmnNmnNn.width() / 2 - (int) (oOoOoOoOooOoOOOooOO.getProgressWidth() * (1.0F - iiI1iIiiIiIiiiI1i)) - oOoOoOoOooOoOOOooOO.getProgressPaddingRight() + filletProtectLine;
        if (startOffset > 0) {
            nnNmnNnNnNmnNmnNn.left += startOffset;
            nnNmnNnNnNmnNmnNn.right += startOffset;
        } else if (stopOffset > 0) {
            nnNmnNnNnNmnNmnNn.left -= stopOffset;
            nnNmnNnNnNmnNmnNn.right -= stopOffset;
        }

        // drawBubble
        if (null != nmnmmnnNnNnnnm) {
            ViewUtils.drawBitmap(canvas, paint, nmnmmnnNnNnnnm, nnNmnNnNnNmnNmnNn);
        } else {
            if (i1111iIiIi11iIiI() > 0) {
                canvas.drawRoundRect(new RectF(nnNmnNnNnNmnNmnNn), i1111iIiIi11iIiI(), i1111iIiIi11iIiI(), paint);
            } else {
                canvas.drawRect(nnNmnNnNnNmnNmnNn, paint);
            }
        }

        // drawText
        int x = nnNmnNnNnNmnNmnNn.left + (nnNmnNnNnNmnNmnNn.width() - mnmnmnmMmMmmMmmM.width()) / 2 + iiIiI11iiI1iIiiIi() - oOooOOOoOoOoOOoOoOO();
        int y = nnNmnNnNnNmnNmnNn.bottom - (nnNmnNnNnNmnNmnNn.height() - mnmnmnmMmMmmMmmM.height()) / 2 + nmnNmmmnNmmmnNm() - llLlLlL1l1lLlLll();
        paint.setColor(l1llllLlL111());

        float xc = x + (mnmnmnmMmMmmMmmM.width() / 2f);
        float yc = y - (mnmnmnmMmMmmMmmM.height() / 2f);
        int deg = 0;
        if (l11llLlLlL1lL == 1) {
            if (mmMmmmMnnnmMmMmn.getOrientation() == 1) {
                deg = 90;
            } else if (mmMmmmMnnnmMmMmn.getOrientation() == 2) {
                deg = -90;
            }
        }
        if (deg != 0){
            canvas.rotate(deg, xc, yc);
        }
        canvas.drawText(text, x, y, paint);
        if (deg != 0) {
            canvas.rotate(-deg, xc, yc);
        }
    }
}
