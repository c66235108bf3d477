/*
 * Checks the daily sign-in screen against a StandIn server that answers both the sign info and the
 * sign request, with a v4 user of id 7 set in BaseApplication. The info answer fills in the total
 * count 11. Pressing sign brings totalCount 12 and signCount 3, which the screen shows as 12 and
 * 3/7. The sign button then changes its text and is disabled.
 */
package com.renleria.vgtime.activitys.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandIn;

/** The daily sign-in screen signs the user in on the server stand-in and shows the new counts. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
        // Clears the user this test set in BaseApplication.
        BaseApplication.getInstance().setUserBean(null);
    }

    @Test
    public void signingInShowsTheNewTotalAndWeekCounts() throws Exception {
        standIn = new StandIn()
                .answer("/game-app/api/v3/sign/info", "{\"code\":200,\"data\":{\"total_sign_count\":11,"
                        + "\"week_sign_count\":2,\"history_in_today\":\"今天\"}}")
                .answer("/game-app/api/v2/user/sign", "{\"retcode\":200,\"data\":{\"totalCount\":12,\"signCount\":3}}")
                .start();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        TextView day = activity.findViewById(R.id.tv_day);
        // The info request runs when the screen starts. Waiting for 11 makes sure it was handled
        // before the press, so the later 12 can only come from the sign answer.
        StandIn.await(() -> "11".contentEquals(day.getText()));

        TextView sign = activity.findViewById(R.id.tv_sign);
        sign.performClick();
        StandIn.await(() -> "12".contentEquals(day.getText()));

        // signCount 3 from the sign answer is shown out of 7.
        assertEquals("3/7", ((TextView) activity.findViewById(R.id.tv_dialog_sign_week)).getText().toString());
        assertEquals("已签到", sign.getText().toString());
        assertFalse(sign.isEnabled());
    }
}
