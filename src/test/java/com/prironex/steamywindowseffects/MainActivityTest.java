/*
 * Calls MainActivity's handlers directly, passing null for the clicked view, and checks which
 * screen or store page each one starts. Robolectric records each started intent instead of really
 * opening it, and the test reads it back. The ad checks rely on the ad manager's load-then-show
 * cycle: a load with an ad unit id set marks one ad ready, and showing that ad uses it up, so
 * isLoaded turns false.
 */
package com.prironex.steamywindowseffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;
import com.prironex.steamywindowseffects.imagelist.PhotoGridScreen;
import com.prironex.steamywindowseffects.topadds.ScreenTopAdds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void storeLinksOpenTheirPageOrShowTheToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.focus(null);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.menhairbeardstyles", store.getDataString());

        // From here on, Robolectric makes startActivity throw when no installed activity resolves
        // the intent. With no store app present, the test expects that failure to end in the
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.more(null);
        assertEquals("Unable to Connect Try Again...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPhotosOpensThePhotoGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onShowPhoto(null);
        assertEquals(PhotoGridScreen.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTopAppsAndShowsTheLoadedAd() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // interstitialAd is private, so the test reads it by reflection, and renaming the field
        // breaks this test.
        Field field = MainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(main);
        assertTrue(ad.isLoaded());

        main.onBackPressed();
        assertEquals(ScreenTopAdds.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(ad.isLoaded());
    }

    @Test
    public void adManagerShowsTheAdThatItLoaded() {
        AdManager ads = new AdManager(RuntimeEnvironment.getApplication());
        ads.loadAd();
        assertTrue(ads.isAdLoaded());
        ads.showAd();
        assertFalse(ads.isAdLoaded());
    }
}
