/*
 * Wraps one interstitial ad whose unit id comes from a string resource. loadAd must run before
 * isAdLoaded or showAd, because both read the ad it creates, and each later loadAd call replaces
 * that ad.
 */
package com.prironex.steamywindowseffects;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    private Context context;
    private InterstitialAd interstitialAd;
    
    public AdManager(Context context) {
        this.context = context;
    }
    
    public void loadAd() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_add_id));
        AdRequest adRequest = new AdRequest.Builder()
            
            .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdLoadListener(this));
    }
    
    public boolean isAdLoaded() {
        return interstitialAd.isLoaded();
    }
    
    /**
     * Does nothing until the ad has finished loading.
     */
    public void showAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
