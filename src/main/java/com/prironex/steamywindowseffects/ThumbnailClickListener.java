/*
 * Swaps the steam layer for the bundled resource picked by the clicked thumbnail, using the view
 * id that createThumbnail set to the resource index, then redraws; setBitmap2 scales the full-size
 * decode.
 */
package com.prironex.steamywindowseffects;

import android.graphics.BitmapFactory;
import android.view.View;

import com.prironex.steamywindowseffects.utils.BitmapUtils;

class ThumbnailClickListener implements View.OnClickListener {

final SteamyWindowActivity activity;

ThumbnailClickListener(SteamyWindowActivity activity) {

this.activity = activity;

}

@Override
public void onClick(View v) {

activity.sketchView.setBitmap2(BitmapFactory.decodeResource(

activity.getResources(),

BitmapUtils.photoResources[v.getId()]));

activity.sketchView.invalidate();

}

}
