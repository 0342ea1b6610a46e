/*
 * Scales layouts to a design size by rewriting DisplayMetrics.xdpi so that dp2px and px2dp treat
 * xdpi / 72 as pixels per unit. adaptWidth, adaptHeight and adaptHeightWithNavBar work out that
 * xdpi from the screen's pixels and the design size. setXdpi then writes it to the given
 * Resources, to the application's Resources and to every DisplayMetrics field found by reflection.
 * That reflective scan runs once and is cached in cachedDensityFields. The reset methods set xdpi
 * back to system density times 72.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class DisplayUtils {
    /**
     * Walks the fields cached by the first scan. A failure on one field is printed and skipped, so
     * the remaining fields still get the new value.
     */
    public static void updateCachedFields(Resources resources, float xdpi) {
        for (Field field : cachedDensityFields) {
            try {
                DisplayMetrics metrics = (DisplayMetrics) field.get(resources);
                if (metrics != null) {
                    metrics.xdpi = xdpi;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    public static Resources adaptHeightWithNavBar(@NonNull Resources resources, int designHeightDp, boolean includeNavBar) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int heightPixels = displayMetrics.heightPixels;
        if (includeNavBar) {
            heightPixels += getNavigationBarHeight(resources);
        }
        // With 1920 px of height, no nav bar and a design height of 640: xdpi = 1920 * 72 / 640 =
        // 216, so dp2px(640) = 640 * 216 / 72 = 1920 px, which fills the screen height.
        float newXdpi = (heightPixels * 72f) / designHeightDp;
        setXdpi(resources, newXdpi);
        return resources;
    }

    /**
     * Null until the first applyXdpiToCachedFields call. After that it holds the fields found on
     * the class hierarchy of the Resources object scanned first.
     */
    public static List<Field> cachedDensityFields;
    @NonNull
    public static Resources resetToSystemDensity(@NonNull Resources resources) {
        // Density 3 gives xdpi 216, so one unit maps to 3 px, the same as the system's own dp
        // scaling.
        float systemXdpi = Resources.getSystem().getDisplayMetrics().density * 72f;
        setXdpi(resources, systemXdpi);
        return resources;
    }

    public static void setXdpi(@NonNull Resources resources, float xdpi) {
        resources.getDisplayMetrics().xdpi = xdpi;
        // dp2px and px2dp read xdpi from the application's Resources, so this copy must be updated
        // too when a different Resources object is adapted.
        com.blankj.utilcode.util.Utils.getApp()
                .getResources()
                .getDisplayMetrics().xdpi = xdpi;
        applyXdpiToCachedFields(resources, xdpi);
    }

    public static void applyXdpiToCachedFields(Resources resources, float xdpi) {
        // The first call scans from the runtime class up through its superclasses. It keeps only
        // fields whose current value is a non-null DisplayMetrics. A class declaring no fields
        // ends the whole scan there, leaving its superclasses unscanned.
        if (cachedDensityFields == null) {
            cachedDensityFields = new ArrayList<>();
            for (Class<?> clazz = resources.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
                Field[] fields = clazz.getDeclaredFields();
                if (fields == null || fields.length <= 0) return;
                for (Field field : fields) {
                    // Passes when the field type is DisplayMetrics or a supertype of it, such as
                    // Object. readDisplayMetrics filters out values that fail the cast.
                    if (!field.getType().isAssignableFrom(DisplayMetrics.class)) continue;
                    field.setAccessible(true);
                    DisplayMetrics metrics = readDisplayMetrics(resources, field);
                    if (metrics != null) {
                        cachedDensityFields.add(field);
                        metrics.xdpi = xdpi;
                    }
                }
            }
        } else {
            updateCachedFields(resources, xdpi);
        }
    }

    /**
     * Returns null on any access or cast failure, so that field is left out of the cache.
     */
    public static DisplayMetrics readDisplayMetrics(Resources resources, Field field) {
        try {
            return (DisplayMetrics) field.get(resources);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static int getNavigationBarHeight(@NonNull Resources resources) {
        // Looks up the framework dimen by name; 0 means it is not defined, and the height counts
        // as 0 px.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId != 0) return resources.getDimensionPixelSize(resourceId);
        return 0;
    }

    public DisplayUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 按 xdpi / 72 换算为px
     *
     * @param dpValue 值
     * @return px值
     */
    public static int dp2px(final float dpValue) {
        final float xdpi = com.blankj.utilcode.util.Utils.getApp().getResources().getDisplayMetrics().xdpi;
        // Adding 0.5 before truncation rounds non-negative results to the nearest integer. For
        // example, 1.5 at xdpi 100 gives 150 / 72 ≈ 2.08, then 2.58, which truncates to 2.
        return (int) (dpValue * xdpi / 72 + 0.5);
    }

    /**
     * 按 72 / xdpi 由px换算
     *
     * @param pxValue px值
     * @return 换算后的值
     */
    public static int px2dp(final float pxValue) {
        final float xdpi = com.blankj.utilcode.util.Utils.getApp().getResources().getDisplayMetrics().xdpi;
        return (int) (pxValue * 72 / xdpi + 0.5);
    }

    @NonNull
    public static Resources adaptHeight(@NonNull Resources resources, int baseHeight) {
        float xdpi = (resources.getDisplayMetrics().heightPixels * 72f) / baseHeight;
        setXdpi(resources, xdpi);
        return resources;
    }

    public static Runnable getResetTask() {
        return new Runnable() {
            @Override
            public void run() {
                resetXdpi();
            }
        };
    }

    public static void resetXdpi() {
        resetToSystemXdpi();
    }

    public static void resetToSystemXdpi() {
        float systemXdpi = Resources.getSystem().getDisplayMetrics().density * 72f;
        // Unlike resetToSystemDensity, this targets the system Resources. setXdpi still updates
        // the app's Resources and the cached fields as well.
        setXdpi(Resources.getSystem(), systemXdpi);
    }

    @NonNull
    public static Resources adaptWidth(@NonNull Resources resources, int baseWidth) {
        // A width of 1080 px with a base width of 360 gives xdpi 1080 * 72 / 360 = 216, so 360
        // units span the full width.
        float xdpi = (resources.getDisplayMetrics().widthPixels * 72f) / baseWidth;
        setXdpi(resources, xdpi);
        return resources;
    }
}
