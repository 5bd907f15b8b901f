/*
 * Stand-in for the ad SDK (not rebuilt here): the ad listener. a() is called when an ad has
 * loaded, b() when a shown ad has closed.
 */
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void b() {
    }
}
