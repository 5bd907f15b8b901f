/*
 * Stand-in for the ad SDK (not rebuilt here): the video controller.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface c {
    void a(q callbacks) throws RemoteException;
}
