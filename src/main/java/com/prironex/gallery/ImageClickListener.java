/*
 * Each image cell gets its own listener holding its adapter and grid position. On a tap it looks
 * the image up in the screen's current list, so the outcome depends on the mode read at that
 * moment.
 */
package com.prironex.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * In single mode returns the tapped image's path; in multiple mode adds it to the selected strip.
 */
class ImageClickListener implements View.OnClickListener {
    final PickerScreen.ImageAdapter adapter;
    final int position;

    ImageClickListener(PickerScreen.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PickerScreen screen = adapter.screen;
        // The position is read against currentImages at tap time, so it must still match the list
        // the cell was built from.
        String path = screen.currentImages.get(position).getPath();
        if (!SelectionLimits.multipleMode) {
            screen.setResult(Activity.RESULT_OK, new Intent().putExtra("pathlist", new String[]{path}));
            screen.finish();
        } else {
            screen.selectedLayout.addView(screen.createSelectedView(path));
            // The count is the strip's child count, so tapping the same image twice adds it and
            // counts it twice.
            screen.statusText.setText(screen.selectedLayout.getChildCount() + " Selected");
        }
    }
}
