// Stand-in for jaygoo RangeSeekBar's OnRangeChangedListener (com.jaygoo.widget, not on Maven Central).
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    /** The values changed; isFromUser is true while a finger drags a thumb. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
