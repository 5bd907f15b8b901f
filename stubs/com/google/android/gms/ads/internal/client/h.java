/*
 * Stand-in for the ad SDK (not rebuilt here): the interstitial's manager, a plain ad service
 * with no network and no UI. Loading a request while an ad unit id is set makes one ad ready and
 * tells the listener that it loaded; b() shows a ready ad, which uses it up, and tells the listener
 * that it closed.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.d.b;

public final class h {
    private AdListener listener;
    private String adUnitId;
    private boolean ready;

    public h(Context context) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(a clickListener) {
    }

    public void a(b rewardedListener) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(boolean immersive) {
    }

    public void a(AdRequest request) {
        if (adUnitId != null) {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
    }

    public boolean a() {
        return ready;
    }

    public void b() {
        if (ready) {
            ready = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
