/*
 * Holds the single shared set of ad objects and placement ids in static fields, and starts ad
 * preloading. launchPreload starts a PreloadCoroutine on GlobalScope. That coroutine launches a
 * RewardLoadCoroutine or an InterstitialLoadCoroutine, which calls back here through the public
 * static access$ bridges. The bridges reach the private loaders, which create and load the ad
 * object.
 */
package unnamed;

import kotlinx.coroutines.GlobalScope;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.talravel.entsearch.init.App;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class AdPreloader {
    @Nullable
    private static ATRewardVideoAd rewardVideoAd;
    @Nullable
    private static ATInterstitial interstitialAd;
    @Nullable
    private static String rewardPlacementId;
    @Nullable
    private static String interstitialPlacementId;
    @NotNull
    public static final AdPreloader INSTANCE = new AdPreloader();
    /**
     * Second name for the same object as INSTANCE, not a separate instance.
     */
    public static final AdPreloader instance = INSTANCE;
    
    /**
     * Private, so INSTANCE and its alias instance are the only AdPreloader objects.
     */
    private AdPreloader() {
        super();
    }
    
    /**
     * Returns at once without waiting for any ad; the fields are filled later, on the coroutine's
     * thread.
     */
    public final void launchPreload() {
        CoroutineBuilders.launch(GlobalScope.INSTANCE, null, null,
                new PreloadCoroutine(null), 3, null);
    }
    
    /**
     * Public static bridge so the coroutine classes can reach the private loadRewardVideoAd.
     */
    public static final void access$loadRewardVideoAd(AdPreloader preloader, String placementId) {
        preloader.loadRewardVideoAd(placementId);
    }
    
    /**
     * Each call builds a fresh ATRewardVideoAd with the application context, replacing any earlier
     * one, and clears its listener, so no load callbacks are delivered. It then calls load only
     * when isAdReady reports false.
     */
    private final void loadRewardVideoAd(java.lang.String rewardPlacementId) {
        AdPreloader.rewardPlacementId = rewardPlacementId;
        (AdPreloader.rewardVideoAd = new ATRewardVideoAd(App.appHolder.getContext(),
                AdPreloader.rewardPlacementId)).setAdListener(null);
        ATRewardVideoAd rewardVideoAd = AdPreloader.rewardVideoAd;
        // Reads the static field once into a local, so the null check and isAdReady use the same
        // reference.
        if (rewardVideoAd != null && !rewardVideoAd.isAdReady()) {
            ATRewardVideoAd currentRewardVideoAd = AdPreloader.rewardVideoAd;
            if (currentRewardVideoAd != null) {
                currentRewardVideoAd.load();
            }
        }
    }
    
    /**
     * Public static bridge so the coroutine classes can reach the private loadInterstitialAd.
     */
    public static final void access$loadInterstitialAd(AdPreloader preloader, String placementId) {
        preloader.loadInterstitialAd(placementId);
    }
    
    /**
     * Mirrors loadRewardVideoAd for ATInterstitial: it stores the id, replaces the ad object,
     * clears the listener and loads only if the ad is not ready.
     */
    private final void loadInterstitialAd(java.lang.String interstitialPlacementId) {
        AdPreloader.interstitialPlacementId = interstitialPlacementId;
        (AdPreloader.interstitialAd = new ATInterstitial(App.appHolder.getContext(),
                AdPreloader.interstitialPlacementId)).setAdListener(null);
        ATInterstitial interstitialAd = AdPreloader.interstitialAd;
        if (interstitialAd != null && !interstitialAd.isAdReady()) {
            ATInterstitial currentInterstitialAd = AdPreloader.interstitialAd;
            if (currentInterstitialAd != null) {
                currentInterstitialAd.load();
            }
        }
    }
}
