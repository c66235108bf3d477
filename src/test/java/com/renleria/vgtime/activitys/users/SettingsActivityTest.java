/*
 * Exercises the settings screen with a logged-in old-generation user against a StandIn server that
 * accepts user updates. One test flips the picture switch, leaves through the back button and
 * confirms the save dialog, then checks the stored user and the global Wi-Fi flag. The other
 * answers the version request with an update whose URL points at a file on the server. It confirms
 * the update dialog and checks the install Intent that the download produces.
 */
package com.renleria.vgtime.activitys.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.FileProvider;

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

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import testsupport.StandIn;

/** A logged-in user turns pictures off and saves the settings on leaving; an update is downloaded. */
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
        // isNopic starts at 1. After one press of the switch and the save, the stored user must
        // hold 2.
        user.setIsNopic(1);
        BaseApplication.getInstance().setUser(user);

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.iv_iswifi).performClick();
        // Leaving with a changed setting asks for confirmation, and pressing the sure button is
        // expected to send the update and close the screen.
        activity.findViewById(R.id.iv_back).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialogsure).performClick();
        StandIn.await(activity::isFinishing);

        assertEquals(2, Utils.readLegacyUser(activity).getIsNopic());
        // The same press also clears Global.WIFI_SWITCH, a static flag read outside this screen.
        assertFalse(Global.WIFI_SWITCH);
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // the provider keeps the folders of the run's first app, which a later test's app doesn't share
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The file is written into the server's data folder after start. The version answer's URL
        // names it by host and file name.
        Files.write(new File(standIn.data, "zs.apk").toPath(), new byte[] {'P', 'K'});
        // This answer is added after setUp has started the server and carries a download URL built
        // from StandIn.host().
        standIn.answer("/game-app/api/v1/app/version", "{\"status\":1,\"date\":{\"comp\":1,\"content\":\"新版本\","
                + "\"url\":\"https://" + StandIn.host() + "/zs.apk\",\"version_name\":\"2.0\"}}");

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.rout_updateversion).performClick();
        // Waits until the latest dialog is the update dialog, recognised by its title view.
        StandIn.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogtitle) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("版本更新", ((TextView) update.findViewById(R.id.tv_dialogtitle)).getText().toString());
        update.findViewById(R.id.btn_dialogsure).performClick();
        // peekNextStartedActivity polls without consuming the Intent, and getNextStartedActivity
        // then takes it.
        StandIn.await(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);

        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The download must be handed on as a view of an APK through the app's FileProvider
        // authority, with a path ending in the file name.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.renleria.vgtime.provider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/zs.apk"));
    }
}
