package com.prironex.gallery;

import android.view.View;

/**
 * Shows the tapped folder's images and moves the folder border to it.
 */
class FolderClickListener implements View.OnClickListener {
    final PickerScreen.FolderAdapter adapter;
    final int position;

    FolderClickListener(PickerScreen.FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.screen.selectedFolderIndex = position;
        adapter.screen.selectFolder(position);
        adapter.notifyDataSetChanged();
    }
}
