/*
 * Stand-in for the ad SDK (not rebuilt here): its argument checks.
 */
package com.google.android.gms.common.internal;

public final class d {
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
