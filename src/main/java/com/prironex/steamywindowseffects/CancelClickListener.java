/*
 * Dialog button handler that cancels the dialog that was clicked and leaves the activity running.
 */
package com.prironex.steamywindowseffects;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {

final BlurActivity activity;

CancelClickListener(BlurActivity activity) {

this.activity = activity;

}

@Override
public void onClick(DialogInterface dialog, int which) {

dialog.cancel();

}

}
