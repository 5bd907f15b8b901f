/*
 * loadInterstitial replaces the static interstitial with a new InterstitialAd for the given
 * context, then passes it the interstitial_add_id string, a built AdRequest and an AdCloseListener.
 */
package com.prironex.gallery;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdHelper {

    static InterstitialAd interstitial;

    public static void loadInterstitial(Context context){
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(context.getString(ResourceIds.StringIds.interstitial_add_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdCloseListener());

    }
}
