/*
 * Runs PsnGameMedalListActivity under Robolectric for PSN game 77 and user 7 against the
 * gameMedals and medalRank replies. The trophy list sits inside the first page of the nested
 * ViewPager of allListFragment. The ranking list is the view of rankListFragment, shown after the
 * outer viewPager is moved to tab 1. Rows are read through text(), which lays the list out before
 * reading a child. tearDown stops StandIn.
 */
package com.renleria.vgtime.activitys.games;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renleria.vgtime.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** A PSN game's trophy page shows the user's trophies and, on its second tab, the game's ranking. */
@RunWith(RobolectricTestRunner.class)
public class PsnGameMedalListActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void trophiesAndRankingAreShown() throws Exception {
        // 12 of 40 trophies, and one DLC group keyed "default" holding two trophies, only the
        // second of which has a getTime.
        standIn = new StandIn()
                .answer("/game-app/api/v2/psn/gameMedals", "{\"retcode\":200,\"data\":{\"isFinish\":1,\"mymedalcount\":12,"
                        + "\"medalcount\":40,\"firstTime\":\"2017-03-05\",\"lastTime\":\"2017-04-20\",\"dlcMedalList\":["
                        + "{\"key\":\"default\",\"value\":[{\"name\":\"海拉鲁的英雄\",\"remarker\":\"获得全部奖杯\",\"type\":0,\"getTime\":\"\"},"
                        + "{\"name\":\"初次的神庙\",\"remarker\":\"通过第一座神庙\",\"type\":3,\"getTime\":\"2017-03-05 21:10:00\"}]}]}}")
                .answer("/game-app/api/v2/psn/medalRank", "{\"retcode\":200,\"data\":[{\"psnId\":\"Link_1986\",\"psnUrl\":\"5400\","
                        + "\"user\":{\"userId\":9,\"userName\":\"海拉鲁勇者\",\"level\":12}}]}")
                .start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsnGameMedalListActivity.class)
                .putExtra(PsnGameMedalListActivity.psnGameIdExtra, 77)
                .putExtra(PsnGameMedalListActivity.userIdExtra, 7)
                .putExtra(PsnGameMedalListActivity.isFromOtherPsnInfoExtra, false);
        PsnGameMedalListActivity activity = Robolectric.buildActivity(PsnGameMedalListActivity.class, intent).setup().get();
        // The trophy list lives in page 0 of a ViewPager nested in allListFragment's view and is
        // reached through that pager's FragmentPagerAdapter.
        ViewPager trophyTabs = activity.allListFragment.getView().findViewById(R.id.fragment_viewpager);
        RecyclerView trophies = list(((FragmentPagerAdapter) trophyTabs.getAdapter()).getItem(0).getView());

        // Three rows: one group header for the "default" key plus one row for each of its two
        // trophies.
        StandIn.await(() -> trophies.getAdapter().getItemCount() >= 3);
        // "12/40" is mymedalcount over medalcount.
        assertEquals("12/40", ((TextView) activity.findViewById(R.id.tv_medal_complete_progress)).getText().toString());
        // Row 0 is the group header, and its text for the key "default" is "本体".
        assertEquals("本体", text(trophies, 0, R.id.tv_saletime));
        assertEquals("海拉鲁的英雄", text(trophies, 1, R.id.tv_medal_title));
        assertEquals("初次的神庙", text(trophies, 2, R.id.tv_medal_title));

        activity.viewPager.setCurrentItem(1);
        RecyclerView ranking = list(activity.rankListFragment.getView());
        // the window gives the list under the filter bar room for the rows
        StandIn.await(() -> ranking.getChildCount() >= 1);
        // The reply carries no rank field, so "1" is this only row's place in the list.
        assertEquals("1", text(ranking, 0, R.id.tv_medalrank_rank));
        // The reply's psnId prefixed with "PSN ID：".
        assertEquals("PSN ID：Link_1986", text(ranking, 0, R.id.tv_medalrank_psnid));
        assertEquals("海拉鲁勇者", text(ranking, 0, R.id.tv_medalrank_username));
    }

    /**
     * Takes the recycler_view out of a fragment's root view.
     */
    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recycler_view);
    }

    /**
     * Lays the list out at 480x1600 so the rows exist, then reads the text of view id in the given
     * row.
     */
    private static String text(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
