// Stand-in for DslTabLayout's ViewPagerDelegate (com.angcyo.tablayout, not on Maven Central): the pager a tab strip drives.
package com.angcyo.tablayout;

public interface ViewPagerDelegate {
    int getCurrentItem();

    /** Shows page toIndex after the tab toIndex was chosen (fromIndex was selected before, -1 for none). */
    void selectPage(int fromIndex, int toIndex, boolean dispatchToTapListener, boolean dispatchToPageListener);
}
