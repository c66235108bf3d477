/*
 * Runs the news section of MainActivity against a StandIn server that answers the toutiao and
 * article list paths from fixture files, and checks the 专栏 tab's list. Everything printed to
 * standard output during a test is captured in requests, so request paths can be counted there.
 * setUp starts the server before the activity is built, so the first page loads have something to
 * answer. columnList then finds the tab's list and waits for its rows before a test acts on it.
 */
package com.renleria.vgtime.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.Pull;
import testsupport.StandIn;

/** The news section's category tabs: each loads its own category, and a pull-down starts it over. */
@RunWith(RobolectricTestRunner.class)
public class ArticleItemFragmentTest {
    private static final String DATA = "stubs/server/data/game-app/api/v1/";
    private StandIn standIn;
    private ActivityController<MainActivity> controller;
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream requests = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        // Autoflush is on so each printed line reaches the buffer at once; the original stream,
        // kept in out, is put back in tearDown so later tests print normally.
        System.setOut(new PrintStream(requests, true, "UTF-8"));
        standIn = new StandIn()
                .answer("/game-app/api/v1/toutiao/list", read(DATA + "toutiao/list.json"))
                .answer("/game-app/api/v1/article/list", read(DATA + "article/list.json")).start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB_INDEX, 0);
        controller = Robolectric.buildActivity(MainActivity.class, intent);
        controller.setup();
    }

    @After
    public void tearDown() {
        standIn.stop();
        controller.pause().stop().destroy();
        System.setOut(out);
    }

    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    /** The list of the 专栏 tab once its first page is shown. */
    private PullToRefreshListView columnList() throws Exception {
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ArticleFragment) {
                // FragmentPagerAdapter tags each page fragment with "android:switcher:", the pager
                // view id and the position, so this picks the page at position 2 of the section's
                // child pager.
                PullToRefreshListView list = fragment.getChildFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.vPagerpaper_article + ":2").getView().findViewById(R.id.pull_refresh_list);
                StandIn.await(() -> list.getRefreshableView().getCount() > 0);
                return list;
            }
        }
        throw new AssertionError("no news section");
    }

    private int count(String request) {
        // Limit -1 keeps trailing empty pieces, so a match that ends the buffer still counts:
        // splitting "p1 p1" on "p1" gives three pieces, which means two requests.
        return requests.toString().split(Pattern.quote(request), -1).length - 1;
    }

    @Test
    public void aPullDownEmptiesTheRowsAtOnce() throws Exception {
        PullToRefreshListView list = columnList();

        Pull.down(list);

        // Nothing waits between the pull and this check, so the rows must be cleared
        // synchronously, before any reply could arrive.
        assertEquals(0, list.getRefreshableView().getCount());
    }

    @Test
    public void aRecreatedSectionKeepsEachTabsCategory() throws Exception {
        columnList();
        // Clearing the buffer leaves only the requests made by the re-created activity to be
        // counted.
        requests.reset();

        controller.recreate();
        // Waiting until the type=4 first page has been asked twice gives the re-created tabs time
        // to send their first-page requests before the type=1 count is checked.
        StandIn.await(() -> count("/article/list?type=4&page=1") == 2);

        assertEquals(2, count("/article/list?type=1&page=1"));
    }
}
