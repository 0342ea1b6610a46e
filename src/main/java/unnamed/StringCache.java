/*
 * Maps original text to replacement strings for a Lottie view or drawable, memoizing resolveValue
 * results while caching is enabled. Each explicit change to the map calls invalidate so the
 * attached view or drawable redraws. At most one of the two targets is set, and the no-argument
 * constructor sets neither.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.Map;
import com.airbnb.lottie.LottieDrawable;

public class StringCache {

    public final Map<String, String> cache = new HashMap<>();
    @Nullable
    public final LottieAnimationView view;
    @Nullable
    public final LottieDrawable drawable;
    public boolean cacheEnabled = true;

    @VisibleForTesting
    public StringCache() {
        this.view = null;
        this.drawable = null;
    }

    public StringCache(LottieDrawable lottieDrawable) {
        this.drawable = lottieDrawable;
        this.view = null;
    }

    public StringCache(LottieAnimationView view) {
        this.view = view;
        this.drawable = null;
    }

    /**
     * When enabled, resolved text is cached and reused; clear the cache for changed text to take effect.
     */
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final String getCachedValue(String originalText) {
        // Uses containsKey rather than a null check on get, so a cached null still counts as a
        // hit.
        if (cacheEnabled && cache.containsKey(originalText)) {
            return cache.get(originalText);
        }
        // With caching off, resolveValue runs on every call and nothing is stored, but entries
        // stored earlier stay in the map.
        String value = resolveValue(originalText);
        if (cacheEnabled) {
            cache.put(originalText, value);
        }
        return value;
    }

    public void removeCachedValue(String originalText) {
        cache.remove(originalText);
        invalidate();
    }

    public void putCachedValue(String originalText, String value) {
        // Stores even while caching is disabled; such entries are read only after caching is
        // enabled again.
        cache.put(originalText, value);
        invalidate();
    }

    public void clearCache() {
        cache.clear();
        invalidate();
    }

    /**
     * Returns the input unchanged by default, so overriding this method is what supplies different
     * text.
     */
    public String resolveValue(String originalText) {
        return originalText;
    }

    /**
     * Each constructor leaves at most one of view and drawable non-null, so one call makes at most
     * one redraw request.
     */
    public final void invalidate() {
        View view = this.view;
        if (view != null) {
            view.invalidate();
        }
        LottieDrawable drawable = this.drawable;
        if (drawable != null) {
            drawable.invalidateSelf();
        }
    }
}
