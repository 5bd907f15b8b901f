package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.al;
import com.google.android.gms.b.ne;

@ne
public final class h {
	private al a;

	/**
	 * Gets the current {@link al}
	 */
	public al a() {
		// May be null; this class never assigns the field.
		return a;
	}
}
