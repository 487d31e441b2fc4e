/*
 * Checks the recommended-apps list and the exit screen end to end. RecommendedServer serves the
 * JSON file in DATA on port 8089, the screens are opened from the main screen by button or by
 * Back, and each test waits for the spinner before reading the cells. Expected names and links
 * come from the same file filtered by type, "1" for the list and "2" for the exit screen. The
 * cached answer and its day are read back through Prefs.
 */
package com.galridor.cameroon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galridor.cameroon.exit.RecomendedAppsDialog;
import com.galridor.cameroon.exit.RecommandedAppsActivity;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.RecommendedServer;
import unnamed.Prefs;
import unnamed.UrlBuilder;

/** The recommended-apps and exit screens against the stub server on loopback, with its data file. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedAppsTest {
    /**
     * The path is relative to the test's working directory; both the server and dataOfType read
     * it.
     */
    private static final String DATA = "stubs/recommended.json";
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server; a test that stops it reassigns the field, so @After stops
        // the live one.
        server = RecommendedServer.start(8089, DATA);
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    private static List<String> dataOfType(String type, String field) throws Exception {
        // File order is kept, and it is the order the cells are expected in: with type-1 apps A
        // and C around a type-2 app B, names of "1" gives [A, C].
        JSONArray apps = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), "UTF-8")).getJSONArray("RecomendedApps");
        List<String> values = new ArrayList<>();
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).getString("type").equals(type)) {
                values.add(apps.getJSONObject(i).getString(field));
            }
        }
        return values;
    }

    private static <T extends Activity> T open(Activity main, int buttonId) throws InterruptedException {
        // A buttonId of 0 stands for Back, which FirstActivity answers with the exit screen.
        if (buttonId == 0) {
            main.onBackPressed();
        } else {
            main.findViewById(buttonId).performClick();
        }
        T screen = (T) AppFlow.next(main);
        ProgressBar progress = screen.findViewById(R.id.progress_HistoryLoader);
        // Waits up to 1000 × 10 ms, about ten seconds, idling the main looper each round so that
        // results ApiRequest posts from its thread are delivered and the spinner can hide.
        for (int wait = 0; wait < 1000 && progress.getVisibility() == View.VISIBLE; wait++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return screen;
    }

    private static List<String> shownNames(RecyclerView list) {
        AppFlow.layOut(list);
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so the assertions hold only while every expected cell
        // fits in 1080×1920.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.app_title)).getText().toString());
        }
        return names;
    }

    @Test
    public void listFetchesTypeOneAppsInOneColumnCachesThemAndOpensLink() throws Exception {
        RecommandedAppsActivity list = open(AppFlow.mainScreen(), R.id.btn_recommended_apps);
        assertEquals("Highly Recommended", list.getSupportActionBar().getTitle());
        assertEquals(1, list.layoutManager.getSpanCount());
        assertEquals(dataOfType("1", "name"), shownNames(list.recyclerView));
        // The cache keeps the whole answer, all five apps of both types, though the list shows
        // only type 1.
        assertEquals(5, new JSONObject(Prefs.get("rec_data", "")).getJSONArray("RecomendedApps").length());
        assertEquals(list.currentDate(), Prefs.get("recommanded_date", ""));

        // Taps the second cell, which must open the second type-1 link.
        list.recyclerView.getChildAt(1).performClick();
        Intent browser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(dataOfType("1", "link").get(1), browser.getDataString());
    }

    @Test
    public void sameDayCacheServesWithoutRequestEvenWithDottedVersionAndEarlierDayFetchesAgain() throws Exception {
        Activity main = AppFlow.mainScreen();
        open(main, R.id.btn_recommended_apps);
        // With the server down, a list can come only from the cache.
        server.stop(0);
        // A cached version other than "1.0" must not force a refetch on the same day.
        Prefs.put("rec_data", Prefs.get("rec_data", "").replace("\"1.0\"", "\"1.2.3\""));
        RecommandedAppsActivity cached = open(main, R.id.btn_recommended_apps);
        assertEquals(dataOfType("1", "name"), shownNames(cached.recyclerView));

        server = RecommendedServer.start(8089, DATA);
        // Caches an empty list dated on an earlier day; the names can then come only from a new
        // request, which also rewrites the date.
        Prefs.put("rec_data", "{\"App_Version\": \"1.0\", \"RecomendedApps\": []}");
        Prefs.put("recommanded_date", "01-Jan-2020");
        RecommandedAppsActivity fetched = open(main, R.id.btn_recommended_apps);
        assertEquals(dataOfType("1", "name"), shownNames(fetched.recyclerView));
        assertEquals(fetched.currentDate(), Prefs.get("recommanded_date", ""));
    }

    @Test
    public void offlineFetchesNothingAndServerErrorHidesSpinnerAndCachesNothing() throws Exception {
        Activity main = AppFlow.mainScreen();
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes NetworkUtils.isConnected false, so no request is sent and no
        // adapter is set.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RecommandedAppsActivity offline = open(main, R.id.btn_recommended_apps);
        assertNull(offline.adapter);
        assertEquals(View.GONE, offline.progressBar.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Points requests at an unknown path on the server; the failed request must hide the
        // spinner and leave rec_data unset, so Prefs returns the default.
        UrlBuilder.baseUrl = "http://localhost:8089/missing";
        RecommandedAppsActivity failed = open(main, R.id.btn_recommended_apps);
        assertNull(failed.adapter);
        assertEquals(View.GONE, failed.progressBar.getVisibility());
        assertEquals("", Prefs.get("rec_data", ""));
    }

    @Test
    public void exitScreenListsTypeTwoInFourColumnsNoClosesItYesClosesApp() throws Exception {
        Activity main = AppFlow.mainScreen();
        // Back from the main screen opens the exit screen.
        RecomendedAppsDialog exit = open(main, 0);
        assertEquals(4, exit.layoutManager.getSpanCount());
        assertEquals(dataOfType("2", "name"), shownNames(exit.recyclerView));
        exit.noText.performClick();
        assertTrue(exit.isFinishing());
        // No closes only the exit screen.
        assertFalse(main.isFinishing());

        RecomendedAppsDialog again = open(main, 0);
        again.yesText.performClick();
        // Yes calls finishAffinity, which finishes this screen together with the rest of its task.
        assertTrue(again.isFinishing());
    }
}
