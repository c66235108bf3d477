package com.renleria.vgtime.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renleria.vgtime.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rc.PermissionGroup;

import testsupport.StandIn;

/** An article opens from its id: the body reaches the page, the comment count leads to the comments, a like reaches the server, a picture card is shared. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {
    private StandIn standIn;
    private ArticleDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn()
                .answer("/game-app/api/v2/post/detail", "{\"retcode\":200,\"data\":{\"postDetail\":{\"postId\":201,\"detailType\":1,"
                        + "\"title\":\"索尼公布PS4新一期会免游戏阵容\",\"content\":\"<p>本期会免</p>\",\"contentPage\":1,"
                        + "\"user\":{\"userId\":9,\"name\":\"编辑部\",\"avatarUrl\":\"\",\"relation\":1}}}}")
                .answer("/game-app/api/v2/post/status", "{\"retcode\":200,\"data\":{\"postStatus\":{\"commentNum\":32,\"likeNum\":5}}}")
                .start();
        // User id 7 becomes the application's logged-in user for every test here; tearDown sets it
        // back to null.
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra(ArticleDetailActivity.EXTRA_POST_ID, 201);
        activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // the host's WebView renders nothing here: it reports the article page loaded, as a device's would
        shadowOf(activity.myWebView).getWebViewClient().onPageFinished(activity.myWebView, shadowOf(activity.myWebView).getLastLoadedUrl());
        StandIn.await(() -> activity.articleDetail != null);
    }

    @After
    public void tearDown() {
        // ButterKnife's click guard opens again through a posted message, which a test's end would drop
        shadowOf(Looper.getMainLooper()).idle();
        standIn.stop();
        BaseApplication.getInstance().setUserBean(null);
    }

    @Test
    public void theArticleIsShownAndItsCommentCountOpensTheComments() throws Exception {
        assertEquals("索尼公布PS4新一期会免游戏阵容", activity.articleDetail.getTitle());
        assertEquals(View.VISIBLE, activity.myWebView.getVisibility());
        // The count comes from the separate status request (commentNum 32 shown as "32条评论"), so it
        // is awaited even though the detail has already arrived.
        StandIn.await(() -> "32条评论".equals(((TextView) activity.findViewById(R.id.tv_detail_comment_num)).getText().toString()));

        activity.findViewById(R.id.tv_detail_comment_num).performClick();
        // The comment list is a SimpleBackActivity page, and the post id travels in its args
        // bundle, so both the page value and the bundle's 201 are checked.
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleBackPage.COMMENT_LIST.getValue(), comments.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        assertEquals(201, comments.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getInt("EXTRA_POST_ID"));
    }

    /** A reader opens an article whose post has no author: the page renders and the loading spinner goes. */
    @Test
    public void anArticleWithoutAnAuthorIsShown() throws Exception {
        // The new answer replaces setUp's answer for the detail path, so this second activity
        // receives a post with no user object.
        standIn.answer("/game-app/api/v2/post/detail", "{\"retcode\":200,\"data\":{\"postDetail\":{\"postId\":202,\"detailType\":1,"
                + "\"title\":\"本周新游发售表\",\"content\":\"<p>发售表</p>\",\"contentPage\":1}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra(ArticleDetailActivity.EXTRA_POST_ID, 202);
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // This repeats setUp's manual page-finished report, because this activity's WebView
        // renders nothing either.
        shadowOf(article.myWebView).getWebViewClient().onPageFinished(article.myWebView, shadowOf(article.myWebView).getLastLoadedUrl());
        StandIn.await(() -> article.articleDetail != null);

        assertEquals("本周新游发售表", article.articleDetail.getTitle());
        assertEquals(View.VISIBLE, article.myWebView.getVisibility());
        // The hidden spinner shows that loading completed even though there was no author to
        // display.
        assertEquals(View.GONE, article.pb_loading.getVisibility());
    }

    @Test
    public void aLikeReachesTheServerAndMarksTheArticle() throws Exception {
        // The toast shows the like answer's message, which is how the test knows the response has
        // been handled.
        standIn.answer("/game-app/api/v2/post/like", "{\"retcode\":200,\"message\":\"点赞成功\"}");
        activity.findViewById(R.id.iv_title_like).performClick();
        StandIn.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(activity.articleDetail.getIsLiked());
    }

    @Test
    public void sharingAPictureMakesTheCardFromTheArticle() throws Exception {
        // Storage permissions are granted beforehand, so the share path runs with storage access
        // already in place.
        shadowOf(activity.getApplication()).grantPermissions(PermissionGroup.Storage.PERMISSIONS);
        activity.findViewById(R.id.iv_title_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.rl_share_img).performClick();
        // The preview dialog appears asynchronously; until it does, the latest dialog is still the
        // share dialog, which has no preview view, so findViewById returns null.
        StandIn.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_share_image_preview) != null);
    }
}
