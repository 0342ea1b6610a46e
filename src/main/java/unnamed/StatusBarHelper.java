/*
 * Wraps ImmersionBar so activities can make the status bar transparent and learn how far to pad
 * their content. Companion creates a helper for each activity and reads the status bar height from
 * system resources. Helper offers the same calls as a singleton. Bar holds one ImmersionBar, whose
 * settings take effect only when init runs.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import com.gyf.immersionbar.ImmersionBar;

/** Status-bar helper over ImmersionBar: a transparent status bar over the screen, and the height to pad below it. */
public final class StatusBarHelper {
    public static final Companion Companion = new Companion();
    public static final Helper INSTANCE = new Helper();
    private final Activity activity;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public Bar getBar() {
        return new Bar(ImmersionBar.with(activity));
    }

    public static final class Bar {
        private final ImmersionBar bar;

        Bar(ImmersionBar bar) {
            this.bar = bar;
        }

        public void apply() {
            // The dark font keeps status bar icons readable over light content once the bar is
            // transparent, and init applies the chained settings.
            bar.transparentStatusBar().statusBarDarkFont(true).init();
        }

        public Bar transparent() {
            bar.transparentStatusBar();
            // Returns this so the calls chain into init, as in
            // with(activity).transparent().init().
            return this;
        }

        public void init() {
            // Settings chained on the bar are not applied until this call runs.
            bar.init();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public StatusBarHelper forActivity(Activity activity) {
            return new StatusBarHelper(activity);
        }

        /** The content is drawn under the transparent status bar wherever the bar has a height. */
        public boolean needsPadding() {
            return getStatusBarHeight() > 0;
        }

        public int getStatusBarHeight() {
            Resources system = Resources.getSystem();
            // getIdentifier returns 0 when the platform defines no status_bar_height dimen. The
            // height is then reported as 0, and no padding is requested.
            int id = system.getIdentifier("status_bar_height", "dimen", "android");
            return id != 0 ? system.getDimensionPixelSize(id) : 0;
        }
    }

    /** The same helper in the shape the About screen calls: with(activity).transparent().init(). */
    public static final class Helper {
        private Helper() {
        }

        public Bar with(Activity activity) {
            // Goes through the static Companion, so the Helper singleton holds no activity of its
            // own.
            return Companion.forActivity(activity).getBar();
        }

        public boolean needsTopPadding() {
            return Companion.needsPadding();
        }

        public int getStatusBarHeight() {
            return Companion.getStatusBarHeight();
        }
    }
}
