/*
 * Robolectric tests that drive the screens against a local HTTP server loaded from
 * stubs/data.json. setUp calls useServer, which starts that server the first time and points
 * Constant.BASE_URL at its port, relying on ApiClient reading the field for every new client.
 * Answers arrive on OkHttp threads and are posted to the main looper, so every check waits through
 * await, which polls and idles that looper. rows and detail build on await to read what a screen
 * shows, and assertOpens taps a row and checks the intent it started.
 */
package com.solvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvelin.commons.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.WpServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Shared by every test and by StartApp, and never stopped, so later tests reuse the same port.
     */
    private static HttpServer server;

    static void useServer() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port, which is read back on the next line.
            server = WpServer.start(0, "stubs/data.json");
        }
        // This is set again on every call, so a test that pointed BASE_URL elsewhere, as
        // failedLoadShowsMessage does, gets the server back.
        Constant.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/wp-json/wp/v2/";
    }

    /** Answers come on OkHttp's threads: runs the main looper until done holds, then once more for layout. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The loop gives up after 500 rounds of 10 ms, about five seconds, without failing; the
        // caller's next assertion then reports what is missing.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> rows(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // This waits only for some adapter to exist. A caller that expects a replacement adapter
        // must wait for that itself, as mainListsVillagesOfTheChosenTaluka does.
        await(() -> list.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        // Reads laid-out child views rather than the adapter's data, so only rows the RecyclerView
        // has created are returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is expected to hold a TextView with id tvCategoryName.
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tvCategoryName)).getText().toString());
        }
        return rows;
    }

    private static <T extends Activity> T start(Class<T> screen, String name, String id) {
        // Both extras the list and detail screens read are supplied, even where a screen ignores
        // one.
        Intent intent = new Intent().putExtra("cat_name", name).putExtra("cat_id", id);
        // setup runs create, start and resume, so onCreate has already sent its request when this
        // returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a row and checks what it started. */
    private static void assertOpens(Activity from, int row, Class<?> screen, String name, String id) {
        ((RecyclerView) from.findViewById(R.id.recyclerView)).getChildAt(row).performClick();
        // If the tap started nothing, this is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("cat_name"));
        assertEquals(id, intent.getStringExtra("cat_id"));
    }

    @Before
    public void setUp() throws Exception {
        useServer();
    }

    @Test
    public void mainListsVillagesOfTheChosenTaluka() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner talukas = main.findViewById(R.id.spTaluka);
        // Waits for the taluka answer; the village list may still be loading, and rows waits for
        // that separately.
        await(() -> talukas.getCount() > 1);
        assertEquals(List.of("Wagholi", "Lohegaon", "Paud", "Kamshet"), rows(main));
        // Four entries: the fixed all-talukas entry plus three talukas, with Haveli at position 1.
        assertEquals(4, talukas.getCount());
        assertEquals("Haveli", talukas.getItemAtPosition(1));

        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The first adapter is kept so the wait below can tell when the filtered one replaces it;
        // rows alone would return at once.
        RecyclerView.Adapter<?> allVillages = list.getAdapter();
        talukas.setSelection(1);
        await(() -> list.getAdapter() != allVillages);
        assertEquals(List.of("Wagholi", "Lohegaon"), rows(main));
        // Row 1 is Lohegaon, whose id 102 must reach the detail screen as cat_id.
        assertOpens(main, 1, VillageDetailsActivity.class, "Lohegaon", "102");
    }

    @Test
    public void failedLoadShowsMessage() throws Exception {
        // Starting and then stopping a server gives a port with nothing listening, so calls fail
        // with a connection error instead of an HTTP status.
        HttpServer stopped = WpServer.start(0, "stubs/data.json");
        stopped.stop(0);
        Constant.BASE_URL = "http://localhost:" + stopped.getAddress().getPort() + "/wp-json/wp/v2/";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter());

        // The second half checks the other failure path: the server answers, but with a 404 for
        // the unknown id 999.
        useServer();
        // Clears the first toast so the wait below sees only the new one.
        ShadowToast.reset();
        VillageDetailsActivity unknown = start(VillageDetailsActivity.class, "None", "999");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        // The text stays empty because onLoaded never ran.
        assertEquals("", ((TextView) unknown.findViewById(R.id.tvDetail)).getText().toString());
    }

    @Test
    public void villagesBySocietyType() throws Exception {
        SocityTypeActivity types = Robolectric.buildActivity(SocityTypeActivity.class).setup().get();
        assertEquals(List.of("Farmers", "Weavers"), rows(types));
        assertOpens(types, 1, VillageListSamajActivity.class, "Weavers", "22");

        VillageListSamajActivity villages = start(VillageListSamajActivity.class, "Weavers", "22");
        assertEquals("Weavers", villages.getTitle().toString());
        assertEquals(List.of("Lohegaon", "Paud", "Kamshet"), rows(villages));
        assertOpens(villages, 1, VillageDetailsActivity.class, "Paud", "103");

        // A cat_name extra replaces the title; the plain launch at the start of this test kept the
        // default.
        assertEquals("Farmers", start(SocityTypeActivity.class, "Farmers", "21").getTitle().toString());
    }

    @Test
    public void institutionsByType() throws Exception {
        SansthaTypeActivity types = Robolectric.buildActivity(SansthaTypeActivity.class).setup().get();
        assertEquals(List.of("Schools", "Hospitals"), rows(types));
        assertOpens(types, 0, SansthaListActivity.class, "Schools", "31");

        SansthaListActivity institutions = start(SansthaListActivity.class, "Schools", "31");
        // SansthaListActivity takes this title from Constant.TYPE rather than from the extra, so
        // it passes only if that field holds Schools at this point.
        assertEquals("Schools", institutions.getTitle().toString());
        assertEquals(List.of("Zilla Parishad School", "Janata Vidyalaya"), rows(institutions));
        assertOpens(institutions, 1, SansthaDetailActivity.class, "Janata Vidyalaya", "203");
    }

    @Test
    public void villageDetails() throws Exception {
        // Fields appear in the data file's order, and each line, the last included, ends in a
        // newline.
        assertEquals("name: Paud\npopulation: 7800\npin: 412108\n", detail(start(VillageDetailsActivity.class, "Paud", "103")));
    }

    @Test
    public void institutionDetails() throws Exception {
        assertEquals("name: Rural Hospital\nvillage: Paud\nphone: 020-2294\n",
                detail(start(SansthaDetailActivity.class, "Rural Hospital", "202")));
    }

    private static String detail(Activity activity) throws InterruptedException {
        TextView detail = activity.findViewById(R.id.tvDetail);
        await(() -> detail.length() > 0);
        // Besides returning the text, this checks that the title came from cat_name.
        assertEquals(activity.getIntent().getStringExtra("cat_name"), activity.getTitle().toString());
        return detail.getText().toString();
    }
}
