package com.prironex.steamywindowseffects;

import com.google.android.gms.ads.a_2;

/**
 * Ad callbacks with no behaviour of their own apart from the super call.
 */
class AdLoadListener extends a_2 {
    
    final AdManager adManager;
    
    AdLoadListener(AdManager adManager) {
        this.adManager = adManager;
    }
    
    @Override
    public void a() {}
    
    @Override
    public void b() {
        super.b();
    }
}
