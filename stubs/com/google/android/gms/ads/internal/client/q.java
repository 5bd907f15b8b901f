/*
 * Stand-in for the ad SDK (not rebuilt here): video lifecycle callbacks as the video
 * controller takes them.
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.VideoController;

public final class q {
    public q(VideoController.VideoLifecycleCallbacks callbacks) {
    }
}
