/*
 * Sets the profile area. The user has no area at first, and the screen shows the unset label.
 * Tapping the area row starts CitysActivity for a result. A returned "cityName" is sent to the
 * keyValue endpoint. Once the server's message appears as a toast, both the label and the stored
 * user hold the city.
 */
package com.renleria.vgtime.activitys.users;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** A city picked for the area is sent to the server and, once accepted, stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class BasicInformationActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
        BaseApplication.getInstance().setUserBean(null);
    }

    @Test
    public void aPickedCityBecomesTheArea() throws Exception {
        // The success message here is the same text the test later waits for as a toast.
        standIn = new StandIn()
                .answer("/game-app/api/v2/user/keyValue", "{\"retcode\":200,\"message\":\"修改成功\"}")
                .start();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        user.setUser_name("玩家甲");
        BaseApplication.getInstance().setUserBean(user);
        BasicInformationActivity activity = Robolectric.buildActivity(BasicInformationActivity.class).setup().get();
        TextView area = activity.findViewById(R.id.tv_basic_area);
        // With no area on the user, the label shows the unset text.
        assertEquals("未设置", area.getText().toString());

        activity.findViewById(R.id.rl_basic_area).performClick();
        // Robolectric records the city picker's intent instead of running it, so its result is
        // supplied by hand below.
        ShadowActivity.IntentForResult cities = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CitysActivity.class.getName(), cities.intent.getComponent().getClassName());
        // RESULT_OK with a "cityName" extra is the shape of answer the screen reads.
        shadowOf(activity).receiveResult(cities.intent, Activity.RESULT_OK, new Intent().putExtra("cityName", "上海"));
        // The update goes to the server asynchronously, and the toast marks its completion.
        StandIn.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("上海", area.getText().toString());
        // The singleton's user is changed as well, not only the label.
        assertEquals("上海", BaseApplication.getInstance().getUserInfo().getArea());
    }
}
