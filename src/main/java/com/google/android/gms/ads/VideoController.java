/*
 * Joins an ad video controller with lifecycle callbacks that may arrive in either order: whichever
 * of a() and setVideoLifecycleCallbacks comes second registers the callbacks, wrapped in q, with
 * the controller. A RemoteException from the controller is logged rather than thrown.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.q;
import com.google.android.gms.b.ne;
import com.google.android.gms.common.internal.d;

@ne
public final class VideoController {
	private com.google.android.gms.ads.internal.client.c controller;
	private VideoLifecycleCallbacks callbacks;
	private final Object lock = new Object();

	public void a(com.google.android.gms.ads.internal.client.c controller) {
		synchronized (lock) {
			this.controller = controller;
			if (callbacks != null) {
				// Java monitors are reentrant, so calling the setter while already holding lock
				// does not deadlock.
				setVideoLifecycleCallbacks(callbacks);
			}
		}
	}

	public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
		// Null throws NullPointerException before the lock is taken, so stored callbacks are never
		// null.
		d.a(callbacks, "VideoLifecycleCallbacks may not be null.");
		// controller and callbacks change only under lock, so the setters cannot miss each other.
		synchronized (lock) {
			this.callbacks = callbacks;
			if (controller != null) {
				try {
					controller.a(new q(callbacks));
				} catch (RemoteException e) {
					com.google.android.gms.ads.internal.util.client.d.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
				}
			}
		}
	}

	public static abstract class VideoLifecycleCallbacks {
		public void a() {
		}
	}
}
