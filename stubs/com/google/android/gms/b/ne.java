/*
 * Stand-in for the ad SDK (not rebuilt here): a marker annotation.
 */
package com.google.android.gms.b;

public @interface ne {
}
