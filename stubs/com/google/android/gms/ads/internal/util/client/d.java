/*
 * Stand-in for the ad SDK (not rebuilt here): its logger.
 */
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class d {
    public static void b(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
