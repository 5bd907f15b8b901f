/*
 * Checks BitmapUtils on small generated bitmaps whose expected pixels and sizes can be worked out
 * by hand. TestSupport.photo makes columns below width/2 red and the rest blue, so in a 40-wide
 * photo the hard edge lies between x 19 and x 20.
 */
package com.prironex.steamywindowseffects.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.prironex.steamywindowseffects.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void blurKeepsTheSizeAndSoftensAHardEdge() {
        Bitmap photo = TestSupport.photo(40, 10);
        Bitmap blurred = BitmapUtils.blur(photo, 4);
        assertEquals(40, blurred.getWidth());
        assertEquals(10, blurred.getHeight());
        int edge = blurred.getPixel(20, 5);
        assertTrue(Color.red(edge) > 0 && Color.blue(edge) > 0);
        assertEquals(Color.RED, blurred.getPixel(0, 0));
        // A wider radius reaches further from the edge.
        assertEquals(Color.RED, blurred.getPixel(14, 5));
        assertTrue(Color.blue(BitmapUtils.blur(photo, 8).getPixel(14, 5)) > 0);
    }

    @Test
    public void cropTransparentKeepsOnlyTheOpaquePart() {
        Bitmap rendered = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        // All other pixels stay fully transparent, so the opaque box runs from (10,5) to (29,24)
        // inclusive. That gives 20 by 20, with the red pixel at its top-left.
        rendered.setPixel(10, 5, Color.RED);
        rendered.setPixel(29, 24, Color.BLUE);
        Bitmap cropped = BitmapUtils.cropTransparent(rendered);
        assertEquals(20, cropped.getWidth());
        assertEquals(20, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(0, 0));
    }

    @Test
    public void scaleBitmapKeepsTheAspectRatio() {
        // The test expects the smaller of the two scale factors to win. 200x100 into 300x600 uses
        // min(1.5, 6) = 1.5, giving 300x150, and 100x200 into 300x100 uses min(3, 0.5) = 0.5,
        // giving 50x100.
        Bitmap wide = BitmapUtils.scaleBitmap(TestSupport.photo(200, 100), 300, 600);
        assertEquals(300, wide.getWidth());
        assertEquals(150, wide.getHeight());
        Bitmap tall = BitmapUtils.scaleBitmap(TestSupport.photo(100, 200), 300, 100);
        assertEquals(50, tall.getWidth());
        assertEquals(100, tall.getHeight());
    }

    @Test
    public void realPathOfAMediaStoreUriAndOfAPlainPath() {
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(
                RuntimeEnvironment.getApplication().getContentResolver(), TestSupport.photo(4, 4), "b", null));
        String stored = BitmapUtils.getRealPath(RuntimeEnvironment.getApplication(), uri);
        assertTrue(stored.endsWith(".jpg") && BitmapUtils.decodeFile(stored) != null);
        // A path string with no content scheme is expected back unchanged.
        assertEquals("/sdcard/DCIM/a b.png",
                BitmapUtils.getRealPath(RuntimeEnvironment.getApplication(), Uri.parse("/sdcard/DCIM/a b.png")));
    }
}
