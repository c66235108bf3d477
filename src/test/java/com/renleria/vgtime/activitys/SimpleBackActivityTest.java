package com.renleria.vgtime.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.message.MessageActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.games.GameVendorBean;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import app.ui.VendorGameListFragment;
import testsupport.StandIn;

/** Each page opened by its value shows its fragment, under the page's title unless the fragment sets its own. */
@RunWith(RobolectricTestRunner.class)
public class SimpleBackActivityTest {

    @Test
    public void everyPageShowsItsFragmentAndTitle() throws Exception {
        // several pages are the logged-in user's own (drafts, payments, timeline)
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        StandIn standIn = new StandIn(new File("stubs/server/data")).start();
        try {
            for (SimpleBackPage page : SimpleBackPage.values()) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                        .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue())
                        .putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, argumentsOf(page));
                ActivityController<SimpleBackActivity> controller = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup();
                SimpleBackActivity activity = controller.get();

                Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_simple_content);
                assertEquals(page.name(), page.getClz(), shown.getClass());
                if (page == SimpleBackPage.DRAFT_LIST) {
                    // a page's own fragment may retitle it (the message lists do); the drafts keep the page's
                    assertEquals("草稿箱", activity.tvTitle.getText().toString());
                }
                // destroyed, so the chat page's refresh timer doesn't post into later tests
                controller.pause().stop().destroy();
            }
        } finally {
            standIn.stop();
        }
    }

    /** The arguments the callers hand the two pages that need some (the push receiver, a game's page). */
    private static Bundle argumentsOf(SimpleBackPage page) {
        Bundle args = new Bundle();
        if (page == SimpleBackPage.TIMELINE_LIST) {
            args.putInt("type", MessageActivity.TYPE_TIMELINE_REPLY);
        } else if (page == SimpleBackPage.VENDOR_GAMES) {
            GameVendorBean vendor = new GameVendorBean();
            vendor.setObject_id(3);
            vendor.setTitle("卡普空");
            args.putSerializable(VendorGameListFragment.VENDOR_KEY, vendor);
        }
        return args;
    }
}
