// Stand-in for DslTabLayout (com.angcyo.tablayout, not on Maven Central): a horizontal strip whose child views are the tabs.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Children share the width equally unless they set their own. The chosen tab is selected (View.setSelected, so
 * selectors apply) and underlined; tapping a tab asks the joined pager for its page, and the pager's page events
 * move the selection and the underline.
 */
public class DslTabLayout extends LinearLayout {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private ViewPagerDelegate delegate;
    private int currentIndex = -1;
    private int scrollPosition;
    private float scrollOffset;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(0xFF1E6FD9);
        indicatorHeight = Math.round(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> selectTab(indexOfChild(v), true));
        selectTab(Math.max(currentIndex, 0), false);
    }

    /** Joins the strip to a pager: the tab of its current page is selected, and a tapped tab selects its page. */
    public void setupViewPager(ViewPagerDelegate delegate) {
        this.delegate = delegate;
        if (delegate != null) {
            selectTab(delegate.getCurrentItem(), false);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            scrollPosition = currentIndex;
            scrollOffset = 0f;
            invalidate();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        selectTab(position, false);
    }

    private void selectTab(int index, boolean byTap) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        int from = currentIndex;
        currentIndex = index;
        scrollPosition = index;
        scrollOffset = 0f;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        invalidate();
        if (byTap && delegate != null && from != index) {
            delegate.selectPage(from, index, true, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scrollPosition < 0 || scrollPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(scrollPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (scrollOffset > 0f && scrollPosition + 1 < getChildCount()) {
            View next = getChildAt(scrollPosition + 1);
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
