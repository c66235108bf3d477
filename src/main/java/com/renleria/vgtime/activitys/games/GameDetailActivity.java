/*
 * Shows the detail screen for one game, identified by an int id from the launching intent.
 * loadGameDetail requests the data through HttpApi, and handleGameDetailResult turns the response
 * into a GameDetailBean stored in gameDetail. bindGameDetail then fills every section from it and
 * finishes with refreshMyAction for the signed-in user's own state. bindGameDetail also computes
 * hasEvaluations, hasReviewCount and hasHotClubs, which the tab bar, its select listener and the
 * scroll listener read to map tab indexes to sections. Pull-to-refresh, the error view, login and
 * successful post events, and results for request code 1006 all re-run the load.
 */
package com.renleria.vgtime.activitys.games;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.CommonListAdapter;
import com.renleria.vgtime.adapter.GameDownloadListAdapter;
import com.renleria.vgtime.adapter.GameRecommendArticleAdapter;
import com.renleria.vgtime.adapter.TagRelatedGameAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.TabEntity;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.common_list.CommonListBean;
import com.renleria.vgtime.bean.event.TweetEventBean;
import com.renleria.vgtime.bean.games.GameDetailBean;
import com.renleria.vgtime.bean.games.GamePlatformListItemBean;
import com.renleria.vgtime.bean.games.GameTagBean;
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.SignUtils;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.EmptyLayout;
import com.renleria.vgtime.widget.ExpandableTextView;
import com.renleria.vgtime.widget.StickyScrollView;
import com.renleria.vgtime.widget.flowlayout.TagAdapter;
import com.renleria.vgtime.widget.flowlayout.TagFlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import share.UserNameClickableSpan;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import com.renleria.vgtime.widget.flowlayout.FlowLayout;

import com.alibaba.fastjson.JSON;

import app.ui.GameAlbumListFragment;
import app.ui.GameReleaseVersionFragment;
import app.ui.GameReviewFragment;
import app.ui.TagRelatedGameListFragment;
import app.ui.VendorGameListFragment;

import api.http.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as item-click and child-click listener on both remarkAdapter and clubAdapter, so
 * onItemClick and onItemChildClick must handle review items and club article items alike, telling
 * them apart by type rather than by adapter.
 */
public class GameDetailActivity extends BaseSwipeBackActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener  {
    /**
     * Created once in initView over the shared tags list; its getView treats position tags.size()
     * as one extra trailing item, and the tag click listener relies on that same index.
     */
    public TagAdapter<GameTagBean> tagAdapter;
    /**
     * Null until the first successful load; the onClick cases test it before use, while
     * bindGameDetail and refreshMyAction assume it is set.
     */
    public GameDetailBean gameDetail;
    /**
     * Used only when all three has* flags are true; the order of its four entries fixes the tab
     * indexes 0 to 3 that setupSectionTabs and the scroll listener map to the top, the reviews
     * container, the remark title and the club title.
     */
    public static final String[] TABS_ALL = new String[]{"\u6e38\u620f\u4fe1\u606f", "\u653b\u7565\u8bc4\u6d4b", "\u6e38\u620f\u70b9\u8bc4", "\u4ff1\u4e50\u90e8"};
    /**
     * Three-entry set picked when hasEvaluations is false, so index 1 means the remark title and
     * index 2 the club title.
     */
    public static final String[] TABS_NO_GUIDE_REVIEW = new String[]{"\u6e38\u620f\u4fe1\u606f", "\u6e38\u620f\u70b9\u8bc4", "\u4ff1\u4e50\u90e8"};
    /**
     * Three-entry set picked when hasReviewCount is false, so index 1 means the reviews container
     * and index 2 the club title.
     */
    public static final String[] TABS_NO_USER_REVIEW = new String[]{"\u6e38\u620f\u4fe1\u606f", "\u653b\u7565\u8bc4\u6d4b", "\u4ff1\u4e50\u90e8"};
    /**
     * Three-entry set picked when hasHotClubs is false, so index 1 means the reviews container and
     * index 2 the remark title.
     */
    public static final String[] TABS_NO_CLUB = new String[]{"\u6e38\u620f\u4fe1\u606f", "\u653b\u7565\u8bc4\u6d4b", "\u6e38\u620f\u70b9\u8bc4"};

    /**
     * Cleared and refilled on every bind, then handed to setupSectionTabs; it stays empty when the
     * tab bar is hidden.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Stays 0 when the intent carries no extras, since it is only assigned when the bundle is
     * non-null; the article and club navigation in onClick pass this value rather than
     * gameDetail's id.
     */
    public int gameId;
    public static String EXTRA_GAME_ID_KEY = "EXTRA_GAME_ID";


    /**
     * The four lists below are owned by this activity and shared with their adapters by reference,
     * so bindGameDetail clears and refills them in place and then notifies the adapters instead of
     * replacing the lists.
     */
    public GameRecommendArticleAdapter articleAdapter;
    public CommonListAdapter remarkAdapter;
    public CommonListAdapter clubAdapter;
    public List<CommonListBean> remarkList = new ArrayList<>();
    public List<CommonListBean> clubList = new ArrayList<>();
    public List<ItemArticleBean> articleList = new ArrayList<>();
    public List<GameTagBean> tags = new ArrayList<>();
    /**
     * True when the game has evaluations or a strategy group with items; together with the two
     * flags below it selects the tab set and the tab-to-section mapping.
     */
    public boolean hasEvaluations;
    public boolean hasReviewCount;
    public boolean hasHotClubs;

    /**
     * handleGameDetailResult and showLoadError switch between this spinner, the error layout and
     * the refresh layout, hiding the spinner in every outcome.
     */
    @BindView(R.id.pb_loading)
    public AVLoadingIndicatorView pb_loading;
    @BindView(R.id.error_layout)
    public EmptyLayout error_layout;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Hosts all sections; the scroll listener set in bindGameDetail reads its scroll offset to
     * highlight tabs and to slide the download bar.
     */
    @BindView(R.id.noslide_scrollview)
    public StickyScrollView stickyScrollView;

    @BindView(R.id.section_indicator)
    public CommonTabLayout section_indicator;

