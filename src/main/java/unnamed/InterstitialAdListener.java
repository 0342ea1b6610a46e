/*
 * Receives AnyThink interstitial events for one placement and turns them into tracking calls,
 * changes to the shared AdLoader switches, and calls to the caller's AdCallback. When the ad
 * finishes loading, it is shown only while AdLoader.isInterstitialAllowed() is true. Once it
 * shows, the interstitial and pending switches are cleared, and then preload, config refresh,
 * tracking and the show counter run before callback.onShow. A close and a load failure both end in
 * callback.onClose, so the caller gets one signal for either outcome. The video start, end and
 * error events only check their argument.
 */
package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.nio.charset.StandardCharsets;
import androidx.annotation.NonNull;

public final class InterstitialAdListener implements ATInterstitialListener {


    /**
     * Set once in the constructor by AdLoader.loadInterstitial and read by the event handlers.
     */
    final ATInterstitial interstitial;
    final Activity activity;
    final String placementId;
    final AdCallback callback;


    public InterstitialAdListener(ATInterstitial aTInterstitial, Activity activity, String placementId, AdCallback callback) {

        this.interstitial= aTInterstitial;
        this.activity = activity;
        this.placementId = placementId;
        this.callback = callback;
    }

    // XORs the data in place with the repeating key
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < InterstitialAdListener.class.getName().length() + length
                - InterstitialAdListener.class.getName().length()) {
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
    public void onInterstitialAdClicked(@NonNull ATAdInfo aTAdInfo) {
        Preconditions.checkNotNull(aTAdInfo, decode(new byte[]{}, new byte[]{}));
        try {
            // A failure while tracking a click is printed and not thrown back into the SDK.
            ActionLauncher.track(aTAdInfo, aTAdInfo.getPlacementId(), decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void onInterstitialAdClose(@NonNull ATAdInfo aTAdInfo) {
        Preconditions.checkNotNull(aTAdInfo, decode(new byte[]{}, new byte[]{}));
        callback.onClose();
    }

    @Override
    public void onInterstitialAdLoadFail(@NonNull AdError adError) {
        Preconditions.checkNotNull(adError, decode(new byte[]{}, new byte[]{}));
        ActionLauncher.track(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        // No ad will show, so ending with onClose lets the caller continue the same way as after a
        // normal close.
        callback.onClose();
    }

    @Override
    public void onInterstitialAdLoaded() {
        // The switch is read when the ad arrives. If another interstitial has shown since this
        // load began, this ad is not shown and the load-tracking call is skipped too.
        if (AdLoader.isInterstitialAllowed()) {
            interstitial.show(activity);
            ActionLauncher.track(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInterstitialAdShow(@NonNull ATAdInfo aTAdInfo) {
        Preconditions.checkNotNull(aTAdInfo, decode(new byte[]{}, new byte[]{}));
        // Cleared before the try, so the switches stay off even if a later step throws.
        AdLoader.setInterstitialAllowed(false);
        AdLoader.setPendingAdAllowed(false);
        // These steps run in order inside one try. If any of them throws, the remaining steps,
        // including callback.onShow, are skipped and the exception is printed.
        try {
            AdPreloader.instance.launchPreload();
            AdConfigProvider.instance.refresh();
            ActionLauncher.track(aTAdInfo, aTAdInfo.getPlacementId(), decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            AdShowCounter.INSTANCE.incrementCounter(activity);
            callback.onShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onInterstitialAdVideoEnd(@NonNull ATAdInfo aTAdInfo) {
        // The video start, end and error events only check their argument and pass nothing on.
        Preconditions.checkNotNull(aTAdInfo, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoError(@NonNull AdError adError) {
        Preconditions.checkNotNull(adError, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoStart(@NonNull ATAdInfo aTAdInfo) {
        Preconditions.checkNotNull(aTAdInfo, decode(new byte[]{}, new byte[]{}));
    }
}
