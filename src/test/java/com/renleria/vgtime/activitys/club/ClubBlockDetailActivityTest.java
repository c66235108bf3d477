/*
 * Drives ClubBlockDetailActivity under Robolectric against StandIn answers for the board info and
 * its post list. open() registers both replies, starts the board with block id 5 and waits for the
 * title. A test that needs the posts then waits a second time, for the RecyclerView adapter to
 * hold a row. The follow test adds a further answer and a logged-in user on top of that. tearDown
 * stops StandIn and clears the user so that the login does not carry into later tests.
 */
package com.renleria.vgtime.activitys.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.ArticleDetailActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** A club board opens with its header and its posts, is followed and opens a post, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClubBlockDetailActivityTest {
    /**
     * Assigned by open(), and extended with more answers by individual tests after it has started.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
        // Resets the application-wide user that the follow test sets; the other tests run with no
        // user.
        BaseApplication.getInstance().setUserBean(null);
    }

    /** Starts the board as UIHelper.showBlockDetailActivity does, answered with one post. */
    private ClubBlockDetailActivity open() throws Exception {
        // The board reply has follower_count 12 and is_followed false. The list holds one long
        // post with object_id 70 and the title "首帖".
        standIn = new StandIn()
                .answer("/game-app/api/v3/object/info", "{\"code\":200,\"data\":{\"object_id\":5,\"title\":\"主机讨论区\","
                        + "\"follower_count\":12,\"topic_count\":3,\"description\":\"聊主机\",\"is_followed\":false}}")
                .answer("/game-app/api/v3/question/list", "{\"code\":200,\"has_more\":false,\"data\":["
                        + "{\"type\":1,\"article\":{\"object_id\":70,\"is_short\":false,\"title\":\"首帖\",\"user_name\":\"甲\",\"user_id\":3,"
                        + "\"reply_num\":0,\"like_num\":0,\"collect_num\":0,\"type\":1,\"verify_type\":0}}]}")
                .start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubBlockDetailActivity.class)
                .putExtra(ClubBlockDetailActivity.EXTRA_BLOCK_ID, 5)
                .putExtra(ClubBlockDetailActivity.EXTRA_ENTER_TYPE, 0);
        ClubBlockDetailActivity activity = Robolectric.buildActivity(ClubBlockDetailActivity.class, intent).setup().get();
        // The title proves that the info reply was applied, but the post list may still be
        // loading, which is why tests that need posts wait again.
        StandIn.await(() -> "主机讨论区".contentEquals(activity.tv_block_title.getText()));
        return activity;
    }

    @Test
    public void boardShowsItsTitleAndListsItsPosts() throws Exception {
        ClubBlockDetailActivity activity = open();
        // Checks for null first so the wait does not throw while the list view is not yet in the
        // activity.
        StandIn.await(() -> activity.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount() >= 1);
        assertEquals("首帖", titleOf(activity.findViewById(R.id.recycler_view)));
        // "12关注" is follower_count 12 followed by the label, taken from the info reply.
        assertEquals("12关注", ((TextView) activity.findViewById(R.id.tv_block_follow_count)).getText().toString());
    }

    @Test
    public void followingTheBoardPostsAndUpdatesTheButtonAndCount() throws Exception {
        ClubBlockDetailActivity activity = open();
        // Registered before the click so that the follow request made by performClick finds an
        // answer.
        standIn.answer("/game-app/api/v3/state/mark", "{\"code\":200,\"display_message\":\"关注成功\"}");
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        // User id 7 is logged in before the click; open() ran without a user.
        BaseApplication.getInstance().setUserBean(user);

        activity.btn_block_follow_state.performClick();
        // The toast text is the display_message from the mark reply, so seeing it means the follow
        // response was handled.
        StandIn.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("已关注", activity.btn_block_follow_state.getText().toString());
        assertTrue(activity.btn_block_follow_state.isSelected());
        // The mark reply carries no count, so 13 is the starting 12 plus one for the new follow.
        assertEquals("13关注", activity.tv_block_follow_count.getText().toString());
    }

    @Test
    public void aPostsRowOpensThePostById() throws Exception {
        ClubBlockDetailActivity activity = open();
        StandIn.await(() -> activity.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount() >= 1);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // measure(0, 0) passes UNSPECIFIED specs for both sizes; the layout at 480x1600 then
        // creates the row views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        // Child 0 is the row of the only post, the same row titleOf reads the title from.
        list.getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), started.getComponent().getClassName());
        // 70 is the post's object_id; the default 0 would mean the extra was never put.
        assertEquals(70, started.getIntExtra(ArticleDetailActivity.EXTRA_POST_ID, 0));
    }

    /**
     * Lays the list out, then reads the long-title text of the first row, or returns null when
     * there is no row or the row has no such view.
     */
    private static String titleOf(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        TextView title = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.tv_common_long_title);
        return title == null ? null : title.getText().toString();
    }
}
