/*
 * loadInterstitial replaces the static interstitial with a new i for the given context, then
 * passes it the interstitial_add_id string, a built c_2 and an AdCloseListener.
 */
package com.prironex.gallery;

import android.content.Context;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.i;

public class AdHelper {

    static i interstitial;

    public static void loadInterstitial(Context context){
        interstitial = new i(context);
        interstitial.a(context.getString(ResourceIds.StringIds.interstitial_add_id));
        c_2 adRequest = new c_2.a().a();
        interstitial.a(adRequest);
        interstitial.a(new AdCloseListener());

    }
}
