/*
 * Forwards every call to one manager object built from the given Context; loadAd passes along the
 * result of AdRequest.a() rather than the request itself.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.d.b;
import com.google.android.gms.ads.internal.client.a;

public final class InterstitialAd {
	private final com.google.android.gms.ads.internal.client.h manager;

	public InterstitialAd(Context context) {
		manager = new com.google.android.gms.ads.internal.client.h(context);
	}

	public void setAdListener(AdListener adListener) {
		manager.a(adListener);
		// A listener that is also of type a is handed to the a-typed overload as well, and null is
		// passed there too; any other listener leaves that overload uncalled.
		if (adListener != null && adListener instanceof a) {
			manager.a((a) adListener);
		} else if (adListener == null) {
			manager.a((a) null);
		}
	}

	public void loadAd(AdRequest adRequest) {
		manager.a(adRequest.a());
	}

	public void a(b listener) {
		manager.a(listener);
	}

	public void setAdUnitId(String adUnitId) {
		manager.a(adUnitId);
	}

	public void a(boolean enable) {
		manager.a(enable);
	}

	public boolean isLoaded() {
		return manager.a();
	}

	public void show() {
		manager.b();
	}
}
