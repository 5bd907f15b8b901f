/*
 * Each test builds one screen from the state its predecessor leaves behind. The crop screen gets
 * an "image-path" extra, the blur and steamy editors read BitmapUtils.sharedBitmap, and the share
 * screen gets a "savedpath" extra. Touches are sent as MotionEvents at view points worked out from
 * the photo's fitted and centred placement. Pixel samples of the rendered bitmaps then check what
 * the user would see. Work that completes later is awaited with TestSupport.waitFor, and dialogs
 * are answered through TestSupport.answer.
 */
package com.prironex.steamywindowseffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.prironex.steamywindowseffects.crop.CropImage;
import com.prironex.steamywindowseffects.utils.BitmapUtils;
import com.prironex.steamywindowseffects.utils.PhotoStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The screens from the crop to the share screen, each started as the one before starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditingChainTest {

    /**
     * Down, one move and up, 10 ms apart. A single MOVE straight to the end point is enough for
     * CropView, which rebuilds the rectangle from the down point on each later event.
     */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * Writes a 200x100 test photo as a PNG to external storage and returns its path, for screens
     * that read a file.
     */
    private static String savedPhoto() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        TestSupport.photo(200, 100).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    /**
     * Takes the next recorded intent off the queue, so a second call sees the one after it.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void cropHandsTheDraggedPartToTheBlurEditor() throws Exception {
        CropImage crop = Robolectric.buildActivity(CropImage.class,
                new Intent().putExtra("image-path", savedPhoto())).setup().get();
        View view = crop.findViewById(R.id.crop_view);
        // The same fitted scale and centring that CropView uses, so photo pixels (20,10) and
        // (120,60) are hit exactly.
        float scale = Math.min(view.getWidth() / 200f, view.getHeight() / 100f);
        float left = (view.getWidth() - 200 * scale) / 2, top = (view.getHeight() - 100 * scale) / 2;
        drag(view, left + 20 * scale, top + 10 * scale, left + 120 * scale, top + 60 * scale);
        crop.onSave(null);

        // 120 - 20 = 100 wide and 60 - 10 = 50 high, after CropView rounds the points mapped back
        // from the view.
        assertEquals(100, BitmapUtils.sharedBitmap.getWidth());
        assertEquals(50, BitmapUtils.sharedBitmap.getHeight());
        assertEquals(BlurActivity.class.getName(), nextScreen(crop));
        assertTrue(crop.isFinishing());

        // A path that does not decode finishes the crop screen during onCreate.
        assertTrue(Robolectric.buildActivity(CropImage.class,
                new Intent().putExtra("image-path", "/no/such.png")).setup().get().isFinishing());
    }

    /** A pixel of what the view renders, blue, a little right of where the photo turns from red. */
    private static int sample(BlurView view) {
        Bitmap shown = view.getBluredPhoto();
        // Integer arithmetic: for a 200-pixel-wide render the sample sits at x = 2200 / 20 = 110.
        return shown.getPixel(shown.getWidth() * 11 / 20, shown.getHeight() / 2);
    }

    @Test
    public void blurEditorRevealsTheBlurWhereStroked() throws Exception {
        Bitmap photo = TestSupport.photo(200, 100);
        BitmapUtils.sharedBitmap = photo;
        final BlurActivity blur = Robolectric.buildActivity(BlurActivity.class).setup().get();
        final BlurView view = blur.blurView;
        // The render is ready once the sample is opaque; waitFor polls until it is.
        TestSupport.waitFor(() -> Color.alpha(sample(view)) == 255);
        // Before any stroke, the unblurred photo shows pure blue at this point.
        assertEquals(Color.BLUE, sample(view));

        int shown = view.getBluredPhoto().getWidth();
        // This assumes the render is centred in the view, so this view x lands on the sampled
        // column and y on the middle row.
        float x = (view.getWidth() - shown) / 2f + shown * 11 / 20f, y = view.getHeight() / 2f;
        // A vertical stroke through the sample point, 20 view pixels above and below it.
        drag(view, x, y - 20, x, y + 20);
        int stroked = sample(view);
        // Where stroked, the blur mixes in the red part, so both channels are non-zero.
        assertTrue(Color.red(stroked) > 0 && Color.blue(stroked) > 0);
        // Erasing is expected to undo the stroke and bring back pure blue.
        blur.eraseClick(null);
        assertEquals(Color.BLUE, sample(view));

        blur.onSave(null);
        TestSupport.waitFor(blur::isFinishing);
        assertEquals(SteamyWindowActivity.class.getName(), nextScreen(blur));
        // The editor hands a new bitmap, not its input, on to the steamy editor.
        assertNotSame(photo, BitmapUtils.sharedBitmap);

        // A second editor checks the back-press dialog: No keeps it open and Yes finishes it.
        BlurActivity other = Robolectric.buildActivity(BlurActivity.class).setup().get();
        other.onBackPressed();
        TestSupport.answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(other.isFinishing());
        other.onBackPressed();
        TestSupport.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(other.isFinishing());
    }

    @Test
    public void steamyEditorRubsTheSteamOffAndSaves() throws Exception {
        // Judging from the checks, the test photo is red on the left and blue further right.
        BitmapUtils.sharedBitmap = TestSupport.photo(200, 100);
        SteamyWindowActivity steamy = Robolectric.buildActivity(SteamyWindowActivity.class).setup().get();
        StreamyView view = steamy.sketchView;
        LinearLayout thumbnails = (LinearLayout) steamy.findViewById(R.id.bglist);
        // One thumbnail per steam texture in photoResources.
        assertEquals(BitmapUtils.photoResources.length, thumbnails.getChildCount());
        BitmapFactory.Options large = new BitmapFactory.Options();
        large.outWidth = 4000;
        large.outHeight = 3000;
        // This editor's own sample size: 3000/150 = 20 for a 4000x3000 image, again the shorter
        // side.
        assertEquals(20, steamy.calculateInSampleSize(large, 150, 150));

        Bitmap steamed = view.getSketchPhoto();
        int x = steamed.getWidth() / 4, y = steamed.getHeight() / 2;
        // Steam covers the photo at first, so a point in the red area reads with strong green.
        assertTrue(Color.green(steamed.getPixel(x, y)) > 100);
        ((LinearLayout) thumbnails.getChildAt(1)).getChildAt(0).performClick();
        // Tapping the second thumbnail's image swaps the texture, which changes the sampled pixel.
        assertTrue(view.getSketchPhoto().getPixel(x, y) != steamed.getPixel(x, y));
        // At full opacity the steam hides the photo: only the second texture's colour is left.
        ((SeekBar) steamy.findViewById(R.id.seekbarblur)).setProgress(255);
        assertEquals(Color.rgb(207, 226, 243), view.getSketchPhoto().getPixel(x, y));

        // bg_list is the texture strip, which must hide while a finger is on the view.
        View strip = steamy.findViewById(R.id.bg_list);
        // Half the view width minus a quarter of the render width is the view point over photo x =
        // width / 4, if the render is centred.
        float vx = view.getWidth() / 2f - steamed.getWidth() / 4f, vy = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, vx, vy - 20, 0));
        assertEquals(View.GONE, strip.getVisibility());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, vx, vy + 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, vx, vy + 20, 0));
        // The strip is GONE from the down event and VISIBLE again after the up.
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The rub cleared the steam over that point back to pure red, despite the full-opacity
        // setting.
        assertEquals(Color.RED, view.getSketchPhoto().getPixel(x, y));

        steamy.onSave(null);
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        TestSupport.waitFor(() -> shadowOf(steamy).peekNextStartedActivity() != null);
        Intent share = shadowOf(steamy).getNextStartedActivity();
        assertEquals(ScreenSharePhoto.class.getName(), share.getComponent().getClassName());
        // The share screen receives the written file's path under "savedpath".
        assertTrue(new File(share.getStringExtra("savedpath")).isFile());
        // The photo folder holds only this one save.
        assertEquals(1, PhotoStorage.getPhotoDirectory().list().length);

        // Back on the steamy editor asks first; Yes finishes it.
        steamy.onBackPressed();
        TestSupport.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(steamy.isFinishing());
    }

    @Test
    public void shareScreenSendsThePhoto() throws Exception {
        String path = savedPhoto();
        ScreenSharePhoto share = Robolectric.buildActivity(ScreenSharePhoto.class,
                new Intent().putExtra("savedpath", path).setData(Uri.fromFile(new File(path)))).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.img)).getDrawable());

        // Sharing starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the file URI as
        // its stream.
        share.onshare(null);
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("file://" + path), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Set-as wraps ACTION_ATTACH_DATA in a chooser the same way.
        share.setAsPhoto(null);
        Intent setAs = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());

        // With no extras, the share screen finishes at once.
        assertTrue(Robolectric.buildActivity(ScreenSharePhoto.class).setup().get().isFinishing());
    }
}
