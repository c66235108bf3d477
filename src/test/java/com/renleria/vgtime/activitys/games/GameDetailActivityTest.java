/*
 * Opens GameDetailActivity under Robolectric with game id 42 and checks what it renders from the
 * topic_list reply on StandIn. One test waits for the title and then reads the alternate title.
 * The other waits until the platform tag layout holds one child per platform, taps the tags and
 * reads the earliest-sale date. tearDown stops the StandIn that each test assigns.
 */
package com.renleria.vgtime.activitys.games;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** A game's page, opened by id, shows the game the server stand-in describes. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void gamePageShowsTheGamesTitle() throws Exception {
        // Only id, title and other_title are given; the test reads just the two titles.
        standIn = new StandIn().answer("/game-app/api/v3/game/topic_list",
                "{\"code\":200,\"data\":{\"id\":42,\"title\":\"塞尔达传说\",\"other_title\":\"Zelda\"}}").start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra(GameDetailActivity.EXTRA_GAME_ID_KEY, 42);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // Looked up once before the wait; the lambda polls this same view until its text matches.
        TextView title = activity.findViewById(R.id.tv_gamedetail_title);

        StandIn.await(() -> "塞尔达传说".contentEquals(title.getText()));
        assertEquals("Zelda", ((TextView) activity.findViewById(R.id.tv_gamedetail_othertitle)).getText().toString());
    }

    /** Tapping platform A, then B, then B again shows A's earliest sale date, A being the one left selected. */
    @Test
    public void deselectingAPlatformShowsTheDateOfTheOneLeftSelected() throws Exception {
        // is_platform_converted is true and platform_list has two entries: A dated 2017-03-03 and
        // B dated 2018-06-01.
        standIn = new StandIn().answer("/game-app/api/v3/game/topic_list",
                "{\"code\":200,\"data\":{\"id\":42,\"title\":\"星海远航\",\"is_platform_converted\":true,"
                        + "\"platform_list\":[{\"title\":\"主机甲\",\"earliest_publish_date\":\"2017-03-03\"},"
                        + "{\"title\":\"主机乙\",\"earliest_publish_date\":\"2018-06-01\"}]}}").start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra(GameDetailActivity.EXTRA_GAME_ID_KEY, 42);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        TagFlowLayout platforms = activity.findViewById(R.id.tfl_gamedetail_platforms);
        // Two children means one tag per platform_list entry has been added.
        StandIn.await(() -> platforms.getChildCount() == 2);

        // Taps A, then B, then B again: A is selected, B is selected and then deselected, so A
        // alone is left.
        platforms.getChildAt(0).performClick();
        platforms.getChildAt(1).performClick();
        platforms.getChildAt(1).performClick();

        // It expects A's 2017-03-03 and not B's 2018-06-01, so the date follows the platform left
        // selected and not the last tag tapped.
        assertEquals("2017-03-03", ((TextView) activity.findViewById(R.id.tv_gamedetail_earliest_sale)).getText().toString());
    }
}
