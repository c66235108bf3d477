/*
 * Builds PrivacyUpdateActivity without a server, checks the address its WebView was told to load,
 * and checks that the confirm button finishes the activity.
 */
package com.renleria.vgtime.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.renleria.vgtime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The updated privacy policy page is shown and 我知道了 closes it. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyUpdateActivityTest {

    @Test
    public void thePolicyShowsUntilAcknowledged() {
        PrivacyUpdateActivity activity = Robolectric.buildActivity(PrivacyUpdateActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.wv_privacy_update);
        assertEquals("https://www.renleria.com/privacy", shadowOf(page).getLastLoadedUrl());

        activity.findViewById(R.id.btn_privacy_update_confirm).performClick();
        // isFinishing becomes true as soon as finish is called in the click handler; the activity
        // is not destroyed until its lifecycle is moved on.
        assertTrue(activity.isFinishing());
    }
}
