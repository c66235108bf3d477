/*
 * Drives the feedback screen against a StandIn server that answers the feedback add path with
 * status 1 and a message. Each test logs in an old-generation user with id 42 through
 * BaseApplication.setUser, types text into the feedback field, presses the top-right action and
 * waits for the screen to finish. The toast must then show the data string from the canned answer.
 */
package com.renleria.vgtime.activitys.users;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.renleria.vgtime.R;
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

/** A logged-in old-generation user sends feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        // One answer serves both tests, and its data string is what each toast is compared with.
        standIn = new StandIn()
                .answer("/game-app/api/v1/feedback/add", "{\"status\":1,\"data\":\"反馈成功\"}")
                .start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void loggedInUserSendsFeedbackAndTheScreenCloses() throws Exception {
        UserBeanDateUser user = new UserBeanDateUser();
        user.setId(42);
        // The user is set before the activity is built, so it is already in place when the screen
        // starts.
        BaseApplication.getInstance().setUser(user);

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("很好用");
        activity.findViewById(R.id.tv_layoutright).performClick();
        // The request runs asynchronously. The activity finishing is the sign that the answer was
        // handled, so the toast can be read after this.
        StandIn.await(activity::isFinishing);

        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    /** A logged-in user sends feedback with a percent sign in it: it is sent like any other and the screen closes. */
    @Test
    public void feedbackWithAPercentSignIsSent() throws Exception {
        UserBeanDateUser user = new UserBeanDateUser();
        user.setId(42);
        BaseApplication.getInstance().setUser(user);

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("好用100%");
        activity.findViewById(R.id.tv_layoutright).performClick();
        StandIn.await(activity::isFinishing);

        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}
