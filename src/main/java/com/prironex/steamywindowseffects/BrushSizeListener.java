/*
 * Passes each bar value unchanged to the blur view as its brush size, for user drags and code
 * changes alike; tracking start and stop do nothing.
 */
package com.prironex.steamywindowseffects;

import android.widget.SeekBar;

/**
 * Sets the blur editor's brush size as the bar moves.
 */
class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {

	final BlurActivity activity;

	BrushSizeListener(BlurActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.blurView.setBrushSize(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
