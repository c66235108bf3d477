/*
 * Covers the code-based registration screen against a StandIn server. The first test gets a
 * refusal and expects the server's message as a toast, with the screen left open. The second walks
 * the whole path: the picture code dialog is answered and the SMS code request succeeds, which
 * disables the send button. Registration then logs in user 301, starts the profile settings screen
 * with the id and the account, and stores the account in the app's content provider. A later
 * provider save must replace that row. tearDown stops the server and clears the user left in
 * BaseApplication.
 */
package com.renleria.vgtime.activitys.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.util.Encrypt;
import com.renleria.vgtime.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import provider.ProviderContract;
import testsupport.StandIn;

/** Registering with a code: the server stand-in's refusal is shown to the user, its acceptance logs the new user in and keeps the account in the app's provider. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
        // Clears the logged-in user so a later test does not start with the one registered here.
        BaseApplication.getInstance().setUserBean(null);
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

        // Waits for any toast, then checks its text. The activity must still be running so the
        // user can correct the input.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The picture code opens the SMS code request; the code it brings registers the user, who goes on to the profile settings. */
    @Test
    public void codeSentByTheServerRegistersTheUser() throws Exception {
        // The server is built here but started only after the captcha picture has been placed
        // under its data folder.
        standIn = new StandIn()
                .answer("/game-app/api/v2/login/code", "{\"retcode\":200,\"message\":\"验证码已发送\"}")
                .answer("/game-app/api/v2/login/account", "{\"retcode\":200,\"message\":\"注册成功\","
                        + "\"data\":{\"userId\":301,\"name\":\"新玩家301\",\"avatarUrl\":\"2016,05,avatar1.png\"}}")
                .answer("/game-app/api/v3/sign/switch", "{\"code\":200}");
        // The picture is served from the data folder at the path of the picture-code request. The
        // copy throws if stubs/server/data/pic/point1.png cannot be found from the working
        // directory.
        File captcha = new File(standIn.data, "game-app/api/v2/user/qrCode");
        captcha.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/data/pic/point1.png").toPath(), captcha.toPath());
        standIn.start();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText("13800138000");
        ((CheckBox) activity.findViewById(R.id.tv_checkbox)).setChecked(true);

        // Asking for the SMS code first opens a dialog for the picture code. The wait checks both
        // that a dialog exists and that it is the one holding the picture code field.
        activity.findViewById(R.id.tv_send_verification_code).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_image_code) != null);
        Dialog captchaDialog = ShadowDialog.getLatestDialog();
        ((EditText) captchaDialog.findViewById(R.id.et_image_code)).setText("x7k2");
        StandIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Once the code is sent, the dialog is no longer showing and the send button stays
        // disabled.
        assertFalse(captchaDialog.isShowing());
        assertFalse(activity.findViewById(R.id.tv_send_verification_code).isEnabled());

        ((EditText) activity.findViewById(R.id.et_verification_code)).setText("482913");
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("secret123");
        activity.findViewById(R.id.btn_register).performClick();
        StandIn.await(activity::isFinishing);

        // The account answer's userId 301 becomes the logged-in user's id.
        assertEquals(301, BaseApplication.getInstance().getUserInfo().getUser_id());
        // getNextStartedActivity reads the Intent the activity started. It must carry the new id
        // and the typed phone number.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(301, next.getIntExtra("EXTRA_USER_ID", 0));
        assertEquals("13800138000", next.getStringExtra("EXTRA_ACCOUNT"));
        // The provider row holds the phone number, the password as Encrypt.encryptAES gives it,
        // and the name from the answer.
        assertStoredAccount("13800138000", Encrypt.encryptAES("secret123"), "新玩家301");

        // A second save, with an empty account and password and a third-party nickname, must still
        // leave exactly one row. The new save replaces the registered account.
        Utils.SaveDataToProvider("", "", "qq-uuid-7", "第三方玩家", 2, "2016,05,avatar2.png");
        assertStoredAccount("", Encrypt.encryptAES(""), "第三方玩家");
    }

    /** The account provider holds exactly one row, this account's. */
    private static void assertStoredAccount(String username, String password, String nickname) {
        // Queries every row and column. Try-with-resources closes the cursor even when an
        // assertion fails.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(ProviderContract.UserProviderContract.CONTENT_URI, null, null, null, null)) {
            // Requiring exactly one row makes any save that appends a row instead of replacing it
            // fail here.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(username, cursor.getString(cursor.getColumnIndexOrThrow("username")));
            assertEquals(password, cursor.getString(cursor.getColumnIndexOrThrow("password")));
            assertEquals(nickname, cursor.getString(cursor.getColumnIndexOrThrow("nickname")));
        }
    }
}
