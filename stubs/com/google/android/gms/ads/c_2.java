/*
 * Stand-in for the ad SDK (not rebuilt here): an ad request, built with c_2.a.
 */
package com.google.android.gms.ads;

public final class c_2 {
    /** The request as the interstitial's manager takes it. */
    public c_2 a() {
        return this;
    }

    public static final class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
