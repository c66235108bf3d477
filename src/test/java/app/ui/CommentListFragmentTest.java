/*
 * Serves a one-comment feed and a vote answer, sets user 7, and opens the comment list in
 * SimpleBackActivity for post 201 of type 1. The test waits for the row, checks its text and like
 * count, clicks like, waits for the vote's toast, and expects the count to have risen by one.
 * tearDown stops the server and clears the user, so a later test does not start logged in.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** An article's comments load from the stand-in, and liking one reaches it and counts the like. */
@RunWith(RobolectricTestRunner.class)
public class CommentListFragmentTest {
    private StandIn standIn;
    private SimpleBackActivity activity;

    @Before
    public void setUp() throws Exception {
        // The feed path fills the list with one comment that has 2 likes and is not yet liked; the
        // vote path answers the like click.
        standIn = new StandIn()
                .answer("/game-app/api/v3/comment/feed", "{\"code\":200,\"has_more\":false,\"data\":{\"comment_list\":["
                        + "{\"object_id\":11,\"type\":1,\"user_name\":\"白菜\",\"content\":\"这期会免很良心\",\"like_num\":2,\"is_liked\":false}]}}")
                .answer("/game-app/api/v3/comment/vote", "{\"code\":200,\"display_message\":\"点赞成功\"}")
                .start();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        // Set before the activity is built, so the screen already has user 7 when the like is
        // clicked.
        BaseApplication.getInstance().setUserBean(user);
        Bundle args = new Bundle();
        args.putInt(CommentListFragment.postIdKey, 201);
        args.putInt(CommentListFragment.postTypeKey, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.COMMENT_LIST.getValue())
                .putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        activity = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        standIn.stop();
        BaseApplication.getInstance().setUserBean(null);
    }

    /**
     * Measures and lays the list out again on every call, so the returned view belongs to the
     * first row as last bound, for instance after the like count changed.
     */
    private TextView firstRow(int id) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(0).findViewById(id);
    }

    @Test
    public void aCommentIsShownAndALikeIsCounted() throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() >= 1);
        assertEquals("这期会免很良心", firstRow(R.id.tv_comment_content).getText().toString());
        // Shows the like_num of the served comment.
        assertEquals("2", firstRow(R.id.tv_comment_like).getText().toString());

        firstRow(R.id.tv_comment_like).performClick();
        // The toast text is the vote answer's display_message, so seeing it marks that the vote
        // answer has been handled.
        StandIn.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));

        // The count goes from 2 to 3 only after the vote succeeded, one more than the server's
        // like_num.
        assertEquals("3", firstRow(R.id.tv_comment_like).getText().toString());
    }
}
