/*
 * Runs GameTopicDetailActivity under Robolectric with topic id 5 against the filter_page reply on
 * StandIn. It waits until the list adapter holds both games, then checks the title and remarker
 * taken from the same reply. It lays the list out, clicks a row and checks that a
 * GameDetailActivity was started. tearDown stops StandIn.
 */
package com.renleria.vgtime.activitys.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** A game topic's first page brings its title, text and games; a game opens its page. */
@RunWith(RobolectricTestRunner.class)
public class GameTopicDetailActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void theTopicShowsItsGamesAndOneOpens() throws Exception {
        // One page with has_more false, holding a title, a remarker and two games with ids 3005
        // and 3006.
        standIn = new StandIn()
                .answer("/game-app/api/v3/topic/filter_page", "{\"code\":200,\"has_more\":false,\"data\":{\"title\":\"年度开放世界游戏\","
                        + "\"remarker\":\"今年最值得一玩的开放世界\",\"list\":[{\"id\":3005,\"title\":\"巫师3：狂猎\"},{\"id\":3006,\"title\":\"塞尔达传说\"}]}}")
                .start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameTopicDetailActivity.class)
                .putExtra(GameTopicDetailActivity.EXTRA_TOPIC_ID, 5);
        GameTopicDetailActivity activity = Robolectric.buildActivity(GameTopicDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter may still be null right after setup, so it is checked before its count.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertEquals("年度开放世界游戏", activity.tvTitle.getText().toString());
        assertEquals("今年最值得一玩的开放世界", ((TextView) activity.findViewById(R.id.tv_game_topic_remarker)).getText().toString());

        // UNSPECIFIED measure, then a 480x1600 layout, so the rows exist before getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Only the target class of the next started activity is checked, not which game id it was
        // given.
        list.getChildAt(1).performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
    }
}
