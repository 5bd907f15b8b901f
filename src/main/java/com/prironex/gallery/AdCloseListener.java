package com.prironex.gallery;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;

/**
 * Loads the next interstitial when the shown one closes.
 */
class AdCloseListener extends a_2 {
    @Override
    public void b() {
        AdHelper.interstitial.a(new c_2.a().a());
    }
}
