/*
 * Stand-in for the ad SDK (not rebuilt here): the base of the ad views.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class g extends FrameLayout {
    public g(Context context, int adType) {
        super(context);
    }

    public g(Context context, AttributeSet attrs, int adType) {
        super(context, attrs);
    }

    public g(Context context, AttributeSet attrs, int defStyleAttr, int adType) {
        super(context, attrs, defStyleAttr);
    }
}
