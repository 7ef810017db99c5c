/*
 * Checks three things: which screens the launcher and FreeTips buttons open, the interstitial on
 * second_free_tips, and what each list screen shows from a database file. Before each test a JSON
 * file is written to a temporary folder, and its path goes into the firebase.database system
 * property. That property is cleared after the test. list() finds a screen's first RecyclerView by
 * depth-first search, and text() and logo() read one row's views.
 */
package com.ixtatec.ixtatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Indexed by logo code, so code 0 expects waiting, 1 expects tik and 2 expects x.
     */
    private static final int[] LOGOS = {R.drawable.waiting, R.drawable.tik, R.drawable.x};

    /** Each list screen, its location, and whether it shows the newest match first. */
    private static final Object[][] SCREENS = {
            {Free_Tips_one.class, 0, false}, {second_free_tips.class, 1, false},
            {case_folding.class, 2, false}, {five_odds.class, 3, false},
            {ten_odds.class, 4, false}, {twenty_odds.class, 5, false},
            {fixed_vip.class, 6, false}, {elit_vip.class, 7, false},
            {ht_ft_vip.class, 8, false}, {correct_score_vip.class, 9, false},
            {Old_Ht_Ft.class, 10, true}, {Correck_Score_Old.class, 11, true},
            {Free_Old.class, 12, true}, {Fixed_Old.class, 13, true}, {Elit_Old.class, 14, true},
    };

    /** Locations 0 to 14 each hold three matches, keys 3L+1 to 3L+3, with logo codes 0, 1 and 2. */
    @Before
    public void database() throws Exception {
        StringBuilder matches = new StringBuilder();
        StringBuilder announcements = new StringBuilder();
        for (int location = 0; location <= 14; location++) {
            for (int code = 0; code < 3; code++) {
                // Keys run from 1 to 45 with no gaps. For example, location 2 with code 1 gives
                // 3*2+1+1 = 8.
                int key = 3 * location + code + 1;
                // Every string field ends in the key, so a row's text tells which match it shows.
                // The logo field carries the code 0, 1 or 2.
                matches.append(String.format("\"%d\": {\"date\": \"date%d\", \"league\": \"league%d\", "
                        + "\"hometeam\": \"home%d\", \"guestteam\": \"guest%d\", \"resut\": \"result%d\", "
                        + "\"odd\": \"odd%d\", \"logo\": %d, \"time\": \"time%d\", \"reliability\": \"rel%d\", "
                        + "\"homeresult\": \"hr%d\", \"guestresult\": \"gr%d\", \"location\": %d},",
                        key, key, key, key, key, key, key, code, key, key, key, key, location));
            }
            // Each location gets two announcements, keys 2L+1 and 2L+2. Location 3, for example,
            // gets key 7 "earlier 3" and key 8 "news 3", and the screens are expected to show the
            // later one.
            announcements.append(String.format("\"%d\": {\"announcement\": \"earlier %d\", \"location\": %d},"
                    + "\"%d\": {\"announcement\": \"news %d\", \"location\": %d},",
                    2 * location + 1, location, location, 2 * location + 2, location, location));
        }
        File file = folder.newFile("database.json");
        // substring drops the trailing comma that each append leaves, so the objects stay valid
        // JSON.
        Files.write(file.toPath(), ("{\"Matchs\": {" + matches.substring(0, matches.length() - 1)
                + "}, \"Announcement\": {" + announcements.substring(0, announcements.length() - 1) + "}}")
                .getBytes(StandardCharsets.UTF_8));
        // The tests expect the screens' data to come from this file.
        System.setProperty("firebase.database", file.getPath());
    }

    @After
    public void noDatabase() {
        // Cleared so that this path, or the absent path set in missingDatabaseLeavesScreenEmpty,
        // does not carry over into other tests in the same JVM.
        System.clearProperty("firebase.database");
    }

    @Test
    public void launcherOpensEachScreen() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertOpens(main, R.id.free_tips, FreeTips.class);
        assertOpens(main, R.id.daily_coupon, Daily_Coupon.class);
        assertOpens(main, R.id.fixed_vip, fixed_vip.class);
        assertOpens(main, R.id.elit_vip, elit_vip.class);
        assertOpens(main, R.id.ht_ft_vip, ht_ft_vip.class);
        assertOpens(main, R.id.correct_score_vip, correct_score_vip.class);
        assertOpens(main, R.id.fixed_old, Fixed_Old.class);
        assertOpens(main, R.id.elit_old, Elit_Old.class);
        assertOpens(main, R.id.old_ht_ft, Old_Ht_Ft.class);
        assertOpens(main, R.id.correck_score_old, Correck_Score_Old.class);
    }

    @Test
    public void freeTipsOpensItsScreens() {
        Activity freeTips = Robolectric.buildActivity(FreeTips.class).setup().get();
        assertOpens(freeTips, R.id.fix, Free_Tips_one.class);
        assertOpens(freeTips, R.id.elit, second_free_tips.class);
        assertOpens(freeTips, R.id.old, Free_Old.class);
    }

    @Test
    public void secondFreeTipsShowsItsInterstitialOnceLoaded() {
        Robolectric.buildActivity(second_free_tips.class).setup();
        // The interstitial class logs under this tag only in show(), so exactly one entry means
        // show() ran once during setup.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    /**
     * Each list screen shows its location's matches, in key order or newest first, with the last
     * announcement of its location.
     */
    @Test
    public void listScreensShowTheirLocation() {
        for (Object[] screen : SCREENS) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            int location = (Integer) screen[1];
            boolean newestFirst = (Boolean) screen[2];
            String name = activity.getClass().getSimpleName();
            ViewGroup rows = list(activity);
            // Three rows per screen, which a screen showing another location's matches, or all 45,
            // would fail.
            assertEquals(name, 3, rows.getChildCount());
            for (int i = 0; i < 3; i++) {
                // Newest first reverses key order. For example, row 0 of location 10 must be code
                // 2, which is key 3*10+2+1 = 33, shown with R.drawable.x.
                int code = newestFirst ? 2 - i : i;
                View row = rows.getChildAt(i);
                assertEquals(name, "home" + (3 * location + code + 1), text(row, R.id.hometeamtxt));
                assertEquals(name, LOGOS[code], logo(row));
            }
            TextView announcement = activity.findViewById(R.id.textView);
            // five_odds, at location 3, has no announcement view, so the lookup must give null.
            if (location == 3) {
                assertNull(name, announcement);
            } else {
                // Only the later announcement may show, for example "news 7" on elit_vip.
                assertEquals(name, "news " + location, announcement.getText().toString());
            }
        }
    }

    /** A list screen left before its data arrives stops listening, so its views stay empty. */
    @Test
    public void leftScreensStopListening() {
        for (Object[] screen : SCREENS) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) screen[0]).create().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            Activity activity = controller.get();
            String name = activity.getClass().getSimpleName();
            assertEquals(name, 0, list(activity).getChildCount());
            TextView announcement = activity.findViewById(R.id.textView);
            // Skips screens without an announcement view, such as five_odds.
            if (announcement != null) {
                assertEquals(name, "", announcement.getText().toString());
            }
        }
    }

    @Test
    public void matchRowShowsEveryField() {
        Activity activity = Robolectric.buildActivity(Free_Tips_one.class).setup().get();
        View row = list(activity).getChildAt(0);
        // Row 0 of Free_Tips_one is key 1 at location 0, so every expected text ends in 1.
        int[] ids = {R.id.datetxt, R.id.leaguetxt, R.id.hometeamtxt, R.id.guestteamtxt, R.id.resulttxt,
                R.id.oddtxt, R.id.timetxt, R.id.reliability, R.id.textView3, R.id.textView4};
        String[] texts = {"date1", "league1", "home1", "guest1", "result1", "odd1", "time1", "rel1", "hr1", "gr1"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], text(row, ids[i]));
        }
    }

    @Test
    public void missingDatabaseLeavesScreenEmpty() {
        // Points at a file that was never created, so the screen must show no rows and an empty
        // announcement instead of failing.
        System.setProperty("firebase.database", new File(folder.getRoot(), "absent.json").getPath());
        Activity activity = Robolectric.buildActivity(Free_Old.class).setup().get();
        assertEquals(0, list(activity).getChildCount());
        assertEquals("", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
    }

    private static void assertOpens(Activity from, int buttonId, Class<? extends Activity> screen) {
        // performClick returns true only when a click listener is set, so a button that was never
        // wired fails here.
        assertTrue(from.findViewById(buttonId).performClick());
        // Taking the intent removes it from Robolectric's queue, so repeated checks on one
        // activity each see their own tap's intent.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private static ViewGroup list(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Searches depth-first with children in order. The first RecyclerView reached is returned, and
     * null if there is none.
     */
    private static ViewGroup find(View view) {
        if (view instanceof RecyclerView) {
            return (ViewGroup) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int logo(View row) {
        // Robolectric records the resource id a drawable was created from, so rows are compared by
        // drawable id.
        return shadowOf(((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
    }
}
