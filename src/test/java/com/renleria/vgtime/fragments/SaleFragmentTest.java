/*
 * Opens MainActivity on its games section, moves the section's pager to the 发售 page and checks the
 * sale games list against a StandIn server. setUp registers the game list and a three-platform
 * list but does not start the server. Each test first adds its own answer for the sale game list
 * and then calls openSalePage, which starts the server. Answers can still be replaced after the
 * start, and the platform test uses this to change what the next request gets.
 */
package com.renleria.vgtime.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** The games section's 发售 page: its games by day from the stand-in, narrowed by a platform button. */
@RunWith(RobolectricTestRunner.class)
public class SaleFragmentTest {
    private static final String GAMES = "/game-app/api/v1/sale/gameList";
    private StandIn standIn;
    private MainActivity activity;
    private final PrintStream out = System.out;
    /** The stand-in's log of the requests it answered (it prints each one). */
    private final ByteArrayOutputStream requests = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        System.setOut(new PrintStream(requests, true, "UTF-8"));
        standIn = new StandIn()
                .answer("/game-app/api/v1/game/list", read("stubs/server/data/game-app/api/v1/game/list.json"))
                .answer("/game-app/api/v1/sale/platformList", "{\"status\":1,\"date\":{\"platformList\":["
                        + "{\"id\":1,\"name\":\"PS4\"},{\"id\":2,\"name\":\"XboxOne\"},{\"id\":3,\"name\":\"PC\"}]}}");
    }

    @After
    public void tearDown() {
        standIn.stop();
        System.setOut(out);
    }

    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    private void openSalePage() throws Exception {
        // The server starts here rather than in setUp, so each test's sale game answer is in place
        // before the first request.
        standIn.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB_INDEX, 2);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((ViewPager) activity.findViewById(R.id.vPagerpaper_article)).setCurrentItem(2);
    }

    private ListView games() {
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_sale)).getRefreshableView();
        // A ListView has child views only after a layout; 480 by 1600 gives room for every row
        // these tests answer with.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlatformButtonLoadsThatPlatformsGames() throws Exception {
        standIn.answer(GAMES, "{\"status\":1,\"totalPage\":1,\"data\":{\"saleGameListByDay\":["
                + "{\"id\":\"9001\",\"sendId\":901,\"title\":\"《战地1》\",\"score\":\"9.0\",\"timeStr\":\"2016-10-21\"},"
                + "{\"id\":\"9002\",\"sendId\":902,\"title\":\"《泰坦陨落2》\",\"score\":\"8.8\",\"timeStr\":\"2016-10-28\"}]}}");
        openSalePage();
        StandIn.await(() -> games().getCount() == 2);
        assertEquals("《战地1》", text(games().getChildAt(0), R.id.tv_sale_title));
        GridView platforms = activity.findViewById(R.id.gridView1);
        platforms.measure(0, 0);
        // The layout makes the grid create its item views, and the next line expects three of
        // them.
        platforms.layout(0, 0, 480, 400);
        assertEquals(3, platforms.getChildCount());
        // PS4, first in the platformList answer with id 1, sits at child 1, so child 0 is an entry
        // not taken from that list.
        View ps4 = platforms.getChildAt(1);
        assertEquals("PS4", text(ps4, R.id.btn_platform));

        // The answer is swapped before the click, so the reload the click starts gets the one-game
        // list.
        standIn.answer(GAMES, "{\"status\":1,\"totalPage\":1,\"data\":{\"saleGameListByDay\":["
                + "{\"id\":\"9011\",\"sendId\":911,\"title\":\"《最终幻想15》\",\"score\":\"8.0\",\"timeStr\":\"2016-11-29\"}]}}");
        // Position 1 and id 1 are passed with the PS4 view, matching its place in the grid.
        platforms.performItemClick(ps4, 1, 1);

        StandIn.await(() -> games().getCount() == 1);
        assertEquals("《最终幻想15》", text(games().getChildAt(0), R.id.tv_sale_title));
        // The request must carry PS4's id 1 as platId and start over at page 1.
        assertTrue(requests.toString("UTF-8").contains(GAMES + "?platId=1&page=1"));
    }

    @Test
    public void gamesOfOneDayShareOneDateHeading() throws Exception {
        standIn.answer(GAMES, "{\"status\":1,\"totalPage\":1,\"data\":{\"saleGameListByDay\":["
                + "{\"id\":\"9001\",\"sendId\":901,\"title\":\"《泰坦陨落2》\",\"score\":\"8.8\",\"timeStr\":\"2016-10-28\"},"
                + "{\"id\":\"9002\",\"sendId\":902,\"title\":\"《上古卷轴5：天际 特别版》\",\"score\":\"9.0\",\"timeStr\":\"2016-10-28\"},"
                + "{\"id\":\"9003\",\"sendId\":903,\"title\":\"《使命召唤：无限战争》\",\"score\":\"7.5\",\"timeStr\":\"2016-11-4\"}]}}");
        openSalePage();
        StandIn.await(() -> games().getCount() == 3);
        ListView games = games();

        // Only the first row of each day shows the date heading; the second game of the same day
        // hides it.
        assertTrue(games.getChildAt(0).findViewById(R.id.tv_year).isShown());
        assertEquals("2016-10-28", text(games.getChildAt(0), R.id.tv_year));
        assertFalse(games.getChildAt(1).findViewById(R.id.tv_year).isShown());
        assertEquals("《上古卷轴5：天际 特别版》", text(games.getChildAt(1), R.id.tv_sale_title));
        assertTrue(games.getChildAt(2).findViewById(R.id.tv_year).isShown());
        // A single-digit day in timeStr is written with a leading zero in the heading.
        assertEquals("2016-11-04", text(games.getChildAt(2), R.id.tv_year));
    }
}
