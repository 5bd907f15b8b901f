/*
 * Stand-in for the ad SDK (not rebuilt here): the rewarded video listener.
 */
package com.google.android.gms.ads.d;

public interface b {
}
