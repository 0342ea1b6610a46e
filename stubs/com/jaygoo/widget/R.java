// Stand-in for the R class of jaygoo RangeSeekBar (no library AAR here): the styleable its vertical thumb reads, on the app's attributes.
package com.jaygoo.widget;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] VerticalRangeSeekBar = com.talravel.entsearch.R.styleable.VerticalRangeSeekBar;
        public static final int VerticalRangeSeekBar_rsb_indicator_text_orientation = com.talravel.entsearch.R.styleable.VerticalRangeSeekBar_rsb_indicator_text_orientation;

        private styleable() {
        }
    }
}
