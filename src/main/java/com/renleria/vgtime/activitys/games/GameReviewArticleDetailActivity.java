/*
 * Loads one review by id, renders it as an HTML page in a web view and keeps the title bar and
 * bottom bar in step with it. initData reads the id, initView sets up the web view and calls
 * loadReview, and a successful answer is parsed into reviewDetail, which bindTitle, bindBottom and
 * buildHtml then draw from. reviewDetail is the state every later step shares: clicks other than
 * back and the guide are ignored until it is set, the collect and like handlers change its counts
 * and flags, and onRestart overwrites them from the server. A full-screen video from the page
 * replaces the page and both bars with a holder view, and hideFullscreen reverses that.
 */
package com.renleria.vgtime.activitys.games;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.article.ArticleTemplates;
import com.renleria.vgtime.bean.comment.CommentListItemBean;
import com.renleria.vgtime.bean.games.GameReviewArticleDetailBean;
import com.renleria.vgtime.bean.games.GameReviewArticleDetailStatusBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.EmptyLayout;
import com.renleria.vgtime.widget.MyWebView;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import api.exception.ApiException;
import api.http.HttpApi;
import app.config.AppConstants;

/**
 * One user's review of a game (a game mark): the reviewer in the title bar, the review itself
 * (status, score, platforms, language, play time, spoiler flag, text) and its hot comments drawn
 * into the web view from the ArticleTemplates pieces, and the bottom bar to collect, like,
 * comment and share it. The review is asked for by EXTRA_REVIEW_ID.
 */
public class GameReviewArticleDetailActivity extends BaseSwipeBackActivity {

    /**
     * Intent extra: the review's object id, an int.
     */
    public static String EXTRA_REVIEW_ID = "EXTRA_REVIEW_ID";

    /**
     * These views are never assigned in this class, yet initView dereferences several of them, so
     * they must be set before initView runs.
     */
    public DrawerLayout dl_main;
    public MyWebView myWebView;
    public LinearLayout ll_bottom;
    public FrameLayout fl_common;
    public FrameLayout fl_fullscreen;
    public RelativeLayout rl_title_user_box;
    public CircleImageView civ_title_avatar;
    public TextView tv_title_username;
    public RelativeLayout rl_bottom_collect;
    public ImageView iv_bottom_collect;
    public TextView tv_bottom_collect;
    public RelativeLayout rl_bottom_assist;
    public ImageView iv_bottom_assist;
    public TextView tv_bottom_assist;
    public RelativeLayout rl_bottom_comment;
    public TextView tv_bottom_comment;
    public ImageView iv_bottom_share;
    public AVLoadingIndicatorView pb_loading;
    public ProgressBar pb_loading_progress;
    public EmptyLayout error_layout;
    public RelativeLayout title_layout;
    public View v_article_strategy_guide;

