package com.renleria.vgtime.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.bean.SimpleBackPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.DraftListFragment;

/** A page opened by its value shows its fragment under its title. */
@RunWith(RobolectricTestRunner.class)
public class SimpleBackActivityTest {

    @Test
    public void draftPageShowsItsFragmentAndTitle() {
        // the drafts are the logged-in user's own
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.DRAFT_LIST.getValue());
        SimpleBackActivity activity = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_simple_content);
        assertTrue(String.valueOf(shown), shown instanceof DraftListFragment);
        assertEquals("草稿箱", activity.tvTitle.getText().toString());
    }
}
