// Stand-in for the AnyThink ad SDK's ad info (the SDK is not on Maven Central): the placement an ad belongs to.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
