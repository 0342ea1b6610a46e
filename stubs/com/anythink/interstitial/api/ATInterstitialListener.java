// Stand-in for the AnyThink ad SDK's interstitial listener type (the app passes none yet).
package com.anythink.interstitial.api;

public interface ATInterstitialListener {
}
