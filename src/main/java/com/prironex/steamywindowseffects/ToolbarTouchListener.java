package com.prironex.steamywindowseffects;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the thumbnail strip while a finger is down or moving and shows it again when the touch ends.
 */
class ToolbarTouchListener implements View.OnTouchListener{

	final SteamyWindowActivity activity;

	ToolbarTouchListener(SteamyWindowActivity activity){

	this.activity=activity;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

	switch(event.getAction()){

	case MotionEvent.ACTION_DOWN:case MotionEvent.ACTION_MOVE:

	activity.thumbnailContainer.setVisibility(View.GONE);break;

	case MotionEvent.ACTION_UP:case MotionEvent.ACTION_CANCEL:activity.thumbnailContainer.setVisibility(View.VISIBLE);break;

	}

	// Returning false passes the event on to StreamyView's own onTouchEvent.
	return false;

	}

	}
