package com.prironex.steamywindowseffects;

import android.content.Context;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.i;

/**
 * Loads one interstitial per loadAd call; isAdLoaded and showAd need loadAd to have run first.
 */
public class AdManager {
    private Context context;
    private i interstitialAd;
    
    public AdManager(Context context) {
        this.context = context;
    }
    
    public void loadAd() {
        interstitialAd = new i(context);
        interstitialAd.a(context.getString(R.string.interstitial_add_id));
        c_2 adRequest = new c_2.a()
            
            .a();
        interstitialAd.a(adRequest);
        interstitialAd.a(new AdLoadListener(this));
    }
    
    public boolean isAdLoaded() {
        return interstitialAd.a();
    }
    
    public void showAd() {
        if (interstitialAd.a()) {
            interstitialAd.b();
        }
    }
}
