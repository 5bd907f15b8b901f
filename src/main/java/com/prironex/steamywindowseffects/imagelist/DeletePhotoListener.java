/*
 * Dialog button handler that deletes the file at the screen's photoPath and closes the screen only
 * when the file existed and the delete succeeded; with a null path or a failed delete the screen
 * stays open.
 */
package com.prironex.steamywindowseffects.imagelist;

import android.content.DialogInterface;

import java.io.File;

class DeletePhotoListener implements DialogInterface.OnClickListener{
    final SinglePhotoViewerScreen screen;
    DeletePhotoListener(SinglePhotoViewerScreen screen){
        this.screen = screen;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(screen.photoPath != null){
            File file = new File(screen.photoPath);
            if(file != null && file.exists() && file.delete()){
                screen.finish();
            }
        }
    }
}
