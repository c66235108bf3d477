/*
 * Cancels an account against StandIn. A named user is put on the singleton, and the activity shows
 * that name. Tapping the button opens a confirmation dialog, and tapping its positive action sends
 * the cancel request. The activity then finishes, shows the server's display_message as a toast
 * and clears the stored user.
 */
package com.renleria.vgtime.activitys.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** Cancelling the account, once confirmed, goes to the server and forgets the user. */
@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
        BaseApplication.getInstance().setUserBean(null);
    }

    @Test
    public void aConfirmedCancellationForgetsTheUser() throws Exception {
        // The response's display_message is what the toast must show, so the toast is not a fixed
        // text in the app.
        standIn = new StandIn()
                .answer("/game-app/api/v3/account/cancel", "{\"code\":200,\"display_message\":\"账号已注销\"}")
                .start();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        user.setUser_name("玩家甲");
        BaseApplication.getInstance().setUserBean(user);

        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        // The account label is built from the stored user's name when the screen is set up.
        assertEquals("当前账号：玩家甲", ((TextView) activity.findViewById(R.id.tv_logout_account)).getText().toString());
        // This tap only opens the dialog. Nothing is sent until the dialog's positive button is
        // tapped on the next line.
        activity.findViewById(R.id.btn_logout).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The request is asynchronous, so the test polls until the activity finishes.
        StandIn.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // A null getUserInfo means the stored user was cleared after the server accepted the
        // request.
        assertNull(BaseApplication.getInstance().getUserInfo());
    }
}
