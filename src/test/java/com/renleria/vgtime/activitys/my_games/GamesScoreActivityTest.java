/*
 * Runs GamesScoreActivity under Robolectric for game 205 with an old-generation UserBeanDateUser
 * logged in. It waits for the two rows from scoreList, then replaces that answer with a refusal.
 * It submits a score and waits for the refusal's error toast, then checks that the list shows no
 * rows. tearDown stops StandIn and clears the user.
 */
package com.renleria.vgtime.activitys.my_games;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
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

/** A game's score list, with the panel where a logged-in old-generation user rates the game. */
@RunWith(RobolectricTestRunner.class)
public class GamesScoreActivityTest {
    /**
     * Assigned by the test; its scoreList answer is replaced partway through.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
        // The cast picks which setUser overload receives the null.
        BaseApplication.getInstance().setUser((UserBeanDateUser) null);
    }

    /** The user submits a score and the list's reload is refused: the list no longer shows the old rows. */
    @Test
    public void ratingTheGameEmptiesTheListEvenWhenTheReloadIsRefused() throws Exception {
        // These replies use a status/data shape; scoreList gives two rows with ids 71 and 72.
        standIn = new StandIn()
                .answer("/game-app/api/v1/game/scoreList", "{\"status\":1,\"totalPage\":1,\"data\":{\"scoreList\":["
                        + "{\"id\":71,\"userName\":\"白菜\",\"content\":\"很好玩\",\"score\":10,\"isZan\":1},"
                        + "{\"id\":72,\"userName\":\"狐狸\",\"content\":\"还不错\",\"score\":8,\"isZan\":1}]}}")
                .answer("/game-app/api/v1/game/grade", "{\"status\":1,\"data\":\"评分成功\"}")
                .start();
        UserBeanDateUser user = new UserBeanDateUser();
        user.setId(42);
        // Logs in the UserBeanDateUser with id 42 before the activity starts.
        BaseApplication.getInstance().setUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamesScoreActivity.class).putExtra("id", 205);
        GamesScoreActivity activity = Robolectric.buildActivity(GamesScoreActivity.class, intent).setup().get();
        PullToRefreshListView scores = activity.findViewById(R.id.lv_gamesscore);
        ListView list = scores.getRefreshableView();
        // Two rows, one per scoreList entry in the first reply.
        StandIn.await(() -> list.getCount() == 2);
        // Registered after the first load so that only the reload that follows the rating gets
        // status 0 with the error "系统繁忙".
        standIn.answer("/game-app/api/v1/game/scoreList", "{\"status\":0,\"error\":\"系统繁忙\"}");

        ((EditText) activity.findViewById(R.id.et_view_pl)).setText("值得一玩");
        // Submits the typed score comment; grade answers with success, and that triggers the
        // reload.
        activity.findViewById(R.id.btn_view_surepl).performClick();

        // The toast shows the refused reload's error text.
        StandIn.await(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // The ListView has no child rows once the refusal has been handled.
        assertEquals(0, list.getChildCount());
    }
}
