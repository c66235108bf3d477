/*
 * Runs GameScoreActivity under Robolectric with a logged-in user and a GameDetailBean passed in
 * under gameKey with typeKey 1. The first test types a comment, submits it, waits for the activity
 * to finish and reads the result. It checks the toast, result code 3005 and the returned game's
 * my_action. The second test taps delete, confirms the MaterialDialog and checks that the game
 * comes back with no action. tearDown stops StandIn and clears the user.
 */
package com.renleria.vgtime.activitys.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.games.GameActionBean;
import com.renleria.vgtime.bean.games.GameDetailBean;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** Rating a game sends the review to the server stand-in and reports the accepted review back; deleting it asks the server to delete it. */
@RunWith(RobolectricTestRunner.class)
public class GameScoreActivityTest {
    /**
     * Assigned by each test; tearDown stops it unconditionally.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
        BaseApplication.getInstance().setUserBean(null);
    }

    @Test
    public void acceptedReviewIsReportedAndReturnedToTheCaller() throws Exception {
        // The review reply uses the code/display_message shape; its display_message is the toast
        // the test expects.
        standIn = new StandIn().answer("/game-app/api/v3/game/review",
                "{\"code\":200,\"display_message\":\"评价成功\"}").start();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        // The user has id 7 and a mobile number and is logged in before the activity starts.
        user.setMobile("13800138000");
        BaseApplication.getInstance().setUserBean(user);
        GameDetailBean game = new GameDetailBean();
        game.setId(42);
        game.setTitle("塞尔达传说");
        // The game, with id 42 and a title, is passed as a Serializable extra; typeKey 1 is the
        // type that the returned action must carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameScoreActivity.class)
                .putExtra(GameScoreActivity.gameKey, game).putExtra(GameScoreActivity.typeKey, 1);
        GameScoreActivity activity = Robolectric.buildActivity(GameScoreActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_gamescore_comment)).setText("很想玩");
        // tv_title_mail is the submit control; the comment must already be in the field when it is
        // tapped.
        activity.findViewById(R.id.tv_title_mail).performClick();

        // Waits until the activity has finished itself, after which its result code and result
        // intent can be read.
        StandIn.await(activity::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3005, shadowOf(activity).getResultCode());
        // The activity hands back a GameDetailBean whose my_action holds the typed content "很想玩"
        // and type 1, matching the typeKey extra.
        GameDetailBean returned = (GameDetailBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra(GameScoreActivity.gameKey);
        assertEquals("很想玩", returned.getMy_action().getContent());
        assertTrue(returned.getMy_action().getType() == 1);
    }

    @Test
    public void deletingTheScoreAsksTheServerToDeleteIt() throws Exception {
        // This answer is on a v2 path and uses the retcode/message shape instead of
        // code/display_message.
        standIn = new StandIn().answer("/game-app/api/v2/game/deleteScore",
                "{\"retcode\":200,\"message\":\"删除成功\"}").start();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        GameDetailBean game = new GameDetailBean();
        game.setId(42);
        // An empty GameActionBean gives the game an existing action, which the returned game must
        // no longer carry.
        game.setMy_action(new GameActionBean());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameScoreActivity.class)
                .putExtra(GameScoreActivity.gameKey, game).putExtra(GameScoreActivity.typeKey, 1);
        GameScoreActivity activity = Robolectric.buildActivity(GameScoreActivity.class, intent).setup().get();
        // The delete tap opens a confirmation dialog; the request is sent only after its positive
        // button is clicked.
        activity.findViewById(R.id.tv_title_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // Waits for any toast; the next line checks that it is the delete message.
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The returned game's my_action must be null after the delete.
        assertEquals(null, ((GameDetailBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra(GameScoreActivity.gameKey)).getMy_action());
    }
}
