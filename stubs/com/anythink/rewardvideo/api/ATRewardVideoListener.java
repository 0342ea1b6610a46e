// Stand-in for the AnyThink ad SDK's rewarded-video listener type (the app passes none yet).
package com.anythink.rewardvideo.api;

public interface ATRewardVideoListener {
}
