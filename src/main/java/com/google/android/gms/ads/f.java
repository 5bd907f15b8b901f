/*
 * Subclass of g whose three constructors follow the Context, AttributeSet and style-attribute
 * forms, each adding the fixed argument 1 when calling the superclass.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class f extends g {
	public f(Context context) {
		super(context, 1);
	}

	public f(Context context, AttributeSet attrs) {
		super(context, attrs, 1);
	}

	public f(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr, 1);
	}
}
