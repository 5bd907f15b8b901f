/*
 * Runs ScreenTopAdds against a local HTTP server and checks what the screen builds from the JSON
 * reply. Before each test, a server on the loopback address serves the temporary folder. open()
 * writes the reply into topapps.txt and points the topapps.url system property at it before the
 * activity is built. The list arrives on another thread, so the tests poll the grid's adapter with
 * waitFor, which idles the main looper between checks.
 */
package com.prironex.steamywindowseffects.topadds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.prironex.steamywindowseffects.R;
import com.prironex.steamywindowseffects.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import topapps.TopAppsServer;

@RunWith(RobolectricTestRunner.class)
public class ScreenTopAddsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The server binds port 0, so each test gets a free port, which open() reads back.
        server = TopAppsServer.start(folder.getRoot());
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        server.stop(0);
    }

    private ScreenTopAdds open(String reply) throws Exception {
        Files.write(new File(folder.getRoot(), "topapps.txt").toPath(), reply.getBytes("UTF-8"));
        System.setProperty("topapps.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/topapps.txt");
        return Robolectric.buildActivity(ScreenTopAdds.class).setup().get();
    }

    private static String app(String name, String link) {
        return "{\"app_name\":\"" + name + "\",\"app_icon\":\"drawable://" + R.drawable.ic_launcher
                + "\",\"app_link\":\"" + link + "\"}";
    }

    @Test
    public void theServersAppsShowAsCardsThatOpenTheirLinks() throws Exception {
        final ScreenTopAdds screen = open("{\"my_adds\":[" + app("One", "market://details?id=one") + ","
                + app("Two", "market://details?id=two") + "]}");
        final GridView grid = (GridView) screen.findViewById(R.id.top_adds_grid);
        TestSupport.waitFor(() -> grid.getAdapter() != null);
        ListAdapter cards = grid.getAdapter();
        assertEquals(2, cards.getCount());
        View second = cards.getView(1, null, grid);
        assertEquals("Two", ((TextView) second.findViewById(R.id.name)).getText().toString());

        second.performClick();
        assertEquals("market://details?id=two", shadowOf(screen).getNextStartedActivity().getDataString());
        // A tap on the whole card and a tap on its install button both open the app's link.
        cards.getView(0, null, grid).findViewById(R.id.install).performClick();
        assertEquals("market://details?id=one", shadowOf(screen).getNextStartedActivity().getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        second.findViewById(R.id.install).performClick();
        assertEquals("Unable to Connect Try Again...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyWithoutAppsClosesTheScreen() throws Exception {
        // A reply with no my_adds key, even one with an apps array, must make the screen finish.
        final ScreenTopAdds screen = open("{\"apps\":[]}");
        TestSupport.waitFor(screen::isFinishing);
    }

    @Test
    public void backLeavesOnTheSecondPress() throws Exception {
        ScreenTopAdds screen = open("{\"my_adds\":[]}");
        final GridView grid = (GridView) screen.findViewById(R.id.top_adds_grid);
        TestSupport.waitFor(() -> grid.getAdapter() != null);
        // An empty my_adds list still yields an adapter, and the first back press alone must not
        // leave the screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
