/*
 * Runs once after the blur screen's first layout: it unregisters itself, then installs the shared
 * bitmap in the blur view and starts a blur from it, or closes the screen when no bitmap was
 * shared.
 */
package com.prironex.steamywindowseffects;

import android.view.ViewTreeObserver;

import com.prironex.steamywindowseffects.utils.BitmapUtils;

class BlurLayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {

final BlurActivity activity;

BlurLayoutListener(BlurActivity activity) {

this.activity = activity;

}

@SuppressWarnings("deprecation")
@Override
public void onGlobalLayout() {

activity.blurView.getViewTreeObserver()

.removeGlobalOnLayoutListener(this);

if (BitmapUtils.sharedBitmap != null) {

activity.blurredBitmap = BitmapUtils.sharedBitmap;

activity.blurView.setBitmap1(BitmapUtils.sharedBitmap);

activity.applyBlur(BitmapUtils.sharedBitmap);

} else {

activity.finish();

}

}
}
