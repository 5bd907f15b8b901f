package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.q;
import com.google.android.gms.b.ne;
import com.google.android.gms.common.internal.d;

@ne
public final class j {
	private com.google.android.gms.ads.internal.client.c b;
	private a c;
	private final Object a = new Object();

	public void a(com.google.android.gms.ads.internal.client.c controller) {
		synchronized (a) {
			b = controller;
			// Callbacks registered before the controller are forwarded once it arrives.
			if (c != null) {
				a(c);
			}
		}
	}

	public void a(a callbacks) {
		d.a(callbacks, "VideoLifecycleCallbacks may not be null.");
		// b and c change only under lock a, so the two setters cannot miss each other.
		synchronized (a) {
			c = callbacks;
			if (b != null) {
				try {
					b.a(new q(callbacks));
				} catch (RemoteException e) {
					com.google.android.gms.ads.internal.util.client.d.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
				}
			}
		}
	}

	public static abstract class a {
		public void a() {
		}
	}
}
