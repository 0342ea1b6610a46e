// Stand-in for the AnyThink ad SDK's rewarded video ad: a placement that loads no ad, so none is ever ready.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

public class ATRewardVideoAd {
    private final Context context;
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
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