    /**
     * Holds 0 when the intent carries no EXTRA_REVIEW_ID, and that 0 is sent to the server
     * unchecked.
     */
    public int reviewId;
    /**
     * The loaded review; null until the first answer arrives.
     */
    public GameReviewArticleDetailBean reviewDetail;
    /**
     * The page's full-screen video view while one is shown.
     */
    public View fullscreenView;
    /**
     * Kept so a back press can tell the web view that its full-screen view was closed; it is
     * cleared once used.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_review_article_detail;
    }

    @Override
    public void initData() {
        // getIntExtra falls back to 0 when the extra is missing.
        reviewId = getIntent().getIntExtra(EXTRA_REVIEW_ID, 0);
    }

    /**
     * The lint warning is suppressed because the page built by buildHtml runs here with JavaScript
     * and DOM storage turned on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // The review page has no side panel, so the drawer stays shut.
        dl_main.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The reviewer box stays hidden until bindTitle has a reviewer to show.
        rl_title_user_box.setVisibility(View.INVISIBLE);

        WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pb_loading_progress.setProgress(newProgress);
                // The bar shows while loading and hides at 100, so a progress of 40 shows a bar at
                // 40 and a progress of 100 removes it.
                pb_loading_progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A video going full screen covers the page, the title bar and the bottom bar.
                fullscreenView = view;
                customViewCallback = callback;
                // The video view goes into the separate full-screen holder, and the normal content
                // frame is hidden behind it.
                fl_fullscreen.addView(view);
                fl_fullscreen.setVisibility(View.VISIBLE);
                fl_common.setVisibility(View.GONE);
                title_layout.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
            }

            @Override
            public void onHideCustomView() {
                // When the web view ends full screen itself, only the layouts are restored and the
                // stored callback is not called.
                hideFullscreen();
            }
        });

        // A tap on the error layout retries the same request, whether it failed with no data or
        // with a network error.
        error_layout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadReview();
            }
        });
        loadReview();
    }

    /**
     * Returns at once when nothing is full screen, so onHideCustomView and onBackPressed can both
     * call it without undoing a layout twice.
     */
    public void hideFullscreen() {
        if (fullscreenView == null) {
            return;
        }
        fl_fullscreen.removeView(fullscreenView);
        fullscreenView = null;
        fl_fullscreen.setVisibility(View.GONE);
        fl_common.setVisibility(View.VISIBLE);
        title_layout.setVisibility(View.VISIBLE);
        ll_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While a video is full screen, back leaves full screen and calls the callback so the
        // page's player also leaves full screen; only a later back press closes the screen.
        if (fullscreenView != null) {
            hideFullscreen();
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hides any earlier error and shows the spinner, then requests the review by reviewId through
     * HttpApi.getObjectFollowState; the answer goes to handleReviewResult and a failure goes to
     * handleReviewError.
     */
    public void loadReview() {
        error_layout.setVisibility(View.GONE);
        pb_loading.setVisibility(View.VISIBLE);
        HttpApi.getObjectFollowState(this, reviewId, this::handleReviewResult, this::handleReviewError);
    }

    public final void handleReviewResult(ServerBaseBean bean) {
        pb_loading.setVisibility(View.GONE);
        if (bean.getCode() == 200) {
            // The generic data is written back to JSON text and parsed again, so reviewDetail is a
            // typed GameReviewArticleDetailBean whatever form getData returned.
            reviewDetail = JSON.parseObject(JSON.toJSONString(bean.getData()), GameReviewArticleDetailBean.class);
            fl_common.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            bindTitle();
            bindBottom();
            myWebView.loadDataWithBaseURL("file:///android_asset/", buildHtml(reviewDetail), "text/html", "utf-8", null);
        } else {
            // A non-200 answer shows the no-data state with the server's message, while a request
            // failure in handleReviewError shows the network-error state.
            error_layout.setType(EmptyLayout.NODATA);
            error_layout.setVisibility(View.VISIBLE);
            Utils.toastShow(bean.getDisplay_message());
        }
    }

    private void handleReviewError(ApiException e) {
        pb_loading.setVisibility(View.GONE);
        error_layout.setType(EmptyLayout.NETWORK_ERROR);
        error_layout.setVisibility(View.VISIBLE);
        Utils.toastShow(e.getErrorMessage());
    }

    /**
     * Counts and flags change elsewhere (a comment posted, a like from the comment screen), so
     * they are asked for again whenever the screen comes back to the front.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Skipped when the first load never succeeded, because handleStatusResult writes into
        // reviewDetail.
        if (reviewDetail != null) {
            // A failure here only shows a toast and leaves the shown counts as they were.
            HttpApi.getObjectLikeState(this, reviewId, this::handleStatusResult, e -> Utils.toastShow(e.getErrorMessage()));
        }
    }

    public final void handleStatusResult(ServerBaseBean bean) {
        if (bean.getCode() == 200) {
            // Only the six status values are overwritten and only the bottom bar is redrawn. The
            // HTML is not rebuilt, so a relation drawn into the page's user box keeps its first
            // value.
            GameReviewArticleDetailStatusBean status = JSON.parseObject(JSON.toJSONString(bean.getData()), GameReviewArticleDetailStatusBean.class);
            reviewDetail.setLike_num(status.getLike_num());
            reviewDetail.setCollect_num(status.getCollect_num());
            reviewDetail.setReply_num(status.getReply_num());
            reviewDetail.setIs_liked(status.getIs_liked());
            reviewDetail.setIs_collected(status.getIs_collected());
            reviewDetail.setUser_relation(status.getUser_relation());
            bindBottom();
        }
    }

    public void bindTitle() {
        rl_title_user_box.setVisibility(View.VISIBLE);
        tv_title_username.setText(reviewDetail.getUser_name());
        // The avatar is loaded at 30dp, and a level circle is then drawn around it from the user's
        // level.
        ImageLoaderManager.loadImage(mActivity, reviewDetail.getUser_avatar(), civ_title_avatar, Utils.dip2px(30), ImageLoaderManager.BITMAP_TYPE_USERHEAD);
        Utils.showAvatarLevelCircle(civ_title_avatar, reviewDetail.getUser_level());
    }

    /**
     * A count of 0 (or none) shows the action's name instead of the number.
     */
    public void bindBottom() {
        iv_bottom_collect.setSelected(reviewDetail.getIs_collected());
        tv_bottom_collect.setText(countText(reviewDetail.getCollect_num(), "收藏"));
        iv_bottom_assist.setSelected(reviewDetail.getIs_liked());
        tv_bottom_assist.setText(countText(reviewDetail.getLike_num(), "点赞"));
        tv_bottom_comment.setText(countText(reviewDetail.getReply_num(), "评论"));
    }

    private static String countText(Integer count, String name) {
        // Null, 0 and negative counts all show the name, so -1 shows 收藏 and 12 shows "12".
        return count == null || count <= 0 ? name : String.valueOf(count);
    }

    /**
     * The page: the reviewer's box, the review part of the article template (a want-to-play mark
     * has no score line), the spoiler flag, the text as a short article, then the hot comments.
     */
    public String buildHtml(GameReviewArticleDetailBean detail) {
        // Sections are appended in page order: the user box, then the article (spoiler flag,
        // review, text), then the hot comments.
        StringBuilder content = new StringBuilder();

        String upBox = "";
        // The follow box appears only when no one is logged in or the viewer is not the reviewer.
        // For example, viewer 5 reading reviewer 5's review gets no box.
        if (getUserInfo() == null || getUserInfo().getUser_id() != detail.getUser_id()) {
            upBox = ArticleTemplates.User_Box_UP_BOX.replace("vgapp_relation_type", String.valueOf(detail.getUser_relation()));
        }
        // String.replace swaps every occurrence of a token. The avatar URL goes in unencoded and
        // the name HTML-encoded, and because the name goes in last, a name that contains one of
        // these tokens stays as typed.
        content.append(ArticleTemplates.User_Box
                .replace("vgapp_user_id", String.valueOf(detail.getUser_id()))
                .replace("vgapp_publish_date", StringUtils.longToDate(detail.getCreate_at()))
                .replace("vgapp_up_box", upBox)
                .replace("vgapp_user_avatar", TextUtils.isEmpty(detail.getUser_avatar()) ? "" : detail.getUser_avatar())
                .replace("vgapp_user_name", TextUtils.isEmpty(detail.getUser_name()) ? "" : TextUtils.htmlEncode(detail.getUser_name())));

        String review;
        // Type 1 uses the want-to-play template with no details, and any other type fills the
        // played template below.
        if (detail.getType() == 1) {
            review = ArticleTemplates.Article_Review_WantPlay;
        } else {
            // A missing score counts as 0, which gives five empty stars and no score text.
            int score = detail.getUser_score() == null ? 0 : detail.getUser_score();
            String platforms = "";
            if (detail.getPlatforms() != null && detail.getPlatforms().size() > 0) {
                StringBuilder names = new StringBuilder();
                // Platform titles are joined with "•", so A and B give "A•B", and the joined
                // string is HTML-encoded once. With no platforms the line is left out.
                for (int i = 0; i < detail.getPlatforms().size(); i++) {
                    if (i > 0) {
                        names.append("•");
                    }
                    names.append(detail.getPlatforms().get(i).getTitle());
                }
                platforms = ArticleTemplates.Article_Review_Played_Platforms.replace("vgapp_long_review_platforms_display", TextUtils.htmlEncode(names.toString()));
            }
            String language = TextUtils.isEmpty(detail.getDisplay_language_string()) ? "" : ArticleTemplates.Article_Review_Played_Language.replace("vgapp_long_review_language_display", TextUtils.htmlEncode(detail.getDisplay_language_string()));
            // A missing or non-positive play time leaves the line out. A time of 35 gives
            // 游戏时长：35小时.
            String duration = detail.getUser_duration() == null || detail.getUser_duration() <= 0 ? "" : ArticleTemplates.Article_Review_Played_Duration.replace("vgapp_long_review_duration_display", "游戏时长：" + detail.getUser_duration() + "小时");
            String type = TextUtils.isEmpty(detail.getDisplay_type_string()) ? "" : ArticleTemplates.Article_Review_Played_Type.replace("vgapp_long_review_type_display", TextUtils.htmlEncode(detail.getDisplay_type_string()));
            // Score 7 fills the stars as full, full, full, half, empty and shows 7分. Score 0 shows
            // five empty stars and no score text.
            review = ArticleTemplates.Article_Review_Played
                    .replace("vgapp_long_review_star_one", starType(score, 1))
                    .replace("vgapp_long_review_star_two", starType(score, 2))
                    .replace("vgapp_long_review_star_three", starType(score, 3))
                    .replace("vgapp_long_review_star_four", starType(score, 4))
                    .replace("vgapp_long_review_star_five", starType(score, 5))
                    .replace("vgapp_long_review_score", score > 0 ? score + "分" : "")
                    .replace("vgapp_long_review_played_duration", duration)
                    .replace("vgapp_long_review_played_language", language)
                    .replace("vgapp_long_review_played_platforms", platforms)
                    .replace("vgapp_long_review_played_type", type);
        }

        // The text is HTML-encoded before its line breaks become <br>, so the <br> tags are the
        // only markup it contains; "a" newline "b" becomes a<br>b.
        String text = TextUtils.isEmpty(detail.getUser_comment()) ? "" : TextUtils.htmlEncode(detail.getUser_comment()).replaceAll("[\\n\\r]", "<br>");
        // Only the content slot of the short-article template is filled; the title, user box,
        // editor, question and picture slots are emptied, and the picture count is 0.
        String shortHtml = ArticleTemplates.Article_Short
                .replace("vgapp_short_title", "")
                .replace("vgapp_short_user_box", "")
                .replace("vgapp_short_author_editor", "")
                .replace("vgapp_pic_count", "0")
                .replace("vgapp_pic_list", "")
                .replace("vgapp_short_ques", "")
                .replace("vgapp_short_content", text);

        // The short article goes in after the other sections, so a review text that happens to
        // hold a template token is left as it is.
        String article = ArticleTemplates.Article
                .replace("vgapp_article_extension", "")
                .replace("vgapp_article_contain_spoiler", detail.getContains_spoiler() ? ArticleTemplates.Article_Contain_Spoiler : "")
                .replace("vgapp_article_long", "")
                .replace("vgapp_article_tip", "")
                .replace("vgapp_game", "")
                .replace("vgapp_block", "")
                .replace("vgapp_alist", "")
                .replace("vgapp_advertise", "")
                .replace("vgapp_article_review", review)
                .replace("vgapp_article_short", shortHtml);
        content.append(article);

        String hotList = "";
        // With no hot comments the list is empty, but the section is still appended with the
        // review's id and type.
        if (detail.getHot_comments() != null && detail.getHot_comments().size() > 0) {
            StringBuilder items = new StringBuilder();
            for (CommentListItemBean comment : detail.getHot_comments()) {
                items.append(buildHotComment(comment));
            }
            // String.replace accepts any CharSequence, so the StringBuilder goes in without
            // calling toString.
            hotList = ArticleTemplates.Article_HOT_COMMENTS_LIST.replace("vgapp_comment_list", items);
        }
        content.append(ArticleTemplates.Article_HOT_COMMENTS
                .replace("vgapp_hot_comment_postid", String.valueOf(detail.getObject_id()))
                .replace("vgapp_hot_comment_detailtype", String.valueOf(detail.getType()))
                .replace("vgapp_comment_hot_list", hotList));

        // The font sizes are fixed at 22 for titles, 16 for content and 12 for editor text, and
        // the style goes in the page head.
        String fontStyle = ArticleTemplates.Article_FONT_STYLE.replace("vgapp_title_font_size", "22").replace("vgapp_content_font_size", "16").replace("vgapp_editor_font_size", "12");
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + fontStyle + "</head><body>" + content + "</body></html>";
    }

    /**
     * Star i of five on the 0 to 10 score: full at 2i points, half at 2i - 1, else empty.
     */
    private static String starType(int score, int star) {
        if (score >= star * 2) {
            return "full";
        } else if (score == star * 2 - 1) {
            return "half";
        }
        return "empty";
    }

    /**
     * Builds one comment: the reply count appears only above 0, the liked and disliked flags
     * become the "active" class, and the counts go through countText. The name and content are
     * HTML-encoded, the avatar URL is not, and the date is shown as a relative time.
     */
    private String buildHotComment(CommentListItemBean comment) {
        String action = ArticleTemplates.Article_HOT_COMMENTS_Action
                .replace("vgapp_hot_comment_item_reply", comment.getReply_num() == null || comment.getReply_num() <= 0 ? "" : ArticleTemplates.Article_HOT_COMMENTS_ITEM_REPLY_COUNT.replace("vgapp_hot_comment_reply_count", String.valueOf(comment.getReply_num())))
                .replace("vgapp_hot_comment_item_unsupport_flag", comment.getIs_disliked() ? "active" : "")
                .replace("vgapp_hot_comment_item_unsupport_num", countText(comment.getDislike_num(), "反对"))
                .replace("vgapp_hot_comment_item_praise_flag", comment.getIs_liked() ? "active" : "")
                .replace("vgapp_hot_comment_item_praise_num", countText(comment.getLike_num(), "点赞"));
        String name = TextUtils.isEmpty(comment.getUser_name()) ? "" : TextUtils.htmlEncode(comment.getUser_name());
        return ArticleTemplates.Article_HOT_COMMENTS_ITEM
                .replace("vgapp_hot_comment_item_user_vote", "")
                .replace("vgapp_hot_comment_item_user_verify", "")
                .replace("vgapp_hot_comment_item_firm_verify_icon", "")
                .replace("vgapp_hot_comment_item_img_list", "")
                .replace("vgapp_hot_comment_item_action", action)
                .replace("vgapp_hot_comment_item_postid", String.valueOf(comment.getObject_id()))
                .replace("vgapp_hot_comment_item_posttype", String.valueOf(comment.getType()))
                .replace("vgapp_hot_comment_item_userid", String.valueOf(comment.getUser_id()))
                .replace("vgapp_hot_comment_item_publish_date", StringUtils.friendly_time(comment.getCreate_at()))
                .replace("vgapp_hot_comment_item_user_avatar", TextUtils.isEmpty(comment.getUser_avatar()) ? "" : comment.getUser_avatar())
                .replace("vgapp_hot_comment_item_user_name", name)
                .replace("vgapp_hot_comment_item_content", TextUtils.isEmpty(comment.getContent()) ? "" : TextUtils.htmlEncode(comment.getContent()));
    }

    @Override
    public void onClick(View v) {
        // One handler serves every clickable view; back and the guide work at any time, and the
        // rest wait for a loaded review.
        switch (v.getId()) {
            case R.id.tv_title_back:
                finish();
                break;
            case R.id.v_article_strategy_guide:
                // The guide is a one-time hint laid over the page; a tap puts it away.
                v_article_strategy_guide.setVisibility(View.GONE);
                break;
            default:
                // The other buttons act on the loaded review.
                if (reviewDetail != null) {
                    onReviewClick(v);
                }
                break;
        }
    }

    /**
     * Collect and like need a login and open the login screen otherwise; the other actions need
     * none.
     */
    private void onReviewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_user_box:
                UIHelper.showOtherPersonalActivity(mActivity, reviewDetail.getUser_id(), reviewDetail.getUser_name());
                break;
            case R.id.rl_bottom_collect:
                if (BaseApplication.getInstance().isLogin()) {
                    // Asks for the opposite of the current flag, but the count and flag change
                    // only in handleCollectResult after a 200 answer.
                    HttpApi.setReactionState(this, !reviewDetail.getIs_collected(), reviewDetail.getObject_id(), reviewDetail.getType(), this::handleCollectResult);
                } else {
                    UIHelper.showLoginActivity(mActivity);
                }
                break;
            case R.id.rl_bottom_assist:
                if (BaseApplication.getInstance().isLogin()) {
                    // Requests the negation of is_liked; handleLikeResult applies the change only
                    // when the answer is 200.
                    HttpApi.setCommentVote(this, false, !reviewDetail.getIs_liked(), reviewDetail.getObject_id(), reviewDetail.getType(), this::handleLikeResult);
                } else {
                    UIHelper.showLoginActivity(mActivity);
                }
                break;
            case R.id.rl_bottom_comment:
                // With no replies yet there is no list to show, so the comment editor opens.
                if (reviewDetail.getReply_num() != null && reviewDetail.getReply_num() > 0) {
                    UIHelper.showCommentViewPagerActivity(mActivity, reviewDetail.getObject_id(), reviewDetail.getType(), 3,
                            reviewDetail.getObject_id(), reviewDetail.getType(), true);
                } else {
                    UIHelper.showPostCommentArticleActivity(mActivity, String.valueOf(reviewDetail.getObject_id()), String.valueOf(reviewDetail.getType()), true);
                }
                break;
            // Unlike the comment button, the editor box opens the comment editor whatever the
            // reply count.
            case R.id.rl_tabbar_editor_container:
                UIHelper.showPostCommentArticleActivity(mActivity, String.valueOf(reviewDetail.getObject_id()), String.valueOf(reviewDetail.getType()), true);
                break;
            // The share icon in the bottom bar and the more button in the title bar both share the
            // review.
            case R.id.iv_bottom_share:
            case R.id.tv_title_more:
                share();
                break;
        }
    }

