// Stand-in for the AnyThink ad SDK's interstitial ad: a placement that loads no ad, so none is ever ready.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

public class ATInterstitial {
    private final Context context;
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    public void load() {
    }

    /** Shows the ready ad; none is ever ready, so nothing is shown. */
    public void show(Activity activity) {
    }
}
