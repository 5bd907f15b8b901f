package com.prironex.gallery;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the next interstitial when the shown one closes.
 */
class AdCloseListener extends AdListener {
    @Override
    public void onAdClosed() {
        AdHelper.interstitial.loadAd(new AdRequest.Builder().build());
    }
}
