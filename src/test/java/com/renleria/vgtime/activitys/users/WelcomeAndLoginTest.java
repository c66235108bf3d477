/*
 * Covers the start screen and the old generation's login and logout against a StandIn server. The
 * server is set up with answers for the start picture, picture CDN, version, login and AES account
 * paths. The welcome test waits for the CDN address and then for the move to the main screen. The
 * login tests go through the login helper, which fills in the form and presses login without
 * waiting. Each test chooses what to await: finishing for success, a toast for a refusal, and
 * nothing for the empty password. The logout and edit-screen tests build on a completed login.
 */
package com.renleria.vgtime.activitys.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConstants;
import testsupport.StandIn;

/** The start screen and the old generation's login and logout, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeAndLoginTest {
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn()
                .answer("/game-app/api/v1/app/startPic", "{\"status\":1,\"date\":{\"img\":\"https://127.0.0.1:8443/pic/start.png\"}}")
                .answer("/game-app/api/v1/app/picCdnUrl", "{\"status\":1,\"date\":{\"jsonList\":{\"webUrl\":\"https://127.0.0.1:8443/cdn/\"}}}")
                .answer("/game-app/api/v1/app/version", "{\"status\":1,\"date\":{\"comp\":0}}")
                .answer("/game-app/api/v1/user/login", "{\"status\":1,\"date\":{\"user\":{\"id\":42,\"nickName\":\"玩家甲\",\"isPush\":0}}}")
                .answer("/game-app/api/v2/login/accountAes", "{\"retcode\":200,\"data\":{\"userId\":42,\"name\":\"玩家甲\"}}")
                .start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void welcomeLoadsTheStartPictureAndOpensTheMainScreen() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Global.PIC_URL ending in /cdn/ shows that the CDN answer's webUrl was applied.
        StandIn.await(() -> Global.PIC_URL.endsWith("/cdn/"));
        // the version check runs 2.3 s after the start and then opens the main screen
        StandIn.await(() -> welcome.isFinishing());

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen must also leave userloginimg.txt in the app's files folder.
        assertTrue(new java.io.File(welcome.getFilesDir(), "userloginimg.txt").exists());
    }

    /**
     * Builds a fresh login screen, enters the account player and the given password, and presses
     * login. It returns right after the click and awaits nothing.
     */
    private LoginActivity login(String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_account)).setText("player");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        ((Button) activity.findViewById(R.id.btn_login)).performClick();
        return activity;
    }

    @Test
    public void loginStoresTheUser() throws Exception {
        LoginActivity activity = login("secret");
        StandIn.await(activity::isFinishing);

        // The user is read from the application, from what Utils stored, and below as the newer
        // screens' user, and each must have id 42.
        assertEquals(42, ((BaseApplication) activity.getApplication()).getLegacyUser().getId());
        assertEquals(42, Utils.readLegacyUser(activity).getId());
        // the newer screens' user too
        assertEquals(42, BaseApplication.getInstance().getUserInfo().getUser_id());
    }

    @Test
    public void loggingOutOnTheOldScreensEndsBothLogins() throws Exception {
        LoginActivity activity = login("secret");
        StandIn.await(activity::isFinishing);
        // The logout button is on UpdateActivity, and the sure button of the dialog it opens
        // confirms the logout.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        update.findViewById(R.id.btn_quitlogin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogsure).performClick();

        // Both user generations and the login flag must be cleared, including the v4 user that
        // Utils stored.
        assertNull(BaseApplication.getInstance().getLegacyUser());
        assertFalse(BaseApplication.getInstance().isLogin());
        assertNull(Utils.readUser_v4());
        // the server setting outlives the user
        assertEquals(StandIn.host(), BaseApplication.get(AppConstants.KEY_API_HOST, ""));
    }

    /** A user whose login stored no sex or area opens the edit screen, presses back and the screen closes. */
    @Test
    public void backOnTheEditScreenClosesItForAUserWithoutSexOrArea() throws Exception {
        LoginActivity activity = login("secret");
        StandIn.await(activity::isFinishing);
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // Back is pressed without any edit, and finishing is checked right after the click with no
        // wait.
        update.findViewById(R.id.iv_back).performClick();

        assertTrue(update.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        // Replaces the login answer from setUp with status 0 and an error message, which the toast
        // must show.
        standIn.answer("/game-app/api/v1/user/login", "{\"status\":0,\"error\":\"密码错误\"}");
        LoginActivity activity = login("wrong");
        StandIn.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A refused login must leave no legacy user in the application.
        assertNull(((BaseApplication) activity.getApplication()).getLegacyUser());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        login("");

        // Checked with no wait, so the refusal must happen within the click itself.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }
}
