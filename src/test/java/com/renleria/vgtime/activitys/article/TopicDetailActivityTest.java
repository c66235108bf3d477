/*
 * Drives TopicDetailActivity under Robolectric and checks what it renders from the replies
 * registered on StandIn. Each test registers JSON bodies for the subscribe-state and topics paths.
 * It then starts the activity with TOPIC_ID 5 and waits until the entry title "第一篇" shows up in
 * the visible text of the whole decor view. Only after that wait does it read specific views by
 * id. tearDown stops the StandIn that each test assigns.
 */
package com.renleria.vgtime.activitys.article;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renleria.vgtime.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** A topic (subject) page: its header and its entries come from the server. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {
    /**
     * Assigned at the start of each test before the activity is built; tearDown calls stop on it
     * unconditionally, so every test here must set it.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Gives the decor view an exact 1080x1920 measure and layout pass, then joins the text of
     * every visible TextView in tree order, each followed by '|'. For example, two visible
     * TextViews "a" and "b" yield "a|b|". Adapter-backed lists add their row views during layout,
     * so without this pass a row title could never appear in the result.
     */
    private static String texts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    /**
     * Depth-first, parent before children. Only each view's own visibility is checked, so a
     * visible TextView inside a GONE parent is still collected. Buttons and EditTexts are TextView
     * subclasses and are collected too.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    @Test
    public void headerAndEntriesOfTheTopicAreShown() throws Exception {
        // One entry of type 1 with object_id 101, like_num 1 and reply_num 2; the header fields
        // come from the same topics reply.
        standIn = new StandIn()
                .answer("/game-app/api/v3/subject/subscribe_state", "{\"code\":200,\"data\":0}")
                .answer("/game-app/api/v3/subject/topics", "{\"code\":200,\"has_more\":false,\"data\":{\"object_id\":5,\"title\":\"专题标题\",\"cover\":\"\",\"remarker\":\"专题说明\",\"list\":[{\"type\":1,\"object\":{\"object_id\":101,\"title\":\"第一篇\",\"is_short\":false,\"user_name\":\"作者甲\",\"create_at\":1600000000,\"like_num\":1,\"reply_num\":2}}]}}")
                .start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("TOPIC_ID", 5);
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        View decor = activity.getWindow().getDecorView();
        // The header is asserted only after this wait, so its text has been set from the topics
        // reply by the time it is read.
        StandIn.await(() -> texts(decor).contains("第一篇"));

        assertEquals("专题标题", ((TextView) activity.findViewById(R.id.tv_topic_header_title)).getText().toString());
        assertEquals("专题说明", ((TextView) activity.findViewById(R.id.tv_topic_header_desc)).getText().toString());
    }

    /** The user opens a topic whose entry has no comment count and sees 0 comments on its row. */
    @Test
    public void anEntryWithoutACommentCountShowsNoComments() throws Exception {
        // Identical to the first test's reply except that reply_num is left out of the entry
        // object.
        standIn = new StandIn()
                .answer("/game-app/api/v3/subject/subscribe_state", "{\"code\":200,\"data\":0}")
                .answer("/game-app/api/v3/subject/topics", "{\"code\":200,\"has_more\":false,\"data\":{\"object_id\":5,\"title\":\"专题标题\",\"cover\":\"\",\"remarker\":\"专题说明\",\"list\":[{\"type\":1,\"object\":{\"object_id\":101,\"title\":\"第一篇\",\"is_short\":false,\"user_name\":\"作者甲\",\"create_at\":1600000000,\"like_num\":1}}]}}")
                .start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("TOPIC_ID", 5);
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        View decor = activity.getWindow().getDecorView();
        StandIn.await(() -> texts(decor).contains("第一篇"));

        // findViewById returns the first matching view in the tree, which here is the only row;
        // the missing reply_num must show as "0".
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_footer_common_comment)).getText().toString());
    }
}
