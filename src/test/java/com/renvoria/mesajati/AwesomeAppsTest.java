package com.renvoria.mesajati;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvoria.mesajati.activity.AboutActivity;
import com.renvoria.mesajati.activity.AwesomeAppsActivity;
import com.renvoria.mesajati.activity.FollowUsActivity;
import com.renvoria.mesajati.activity.MainActivity;
import com.renvoria.mesajati.activity.MessagesActivity;
import com.renvoria.mesajati.app.AppController;
import com.renvoria.mesajati.utils.AppInitializer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.renvoria.mesajati.MainScreenTest.idle;
import static com.renvoria.mesajati.MainScreenTest.text;
import static com.renvoria.mesajati.MenuScreensTest.next;
import static com.renvoria.mesajati.MenuScreensTest.open;
import static com.renvoria.mesajati.MenuScreensTest.snack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 13, the apps screen, against an in-test server on the port the apps_url setting names
 * (127.0.0.1:8931; stop the stand-in server first if it runs), serving stubs/apps-server; and job 18.
 */
@RunWith(RobolectricTestRunner.class)
public class AwesomeAppsTest {
    /**
     * Relative path, so tests must run with the project directory as working directory.
     */
    private static final File SITE = new File("stubs/apps-server");
    /**
     * CopyOnWriteArrayList because the server's handler threads add while the test thread reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** Serves apps.json as given (null: the stand-in's own) with the status, and the stand-in's icons. */
    private void serve(int status, String appsJson) throws IOException {
        // Fails with an IOException if the port is already bound, e.g. by another server left
        // running.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 8931), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            // Only /apps.json with a given body is overridden; every other path, icons included,
            // is read from SITE.
            byte[] body = path.equals("/apps.json") && appsJson != null ? appsJson.getBytes(StandardCharsets.UTF_8)
                    : Files.readAllBytes(new File(SITE, path).toPath());
            // The chosen status applies only to /apps.json; icons always answer 200.
            exchange.sendResponseHeaders(path.equals("/apps.json") ? status : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // server is null when a test never called serve; stop(0) closes without waiting for open
        // exchanges.
        if (server != null)
            server.stop(0);
    }

    /** Opens the apps screen and waits (bounded) until the loader has answered. */
    private AwesomeAppsActivity openApps() throws InterruptedException {
        AwesomeAppsActivity apps = open(AwesomeAppsActivity.class);
        View progress = apps.findViewById(R.id.layout_progress_wait);
        // Polls up to 500 times, about 5 s: sleeping lets the loader thread work, idle runs the
        // posted callback on the main looper.
        for (int i = 0; i < 500 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle(10);
        }
        // Fails if the loop ended by timeout rather than the progress view hiding.
        assertEquals(View.GONE, progress.getVisibility());
        return apps;
    }

    private static void assertEmptyView(Activity apps) {
        assertEquals(View.VISIBLE, apps.findViewById(R.id.layout_empty_awesome_apps).getVisibility());
        ListView list = (ListView) apps.findViewById(R.id.list_activity_awesome_apps);
        // Either no adapter was set or it holds no items.
        assertTrue(list.getAdapter() == null || list.getAdapter().getCount() == 0);
    }

    @Test
    public void showsAppCardsWithIconShareAndDownload() throws Exception {
        serve(200, null);
        // Configures the loader before its caches are cleared; does nothing if already configured.
        AppInitializer.init(RuntimeEnvironment.getApplication());
        ImageLoader.getInstance().clearMemoryCache(); // icons of an earlier test would be no request
        ImageLoader.getInstance().clearDiskCache();
        AwesomeAppsActivity apps = openApps();
        assertEquals(View.GONE, apps.findViewById(R.id.layout_empty_awesome_apps).getVisibility());
        ListView list = (ListView) apps.findViewById(R.id.list_activity_awesome_apps);
        // The served apps.json holds four apps; titles gives their expected order.
        assertEquals(4, list.getAdapter().getCount());
        String[] titles = {"Notes", "Weather", "Compass", "Recipes"};
        // At least two rows must be laid out; since the adapter holds four, the loop never indexes
        // past titles[3].
        assertTrue(list.getChildCount() > 1);
        for (int i = 0; i < list.getChildCount(); i++)
            assertEquals(titles[i], text(list.getChildAt(i), R.id.card_awesome_apps_title));
        View card = list.getChildAt(0);
        assertEquals("Write short notes and keep them on your phone.", text(card, R.id.card_awesome_apps_desc));
        ImageView icon = (ImageView) card.findViewById(R.id.card_awesome_apps_image);
        // Polls about 5 s for the icon, which loads on the image loader's own threads.
        for (int i = 0; i < 500 && icon.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertNotNull(icon.getDrawable());
        // The request list is the failure message, showing what was fetched instead.
        assertTrue(requests.toString(), requests.contains("/notes.png"));

        card.findViewById(R.id.card_awesome_apps_action_share).performClick();
        Intent share = next(apps);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Expected share text: "Check out " + title + " on Google Play: " + the app's link.
        assertEquals("Check out Notes on Google Play: https://play.google.com/store/apps/details?id=com.example.notes",
                share.getStringExtra(Intent.EXTRA_TEXT));
        card.findViewById(R.id.card_awesome_apps_action_download).performClick();
        Intent download = next(apps);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download button opens the market URI for the package id taken from the link.
        assertEquals("market://details?id=com.example.notes", download.getDataString());
    }

    @Test
    public void serverErrorBrokenBodyAndClosedPortShowMessageAndEmptyView() throws Exception {
        // Three failures: a 500 status, a 200 with a truncated body, and a refused connection from
        // a server started then stopped.
        String[][] cases = {{"500", null}, {"200", "{\"apps\": [{\"title\": \"Notes\""}, {"closed", null}};
        for (String[] c : cases) {
            // The closed case serves with 200 only to bind the port before stopping it.
            serve(c[0].equals("closed") ? 200 : Integer.parseInt(c[0]), c[1]);
            if (c[0].equals("closed"))
                server.stop(0);
            AwesomeAppsActivity apps = openApps();
            assertEmptyView(apps);
            // c[0] is the assertion message, naming the failing case; all three expect the
            // unknown-error message.
            assertEquals(c[0], apps.getString(R.string.json_response_msg_unknown_error), snack(apps));
            // Frees the port so the next case can bind it again.
            server.stop(0);
        }
    }

    @Test
    public void emptyListShowsEmptyViewWithoutMessage() throws Exception {
        // An empty array parses to an empty list, which the test expects to show the empty view
        // with no message.
        serve(200, "{\"apps\": []}");
        AwesomeAppsActivity apps = openApps();
        assertEmptyView(apps);
        assertNull(snack(apps));
    }

    @Test
    public void noNetworkShowsEmptyViewAtOnce() throws Exception {
        serve(200, null);
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, NetworkUtils.isNetworkAvailable answers false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AwesomeAppsActivity apps = open(AwesomeAppsActivity.class);
        assertEmptyView(apps);
        assertEquals(View.GONE, apps.findViewById(R.id.layout_progress_wait).getVisibility());
        assertNull(snack(apps));
        // An empty request list shows the screen made no request at all.
        assertTrue(requests.isEmpty());
    }

    private static String trackedScreen() throws Exception {
        // getTracker returns the same tracker per name, so whatever screen name a screen set is
        // visible here.
        Tracker tracker = ((AppController) RuntimeEnvironment.getApplication()).getTracker(AppController.TrackerName.APP_TRACKER);
        // Reads the Tracker's private screenName field through reflection.
        Field name = Tracker.class.getDeclaredField("screenName");
        name.setAccessible(true);
        return (String) name.get(tracker);
    }

    @Test
    public void screensReportNamesAndMainAndMessagesShowAds() throws Exception {
        MainActivity main = open(MainActivity.class);
        // The main screen's name must end in Fragment, e.g. "Masejati :: AnyFragment"; \w+ allows
        // letters, digits and underscores.
        assertTrue(trackedScreen(), trackedScreen().matches("Masejati :: \\w+Fragment"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
        ListView categories = main.pagerAdapter.getFragment(0).getListView();
        // Clicks the first category row of the first page, which is expected to open
        // MessagesActivity.
        categories.performItemClick(categories.getChildAt(0), 0, 0);
        MessagesActivity messages = open(next(main), MessagesActivity.class);
        assertEquals("Masejati :: MessagesActivity", trackedScreen());
        assertEquals(View.VISIBLE, messages.findViewById(R.id.adView).getVisibility());
        open(AboutActivity.class);
        assertEquals("Masejati :: AboutActivity", trackedScreen());
        open(FollowUsActivity.class);
        assertEquals("Masejati :: FollowUsActivity", trackedScreen());
    }
}