    /**
     * Shares the review's page; the share dialog can also draw it as a card (share type 10).
     */
    public void share() {
        // Without a game object the title has an empty game name and the default share image is
        // used. User A reviewing game B gives A的《B》点评.
        String gameTitle = reviewDetail.getGame_object() == null ? "" : reviewDetail.getGame_object().getTitle();
        String cover = reviewDetail.getGame_object() == null ? AppConstants.DEFAULT_SHARE_IMAGE_URL : reviewDetail.getGame_object().getCover_vgtime();
        String title = reviewDetail.getUser_name() + "的《" + gameTitle + "》点评";
        DialogUtils.share(this, title, reviewDetail.getUser_comment(), reviewDetail.getShare_url(), cover, reviewDetail.getObject_id(), 10, reviewDetail);
    }

    /**
     * On code 200 the count moves from the state before the toggle, then the flag flips. The
     * server's message is shown either way.
     */
    public final void handleCollectResult(ServerBaseBean result) {
        if (result.getCode() == 200) {
            int count = reviewDetail.getCollect_num() == null ? 0 : reviewDetail.getCollect_num();
            // A collected review with 5 goes to 4 and is then marked not collected; an uncollected
            // review with a null count goes to 1.
            reviewDetail.setCollect_num(reviewDetail.getIs_collected() ? count - 1 : count + 1);
            reviewDetail.setIs_collected(!reviewDetail.getIs_collected());
            bindBottom();
        }
        Utils.toastShow(result.getDisplay_message());
    }

    /**
     * Works like handleCollectResult for likes: a liked review with 3 likes drops to 2 and is
     * marked not liked, and the server's message is always shown.
     */
    public final void handleLikeResult(ServerBaseBean result) {
        if (result.getCode() == 200) {
            int count = reviewDetail.getLike_num() == null ? 0 : reviewDetail.getLike_num();
            reviewDetail.setLike_num(reviewDetail.getIs_liked() ? count - 1 : count + 1);
            reviewDetail.setIs_liked(!reviewDetail.getIs_liked());
            bindBottom();
        }
        Utils.toastShow(result.getDisplay_message());
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base class tears down the activity.
        myWebView.destroy();
        super.onDestroy();
    }
}
