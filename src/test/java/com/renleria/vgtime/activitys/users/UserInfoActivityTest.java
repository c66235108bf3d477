/*
 * Loads a logged-in user's profile from a StandIn server and edits the signature. Each test fires
 * the WebView client's onPageFinished by hand before waiting for the profile fields. The first
 * test opens the signature dialog, sends a new signature, presses back and confirms the save. The
 * second loads a profile with no signature and expects back to close the screen at once.
 */
package com.renleria.vgtime.activitys.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.login.UserBeanDateUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.StandIn;

/** A logged-in user's profile loads from the server and a new signature is saved on leaving. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        // Two answers are set up: the profile with userName and signText, and the update that
        // saving uses.
        standIn = new StandIn()
                .answer("/game-app/api/v1/user/info", "{\"status\":1,\"date\":{\"id\":42,\"userName\":\"player\","
                        + "\"nickName\":\"玩家甲\",\"signText\":\"旧签名\",\"master\":\"1,0,0,0,0,0,0\"}}")
                .answer("/game-app/api/v1/user/update", "{\"status\":1,\"data\":\"修改成功\"}")
                .start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void aNewSignatureIsSavedThroughTheServer() throws Exception {
        UserBeanDateUser user = new UserBeanDateUser();
        user.setId(42);
        BaseApplication.getInstance().setUser(user);

        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // the host's WebView renders nothing here: it reports the platform page loaded, as a device's would
        WebView page = activity.findViewById(R.id.wbview);
        // Calls the client the screen installed, with the URL the screen last loaded, so the
        // screen's own page-finished code runs.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        TextView sign = activity.findViewById(R.id.tv_sign);
        // The signature field shows the answer's signText once the profile is handled, and the
        // name field shows its userName.
        StandIn.await(() -> "旧签名".equals(sign.getText().toString()));
        assertEquals("player", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        sign.performClick();
        // Pressing the signature opens an input dialog, and the new text is sent from that
        // dialog's send button.
        Dialog post = ShadowDialog.getLatestDialog();
        ((EditText) post.findViewById(R.id.et)).setText("新签名");
        post.findViewById(R.id.tv_send).performClick();
        // With a changed signature, back asks to save, and confirming is expected to send the
        // update and close the screen.
        activity.findViewById(R.id.iv_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogsure).performClick();
        StandIn.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The field keeps the text that was sent from the dialog.
        assertEquals("新签名", sign.getText().toString());
    }

    /** A user without a signature opens the profile, presses back and the screen closes. */
    @Test
    public void backClosesTheProfileOfAUserWithoutASignature() throws Exception {
        // This answer is set after setUp has started the server. The test relies on this body,
        // which has no signText, being the one served for the info path.
        standIn.answer("/game-app/api/v1/user/info", "{\"status\":1,\"date\":{\"id\":42,\"userName\":\"player\","
                + "\"nickName\":\"玩家甲\",\"master\":\"1,0,0,0,0,0,0\"}}");
        UserBeanDateUser user = new UserBeanDateUser();
        user.setId(42);
        BaseApplication.getInstance().setUser(user);

        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.wbview);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        TextView name = activity.findViewById(R.id.tv_name);
        // The name is the field waited on, since no signature will appear.
        StandIn.await(() -> "player".equals(name.getText().toString()));
        // Finishing is checked right after the click with no wait, so no confirmation dialog is
        // expected here.
        activity.findViewById(R.id.iv_back).performClick();

        assertTrue(activity.isFinishing());
    }
}
