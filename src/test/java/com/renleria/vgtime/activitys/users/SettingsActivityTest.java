package com.renleria.vgtime.activitys.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.login.UserBeanDateUser;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.StandIn;

/** A logged-in user turns pictures off and saves the settings on leaving. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn()
                .answer("/game-app/api/v1/user/update", "{\"status\":1,\"data\":\"修改成功\"}")
                .start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void leavingSavesTheChangedSwitchThroughTheServer() throws Exception {
        UserBeanDateUser user = new UserBeanDateUser();
        user.setId(42);
        user.setIsPush(1);
        user.setIsNopic(1);
        BaseApplication.getInstance().setUser(user);

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.iv_iswifi).performClick();
        activity.findViewById(R.id.iv_back).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialogsure).performClick();
        StandIn.await(activity::isFinishing);

        assertEquals(2, Utils.readProduct(activity).getIsNopic());
        assertFalse(Global.WIFI_SWITCH);
    }
}
