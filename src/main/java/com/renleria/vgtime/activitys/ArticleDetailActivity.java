/*
 * Shows one post in a WebView by loading a bundled HTML template first and, once it has finished,
 * fetching the post detail and pushing it into the page. The detail is turned into HTML by filling
 * template placeholders, then sent through javascript: calls. Replies from GameApi and CommentApi
 * all arrive on one Handler, keyed by message code, which updates the shared articleDetail and
 * articleStatus, the title-bar icons and the page. The page calls back through the
 * JavascriptInterface methods, most of which move to the UI thread. Multi-page posts get a page
 * index strip, and remote images and some video iframes become placeholders that are filled later.
 */
package com.renleria.vgtime.activitys;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVAnalytics;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.post.ShortEditorActivity;
import com.renleria.vgtime.adapter.IndexAdapter;
import app.ui.CommentListFragment;
import com.renleria.vgtime.api.CommentApi;
import com.renleria.vgtime.api.GameApi;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.article.ArticleDetailAdvantageBean;
import com.renleria.vgtime.bean.article.ArticleDetailBean;
import com.renleria.vgtime.bean.article.PostDetailBean;
import com.renleria.vgtime.bean.article.ArticleDetailDisadvantageBean;
import com.renleria.vgtime.bean.article.ArticleDetailIndexBean;
import com.renleria.vgtime.bean.article.ArticleDetailStatusBean;
import com.renleria.vgtime.bean.article.ArticleTemplates;
import com.renleria.vgtime.listener.OnItemClickListener;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.FileUtils;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.SignUtils;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.MyWebView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Relies on BaseActivity for context, getUserInfo and the getLayoutId, initData and initView hooks
 * it overrides. A null getUserInfo() counts as signed out, and the read requests then send user id
 * 0.
 */
public class ArticleDetailActivity extends BaseActivity {
    /**
     * The strategy list's slide mode closes this drawer when the list is shown inside it. This
     * screen opens the list as its own page and has no drawer, so both stay null.
     */
    public DrawerLayout dl_main;
    public View ll_strategy_slide_container;
    static {
        EXTRA_POST_ID = "EXTRA_ARTICLE_POSTID";
        EXTRA_DETAIL_TYPE = "EXTRA_ARTICLE_DETAIL_TYPE";
        EXTRA_DETAIL_PAGE = "EXTRA_ARTICLE_DETAIL_PAGE";
        EXTRA_SCROLL_NUM = "EXTRA_ARTICLE_SCROLL_NUM";
        REQUEST_EDITOR = 1024;
        REQUEST_COMMENT_LIST = 1028;
    }

    /**
     * Hidden while a fullscreen custom view is up and shown again when that view is closed.
     */
    @BindView(R.id.fl_common)
    FrameLayout fl_common;
    /**
     * Holds at most one fullscreen custom view, added and removed by FullscreenChromeClient.
     */
    @BindView(R.id.fl_fullscreen)
    FrameLayout fl_fullscreen;
    /**
     * Its image is one of collectIcon or collectedIcon, chosen from articleDetail.getIsFavorited()
     * by renderArticle, the click handler and handler case 5.
     */
    @BindView(R.id.iv_title_collect)
    ImageView iv_title_collect;
    /**
     * Its image is one of likeIcon or likedIcon, chosen from articleDetail.getIsLiked() by
     * renderArticle, the click handler and handler case 4.
     */
    @BindView(R.id.iv_title_like)
    ImageView iv_title_like;
    /**
     * Hidden while a fullscreen view is up; in landscape a tap reported by onToggleBottom flips it
     * between shown and hidden.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Page index strip: hidden for single-page posts, otherwise faded out on scrolling down and
     * faded back in at the top by the two 500 ms animations built in initView.
     */
    @BindView(R.id.ll_page_index_new)
    LinearLayout ll_page_index_new;
    /**
     * JavaScript on this WebView is turned off in onStop and back on in onResume.
     */
    @BindView(R.id.wv_common)
    MyWebView myWebView;
    /**
     * Shown in place of the WebView while a page switch is fetched; handler case 1 hides it again
     * only when the reply's retcode is 200.
     */
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    /**
     * Remote image addresses of the related-game block, collected before its images are swapped
     * for placeholders, so downloadImg can fill them in later.
     */
    ArrayList<String> gameImageUrls;
    /**
     * Kept in a field so onConfigurationChanged, hideFullscreenDelayed and the client itself can
     * call onHideCustomView and set it on the WebView again.
     */
    FullscreenChromeClient chromeClient;
    /**
     * Set by the first onPageFinished, so the detail is requested once per activity even if the
     * WebView reports a finished page again later.
     */
    boolean pageLoaded;
    @BindView(R.id.recyclerview_index_horizontal)
    RecyclerView recyclerview_index_horizontal;
    /**
     * Its click listener is the single path for switching pages: the arrow buttons and in-page
     * links to another page of this post call it directly with a 0-based position.
     */
    IndexAdapter indexAdapter;
    /**
     * One entry per page with 1-based page numbers, exactly one marked pressed; rebuilt by
     * renderArticle whenever the post has more than one page.
     */
    List<ArticleDetailIndexBean> indexList;
    @BindView(R.id.tv_detail_comment_num)
    TextView tv_detail_comment_num;
    /**
     * The four icon TypedValues are resolved from the current theme in initData, and only their
     * resourceId is used.
     */
    TypedValue collectedIcon;
    TypedValue collectIcon;
    /**
     * 1-based page of the post being shown; position p in the index strip stands for page p + 1.
     */
    int currentPage;
    TypedValue likedIcon;
    TypedValue likeIcon;
    /**
     * Last detail parsed from a code-200 reply, null until then, which is why the title-bar
     * actions check it first. Handler cases 3 to 5 and the ad callbacks read or change it in
     * place.
     */
    PostDetailBean articleDetail;
    /**
     * Passed when opening the comment list; onActivityResult accepts it only together with
     * SimpleBackActivity.resultRefresh.
     */
    public static int REQUEST_COMMENT_LIST;
    /**
     * Intent extra with the 1-based page to open first; 1 when absent.
     */
    public static String EXTRA_DETAIL_PAGE;
    /**
     * Number of the anchor (table-of-contents entry) to scroll to once the page is shown, as a link
     * with scroll_num asks; without it the page opens at the top.
     */
    public static String EXTRA_SCROLL_NUM;
    /**
     * Intent extra with the post id; 0 when absent.
     */
    public static String EXTRA_POST_ID;
    /**
     * Intent extra with the detail type; 0 when absent.
     */
    public static String EXTRA_DETAIL_TYPE;
    /**
     * Passed when opening the comment editor; onActivityResult accepts it only together with
     * ShortEditorActivity.resultEdited.
     */
    public static int REQUEST_EDITOR;
    /**
     * Page count from the last detail reply, starting at 1; the scroll fades and the right arrow
     * compare against it.
     */
    int pageCount;
    /**
     * True only while the fade-in of the page index strip runs, so onScrollChanged does not
     * restart it on every scroll event; it does not track the video fullscreen view.
     */
    boolean fullscreenShowing;
    /**
     * True only while the fade-out of the page index strip runs, with the same purpose as
     * fullscreenShowing.
     */
    boolean fullscreenHiding;
    /**
     * Custom view handed over by WebChromeClient for fullscreen playback, or null; isFullscreen
     * tests it and FullscreenChromeClient sets and clears it.
     */
    private View fullscreenView;
    /**
     * Receives every API reply, and the message code given at each call site picks the branch.
     * Built in the constructor, so it is bound to the thread creating the activity, and its
     * branches touch views directly.
     */
    private Handler handler;
    int postId;
    int detailType;
    /**
     * When true, the next renderArticle scrolls to anchorNum through JSAnchorScroll instead of to
     * the top. Set from the launch extra and by switchPage, cleared by a click in the index strip.
     */
    boolean anchorSwitchPage;
    /**
     * Anchor to scroll to; -1 when the launch extra is absent.
     */
    int anchorNum;
    /**
     * Every img src found in the article body by extractImageUrls; downloadImg fills them in and
     * showGallery opens the pager over this list.
     */
    ArrayList<String> imageUrls;
    /**
     * Autoplay-patched video iframes saved by replaceTudouVideos; index i matches the data-id of
     * its placeholder, and tudouVideoClick puts the iframe back. Entries are only appended, so
     * indexes stay valid across renders.
     */
    ArrayList<String> videoIframes;
    /**
     * Latest status reply from code 2; only its comment count is shown.
     */
    ArticleDetailStatusBean articleStatus;
    /**
     * Remote image addresses of the related-news block, gathered like gameImageUrls.
     */
    ArrayList<String> newsImageUrls;
    /**
     * Post id returned by the editor or comment list in onActivityResult, -1 when none; the
     * publish receiver uses it with refreshDetailType to refresh that item's comment status.
     */
    int refreshPostId;
    int refreshDetailType;
    /**
     * Registered in onStart and unregistered in onStop, so publish broadcasts sent while the
     * activity is stopped are not seen.
     */
    private BroadcastReceiver publishReceiver;

