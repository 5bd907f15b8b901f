/*
 * Stand-in for the ad SDK (not rebuilt here): an ad request, built with AdRequest.Builder.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The request as the interstitial's manager takes it. */
    public AdRequest a() {
        return this;
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
