/*
 * Stand-in for the ad SDK (not rebuilt here): the video controller's state.
 */
package com.google.android.gms.ads.internal.client;

public interface al {
}
