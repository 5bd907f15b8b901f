package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.d.b;
import com.google.android.gms.ads.internal.client.a;

public final class InterstitialAd {
	private final com.google.android.gms.ads.internal.client.h a;

	public InterstitialAd(Context context) {
		a = new com.google.android.gms.ads.internal.client.h(context);
	}

	public void setAdListener(AdListener adListener) {
		a.a(adListener);
		// The listener is always passed on first; if it is also an a, it is registered again as
		// one, and null clears that too.
		if (adListener != null && adListener instanceof a) {
			a.a((a) adListener);
		} else if (adListener == null) {
			a.a((a) null);
		}
	}

	public void loadAd(AdRequest adRequest) {
		a.a(adRequest.a());
	}

	public void a(b listener) {
		a.a(listener);
	}

	public void setAdUnitId(String adUnitId) {
		a.a(adUnitId);
	}

	public void a(boolean enable) {
		a.a(enable);
	}

	public boolean isLoaded() {
		return a.a();
	}

	public void show() {
		a.b();
	}
}
