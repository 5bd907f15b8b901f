/*
 * Drives the gallery picker through Robolectric in three tests. The first is a single pick started
 * from the main screen that ends at the crop screen. The second builds up a multiple pick and
 * trims it in the selected strip. The third checks the arithmetic of calculateInSampleSize. The
 * first two start from three photos in two folders, with the holiday photo added between the two
 * Work photos, so the order of adding differs from both folder order and newest-first order.
 */
package com.prironex.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.prironex.steamywindowseffects.MainActivity;
import com.prironex.steamywindowseffects.TestSupport;
import com.prironex.steamywindowseffects.crop.CropImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickerScreenTest {
    /**
     * Paths returned by TestSupport.addToMediaStore, compared with the paths the picker hands
     * back.
     */
    private String holiday;
    private String older;
    private String newer;

    @Before
    public void photosInTwoFolders() throws Exception {
        // Adding older before newer matters: the Work folder lists newest first, which the
        // multiple-mode test relies on.
        older = TestSupport.addToMediaStore("Pictures/Work/", "older.png");
        holiday = TestSupport.addToMediaStore("DCIM/Holidays/", "holiday.png");
        newer = TestSupport.addToMediaStore("Pictures/Work/", "newer.png");
    }

    /**
     * Builds the cell at that position as the grid's adapter would, then clicks the image view
     * inside it. Folder cells and image cells use different ids, chosen by the grid's own id.
     */
    private static View tap(GridView grid, int position) {
        View cell = grid.getAdapter().getView(position, null, grid);
        cell.findViewById(grid.getId() == ResourceIds.ViewIds.gridview_folders
                ? ResourceIds.ViewIds.imageview_folder_item : ResourceIds.ViewIds.imageview_image_item).performClick();
        return cell;
    }

    @Test
    public void aPickedPhotoOpensTheCropScreen() {
        // setup takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button handler is called directly with a null view. Robolectric records the intent
        // it starts instead of launching it.
        main.onAddPhoto(null);
        Intent pick = shadowOf(main).getNextStartedActivity();
        // The picker is built from that recorded intent, so it gets the same extras that main
        // sent.
        PickerScreen picker = Robolectric.buildActivity(PickerScreen.class, pick).setup().get();
        // The picker's interstitial: once shown and closed, AdCloseListener loads the next.
        AdHelper.interstitial.show();
        assertTrue(AdHelper.interstitial.isLoaded());

        // Folders sorted by name: DCIM, then Pictures.
        tap((GridView) picker.findViewById(ResourceIds.ViewIds.gridview_images), 0);
        // Position 0 is the holiday photo, so on opening, the image grid shows the first folder by
        // name. In single mode one tap finishes the picker.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertArrayEquals(new String[]{holiday}, result.getStringArrayExtra("pathlist"));

        // The picker's result is fed back to main as if the picker had returned. Main answers by
        // starting the crop screen with the chosen path.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), result);
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        assertEquals(holiday, crop.getStringExtra("image-path"));
    }

    @Test
    public void multipleModeCollectsASelection() {
        PickerScreen picker = Robolectric.buildActivity(PickerScreen.class,
                new Intent().putExtra("isMultipleMode", true)).setup().get();
        TextView status = (TextView) picker.findViewById(ResourceIds.ViewIds.textview_status);
        GridView folders = (GridView) picker.findViewById(ResourceIds.ViewIds.gridview_folders);
        GridView images = (GridView) picker.findViewById(ResourceIds.ViewIds.gridview_images);

        // Done on an empty strip gives a toast instead of a result.
        picker.clickDone(null);
        assertEquals("Please select atleast 1 images.", ShadowToast.getTextOfLatestToast());

        // A folder tap shows its images, newest first, and moves the border to it.
        tap(folders, 1);
        // Position 1 is Pictures/Work, second by name.
        assertEquals(1, picker.selectedFolderIndex);
        // Both Work photos, older and newer, are listed.
        assertEquals(2, images.getAdapter().getCount());
        // A cell rebuilt for position 1 after the tap must show a bitmap background on its border
        // view.
        View work = folders.getAdapter().getView(1, null, folders);
        assertTrue(work.findViewById(ResourceIds.ViewIds.imageview_border).getBackground() instanceof android.graphics.drawable.BitmapDrawable);

        tap(images, 0);
        tap(images, 1);
        // Newest first: tap 0 adds newer and tap 1 adds older, so the strip holds two children.
        assertEquals("2 Selected", status.getText().toString());
        // Clicking the strip's first child removes newer, so one remains: older.
        picker.selectedLayout.getChildAt(0).performClick();
        assertEquals("1 Selected", status.getText().toString());

        // With one item, Done succeeds and returns only older.
        picker.clickDone(null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertArrayEquals(new String[]{older}, shadowOf(picker).getResultIntent().getStringArrayExtra("pathlist"));
    }

    @Test
    public void sampleSizeFollowsTheShorterSideAndAtLeastHalvesLargeImages() {
        // The expected values are the shorter side over its requested size: 600/200 = 3 and
        // 3000/200 = 15. An image already within the request stays at 1.
        assertEquals(1, sampleSize(100, 80, 200, 200));
        assertEquals(3, sampleSize(800, 600, 200, 200));
        // Width 600 is the shorter side here, so 600/150 = 4, not 900/200.
        assertEquals(4, sampleSize(600, 900, 150, 200));
        // 1000/1000 would give 1, yet an image larger than the request is still expected to be
        // sampled by 2.
        assertEquals(2, sampleSize(1200, 1000, 1000, 1000));
        assertEquals(15, sampleSize(4000, 3000, 200, 200));
    }

    /**
     * Only outWidth and outHeight are filled in, as a bounds-only decode would leave them, so no
     * pixels are decoded.
     */
    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return PickerScreen.calculateInSampleSize(options, reqWidth, reqHeight);
    }
}
