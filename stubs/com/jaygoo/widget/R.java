// Stand-in for the R class of jaygoo RangeSeekBar (no library AAR here): the styleable its vertical thumb reads, on the app's attributes.
package com.jaygoo.widget;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] iiIiIiiIiIiiI1iiI1 = com.talravel.entsearch.R.styleable.RangeSeekBarThumb;
        public static final int nmnmnNnmmnNnnN = com.talravel.entsearch.R.styleable.RangeSeekBarThumb_rsb_indicator_draw_mode;

        private styleable() {
        }
    }
}
