/*
 * Reuses MBCommonActivity's page screen and overrides only the two hooks it reads in onCreate,
 * supplying the user agreement title and the user_agreement.html asset.
 */
package com.mbridge.msdk.reward.player;

import com.mbridge.msdk.activity.MBCommonActivity;
import com.talravel.entsearch.R;

/** The User Agreement page (the start screen's first link): MBCommonActivity's page screen with the agreement. */
public final class MBRewardVideoActivity extends MBCommonActivity {
    @Override
    protected int titleRes() {
        return R.string.start_user_agreement;
    }

    @Override
    protected String pageName() {
        return "user_agreement.html";
    }
}