    /**
     * Sets defaults and builds the Handler and receiver. The views bound by BindView are still
     * null here; the inner classes only touch them when they later run.
     */
    public ArticleDetailActivity() {
        super();
        currentPage = 1;
        pageCount = 1;
        anchorSwitchPage = false;
        anchorNum = 0;
        fullscreenShowing = false;
        fullscreenHiding = false;
        refreshPostId = -1;
        refreshDetailType = -1;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message codes match the last argument of the API calls in this class: 1 detail,
                // 2 article status, 3 follow or unfollow, 4 like, 5 collect, 6 report, 7 comment
                // like, 8 comment status, 9 ad-click report.
                switch(msg.what) {
                    // msg.obj is an Integer here; the progress dialog is closed in every case, and
                    // a server-error toast appears unless that Integer is 2.
                    case 0: {
                        DialogUtils.dismissDialog();
                        if((((Integer)msg.obj).intValue()) != 2) {
                            Utils.toastShow(ArticleDetailActivity.this, ArticleDetailActivity.this.getString(R.string.server_error));
                        }

                        break;
                    }
                    case 1: {
                        Logs.loge("articledetail", "articledetail-" + msg.obj.toString());
                        // Replies are JSON with retcode, message and data, and data holds the
                        // payload under a named key such as postDetail or postStatus.
                        ServerBaseBean articleBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        if(articleBaseBean.getRetcode() == 200) {
                            JSONObject jsonObject = JSON.parseObject(articleBaseBean.getData().toString());
                            ArticleDetailActivity.this.articleDetail = JSON.parseObject(jsonObject.get("postDetail").toString(), PostDetailBean.class);
                            // renderArticle reads anchorSwitchPage when the reply arrives, so
                            // whoever started the request decides between anchor scroll and scroll
                            // to top.
                            ArticleDetailActivity.this.renderArticle(ArticleDetailActivity.this.articleDetail, ArticleDetailActivity.this.anchorSwitchPage);
                            // WebView shown and spinner hidden only on success; on failure both
                            // stay as the page switch left them.
                            ArticleDetailActivity.this.myWebView.setVisibility(0);
                            ArticleDetailActivity.this.pb_loading.setVisibility(8);
                        }
                        else {
                            Utils.toastShow(ArticleDetailActivity.this, articleBaseBean.getMessage());
                        }

                        break;
                    }
                    case 2: {
                        ServerBaseBean statusBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        if(statusBaseBean.getRetcode() == 200) {
                            JSONObject jsonObject = JSON.parseObject(statusBaseBean.getData().toString());
                            ArticleDetailActivity.this.articleStatus = JSON.parseObject(jsonObject.get("postStatus").toString(), ArticleDetailStatusBean.class);
                            // The count gets the suffix 条评论, so 12 shows as 12条评论, and the same
                            // number goes to the page's question block.
                            ArticleDetailActivity.this.tv_detail_comment_num.setText(ArticleDetailActivity.this.articleStatus.getCommentNum() + "条评论");
                            Logs.loge("handler", "count a=" + ArticleDetailActivity.this.articleStatus.getCommentNum());
                            ArticleDetailActivity.this.myWebView.loadUrl("javascript:JSSetQuesCommentStatus(\'" + ArticleDetailActivity.this.articleStatus.getCommentNum() + "\')");
                            Logs.loge("handler", "count b=" + ArticleDetailActivity.this.articleStatus.getCommentNum());
                        }

                        break;
                    }
                    case 3: {
                        ServerBaseBean relationBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        if(relationBaseBean.getRetcode() == 200) {
                            // The follow call succeeded, so the stored relation flips between 1
                            // and 2 and between 3 and 4, and anything else becomes 1. The value
                            // sent to JSAuthorRelation is what renderArticle derives from the new
                            // relation (1 and 3 give 1, 2 gives 2, 4 gives 3), so the page matches
                            // a later render.
                            if(ArticleDetailActivity.this.articleDetail.getUser().getRelation() == 1) {
                                ArticleDetailActivity.this.articleDetail.getUser().setRelation(2);
                                ArticleDetailActivity.this.myWebView.loadUrl("javascript:JSAuthorRelation(\'2\')");
                            }
                            else if(ArticleDetailActivity.this.articleDetail.getUser().getRelation() == 2) {
                                ArticleDetailActivity.this.articleDetail.getUser().setRelation(1);
                                ArticleDetailActivity.this.myWebView.loadUrl("javascript:JSAuthorRelation(\'1\')");
                            }
                            else if(ArticleDetailActivity.this.articleDetail.getUser().getRelation() == 3) {
                                ArticleDetailActivity.this.articleDetail.getUser().setRelation(4);
                                ArticleDetailActivity.this.myWebView.loadUrl("javascript:JSAuthorRelation(\'3\')");
                            }
                            else if(ArticleDetailActivity.this.articleDetail.getUser().getRelation() == 4) {
                                ArticleDetailActivity.this.articleDetail.getUser().setRelation(3);
                                ArticleDetailActivity.this.myWebView.loadUrl("javascript:JSAuthorRelation(\'1\')");
                            }
                            else {
                                ArticleDetailActivity.this.articleDetail.getUser().setRelation(1);
                                ArticleDetailActivity.this.myWebView.loadUrl("javascript:JSAuthorRelation(\'1\')");
                            }

                            Utils.toastShow(ArticleDetailActivity.this, relationBaseBean.getMessage());
                        }
                        else {
                            Utils.toastShow(ArticleDetailActivity.this, relationBaseBean.getMessage());
                        }

                        break;
                    }
                    case 4: {
                        DialogUtils.dismissDialog();
                        ServerBaseBean likeBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        if(likeBaseBean.getRetcode() == 200) {
                            // Only a code-200 reply flips isLiked; for example liked false plus
                            // success gives liked true and the liked icon. On failure the icon is
                            // reset to match the unchanged flag.
                            if(ArticleDetailActivity.this.articleDetail.getIsLiked()) {
                                ArticleDetailActivity.this.articleDetail.setIsLiked(false);
                                ArticleDetailActivity.this.iv_title_like.setImageResource(ArticleDetailActivity.this.likeIcon.resourceId);
                            }
                            else {
                                ArticleDetailActivity.this.articleDetail.setIsLiked(true);
                                ArticleDetailActivity.this.iv_title_like.setImageResource(ArticleDetailActivity.this.likedIcon.resourceId);
                            }

                            Utils.toastShow(ArticleDetailActivity.this, likeBaseBean.getMessage());
                        }
                        else {
                            if(ArticleDetailActivity.this.articleDetail.getIsLiked()) {
                                ArticleDetailActivity.this.iv_title_like.setImageResource(ArticleDetailActivity.this.likedIcon.resourceId);
                            }
                            else {
                                ArticleDetailActivity.this.iv_title_like.setImageResource(ArticleDetailActivity.this.likeIcon.resourceId);
                            }

                            Utils.toastShow(ArticleDetailActivity.this, likeBaseBean.getMessage());
                        }

                        break;
                    }
                    case 5: {
                        DialogUtils.dismissDialog();
                        ServerBaseBean collectBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        if(collectBaseBean.getRetcode() == 200) {
                            // Same scheme as the like branch, applied to isFavorited and the
                            // collect icons.
                            if(ArticleDetailActivity.this.articleDetail.getIsFavorited()) {
                                ArticleDetailActivity.this.articleDetail.setIsFavorited(false);
                                ArticleDetailActivity.this.iv_title_collect.setImageResource(ArticleDetailActivity.this.collectIcon.resourceId);
                            }
                            else {
                                ArticleDetailActivity.this.articleDetail.setIsFavorited(true);
                                ArticleDetailActivity.this.iv_title_collect.setImageResource(ArticleDetailActivity.this.collectedIcon.resourceId);
                            }

                            Utils.toastShow(ArticleDetailActivity.this, collectBaseBean.getMessage());
                        }
                        else {
                            if(ArticleDetailActivity.this.articleDetail.getIsFavorited()) {
                                ArticleDetailActivity.this.iv_title_collect.setImageResource(ArticleDetailActivity.this.collectedIcon.resourceId);
                            }
                            else {
                                ArticleDetailActivity.this.iv_title_collect.setImageResource(ArticleDetailActivity.this.collectIcon.resourceId);
                            }

                            Utils.toastShow(ArticleDetailActivity.this, collectBaseBean.getMessage());
                        }

                        break;
                    }
                    case 6: {
                        DialogUtils.dismissDialog();
                        ServerBaseBean reportBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        // The server's message is shown whatever the retcode.
                        if(reportBaseBean.getRetcode() == 200) {
                            Utils.toastShow(ArticleDetailActivity.this.context, reportBaseBean.getMessage());
                        }
                        else {
                            Utils.toastShow(ArticleDetailActivity.this.context, reportBaseBean.getMessage());
                        }

                        break;
                    }
                    case 7: {
                        // msg.obj is a Bundle here, holding the raw reply under respond plus the
                        // comment's postId, detailType and its isLiked value at the time of the
                        // tap.
                        String respond = ((Bundle)msg.obj).getString("respond");
                        int commentPostId = ((Bundle)msg.obj).getInt("postId");
                        int commentDetailType = ((Bundle)msg.obj).getInt("detailType");
                        int isLiked = ((Bundle)msg.obj).getInt("isLiked");
                        Logs.loge("praise", "respond=" + respond + " postId-" + commentPostId + " detailType-" + commentDetailType + " isLiked-" + isLiked);
                        ServerBaseBean commentLikeBaseBean = JSON.parseObject(((Bundle)msg.obj).getString("respond"), ServerBaseBean.class);
                        if(commentLikeBaseBean.getRetcode() == 200) {
                            // On success the page gets the toggled state: isLiked 1 sends '0' and
                            // any other value sends '1', as in JSSetLiked('0','55','2') for
                            // comment 55 of type 2. On failure the original value is sent back.
                            ArticleDetailActivity.this.myWebView.loadUrl("javascript:JSSetLiked(\'" + (isLiked == 1 ? "0\',\'" : "1\',\'") + commentPostId + "\',\'" + commentDetailType + "\')");
                            Utils.toastShow(ArticleDetailActivity.this, commentLikeBaseBean.getMessage());
                        }
                        else {
                            ArticleDetailActivity.this.myWebView.loadUrl("javascript:JSSetLiked(\'" + isLiked + "\',\'" + commentPostId + "\',\'" + commentDetailType + "\')");
                            Utils.toastShow(ArticleDetailActivity.this, commentLikeBaseBean.getMessage());
                        }
                        break;
                    }
                    case 8: {
                        Logs.loge("commentStatusBean", msg.obj.toString());
                        ServerBaseBean commentStatusBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        if(commentStatusBaseBean.getRetcode() == 200) {
                            ArticleDetailStatusBean commentStatusBean = JSON.parseObject(JSON.parseObject(commentStatusBaseBean.getData().toString()).get("postStatus").toString(), ArticleDetailStatusBean.class);
                            // Zero counts are sent as the words 评论 and 点赞 instead of 0, as in the
                            // hot-comment markup from renderArticle; msg.arg1 and msg.arg2 are
                            // passed through as the last two arguments.
                            ArticleDetailActivity.this.myWebView.loadUrl("javascript:JSSetCommentStatus(\'" + (commentStatusBean.getCommentNum() == 0 ? "评论" : (Object) Integer.valueOf(commentStatusBean.getCommentNum())) + "\',\'" + (commentStatusBean.getLikeNum() == 0 ? "点赞" : (Object) Integer.valueOf(commentStatusBean.getLikeNum())) + "\',\'" + (commentStatusBean.getIsLiked() ? "1\',\'" : "0\',\'") + msg.arg1 + "\',\'" + msg.arg2 + "\')");
                        }

                        break;
                    }
                    case 9: {
                        // Reply to reportAdClick; it is only logged.
                        Logs.loge("handler", "adClick result=" + msg.obj);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        };
        videoIframes = new ArrayList<>();
        publishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the publish action is acted on, although vgtime.notice is registered too. A
                // successful publish refreshes this article's comment count through code 2.
                if(intent.getAction().equals("com.renleria.vgtime.action.publishReceiver")) {
                    if(intent.getExtras().getBoolean("INTENT_EXTRA_PUBLISH")) {
                        Utils.toastShow(ArticleDetailActivity.this, "发布成功~");
                        if(NetUtil.isNetConnected(context)) {
                            if(ArticleDetailActivity.this.getUserInfo() != null) {
                                GameApi.getArticleStatus(ArticleDetailActivity.this.postId, ArticleDetailActivity.this.detailType, ArticleDetailActivity.this.getUserInfo().getUser_id(), ArticleDetailActivity.this.handler, 2);
                            }
                            else {
                                GameApi.getArticleStatus(ArticleDetailActivity.this.postId, ArticleDetailActivity.this.detailType, 0, ArticleDetailActivity.this.handler, 2);
                            }
                        }

                        // The edited item's comment status is fetched with code 8 only when both
                        // refresh fields are set and both differ from this article's id and type;
                        // a signed-out user is sent as -1 here, not 0.
                        if(ArticleDetailActivity.this.refreshPostId != -1 && ArticleDetailActivity.this.refreshDetailType != -1 && ArticleDetailActivity.this.refreshPostId != ArticleDetailActivity.this.postId && ArticleDetailActivity.this.refreshDetailType != ArticleDetailActivity.this.detailType && NetUtil.isNetConnected(context)) {
                            if(ArticleDetailActivity.this.getUserInfo() != null) {
                                CommentApi.getCommentStatus(ArticleDetailActivity.this.refreshPostId, ArticleDetailActivity.this.refreshDetailType, ArticleDetailActivity.this.getUserInfo().getUser_id(), ArticleDetailActivity.this.handler, 8);
                            }
                            else {
                                CommentApi.getCommentStatus(ArticleDetailActivity.this.refreshPostId, ArticleDetailActivity.this.refreshDetailType, -1, ArticleDetailActivity.this.handler, 8);
                            }
                        }
                    }
                    else {
                        Utils.toastShow(ArticleDetailActivity.this, "发布失败~");
                    }
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    /**
     * Ignores the passed resid and applies the day or night transparent style, chosen by
     * KEY_IS_DAYMODE with day as default; the icon attributes resolved in initData come from this
     * theme.
     */
    @Override
    public void setTheme(int resid) {
        if(BaseApplication.get("KEY_IS_DAYMODE", true)) {
            super.setTheme(R.style.TransparentActivityStyle_Day);
        }
        else {
            super.setTheme(R.style.TransparentActivityStyle_Night);
        }
    }

    /**
     * Reads the launch extras and resolves the four title-bar icons. A scroll number turns on
     * anchor scrolling for the first render: EXTRA_SCROLL_NUM 3 gives anchorNum 3 and
     * anchorSwitchPage true, while no extra gives -1 and false.
     */
    @Override
    public void initData() {
        this.postId = this.getIntent().getIntExtra(ArticleDetailActivity.EXTRA_POST_ID, 0);
        this.detailType = this.getIntent().getIntExtra(ArticleDetailActivity.EXTRA_DETAIL_TYPE, 0);
        this.currentPage = this.getIntent().getIntExtra(ArticleDetailActivity.EXTRA_DETAIL_PAGE, 1);
        this.anchorNum = this.getIntent().getIntExtra(ArticleDetailActivity.EXTRA_SCROLL_NUM, -1);
        this.anchorSwitchPage = this.anchorNum != -1;
        this.likeIcon = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.nav_like_selector, this.likeIcon, true);
        this.likedIcon = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.nav_liked_selector, this.likedIcon, true);
        this.collectIcon = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.nav_collect_selector, this.collectIcon, true);
        this.collectedIcon = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.nav_collected_selector, this.collectedIcon, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logs.loge("onStart", "onStart");
        // Two actions are registered, but onReceive only handles the publish action.
        IntentFilter filter = new IntentFilter("vgtime.notice");
        filter.addAction("com.renleria.vgtime.action.publishReceiver");
        // A failed registration, such as registering the same receiver twice, is only logged.
        try {
            this.registerReceiver(this.publishReceiver, filter);
        }
        catch(Exception e) {
            Logs.loge("registerReceiver", "e=" + e.getMessage());
        }

    }

