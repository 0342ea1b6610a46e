// Stand-in for jaygoo's VerticalRangeSeekBar (com.jaygoo.widget, not on Maven Central): a RangeSeekBar that knows which way it is turned.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {
    /** The indicator's text runs along the bar. */
    public static final int TEXT_DIRECTION_VERTICAL = 1;
    /** Turned a quarter to the left or to the right. */
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;

    private int orientation = DIRECTION_LEFT;

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * The value is only stored, and the bar still draws and takes touches horizontally. The
     * library's vertical bar turns itself by this value.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
