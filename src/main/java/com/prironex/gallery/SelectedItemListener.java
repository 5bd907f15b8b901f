/*
 * No position is needed: the clicked view itself leaves the strip, and the status count is read
 * again from what remains.
 */
package com.prironex.gallery;

import android.view.View;

/**
 * Removes a tapped item from the selected strip.
 */
class SelectedItemListener implements View.OnClickListener {
    final PickerScreen screen;

    SelectedItemListener(PickerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.selectedLayout.removeView(v);
        screen.statusText.setText(screen.selectedLayout.getChildCount() + " Selected");
    }
}