    /**
     * Cover image whose container height initView fixes to 10/16 of the screen width; tapping it
     * opens the album only when the game reports at least one image.
     */
    @BindView(R.id.iv_gamedetail_videoimgs)
    public ImageView iv_gamedetail_videoimgs;
    @BindView(R.id.tv_cover_num)
    public TextView tv_cover_num;
    @BindView(R.id.rl_cover_num)
    public RelativeLayout rl_cover_num;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tv_gamedetail_title)
    public TextView tv_gamedetail_title;
    @BindView(R.id.tv_gamedetail_othertitle)
    public TextView tv_gamedetail_othertitle;
    /**
     * Shows either the numeric score or a two-line placeholder; bindGameDetail also changes its
     * size and colour to match.
     */
    @BindView(R.id.tv_gamedetail_score)
    public TextView tv_gamedetail_score;
    @BindView(R.id.tv_gamedetail_scorecount)
    public TextView tv_gamedetail_scorecount;
    /**
     * Five header stars filled by Utils.showGameDetailStars from the rounded-up game score.
     */
    @BindView(R.id.iv_gamedetail_star1)
    public ImageView iv_star1;
    @BindView(R.id.iv_gamedetail_star2)
    public ImageView iv_star2;
    @BindView(R.id.iv_gamedetail_star3)
    public ImageView iv_star3;
    @BindView(R.id.iv_gamedetail_star4)
    public ImageView iv_star4;
    @BindView(R.id.iv_gamedetail_star5)
    public ImageView iv_star5;
    @BindView(R.id.tv_gamedetail_wantcount)
    public TextView tv_gamedetail_wantcount;
    @BindView(R.id.tv_gamedetail_evaluate)
    public TextView tv_gamedetail_evaluate;
    @BindView(R.id.iv_gamedetail_score)
    public ImageView iv_gamedetail_score;

    /**
     * Row for the user's own action, shown only when gameDetail has a my_action; its click handler
     * reads my_action.getType().
     */
    @BindView(R.id.rl_gamedetail_rated)
    public RelativeLayout rl_gamedetail_rated;
    @BindView(R.id.civ_gamedetail_myavatar)
    public CircleImageView civ_gamedetail_myavatar;
    @BindView(R.id.tv_gamedetail_myaction)
    public TextView tv_gamedetail_myaction;
    @BindView(R.id.tv_gamedetail_wantplay)
    public TextView tv_gamedetail_wantplay;
    @BindView(R.id.rl_gamedetail_myscore)
    public RelativeLayout rl_gamedetail_myscore;
    @BindView(R.id.iv_gamedetail_mystar1)
    public ImageView iv_gamedetail_mystar1;
    @BindView(R.id.iv_gamedetail_mystar2)
    public ImageView iv_gamedetail_mystar2;
    @BindView(R.id.iv_gamedetail_mystar3)
    public ImageView iv_gamedetail_mystar3;
    @BindView(R.id.iv_gamedetail_mystar4)
    public ImageView iv_gamedetail_mystar4;
    @BindView(R.id.iv_gamedetail_mystar5)
    public ImageView iv_gamedetail_mystar5;
    @BindView(R.id.tv_gamedetail_mycomment)
    public TextView tv_gamedetail_mycomment;
    /**
     * Shown when the user has no action or only the type-1 action, hidden for the other action
     * types.
     */
    @BindView(R.id.ll_gamedetail_unrating)
    public LinearLayout ll_gamedetail_unrating;

    @BindView(R.id.ll_game_recommend_container)
    public LinearLayout ll_game_recommend_container;
    @BindView(R.id.expand_text_recommend)
    public ExpandableTextView expand_text_recommend;

    @BindView(R.id.ll_game_award_container)
    public LinearLayout ll_game_award_container;
    @BindView(R.id.ll_game_award_list_container)
    public LinearLayout ll_game_award_list_container;

    @BindView(R.id.ll_game_latest_release_container)
    public LinearLayout ll_game_latest_release_container;
    @BindView(R.id.tv_game_version_latest)
    public TextView tv_game_version_latest;
    @BindView(R.id.tv_game_version_latest_date)
    public TextView tv_game_version_latest_date;
    @BindView(R.id.expand_text_version_latest_tip)
    public ExpandableTextView expand_text_version_latest_tip;

    /**
     * Rebuilt from scratch on every bind, one inflated group per entry of more_developer_games.
     */
    @BindView(R.id.ll_gamedetail_more_developer_games_container)
    public LinearLayout ll_gamedetail_more_developer_games_container;

    /**
     * Holds the subtitle, evaluation rows and strategy group, all rebuilt on each bind; its Y
     * position is the scroll target and threshold for the evaluations tab.
     */
    @BindView(R.id.ll_gamedetail_reviews_container)
    public LinearLayout ll_gamedetail_reviews_container;

    /**
     * Download bar that slides by translationY; shown only when the game has at least one download
     * entry.
     */
    @BindView(R.id.rl_download_bottom)
    public RelativeLayout rl_download_bottom;
    @BindView(R.id.tv_download_title)
    public TextView tv_download_title;
    @BindView(R.id.tv_download_price)
    public TextView tv_download_price;
    @BindView(R.id.tv_download_get)
    public TextView tv_download_get;
    @BindView(R.id.line_section_indicator)
    public View line_section_indicator;
    @BindView(R.id.expand_text_view)
    public ExpandableTextView expand_text_view;

    @BindView(R.id.ll_section_indicator)
    public LinearLayout ll_section_indicator;

    @BindView(R.id.ll_gamedetail_language)
    public LinearLayout ll_gamedetail_language;
    @BindView(R.id.tv_gamedetail_language)
    public TextView tv_gamedetail_language;

    @BindView(R.id.ll_gamedetail_gene)
    public LinearLayout ll_gamedetail_gene;
    @BindView(R.id.tv_gamedetail_gene)
    public TextView tv_gamedetail_gene;

    @BindView(R.id.ll_gamedetail_developer)
    public LinearLayout ll_gamedetail_developer;
    @BindView(R.id.tv_gamedetail_developer)
    public TextView tv_gamedetail_developer;

    @BindView(R.id.ll_gamedetail_publisher)
    public LinearLayout ll_gamedetail_publisher;
    @BindView(R.id.tv_gamedetail_publisher)
    public TextView tv_gamedetail_publisher;

    /**
     * The old and new date blocks below are mutually exclusive and chosen by
     * getIs_platform_converted in bindGameDetail.
     */
    @BindView(R.id.ll_gamedetail_publish_date_old)
    public LinearLayout ll_gamedetail_publish_date_old;
    @BindView(R.id.ll_gamedetail_earliest_sale_old)
    public LinearLayout ll_gamedetail_earliest_sale_old;
    @BindView(R.id.tv_gamedetail_earliest_sale_old)
    public TextView tv_gamedetail_earliest_sale_old;
    @BindView(R.id.ll_gamedetail_chinese_sale_old)
    public LinearLayout ll_gamedetail_chinese_sale_old;
    @BindView(R.id.tv_gamedetail_chinese_sale_old)
    public TextView tv_gamedetail_chinese_sale_old;
    @BindView(R.id.ll_gamedetail_mainland_sale_old)
    public LinearLayout ll_gamedetail_mainland_sale_old;
    @BindView(R.id.tv_gamedetail_mainland_sale_old)
    public TextView tv_gamedetail_mainland_sale_old;
    @BindView(R.id.ll_gamedetail_cnserver_sale_old)
    public LinearLayout ll_gamedetail_cnserver_sale_old;
    @BindView(R.id.tv_gamedetail_cnserver_sale_old)
    public TextView tv_gamedetail_cnserver_sale_old;

    /**
     * New-style date block; the platform tags decide which per-platform dates fill the rows under
     * it.
     */
    @BindView(R.id.ll_gamedetail_publish_date_new)
    public LinearLayout ll_gamedetail_publish_date_new;
    @BindView(R.id.rl_gamedetail_platforms)
    public RelativeLayout rl_gamedetail_platforms;
    @BindView(R.id.tfl_gamedetail_platforms)
    public TagFlowLayout tfl_gamedetail_platforms;
    @BindView(R.id.tv_gamedetail_platforms)
    public TextView tv_gamedetail_platforms;
    @BindView(R.id.tv_gamedetail_publish_date_new)
    public TextView tv_gamedetail_publish_date_new;
    @BindView(R.id.ll_gamedetail_earliest_sale)
    public LinearLayout ll_gamedetail_earliest_sale;
    @BindView(R.id.tv_gamedetail_earliest_sale_title)
    public TextView tv_gamedetail_earliest_sale_title;
    @BindView(R.id.tv_gamedetail_earliest_sale)
    public TextView tv_gamedetail_earliest_sale;
    @BindView(R.id.ll_gamedetail_chinese_sale)
    public LinearLayout ll_gamedetail_chinese_sale;
    @BindView(R.id.tv_gamedetail_chinese_sale_title)
    public TextView tv_gamedetail_chinese_sale_title;
    @BindView(R.id.tv_gamedetail_chinese_sale)
    public TextView tv_gamedetail_chinese_sale;
    @BindView(R.id.ll_gamedetail_mainland_sale)
    public LinearLayout ll_gamedetail_mainland_sale;
    @BindView(R.id.tv_gamedetail_mainland_sale_title)
    public TextView tv_gamedetail_mainland_sale_title;
    @BindView(R.id.tv_gamedetail_mainland_sale)
    public TextView tv_gamedetail_mainland_sale;
    @BindView(R.id.ll_gamedetail_cnserver_sale)
    public LinearLayout ll_gamedetail_cnserver_sale;
    @BindView(R.id.tv_gamedetail_cnserver_sale_title)
    public TextView tv_gamedetail_cnserver_sale_title;
    @BindView(R.id.tv_gamedetail_cnserver_sale)
    public TextView tv_gamedetail_cnserver_sale;

    @BindView(R.id.ll_gamedetail_size)
    public LinearLayout ll_gamedetail_size;
    @BindView(R.id.tv_gamedetail_size)
    public TextView tv_gamedetail_size;

    @BindView(R.id.ll_gamedetail_website)
    public LinearLayout ll_gamedetail_website;
    @BindView(R.id.tv_gamedetail_website)
    public TextView tv_gamedetail_website;

    /**
     * Section title rows below are hidden together with their lists when the matching data is
     * empty; the remark and club titles also serve as scroll targets for tabs.
     */
    @BindView(R.id.rl_gamedetail_article_title)
    public RelativeLayout rl_gamedetail_article_title;
    @BindView(R.id.rl_gamedetail_tag_title)
    public RelativeLayout rl_gamedetail_tag_title;
    @BindView(R.id.rl_gamedetail_remark_title)
    public RelativeLayout rl_gamedetail_remark_title;
    @BindView(R.id.rl_gamedetail_club_title)
    public RelativeLayout rl_gamedetail_club_title;

    @BindView(R.id.tv_gamedetail_article_count)
    public TextView tv_gamedetail_article_count;
    @BindView(R.id.tv_gamedetail_remark_count)
    public TextView tv_gamedetail_remark_count;
    @BindView(R.id.tv_gamedetail_club_count)
    public TextView tv_gamedetail_club_count;

    @BindView(R.id.tv_gamedetail_remark_check_more)
    public TextView tv_gamedetail_remark_check_more;
    @BindView(R.id.tv_gamedetail_club_check_more)
    public TextView tv_gamedetail_club_check_more;

    /**
     * Shows at most 20 game tags plus the trailing add item, hidden entirely when the game has no
     * tags.
     */
    @BindView(R.id.tfl_gamedetail_tag)
    public TagFlowLayout tfl_gamedetail_tag;
    @BindView(R.id.rl_gamedetail_video)
    public RelativeLayout rl_gamedetail_video;

    @BindView(R.id.rv_gamedetail_article)
    public RecyclerView rv_gamedetail_article;
    @BindView(R.id.rv_gamedetail_remark)
    public RecyclerView rv_gamedetail_remark;
    @BindView(R.id.v_gamedetail_remark_line)
    public View v_gamedetail_remark_line;
    @BindView(R.id.rv_gamedetail_club)
    public RecyclerView rv_gamedetail_club;
    @BindView(R.id.v_gamedetail_club_line)
    public View v_gamedetail_club_line;
    @BindView(R.id.v_gamedetail_article_line)
    public View v_gamedetail_article_line;

    /**
     * Gets 40dp of bottom padding when the download bar is shown, so the last content is not left
     * under the bar.
     */
    @BindView(R.id.rl_scrollview_child)
    public RelativeLayout rl_scrollview_child;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail;
    }


    /**
     * Subscribes to EventBus for onLoginEvent and onPostEvent, wires pull-to-refresh, reads the
     * game id and starts the first load; the subscription is released in onDestroy.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);

        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until handleGameDetailResult turns it off at the start of
                // its handling.
                swipeRefreshLayout.setRefreshing(true);
                loadGameDetail();
            }
        });
        // getExtras returns null when the intent has no extras, in which case gameId keeps its
        // default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gameId = bundle.getInt(EXTRA_GAME_ID_KEY);
        }

        loadGameDetail();



    }


    /**
     * True only between the start and end of a show animation; the scroll listener checks it so
     * repeated scroll callbacks do not restart a show already running.
     */
    public boolean isShowingDownloadBar = false;
    public boolean isHidingDownloadBar = false;

    /**
     * Slides the bar down by exactly its own height over 300 ms, so it ends just below its
     * laid-out position; isHidingDownloadBar marks the animation as running so the scroll listener
     * skips extra hide calls.
     */
    public final void hideDownloadBar() {
        rl_download_bottom.animate()
                .translationY(rl_download_bottom.getHeight()).setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        isHidingDownloadBar = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isHidingDownloadBar = false;

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    /**
     * Returns the bar to translationY 0, its laid-out position, over the same 300 ms, with
     * isShowingDownloadBar set while the animation runs.
     */
    public final void showDownloadBar() {
        rl_download_bottom.animate().translationY(0).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isShowingDownloadBar = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isShowingDownloadBar = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Sends a vote that inverts the current like state, liking when not liked and unliking when
     * liked; types 1001 and 1002 read the article part of the item, type 3 the game part, and any
     * other type does nothing. Without a login it opens the login screen instead.
     */
    public final void handleLikeClick(CommonListBean article, int type, int position) {
        if (type != 1002 && type != 1001) {
            if (type == 3) {
                if (BaseApplication.getInstance().isLogin()) {
                    HttpApi.setCommentVote(this, false, !article.getGame().getIs_liked(), article.getGame().getObject_id(),
                            article.getGame().getType(), result -> onGameLikeResult(article, result));
                } else {
                    UIHelper.showLoginActivity(mActivity);
                }
            }
        } else if (BaseApplication.getInstance().isLogin()) {
            HttpApi.setCommentVote(this, false, !article.getArticle().getIs_liked(), article.getArticle().getObject_id(),
                    article.getArticle().getType(), result -> onArticleLikeResult(article, result));
        } else {
            UIHelper.showLoginActivity(mActivity);
        }
    }

    /**
     * On code 200 adjusts like_num from the state before the toggle, then flips is_liked; for
     * example liked with 5 likes becomes unliked with 4. clubAdapter is refreshed because article
     * items come from the hot clubs list, and the server's display message is shown whatever the
     * code.
     */
    private void onArticleLikeResult(CommonListBean article, ServerBaseBean result) {
        if (result.getCode() == 200) {
            if (article.getArticle().getIs_liked()) {
                article.getArticle().setLike_num(article.getArticle().getLike_num() - 1);
            } else {
                article.getArticle().setLike_num(article.getArticle().getLike_num() + 1);
            }
            article.getArticle().setIs_liked(!article.getArticle().getIs_liked());
            clubAdapter.notifyDataSetChanged();
        }
        Utils.toastShow(result.getDisplay_message());
    }

    /**
     * Same bookkeeping for game review items, which live in remarkList, so remarkAdapter is the
     * one refreshed; unliked with 0 likes becomes liked with 1.
     */
    private void onGameLikeResult(CommonListBean article, ServerBaseBean result) {
        if (result.getCode() == 200) {
            if (article.getGame().getIs_liked()) {
                article.getGame().setLike_num(article.getGame().getLike_num() - 1);
            } else {
                article.getGame().setLike_num(article.getGame().getLike_num() + 1);
            }
            article.getGame().setIs_liked(!article.getGame().getIs_liked());
            remarkAdapter.notifyDataSetChanged();
        }
        Utils.toastShow(result.getDisplay_message());
    }

    /**
     * Builds the views that do not depend on loaded data: title bar, cover size, tag adapter and
     * the three lists; bindGameDetail needs these adapters to exist because it notifies them.
     */
    @Override
    public void initView() {

        initTitle(R.drawable.src_title_back_selector, R.drawable.src_title_share_selector, "", null, null);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
        tv_title.requestFocus();

        ViewGroup.LayoutParams lp = rl_gamedetail_video.getLayoutParams();
        // Divides before multiplying, so the width is truncated to a multiple of 16 first; for a
        // 1080 px screen, 1080 / 16 = 67, and 67 * 10 = 670 px.
        lp.height = AndroidUtil.getScreenWidth() / 16 * 10;
        rl_gamedetail_video.setLayoutParams(lp);

        tagAdapter = new TagAdapter<GameTagBean>(tags, false, true) {
            @Override
            public View getView(FlowLayout parent, int position, GameTagBean s) {
                TextView tv;
                // the extra last item is the "add tag" button
                if (position == tags.size()) {
                    tv = (TextView) mActivity.getLayoutInflater().inflate(R.layout.tag_gamedetail_item_normal,
                            tfl_gamedetail_tag, false);
                    tv.setText("  +  ");
                } else {
                    // Tags already attached use the selected layout, all others the normal one;
                    // the trailing add item always uses the normal layout.
                    if (tags.get(position).getIs_attached()) {
                        tv = (TextView) mActivity.getLayoutInflater().inflate(R.layout.tag_gamedetail_item_selected,
                                tfl_gamedetail_tag, false);
                        tv.setText(tags.get(position).getTitle());
                    } else {
                        tv = (TextView) mActivity.getLayoutInflater().inflate(R.layout.tag_gamedetail_item_normal,
                                tfl_gamedetail_tag, false);
                        tv.setText(tags.get(position).getTitle());

                    }
                }
                return tv;
            }

        };
        tfl_gamedetail_tag.setAdapter(tagAdapter);
        // Returns true on every tap; the add item needs a login and opens the tag editor with
        // request code 1006, whose RESULT_TAGS_CHANGED result triggers a reload in
        // onActivityResult.
        tfl_gamedetail_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (position == tags.size()) {
                    if (BaseApplication.getInstance().isLogin()) {
                        // gameDetail is set by then, because tags, including the add item's
                        // position, are only filled during bindGameDetail.
                        UIHelper.showGameTagActivity(mActivity, gameDetail.getId(), 1006);
                    } else {
                        UIHelper.showLoginActivity(mActivity);
                    }
                } else {
                    // A real tag opens the tag-related game list, passing the tag's id and title
                    // through the bundle keys that fragment defines.
                    Bundle bundle = new Bundle();
                    bundle.putInt(TagRelatedGameListFragment.TAG_ID_KEY, tags.get(position).getId());
                    bundle.putString(TagRelatedGameListFragment.TAG_TITLE_KEY, tags.get(position).getTitle());
                    UIHelper.showSimpleBack(mActivity, SimpleBackPage.TAG_RELATED_GAME_LIST, bundle);
                }

                return true;
            }
        });

        // Horizontal carousel for hot articles; nested scrolling is off so vertical drags go to
        // the surrounding StickyScrollView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_gamedetail_article.setLayoutManager(linearLayoutManager);
        rv_gamedetail_article.setHasFixedSize(true);
        rv_gamedetail_article.setNestedScrollingEnabled(false);
        articleAdapter = new GameRecommendArticleAdapter(articleList);
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's own data, which is articleList, and opens that
                // article by object id.
                UIHelper.showArticleDetailActivity(mActivity, ((ItemArticleBean) adapter.getData().get(position)).getObject_id());
            }
        });
        rv_gamedetail_article.setAdapter(articleAdapter);

        // Clicks on review items are routed to this activity's onItemClick and onItemChildClick.
        remarkAdapter = new CommonListAdapter(remarkList, CommonListAdapter.ListStyle.GAMEDETAIL_STYLE);
        remarkAdapter.setOnItemClickListener(this);
        remarkAdapter.setOnItemChildClickListener(this);
        rv_gamedetail_remark.setAdapter(remarkAdapter);
        // Vertical scrolling is disabled so the list lays out all its rows inside the outer scroll
        // view instead of scrolling on its own.
        rv_gamedetail_remark.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The club list uses the same adapter class and style, and the same listeners; its items
        // are told apart from reviews by their type.
        clubAdapter = new CommonListAdapter(clubList, CommonListAdapter.ListStyle.GAMEDETAIL_STYLE);
        clubAdapter.setOnItemClickListener(this);
        clubAdapter.setOnItemChildClickListener(this);
        rv_gamedetail_club.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_gamedetail_club.setAdapter(clubAdapter);
    }

    /**
     * Fills every section from gameDetail and must run after initView, since it notifies the
     * adapters created there; it can run many times, so every container it fills is cleared first.
     * It ends with refreshMyAction.
     */
    public void bindGameDetail() {
        swipeRefreshLayout.setRefreshing(false);
        tv_title.setText(gameDetail.getTitle());
        ImageLoaderManager.loadImage(mActivity, gameDetail.getCover_vgtime(), iv_gamedetail_videoimgs,
                AndroidUtil.getScreenWidth(), 3);

        // A zero or negative image count hides the count badge; otherwise the count is shown
        // followed by a fixed suffix.
        if (gameDetail.getImage_count() <= 0) {
            rl_cover_num.setVisibility(View.GONE);
        } else {
            rl_cover_num.setVisibility(View.VISIBLE);
            tv_cover_num.setText(gameDetail.getImage_count() + "\u5f20");
        }

        if (TextUtils.isEmpty(gameDetail.getTitle())) {
            tv_gamedetail_title.setVisibility(View.GONE);
        } else {
            tv_gamedetail_title.setVisibility(View.VISIBLE);
            tv_gamedetail_title.setText(gameDetail.getTitle());
        }
        if (TextUtils.isEmpty(gameDetail.getOther_title())) {
            tv_gamedetail_othertitle.setVisibility(View.GONE);
        } else {
            tv_gamedetail_othertitle.setVisibility(View.VISIBLE);
            tv_gamedetail_othertitle.setText(gameDetail.getOther_title());
        }

        tv_gamedetail_wantcount.setText(String.valueOf(gameDetail.getWantplay_count()));

        // Chooses between three score displays: not on sale shows a placeholder and hides the
        // evaluate button; on sale with score 0 shows one of two placeholders depending on whether
        // anyone has reviewed; a non-zero score shows the number at 22sp with its icon.
        if (gameDetail.getIs_onsale()) {
            if (gameDetail.getScore() == 0) {
                if (gameDetail.getReview_count() == 0) {
                    tv_gamedetail_score.setText("\u6682\u65e0\n\u8bc4\u5206");
                    tv_gamedetail_score.setTextColor(ContextCompat.getColor(mActivity, R.color.text_black_hint));
                    tv_gamedetail_score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    iv_gamedetail_score.setVisibility(View.GONE);
                } else {
                    tv_gamedetail_score.setText("\u8bc4\u5206\n\u4e0d\u8db3");
                    tv_gamedetail_score.setTextColor(ContextCompat.getColor(mActivity, R.color.text_black_hint));
                    tv_gamedetail_score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    iv_gamedetail_score.setVisibility(View.GONE);
                }
            } else {
                tv_gamedetail_score.setText(String.valueOf(gameDetail.getScore()));
                tv_gamedetail_score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tv_gamedetail_score.setTextColor(ContextCompat.getColor(mActivity, R.color.text_black_main));
                iv_gamedetail_score.setVisibility(View.VISIBLE);
            }

            tv_gamedetail_evaluate.setVisibility(View.VISIBLE);
        } else {
            tv_gamedetail_score.setText("\u5c1a\u672a\n\u53d1\u552e");
            tv_gamedetail_score.setTextColor(ContextCompat.getColor(mActivity, R.color.text_black_hint));
            tv_gamedetail_score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_gamedetail_evaluate.setVisibility(View.GONE);
            iv_gamedetail_score.setVisibility(View.GONE);
        }
        // Rounds the score up before drawing stars, so 7.2 becomes 8 and 0 stays 0; how that count
        // maps to star images is decided in Utils.showGameDetailStars.
        Utils.showGameDetailStars(iv_star1, iv_star2, iv_star3, iv_star4, iv_star5,
                (int) Math.ceil(gameDetail.getScore()));

        // A review count of 0 gets a fixed text, any other count is shown followed by a fixed
        // suffix.
        if (gameDetail.getReview_count() == 0) {
            tv_gamedetail_scorecount.setText("\u6682\u65e0\u8bc4\u5206");
        } else {
            tv_gamedetail_scorecount.setText(gameDetail.getReview_count() + "\u4eba\u8bc4\u5206");
        }

        // Rebuilds one row per award; when the award's first sub-item has a non-empty description
        // it is appended after a space, so title A with description B reads "A B".
        if (gameDetail.getAward_list() != null && gameDetail.getAward_list().size() > 0) {
            ll_game_award_container.setVisibility(View.VISIBLE);
            ll_game_award_list_container.removeAllViews();
            for (int i = 0; i < gameDetail.getAward_list().size(); i++) {
                View awardItemView = getLayoutInflater().inflate(R.layout.item_game_award, null);
                TextView tvTitle = (TextView) awardItemView.findViewById(R.id.tv_title);
                String text = gameDetail.getAward_list().get(i).getTitle();
                if (gameDetail.getAward_list().get(i).getList() != null && gameDetail.getAward_list().get(i).getList().size() > 0 && !TextUtils.isEmpty(gameDetail.getAward_list().get(i).getList().get(0).getDescription())) {
                    text = text + " "+ gameDetail.getAward_list().get(i).getList().get(0).getDescription();
                }
                tvTitle.setText(text);

                // Copied into a final local so each row's click handler keeps its own award index.
                final int position = i;
                awardItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showGameTopicDetailActivity(mActivity, gameDetail.getAward_list().get(position).getObject_id(), 1, null);
                    }
                });

                ll_game_award_list_container.addView(awardItemView);
            }
        } else {
            ll_game_award_container.setVisibility(View.GONE);
        }
        // The recommendation block is shown only for non-empty text.
        if (TextUtils.isEmpty(gameDetail.getRecommend())) {
            ll_game_recommend_container.setVisibility(View.GONE);
        } else {
            ll_game_recommend_container.setVisibility(View.VISIBLE);
            expand_text_recommend.setText(gameDetail.getRecommend());
        }

        // Sets only visibility; the introduction text itself is applied further down, where the
        // same check is repeated.
        if (TextUtils.isEmpty(gameDetail.getIntroduction())) {
            expand_text_view.setVisibility(View.GONE);
        } else {
            expand_text_view.setVisibility(View.VISIBLE);
        }

        // Without a latest release version the whole block is hidden; with one, version and date
        // are shown and the tip text only when non-empty.
        if (gameDetail.getLatest_release_version() == null) {
            ll_game_latest_release_container.setVisibility(View.GONE);
        } else {
            ll_game_latest_release_container.setVisibility(View.VISIBLE);
            tv_game_version_latest.setText(gameDetail.getLatest_release_version().getVersion());
            tv_game_version_latest_date.setText(gameDetail.getLatest_release_version().getRelease_datetime());

            if (TextUtils.isEmpty(gameDetail.getLatest_release_version().getContent())) {
                expand_text_version_latest_tip.setVisibility(View.GONE);
            } else {
                expand_text_version_latest_tip.setVisibility(View.VISIBLE);
                expand_text_version_latest_tip.setText(gameDetail.getLatest_release_version().getContent());
            }
        }

        // Joins developer names with commas into one spannable; each name with a website gets a
        // clickable span over exactly its own characters. For "AB" with a site followed by "CD",
        // the span covers 0 to 2, the comma sits at 2 and "CD" starts at 3.
        if (gameDetail.getDeveloper_list() == null || gameDetail.getDeveloper_list().size() == 0) {
            ll_gamedetail_developer.setVisibility(View.GONE);
        } else {
            ll_gamedetail_developer.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Both the touch listener and LinkMovementMethod are set so the clickable spans react
            // to taps inside the TextView.
            tv_gamedetail_developer.setOnTouchListener(new StringUtils.LinkMovementMethodOverride());
            tv_gamedetail_developer.setMovementMethod(LinkMovementMethod.getInstance());
            for (int i = 0; i < gameDetail.getDeveloper_list().size(); i++) {
                int start = builder.length();
                builder.append(gameDetail.getDeveloper_list().get(i).getTitle());
                if (!TextUtils.isEmpty(gameDetail.getDeveloper_list().get(i).getWebsite())) {
                    // Effectively final copy of the loop index for use inside the span's click
                    // handler.
                    int index = i;
                    builder.setSpan(new UserNameClickableSpan(false, false) {
                        @Override
                        public void onClick(View widget) {
                            UIHelper.showWebviewActivity(mActivity, gameDetail.getDeveloper_list().get(index).getWebsite());
                        }

                    }, start, start + gameDetail.getDeveloper_list().get(i).getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (i != gameDetail.getDeveloper_list().size() - 1) {
                    builder.append(",");
                }
            }
            tv_gamedetail_developer.setText(builder);
        }

        // Built like the developer list, but each publisher name is followed by a space instead of
        // being comma-separated.
        if (gameDetail.getPublisher_list() == null || gameDetail.getPublisher_list().size() == 0) {
            ll_gamedetail_publisher.setVisibility(View.GONE);
        } else {
            ll_gamedetail_publisher.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            tv_gamedetail_publisher.setOnTouchListener(new StringUtils.LinkMovementMethodOverride());
            tv_gamedetail_publisher.setMovementMethod(LinkMovementMethod.getInstance());
            for (int i = 0; i < gameDetail.getPublisher_list().size(); i++) {
                int start = builder.length();
                builder.append(gameDetail.getPublisher_list().get(i).getTitle());
                if (!TextUtils.isEmpty(gameDetail.getPublisher_list().get(i).getWebsite())) {
                    int index = i;
                    builder.setSpan(new UserNameClickableSpan(false, false) {
                        @Override
                        public void onClick(View widget) {
                            UIHelper.showWebviewActivity(mActivity, gameDetail.getPublisher_list().get(index).getWebsite());
                        }

                    }, start, start + gameDetail.getPublisher_list().get(i).getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                builder.append(" ");
            }
            tv_gamedetail_publisher.setText(builder);
        }

        // Converted games use the new date block, where platforms are selectable tags and the date
        // rows follow the tapped platform; other games use the old block with plain text.
        if (gameDetail.getIs_platform_converted()) {
            ll_gamedetail_publish_date_old.setVisibility(View.GONE);
            if (gameDetail.getPlatform_list() != null && gameDetail.getPlatform_list().size() != 0) {
                ll_gamedetail_publish_date_new.setVisibility(View.VISIBLE);
                rl_gamedetail_platforms.setVisibility(View.VISIBLE);
                tfl_gamedetail_platforms.setVisibility(View.VISIBLE);
                tv_gamedetail_platforms.setVisibility(View.GONE);
                // A local adapter for the platform tags, separate from the tagAdapter field used
                // for game tags.
                TagAdapter tagAdapter = new TagAdapter<GamePlatformListItemBean>(gameDetail.getPlatform_list(), false, false) {
                    @Override
                    public View getView(FlowLayout parent, int position, GamePlatformListItemBean s) {
                        View textInfoView = mActivity.getLayoutInflater().inflate(R.layout.tag_gamedetail_platform_item,
                                tfl_gamedetail_platforms, false);
                        TextView tvPlatform = (TextView) textInfoView.findViewById(R.id.tv_tag_platform);
                        tvPlatform.setText(gameDetail.getPlatform_list().get(position).getTitle());
                        TextView tvPlatformChinese = (TextView) textInfoView.findViewById(R.id.tv_tag_platform_chinese);
                        // Object type 2 shows the extra tv_tag_platform_chinese label; any other
                        // type hides it.
                        if (gameDetail.getPlatform_list().get(position).getObject_type() == 2) {
                            tvPlatformChinese.setVisibility(View.VISIBLE);
                        } else {
                            tvPlatformChinese.setVisibility(View.GONE);
                        }
                        return textInfoView;
                    }

                    // Marks both labels of the tapped tag as selected so their selector drawables
                    // and colours switch; unSelected reverses this.
                    @Override
                    public void onSelected(int position, View view) {
                        super.onSelected(position, view);
                        TextView tvPlatform = (TextView) view.findViewById(R.id.tv_tag_platform);
                        tvPlatform.setSelected(true);
                        TextView tvPlatformChinese = (TextView) view.findViewById(R.id.tv_tag_platform_chinese);
                        tvPlatformChinese.setSelected(true);
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        super.unSelected(position, view);
                        TextView tvPlatform = (TextView) view.findViewById(R.id.tv_tag_platform);
                        tvPlatform.setSelected(false);
                        TextView tvPlatformChinese = (TextView) view.findViewById(R.id.tv_tag_platform_chinese);
                        tvPlatformChinese.setSelected(false);
                    }

                };
                tfl_gamedetail_platforms.setAdapter(tagAdapter);
                // Reads the selection after the tap; each selected index writes into the same
                // rows, so the rows end up showing the last index iterated. Returning false leaves
                // the tap to the layout's normal handling.
                tfl_gamedetail_platforms.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int index, FlowLayout parent) {

                        int currentSelectedCount = tfl_gamedetail_platforms.getSelectedList().size();
                        if (currentSelectedCount > 0) {
                            tv_gamedetail_publish_date_new.setVisibility(View.VISIBLE);
                            for (Integer selectedIndex : tfl_gamedetail_platforms.getSelectedList()) {
                                tv_gamedetail_publish_date_new.setText(gameDetail.getPlatform_list().get(selectedIndex).getTitle());
                                if (TextUtils.isEmpty(gameDetail.getPlatform_list().get(selectedIndex).getEarliest_publish_date())) {
                                    ll_gamedetail_earliest_sale.setVisibility(View.GONE);
                                } else {
                                    ll_gamedetail_earliest_sale.setVisibility(View.VISIBLE);
                                    tv_gamedetail_earliest_sale.setText(gameDetail.getPlatform_list().get(selectedIndex).getEarliest_publish_date());
                                }
                                if (TextUtils.isEmpty(gameDetail.getPlatform_list().get(selectedIndex).getChinese_publish_date())) {
                                    ll_gamedetail_chinese_sale.setVisibility(View.GONE);
                                } else {
                                    ll_gamedetail_chinese_sale.setVisibility(View.VISIBLE);
                                    tv_gamedetail_chinese_sale.setText(gameDetail.getPlatform_list().get(selectedIndex).getChinese_publish_date());
                                }
                                if (TextUtils.isEmpty(gameDetail.getPlatform_list().get(selectedIndex).getMainland_publish_date())) {
                                    ll_gamedetail_mainland_sale.setVisibility(View.GONE);
                                } else {
                                    ll_gamedetail_mainland_sale.setVisibility(View.VISIBLE);
                                    tv_gamedetail_mainland_sale.setText(gameDetail.getPlatform_list().get(selectedIndex).getMainland_publish_date());
                                }
                                if (TextUtils.isEmpty(gameDetail.getPlatform_list().get(selectedIndex).getCn_server_publish_date())) {
                                    ll_gamedetail_cnserver_sale.setVisibility(View.GONE);
                                } else {
                                    ll_gamedetail_cnserver_sale.setVisibility(View.VISIBLE);
                                    tv_gamedetail_cnserver_sale.setText(gameDetail.getPlatform_list().get(selectedIndex).getCn_server_publish_date());
                                }
                            }
                        } else {
                            // With nothing selected the rows fall back to the game-level earliest
                            // and chinese dates, and the mainland and cn-server rows stay hidden.
                            tv_gamedetail_publish_date_new.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(gameDetail.getEarliest_publish_date())) {
                                ll_gamedetail_earliest_sale.setVisibility(View.GONE);
                            } else {
                                ll_gamedetail_earliest_sale.setVisibility(View.VISIBLE);
                                tv_gamedetail_earliest_sale.setText(gameDetail.getEarliest_publish_date());
                            }
                            if (TextUtils.isEmpty(gameDetail.getChinese_publish_date())) {
                                ll_gamedetail_chinese_sale.setVisibility(View.GONE);
                            } else {
                                ll_gamedetail_chinese_sale.setVisibility(View.VISIBLE);
                                tv_gamedetail_chinese_sale.setText(gameDetail.getChinese_publish_date());
                            }
                            ll_gamedetail_mainland_sale.setVisibility(View.GONE);
                            ll_gamedetail_cnserver_sale.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
                // Before any tap the rows start in the same state as the no-selection fallback in
                // the listener above.
                tv_gamedetail_publish_date_new.setVisibility(View.GONE);
                if (TextUtils.isEmpty(gameDetail.getEarliest_publish_date())) {
                    ll_gamedetail_earliest_sale.setVisibility(View.GONE);
                } else {
                    ll_gamedetail_earliest_sale.setVisibility(View.VISIBLE);
                    tv_gamedetail_earliest_sale.setText(gameDetail.getEarliest_publish_date());
                }
                if (TextUtils.isEmpty(gameDetail.getChinese_publish_date())) {
                    ll_gamedetail_chinese_sale.setVisibility(View.GONE);
                } else {
                    ll_gamedetail_chinese_sale.setVisibility(View.VISIBLE);
                    tv_gamedetail_chinese_sale.setText(gameDetail.getChinese_publish_date());
                }
                ll_gamedetail_mainland_sale.setVisibility(View.GONE);
                ll_gamedetail_cnserver_sale.setVisibility(View.GONE);
            } else {
                // A converted game without platforms still shows the new block, but with the
                // platform row and every date row hidden.
                ll_gamedetail_publish_date_new.setVisibility(View.VISIBLE);
                rl_gamedetail_platforms.setVisibility(View.GONE);
                ll_gamedetail_earliest_sale.setVisibility(View.GONE);
                ll_gamedetail_chinese_sale.setVisibility(View.GONE);
                ll_gamedetail_mainland_sale.setVisibility(View.GONE);
                ll_gamedetail_cnserver_sale.setVisibility(View.GONE);
            }
        } else {
            // Unconverted games show platforms as the plain text of getPlatforms, only when the
            // platform list is non-empty; the cn-server row of the old block is always hidden.
            ll_gamedetail_publish_date_old.setVisibility(View.VISIBLE);
            ll_gamedetail_publish_date_new.setVisibility(View.GONE);
            if (gameDetail.getPlatform_list() == null || gameDetail.getPlatform_list().size() == 0) {
                rl_gamedetail_platforms.setVisibility(View.GONE);
            } else {
                rl_gamedetail_platforms.setVisibility(View.VISIBLE);
                tfl_gamedetail_platforms.setVisibility(View.GONE);
                tv_gamedetail_platforms.setVisibility(View.VISIBLE);
                tv_gamedetail_platforms.setText(gameDetail.getPlatforms());
            }
            if (TextUtils.isEmpty(gameDetail.getEarliest_publish_date())) {
                ll_gamedetail_earliest_sale_old.setVisibility(View.GONE);
            } else {
                ll_gamedetail_earliest_sale_old.setVisibility(View.VISIBLE);
                tv_gamedetail_earliest_sale_old.setText(gameDetail.getEarliest_publish_date());
            }
            if (TextUtils.isEmpty(gameDetail.getChinese_publish_date())) {
                ll_gamedetail_chinese_sale_old.setVisibility(View.GONE);
            } else {
                ll_gamedetail_chinese_sale_old.setVisibility(View.VISIBLE);
                tv_gamedetail_chinese_sale_old.setText(gameDetail.getChinese_publish_date());
            }
            if (TextUtils.isEmpty(gameDetail.getMainland_publish_date())) {
                ll_gamedetail_mainland_sale_old.setVisibility(View.GONE);
            } else {
                ll_gamedetail_mainland_sale_old.setVisibility(View.VISIBLE);
                tv_gamedetail_mainland_sale_old.setText(gameDetail.getMainland_publish_date());
            }
            ll_gamedetail_cnserver_sale_old.setVisibility(View.GONE);
        }


        // Size comes from the latest release version and is hidden when there is no version or no
        // size text.
        if (gameDetail.getLatest_release_version() == null || TextUtils.isEmpty(gameDetail.getLatest_release_version().getSize())) {
            ll_gamedetail_size.setVisibility(View.GONE);
        } else {
            ll_gamedetail_size.setVisibility(View.VISIBLE);
            tv_gamedetail_size.setText(gameDetail.getLatest_release_version().getSize());
        }

        // The row is hidden when there is no website object or its url is empty; otherwise the
        // whole title becomes one clickable span that opens the url in the web view screen.
        if (gameDetail.getOffical_website() == null || TextUtils.isEmpty(gameDetail.getOffical_website().getUrl())) {
            ll_gamedetail_website.setVisibility(View.GONE);
        } else {
            ll_gamedetail_website.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(gameDetail.getOffical_website().getUrl())) {
                tv_gamedetail_website.setText(gameDetail.getOffical_website().getTitle());
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                tv_gamedetail_website.setOnTouchListener(new StringUtils.LinkMovementMethodOverride());
                tv_gamedetail_website.setMovementMethod(LinkMovementMethod.getInstance());
                builder.append(gameDetail.getOffical_website().getTitle());
                builder.setSpan(new UserNameClickableSpan(false, false) {
                    @Override
                    public void onClick(View widget) {
                        UIHelper.showWebviewActivity(mActivity, gameDetail.getOffical_website().getUrl());
                    }
                }, 0, gameDetail.getOffical_website().getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_gamedetail_website.setText(builder);
            }

        }

        if (TextUtils.isEmpty(gameDetail.getLanguage_string())) {
            ll_gamedetail_language.setVisibility(View.GONE);
        } else {
            ll_gamedetail_language.setVisibility(View.VISIBLE);
            tv_gamedetail_language.setText(gameDetail.getLanguage_string());
        }

        // Types text and language text each hide their row when empty.
        if (TextUtils.isEmpty(gameDetail.getTypes_text())) {
            ll_gamedetail_gene.setVisibility(View.GONE);
        } else {
            ll_gamedetail_gene.setVisibility(View.VISIBLE);
            tv_gamedetail_gene.setText(gameDetail.getTypes_text());
        }

        // Applies the introduction text, which is also used as share content in onClick.
        if (TextUtils.isEmpty(gameDetail.getIntroduction())) {
            expand_text_view.setVisibility(View.GONE);
        } else {
            expand_text_view.setVisibility(View.VISIBLE);
            expand_text_view.setText(gameDetail.getIntroduction());
        }

        // One inflated group per entry, each with its own vertical, non-scrolling list; an item
        // tap opens that game's detail screen and a title tap opens the vendor game list with the
        // vendor passed as a serializable.
        if (gameDetail.getMore_developer_games() == null || gameDetail.getMore_developer_games().size() == 0) {
            ll_gamedetail_more_developer_games_container.setVisibility(View.GONE);
        } else {
            ll_gamedetail_more_developer_games_container.setVisibility(View.VISIBLE);
            ll_gamedetail_more_developer_games_container.removeAllViews();
            for (int i = 0; i < gameDetail.getMore_developer_games().size(); i++) {
                View developerGameView = getLayoutInflater().inflate(R.layout.item_more_developer_games, null);
                RelativeLayout rlDeveloperGamesTitle = (RelativeLayout) developerGameView.findViewById(R.id.rl_more_developer_games_title);
                TextView tvDeveloperGamesTitle = (TextView) developerGameView.findViewById(R.id.tv_more_developer_games_title);
                tvDeveloperGamesTitle.setText(gameDetail.getMore_developer_games().get(i).getList_title());
                TextView tvGameCount = (TextView) developerGameView.findViewById(R.id.tv_more_developer_games_count);
                tvGameCount.setText("\u5168\u90e8 " + gameDetail.getMore_developer_games().get(i).getCount() + " \u4e2a");

                RecyclerView rvGameList = (RecyclerView) developerGameView.findViewById(R.id.rv_more_developer_games);
                rvGameList.setLayoutManager(new LinearLayoutManager(mActivity) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                TagRelatedGameAdapter mTagRelatedGameAdapter = new TagRelatedGameAdapter(gameDetail.getMore_developer_games().get(i).getGame_list());
                // Captured so the item and title click handlers of each group look up their own
                // entry in more_developer_games.
                final int position = i;
                mTagRelatedGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                        UIHelper.showGameDetailActivity(mActivity, gameDetail.getMore_developer_games().get(position).getGame_list().get(itemPosition).getId());
                    }
                });
                rvGameList.setAdapter(mTagRelatedGameAdapter);
                mTagRelatedGameAdapter.notifyDataSetChanged();
                rlDeveloperGamesTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(VendorGameListFragment.VENDOR_KEY, gameDetail.getMore_developer_games().get(position).getVendor());
                        UIHelper.showSimpleBack(mActivity, SimpleBackPage.VENDOR_GAMES, bundle);
                    }
                });
                ll_gamedetail_more_developer_games_container.addView(developerGameView);
            }
        }


        // Evaluations count when non-empty, the strategy group only when its list has items.
        if ((gameDetail.getEvaluations() != null && gameDetail.getEvaluations().size() > 0)
                || (gameDetail.getStrategy_group() != null && gameDetail.getStrategy_group().getList() != null
                && gameDetail.getStrategy_group().getList().size() > 0)) {
            hasEvaluations = true;
        } else {
            hasEvaluations = false;
        }
        // Any positive review count, not the number of hot reviews shown, enables the user review
        // tab.
        if (gameDetail.getReview_count() <= 0) {
            hasReviewCount = false;
        } else {
            hasReviewCount = true;
        }
        // True only when the hot clubs list exists and has items.
        if (gameDetail.getHot_clubs() != null && gameDetail.getHot_clubs().getList() != null && gameDetail.getHot_clubs().getList().size() > 0) {
            hasHotClubs = true;
        } else {
            hasHotClubs = false;
        }
        // Only four flag combinations get a tab bar; any case with two or more flags false, for
        // example evaluations only, hides the bar, its container and its divider line.
        tabEntities.clear();
        if (hasEvaluations && hasReviewCount && hasHotClubs) {
            for (int i = 0; i < TABS_ALL.length; i++) {
                tabEntities.add(new TabEntity(TABS_ALL[i]));
            }
            setupSectionTabs(tabEntities);
        } else if (!hasEvaluations && hasReviewCount && hasHotClubs) {
            for (int i = 0; i < TABS_NO_GUIDE_REVIEW.length; i++) {
                tabEntities.add(new TabEntity(TABS_NO_GUIDE_REVIEW[i]));
            }
            setupSectionTabs(tabEntities);
        } else if (hasEvaluations && !hasReviewCount && hasHotClubs) {
            for (int i = 0; i < TABS_NO_USER_REVIEW.length; i++) {
                tabEntities.add(new TabEntity(TABS_NO_USER_REVIEW[i]));
            }
            setupSectionTabs(tabEntities);
        } else if (hasEvaluations && hasReviewCount && !hasHotClubs) {
            for (int i = 0; i < TABS_NO_CLUB.length; i++) {
                tabEntities.add(new TabEntity(TABS_NO_CLUB[i]));
            }
            setupSectionTabs(tabEntities);
        } else {
            ll_section_indicator.setVisibility(View.GONE);
            section_indicator.setVisibility(View.GONE);
            line_section_indicator.setVisibility(View.GONE);
        }

        // This test is looser than hasEvaluations: a non-null strategy group with an empty list
        // still shows the container.
        if ((gameDetail.getEvaluations() != null && gameDetail.getEvaluations().size() > 0) || gameDetail.getStrategy_group() != null) {
            ll_gamedetail_reviews_container.setVisibility(View.VISIBLE);
            // Cleared before re-adding, because each bind inflates new subtitle, evaluation and
            // strategy views into it.
            ll_gamedetail_reviews_container.removeAllViews();
            View subtitleView = getLayoutInflater().inflate(R.layout.include_game_subtitle, null);
            ll_gamedetail_reviews_container.addView(subtitleView);
            if (gameDetail.getEvaluations() != null && gameDetail.getEvaluations().size() > 0) {
                for (int i = 0; i < gameDetail.getEvaluations().size(); i++) {
                    View evalutionView = getLayoutInflater().inflate(R.layout.include_game_review, null);
                    RelativeLayout rlGameCover = (RelativeLayout) evalutionView.findViewById(R.id.rl_game_review_cover);

                    ImageView ivGameCover = (ImageView) evalutionView.findViewById(R.id.iv_game_review_cover);
                    TextView tvScore = (TextView) evalutionView.findViewById(R.id.tv_gamedetail_review_score);
                    TextView tvTitle = (TextView) evalutionView.findViewById(R.id.tv_gamedetail_review_title);
                    TextView tvRemark = (TextView) evalutionView.findViewById(R.id.tv_game_review_remark);
                    TextView tvAuthor = (TextView) evalutionView.findViewById(R.id.tv_game_review_author);
                    View bottomLineView = evalutionView.findViewById(R.id.v_gamedetail_review_bottom_line);
                    LinearLayout bottomLineSectionView = (LinearLayout) evalutionView.findViewById(R.id.ll_gamedetail_review_bottom_line);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlGameCover.getLayoutParams();
                    // Multiplies before dividing, so for a 1080 px screen the cover is 1080 * 11 /
                    // 24 = 495 px high.
                    lp.height = AndroidUtil.getScreenWidth() * 11 / 24;
                    rlGameCover.setLayoutParams(lp);
                    ImageLoaderManager.loadImage(mActivity, gameDetail.getEvaluations().get(i).getCover(), ivGameCover, AndroidUtil.getScreenWidth(), 2);
                    tvScore.setText(String.valueOf(gameDetail.getEvaluations().get(i).getScore()));
                    tvTitle.setText(gameDetail.getEvaluations().get(i).getTitle());
                    final int position = i;
                    evalutionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showArticleDetailActivity(mActivity, gameDetail.getEvaluations().get(position).getObject_id());
                        }
                    });
                    tvRemark.setText(gameDetail.getEvaluations().get(i).getRemark());
                    tvAuthor.setText("BY " + gameDetail.getEvaluations().get(i).getUser_name());
                    // The last evaluation ends with the thin line when a strategy group with items
                    // follows it, and with the section divider otherwise; every earlier evaluation
                    // ends with the thin line.
                    if (i == gameDetail.getEvaluations().size() - 1) {
                        if (gameDetail.getStrategy_group() != null && gameDetail.getStrategy_group().getList() != null && gameDetail.getStrategy_group().getList().size() > 0) {
                            bottomLineView.setVisibility(View.VISIBLE);
                            bottomLineSectionView.setVisibility(View.GONE);
                        } else {
                            bottomLineView.setVisibility(View.GONE);
                            bottomLineSectionView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        bottomLineView.setVisibility(View.VISIBLE);
                        bottomLineSectionView.setVisibility(View.GONE);
                    }
                    ll_gamedetail_reviews_container.addView(evalutionView);
                }
            }

            if (gameDetail.getStrategy_group() != null) {
                // The strategy group card is added after the evaluations and always shows both its
                // bottom line and its section divider.
                View strategyGroupView = getLayoutInflater().inflate(R.layout.item_post_strategy_group, null);
                View bottomLineView = strategyGroupView.findViewById(R.id.v_post_strategy_group_bottom_line);
                View bottomLineSectionView = strategyGroupView.findViewById(R.id.v_post_strategy_group_bottom_section);
                bottomLineView.setVisibility(View.VISIBLE);
                bottomLineSectionView.setVisibility(View.VISIBLE);
                TextView tvTitle = (TextView) strategyGroupView.findViewById(R.id.tv_post_strategy_group_title);
                tvTitle.setText(gameDetail.getStrategy_group().getTitle());
                TextView tvCount = (TextView) strategyGroupView.findViewById(R.id.tv_post_strategy_group_count);
                tvCount.setText(String.valueOf(gameDetail.getStrategy_group().getCount()));
                ImageView ivCover = (ImageView) strategyGroupView.findViewById(R.id.iv_post_strategy_group_cover);
                ImageLoaderManager.loadImage(mActivity, gameDetail.getStrategy_group().getCover(), ivCover, Utils.dip2px(120), 3);
                LinearLayout llRecentUpdate = (LinearLayout) strategyGroupView.findViewById(R.id.ll_post_strategy_group_recent_update);
                TextView tvRecentUpdate = (TextView) strategyGroupView.findViewById(R.id.tv_post_strategy_group_recent_update);
                tvRecentUpdate.setText(String.valueOf(gameDetail.getStrategy_group().getRecent_update_count()));
                // The null test keeps the comparison from unboxing a null Integer; the
                // recent-update row is shown only for counts above 0.
                if (gameDetail.getStrategy_group().getRecent_update_count() != null && gameDetail.getStrategy_group().getRecent_update_count() > 0) {
                    llRecentUpdate.setVisibility(View.VISIBLE);
                    tvRecentUpdate.setText(String.valueOf(gameDetail.getStrategy_group().getRecent_update_count()));
                } else {
                    llRecentUpdate.setVisibility(View.GONE);
                }
                LinearLayout llStrategyGroupItemContainer = (LinearLayout) strategyGroupView.findViewById(R.id.ll_post_strategy_group_container);
                // The loop condition rechecks the list for null, so a group without a list adds no
                // item rows.
                for (int i = 0; gameDetail.getStrategy_group().getList() != null && i < gameDetail.getStrategy_group().getList().size(); i++) {
                    View strategyGroupItemView = getLayoutInflater().inflate(R.layout.item_post_strategy_group_item, null);
                    TextView itemTitle = (TextView) strategyGroupItemView.findViewById(R.id.tv_strategy_title);
                    itemTitle.setText(gameDetail.getStrategy_group().getList().get(i).getTitle());
                    LinearLayout.LayoutParams paraItem = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Gives each strategy item a 5dp gap above it.
                    paraItem.setMargins(0, Utils.dip2px(5), 0, 0);
                    strategyGroupItemView.setLayoutParams(paraItem);
                    final int position = i;
                    strategyGroupItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showArticleDetailActivity(mActivity, gameDetail.getStrategy_group().getList().get(position).getObject_id());
                        }
                    });

                    llStrategyGroupItemContainer.addView(strategyGroupItemView);
                }
                // Tapping anywhere else on the card opens the full strategy group.
                strategyGroupView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showGameStrategyGroupActivity(mActivity, gameDetail.getStrategy_group().getObject_id());
                    }
                });

                ll_gamedetail_reviews_container.addView(strategyGroupView);
            }

        } else {
            ll_gamedetail_reviews_container.setVisibility(View.GONE);
        }

        // tags is refilled in place with at most 20 entries, so 25 tags show the first 20; the
        // adapter then redraws them plus the add item, which is hidden with the whole layout when
        // there are no tags.
        tags.clear();
        if (gameDetail.getTags() == null || gameDetail.getTags().size() == 0) {
            tfl_gamedetail_tag.setVisibility(View.GONE);
            rl_gamedetail_tag_title.setVisibility(View.GONE);
        } else {
            tfl_gamedetail_tag.setVisibility(View.VISIBLE);
            rl_gamedetail_tag_title.setVisibility(View.VISIBLE);
            if (gameDetail.getTags().size() > 0 && gameDetail.getTags().size() <= 20) {
                tags.addAll(gameDetail.getTags());
            } else {
                for (int i = 0; i < 20; i++) {
                    tags.add(gameDetail.getTags().get(i));
                }
            }
        }
        tagAdapter.notifyDataChanged();

        // The count text uses the server's article total, not the size of the hot list.
        tv_gamedetail_article_count.setText("\u5168\u90e8 " + gameDetail.getArticle_count() + " \u7bc7");
        articleList.clear();
        if (gameDetail.getHot_articles() == null || gameDetail.getHot_articles().getList() == null || gameDetail.getHot_articles().getList().size() <= 0) {
            rl_gamedetail_article_title.setVisibility(View.GONE);
            rv_gamedetail_article.setVisibility(View.GONE);
            v_gamedetail_article_line.setVisibility(View.GONE);
        } else {
            rl_gamedetail_article_title.setVisibility(View.VISIBLE);
            rv_gamedetail_article.setVisibility(View.VISIBLE);
            v_gamedetail_article_line.setVisibility(View.VISIBLE);
            articleList.addAll(gameDetail.getHot_articles().getList());
        }
        articleAdapter.notifyDataSetChanged();

        // Each hot user review is wrapped as a type-3 CommonListBean so the click handlers route
        // it through their review branches; the check-more link appears once 10 or more are shown.
        tv_gamedetail_remark_count.setText("\u5168\u90e8 " + gameDetail.getRemark_with_content_count() + " \u7bc7");
        remarkList.clear();
        if (gameDetail.getHot_user_reviews() == null || gameDetail.getHot_user_reviews().size() <= 0) {
            rl_gamedetail_remark_title.setVisibility(View.GONE);
            rv_gamedetail_remark.setVisibility(View.GONE);
            v_gamedetail_remark_line.setVisibility(View.GONE);
        } else {
            rl_gamedetail_remark_title.setVisibility(View.VISIBLE);
            rv_gamedetail_remark.setVisibility(View.VISIBLE);
            v_gamedetail_remark_line.setVisibility(View.VISIBLE);

            for (int i = 0; i < gameDetail.getHot_user_reviews().size(); i++) {
                CommonListBean commonListBean = new CommonListBean();
                commonListBean.setGame(gameDetail.getHot_user_reviews().get(i));
                commonListBean.setType(3);
                remarkList.add(commonListBean);
            }
            if (gameDetail.getHot_user_reviews().size() >= 10) {
                tv_gamedetail_remark_check_more.setVisibility(View.VISIBLE);
            } else {
                tv_gamedetail_remark_check_more.setVisibility(View.GONE);
            }
        }
        // Passes the same list instance the adapter already holds, after it was refilled.
        remarkAdapter.setNewData(remarkList);
        remarkAdapter.notifyDataSetChanged();

        // Club posts are wrapped as type-1 items, which onItemClick opens as articles; check-more
        // appears at 10 or more.
        tv_gamedetail_club_count.setText("\u5168\u90e8 " + gameDetail.getClub_count() + " \u7bc7");
        clubList.clear();
        if (gameDetail.getHot_clubs() == null || gameDetail.getHot_clubs().getList() == null || gameDetail.getHot_clubs().getList().size() <= 0) {
            v_gamedetail_club_line.setVisibility(View.GONE);
            rl_gamedetail_club_title.setVisibility(View.GONE);
        } else {
            v_gamedetail_club_line.setVisibility(View.VISIBLE);
            rl_gamedetail_club_title.setVisibility(View.VISIBLE);
            for (int i = 0; i < gameDetail.getHot_clubs().getList().size(); i++) {
                CommonListBean commonListBean = new CommonListBean();
                commonListBean.setArticle(gameDetail.getHot_clubs().getList().get(i));
                commonListBean.setType(1);
                clubList.add(commonListBean);
            }
            if (gameDetail.getHot_clubs().getList().size() >= 10) {
                tv_gamedetail_club_check_more.setVisibility(View.VISIBLE);
            } else {
                tv_gamedetail_club_check_more.setVisibility(View.GONE);
            }
        }
        clubAdapter.setNewData(clubList);
        clubAdapter.notifyDataSetChanged();


        // One download entry shows its channel, price and a get button that opens its url; several
        // entries hide the title and the get button and make the whole bar open a dialog listing
        // them all.
        if (gameDetail.getDownload_list() != null && gameDetail.getDownload_list().size() > 0) {
            rl_download_bottom.setVisibility(View.VISIBLE);
            if (gameDetail.getDownload_list().size() == 1) {
                tv_download_title.setText(gameDetail.getDownload_list().get(0).getChannel_title());
                tv_download_price.setText(gameDetail.getDownload_list().get(0).getPrice());
                tv_download_get.setVisibility(View.VISIBLE);
                tv_download_get.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showWebviewActivity(mActivity, gameDetail.getDownload_list().get(0).getUrl());
                    }
                });
            } else {
                tv_download_title.setVisibility(View.GONE);
                tv_download_price.setText("\u83b7\u53d6\u6e38\u620f");
                tv_download_get.setVisibility(View.GONE);
                rl_download_bottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        GameDownloadListAdapter mGameDownloadListAdapter = new GameDownloadListAdapter(gameDetail.getDownload_list());
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
                        // Closes the keyboard before showing the list dialog.
                        AndroidUtil.closeKeyBox(mActivity);
                        DialogUtils.showItemsDialog(mActivity, null, mGameDownloadListAdapter, mLayoutManager);

                    }
                });
            }
            rl_scrollview_child.setPadding(0, 0, 0, Utils.dip2px(40));
            // Section thresholds are recomputed on every callback as the section's Y minus 40dp,
            // so they follow layout changes after the bind.
            stickyScrollView.setScrollChangedListener(new StickyScrollView.OnScrollChangedListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    int h2 = (int) ll_gamedetail_reviews_container.getY() - Utils.dip2px(40);
                    int h3 = (int) rl_gamedetail_remark_title.getY() - Utils.dip2px(40);
                    int h4 = (int) rl_gamedetail_club_title.getY() - Utils.dip2px(40);

                    // scrolling down hides the download bar, scrolling up shows it
                    int dy = t - oldt;
                    if (dy > 0) {
                        if (!isHidingDownloadBar) {
                            hideDownloadBar();
                        }
                    } else if (dy < 0) {
                        if (!isShowingDownloadBar) {
                            showDownloadBar();
                        }
                    }

                    // When the visible bottom reaches the child's full height, the bar is shown
                    // even if the last scroll step went down.
                    if (stickyScrollView.getScrollY() + stickyScrollView.getHeight() - stickyScrollView.getPaddingTop() -
                            stickyScrollView.getPaddingBottom() == stickyScrollView.getChildAt(0).getHeight()) {
                        Logs.loge("setOnScrollChangedCallback", "WebView\u6ed1\u52a8\u5230\u4e86\u5e95\u7aef");
                        if (!isShowingDownloadBar) {
                            showDownloadBar();
                        }
                    }

                    // The highest threshold passed wins; with all three sections present and t
                    // between h3 and h4, tab 2 is highlighted.
                    if (hasEvaluations && hasReviewCount && hasHotClubs) {
                        if (t >= h4) {
                            section_indicator.setCurrentTab(3);
                        } else if (t >= h3) {
                            section_indicator.setCurrentTab(2);
                        } else if (t >= h2) {
                            section_indicator.setCurrentTab(1);
                        } else {
                            section_indicator.setCurrentTab(0);
                        }
                    } else if (!hasEvaluations && hasReviewCount && hasHotClubs) {
                        if (t >= h4) {
                            section_indicator.setCurrentTab(2);
                        } else if (t >= h3) {
                            section_indicator.setCurrentTab(1);
                        } else {
                            section_indicator.setCurrentTab(0);
                        }
                    } else if (hasEvaluations && !hasReviewCount && hasHotClubs) {
                        if (t >= h4) {
                            section_indicator.setCurrentTab(2);
                        } else if (t >= h2) {
                            section_indicator.setCurrentTab(1);
                        } else {
                            section_indicator.setCurrentTab(0);
                        }
                    } else if (hasEvaluations && hasReviewCount && !hasHotClubs) {
                        if (t >= h3) {
                            section_indicator.setCurrentTab(2);
                        } else if (t >= h2) {
                            section_indicator.setCurrentTab(1);
                        } else {
                            section_indicator.setCurrentTab(0);
                        }
                    }


                }
            });
        } else {
            // Without downloads only the tab highlighting runs, with the same mapping as above,
            // and the bar stays hidden.
            stickyScrollView.setScrollChangedListener(new StickyScrollView.OnScrollChangedListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    int h2 = (int) ll_gamedetail_reviews_container.getY() - Utils.dip2px(40);
                    int h3 = (int) rl_gamedetail_remark_title.getY() - Utils.dip2px(40);
                    int h4 = (int) rl_gamedetail_club_title.getY() - Utils.dip2px(40);

                    if (hasEvaluations && hasReviewCount && hasHotClubs) {
                        if (t >= h4) {
                            section_indicator.setCurrentTab(3);
                        } else if (t >= h3) {
                            section_indicator.setCurrentTab(2);
                        } else if (t >= h2) {
                            section_indicator.setCurrentTab(1);
                        } else {
                            section_indicator.setCurrentTab(0);
                        }
                    } else if (!hasEvaluations && hasReviewCount && hasHotClubs) {
                        if (t >= h4) {
                            section_indicator.setCurrentTab(2);
                        } else if (t >= h3) {
                            section_indicator.setCurrentTab(1);
                        } else {
                            section_indicator.setCurrentTab(0);
                        }
                    } else if (hasEvaluations && !hasReviewCount && hasHotClubs) {
                        if (t >= h4) {
                            section_indicator.setCurrentTab(2);
                        } else if (t >= h2) {
                            section_indicator.setCurrentTab(1);
                        } else {
                            section_indicator.setCurrentTab(0);
                        }
                    } else if (hasEvaluations && hasReviewCount && !hasHotClubs) {
                        if (t >= h3) {
                            section_indicator.setCurrentTab(2);
                        } else if (t >= h2) {
                            section_indicator.setCurrentTab(1);
                        } else {
                            section_indicator.setCurrentTab(0);
                        }
                    }

                }
            });
            rl_download_bottom.setVisibility(View.GONE);
        }

        // Runs last so the user's own action row reflects the freshly bound gameDetail.
        refreshMyAction();
    }

    /**
     * Starts an asynchronous request for gameId; success goes to handleGameDetailResult, failure
     * shows the error message and the retry view. SignUtils.sign runs on every load.
     */
    public void loadGameDetail() {
        HttpApi.getGameTopicList(this, gameId, this::handleGameDetailResult, error -> {
            Utils.toastShow(error.getErrorMessage());
            showLoadError();
        });
        SignUtils mSignUtils = new SignUtils(mActivity);
        mSignUtils.sign();
    }

    /**
     * Stops the refresh spinner first; code 200 shows the content, binds it and logs an analytics
     * event, any other code shows the error layout and the server message.
     */
    public final void handleGameDetailResult(ServerBaseBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        if (bean.getCode() == 200) {
            error_layout.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            pb_loading.setVisibility(View.GONE);
            // Serialises whatever getData returns back to JSON text and parses that into a
            // GameDetailBean.
            gameDetail = JSON.parseObject(JSON.toJSONString(bean.getData()), GameDetailBean.class);

            bindGameDetail();

            Map<String, String> map = new HashMap<String, String>();
            // Key value is id and title joined by a dash, for id 12 and title X giving "12-X"; a
            // null title becomes "null" through String.valueOf.
            map.put("game_title", String.valueOf(gameDetail.getId()) + "-" + String.valueOf(gameDetail.getTitle()));
            MobclickAgent.onEvent(mActivity, "game_detail", map);
        } else {
            error_layout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
            pb_loading.setVisibility(View.GONE);
            Utils.toastShow(bean.getMessage());
        }
    }

    /**
     * Switches the empty layout to type 1 and makes its error view retry the load.
     */
    public final void showLoadError() {
        error_layout.setType(1);
        error_layout.errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGameDetail();
            }
        });
        error_layout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        pb_loading.setVisibility(View.GONE);
    }

    /**
     * Each tab scrolls to its section's Y minus 40dp, the same offset the scroll listener
     * subtracts, so after the scroll t equals the threshold and the listener keeps the chosen tab;
     * tab 0 scrolls to the tab bar's own Y.
     */
    public final void setupSectionTabs(ArrayList<CustomTabEntity> tabEntities) {
        section_indicator.setTabData(tabEntities);
        section_indicator.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (hasEvaluations && hasReviewCount && hasHotClubs) {
                    if (position == 0) {
                        stickyScrollView.smoothScrollTo(0, (int) section_indicator.getY());
                    } else if (position == 1) {
                        stickyScrollView.smoothScrollTo(0, (int) ll_gamedetail_reviews_container.getY() - Utils.dip2px(40));
                    } else if (position == 2) {
                        stickyScrollView.smoothScrollTo(0, (int) rl_gamedetail_remark_title.getY() - Utils.dip2px(40));
                    } else if (position == 3) {
                        stickyScrollView.smoothScrollTo(0, (int) rl_gamedetail_club_title.getY() - Utils.dip2px(40));
                    }
                } else if (!hasEvaluations && hasReviewCount && hasHotClubs) {
                    if (position == 0) {
                        stickyScrollView.smoothScrollTo(0, (int) section_indicator.getY());
                    }else if (position == 1) {
                        stickyScrollView.smoothScrollTo(0, (int) rl_gamedetail_remark_title.getY() - Utils.dip2px(40));
                    } else if (position == 2) {
                        stickyScrollView.smoothScrollTo(0, (int) rl_gamedetail_club_title.getY() - Utils.dip2px(40));
                    }
                } else if (hasEvaluations && !hasReviewCount && hasHotClubs) {
                    if (position == 0) {
                        stickyScrollView.smoothScrollTo(0, (int) section_indicator.getY());
                    }else if (position == 1) {
                        stickyScrollView.smoothScrollTo(0, (int) ll_gamedetail_reviews_container.getY() - Utils.dip2px(40));
                    } else if (position == 2) {
                        stickyScrollView.smoothScrollTo(0, (int) rl_gamedetail_club_title.getY() - Utils.dip2px(40));
                    }
                } else if (hasEvaluations && hasReviewCount && !hasHotClubs) {
                    if (position == 0) {
                        stickyScrollView.smoothScrollTo(0, (int) section_indicator.getY());
                    }else if (position == 1) {
                        stickyScrollView.smoothScrollTo(0, (int) ll_gamedetail_reviews_container.getY() - Utils.dip2px(40));
                    } else if (position == 2) {
                        stickyScrollView.smoothScrollTo(0, (int) rl_gamedetail_remark_title.getY() - Utils.dip2px(40));
                    }
                }
                Logs.loge("onTabSelect", "position=" + position);
                // Highlights the tapped tab at once instead of waiting for the scroll callbacks.
                section_indicator.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Resets to the first tab and shows the bar, its container and divider, which
        // bindGameDetail hides when no tab set applies.
        section_indicator.setCurrentTab(0);
        ll_section_indicator.setVisibility(View.VISIBLE);
        section_indicator.setVisibility(View.VISIBLE);
        line_section_indicator.setVisibility(View.VISIBLE);
    }

    /**
     * Request code 1006 is shared by the score and tag screens; a 3005 result with data rebinds at
     * once from the returned GameDetailBean and then reloads from the server, while a tags-changed
     * result only reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((data != null) && (requestCode == 1006) && (resultCode == 3005)) {
            gameDetail = (GameDetailBean) data.getSerializableExtra(GameScoreActivity.gameKey);
            bindGameDetail();
            loadGameDetail();
        } else if ((requestCode == 1006) && (resultCode == GameTagActivity.RESULT_TAGS_CHANGED)) {
            loadGameDetail();
        }
    }

    /**
     * Views can be tapped before the first load completes, so each case that reads gameDetail
     * checks it for null first.
     */
    @OnClick({R.id.iv_gamedetail_videoimgs, R.id.tv_game_history_versions,
            R.id.tv_gamedetail_wantplay, R.id.cv_gamedetail_score, R.id.tv_gamedetail_evaluate,
            R.id.rl_gamedetail_rated, R.id.rl_gamedetail_remark_title, R.id.rl_gamedetail_score, R.id.tv_gamedetail_remark_check_more,
            R.id.tv_gamedetail_scorecount, R.id.rl_gamedetail_article_title, R.id.tv_gamedetail_club_check_more,
            R.id.rl_gamedetail_club_title, R.id.tv_title_right})
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_gamedetail_videoimgs:
                if (gameDetail != null && gameDetail.getImage_count() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(GameAlbumListFragment.GAME_ID_KEY, gameDetail.getId());
                    bundle.putString(GameAlbumListFragment.GAME_TITLE_KEY, gameDetail.getTitle());
                    UIHelper.showSimpleBack(mActivity, SimpleBackPage.GAME_IMAGE_LIST, bundle);
                }
                break;
            // Opens the score screen with type 1 and request 1006, or the login screen when signed
            // out.
            case R.id.tv_gamedetail_wantplay: {
                if (gameDetail != null) {
                    if (BaseApplication.getInstance().isLogin()) {
                        UIHelper.showGameScoreActivity(mActivity, gameDetail, 1, 1006);
                    } else {
                        UIHelper.showLoginActivity(mActivity);
                    }
                }
                break;
            }
            // Opens the score screen with type 0 only for games on sale; for others it shows a
            // fixed toast.
            case R.id.tv_gamedetail_evaluate: {
                if (gameDetail != null) {
                    if (BaseApplication.getInstance().isLogin()) {
                        if (gameDetail.getIs_onsale()) {
                            UIHelper.showGameScoreActivity(mActivity, gameDetail, 0, 1006);
                        } else {
                            Utils.toastShow("\u8be5\u6e38\u620f\u5c1a\u672a\u53d1\u552e");
                        }
                    } else {
                        UIHelper.showLoginActivity(mActivity);
                    }
                }
                break;
            }
            // All five views open the same review list for this game.
            case R.id.rl_gamedetail_score:
            case R.id.tv_gamedetail_scorecount:
            case R.id.rl_gamedetail_remark_title:
            case R.id.tv_gamedetail_remark_check_more:
            case R.id.cv_gamedetail_score: {
                if (gameDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(GameReviewFragment.gameIdKey, gameDetail.getId());
                    UIHelper.showSimpleBack(mActivity, SimpleBackPage.GAME_REVIEW_LIST, bundle);
                }
                break;
            }
            // This row is visible only when my_action exists, so its type is read here without a
            // null check.
            case R.id.rl_gamedetail_rated: {
                if (gameDetail != null) {
                    UIHelper.showGameScoreActivity(mActivity, gameDetail, gameDetail.getMy_action().getType(),
                            1006);
                }
                break;
            }
            case R.id.tv_game_history_versions: {
                if (gameDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(GameReleaseVersionFragment.GAME_ID_EXTRA, gameDetail.getId());
                    UIHelper.showSimpleBack(mActivity, SimpleBackPage.GAME_RELEASE_VERSION_LIST, bundle);
                }
                break;
            }
            // Passes gameId from the intent under the same key string as EXTRA_GAME_ID_KEY.
            case R.id.rl_gamedetail_article_title: {
                if (gameDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("EXTRA_GAME_ID", gameId);
                    UIHelper.showSimpleBack(mActivity, SimpleBackPage.GAME_RELATED_LIST, bundle);
                }
                break;
            }
            case R.id.tv_gamedetail_club_check_more:
            case R.id.rl_gamedetail_club_title: {
                if (gameDetail != null) {
                    UIHelper.showBlockDetailActivity(mActivity, gameId, 1);
                }
                break;
            }
            // Share title starts from the game title, appends the score only when above 0 and the
            // want-play count only when non-zero, with the cover as image and the introduction as
            // content.
            case R.id.tv_title_right: {
                if (gameDetail != null) {
                    String title = String.valueOf(gameDetail.getTitle());
                    if (gameDetail.getScore() > 0) {
                        title += " \u6e38\u620f\u65f6\u5149\u8bc4\u5206\uff1a" + gameDetail.getScore();
                    }
                    if (gameDetail.getWantplay_count() != 0) {
                        title += "(" + gameDetail.getWantplay_count() + "\u4f4d\u73a9\u5bb6\u60f3\u73a9\uff09";
                    }
                    String url = gameDetail.getShare_url();
                    String imgUrl = gameDetail.getCover_vgtime();
                    String content = gameDetail.getIntroduction();
                    DialogUtils.share(mActivity, title, content, url, imgUrl, 0, 101, gameDetail);
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Pairs with the EventBus registration in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The data index is position, but the view type is looked up at position plus the header
     * count, because the adapter's type indexes include headers; types 3, 1001/1002 and 2 each
     * dispatch on the tapped child view.
     */
    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        final CommonListBean article = (CommonListBean) adapter.getData().get(position);
        switch (adapter.getItemViewType(adapter.getHeaderLayoutCount() + position)) {
            case 3: {
                switch (view.getId()) {
                    case R.id.civ_common_avatar:
                    case R.id.tv_common_name: {
                        UIHelper.showOtherPersonalActivity(mActivity, article.getGame().getUser_id(), article.getGame().getUser_name());
                        break;
                    }
                    case R.id.rl_header_common_comment:
                    case R.id.rl_footer_common_comment: {
                        // With replies it opens the comment pager, otherwise the post-comment
                        // screen.
                        if (article.getGame().getReply_num() > 0) {
                            UIHelper.showCommentViewPagerActivity(mActivity, article.getGame().getObject_id(), article.getGame().getType(), 3,
                                    article.getGame().getObject_id(), article.getGame().getType(), true);

                        } else {
                            UIHelper.showPostCommentArticleActivity(mActivity, String.valueOf(article.getGame().getObject_id()), String.valueOf(article.getGame().getType()), true);
                        }
                        break;
                    }
                    case R.id.rl_header_common_like:
                    case R.id.rl_footer_common_like: {
                        // Unliking asks for confirmation first, liking goes straight to
                        // handleLikeClick.
                        if (article.getGame().getIs_liked()) {
                            DialogUtils.showConfirmDialog(mActivity, "\u786e\u5b9a\u53d6\u6d88\u70b9\u8d5e\u4e48\uff1f", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    handleLikeClick(article, 3, position);
                                }
                            });
                        } else {
                            handleLikeClick(article, 3, position);
                        }
                        break;
                    }
                    case R.id.rl_common_gamemark_game: {
                        UIHelper.showGameDetailActivity(mActivity, article.getGame().getGame_object().getId());
                        break;
                    }
                }
                break;
            }
            case 1001:
            case 1002:
                switch (view.getId()) {
                    case R.id.civ_common_avatar:
                    case R.id.tv_common_name: {
                        UIHelper.showOtherPersonalActivity(mActivity, article.getArticle().getUser_id(), article.getArticle().getUser_name());
                        break;
                    }
                    case R.id.rl_footer_common_comment: {
                        // Article comments pass the article's own allow-comment flag, whereas the
                        // review branch always passes true.
                        if (article.getArticle().getReply_num() > 0) {
                            UIHelper.showCommentViewPagerActivity(mActivity, article.getArticle().getObject_id(), article.getArticle().getType(), 1,
                                    article.getArticle().getObject_id(), article.getArticle().getType(), article.getArticle().getIs_allow_comment());
                        } else {
                            UIHelper.showPostCommentArticleActivity(mActivity, String.valueOf(article.getArticle().getObject_id()), String.valueOf(article.getArticle().getType()), article.getArticle().getIs_allow_comment());
                        }
                        break;
                    }
                    case R.id.rl_footer_common_like: {
                        if (article.getArticle().getIs_liked()) {
                            DialogUtils.showConfirmDialog(mActivity, "\u786e\u5b9a\u53d6\u6d88\u70b9\u8d5e\u4e48\uff1f", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    handleLikeClick(article, 1001, position);
                                }
                            });
                        } else {
                            handleLikeClick(article, 1001, position);
                        }
                        break;
                    }
                    case R.id.tv_common_short_content: {
                        UIHelper.showArticleDetailActivity(mActivity, article.getArticle().getObject_id());
                        break;
                    }
                    case R.id.tv_footer_common_block: {
                        UIHelper.showBlockDetailActivity(mActivity, article.getArticle().getCommunity().getObject_id(), 0);
                        break;
                    }
                }
                break;
            case 2: {
                switch (view.getId()) {
                    case R.id.civ_common_avatar:
                    case R.id.tv_common_name: {
                        UIHelper.showOtherPersonalActivity(mActivity, article.getComment().getUser_id(), article.getComment().getUser_name());
                        break;
                    }
                    case R.id.tv_common_comment_source_content: {
                        // Source type 2 opens the source comment, 1 the source article, any other
                        // type does nothing.
                        switch (article.getComment().getSource().getSource_type()) {
                            case 2: {
                                UIHelper.showCommentDetailActivity(mActivity, article.getComment().getSource().getJump_id(),
                                        article.getComment().getSource().getType(), true);
                                break;
                            }
                            case 1: {
                                UIHelper.showArticleDetailActivity(mActivity, article.getComment().getSource().getJump_id());
                                break;
                            }
                        }
                        break;
                    }
                    case R.id.rl_common_comment_source_game:
                    case R.id.tv_common_source_game_content: {
                        UIHelper.showGameReviewArticleDetailActivity(mActivity, article.getComment().getSource().getJump_id());
                        break;
                    }
                    case R.id.tv_common_comment_content: {
                        // Source type 2 opens the source comment; every other type opens this
                        // comment itself.
                        if (article.getComment().getSource().getSource_type() == 2) {
                            UIHelper.showCommentDetailActivity(mActivity, article.getComment().getSource().getJump_id(),
                                    article.getComment().getSource().getType(), true);
                        } else {
                            UIHelper.showCommentDetailActivity(mActivity, article.getComment().getObject_id(),
                                    article.getComment().getType(), true);
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Dispatches on the wrapper type set when the lists were filled: 1 opens the article, 2 the
     * comment chosen by its source type, 3 the game review.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommonListBean article = (CommonListBean) adapter.getData().get(position);
        if (article.getType() == 1) {
            UIHelper.showArticleDetailActivity(mActivity, article.getArticle().getObject_id());
        } else if (article.getType() == 2) {
            if (article.getComment().getSource().getSource_type() == 1) {
                UIHelper.showCommentDetailActivity(mActivity, article.getComment().getObject_id(),
                        article.getComment().getType(), true);
            } else if (article.getComment().getSource().getSource_type() == 2) {
                UIHelper.showCommentDetailActivity(mActivity, article.getComment().getSource().getJump_id(),
                        article.getComment().getSource().getType(), true);
            }
        } else if (article.getType() == 3) {
            UIHelper.showGameReviewArticleDetailActivity(mActivity, article.getGame().getObject_id());
        }
    }

    /**
     * Reloads after a login so my_action and like states match the signed-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(final UserBaseBean user) {
        loadGameDetail();
    }

    /**
     * Reloads only when the post event reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEvent(final TweetEventBean tweetEventBean) {
        if (tweetEventBean.getIsSuccess()) {
            loadGameDetail();
        }
    }

    /**
     * No action shows the unrated block and the plain want-play button; type 1 keeps the unrated
     * block, hides the score row and marks the button as done; every other type shows the score
     * row, a label for types 4, 2 and 3, and stars when a score exists.
     */
    public final void refreshMyAction() {
        if (gameDetail.getMy_action() == null) {
            ll_gamedetail_unrating.setVisibility(View.VISIBLE);
            rl_gamedetail_rated.setVisibility(View.GONE);
            tv_gamedetail_wantplay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_selector_stroke_blue));
            tv_gamedetail_wantplay.setText("\u60f3\u73a9");
            tv_gamedetail_wantplay.setTextColor(ContextCompat.getColor(mActivity, R.color.text_blue_selector));
        } else {
            rl_gamedetail_rated.setVisibility(View.VISIBLE);

            if (gameDetail.getMy_action().getType() == 1) {
                ll_gamedetail_unrating.setVisibility(View.VISIBLE);
                rl_gamedetail_myscore.setVisibility(View.GONE);
                tv_gamedetail_myaction.setText("\u6211\u60f3\u73a9");
                tv_gamedetail_wantplay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_selector_stroke_trans));
                tv_gamedetail_wantplay.setText("\u5df2\u60f3\u73a9");
                tv_gamedetail_wantplay.setTextColor(ContextCompat.getColor(mActivity, R.color.text_black_hint));
                if (TextUtils.isEmpty(gameDetail.getMy_action().getContent())) {
                    tv_gamedetail_mycomment.setVisibility(View.GONE);
                } else {
                    tv_gamedetail_mycomment.setVisibility(View.VISIBLE);
                    tv_gamedetail_mycomment.setText(gameDetail.getMy_action().getContent());
                }
            } else {
                ll_gamedetail_unrating.setVisibility(View.GONE);
                rl_gamedetail_myscore.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(gameDetail.getMy_action().getContent())) {
                    tv_gamedetail_mycomment.setVisibility(View.GONE);
                } else {
                    tv_gamedetail_mycomment.setVisibility(View.VISIBLE);
                    tv_gamedetail_mycomment.setText(gameDetail.getMy_action().getContent());
                }
                // A type other than 4, 2 or 3 leaves the label text unchanged.
                if (gameDetail.getMy_action().getType() == 4) {
                    tv_gamedetail_myaction.setText("\u6211\u5728\u73a9");
                } else if (gameDetail.getMy_action().getType() == 2) {
                    tv_gamedetail_myaction.setText("\u6211\u5f03\u5751");
                } else if (gameDetail.getMy_action().getType() == 3) {
                    tv_gamedetail_myaction.setText("\u6211\u901a\u5173");
                }
                // With a score the five stars are shown and filled by Utils.setListStars; without
                // one all five are hidden.
                if (gameDetail.getMy_action().getScore() != null) {
                    iv_gamedetail_mystar1.setVisibility(View.VISIBLE);
                    iv_gamedetail_mystar2.setVisibility(View.VISIBLE);
                    iv_gamedetail_mystar3.setVisibility(View.VISIBLE);
                    iv_gamedetail_mystar4.setVisibility(View.VISIBLE);
                    iv_gamedetail_mystar5.setVisibility(View.VISIBLE);
                    Utils.setListStars(iv_gamedetail_mystar1, iv_gamedetail_mystar2, iv_gamedetail_mystar3, iv_gamedetail_mystar4,
                            iv_gamedetail_mystar5, gameDetail.getMy_action().getScore());
                } else {
                    iv_gamedetail_mystar1.setVisibility(View.GONE);
                    iv_gamedetail_mystar2.setVisibility(View.GONE);
                    iv_gamedetail_mystar3.setVisibility(View.GONE);
                    iv_gamedetail_mystar4.setVisibility(View.GONE);
                    iv_gamedetail_mystar5.setVisibility(View.GONE);
                }

            }
            // Avatar and level ring come from getUserInfo and are loaded only when my_action
            // exists.
            ImageLoaderManager.loadImage(mActivity, getUserInfo().getUser_avatar(), civ_gamedetail_myavatar, Utils.dip2px(26), 1);
            Utils.showAvatarLevelCircle(civ_gamedetail_myavatar, getUserInfo().getUser_level());
        }
    }
}
