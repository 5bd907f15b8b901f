/*
 * Follows a saved photo from storage through the grid into the single-photo viewer and its delete
 * dialog. Two photos are saved first, so the grid's adapter has two items and index 1 picks the
 * second. A fresh item view from getView carries the click handler, which starts the viewer with
 * the file path under image_path. The viewer is built from that same intent, and each dialog
 * answer is a button click followed by idling the main looper.
 */
package com.prironex.steamywindowseffects.imagelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;

import com.prironex.steamywindowseffects.R;
import com.prironex.steamywindowseffects.TestSupport;
import com.prironex.steamywindowseffects.utils.PhotoStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoGridScreenTest {

    @Test
    public void savedPhotosOpenInTheViewerWhichDeletesOnYes() {
        PhotoStorage.prepare();
        PhotoStorage.save(TestSupport.photo(20, 10), 20, 10, "first");
        PhotoStorage.save(TestSupport.photo(20, 10), 20, 10, "second");
        PhotoGridScreen grid = Robolectric.buildActivity(PhotoGridScreen.class).setup().get();
        GridView photos = (GridView) grid.findViewById(R.id.gridview_image);
        assertEquals(2, photos.getAdapter().getCount());

        photos.getAdapter().getView(1, null, photos).findViewById(R.id.imageview_grid_item).performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(SinglePhotoViewerScreen.class.getName(), open.getComponent().getClassName());
        File photo = new File(open.getStringExtra("image_path"));
        assertEquals(photos.getAdapter().getItem(1), photo.getPath());

        SinglePhotoViewerScreen viewer = Robolectric.buildActivity(SinglePhotoViewerScreen.class, open).setup().get();
        viewer.onDelete(null);
        // The negative answer must leave both the file and the viewer in place. Only the positive
        // answer deletes the file and finishes the viewer.
        TestSupport.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(photo.exists());
        assertFalse(viewer.isFinishing());
        viewer.onDelete(null);
        TestSupport.answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(photo.exists());
        assertTrue(viewer.isFinishing());
    }
}
