/*
 * Opens each link through UIHelper.getHref from a bare Activity and returns the next intent it
 * started, so the tests see where the link leads and with which extras.
 */
package com.renleria.vgtime.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.renleria.vgtime.activitys.WebViewActivity;
import com.renleria.vgtime.activitys.article.TopicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** UIHelper.getHref: links of the site open their own screens, other links the web view. */
@RunWith(RobolectricTestRunner.class)
public class UIHelperGetHrefTest {

    /**
     * A fresh activity per call keeps the started queue to this link's intent.
     */
    private Intent follow(String url) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.getHref(activity, url, true);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void subjectLinkOpensTheTopicScreen() {
        Intent started = follow("https://www.renleria.com/subject/list.jhtml?sid=5");

        assertEquals(TopicDetailActivity.class.getName(), started.getComponent().getClassName());
        // The sid query value 5 arrives as the int extra TOPIC_ID; default -1 fails if it is
        // missing.
        assertEquals(5, started.getIntExtra("TOPIC_ID", -1));
    }

    @Test
    public void unknownLinkFallsToTheWebView() {
        Intent started = follow("https://example.org/some/page.html");

        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.org/some/page.html", started.getStringExtra(WebViewActivity.URL_KEY));
    }
}
