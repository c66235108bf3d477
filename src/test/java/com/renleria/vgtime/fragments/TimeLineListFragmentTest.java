/*
 * Opens the timeline list as a SimpleBackActivity page against a StandIn server answering the v3
 * timeline path. It checks that first-page rows appear and that reaching the list's end appends
 * the next page. open builds the activity from a page value and a type argument. shows lays the
 * RecyclerView out tall before contains searches its views for a title, since item views exist
 * only after a layout. Each test starts its own server and tearDown stops it.
 */
package com.renleria.vgtime.fragments;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.activitys.message.MessageActivity;
import com.renleria.vgtime.bean.SimpleBackPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** The timeline (old-generation list) loads its pages from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TimeLineListFragmentTest {
    private static final String PATH = "/game-app/api/v3/timeline/list";
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void firstPageRowsAreShown() throws Exception {
        standIn = new StandIn().answer("/game-app/api/v3/timeline/list", "{\"code\":200,\"has_more\":false,\"data\":["
                + "{\"type\":1,\"article\":{\"object_id\":70,\"is_short\":false,\"title\":\"时间线首帖\",\"user_name\":\"甲\",\"user_id\":3,"
                + "\"reply_num\":0,\"like_num\":0,\"collect_num\":0,\"type\":1,\"verify_type\":0}},"
                + "{\"type\":1,\"article\":{\"object_id\":71,\"is_short\":false,\"title\":\"时间线次帖\",\"user_name\":\"乙\",\"user_id\":4,"
                + "\"reply_num\":0,\"like_num\":0,\"collect_num\":0,\"type\":1,\"verify_type\":0}}]}").start();
        SimpleBackActivity activity = open(1);

        StandIn.await(() -> shows(activity.findViewById(R.id.recycler_view), "时间线次帖"));
        assertTrue(shows(activity.findViewById(R.id.recycler_view), "时间线首帖"));
    }

    @Test
    public void theNextPageIsAppendedWhenTheListReachesItsEnd() throws Exception {
        // has_more true tells the list that a further page exists, so reaching its end must ask
        // for it.
        standIn = new StandIn().answer(PATH, "{\"code\":200,\"has_more\":true,\"data\":[" + row(80, "回复一") + ","
                + row(81, "回复二") + "," + row(82, "回复三") + "," + row(83, "回复四") + "]}").start();
        // a timeline reply notification opens the list this way (NotificationReceiver)
        SimpleBackActivity activity = open(MessageActivity.TYPE_TIMELINE_REPLY);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StandIn.await(() -> shows(list, "回复一"));
        // The answer is swapped after the first page is shown, so only the next request gets the
        // one-row page.
        standIn.answer(PATH, "{\"code\":200,\"has_more\":false,\"data\":[" + row(84, "次页回复") + "]}");

        // shows left the list 4000 pixels tall with every row in view; shrinking it to 300 makes
        // the rows overflow, so the scroll below reaches the end and can trigger the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        // An oversized distance just scrolls as far as the content allows, which lands on the last
        // row.
        list.scrollBy(0, 100000);
        StandIn.await(() -> shows(list, "次页回复"));

        // The first page's rows must still be shown, so the next page is appended rather than
        // swapped in.
        assertTrue(shows(list, "回复一"));
    }

    /**
     * Builds one timeline item's JSON with the given id and title; the title is inserted
     * unescaped, so it must hold no quote or backslash.
     */
    private static String row(int id, String title) {
        return "{\"type\":1,\"article\":{\"object_id\":" + id + ",\"is_short\":false,\"title\":\"" + title + "\",\"user_name\":\"甲\","
                + "\"user_id\":3,\"reply_num\":0,\"like_num\":0,\"collect_num\":0,\"type\":1,\"verify_type\":0}}";
    }

    /** Opens the timeline as a SimpleBackActivity page, with the list type in its arguments. */
    private static SimpleBackActivity open(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.TIMELINE_LIST.getValue())
                .putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        return Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();
    }

    private static boolean shows(RecyclerView list, String text) {
        // findViewById may find no recycler before the page's view is built, and answering false
        // lets the wait keep polling.
        if (list == null) {
            return false;
        }
        // EXACTLY specs of 480 by 4000 let the recycler lay out every row these tests use, so each
        // row becomes a child view that can be searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return contains(list, text);
    }

    private static boolean contains(View view, String text) {
        // contentEquals compares characters whatever CharSequence type getText returns, including
        // a styled one.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
