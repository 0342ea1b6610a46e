/*
 * Starts AnyThink rewarded-video and interstitial ads for a placement and holds process-wide
 * switches that the listener classes read and clear. Each load method checks its arguments, calls
 * SdkInitHelper.init and ActionLauncher.track, records the placement, and attaches a listener that
 * holds the activity and the caller's AdCallback. If an ad is already cached, it is shown by a
 * one-second delayed task. Otherwise load() is called and the listener shows the ad when it
 * arrives, but only while that ad type's switch is still true. When an ad starts showing, the
 * listener clears its type's switch and pendingAdAllowed, so later loaded ads of that type are not
 * shown until a setter sets the switch back to true.
 */
package unnamed;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.nio.charset.StandardCharsets;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdLoader {

    /**
     * Single shared instance. The constructor is private, so callers reach the load methods only
     * through this field.
     */
    @NonNull
    public static final AdLoader instance = new AdLoader();
    /**
     * Starts true. InterstitialAdListener.onInterstitialAdLoaded reads it, and
     * onInterstitialAdShow sets it to false. It is static, so every listener in the process sees
     * the same value.
     */
    private static boolean interstitialAllowed = true;
    /**
     * Starts true. RewardVideoAdListener.onRewardedVideoAdLoaded reads it, and
     * onRewardedVideoAdPlayStart sets it to false.
     */
    private static boolean rewardAllowed = true;
    /**
     * Both listeners clear this whenever an ad of either type starts showing.
     */
    private static boolean pendingAdAllowed = true;

    /**
     * Overwritten on each loadRewardVideo call, so it holds only the most recent reward placement.
     */
    @Nullable
    private static String lastRewardPlacement;

    @Nullable
    private static String lastInterstitialPlacement;

    private AdLoader() {
    }

    public static final void setInterstitialAllowed(boolean allowed) {
        interstitialAllowed = allowed;
    }

    public static final void setRewardAllowed(boolean allowed) {
        rewardAllowed = allowed;
    }

    public static final void setPendingAdAllowed(boolean allowed) {
        pendingAdAllowed = allowed;
    }

    public static final boolean isInterstitialAllowed() {
        return interstitialAllowed;
    }

    public static final boolean isRewardAllowed() {
        return rewardAllowed;
    }

    // XORs the data in place with the repeating key
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The two class-name lengths cancel, so the bound is data.length and every byte is XORed
        // once. k wraps to 0 whenever it reaches the key length; for example, 5 data bytes with a
        // 2-byte key use key indices 0, 1, 0, 1, 0. An empty key with non-empty data throws
        // ArrayIndexOutOfBoundsException.
        while (i < AdLoader.class.getName().length() + length - AdLoader.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    /**
     * The bytes are XORed in place, so the caller's array is changed before being read as UTF-8.
     */
    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public final void initAds(@NonNull Activity activity) {

        // Only validates the activity; no other work happens here.
        Preconditions.checkNotNull(activity, decode(new byte[]{}, new byte[]{}));
    }

    public final void loadRewardVideo(@NonNull Activity activity, @NonNull String placementId, @NonNull AdCallback callback) {
        Preconditions.checkNotNull(activity, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(placementId, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(callback, decode(new byte[]{}, new byte[]{}));
        // The argument checks are outside this try, so whatever they raise reaches the caller,
        // while failures below are only printed.
        try {
            SdkInitHelper.init(activity);
            ActionLauncher.track(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            lastRewardPlacement = placementId;
            ATRewardVideoAd aTRewardVideoAd = new ATRewardVideoAd(activity, placementId);
            // The listener keeps the ad, activity, placement and callback so that later SDK events
            // can show the ad and report back to the caller.
            aTRewardVideoAd.setAdListener(new RewardVideoAdListener(aTRewardVideoAd, activity, placementId, callback));
            // A cached ad is handed to the one-second delayed task and load() is skipped. This
            // path does not read rewardAllowed.
            if (aTRewardVideoAd.isAdReady()) {
                InitUtil.launch(AppScope.INSTANCE, null, null, new RewardVideoDelayShow(aTRewardVideoAd, activity, null), 3, null);
                return;
            }
            aTRewardVideoAd.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadInterstitial(@NonNull Activity activity, @NonNull String placementId, @NonNull AdCallback callback) {
        Preconditions.checkNotNull(activity, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(placementId, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(callback, decode(new byte[]{}, new byte[]{}));
        try {
            SdkInitHelper.init(activity);
            ActionLauncher.track(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            lastInterstitialPlacement = placementId;
            // lastInterstitialPlacement was just set to placementId, so the ad is built with the
            // same id.
            ATInterstitial aTInterstitial = new ATInterstitial(activity, lastInterstitialPlacement);
            aTInterstitial.setAdListener(new InterstitialAdListener(aTInterstitial, activity, placementId, callback));
            // Same split as the reward path: a cached ad goes to the delayed task without reading
            // interstitialAllowed, and otherwise a load is started.
            if (aTInterstitial.isAdReady()) {
                InitUtil.launch(AppScope.INSTANCE, null, null, new InterstitialDelayShow(aTInterstitial, activity, null), 3, null);
            } else {
                aTInterstitial.load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
