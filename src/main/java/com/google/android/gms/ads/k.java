/*
 * Holds one private boolean and exposes it read-only through a().
 */
package com.google.android.gms.ads;

import com.google.android.gms.b.ne;

@ne
public final class k {
	private boolean a;

	public boolean a() {
		return a;
	}
}
