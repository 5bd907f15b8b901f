/*
 * Dialog button handler that finishes the blur activity, whatever dialog or button it is attached
 * to.
 */
package com.prironex.steamywindowseffects;

import android.content.DialogInterface;

class ExitClickListener implements android.content.DialogInterface.OnClickListener {

final BlurActivity activity;

ExitClickListener(BlurActivity activity) {

this.activity = activity;

}

@Override
public void onClick(DialogInterface dialog, int which) {

activity.finish();

}

}
