/*
 * Opens MainActivity on its games section with a StandIn server answering the game, sale game and
 * platform list paths, and checks the first two pager tabs, which both show the game list. Each
 * test must call openGames first: it starts the server with a possibly edited copy of the game
 * list fixture, builds the activity and waits until both tabs have rows. list finds a tab's
 * pull-to-refresh list through the section's child pager, rows lays that list out so its child
 * views exist, and shows searches those views for a text.
 */
package com.renleria.vgtime.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.Pull;
import testsupport.StandIn;

/** The games section's 推荐 and 前瞻 lists (RcmGameFragment, PprFragment) show the stand-in's game list. */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {
    private static final String DATA = "stubs/server/data/game-app/api/v1/";
    private StandIn standIn;
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        standIn.stop();
        controller.pause().stop().destroy();
    }

    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    private static String gameList() throws Exception {
        return read(DATA + "game/list.json");
    }

    private void openGames(String gameList) throws Exception {
        standIn = new StandIn()
                .answer("/game-app/api/v1/game/list", gameList)
                .answer("/game-app/api/v1/sale/gameList", read(DATA + "sale/gameList.json"))
                .answer("/game-app/api/v1/sale/platformList", read(DATA + "sale/platformList.json")).start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB_INDEX, 2);
        controller = Robolectric.buildActivity(MainActivity.class, intent);
        controller.setup();
        StandIn.await(() -> rows(0).getCount() > 0 && rows(1).getCount() > 0);
    }

    private PullToRefreshListView list(int tab) {
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameFragment) {
                // This is the page at position tab of the child pager, found by the tag
                // FragmentPagerAdapter gives its pages; tabs 0 and 1 are the two lists tested
                // here.
                return fragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vPagerpaper_article + ":" + tab)
                        .getView().findViewById(R.id.pull_refresh_list);
            }
        }
        throw new AssertionError("no games section");
    }

    /** The tab's rows, laid out tall enough to hold them all. */
    private ListView rows(int tab) {
        ListView rows = list(tab).getRefreshableView();
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 480 by 4000 layout makes the
        // ListView create child views for every row that fits; getChildCount and shows depend on
        // those views, while getCount counts adapter items whether laid out or not.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 4000);
        return rows;
    }

    /**
     * Searches view and its descendants depth-first for a TextView whose text equals text exactly,
     * returning on the first match and false when nothing matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aRowOfAnUnknownTypeIsShownEmpty() throws Exception {
        // The edit matches the opening of the sendList array, so the new type-9 row becomes its
        // first element; if the fixture spells that opening differently, nothing is inserted.
        openGames(gameList().replace("\"sendList\": [", "\"sendList\": [{\"id\":800,\"yinyongId\":8000,\"ispoint\":0,\"type\":9,\"title\":\"新类型\","
                + "\"evaluating\":{\"huitieNum\":0,\"author\":\"甲\"}},"));

        assertEquals(6, rows(0).getChildCount());
        assertEquals(5, rows(1).getChildCount());
    }

    @Test
    public void textKeepsItsSpaces() throws Exception {
        // The replacement title has spaces inside it, and shows compares whole strings, so a
        // trimmed or collapsed space makes both checks fail.
        openGames(gameList().replace("前瞻：《最后的守护者》终于定档", "前瞻：《最后的守护者》 10月 发售"));

        assertTrue(shows(rows(0), "前瞻：《最后的守护者》 10月 发售"));
        assertTrue(shows(rows(1), "前瞻：《最后的守护者》 10月 发售"));
    }

    @Test
    public void aPullDownEmptiesTheRowsAtOnce() throws Exception {
        openGames(gameList());

        Pull.down(list(0));
        assertEquals(0, list(0).getRefreshableView().getCount());
        Pull.down(list(1));
        assertEquals(0, list(1).getRefreshableView().getCount());
    }

    @Test
    public void aFailedPageIsToldAndTheListStays() throws Exception {
        // Raising totalPage to 3 means the first page is not the last one, so a pull up asks for
        // another page.
        openGames(gameList().replace("\"totalPage\": 1", "\"totalPage\": 3"));
        int[] shown = {rows(0).getCount(), rows(1).getCount()};
        // Deleting the game list's file under the server's data directory leaves the next
        // game/list request without an answer.
        new File(standIn.data, "game-app/api/v1/game/list.json").delete();

        for (int tab = 0; tab < 2; tab++) {
            // The toast state is reset for each tab, so the wait below sees only the toast raised
            // by this tab's failed page.
            ShadowToast.reset();
            Pull.up(list(tab));
            StandIn.await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("获取数据失败，请重试", ShadowToast.getTextOfLatestToast());
            // The count saved before the failure must be unchanged: the failed page adds no rows
            // and clears none.
            assertEquals(shown[tab], rows(tab).getCount());
        }
    }
}
