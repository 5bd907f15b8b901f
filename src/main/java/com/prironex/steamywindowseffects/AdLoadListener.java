/*
 * Ad listener that keeps the AdManager which created it, ignores finished loads and leaves closing
 * to the base listener.
 */
package com.prironex.steamywindowseffects;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    
    final AdManager adManager;
    
    AdLoadListener(AdManager adManager) {
        this.adManager = adManager;
    }
    
    @Override
    public void onAdLoaded() {}
    
    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }
}
