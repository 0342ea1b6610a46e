/*
 * Declares a callback that produces a string for a given Activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityTitleProvider {
    /**
     *
     * @param activity Activity对象
     */
    String dk(Activity activity);
}
