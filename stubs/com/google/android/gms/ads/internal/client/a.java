/*
 * Stand-in for the ad SDK (not rebuilt here): the ad click listener.
 */
package com.google.android.gms.ads.internal.client;

public interface a {
}
