/*
 * Saves a new nickname for a logged-in old-generation user with id 42, against a StandIn server
 * that accepts the nickname update. After the save button is pressed, the test waits for the
 * screen to finish. It then checks that the toast carries the answer's data string and that the
 * main screen was started next.
 */
package com.renleria.vgtime.activitys.users;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.login.UserBeanDateUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** A logged-in old-generation user saves a new nickname. */
@RunWith(RobolectricTestRunner.class)
public class UpdataNameActivityTest {
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn()
                .answer("/game-app/api/v1/user/updateNickName", "{\"status\":1,\"data\":\"修改成功\"}")
                .start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void savingTheNicknameReturnsToTheMainScreen() throws Exception {
        UserBeanDateUser user = new UserBeanDateUser();
        user.setId(42);
        // The user is set before the activity is built, so the screen starts with it in place.
        BaseApplication.getInstance().setUser(user);

        UpdataNameActivity activity = Robolectric.buildActivity(UpdataNameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_nicname)).setText("玩家乙");
        activity.findViewById(R.id.btn_updatanicnamesure).performClick();
        // Finishing marks that the answer was handled, so the toast and the started Intent are in
        // place to check.
        StandIn.await(activity::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Besides closing, the screen must have started MainActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
