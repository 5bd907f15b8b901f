/*
 * Runs once after the sketch view's first layout, when its size is known for scaling: it
 * unregisters itself and, if a bitmap was shared, sets it as the photo layer with the first
 * bundled resource as the steam layer.
 */
package com.prironex.steamywindowseffects;

import android.graphics.BitmapFactory;
import android.view.ViewTreeObserver;

import com.prironex.steamywindowseffects.utils.BitmapUtils;

class InitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

final SteamyWindowActivity activity;

InitLayoutListener(SteamyWindowActivity activity) {

this.activity = activity;

}

@SuppressWarnings("deprecation")
@Override
public void onGlobalLayout() {

activity.sketchView.getViewTreeObserver()

.removeGlobalOnLayoutListener(this);

if (BitmapUtils.sharedBitmap != null) {

activity.sketchView.setBitmap1(BitmapUtils.sharedBitmap);
activity.sketchView.setBitmap2(BitmapFactory.decodeResource(

activity.getResources(),

BitmapUtils.photoResources[0]));

activity.sketchView.invalidate();
}

}
}
