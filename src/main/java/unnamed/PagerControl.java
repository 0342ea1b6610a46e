// DslTabLayout's ViewPagerDelegate (com.angcyo.tablayout) under the app's name: one type with it.
package unnamed;

import com.angcyo.tablayout.ViewPagerDelegate;

public interface PagerControl extends ViewPagerDelegate {
}
