/*
 * Checks that the short post editor refuses an empty post. The editor is opened through UIHelper's
 * route from a bare host, with StandIn running but answering nothing. The test fills the content
 * with whitespace only and taps the title's right button. It then checks four things: the refusal
 * toast, no animation on the tag container, an editor still open, and no publish service started.
 */
package com.renleria.vgtime.activitys.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.util.UIHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** A short post with neither text nor a picture is refused before the tag panel. */
@RunWith(RobolectricTestRunner.class)
public class ShortEditorActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
        BaseApplication.getInstance().setUserBean(null);
    }

    @Test
    public void blankPostWithoutPicturesIsRefused() throws Exception {
        // No answers are registered, because the refusal is expected before any request.
        standIn = new StandIn().start();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        // the bridge's "发短文章" opens the editor through its route
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The intent recorded by the host is what builds the editor, so the route's extras reach
        // it.
        UIHelper.showPostShortActivity(host, null, false);
        ShortEditorActivity editor = Robolectric.buildActivity(ShortEditorActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Spaces and a newline count as blank, so the check is about visible text, not length.
        editor.et_content.setText("  \n ");

        editor.titleRight.performClick();

        assertEquals("发布内容为空！", ShadowToast.getTextOfLatestToast());
        // A null animation on the tag container shows the tag panel was never animated in.
        assertNull(editor.fl_tags_container.getAnimation());
        assertFalse(editor.isFinishing());
        // No publish service started means nothing was queued for upload.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
