/*
 * Receives AnyThink rewarded-video events for one placement and turns them into tracking calls,
 * changes to the shared AdLoader switches, and calls to the caller's AdCallback. When the video
 * finishes loading, it is shown only while AdLoader.isRewardAllowed() is true. When playback
 * starts, the reward and pending switches are cleared, and then preload, config refresh, tracking
 * and the show counter run before listener.onShow. A close and a load failure both end in
 * listener.onClose. The reward, play-end and play-failed events only check their argument.
 */
package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.nio.charset.StandardCharsets;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RewardVideoAdListener implements ATRewardVideoListener {

    /**
     * Set once by AdLoader.loadRewardVideo; listener is the caller's AdCallback.
     */
    final ATRewardVideoAd aTRewardVideoAd;
    final Activity activity;
    final String placementId;

    final AdCallback listener;

    public RewardVideoAdListener(ATRewardVideoAd aTRewardVideoAd, Activity activity, String placementId, AdCallback listener) {
        this.aTRewardVideoAd = aTRewardVideoAd;
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    // XORs the data in place with the repeating key
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The bound reduces to data.length, and k returns to 0 at the key length, so each data
        // byte is XORed with one key byte in turn.
        while (i < RewardVideoAdListener.class.getName().length() + length
                - RewardVideoAdListener.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    public void onReward(@NonNull ATAdInfo aTAdInfo) {
        // Only checks the argument; no reward is reported to the callback from here.
        Preconditions.checkNotNull(aTAdInfo, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdClosed(@NonNull ATAdInfo aTAdInfo) {
        Preconditions.checkNotNull(aTAdInfo, decode(new byte[]{}, new byte[]{}));
        listener.onClose();
    }

    @Override
    public void onRewardedVideoAdFailed(@NonNull AdError adError) {
        Preconditions.checkNotNull(adError, decode(new byte[]{}, new byte[]{}));
        ActionLauncher.track(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        // A failed load reports onClose, so the caller sees the same end signal as after a normal
        // close.
        listener.onClose();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Read when the video arrives. After any rewarded video has started playing, later loaded
        // ones are not shown and their load-tracking call is skipped.
        if (AdLoader.isRewardAllowed()) {
            aTRewardVideoAd.show(activity);
            ActionLauncher.track(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(@NonNull ATAdInfo aTAdInfo) {
        Preconditions.checkNotNull(aTAdInfo, decode(new byte[]{}, new byte[]{}));
        try {
            // A failure while tracking the click is printed and not passed back into the SDK.
            ActionLauncher.track(aTAdInfo, aTAdInfo.getPlacementId(), decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(@NonNull ATAdInfo aTAdInfo) {
        Preconditions.checkNotNull(aTAdInfo, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdPlayFailed(@Nullable AdError adError, @NonNull ATAdInfo aTAdInfo) {
        // adError may be null and is not checked. This handler calls neither onShow nor onClose.
        Preconditions.checkNotNull(aTAdInfo, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdPlayStart(@NonNull ATAdInfo aTAdInfo) {
        Preconditions.checkNotNull(aTAdInfo, decode(new byte[]{}, new byte[]{}));
        // Cleared before the try, so the switches are off even if preload or tracking throws.
        AdLoader.setRewardAllowed(false);
        AdLoader.setPendingAdAllowed(false);
        // These steps run in order inside one try. If any of them throws, the rest, including
        // listener.onShow, are skipped and the exception is printed.
        try {
            AdPreloader.instance.launchPreload();
            AdConfigProvider.instance.refresh();
            ActionLauncher.track(aTAdInfo, aTAdInfo.getPlacementId(), decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            AdShowCounter.INSTANCE.incrementCounter(activity);
            listener.onShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
