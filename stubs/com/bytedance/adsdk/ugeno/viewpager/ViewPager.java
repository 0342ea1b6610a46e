// Stand-in for the ByteDance ugeno view pager (not on Maven Central): only its page-transformer type.
package com.bytedance.adsdk.ugeno.viewpager;

import android.view.View;

public class ViewPager {
    /** Moves a page for its position: 0 in place, -1 and 1 one page off either side. */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
