/*
 * Forwards each bar value, unchanged, as the steam layer's alpha on the sketch view, so the bar's
 * range is the alpha range; tracking start and stop do nothing.
 */
package com.prironex.steamywindowseffects;

import android.widget.SeekBar;

/**
 * Sets the opacity of the steam layer as the bar moves.
 */
class SteamBlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final SteamyWindowActivity activity;

	SteamBlurSeekBarListener(SteamyWindowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.sketchView.setAlpha(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
