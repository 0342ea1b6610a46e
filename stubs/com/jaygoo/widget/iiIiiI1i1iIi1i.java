// Stand-in for jaygoo's vertical RangeSeekBar (under its obfuscated name): a RangeSeekBar that knows which way it is turned.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class iiIiiI1i1iIi1i extends RangeSeekBar {
    /** Turned a quarter to the left (1) or to the right (2). */
    private int orientation = 1;

    public iiIiiI1i1iIi1i(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
