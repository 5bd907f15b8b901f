/*
 * Stand-in for the ad SDK (not rebuilt here): the ad listener.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
