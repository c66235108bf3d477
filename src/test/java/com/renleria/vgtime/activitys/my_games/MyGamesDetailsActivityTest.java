/*
 * Drives the game detail page under Robolectric, with StandIn answering the detail and grade
 * requests. A user is put on the application singleton, and the activity is built from an intent
 * carrying a reference id. The test waits for the release date built from year and month, then
 * taps the confirm button. It waits for the server's grade message as a toast and checks that the
 * score list opens for the game id taken from the detail response.
 */
package com.renleria.vgtime.activitys.my_games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.login.UserBeanDateUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** A game's old-generation detail page, where a logged-in user rates the game. */
@RunWith(RobolectricTestRunner.class)
public class MyGamesDetailsActivityTest {
    /**
     * Created inside the test with its answers, so tearDown must only run after the test has
     * assigned it.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        // The application singleton outlives the test, so the user is reset here and later tests
        // start logged out.
        standIn.stop();
        BaseApplication.getInstance().setUser((UserBeanDateUser) null);
    }

    /** The user rates a game released in a month with no day given: the grade is sent and the score list opens. */
    @Test
    public void ratingAGameWithoutAReleaseDaySendsTheGrade() throws Exception {
        // The detail has an empty sellDay and sellQuarter but sellMonth 5, which is the case under
        // test. Its id 205 differs from the intent's 3005, so the final check shows the id comes
        // from the response.
        standIn = new StandIn()
                .answer("/game-app/api/v1/common/detail", "{\"status\":1,\"date\":{\"id\":205,\"name\":\"星海远航\","
                        + "\"sellYear\":\"2015\",\"sellQuarter\":\"\",\"sellMonth\":\"5\",\"sellDay\":\"\",\"isCollect\":1,"
                        + "\"atlasList\":[],\"evaluating\":[],\"scoreList\":[]}}")
                .answer("/game-app/api/v1/game/grade", "{\"status\":1,\"data\":\"评分成功\"}")
                .start();
        UserBeanDateUser user = new UserBeanDateUser();
        user.setId(42);
        BaseApplication.getInstance().setUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGamesDetailsActivity.class)
                .putExtra("YinyongId", 3005);
        MyGamesDetailsActivity activity = Robolectric.buildActivity(MyGamesDetailsActivity.class, intent).setup().get();
        TextView releaseDate = activity.findViewById(R.id.tv_showrelease_date);
        // Year 2015 and month 5 with no day must read "2015-05", with the month padded. Waiting
        // here also ensures the detail is applied before the button is tapped.
        StandIn.await(() -> "2015-05".contentEquals(releaseDate.getText()));

        activity.findViewById(R.id.btn_surepl).performClick();

        StandIn.await(() -> "评分成功".equals(ShadowToast.getTextOfLatestToast()));
        // Robolectric records the started intent instead of launching it. Its "id" extra must be
        // the response's 205, not the 3005 passed in.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamesScoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(205, next.getIntExtra("id", 0));
    }
}
