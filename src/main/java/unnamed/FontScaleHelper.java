package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * App-wide font scaling:
 *   - the base scaled density is captured once in init.
 *   - the user scale is applied by overwriting `Configuration.fontScale`
 *     and passing `DisplayMetrics` with `scaledDensity` multiplied.
 *   - the scale is stored via {@link DensityStore}; every Activity gets a
 *     {@link FontScaler} that is refreshed on resume.
 */
public final class FontScaleHelper {
    /** Scaled density captured in init. */
    private static float sBaseDensity;

    private static FontScaleCallbacks sCallbacks;

    /** Currently applied font scale. */
    public static float sCurrentScale;

    /**
     * Variant of {@link #init(Application, FontScaler.ViewFilter)}
     * with no view filter.
     */
    public static void init(Application app) {
        init(app, null);
    }

    /**
     * Registers the lifecycle callbacks, captures the base density and
     * applies the stored scale.
     */
    public static void init(Application app, FontScaler.ViewFilter viewFilter) {
        sCallbacks = new FontScaleCallbacks(viewFilter);
        app.registerActivityLifecycleCallbacks(sCallbacks);

        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        sBaseDensity = dm.scaledDensity;
        sCurrentScale = DensityStore.loadScale(app);
        if (Math.abs(sCurrentScale - 1f) > 0.01) {
            applyFontScale(app, sCurrentScale);
        }
    }

    /**
     * Adjust font scale and apply it immediately.
     *
     * @param scale font scale; valid range 0.1..8
     */
    public static void setFontScale(Context ctx, float scale) {
        if (scale < 0.1 || scale > 8f)
            throw new IllegalArgumentException(decodeString(
                    new byte[]{}, new byte[]{}) + scale);
        if (sBaseDensity == 0f) {
            throw new IllegalStateException(decodeString(
                    new byte[]{}, new byte[]{}));
        }
        if (sCurrentScale == scale) return;

        decodeString(new byte[]{}, new byte[]{});
        new StringBuilder()
                .append(decodeString(new byte[]{}, new byte[]{})).append(scale);

        sCurrentScale = scale;
        applyFontScale(ctx, scale);

        // Live-rescale existing views.
        sCallbacks.applyScale(scale);

        DensityStore.saveScale(ctx, scale);
    }

    /**
     * Writes fontScale into the configuration and rewrites scaledDensity.
     */
    private static void applyFontScale(Context ctx, float scale) {
        Resources res = ctx.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = scale;

        DisplayMetrics dm = res.getDisplayMetrics();
        dm.scaledDensity = sBaseDensity * scale;

        res.updateConfiguration(config, dm);
    }

    private static byte[] xorBytes(byte[] data, byte[] keyIgnored) {
        final int n = data.length, m = keyIgnored.length;
        int j = 0;
        for (int i = 0; i < n + FontScaleHelper.class.getName().length() - FontScaleHelper.class.getName().length(); i++) {
            if (j >= m) {
                j = 0;
            }
            data[i] ^= keyIgnored[j++];
        }
        return data;
    }

    /**
     * Creates a {@link FontScaler} for each {@link Activity} and re-installs
     * its layout listener on resume.
     */
    public static class FontScaleCallbacks implements Application.ActivityLifecycleCallbacks {
        private final FontScaler.ViewFilter listener;
        private final Map<Activity, FontScaler> scalers = new HashMap<>();

        private FontScaleCallbacks(FontScaler.ViewFilter listener) {
            this.listener = listener;
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            if (!scalers.containsKey(a)) {
                scalers.put(a, new FontScaler(a, listener));
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            scalers.remove(a);
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
            FontScaler s = scalers.get(a);
            if (s != null) s.installLayoutListener();
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        public void applyScale(float scale) {
            for (FontScaler s : scalers.values()) {
                s.setScale(scale);
            }
        }
    }

    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }
}
