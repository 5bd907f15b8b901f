/*
 * Click handler for one grid cell: it keeps the cell's position from construction and, on click,
 * asks the adapter's grid screen to open the photo viewer at that position.
 */
package com.prironex.steamywindowseffects.imagelist;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final PhotoGridScreen.PhotoGridAdapter owner;
    final int position;
    ImageClickListener(PhotoGridScreen.PhotoGridAdapter owner, int position){
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        owner.gridScreen.openPhotoViewer(position);
    }
}
