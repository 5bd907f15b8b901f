/*
 * Passes each bar value unchanged to the steamy editor's sketch view as its brush size, whether
 * the user or code moved the bar; tracking start and stop are ignored.
 */
package com.prironex.steamywindowseffects;

import android.widget.SeekBar;

/**
 * Sets the steamy editor's brush size as the bar moves.
 */
class BrushSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final SteamyWindowActivity activity;

	BrushSizeSeekBarListener(SteamyWindowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.sketchView.setBrushSize(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
