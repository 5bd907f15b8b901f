/*
 * Dialog button handler that only dismisses its dialog; onClick never reads the stored screen
 * reference.
 */
package com.prironex.steamywindowseffects.imagelist;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SinglePhotoViewerScreen screen;
    DismissDialogListener(SinglePhotoViewerScreen screen){
        this.screen = screen;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
