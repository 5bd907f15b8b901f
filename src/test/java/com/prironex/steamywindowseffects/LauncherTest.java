/*
 * Starts the app the way the home screen does, checks its first screen, then saves a picture of
 * it. The launch intent comes from the package manager, so the test follows whichever activity the
 * manifest marks as the launcher instead of naming one. setup() then creates, starts and resumes
 * that activity. After checking the activity class, the image loader and the visible button, the
 * decor view is drawn into a bitmap and written as a PNG under target, and the file's absolute
 * path is printed.
 */
package com.prironex.steamywindowseffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The start: the app as the phone's launcher opens it, with a picture of its start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensTheStartScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prironex.steamywindowseffects");
        // getLaunchIntentForPackage returns null when no activity of the package answers the
        // launcher category, so this fails early instead of with a NullPointerException below.
        assertNotNull(launch);
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();

        assertEquals(MainActivity.class, activity.getClass());
        assertTrue(ImageLoader.getInstance().isInited());
        View screen = activity.getWindow().getDecorView();
        ArrayList<View> addPhoto = new ArrayList<>();
        screen.findViewsWithText(addPhoto, "Add Photo", View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws if no view carries the text, so a missing button also fails here.
        assertTrue(addPhoto.get(0).isShown());

        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(picture));
        File file = new File("target/start-screen.png").getAbsoluteFile();
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Start screen: " + file);
    }
}
