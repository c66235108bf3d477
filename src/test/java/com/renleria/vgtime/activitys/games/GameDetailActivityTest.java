package com.renleria.vgtime.activitys.games;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.renleria.vgtime.R;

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
        standIn = new StandIn().answer("/game-app/api/v3/game/topic_list",
                "{\"code\":200,\"data\":{\"id\":42,\"title\":\"塞尔达传说\",\"other_title\":\"Zelda\"}}").start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra(GameDetailActivity.EXTRA_GAME_ID_KEY, 42);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_gamedetail_title);

        StandIn.await(() -> "塞尔达传说".contentEquals(title.getText()));
        assertEquals("Zelda", ((TextView) activity.findViewById(R.id.tv_gamedetail_othertitle)).getText().toString());
    }
}