    /**
     * WebView.onResume is reached by reflection, and the four reflective exceptions are printed
     * and ignored. JavaScript is re-enabled because onStop turns it off, and each resume refetches
     * the article status so the comment count is current after returning from the editor or
     * comment list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            this.myWebView.getClass().getMethod("onResume").invoke(this.myWebView, ((Object[])null));
            this.myWebView.getSettings().setJavaScriptEnabled(true);
            Logs.loge("onResume", "onResume");
            if(this.indexAdapter != null) {
                this.indexAdapter.notifyDataSetChanged();
            }
        }
        catch(IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch(IllegalAccessException e) {
            e.printStackTrace();
        }
        catch(InvocationTargetException e) {
            e.printStackTrace();
        }
        catch(NoSuchMethodException e) {
            e.printStackTrace();
        }

        if(NetUtil.isNetConnected(this.context)) {
            if(this.getUserInfo() != null) {
                GameApi.getArticleStatus(this.postId, this.detailType, this.getUserInfo().getUser_id(), this.handler, 2);
            }
            else {
                GameApi.getArticleStatus(this.postId, this.detailType, 0, this.handler, 2);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Pauses the WebView through the same reflective call as onResume; failures are only
            // printed.
            this.myWebView.getClass().getMethod("onPause").invoke(this.myWebView, ((Object[])null));
            Logs.loge("onPause", "onPause");
        }
        catch(IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch(IllegalAccessException e) {
            e.printStackTrace();
        }
        catch(InvocationTargetException e) {
            e.printStackTrace();
        }
        catch(NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disabling JavaScript while stopped pairs with re-enabling it in onResume.
        this.myWebView.getSettings().setJavaScriptEnabled(false);
        Logs.loge("onStop", "onStop");
        try {
            // Unregistering a receiver that is not registered throws, so the error is only logged.
            this.unregisterReceiver(this.publishReceiver);
        }
        catch(Exception e) {
            Logs.loge("onStop", "e=" + e.getMessage());
        }

    }

    /**
     * Both accepted results only record which post and type the child screen worked on; the
     * publish receiver reads refreshPostId and refreshDetailType when the broadcast arrives. Other
     * request and result pairs, and a null data Intent, leave them unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == ArticleDetailActivity.REQUEST_EDITOR && resultCode == ShortEditorActivity.resultEdited) {
            if(data != null) {
                this.refreshPostId = data.getIntExtra("extra_post_id", -1);
                this.refreshDetailType = data.getIntExtra("extra_type", -1);
                Logs.loge("onActivityResult", "editor refresh_postId=" + this.refreshPostId + " this.postId=" + this.postId + " refresh_detailType=" + this.refreshDetailType + " this.detailType=" + this.detailType);
                if(NetUtil.isNetConnected(this.context) && this.getUserInfo() != null) {
                }
            }
        }
        else if(requestCode == ArticleDetailActivity.REQUEST_COMMENT_LIST && resultCode == SimpleBackActivity.resultRefresh) {
            if(data != null) {
                this.refreshPostId = data.getIntExtra("extra_post_id", -1);
                this.refreshDetailType = data.getIntExtra("extra_type", -1);
                Logs.loge("onActivityResult", "commentlist refresh_postId=" + this.refreshPostId + " this.postId=" + this.postId + " refresh_detailType=" + this.refreshDetailType + " this.detailType=" + this.detailType);
                if(NetUtil.isNetConnected(this.context) && this.getUserInfo() != null) {
                }
            }
        }

    }

    /**
     * Builds the page index strip, the scroll fades, the touch callbacks, the JavaScript bridge
     * and the WebView clients, then loads the day or night template from assets. Content is not
     * requested here; that waits for onPageFinished. It reads currentPage, so it relies on
     * initData having run.
     */
    @Override
    @SuppressLint(value = {"JavascriptInterface"})
    public void initView() {
        // hardware acceleration
        this.getWindow().setFlags(16777216, 16777216);
        this.indexList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(0);
        this.recyclerview_index_horizontal.setLayoutManager(layoutManager);
        this.indexAdapter = new IndexAdapter(this, this.indexList);
        // Switching page: marks only the clicked entry pressed, sets currentPage to position + 1,
        // clears anchor scrolling so the page opens at the top, hides the WebView behind the
        // spinner and refetches detail and status. For example position 2 loads page 3. Without a
        // connection only a toast is shown.
        this.indexAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(!NetUtil.isNetConnected(ArticleDetailActivity.this.context)) {
                    Utils.toastShow(ArticleDetailActivity.this.context, ArticleDetailActivity.this.getResources().getString(R.string.noNetWork));
                    return;
                }

                Logs.loge("onItemClick", "position=" + position);
                for(ArticleDetailIndexBean item : ArticleDetailActivity.this.indexList) {
                    item.setIsPressed(false);
                }

                ArticleDetailActivity.this.indexList.get(position).setIsPressed(true);
                ArticleDetailActivity.this.indexAdapter.setData(ArticleDetailActivity.this.indexList);
                ArticleDetailActivity.this.indexAdapter.notifyDataSetChanged();
                ArticleDetailActivity.this.currentPage = position + 1;
                ArticleDetailActivity.this.anchorSwitchPage = false;
                ArticleDetailActivity.this.recyclerview_index_horizontal.scrollToPosition(ArticleDetailActivity.this.currentPage - 1);
                ArticleDetailActivity.this.myWebView.setVisibility(8);
                ArticleDetailActivity.this.pb_loading.setVisibility(0);
                if(ArticleDetailActivity.this.getUserInfo() != null) {
                    GameApi.getArticleDetail(ArticleDetailActivity.this.postId, ArticleDetailActivity.this.detailType, ArticleDetailActivity.this.currentPage, ArticleDetailActivity.this.getUserInfo().getUser_id(), ArticleDetailActivity.this.handler, 1);
                    GameApi.getArticleStatus(ArticleDetailActivity.this.postId, ArticleDetailActivity.this.detailType, ArticleDetailActivity.this.getUserInfo().getUser_id(), ArticleDetailActivity.this.handler, 2);
                }
                else {
                    GameApi.getArticleDetail(ArticleDetailActivity.this.postId, ArticleDetailActivity.this.detailType, ArticleDetailActivity.this.currentPage, 0, ArticleDetailActivity.this.handler, 1);
                    GameApi.getArticleStatus(ArticleDetailActivity.this.postId, ArticleDetailActivity.this.detailType, 0, ArticleDetailActivity.this.handler, 2);
                }
            }
        });
        this.recyclerview_index_horizontal.setAdapter(this.indexAdapter);
        if(this.indexAdapter.getItemCount() >= this.currentPage - 1) {
            this.recyclerview_index_horizontal.scrollToPosition(this.currentPage - 1);
        }

        // Fade-in and fade-out of the index strip, 500 ms each. The strip's visibility changes
        // only when an animation ends, and the flags mark the running fade so a scroll event
        // cannot start a second one.
        AlphaAnimation mShowAction1 = new AlphaAnimation(0, 1);
        mShowAction1.setDuration(500);
        mShowAction1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ArticleDetailActivity.this.fullscreenShowing = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ArticleDetailActivity.this.ll_page_index_new.setVisibility(0);
                ArticleDetailActivity.this.fullscreenShowing = false;
            }
        });
        AlphaAnimation mHiddenAction1 = new AlphaAnimation(1, 0);
        mHiddenAction1.setDuration(500);
        mHiddenAction1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ArticleDetailActivity.this.fullscreenHiding = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ArticleDetailActivity.this.ll_page_index_new.setVisibility(8);
                ArticleDetailActivity.this.fullscreenHiding = false;
            }
        });
        this.myWebView.setOnScrollChangedCallback(new MyWebView.OnScrollChangedCallback() {
            @Override
            public void onScrollChanged(int l, int t) {
                // Any vertical offset above 0 fades the strip out and reaching the very top fades
                // it back in, only for posts with more than one page, only from the opposite
                // visible state and only when no fade of that kind is running.
                if(t > 0) {
                    if(ArticleDetailActivity.this.ll_page_index_new.getVisibility() == 0 && !ArticleDetailActivity.this.fullscreenHiding && ArticleDetailActivity.this.pageCount > 1) {
                        ArticleDetailActivity.this.ll_page_index_new.startAnimation(mHiddenAction1);
                    }
                }
                else if(ArticleDetailActivity.this.ll_page_index_new.getVisibility() == 8 && !ArticleDetailActivity.this.fullscreenShowing && ArticleDetailActivity.this.pageCount > 1) {
                    ArticleDetailActivity.this.ll_page_index_new.startAnimation(mShowAction1);
                }
            }
        });
        this.myWebView.setTouchCallback(new MyWebView.OnTouchCallback() {
            @Override
            public void onBack() {
                ArticleDetailActivity.this.finish();
            }

            @Override
            public void onCommentClick() {
                // Opens this article's comment list for a result, as the comment-count button
                // does.
                Bundle commentBundle = new Bundle();
                commentBundle.putInt(CommentListFragment.postIdKey, ArticleDetailActivity.this.postId);
                commentBundle.putInt(CommentListFragment.postTypeKey, ArticleDetailActivity.this.detailType);
                UIHelper.showSimpleBackForResult(ArticleDetailActivity.this, ArticleDetailActivity.REQUEST_COMMENT_LIST, SimpleBackPage.COMMENT_LIST, commentBundle);
                Logs.loge("showCommentList", "showCommentList postId=" + ArticleDetailActivity.this.postId + " detailType=" + ArticleDetailActivity.this.detailType);
            }

            @Override
            public void onToggleBottom() {
                // Only in landscape (orientation 2, logged as landscape by onConfigurationChanged)
                // does a tap toggle the bottom bar.
                if(ArticleDetailActivity.this.getResources().getConfiguration().orientation == 2) {
                    if(ArticleDetailActivity.this.ll_bottom.getVisibility() == 0) {
                        ArticleDetailActivity.this.ll_bottom.setVisibility(8);
                    }
                    else {
                        ArticleDetailActivity.this.ll_bottom.setVisibility(0);
                    }
                }

            }
        });
        this.registerForContextMenu(this.myWebView);
        // The page reaches the JavascriptInterface methods below through the name vgtime.
        this.myWebView.addJavascriptInterface(this, "vgtime");
        this.myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The first finish is the template page; only then is the detail requested, so the
                // javascript: calls made by renderArticle reach a loaded page. Without a
                // connection a toast is shown and pageLoaded stays true, so no later finish
                // retries.
                if(!ArticleDetailActivity.this.pageLoaded) {
                    ArticleDetailActivity.this.pageLoaded = true;
                    if(NetUtil.isNetConnected(ArticleDetailActivity.this.context)) {
                        if(ArticleDetailActivity.this.getUserInfo() != null) {
                            GameApi.getArticleDetail(ArticleDetailActivity.this.postId, ArticleDetailActivity.this.detailType, ArticleDetailActivity.this.currentPage, ArticleDetailActivity.this.getUserInfo().getUser_id(), ArticleDetailActivity.this.handler, 1);
                        }
                        else {
                            GameApi.getArticleDetail(ArticleDetailActivity.this.postId, ArticleDetailActivity.this.detailType, ArticleDetailActivity.this.currentPage, 0, ArticleDetailActivity.this.handler, 1);
                        }

                        SignUtils signUtils = new SignUtils(ArticleDetailActivity.this.context);
                        signUtils.sign();
                        signUtils.getVgCurrency();
                    }
                    else {
                        Utils.toastShow(ArticleDetailActivity.this.context, ArticleDetailActivity.this.getResources().getString(R.string.noNetWork));
                    }
                }

                Logs.loge("onPageFinished", "onPageFinished");
            }

            @Override
            @TargetApi(value = 21)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Every resource request is logged on API 21 and later and then loaded normally.
                Logs.loge("shouldInterceptRequest", "" + request.getUrl());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logs.loge("shouldOverrideUrlLoad", "url=" + url);
                // http and https links never load in this WebView: a link on the configured host
                // to another page of this post switches page in place, and every other one goes to
                // UIHelper.getHref. Other schemes return false and load normally.
                boolean handled = true;
                if(url.startsWith("http:") || url.startsWith("https:")) {
                    // The host comes from the remote config key vgt.host.url, with the built-in
                    // default when that value is empty or missing.
                    String host = AVAnalytics.getConfigParams(ArticleDetailActivity.this.context, "vgt.host.url");
                    if(TextUtils.isEmpty(host)) {
                        host = "www.gamesite.example";
                    }

                    if(url.contains(host)) {
                        int id;
                        try {
                            // The id is the text between the last slash and the last dot, so a
                            // path ending in /4711.html?page=3 gives 4711; with no dot after the
                            // last slash, substring throws and the id becomes -1.
                            String idStr = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
                            id = Integer.valueOf(idStr.trim()).intValue();
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                            id = -1;
                        }

                        int page = -1;
                        if(url.contains("page=")) {
                            try {
                                // Everything after the last page= must be a plain integer: page=3
                                // gives 3, while page=3&x=1 fails to parse and leaves -1.
                                String pageStr = url.substring(url.lastIndexOf("page=") + 5);
                                page = Integer.valueOf(pageStr).intValue();
                            }
                            catch(Exception e) {
                                e.printStackTrace();
                                page = -1;
                            }
                        }

                        Logs.loge("hrefclick", url + " id=" + id + " postId=" + ArticleDetailActivity.this.postId + " page=" + page + " anchorNum=" + ArticleDetailActivity.this.anchorNum);
                        // Only a link to this same post with a page number switches in place,
                        // through the strip listener with the 0-based position, so page 3 becomes
                        // position 2.
                        if(id != -1 && id == ArticleDetailActivity.this.postId && (page != -1)) {
                            ArticleDetailActivity.this.indexAdapter.getOnItemClickListener().onItemClick(ArticleDetailActivity.this.recyclerview_index_horizontal, page - 1);
                            return handled;
                        }
                    }

                    UIHelper.getHref(ArticleDetailActivity.this, url, true);
                    return handled;
                }

                handled = false;
                return handled;
            }
        });
        this.chromeClient = new FullscreenChromeClient();
        this.myWebView.setWebChromeClient(this.chromeClient);
        // The template matches the day or night setting, like the theme chosen in setTheme.
        if(BaseApplication.get("KEY_IS_DAYMODE", true)) {
            this.myWebView.loadUrl("file:///android_asset/GTWebView.html");
        }
        else {
            this.myWebView.loadUrl("file:///android_asset/GTWebView_night.html");
        }
    }

    @Override
    @OnClick({R.id.tv_title_back, R.id.iv_title_like, R.id.iv_title_collect, R.id.iv_title_share, R.id.iv_title_report, R.id.rl_tabbar_editor_container, R.id.tv_detail_comment_num, R.id.tv_index_left, R.id.tv_index_right, R.id.title_layout})
    public void onClick(View view) {
        // Sent to likePost and collectPost: false when the post is already liked or favorited,
        // true otherwise. The handler changes the local flag only after a code-200 reply.
        boolean buttonClickable = true;
        switch(view.getId()) {
            case R.id.title_layout: {
                // Tapping the title bar scrolls the page back to the top.
                this.myWebView.scrollTo(0, 0);
                break;
            }
            case R.id.tv_title_back: {
                this.finish();
                break;
            }
            case R.id.iv_title_like: {
                if(this.articleDetail == null) {
                    Utils.toastShow(this, "内容暂时无法被赞");
                    break;
                }
                if (!BaseApplication.getInstance().isLogin()) {
                    DialogUtils.showLoginDialog(this, "点赞");
                    break;
                }
                // The icon is set to the current state before the request; handler case 4 swaps it
                // only on success.
                if(this.articleDetail.getIsLiked()) {
                    this.iv_title_like.setImageResource(this.likedIcon.resourceId);
                }
                else {
                    this.iv_title_like.setImageResource(this.likeIcon.resourceId);
                }

                if(this.articleDetail.getIsLiked()) {
                    buttonClickable = false;
                }

                // The like uses the post's own id and type, and the progress dialog stays up until
                // handler case 4 dismisses it.
                GameApi.likePost(buttonClickable, this.articleDetail.getPostId(), this.articleDetail.getDetailType(), this.getUserInfo().getUser_id(), this.handler, 4);
                DialogUtils.showProgressDialog(this.context, "", "");

                SignUtils signUtils = new SignUtils(this.context);
                signUtils.sign();
                signUtils.getVgCurrency();
                break;
            }
            case R.id.iv_title_collect: {
                if(this.articleDetail == null) {
                    Utils.toastShow(this, "内容暂时无法收藏");
                    break;
                }
                if (!BaseApplication.getInstance().isLogin()) {
                    DialogUtils.showLoginDialog(this.context, "收藏");
                    break;
                }
                if(this.articleDetail.getIsFavorited()) {
                    this.iv_title_collect.setImageResource(this.collectedIcon.resourceId);
                }
                else {
                    this.iv_title_collect.setImageResource(this.collectIcon.resourceId);
                }

                if(this.articleDetail.getIsFavorited()) {
                    buttonClickable = false;
                }

                // Collect uses postId and detailType from the launch extras, not the ids in
                // articleDetail.
                GameApi.collectPost(buttonClickable, this.postId, this.detailType, BaseApplication.getInstance().getUserInfo().getUser_id(), this.handler, 5);
                DialogUtils.showProgressDialog(this.context, "", "");
                SignUtils signUtils = new SignUtils(this.context);
                signUtils.sign();
                signUtils.getVgCurrency();
                break;
            }
            case R.id.iv_title_report: {
                if(this.articleDetail == null) {
                    Utils.toastShow(this, "内容暂时无法举报");
                    break;
                }

                // Reporting needs a signed-in user and a confirmation; the request with code 6 is
                // sent only from the dialog's positive callback.
                if(this.getUserInfo() != null) {
                    DialogUtils.showConfirmDialog(this, "确定要举报么？", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            DialogUtils.showProgressDialog(ArticleDetailActivity.this.context, "", "");
                            GameApi.reportPost(ArticleDetailActivity.this.postId, BaseApplication.getInstance().getUserInfo().getUser_id(), ArticleDetailActivity.this.detailType, ArticleDetailActivity.this.handler, 6);
                        }
                    }, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                }
                else {
                    DialogUtils.showLoginDialog(this, "举报");
                }
                break;
            }
            case R.id.iv_title_share: {
                if(this.articleDetail == null) {
                    Utils.toastShow(this, "内容暂时无法分享");
                }
                else {
                    // A thumbnail address is passed only when the post has a thumbnail; the
                    // picture card comes from the same post.
                    DialogUtils.share(this, this.articleDetail.getTitle(), this.articleDetail.getTitle(), this.articleDetail.getShareUrl(), this.articleDetail.getThumbnail() == null ? null : this.articleDetail.getThumbnail().getUrl(), this.articleDetail.getPostId(), this.articleDetail.getDetailType(), this.shareCard());
                }

                break;
            }
            case R.id.rl_tabbar_editor_container: {
                if(this.articleDetail == null) {
                    Utils.toastShow(this, "内容暂时无法评论");
                }
                else if(this.getUserInfo() != null) {
                    // The editor is opened for a result, so onActivityResult can record which post
                    // was commented on.
                    UIHelper.showShortEditorActivityForResult(this, String.valueOf(this.articleDetail.getPostId()), String.valueOf(this.articleDetail.getDetailType()), ArticleDetailActivity.REQUEST_EDITOR);
                }
                else {
                    DialogUtils.showLoginDialog(this, "评论");
                }
                break;
            }
            case R.id.tv_detail_comment_num: {
                Bundle commentBundle = new Bundle();
                commentBundle.putInt(CommentListFragment.postIdKey, this.postId);
                commentBundle.putInt(CommentListFragment.postTypeKey, this.detailType);
                // Opened for a result with REQUEST_COMMENT_LIST, so a refresh result is recorded
                // in onActivityResult.
                UIHelper.showSimpleBackForResult(this, ArticleDetailActivity.REQUEST_COMMENT_LIST, SimpleBackPage.COMMENT_LIST, commentBundle);
                Logs.loge("tv_detail_comment_num", "tv_detail_comment_num postId=" + this.postId + " detailType=" + this.detailType);
                break;
            }
            case R.id.tv_index_left: {
                // Steps back one page through the strip listener: position currentPage - 2 is the
                // previous page, so page 3 goes to position 1, which is page 2.
                if(this.currentPage == 1) {
                    Utils.toastShow(this, "当前已经是第一页");
                    return;
                }

                ((IndexAdapter) (this.recyclerview_index_horizontal.getAdapter())).getOnItemClickListener().onItemClick(this.recyclerview_index_horizontal, this.currentPage - 2);
                break;
            }
            case R.id.tv_index_right: {
                // Position currentPage is the next page, so page 2 of 4 goes to position 2, which
                // is page 3.
                if(this.currentPage == this.pageCount) {
                    Utils.toastShow(this, "当前已经是最后一页");
                }
                else {
                    ((IndexAdapter) (this.recyclerview_index_horizontal.getAdapter())).getOnItemClickListener().onItemClick(this.recyclerview_index_horizontal, this.currentPage);
                }

                break;
            }
            default: {
                break;
            }
        }

    }

    /**
     * True while a fullscreen custom view is attached.
     */
    public boolean isFullscreen() {
        return fullscreenView != null;
    }

    /**
     * Closes the fullscreen custom view one second later on a Handler of the calling thread;
     * onHideCustomView does nothing if the view was already closed by then.
     */
    public void hideFullscreenDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ArticleDetailActivity.this.chromeClient.onHideCustomView();
            }
        }, 1000);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        if(this.getResources().getConfiguration().orientation == 2) {
            Logs.loge("onConfigurationChanged", "ORIENTATION_LANDSCAPE");
            WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
            attrs.flags |= 1024;
            this.getWindow().setAttributes(attrs);
            this.getWindow().addFlags(512);
        }
        else if(this.getResources().getConfiguration().orientation == 1) {
            Logs.loge("onConfigurationChanged", "ORIENTATION_PORTRAIT");
            this.chromeClient.onHideCustomView();
            WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
            attrs.flags &= -1025;
            this.getWindow().setAttributes(attrs);
            this.getWindow().clearFlags(512);
        }

        if(this.myWebView != null) {
            this.myWebView.loadUrl("javascript:load_width(\'" + Utils.px2dip(screenWidth) + "\')");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if(keyCode != 4) {
            handled = super.onKeyDown(keyCode, event);
        }
        else if(this.isFullscreen()) {
            this.hideFullscreenDelayed();
        }
        else {
            this.finish();
        }

        return handled;
    }

    /** The share dialog's picture card, made from the page's own article. */
    private ArticleDetailBean shareCard() {
        // Called only from the share branch, after its null check on articleDetail.
        ArticleDetailBean card = new ArticleDetailBean();
        card.author = this.articleDetail.getAuthor();
        card.title = this.articleDetail.getTitle();
        card.share_url = this.articleDetail.getShareUrl();
        card.cover = this.articleDetail.getCover();
        card.is_short = this.articleDetail.getIsShort();
        card.content = this.articleDetail.getText();
        card.remark = this.articleDetail.getRemark();
        // Avatar and level are copied only when the post has a user; otherwise the card keeps the
        // bean's defaults.
        if(this.articleDetail.getUser() != null) {
            card.user_avatar = this.articleDetail.getUser().getAvatarUrl();
            card.user_level = this.articleDetail.getUser().getLevel();
        }
        return card;
    }

    /**
     * Builds the page body as one HTML string in this order: ad, author box, source, article with
     * related games and news, hot comments. It sends the string with JSAddContent, sets font
     * sizes, scrolls, and starts image loading. Server text is HTML-encoded before it replaces a
     * placeholder, while the long body and the addresses go in as given. The anchorSwitchPage
     * parameter, not the field, decides the final scroll.
     */
    private void renderArticle(PostDetailBean articleDetail2, boolean anchorSwitchPage) {
        if(articleDetail2.getIsLiked()) {
            this.iv_title_like.setImageResource(this.likedIcon.resourceId);
        }
        else {
            this.iv_title_like.setImageResource(this.likeIcon.resourceId);
        }

        if(articleDetail2.getIsFavorited()) {
            this.iv_title_collect.setImageResource(this.collectedIcon.resourceId);
        }
        else {
            this.iv_title_collect.setImageResource(this.collectIcon.resourceId);
        }

        // For a single page, or a reported count of 0, the strip is hidden and indexList keeps its
        // old entries. Otherwise it is rebuilt with pages 1 to the count and currentPage marked,
        // so 3 pages on page 2 gives 1, 2 pressed, 3.
        this.pageCount = articleDetail2.getContentPage();
        if(this.pageCount <= 1) {
            this.ll_page_index_new.setVisibility(8);
        }
        else {
            this.ll_page_index_new.setVisibility(0);
            this.indexList.clear();
            for(int page = 1; page < articleDetail2.getContentPage() + 1; ++page) {
                if(page == this.currentPage) {
                    this.indexList.add(new ArticleDetailIndexBean(page, true));
                }
                else {
                    this.indexList.add(new ArticleDetailIndexBean(page, false));
                }
            }
        }

        this.indexAdapter.setData(this.indexList);
        this.indexAdapter.notifyDataSetChanged();
        StringBuffer content = new StringBuffer();
        // The ad block is added only when the remote config vgt.show.ad equals 1 and the ad has
        // both a link and an app picture. It is left out when the application's ad map already
        // maps this channel to this ad id, the entry that adClick and adRemove record.
        if(!TextUtils.isEmpty(AVAnalytics.getConfigParams(this, "vgt.show.ad")) && Integer.valueOf(AVAnalytics.getConfigParams(this, "vgt.show.ad")).intValue() == 1) {
            String adHtml = ArticleTemplates.Article_AD;
            if(this.articleDetail.getAd() != null && !TextUtils.isEmpty(this.articleDetail.getAd().getUrl()) && !TextUtils.isEmpty(this.articleDetail.getAd().getAppPic())) {
                Logs.loge("ad", "channelId=" + this.articleDetail.getAd().getChannelId() + " id=" + this.articleDetail.getAd().getId() + " " + BaseApplication.getInstance().getAdMap());
                if(BaseApplication.getInstance().getAdMap().containsKey(this.articleDetail.getAd().getChannelId()) && BaseApplication.getInstance().getAdMap().get(this.articleDetail.getAd().getChannelId()).equals(this.articleDetail.getAd().getId())) {
                    Logs.loge("ad", "exist");
                }
                else {
                    adHtml = adHtml.replace("vgapp_ad_href", this.articleDetail.getAd().getUrl()).replace("vgapp_ad_postid", String.valueOf(this.articleDetail.getAd().getId())).replace("vgapp_ad_channelid", String.valueOf(this.articleDetail.getAd().getChannelId())).replace("vgapp_ad_pic", this.articleDetail.getAd().getAppPic());
                    content.append(adHtml);
                }

                Logs.loge("ad", "article_ad=" + adHtml);
            }
        }

        String userBox = ArticleTemplates.User_Box;
        String upBox = ArticleTemplates.User_Box_UP_BOX;
        // For the signed-in user's own post the follow box becomes empty; other authors get a box
        // carrying the relation state; with no user no box is added. A null name shows as 未知.
        if(articleDetail2.getUser() != null && this.getUserInfo() != null && articleDetail2.getUser().getUserId() == this.getUserInfo()
                .getUser_id()) {
            userBox = userBox.replace("vgapp_user_id", String.valueOf(articleDetail2.getUser().getUserId())).replace("vgapp_user_avatar", articleDetail2.getUser().getAvatarUrl()).replace("vgapp_user_name", articleDetail2.getUser().getName() == null ? "未知" : TextUtils.htmlEncode(articleDetail2.getUser().getName())).replace("vgapp_publish_date", StringUtils.longToDate(articleDetail2.getPublishDate())).replace("vgapp_up_box", "");
            content.append(userBox);
        }
        else if(articleDetail2.getUser() != null) {
            int relationState;
            // Relations 1 and 3 and unknown values give state 1, 2 gives 2, and 4 gives 3;
            // followAuthor treats state 1 as follow and any other as unfollow.
            switch(articleDetail2.getUser().getRelation()) {
                case 1:
                case 3: {
                    relationState = 1;
                    break;
                }
                case 2: {
                    relationState = 2;
                    break;
                }
                case 4: {
                    relationState = 3;
                    break;
                }
                default: {
                    relationState = 1;
                    break;
                }
            }

            upBox = upBox.replace("vgapp_relation_type", String.valueOf(relationState));
            userBox = userBox.replace("vgapp_user_id", String.valueOf(articleDetail2.getUser().getUserId())).replace("vgapp_user_avatar", articleDetail2.getUser().getAvatarUrl()).replace("vgapp_user_name", articleDetail2.getUser().getName() == null ? "未知" : TextUtils.htmlEncode(articleDetail2.getUser().getName())).replace("vgapp_publish_date", StringUtils.longToDate(articleDetail2.getPublishDate())).replace("vgapp_up_box", upBox);
            content.append(userBox);
        }

        Logs.loge("user_box", "" + userBox);
        String sourceHtml = ArticleTemplates.Article_SOURCE;
        // The source block is added only when the post has a parent source, with its title encoded
        // and its comment count filled in.
        if(articleDetail2.getParentSource() != null) {
            sourceHtml = sourceHtml.replace("vgapp_source_id", String.valueOf(articleDetail2.getParentSource().getPostId())).replace("vgapp_source_type", String.valueOf(articleDetail2.getParentSource().getDetailType())).replace("vgapp_source_title", articleDetail2.getParentSource().getTitle() == null ? "" : TextUtils.htmlEncode(articleDetail2.getParentSource().getTitle())).replace("vgapp_source_comment_count", String.valueOf(articleDetail2.getParentSource().getCommentNum()));
            content.append(sourceHtml);
        }

        String article = ArticleTemplates.Article;
        // Short posts: the text is HTML-encoded and each newline or carriage return becomes <br>,
        // so a, newline, b becomes a<br>b; images are listed as li items with their count.
        // Analytics receive the text, or the post id when the text is empty.
        if(articleDetail2.getIsShort()) {
            AVAnalytics.onEvent(this, "内容详情页", TextUtils.isEmpty(articleDetail2.getText()) ? ("" + articleDetail2.getPostId()) : articleDetail2.getText());
            String shortHtml = ArticleTemplates.Article_Short.replace("vgapp_short_content", TextUtils.isEmpty(articleDetail2.getText()) ? "" : TextUtils.htmlEncode(articleDetail2.getText()).replaceAll("[\\n\\r]", "<br>"));
            if(articleDetail2.getImages() != null) {
                shortHtml = shortHtml.replace("vgapp_pic_count", String.valueOf(articleDetail2.getImages().length));
                StringBuffer imgs = new StringBuffer();
                for(int i = 0; i < articleDetail2.getImages().length; ++i) {
                    imgs.append("<li><img src=\"").append(articleDetail2.getImages()[i].getUrl()).append("\"></li>\n");
                }

                shortHtml = shortHtml.replace("vgapp_pic_list", imgs);
            }
            else {
                shortHtml = shortHtml.replace("vgapp_pic_count", "0").replace("vgapp_pic_list", "");
            }

            String quesHtml = ArticleTemplates.Article_Ques;
            // The question block carries the comment count and a resolve or unresolve class from
            // getIsSolve.
            if(articleDetail2.getIsQuestion()) {
                quesHtml = quesHtml.replace("vgapp_question_count", String.valueOf(articleDetail2.getCommentNum()));
                if(articleDetail2.getIsSolve()) {
                    quesHtml = quesHtml.replace("vgapp_article_resolvetype", "resolve");
                }
                else {
                    quesHtml = quesHtml.replace("vgapp_article_resolvetype", "unresolve");
                }
                shortHtml = shortHtml.replace("vgapp_short_ques", quesHtml);
            }
            else {
                shortHtml = shortHtml.replace("vgapp_short_ques", "");
            }

            Logs.loge("article_short", "" + shortHtml);
            article = article.replace("vgapp_article_short", shortHtml);
            article = article.replace("vgapp_article_long", "");
            // Addresses are collected from the filled template before the tags are replaced, so
            // the list keeps the real addresses while the page shows placeholders.
            this.imageUrls = ArticleDetailActivity.extractImageUrls(article);
            article = ArticleDetailActivity.replaceImagesWithPlaceholders(article);
        }
        else {
            // Long posts: title, author and editor line, question block, table of contents, body,
            // then albums, evaluation, votes and programs are filled in that order.
            AVAnalytics.onEvent(this, "内容详情页", TextUtils.isEmpty(articleDetail2.getTitle()) ? ("" + articleDetail2.getPostId()) : articleDetail2.getTitle());
            String longHtml = ArticleTemplates.Article_Long;
            String quesHtml = ArticleTemplates.Article_Ques;
            if(articleDetail2.getIsQuestion()) {
                quesHtml = quesHtml.replace("vgapp_question_count", String.valueOf(articleDetail2.getCommentNum()));
                if(articleDetail2.getIsSolve()) {
                    quesHtml = quesHtml.replace("vgapp_article_resolvetype", "resolve");
                }
                else {
                    quesHtml = quesHtml.replace("vgapp_article_resolvetype", "unresolve");
                }
            }

            String anchorHtml = ArticleTemplates.Article_Anchor;
            if(articleDetail2.getAnchor() != null && articleDetail2.getAnchor().length != 0) {
                StringBuffer anchorList = new StringBuffer();
                for(int i = 0; i < articleDetail2.getAnchor().length; ++i) {
                    // Each table-of-contents entry carries its target page and anchor number, the
                    // two values switchPage takes, plus the page now shown.
                    anchorList.append("<li data-page=\"" + articleDetail2.getAnchor()[i].getPage() + "\" data-currentPage=\"" + this.currentPage + "\" data-num=\"" + articleDetail2.getAnchor()[i].getNum() + "\">" + (articleDetail2.getAnchor()[i].getTitle() == null ? "" : TextUtils.htmlEncode(articleDetail2.getAnchor()[i].getTitle())) + "</li>\n");
                }

                anchorHtml = anchorHtml.replace("vgapp_anchor_list", anchorList);
            }

            String authorEditor = ArticleTemplates.Article_Long_Author_Editor;
            // Detail types 3 and 6 show no author and editor line; otherwise each part is prefixed
            // with 作者： or 编辑： and left empty when missing.
            if(this.detailType == 3 || (this.detailType == 6)) {
                authorEditor = "";
            }
            else {
                authorEditor = authorEditor.replace("vgapp_long_author", TextUtils.isEmpty(articleDetail2.getAuthor()) ? "" : "作者：" + TextUtils.htmlEncode(articleDetail2.getAuthor())).replace("vgapp_long_editor", TextUtils.isEmpty(articleDetail2.getEditor()) ? "" : "编辑：" + TextUtils.htmlEncode(articleDetail2.getEditor()));
            }

            longHtml = longHtml.replace("vgapp_long_title", TextUtils.isEmpty(articleDetail2.getTitle()) ? "" : TextUtils.htmlEncode(articleDetail2.getTitle())).replace("vgapp_long_author_editor", authorEditor).replace("vgapp_long_ques", articleDetail2.getIsQuestion() ? quesHtml : "");
            // Without anchors the table-of-contents block is dropped entirely.
            if(articleDetail2.getAnchor() == null || articleDetail2.getAnchor().length == 0) {
                anchorHtml = "";
            }

            // The body is inserted as delivered, without encoding.
            longHtml = longHtml.replace("vgapp_long_anchor", anchorHtml).replace("vgapp_long_content", TextUtils.isEmpty(articleDetail2.getContent()) ? "" : articleDetail2.getContent());
            // Images are listed and replaced here, before the album, evaluation, vote and program
            // blocks go in, so pictures inside those blocks keep their original tags.
            this.imageUrls = ArticleDetailActivity.extractImageUrls(longHtml);
            longHtml = ArticleDetailActivity.replaceImagesWithPlaceholders(longHtml);
            if(articleDetail2.getAblumList() != null && articleDetail2.getAblumList().length != 0) {
                for(int i = 0; i < articleDetail2.getAblumList().length; ++i) {
                    // Each album replaces its marker ablumid:<id>; in the body, so ablumid:12;
                    // becomes album 12's block; markers with no matching album stay as text.
                    String albumHtml = ArticleTemplates.Article_Album.replace("vgapp_album_id", String.valueOf(articleDetail2.getAblumList()[i].getPostId())).replace("vgapp_album_thumbnail", TextUtils.isEmpty(articleDetail2.getAblumList()[i].getCover()) ? "" : articleDetail2.getAblumList()[i].getCover()).replace("vgapp_album_count", String.valueOf(articleDetail2.getAblumList()[i].getImgCount()));
                    longHtml = longHtml.replace("ablumid:" + articleDetail2.getAblumList()[i].getPostId() + ";", albumHtml);
                }
            }

            String evalHtml = ArticleTemplates.Article_Eval;
            // The evaluation block appears only for a score above 0; advantages and disadvantages
            // arrive as JSON array strings and become li items, or nothing when empty.
            if(articleDetail2.getReviewScore() > 0.0F) {
                evalHtml = evalHtml.replace("vgapp_eval_score", String.valueOf(articleDetail2.getReviewScore()));
                if(!TextUtils.isEmpty(articleDetail2.getAdvantageList())) {
                    List<ArticleDetailAdvantageBean> advantageList = JSON.parseArray(articleDetail2.getAdvantageList(), ArticleDetailAdvantageBean.class);
                    StringBuffer sb = new StringBuffer();
                    for(int i = 0; i < advantageList.size(); ++i) {
                        sb.append("<li>").append(advantageList.get(i).getMerit() == null ? "" : TextUtils.htmlEncode(advantageList.get(i).getMerit())).append("</li>");
                    }

                    evalHtml = evalHtml.replace("vgapp_eval_advantage_list", sb.toString());
                }
                else {
                    evalHtml = evalHtml.replace("vgapp_eval_advantage_list", "");
                }

                if(!TextUtils.isEmpty(articleDetail2.getDisadvantageList())) {
                    List<ArticleDetailDisadvantageBean> disadvantageList = JSON.parseArray(articleDetail2.getDisadvantageList(), ArticleDetailDisadvantageBean.class);
                    StringBuffer sb = new StringBuffer();
                    for(int i = 0; i < disadvantageList.size(); ++i) {
                        sb.append("<li>").append(disadvantageList.get(i).getDefect() == null ? "" : TextUtils.htmlEncode(disadvantageList.get(i).getDefect())).append("</li>");
                    }

                    evalHtml = evalHtml.replace("vgapp_eval_disadvantage_list", sb.toString());
                }
                else {
                    evalHtml = evalHtml.replace("vgapp_eval_disadvantage_list", "");
                }

                longHtml = longHtml.replace("vgapp_eval", evalHtml);
                Logs.loge("vgapp_eval", evalHtml);
            }
            else {
                longHtml = longHtml.replace("vgapp_eval", "");
            }

            // Each vote replaces its marker voteid:<id>; in the body, in the same way as albums.
            if(articleDetail2.getVoteList() != null && articleDetail2.getVoteList().length != 0) {
                for(int i = 0; i < articleDetail2.getVoteList().length; ++i) {
                    String voteHtml = ArticleTemplates.Article_Vote.replace("vgapp_vote_id", String.valueOf(articleDetail2.getVoteList()[i]
                            .getPostId())).replace("vgapp_vote_title", TextUtils.isEmpty(articleDetail2.getVoteList()[i].getName()) ? "" : TextUtils.htmlEncode(articleDetail2.getVoteList()[i]
                            .getName())).replace("vgapp_vote_person_count", String.valueOf(articleDetail2.getVoteList()[i].getUserCount()));
                    longHtml = longHtml.replace("voteid:" + articleDetail2.getVoteList()[i].getPostId() + ";", voteHtml);
                }
            }

            // Each program replaces its marker vlistid:<id>; in the body, in the same way as
            // albums.
            if(articleDetail2.getProgramList() != null && articleDetail2.getProgramList().length != 0) {
                for(int i = 0; i < articleDetail2.getProgramList().length; ++i) {
                    String programHtml = ArticleTemplates.Article_Program.replace("vgapp_vlist_id", String.valueOf(articleDetail2.getProgramList()[i]
                            .getPostId())).replace("vgapp_vlist_title", TextUtils.isEmpty(articleDetail2.getProgramList()[i].getName()) ? "" : TextUtils.htmlEncode(articleDetail2.getProgramList()[i]
                            .getName())).replace("vgapp_vlist_count", String.valueOf(articleDetail2.getProgramList()[i].getVideoCount()));
                    longHtml = longHtml.replace("vlistid:" + articleDetail2.getProgramList()[i].getPostId() + ";", programHtml);
                }
            }

            Logs.loge("article_long", "" + longHtml);
            article = article.replace("vgapp_article_short", "");
            article = article.replace("vgapp_article_long", longHtml);
        }

        String gameHtml = ArticleTemplates.Article_Related_Game;
        // Related games become one item each; the whole block is dropped when there are none.
        if(articleDetail2.getGames() != null && articleDetail2.getGames().length != 0) {
            StringBuffer gameList = new StringBuffer();
            for(int i = 0; i < articleDetail2.getGames().length; ++i) {
                String gameItem = ArticleTemplates.Article_Related_Game_Item.replace("vgapp_related_game_id", String.valueOf(articleDetail2.getGames()[i]
                        .getId())).replace("vgapp_related_game_name", TextUtils.isEmpty(articleDetail2.getGames()[i]
                        .getName()) ? "" : TextUtils.htmlEncode(articleDetail2.getGames()[i].getName())).replace("vgapp_related_game_platform", TextUtils.isEmpty(articleDetail2.getGames()[i]
                        .getPlatform()) ? "" : TextUtils.htmlEncode(articleDetail2.getGames()[i].getPlatform())).replace("vgapp_related_game_thumbnail", TextUtils.isEmpty(articleDetail2.getGames()[i]
                        .getCover()) ? "" : articleDetail2.getGames()[i].getCover()).replace("vgapp_related_game_score", articleDetail2.getGames()[i]
                        .getScore() <= 0.0F ? "" : String.valueOf(articleDetail2.getGames()[i].getScore()));
                // Score colours: 0 or less gets white at opacity 0 and no score text, up to 6 gets
                // #ec4c54, up to 7 #96b229, above 7 #42c47a, the last three at opacity 0.8. For
                // example 6.5 takes #96b229.
                if(articleDetail2.getGames()[i].getScore() <= 0.0F) {
                    gameItem = gameItem.replace("vgapp_related_game_bgcolor", "#FFFFFF").replace("vgapp_related_game_opacity", "0");
                }
                else if(articleDetail2.getGames()[i].getScore() <= 6.0F) {
                    gameItem = gameItem.replace("vgapp_related_game_bgcolor", "#ec4c54").replace("vgapp_related_game_opacity", "0.8");
                }
                else if(articleDetail2.getGames()[i].getScore() <= 7.0F) {
                    gameItem = gameItem.replace("vgapp_related_game_bgcolor", "#96b229").replace("vgapp_related_game_opacity", "0.8");
                }
                else {
                    gameItem = gameItem.replace("vgapp_related_game_bgcolor", "#42c47a").replace("vgapp_related_game_opacity", "0.8");
                }

                gameList.append(gameItem);
            }

            gameHtml = gameHtml.replace("vgapp_game_list", gameList);
            // Game covers are collected and swapped for placeholders like the body images.
            this.gameImageUrls = ArticleDetailActivity.extractImageUrls(gameHtml);
            gameHtml = ArticleDetailActivity.replaceImagesWithPlaceholders(gameHtml);
            article = article.replace("vgapp_game", gameHtml);
            Logs.loge("article_related_game", "" + gameHtml);
        }
        else {
            article = article.replace("vgapp_game", "");
        }

        String newsHtml = ArticleTemplates.Article_Related_News;
        // Related news items fill author, date, category, title, cover, comment count and the ids
        // used when an item is tapped.
        if(articleDetail2.getNews() != null && articleDetail2.getNews().length != 0) {
            StringBuffer newsList = new StringBuffer();
            for(int i = 0; i < articleDetail2.getNews().length; ++i) {
                String newsItem = ArticleTemplates.Article_Related_News_Item.replace("vgapp_user_avatar", TextUtils.isEmpty(articleDetail2.getNews()[i]
                        .getUser()
                        .getAvatarUrl()) ? "" : articleDetail2.getNews()[i].getUser().getAvatarUrl()).replace("vgapp_user_name", TextUtils.isEmpty(articleDetail2.getNews()[i]
                        .getUser()
                        .getName()) ? "" : TextUtils.htmlEncode(articleDetail2.getNews()[i].getUser().getName())).replace("vgapp_publish_date", StringUtils.longToDate(articleDetail2.getNews()[i]
                        .getPublishDate())).replace("vgapp_article_category", TextUtils.isEmpty(articleDetail2.getNews()[i].getCategory()) ? "" : TextUtils.htmlEncode(articleDetail2.getNews()[i].getCategory())).replace("vgapp_article_title", TextUtils.isEmpty(articleDetail2.getNews()[i].getTitle()) ? "" : TextUtils.htmlEncode(articleDetail2.getNews()[i].getTitle())).replace("vgapp_article_thumbnail", TextUtils.isEmpty(articleDetail2.getNews()[i].getCover()) ? "" : articleDetail2.getNews()[i].getCover()).replace("vgapp_article_comment_num", String.valueOf(articleDetail2.getNews()[i].getCommentNum())).replace("vgapp_news_item_postid", String.valueOf(articleDetail2.getNews()[i].getPostId())).replace("vgapp_news_item_detailtype", String.valueOf(articleDetail2.getNews()[i].getDetailType()));
                newsList.append(newsItem);
            }

            newsHtml = newsHtml.replace("vgapp_news_list", newsList);
            this.newsImageUrls = ArticleDetailActivity.extractImageUrls(newsHtml);
            newsHtml = ArticleDetailActivity.replaceImagesWithPlaceholders(newsHtml);
            article = article.replace("vgapp_alist", newsHtml);
            Logs.loge("article_related_news", "" + newsHtml);
        }
        else {
            article = article.replace("vgapp_alist", "");
        }

        // Off Wi-Fi, video iframes are swapped for tap-to-load images before the article joins the
        // content.
        if(!NetUtil.isWifiOpen()) {
            article = this.replaceTudouVideos(article);
            Logs.loge("article", "" + article);
        }

        content.append(article);
        String hotComments = ArticleTemplates.Article_HOT_COMMENTS;
        String hotCommentList = ArticleTemplates.Article_HOT_COMMENTS_LIST;
        // The hot-comment block is always added with this post's id and type; its list part is
        // empty when there are no comments.
        hotComments = hotComments.replace("vgapp_hot_comment_postid", String.valueOf(articleDetail2.getPostId())).replace("vgapp_hot_comment_detailtype", String.valueOf(articleDetail2.getDetailType()));
        if(articleDetail2.getComments() != null && articleDetail2.getComments().length != 0) {
            StringBuffer commentItems = new StringBuffer();
            for(int i = 0; i < articleDetail2.getComments().length; ++i) {
                // Liked comments use their own template; zero reply and like counts show the words
                // 评论 and 点赞.
                String commentItem = articleDetail2.getComments()[i].getIsLiked() ? ArticleTemplates.Article_HOT_COMMENTS_ITEM_LIKED : ArticleTemplates.Article_HOT_COMMENTS_ITEM;
                Logs.loge("getComments", "bean.getComments()[i].getIsLiked()=" + articleDetail2.getComments()[i].getIsLiked());
                commentItem = commentItem.replace("vgapp_user_avatar", TextUtils.isEmpty(articleDetail2.getComments()[i].getUser().getAvatarUrl()) ? "" : articleDetail2.getComments()[i].getUser().getAvatarUrl()).replace("vgapp_user_name", TextUtils.isEmpty(articleDetail2.getComments()[i].getUser().getName()) ? "" : TextUtils.htmlEncode(articleDetail2.getComments()[i].getUser().getName())).replace("vgapp_publish_date", StringUtils.longToDate(articleDetail2.getComments()[i].getPublishDate())).replace("vgapp_hot_comment_reply_num", articleDetail2.getComments()[i].getCommentNum() == 0 ? "评论" : String.valueOf(articleDetail2.getComments()[i]
                        .getCommentNum())).replace("vgapp_hot_comment_praise", articleDetail2.getComments()[i].getLikeNum() == 0 ? "点赞" : String.valueOf(articleDetail2.getComments()[i].getLikeNum())).replace("vgapp_hot_comment_content", TextUtils.isEmpty(articleDetail2.getComments()[i]
                        .getRemark()) ? "" : TextUtils.htmlEncode(articleDetail2.getComments()[i].getRemark())).replace("vgapp_hot_comment_item_postid", String.valueOf(articleDetail2.getComments()[i].getPostId())).replace("vgapp_hot_comment_item_detailtype", String.valueOf(articleDetail2.getComments()[i].getDetailType())).replace("vgapp_username", TextUtils.isEmpty(articleDetail2.getComments()[i].getUser().getName()) ? "" : TextUtils.htmlEncode(articleDetail2.getComments()[i].getUser().getName())).replace("vgapp_userid", String.valueOf(articleDetail2.getComments()[i].getUser().getUserId()));
                commentItems.append(commentItem);
            }

            hotCommentList = hotCommentList.replace("vgapp_comment_list", commentItems).replace("vgapp_hot_comment_num", String.valueOf(articleDetail2.getComments().length));
        }
        else {
            hotCommentList = "";
        }

        hotComments = hotComments.replace("vgapp_comment_hot_list", hotCommentList);
        Logs.loge("hot_comments", "" + hotComments);
        content.append(hotComments);
        Logs.loge("content", "content=" + article);
        // the html is passed inside a JS string literal, so backslashes are escaped and quotes and percent signs are masked first
        String html = content.toString().replace("\\", "\\\\").replaceAll("[\\t\\n\\r]", "").replaceAll("\'", "&apos;").replace("%", "vg_app_percent_replace_android_sam_lee");
        Logs.loge("content", "html=" + html);
        // After the escaping above, a body with it's, a newline and 50% arrives as it&apos;s, no
        // newline, 50 and the marker token in place of the percent sign.
        this.myWebView.loadUrl("javascript:JSAddContent(\'" + html + "\');");
        String fontStyle = ArticleTemplates.Article_FONT_STYLE;
        // KEY_FONT_SIZE picks one of five sizes, each step adding 2 to title, content and editor:
        // 0 gives 18, 12 and 8, the default 2 gives 22, 16 and 12, and 4 gives 26, 20 and 16.
        // Unknown values fall to the default.
        switch(BaseApplication.get("KEY_FONT_SIZE", 2)) {
            case 0: {
                fontStyle = fontStyle.replace("vgapp_title_font_size", "18").replace("vgapp_content_font_size", "12").replace("vgapp_editor_font_size", "8");
                break;
            }
            case 1: {
                fontStyle = fontStyle.replace("vgapp_title_font_size", "20").replace("vgapp_content_font_size", "14").replace("vgapp_editor_font_size", "10");
                break;
            }
            case 3: {
                fontStyle = fontStyle.replace("vgapp_title_font_size", "24").replace("vgapp_content_font_size", "18").replace("vgapp_editor_font_size", "14");
                break;
            }
            case 4: {
                fontStyle = fontStyle.replace("vgapp_title_font_size", "26").replace("vgapp_content_font_size", "20").replace("vgapp_editor_font_size", "16");
                break;
            }
            default: {
                fontStyle = fontStyle.replace("vgapp_title_font_size", "22").replace("vgapp_content_font_size", "16").replace("vgapp_editor_font_size", "12");
                break;
            }
        }

        this.myWebView.loadUrl("javascript:JSFontSize(\'" + fontStyle + "\');");
        // The new page opens at the requested anchor, or at the top.
        if(anchorSwitchPage) {
            Logs.loge("isAnchorSwitchPage", "anchorNum=" + this.anchorNum);
            this.myWebView.loadUrl("javascript:JSAnchorScroll(\'" + this.anchorNum + "\');");
        }
        else {
            this.myWebView.scrollTo(0, 0);
        }

        // On Wi-Fi all collected images load at once. On mobile data nothing loads when Wi-Fi-only
        // loading is on; otherwise more than 20 body images, say 21, brings up a confirmation
        // first, while 20 or fewer load without asking. Until an image loads its placeholder
        // stays.
        if(NetUtil.isWifiOpen()) {
            if(this.imageUrls != null && this.imageUrls.size() > 0) {
                for(int i = 0; i < this.imageUrls.size(); ++i) {
                    this.downloadImg(this.imageUrls.get(i));
                }
            }

            if(this.gameImageUrls != null && this.gameImageUrls.size() > 0) {
                for(int i = 0; i < this.gameImageUrls.size(); ++i) {
                    this.downloadImg(this.gameImageUrls.get(i));
                }
            }

            if(this.newsImageUrls != null && this.newsImageUrls.size() > 0) {
                for(int i = 0; i < this.newsImageUrls.size(); ++i) {
                    this.downloadImg(this.newsImageUrls.get(i));
                }
            }
        }
        else if(!BaseApplication.get("KEY_ONLY_WIFI_LOAD_IMAGE", false)) {
            if(this.imageUrls != null && this.imageUrls.size() > 20) {
                // Confirming loads all three lists; declining only closes the dialog and the
                // placeholders stay.
                DialogUtils.showConfirmDialog(this, "您正在使用手机网络，前方多图，是否依然显示图片？", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if(ArticleDetailActivity.this.imageUrls != null && ArticleDetailActivity.this.imageUrls.size() > 0) {
                            for(int i = 0; i < ArticleDetailActivity.this.imageUrls.size(); ++i) {
                                ArticleDetailActivity.this.downloadImg(ArticleDetailActivity.this.imageUrls.get(i));
                            }
                        }

                        if(ArticleDetailActivity.this.gameImageUrls != null && ArticleDetailActivity.this.gameImageUrls.size() > 0) {
                            for(int i = 0; i < ArticleDetailActivity.this.gameImageUrls.size(); ++i) {
                                ArticleDetailActivity.this.downloadImg(ArticleDetailActivity.this.gameImageUrls.get(i));
                            }
                        }

                        if(ArticleDetailActivity.this.newsImageUrls != null && ArticleDetailActivity.this.newsImageUrls.size() > 0) {
                            for(int i = 0; i < ArticleDetailActivity.this.newsImageUrls.size(); ++i) {
                                ArticleDetailActivity.this.downloadImg(ArticleDetailActivity.this.newsImageUrls.get(i));
                            }
                        }

                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
            }
            else {
                if(this.imageUrls != null && this.imageUrls.size() > 0) {
                    for(int i = 0; i < this.imageUrls.size(); ++i) {
                        this.downloadImg(this.imageUrls.get(i));
                    }
                }

                if(this.gameImageUrls != null && this.gameImageUrls.size() > 0) {
                    for(int i = 0; i < this.gameImageUrls.size(); ++i) {
                        this.downloadImg(this.gameImageUrls.get(i));
                    }
                }

                if(this.newsImageUrls != null && this.newsImageUrls.size() > 0) {
                    for(int i = 0; i < this.newsImageUrls.size(); ++i) {
                        this.downloadImg(this.newsImageUrls.get(i));
                    }
                }
            }
        }
    }

    @JavascriptInterface
    public void showUserDetail(final String userId, final String userName) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int parsedUserId = 0;
                try {
                    parsedUserId = Integer.valueOf(userId);
                }
                catch(Exception e) {
                }

                UIHelper.showOtherPersonalActivity(ArticleDetailActivity.this.context, parsedUserId, userName);
                Logs.loge("showUserDetail", "relationGame userId=" + parsedUserId + " userName=" + userName);
            }
        });
    }

    @JavascriptInterface
    public void followAuthor(final int relation_state, final int target_id) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.loge("authorRelation", "authorRelation relation=" + relation_state + " targetId=" + target_id);
                if(ArticleDetailActivity.this.getUserInfo() == null) {
                    DialogUtils.showLoginDialog(ArticleDetailActivity.this, "关注");
                }
                else if(relation_state == 1) {
                    GameApi.followUser(target_id, ArticleDetailActivity.this.getUserInfo().getUser_id(), ArticleDetailActivity.this.handler, 3);
                }
                else {
                    GameApi.unfollowUser(target_id, ArticleDetailActivity.this.getUserInfo().getUser_id(), ArticleDetailActivity.this.handler, 3);
                }

            }
        });
    }

    @JavascriptInterface
    public void showRelationGame(final int gameId) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.showGameDetailActivity(ArticleDetailActivity.this.context, gameId);
                Logs.loge("relationGame", "relationGame gameId=" + gameId);
            }
        });
    }

    @JavascriptInterface
    public void showCommentList(final int postId, final int detailType) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle commentBundle = new Bundle();
                commentBundle.putInt(CommentListFragment.postIdKey, postId);
                commentBundle.putInt(CommentListFragment.postTypeKey, detailType);
                UIHelper.showSimpleBackForResult(ArticleDetailActivity.this, ArticleDetailActivity.REQUEST_COMMENT_LIST, SimpleBackPage.COMMENT_LIST, commentBundle);
                Logs.loge("showCommentList", "showCommentList postId=" + postId + " detailType=" + detailType);
            }
        });
    }

    @JavascriptInterface
    public void showCommentDetail(final int postId, final int detailType) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.listToDetailActivity(ArticleDetailActivity.this, postId, detailType);
                Logs.loge("showCommentDetail", "showCommentDetail postId=" + postId + " detailType=" + detailType);
            }
        });
    }

    @JavascriptInterface
    public void showVote(final int voteId) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.showVoteActivity(ArticleDetailActivity.this, voteId);
                Logs.loge("showVoteActivity", "showVoteActivity voteId=" + voteId);
            }
        });
    }

    @JavascriptInterface
    public void showAlbum(final int albumId) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.loge("showAlbum", "showAlbum voteId=" + albumId);
                UIHelper.showImagePagerActivity(ArticleDetailActivity.this, null, 0, null, false, -1, albumId);
            }
        });
    }

    @JavascriptInterface
    public void switchPage(final int page, final int num) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.loge("switchPage", "switchPage page=" + page + " num=" + num);
                ArticleDetailActivity.this.currentPage = page;
                ArticleDetailActivity.this.anchorSwitchPage = true;
                ArticleDetailActivity.this.anchorNum = num;
                if(ArticleDetailActivity.this.recyclerview_index_horizontal != null && ArticleDetailActivity.this
                        .recyclerview_index_horizontal
                        .getAdapter() != null && (ArticleDetailActivity.this.recyclerview_index_horizontal
                        .getAdapter()
                        .getItemCount() >= ArticleDetailActivity.this.currentPage - 1)) {
                    ArticleDetailActivity.this.recyclerview_index_horizontal.scrollToPosition(ArticleDetailActivity.this.currentPage - 1);
                }

                if(ArticleDetailActivity.this.getUserInfo() != null) {
                    GameApi.getArticleDetail(ArticleDetailActivity.this.postId, ArticleDetailActivity.this.detailType, ArticleDetailActivity.this.currentPage, ArticleDetailActivity.this.getUserInfo().getUser_id(), ArticleDetailActivity.this.handler, 1);
                    GameApi.getArticleStatus(ArticleDetailActivity.this.postId, ArticleDetailActivity.this.detailType, ArticleDetailActivity.this.getUserInfo().getUser_id(), ArticleDetailActivity.this.handler, 2);
                }
                else {
                    GameApi.getArticleDetail(ArticleDetailActivity.this.postId, ArticleDetailActivity.this.detailType, ArticleDetailActivity.this.currentPage, 0, ArticleDetailActivity.this.handler, 1);
                    GameApi.getArticleStatus(ArticleDetailActivity.this.postId, ArticleDetailActivity.this.detailType, 0, ArticleDetailActivity.this.handler, 2);
                }

            }
        });
    }

    @JavascriptInterface
    public void showProgramList(final int programId) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.showArticleTopicDetailActivity(ArticleDetailActivity.this, programId);
                Logs.loge("showProgramList", "showProgramList programId=" + programId);
            }
        });
    }

    @JavascriptInterface
    public void showNews(final int news_postid, final int news_detailtype) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.listToDetailActivity(ArticleDetailActivity.this, news_postid, news_detailtype);
                Logs.loge("showNews", "showNews news_postid=" + news_postid + " news_detailtype=" + news_detailtype);
            }
        });
    }

    @JavascriptInterface
    public void showSource(final String html) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.loge("showSource", "showSource html=" + html);
                FileUtils.getFileFromBytes(html, ArticleDetailActivity.this.getExternalCacheDir() + "/html.txt");
            }
        });
    }

    @JavascriptInterface
    public void showGallery(final String img_src, final int index) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.loge("showGallery", "showGallery img_src=" + img_src + " index=" + index);
                UIHelper.showImagePagerActivity(ArticleDetailActivity.this, ArticleDetailActivity.this.imageUrls, index, null, false, -1, -1);
            }
        });
    }

    @JavascriptInterface
    public void downloadImg(final String img_url) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.loge("downloadImg", "img_url=" + img_url);
                ImageLoader imageLoader = ImageLoader.getInstance();
                imageLoader.denyNetworkDownloads(false);
                imageLoader.loadImage(img_url, new DisplayImageOptions.Builder().cacheOnDisk(true).build(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        Logs.loge("onLoadingStarted", "onLoadingStarted");
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        Logs.loge("onLoadingFailed", "onLoadingFailed failReason=");
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        String url = ImageLoader.getInstance().getDiskCache().get(imageUri).getAbsolutePath();
                        if(!url.startsWith("file://")) {
                            url = "file://" + url;
                        }

                        ArticleDetailActivity.this.myWebView.loadUrl("javascript:JSReplaceImg(\'" + url + "\',\'" + ArticleDetailActivity.toClassName(imageUri) + "\');");
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        Logs.loge("onLoadingCancelled", "onLoadingCancelled");
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public static String toClassName(String data_url) {
        Logs.loge("toClassName", "data_url=" + data_url);
        return data_url.replace(".", "_").replace("/", "_").replace("@", "_").replace(":", "_").replace("-", "_").replace("?", "_").replace("%", "_").replace("=", "_");
    }

    @JavascriptInterface
    public void sourceLinkClick(final int id, final int type) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.loge("sourceLinkClick", "id=" + id + " type=" + type);
                UIHelper.listToDetailActivity(ArticleDetailActivity.this, id, type);
            }
        });
    }

    @JavascriptInterface
    public void showCommentEditor(final int comment_postid, final int comment_detailtype, final String comment_content) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.loge("showCommentEditor", "showCommentEditor comment_postid=" + comment_postid + " comment_detailtype=" + comment_detailtype + " comment_content=" + comment_content);
                if(comment_content.contains("评论")) {
                    if(ArticleDetailActivity.this.getUserInfo() == null) {
                        DialogUtils.showLoginDialog(ArticleDetailActivity.this, "评论");
                    }
                    else {
                        UIHelper.showShortEditorActivityForResult(ArticleDetailActivity.this, String.valueOf(comment_postid), String.valueOf(comment_detailtype), ArticleDetailActivity.REQUEST_EDITOR);
                    }
                }
                else {
                    Bundle commentBundle = new Bundle();
                    commentBundle.putInt(CommentListFragment.postIdKey, comment_postid);
                    commentBundle.putInt(CommentListFragment.postTypeKey, comment_detailtype);
                    UIHelper.showSimpleBackForResult(ArticleDetailActivity.this, ArticleDetailActivity.REQUEST_COMMENT_LIST, SimpleBackPage.COMMENT_LIST, commentBundle);
                }

            }
        });
    }

    @JavascriptInterface
    public void commentPraise(final int isLiked, final int comment_postid, final int comment_detailtype) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.loge("commentPraise", "commentPraise comment_postid=" + comment_postid + " comment_detailtype=" + comment_detailtype);
                if(ArticleDetailActivity.this.getUserInfo() == null) {
                    DialogUtils.showLoginDialog(ArticleDetailActivity.this, "点赞");
                }
                else {
                    CommentApi.likeComment(isLiked, comment_postid, comment_detailtype, ArticleDetailActivity.this.getUserInfo().getUser_id(), ArticleDetailActivity.this.handler, 7);
                }

            }
        });
    }

    @JavascriptInterface
    public void adClick(final String id, final String href, final String channelId) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.loge("adClick", "id=" + id + " href=" + href + " channelId=" + channelId);
                BaseApplication.getInstance().getAdMap().put(ArticleDetailActivity.this.articleDetail.getAd().getChannelId(), ArticleDetailActivity.this
                        .articleDetail.getAd().getId());
                UIHelper.showWebviewActivity(ArticleDetailActivity.this, href);
                GameApi.reportAdClick(id, 2, channelId, ArticleDetailActivity.this.handler, 9);
            }
        });
    }

    @JavascriptInterface
    public void adRemove(final String id, final String href, final String channelId) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.loge("adRemove", "id=" + id + " href=" + href + " channelId=" + channelId);
                BaseApplication.getInstance().getAdMap().put(ArticleDetailActivity.this.articleDetail.getAd().getChannelId(), ArticleDetailActivity.this
                        .articleDetail.getAd().getId());
            }
        });
    }

    /**
     * Each img tag whose src matches the remote-image pattern is replaced, at every identical
     * occurrence, by a div with the real address in data-url and an img showing the bundled
     * placeholder with the toClassName key in data-class. Tags with class="cover" keep that class.
     * Other img tags, such as local asset pictures, are left alone.
     */
    private static String replaceImagesWithPlaceholders(String content) {
        String picUrl;
        String resultStr = content;
        Pattern patternImg = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
        // Matches whole addresses starting with htt and one or more p, with one of the listed
        // extensions after, so an address ending .jpg?w=1 still matches; the dot before each
        // extension matches any character.
        Pattern patternExt = Pattern.compile("http+\\S+(.png|.gif|.jpg|.JPG|.PNG|.GIF)+\\S*");
        Matcher matcher = patternImg.matcher(content);
        while(matcher.find()) {
            String imgStr = matcher.group(0);
            String imgUrl = matcher.group(1);
            if(imgStr != null && (patternExt.matcher(imgUrl).matches())) {
                if(imgStr.contains("class=\"cover\"")) {
                    picUrl = "<div class=\"article_image\" data-url=\"%s\"><img src=\"%s\" class=\"cover\" data-class=\"%s\"></div>";
                }
                else {
                    picUrl = "<div class=\"article_image\" data-url=\"%s\"><img src=\"%s\" data-class=\"%s\"></div>";
                }

                picUrl = String.format(picUrl, new Object[]{imgUrl, "img/placeholder_detail.png", ArticleDetailActivity.toClassName(imgUrl)});
                resultStr = resultStr.replace(imgStr, picUrl);
            }
        }

        return resultStr;
    }

    /**
     * Collects every img src in document order, with no scheme or extension filter and with
     * duplicates kept.
     */
    private static ArrayList<String> extractImageUrls(String content) {
        ArrayList<String> result = new ArrayList<>();
        Pattern patternImg = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
        Matcher matcher = patternImg.matcher(content);
        while(matcher.find()) {
            String imgUrl = matcher.group(1);
            if(imgUrl != null) {
                result.add(imgUrl);
            }
        }

        return result;
    }

    @JavascriptInterface
    public void tudouVideoClick(final int videoid) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.loge("tudouVideoClick", "videoid=" + videoid);
                if(ArticleDetailActivity.this.videoIframes != null && ArticleDetailActivity.this.videoIframes.size() >= videoid + 1) {
                    String videoIframe = ArticleDetailActivity.this.videoIframes.get(videoid);
                    ArticleDetailActivity.this.myWebView.loadUrl("javascript:JSReplaceVideo(\'" + videoid + "\',\'" + videoIframe + "\');");
                    Logs.loge("tudouVideoClick", "videoIframe=" + videoIframe);
                }

            }
        });
    }

    /**
     * Each iframe with class vg_tudou is saved in videoIframes and replaced by a day or night
     * video image whose data-id is its index; with two iframes already saved, the next one becomes
     * data-id 2.
     */
    private String replaceTudouVideos(String content) {
        String videoTag;
        String resultStr = content;
        Pattern patternTudouVideo = Pattern.compile("<iframe class=\\\"vg_tudou\\\".+?</iframe>");
        Matcher matcher = patternTudouVideo.matcher(content);
        while(matcher.find()) {
            videoTag = matcher.group(0);
            if(videoTag != null) {
                String videoToSave = videoTag;
                String placeholderImagePath;
                Pattern patternSrc = Pattern.compile("src\\s*=\\s*\"(.+?)\"");
                Matcher matcherSrc = patternSrc.matcher(videoToSave);
                while (matcherSrc.find()) {
                    String src = matcherSrc.group(1);
                    Logs.loge("replaceVideoTag", "src=" + src);

                    // Every src in the iframe gets &autoPlay=true appended and &amp; becomes &, so
                    // a src ending ?vid=7 becomes ?vid=7&autoPlay=true.
                    String replaceSrc = src + "&autoPlay=true";
                    Logs.loge("replaceVideoTag", "replaceSrc=" + replaceSrc);
                    videoToSave = videoToSave.replace(src, replaceSrc).replace("&amp;", "&");
                }

                Logs.loge("replaceVideoTag", "videoTag=" + videoTag);
                videoIframes.add(videoToSave);
                if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                    placeholderImagePath = "img/detail_video.png";
                } else {
                    placeholderImagePath = "img/detail_video_night.png";
                }
                // data-id is the index just saved, size - 1.
                String newVideoStr = String.format("<img src=\"" + placeholderImagePath + "\" class=\"video_image\" data-id=\"%d\"/>", videoIframes.size() - 1);
                resultStr = resultStr.replace(videoTag, newVideoStr);
            }
        }

        return resultStr;
    }

    /**
     * Moves the WebView's fullscreen custom view into fl_fullscreen with landscape forced, and
     * back out with portrait.
     */
    class FullscreenChromeClient extends WebChromeClient {
        /**
         * Callback of the view being shown, called when that view is taken down.
         */
        private WebChromeClient.CustomViewCallback viewCallback;

        FullscreenChromeClient() {
            super();
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            ArticleDetailActivity.this.setRequestedOrientation(0);
            Logs.loge("onShowCustomView", "setRequestedOrientation ORIENTATION_LANDSCAPE");
            ArticleDetailActivity.this.myWebView.setVisibility(4);
            ArticleDetailActivity.this.fl_common.setVisibility(8);
            ArticleDetailActivity.this.ll_bottom.setVisibility(8);
            if(ArticleDetailActivity.this.fullscreenView != null) {
                callback.onCustomViewHidden();
                Logs.loge("onShowCustomView", "callback.onCustomViewHidden()");
            }
            else {
                ArticleDetailActivity.this.fl_fullscreen.addView(view);
                ArticleDetailActivity.this.fullscreenView = view;
                this.viewCallback = callback;
                ArticleDetailActivity.this.fl_fullscreen.setVisibility(0);
            }

        }

        @Override
        public void onHideCustomView() {
            if(ArticleDetailActivity.this.fullscreenView != null) {
                Logs.loge("onHideCustomView", "setRequestedOrientation SCREEN_ORIENTATION_PORTRAIT");
                ArticleDetailActivity.this.setRequestedOrientation(1);
                ArticleDetailActivity.this.myWebView.setVisibility(0);
                ArticleDetailActivity.this.fullscreenView.setVisibility(8);
                ArticleDetailActivity.this.fl_fullscreen.removeView(ArticleDetailActivity.this.fullscreenView);
                ArticleDetailActivity.this.fullscreenView = null;
                ArticleDetailActivity.this.fl_fullscreen.setVisibility(8);
                this.viewCallback.onCustomViewHidden();
                ArticleDetailActivity.this.fl_common.setVisibility(0);
                ArticleDetailActivity.this.ll_bottom.setVisibility(0);
                ArticleDetailActivity.this.myWebView.setWebChromeClient(ArticleDetailActivity.this.chromeClient);
            }

        }
    }

}
