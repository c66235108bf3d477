/*
 * Checks the current password against StandIn. setUp stores a user with a bound mobile number.
 * confirm() registers the server's reply, builds the activity and checks that the label shows that
 * number. It then types the password and taps confirm. retcode 200 closes the screen with
 * RESULT_OK. Any other code shows the server's message and keeps the screen open.
 */
package com.renleria.vgtime.activitys.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** The current password is checked by the server against the bound mobile number. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPasswordActivityTest {
    /**
     * Created in setUp without being started, so confirm() can add the answer before start().
     */
    private StandIn standIn;
    /**
     * Set by confirm(), so a test can examine the activity after the request.
     */
    private ConfirmPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        user.setMobile("13800000000");
        BaseApplication.getInstance().setUserBean(user);
    }

    @After
    public void tearDown() {
        standIn.stop();
        BaseApplication.getInstance().setUserBean(null);
    }

    private void confirm(String answer, String password) throws Exception {
        // confirm() starts the server, so each test calls it exactly once.
        standIn.answer("/game-app/api/v2/login/accountAes", answer).start();
        activity = Robolectric.buildActivity(ConfirmPasswordActivity.class).setup().get();
        // The account label comes from the stored user's mobile number.
        assertEquals("当前账号：13800000000", ((TextView) activity.findViewById(R.id.tv_confirm_password_account)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText(password);
        activity.findViewById(R.id.btn_confirm_password).performClick();
    }

    @Test
    public void theRightPasswordClosesWithOk() throws Exception {
        // A retcode of 200 with an empty message is the success case.
        confirm("{\"retcode\":200,\"message\":\"\"}", "secret");
        // The check is asynchronous, so the test waits until the activity finishes.
        StandIn.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        // A retcode of 400 is a failure, and its message is shown as the toast.
        confirm("{\"retcode\":400,\"message\":\"密码错误\"}", "wrong");
        StandIn.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The screen stays open after a wrong password, so the user can try again.
        assertFalse(activity.isFinishing());
    }
}
