/*
 * Copies every seek bar change into the activity's blurRadius, and reblurs the stored bitmap with
 * it only when the finger lifts, so dragging starts no blur work.
 */
package com.prironex.steamywindowseffects;

import android.widget.SeekBar;

class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener{

final BlurActivity activity;

BlurSeekBarListener(BlurActivity activity){

this.activity=activity;

}

@Override
public void onStopTrackingTouch(SeekBar seekBar) {

	activity.applyBlur(activity.blurredBitmap);
	
}

@Override
public void onStartTrackingTouch(SeekBar seekBar) {}

@Override
public void onProgressChanged(SeekBar seekBar, int progress,

boolean fromUser) {
	
activity.blurRadius=progress;
	
}

}
