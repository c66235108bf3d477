package com.renleria.vgtime.activitys.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;
import android.widget.EditText;

import com.renleria.vgtime.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** Registering with a code: the server stand-in's refusal is shown to the user. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void refusedRegistrationShowsTheServersMessage() throws Exception {
        standIn = new StandIn().answer("/game-app/api/v2/login/account",
                "{\"retcode\":1003,\"message\":\"验证码错误\"}").start();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText("1234");
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("secret123");
        ((CheckBox) activity.findViewById(R.id.tv_checkbox)).setChecked(true);
        activity.findViewById(R.id.btn_register).performClick();

        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
