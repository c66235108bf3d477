/*
 * Covers the settings screen's version check against StandIn. checkVersion registers the given
 * reply, builds the activity and taps the version row. With comp 0 only a "latest" toast appears.
 * With comp 1 a dialog titled with version_name appears.
 */
package com.renleria.vgtime.activitys.settings;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.renleria.vgtime.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** The settings screen's version check, answered by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Creates a new StandIn each time, so each test may call it only once.
     */
    private void checkVersion(String json) throws Exception {
        standIn = new StandIn().answer("/game-app/api/v2/app/checkVersion", json).start();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.rl_settings_appversion).performClick();
    }

    @Test
    public void currentVersionIsReportedAsLatest() throws Exception {
        // comp 0 is the reply for "no newer version".
        checkVersion("{\"retcode\":200,\"data\":{\"comp\":0}}");
        // The reply arrives asynchronously, so the test waits for any toast before checking its
        // text.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerVersionOffersTheUpdateDialog() throws Exception {
        checkVersion("{\"retcode\":200,\"data\":{\"comp\":1,\"version_name\":\"9.9.9\"}}");
        // The dialog must also hold tv_title, so the wait ends only once the update dialog's
        // layout is in place and not on any other dialog.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title joins fixed text with the reply's version_name.
        assertEquals("发现新版本 9.9.9", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }
}
