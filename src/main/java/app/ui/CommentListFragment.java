/*
 * Shows a paged list of comments for one post, at level 1 (top-level comments) or level 2 (replies
 * under one root comment), with a CommentBottomFragment placed below it. initView reads the
 * arguments and sets up the bottom fragment. loadData requests a page through
 * HttpApi.getCommentFeed, and handleCommentListResult parses the reply: root_comment is bound into
 * a header view, and comment_list is wrapped into type-2 display items for setListData, which
 * advances page. Like, dislike, share, report and best-answer actions go through HttpApi callbacks
 * that change the item beans in place and redraw rows. The @Subscribe handlers keep rows in step
 * with changes posted on EventBus.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.adapter.CommentListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.article.ArticleDetailBean;
import com.renleria.vgtime.bean.comment.CommentDisplayItemBean;
import com.renleria.vgtime.bean.comment.CommentListItemBean;
import com.renleria.vgtime.bean.event.BestAnswerEventBean;
import com.renleria.vgtime.bean.event.TweetEventBean;
import com.renleria.vgtime.bean.games.GameReviewArticleDetailBean;
import com.renleria.vgtime.bean.users.BadgeBean;
import com.renleria.vgtime.fragments.CommentBottomFragment;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.ninelayout.NineGridlayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import api.exception.ApiException;
import api.http.HttpApi;
import app.adapter.NineGridAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import app.config.AppConstants;
import app.util.ColorUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Display items come in two types: type 1 is the sort row that wraps the root comment, and type 2
 * is an ordinary comment row. The fragment is also the adapter's item click, child click and
 * long-click listener.
 */
public class CommentListFragment extends BaseListFragment2<CommentDisplayItemBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Bundle keys read by initView and written by newInstance and by onItemChildClick when it
     * opens a reply list. postIdKey and replyCountKey are also read from the result Intent in
     * onActivityResult.
     */
    public static String postIdKey = "EXTRA_POST_ID";
    public static String postTypeKey = "EXTRA_POST_TYPE";
    public static String commentLevelKey = "EXTRA_COMMENT_LEVEL";
    public static String sortTypeKey = "EXTRA_COMMENT_SORT_TYPE";
    public static String showOriginBtnKey = "EXTRA_SHOW_ORIGIN_BTN";
    public static String replyCountKey = "EXTRA_RESULT_REPLY_COUNT";
    public static String sourceJudgeTypeKey = "EXTRA_COMMENT_SOURCE_JUDGE_TYPE";
    public static String sourceIdKey = "EXTRA_COMMENT_SOURCE_ID";
    public static String sourceTypeKey = "EXTRA_COMMENT_SOURCE_TYPE";
    public static String allowCommentKey = "EXTRA_COMMENT_SOURCE_ALLOW_COMMENT";
    public int postId;
    public int postType;
    public int sortType;
    public int commentLevel;
    public boolean showOriginBtn;
    public int sourceJudgeType;
    public int sourceId;
    public int sourceType;
    /**
     * Stays -1 until a root comment arrives, then holds that comment's reply_num.
     */
    public int replyNum = -1;
    public String sourceUserName;
    public String sourceContent;
    public boolean allowComment = true;
    /**
     * Created with the fragment, placed into fl_simple_bottom by initView, and set to null in
     * onDestroy.
     */
    public CommentBottomFragment commentBottomFragment = new CommentBottomFragment();
    public CommentListAdapter commentAdapter;
    public com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration pinnedDecoration;
    public LinearLayoutManager layoutManager;
    /**
     * Set only from a page-1 reply that carries root_comment; setListData wraps it in the type-1
     * sort row at level 2.
     */
    public CommentListItemBean rootComment = null;

    /**
     * Always builds a level-1 list. Level-2 lists are opened from onItemChildClick with a bundle
     * that has no source fields, so initView falls back to its defaults for those.
     */
    public static CommentListFragment newInstance(int postId, int postType, int sortType, int sourceJudgeType, int sourceId, int sourceType, boolean allowComment) {
        Bundle bundle = new Bundle();
        bundle.putInt(postIdKey, postId);
        bundle.putInt(postTypeKey, postType);
        bundle.putInt(commentLevelKey, 1);
        bundle.putInt(sortTypeKey, sortType);
        bundle.putInt(sourceJudgeTypeKey, sourceJudgeType);
        bundle.putInt(sourceIdKey, sourceId);
        bundle.putInt(sourceTypeKey, sourceType);
        bundle.putBoolean(allowCommentKey, allowComment);
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter<CommentDisplayItemBean, BaseViewHolder> createAdapter() {
        // Captures commentLevel, sourceJudgeType and sortType as they are at this call. Later
        // changes reach the adapter only through setSortType in toggleSortOrder and
        // setSourceJudgeType in handleCommentListResult.
        commentAdapter = new CommentListAdapter(commentLevel, sourceJudgeType, sortType);
        commentAdapter.setOnItemClickListener(this);
        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setOnItemLongClickListener(this);
        return commentAdapter;
    }

    @Override
    public void setListData(List<CommentDisplayItemBean> apiData, boolean hasMore) {
        Logs.loge("getSuccessWithPage", "isAdded()=" + isAdded() + " hasMore=" + hasMore);
        // Results that arrive after the fragment is detached are dropped, and page is not advanced
        // for them.
        if (isAdded()) {
            listAdapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            // A refresh replaces all rows, while later pages are appended only when they hold
            // items. For example, a level-2 page 1 with 10 comments becomes 11 rows, with the sort
            // row at index 0.
            boolean isRefresh = page == 1;
            int apiDataSize = 0;
            if (apiData == null) {
                apiData = new ArrayList<>();
            } else {
                apiDataSize = apiData.size();
            }
            Logs.loge("getSuccessWithPage", "isRefresh=" + isRefresh + " size=" + apiDataSize);
            if (isRefresh) {
                if (commentLevel == 2) {
                    // The sort row wraps rootComment, which is still null if no page-1 reply has
                    // carried a root_comment.
                    apiData.add(0, new CommentDisplayItemBean(1, rootComment, sortType));
                }
                listAdapter.setNewData(apiData);
            } else if (apiDataSize > 0) {
                listAdapter.addData(apiData);
            }

            // The empty state is set only when there are no rows and no header. At level 2 the
            // sort row keeps the data non-empty after a refresh.
            if (listAdapter.getData().size() == 0 && listAdapter.getHeaderLayoutCount() <= 0) {
                setLoadState(2);
            }
            if (hasMore) {
                listAdapter.loadMoreComplete();
            } else {
                // Passing isRefresh lets the adapter hide the end-of-list footer when the first
                // page is also the last one.
                listAdapter.loadMoreEnd(isRefresh);
            }
            // Advances after every accepted reply, including empty pages, so the next loadData
            // asks for the following page.
            page++;
        }
    }

    @Override
    public void initList() {
        super.initList();
        // The pinned decoration draws a copy of the type-1 row at the top while scrolling, and
        // taps on its sort views come through this callback rather than through onItemChildClick.
        com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter sortCallback = new com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter() {
            @Override
            public void onHeaderClick(View view, int id, int position) {
                if (id == R.id.iv_comment_sort || id == R.id.tv_comment_sort) {
                    // The parent is the group that holds both tv_comment_sort and iv_comment_sort,
                    // which toggleSortOrder looks up.
                    onSortHeaderClick(CommentListFragment.this, (ViewGroup) view.getParent());
                }
            }
        };
        // Builder(1) pins rows of item type 1, the sort row, and the click ids make both sort
        // views tappable on the pinned copy.
        pinnedDecoration = new com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder(1).enableDivider(false).setClickIds(R.id.iv_comment_sort, R.id.tv_comment_sort).disableHeaderClick(false).setHeaderClickListener(sortCallback).create();
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(pinnedDecoration);
    }

    /**
     * Static bridges used by the anonymous and package-level listeners to reach the fragment's
     * methods and its activity field.
     */
    public static void onSortHeaderClick(CommentListFragment fragment, ViewGroup header) {
        fragment.toggleSortOrder(header);
    }

    /**
     * Flips sortType: 2 becomes 3 with the up icon and its label, and any other value becomes 2
     * with the down icon. The header must contain both sort views.
     */
    public final void toggleSortOrder(ViewGroup header) {
        TextView sortTextView = header.findViewById(R.id.tv_comment_sort);
        ImageView sortImageView = header.findViewById(R.id.iv_comment_sort);
        if (sortType == 2) {
            sortType = 3;
            ((CommentListAdapter) listAdapter).setSortType(sortType);
            sortTextView.setText("从旧到新");
            sortImageView.setImageDrawable(ColorUtils.getDrawable(activity, R.mipmap.comment_filter_up));
        } else {
            sortType = 2;
            ((CommentListAdapter) listAdapter).setSortType(sortType);
            sortTextView.setText("从新到旧");
            sortImageView.setImageDrawable(ColorUtils.getDrawable(activity, R.mipmap.comment_filter_down));
        }
        // The list is reset before the refresh so that loadData, which reads sortType, starts
        // again from the first page in the new order.
        resetList();
        refreshData();
    }

    public static void onCommentContentClick(CommentListFragment fragment, CommentListItemBean b3) {
        fragment.showMoreDialog(b3);
    }

    public static FragmentActivity getActivityForArticle(CommentListFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity getActivityForGameReview(CommentListFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity getActivityForReport(CommentListFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity getActivityForAvatar(CommentListFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity getActivityForName(CommentListFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity getActivityForImages(CommentListFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity getActivityForIconLike(CommentListFragment fragment) {
        return fragment.activity;
    }

    /**
     * Position -1, as passed by the listener classes, makes the result handler redraw the given
     * views directly instead of an adapter row.
     */
    public static void likeFromDialog(CommentListFragment fragment, CommentListItemBean itemBean, int position, TextView view, ImageView likeImageView) {
        fragment.onLikeClicked(itemBean, position, view, likeImageView);
    }

    public static FragmentActivity getActivityForTextLike(CommentListFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity getActivityForTextDislike(CommentListFragment fragment) {
        return fragment.activity;
    }

    public static void dislikeFromDialog(CommentListFragment fragment, CommentListItemBean itemBean, int position, TextView view, ImageView likeImageView) {
        fragment.onDislikeClicked(itemBean, position, view, likeImageView);
    }

    /**
     * Users who are not logged in are sent to the login screen. Otherwise the request carries the
     * negation of is_liked, so each call toggles the current state, and onLikeResult applies the
     * change once the server answers.
     */
    public final void onLikeClicked(CommentListItemBean itemBean, int position, TextView view, ImageView likeImageView) {
        if (BaseApplication.getInstance().isLogin()) {
            HttpApi.setCommentVote(this, true, !itemBean.getIs_liked(), itemBean.getObject_id(), itemBean.getType(), serverBaseBean ->
                    onLikeResult(itemBean, position, view, likeImageView, serverBaseBean));
        } else {
            UIHelper.showLoginActivity(activity);
        }
    }

    /**
     * Works like onLikeClicked but uses HttpApi.setCommentAgree with the negation of is_disliked,
     * and the result goes to onDislikeResult.
     */
    public final void onDislikeClicked(CommentListItemBean itemBean, int position, TextView view, ImageView dislikeImageView) {
        if (BaseApplication.getInstance().isLogin()) {
            HttpApi.setCommentAgree(this, itemBean.getObject_id(), !itemBean.getIs_disliked(), serverBaseBean ->
                    onDislikeResult(itemBean, position, view, dislikeImageView, serverBaseBean));
        } else {
            UIHelper.showLoginActivity(activity);
        }
    }

    /**
     * On code 200 the data is serialized and parsed back into a JSONObject so its keys can be
     * read. Any other code marks the bottom fragment as failed, shows the server message and sets
     * load state 2.
     */
    public final void handleCommentListResult(ServerBaseBean baseBean) {
        if (baseBean.getCode() == 200) {
            listAdapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            commentBottomFragment.setLoadSuccess(true);
            JSONObject jo = JSON.parseObject(JSON.toJSONString(baseBean.getData()));
            // root_comment is handled only on page 1, so later pages leave the header as it is.
            if (page == 1 && jo.get("root_comment") != null) {
                rootComment = JSON.parseObject(jo.getString("root_comment"), CommentListItemBean.class);
                if (rootComment != null) {
                    // The root comment's source overrides the source values from the arguments.
                    // The share actions and bindCommentView read these fields.
                    sourceJudgeType = rootComment.getSource().getSource_type();
                    sourceId = rootComment.getSource().getJump_id();
                    sourceType = rootComment.getSource().getType();
                    sourceUserName = rootComment.getUser_name();
                    sourceContent = rootComment.getContent();
                    commentBottomFragment.setSourceUserName(sourceUserName);
                    commentBottomFragment.setSourceContent(sourceContent);
                    commentAdapter.setSourceJudgeType(sourceJudgeType);
                    replyNum = rootComment.getReply_num();
                    Logs.loge("setCommentListResult", "commentListAdapter.getHeaderLayoutCount()=" + commentAdapter.getHeaderLayoutCount());
                    // The header is inflated once. On later refreshes the existing header
                    // container is rebound, because findViewById searches its descendants.
                    if (commentAdapter.getHeaderLayoutCount() <= 0) {
                        View headerView = getLayoutInflater().inflate(R.layout.item_comment_parent, (ViewGroup) recyclerView.getParent(), false);
                        bindCommentView(headerView, rootComment);
                        commentAdapter.addHeaderView(headerView);
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        bindCommentView(commentAdapter.getHeaderLayout(), rootComment);
                        commentAdapter.notifyDataSetChanged();
                    }

                    Map<String, String> map = new HashMap<>();
                    // The analytics value is the postId, a dash, then at most the first 20
                    // characters of the content, or the placeholder when the content is null or
                    // empty. For example, postId 57 with 25 characters of content gives "57-"
                    // followed by the first 20 characters.
                    String contentStr = "无内容";
                    if (rootComment.getContent() != null && !TextUtils.isEmpty(rootComment.getContent())) {
                        if (rootComment.getContent().length() > 20) {
                            contentStr = rootComment.getContent().substring(0, 20);
                        } else {
                            contentStr = rootComment.getContent();
                        }
                    }

                    map.put("content", postId + "-" + contentStr);
                    MobclickAgent.onEvent(activity, "comment_detail", map);
                } else {
                    // A page-1 reply whose root_comment parses to null removes any header left
                    // from an earlier load.
                    if (commentAdapter.getHeaderLayoutCount() > 0) {
                        commentAdapter.removeAllHeaderView();
                    }
                }
            }
            // Parses data again, separately from jo. A missing comment_list skips setListData
            // and shows only the server message.
            JSONArray commentList = JSON.parseArray(JSON.parseObject(JSON.toJSONString(baseBean.getData())).getString("comment_list"));
            if (commentList != null) {
                List<CommentListItemBean> commentListItemBeanList = JSON.parseArray(JSON.toJSONString(commentList), CommentListItemBean.class);
                List<CommentDisplayItemBean> commentDisplayItemBeans = new ArrayList<>();
                for (int i = 0; i < commentListItemBeanList.size(); i++) {
                    // Every parsed comment becomes a type-2 row, and has_more decides whether more
                    // pages can be loaded.
                    commentDisplayItemBeans.add(new CommentDisplayItemBean(2, commentListItemBeanList.get(i)));
                }
                setListData(commentDisplayItemBeans, baseBean.getHas_more());
            } else {
                Utils.toastShow(baseBean.getDisplay_message());
            }
        } else {
            commentBottomFragment.setLoadSuccess(false);
            Utils.toastShow(baseBean.getDisplay_message());
            setLoadState(2);
        }
    }

    /**
     * Error callback of getCommentFeed: sets the empty state and shows the exception's message.
     */
    private void onListRequestFailed(ApiException exception) throws Exception {
        setLoadState(2);
        Utils.toastShow(exception.getErrorMessage());
    }

    /**
     * The four callbacks are, in order, best answer, share, reply and report. Each handler acts on
     * the captured itemBean rather than on the clickedBean the dialog passes back.
     */
    public final void showMoreDialog(CommentListItemBean itemBean) {
        DialogUtils.showCommentMoreDialog(activity, itemBean, (clickedBean, view, dialog) ->
                        setBestAnswer(itemBean, clickedBean, view, dialog),
                (clickedBean, view, dialog) ->
                        onShareMenuClick(itemBean, clickedBean, view, dialog),
                (clickedBean, view, dialog) ->
                        openReplyDialog(itemBean, clickedBean, view, dialog),
                (clickedBean, view, dialog) ->
                        reportComment(itemBean, clickedBean, view, dialog));
    }

    private void openReplyDialog(CommentListItemBean itemBean, CommentListItemBean clickedBean, View view, Dialog dialog) {
        // The menu dialog is closed before the post-comment screen opens with the comment's object
        // id, its type and the allowComment flag.
        dialog.dismiss();
        UIHelper.showPostCommentActivity(activity, String.valueOf(itemBean.getObject_id()), String.valueOf(itemBean.getType()), itemBean.getUser_name(), itemBean.getContent(), allowComment);
    }

    @Override
    public void initView(View v) {
        // Missing keys fall back to: postType 1, level 1, sortType 2, sourceJudgeType 1, source id
        // and type 0, and allowComment true. With no bundle at all, the field initializers stay in
        // place.
        Bundle bundle = getArguments();
        if (bundle != null) {
            postId = bundle.getInt(postIdKey);
            postType = bundle.getInt(postTypeKey, 1);
            commentLevel = bundle.getInt(commentLevelKey, 1);
            sortType = bundle.getInt(sortTypeKey, 2);
            showOriginBtn = bundle.getBoolean(showOriginBtnKey, false);
            sourceJudgeType = bundle.getInt(sourceJudgeTypeKey, 1);
            sourceId = bundle.getInt(sourceIdKey, 0);
            sourceType = bundle.getInt(sourceTypeKey, 0);
            allowComment = bundle.getBoolean(allowCommentKey, true);
        }

        Logs.loge("initView", "level=" + commentLevel + " commentSourceJudgeType=" + sourceJudgeType + " commentSourceId=" + sourceId + " commentSourceType=" + sourceType + " isAllowComment=" + allowComment);
        // At level 2 sourceUserName and sourceContent are still null here. handleCommentListResult
        // passes the real values once the root comment arrives. For any other level the bottom
        // fragment is left unconfigured but is still added.
        if (commentLevel == 1) {
            if (activity instanceof SimpleBackActivity) {
                ((SimpleBackActivity) activity).setTitleText("全部评论");
            }
            commentBottomFragment.setPostId(postId);
            commentBottomFragment.setPostType(postType);
            commentBottomFragment.setCommentLevel(commentLevel);
            commentBottomFragment.setAllowComment(allowComment);
            include_shadow.setVisibility(View.GONE);
        } else if (commentLevel == 2) {
            if (activity instanceof SimpleBackActivity) {
                ((SimpleBackActivity) activity).setTitleText("回复");
            }
            commentBottomFragment.setPostId(postId);
            commentBottomFragment.setPostType(postType);
            commentBottomFragment.setCommentLevel(commentLevel);
            commentBottomFragment.setSourceUserName(sourceUserName);
            commentBottomFragment.setSourceContent(sourceContent);
            commentBottomFragment.setAllowComment(allowComment);
            include_shadow.setVisibility(View.VISIBLE);
        }
        // The bottom fragment goes into the activity's fragment manager, not a child manager, and
        // fills the fl_simple_bottom container.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_simple_bottom, commentBottomFragment).commit();
    }

    /**
     * Fills the header layout with the root comment. Each call installs new listeners that capture
     * this bean, so later taps act on the latest bound comment.
     */
    public final void bindCommentView(View convertView, final CommentListItemBean commentListItemBean) {
        CircleImageView ivAvatar = convertView.findViewById(R.id.civ_common_avatar);
        TextView tvCommenter = convertView.findViewById(R.id.tv_common_name);
        ImageView ivIdentifyIcon = convertView.findViewById(R.id.iv_common_identify_icon);
        TextView tvCommentTime = convertView.findViewById(R.id.tv_common_time);
        TextView tvCommentUnSupport = convertView.findViewById(R.id.tv_comment_unsupport);
        TextView tvCommentSupport = convertView.findViewById(R.id.tv_comment_like);
        TextView tv_comment_content = convertView.findViewById(R.id.tv_comment_content);
        TextView tv_comment_origin_link = convertView.findViewById(R.id.tv_comment_origin_link);
        ImageView iv_official_reply = convertView.findViewById(R.id.iv_official_reply);
        ImageView iv_common_comment_flag = convertView.findViewById(R.id.iv_common_comment_flag);
        ImageView iv_common_vote_state = convertView.findViewById(R.id.iv_common_vote_icon);
        ImageView iv_common_user_level = convertView.findViewById(R.id.iv_common_user_level);
        ImageView iv_common_user_badge_1 = convertView.findViewById(R.id.iv_common_user_badge_1);
        ImageView iv_common_user_badge_2 = convertView.findViewById(R.id.iv_common_user_badge_2);
        TextView tv_common_user_title = convertView.findViewById(R.id.tv_common_user_title);
        Utils.showAccountLevel(iv_common_user_level, commentListItemBean.getUser_level());
        if (commentListItemBean.getAward_list() != null && commentListItemBean.getAward_list().size() > 0) {
            // Only awards marked selected are counted, and at most the first two are shown. For
            // example, three selected awards fill both badge views and the third is ignored.
            List<BadgeBean> awardList = new ArrayList<>();
            awardList.clear();
            for (BadgeBean badgeBean : commentListItemBean.getAward_list()) {
                if (badgeBean.getIs_selected()) {
                    awardList.add(badgeBean);
                }
            }
            if (awardList.size() == 1) {
                iv_common_user_badge_1.setVisibility(View.VISIBLE);
                iv_common_user_badge_2.setVisibility(View.GONE);
                ImageLoaderManager.loadImage(activity, awardList.get(0).getCover(), iv_common_user_badge_1, Utils.dip2px(40), 2);
            } else if (awardList.size() > 1) {
                iv_common_user_badge_1.setVisibility(View.VISIBLE);
                iv_common_user_badge_2.setVisibility(View.VISIBLE);
                ImageLoaderManager.loadImage(activity, awardList.get(0).getCover(), iv_common_user_badge_1, Utils.dip2px(40), 2);
                ImageLoaderManager.loadImage(activity, awardList.get(1).getCover(), iv_common_user_badge_2, Utils.dip2px(40), 2);
            } else {
                iv_common_user_badge_1.setVisibility(View.GONE);
                iv_common_user_badge_2.setVisibility(View.GONE);
            }
        } else {
            iv_common_user_badge_1.setVisibility(View.GONE);
            iv_common_user_badge_2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(commentListItemBean.getUser_wear_title())) {
            tv_common_user_title.setVisibility(View.VISIBLE);
            tv_common_user_title.setText(commentListItemBean.getUser_wear_title());
        } else {
            tv_common_user_title.setVisibility(View.GONE);
        }
        // A vote option of 1 or -1 shows the vote icon. Only when there is no vote is the verify
        // icon updated, so with a vote the verify icon keeps its earlier visibility.
        if (commentListItemBean.getVote_option() != null && commentListItemBean.getVote_option() == 1) {
            iv_common_vote_state.setVisibility(View.VISIBLE);
            iv_common_vote_state.setImageResource(R.mipmap.vote_positive);
        } else if (commentListItemBean.getVote_option() != null && commentListItemBean.getVote_option() == -1) {
            iv_common_vote_state.setVisibility(View.VISIBLE);
            iv_common_vote_state.setImageResource(R.mipmap.vote_negative);
        } else {
            iv_common_vote_state.setVisibility(View.GONE);
            if (commentListItemBean.getVerify_type() == AppConstants.VERIFY_TYPE_FIRM) {
                ivIdentifyIcon.setVisibility(View.VISIBLE);
                ivIdentifyIcon.setImageResource(R.mipmap.official_firm_identify);
            } else if (commentListItemBean.getVerify_type() == AppConstants.VERIFY_TYPE_USER) {
                ivIdentifyIcon.setVisibility(View.VISIBLE);
                ivIdentifyIcon.setImageResource(R.mipmap.official_user_identify);
            } else {
                ivIdentifyIcon.setVisibility(View.GONE);
            }
        }

        // A manually pinned comment shows the essence flag even if it is also hot.
        if (commentListItemBean.getIs_top_by_manual()) {
            iv_common_comment_flag.setVisibility(View.VISIBLE);
            iv_common_comment_flag.setImageResource(R.mipmap.comment_essence);
        } else if (commentListItemBean.getIs_hot()) {
            iv_common_comment_flag.setVisibility(View.VISIBLE);
            iv_common_comment_flag.setImageResource(R.mipmap.comment_hot);
        } else {
            iv_common_comment_flag.setVisibility(View.GONE);
        }

        // Without the origin button, the official-reply mark is shown when the source judge type
        // is 3 and the commenter has the firm verify type. The link stays INVISIBLE, so it still
        // takes up its space.
        if (showOriginBtn) {
            tv_comment_origin_link.setVisibility(View.VISIBLE);
        } else {
            if (sourceJudgeType == 3 && commentListItemBean.getVerify_type() == AppConstants.VERIFY_TYPE_FIRM) {
                iv_official_reply.setVisibility(View.VISIBLE);
            }
            tv_comment_origin_link.setVisibility(View.INVISIBLE);
        }
        // A tap anywhere on the header opens the same menu dialog as a tap on the content.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCommentContentClick(CommentListFragment.this, commentListItemBean);
            }
        });
        ImageView iv_item_like = convertView.findViewById(R.id.iv_comment_like);
        ImageView iv_item_dislike = convertView.findViewById(R.id.iv_comment_unsupport);
        RelativeLayout rl_image_layout = convertView.findViewById(R.id.rl_image);
        ImageView iv_item_image = convertView.findViewById(R.id.iv_comment_image);
        NineGridlayout ngrid_layout = convertView.findViewById(R.id.ngrid_layout);

        ImageLoaderManager.loadImage(activity, commentListItemBean.getUser_avatar(), ivAvatar, Utils.dip2px(30), 1);
        Utils.showAvatarLevelCircle(ivAvatar, commentListItemBean.getUser_level());
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showOtherPersonalActivity(getActivityForAvatar(CommentListFragment.this), commentListItemBean.getUser_id(), commentListItemBean.getUser_name());
            }
        });

        tvCommenter.setText(commentListItemBean.getUser_name());
        Utils.showNickNameLevelColor(tvCommenter, commentListItemBean.getUser_level(), R.color.text_black_main);
        tvCommenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showOtherPersonalActivity(getActivityForName(CommentListFragment.this), commentListItemBean.getUser_id(), commentListItemBean.getUser_name());
            }
        });

        tvCommentTime.setText(StringUtils.friendly_time(commentListItemBean.getCreate_at()));

        // Empty content hides the text view. Otherwise a tap opens the menu and a long press
        // copies the raw content.
        if (TextUtils.isEmpty(commentListItemBean.getContent())) {
            tv_comment_content.setVisibility(View.GONE);
        } else {
            tv_comment_content.setVisibility(View.VISIBLE);
            CharSequence charSequence = StringUtils.getContent(activity, commentListItemBean.getContent(), tv_comment_content, false, false);
            tv_comment_content.setText(charSequence);

            tv_comment_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommentContentClick(CommentListFragment.this, commentListItemBean);
                }
            });

            tv_comment_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Utils.copy(commentListItemBean.getContent(), null);
                    return true;
                }
            });
        }
        if (TextUtils.isEmpty(commentListItemBean.getImages())) {
            rl_image_layout.setVisibility(View.GONE);
        } else {
            // The images field is URL-decoded and then split on commas. For example, "a.jpg,b.jpg"
            // gives two URLs and the nine-grid. A decoded value of "," splits into zero elements,
            // so the image area is hidden.
            final String[] imagesUrls = URLDecoder.decode(commentListItemBean.getImages()).split(",");
            if (imagesUrls.length <= 0) {
                rl_image_layout.setVisibility(View.GONE);
            } else if (imagesUrls.length == 1) {
                rl_image_layout.setVisibility(View.VISIBLE);
                ngrid_layout.setVisibility(View.GONE);
                iv_item_image.setVisibility(View.VISIBLE);
                // A single image gets a square view whose side is computed from the view
                // parameter, and it is loaded at the size given by the load parameter.
                iv_item_image.setLayoutParams(new RelativeLayout.LayoutParams(AndroidUtil.getTwoGridSize(AppConstants.TWO_GRID_VIEW_PARAM, AppConstants.TWO_GRID_COMMON_PARAM), AndroidUtil.getTwoGridSize(AppConstants.TWO_GRID_VIEW_PARAM, AppConstants.TWO_GRID_COMMON_PARAM)));
                ImageLoaderManager.loadImage(activity, imagesUrls[0], iv_item_image, AndroidUtil.getTwoGridSize(AppConstants.TWO_GRID_LOAD_PARAM, AppConstants.TWO_GRID_COMMON_PARAM), 2);
                iv_item_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> imgUrls = new ArrayList<>();
                        imgUrls.add(imagesUrls[0]);
                        UIHelper.showImagePagerActivity(getActivityForImages(CommentListFragment.this), imgUrls, 0);
                    }
                });
            } else {
                rl_image_layout.setVisibility(View.VISIBLE);
                ngrid_layout.setVisibility(View.VISIBLE);
                iv_item_image.setVisibility(View.GONE);
                ArrayList<String> urlListList = new ArrayList<>(Arrays.asList(imagesUrls));
                NineGridAdapter adapter = new NineGridAdapter(urlListList);
                ngrid_layout.setAdapter(adapter, 1);
            }
            // A tap on the image area itself, outside a handled child view, opens the menu dialog.
            rl_image_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCommentContentClick(CommentListFragment.this, commentListItemBean);
                }
            });
        }

        // The like icon and the like text both toggle the like. Only the dislike icon gets a
        // dislike listener. The listeners pass position -1, so the result handlers redraw these
        // views.
        commentAdapter.showLikeState(activity, commentListItemBean.getIs_liked(), commentListItemBean.getLike_num(), tvCommentSupport, iv_item_like);
        iv_item_like.setOnClickListener(new IconLikeClickListener(this, commentListItemBean, tvCommentSupport, iv_item_like));
        tvCommentSupport.setOnClickListener(new TextLikeClickListener(this, commentListItemBean, tvCommentSupport, iv_item_like));

        commentAdapter.showDislikeState(activity, commentListItemBean.getIs_disliked(), commentListItemBean.getDislike_num(), tvCommentUnSupport, iv_item_dislike);
        iv_item_dislike.setOnClickListener(new TextDislikeClickListener(this, commentListItemBean, tvCommentUnSupport, iv_item_dislike));

        // Source type 1 opens an article and source type 3 opens a game review. Any other type
        // does nothing.
        tv_comment_origin_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListItemBean.getSource().getSource_type() == 1) {
                    UIHelper.showArticleDetailActivity(getActivityForArticle(CommentListFragment.this), commentListItemBean.getSource().getJump_id());
                } else if (commentListItemBean.getSource().getSource_type() == 3) {
                    UIHelper.showGameReviewArticleDetailActivity(getActivityForGameReview(CommentListFragment.this), commentListItemBean.getSource().getJump_id());
                }
            }
        });
    }

    @Override
    public void loadData() {
        // isMain is true for any level other than 1, and it is passed to the feed request together
        // with the current page and sortType.
        boolean isMain = commentLevel != 1;
        HttpApi.getCommentFeed(this, page, isMain, sortType, postId, postType, serverBaseBean -> onCommentListLoaded(serverBaseBean), exception -> onListRequestFailed(exception));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logs.loge("onActivityResult", "888-requestCode-" + requestCode + " resultCode=" + resultCode);
        if (null != data) {
            // 1011 is the request code used when a reply list is opened from onItemChildClick. A
            // 3011 result carries a post id and a reply count, and every row whose object id
            // matches gets that count. The local postId hides the field.
            if (requestCode == 1011 && resultCode == 3011) {
                int postId = data.getIntExtra(CommentListFragment.postIdKey, -1);
                int totalCount = data.getIntExtra(replyCountKey, -1);
                Logs.loge("onActivityResult", "postId-" + postId + " totalCount=" + totalCount);
                if (totalCount != -1 && commentAdapter != null) {
                    for (int i = 0; i < commentAdapter.getData().size(); i++) {
                        if (commentAdapter.getData().get(i).getData().getObject_id() == postId) {
                            commentAdapter.getData().get(i).getData().setReply_num(totalCount);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

    }

    /**
     * Runs on the main thread for each CommentListItemBean posted on the bus, such as the one
     * posted by onLikeResult. Each matching row is replaced by an item of the same type wrapping
     * the posted bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentActionEvent(CommentListItemBean event) {
        if (commentAdapter != null) {
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (commentAdapter.getData().get(i).getData().getObject_id().equals(event.getObject_id())) {
                    // A type-1 row is rebuilt with the current sortType so the sort row keeps its
                    // order.
                    commentAdapter.getData().set(i, commentAdapter.getData().get(i).getItemType() == 1 ? new CommentDisplayItemBean(1, event, sortType) : new CommentDisplayItemBean(2, event));
                    commentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The bottom fragment's onDestroy is called directly and its reference dropped before the
        // base class is torn down.
        if (commentBottomFragment != null) {
            commentBottomFragment.onDestroy();
            commentBottomFragment = null;
        }
        super.onDestroy();
    }

    /**
     * Success callback of getCommentFeed, which passes the reply on to handleCommentListResult.
     */
    private void onCommentListLoaded(ServerBaseBean result) throws Throwable {
        handleCommentListResult(result);
    }

    private void onShareMenuClick(CommentListItemBean itemBean, CommentListItemBean clickedBean, View view, Dialog dialog) {
        // The menu dialog closes and a loading dialog appears. It is dismissed by the failure
        // paths or handed to DialogUtils.getShareCommentFile on success. Source judge type 1 loads
        // article data and type 3 loads review data, both by sourceId. Any other type just closes
        // the loading dialog.
        dialog.dismiss();
        showLoading(activity, "正在生成分享图片", true);
        if (sourceJudgeType == 1) {
            HttpApi.getTopicStrategy(this, sourceId, 1, false, result ->
                    onShareArticleLoaded(itemBean, result), exception ->
                    onShareArticleFailed(exception));
        } else if (sourceJudgeType == 3) {
            HttpApi.getObjectFollowState(this, sourceId, result ->
                    onShareReviewLoaded(itemBean, result), exception ->
                    onShareReviewFailed(exception));
        } else {
            dismissLoading();
        }
    }

    private void onShareArticleLoaded(CommentListItemBean itemBean, ServerBaseBean result) throws Throwable {
        if (result.getCode() == 200) {
            ArticleDetailBean articleDetailBean = JSON.parseObject(JSON.toJSONString(result.getData()), ArticleDetailBean.class);
            // A short article shares without a cover. Its title falls back to the author's name
            // plus a suffix chosen by is_question when the title is empty.
            if (articleDetailBean.getIs_short()) {
                DialogUtils.getShareCommentFile(activity, loadingDialog, null, !TextUtils.isEmpty(articleDetailBean.getTitle()) ? articleDetailBean.getTitle() : articleDetailBean.getUser_name() + (articleDetailBean.getIs_question() ? "的提问" : "的俱乐部发布"), itemBean, articleDetailBean.getIs_question());
            } else {
                DialogUtils.getShareCommentFile(activity, loadingDialog, articleDetailBean.getCover(), articleDetailBean.getTitle(), itemBean, articleDetailBean.getIs_question());
            }
        } else {
            dismissLoading();
            Utils.toastShow("生成图片失败");
        }
    }

    private void onShareArticleFailed(ApiException exception) throws Exception {
        dismissLoading();
        Utils.toastShow("生成图片失败");
    }

    private void onShareReviewLoaded(CommentListItemBean itemBean, ServerBaseBean result) throws Throwable {
        if (result.getCode() == 200) {
            GameReviewArticleDetailBean gameReviewArticleDetailBean = JSON.parseObject(JSON.toJSONString(result.getData()), GameReviewArticleDetailBean.class);
            // The share image uses the game's cover, and its title is built from the reviewer's
            // name and the game title.
            DialogUtils.getShareCommentFile(activity, loadingDialog, gameReviewArticleDetailBean.getGame_object().getCover_vgtime(), gameReviewArticleDetailBean.getUser_name() + "的《" + gameReviewArticleDetailBean.getGame_object().getTitle() + "》点评", itemBean, false);
        } else {
            dismissLoading();
            Utils.toastShow("生成图片失败");
        }
    }

    private void onShareReviewFailed(ApiException exception) throws Exception {
        dismissLoading();
        Utils.toastShow("生成图片失败");
    }

    /**
     * Static entries for the error callback classes (DelegatingErrorHandler, DelegatingErrorConsumerB,
     * ErrorHandlerV1). Checked exceptions of the handlers are rethrown unchanged.
     */
    public static void handleListError(CommentListFragment fragment, ApiException apiException) {
        try {
            fragment.onListRequestFailed(apiException);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void handleShareArticleError(CommentListFragment fragment, ApiException apiException) {
        try {
            fragment.onShareArticleFailed(apiException);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void handleShareReviewError(CommentListFragment fragment, ApiException apiException) {
        try {
            fragment.onShareReviewFailed(apiException);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept any Throwable here without a throws
        // clause. The method never returns normally, so callers write throw sneakyThrow(e) to
        // satisfy flow analysis.
        throw (T) thrown;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Type-1 rows react only to the sort views. For type-2 rows the action is chosen by the
        // child view id. The position is passed on so the vote handlers redraw that row.
        CommentDisplayItemBean commentDisplayItemBean = (CommentDisplayItemBean) adapter.getData().get(position);
        switch (commentDisplayItemBean.getItemType()) {
            case 1:
                switch (view.getId()) {
                    case R.id.tv_comment_sort:
                    case R.id.iv_comment_sort:
                        toggleSortOrder((ViewGroup) view.getParent());
                        break;
                }
                break;
            case 2:
                final CommentListItemBean comment = commentDisplayItemBean.getData();
                switch (view.getId()) {
                    case R.id.civ_common_avatar:
                    case R.id.tv_common_name:
                        UIHelper.showOtherPersonalActivity(activity, comment.getUser_id(), comment.getUser_name());
                        break;
                    case R.id.tv_comment_content:
                        Logs.loge("tv_comment_content", "onClick1111");
                        showMoreDialog(comment);
                        break;
                    case R.id.tv_comment_child_num:
                        // Opens a level-2 list for this comment with request code 1011, so
                        // onActivityResult can update its reply count when that screen returns.
                        Bundle bundle = new Bundle();
                        bundle.putInt(postIdKey, comment.getObject_id());
                        bundle.putInt(postTypeKey, comment.getType());
                        bundle.putInt(commentLevelKey, 2);
                        bundle.putBoolean(showOriginBtnKey, false);
                        UIHelper.showSimpleBackForResult(activity, 1011, SimpleBackPage.COMMENT_LIST, bundle);
                        break;
                    case R.id.iv_comment_image:
                        // Only the first image URL is shown in the pager, even when the comment
                        // has several.
                        String[] imagesUrls = URLDecoder.decode(comment.getImages()).split(",");
                        ArrayList<String> imgUrls = new ArrayList<>();
                        imgUrls.add(imagesUrls[0]);
                        UIHelper.showImagePagerActivity(activity, imgUrls, 0);
                        break;
                    case R.id.iv_comment_like:
                    case R.id.tv_comment_like:
                        // Removing a like or dislike asks for confirmation first. Adding one is
                        // sent at once.
                        if (comment.getIs_liked()) {
                            DialogUtils.showConfirmDialog(activity, "确定取消点赞么？", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    likeFromDialog(CommentListFragment.this, comment, position, null, null);
                                }
                            });
                        } else {
                            onLikeClicked(comment, position, null, null);
                        }
                        break;
                    case R.id.iv_comment_unsupport:
                    case R.id.tv_comment_unsupport:
                        if (comment.getIs_disliked()) {
                            DialogUtils.showConfirmDialog(activity, "确定取消踩么？", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dislikeFromDialog(CommentListFragment.this, comment, position, null, null);
                                }
                            });
                        } else {
                            onDislikeClicked(comment, position, null, null);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on a comment row opens the menu dialog. Taps on the sort row are ignored here.
        CommentDisplayItemBean commentDisplayItemBean = (CommentDisplayItemBean) adapter.getData().get(position);
        switch (commentDisplayItemBean.getItemType()) {
            case 2:
                showMoreDialog(commentDisplayItemBean.getData());
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        CommentDisplayItemBean item = (CommentDisplayItemBean) adapter.getData().get(position);
        switch (item.getItemType()) {
            case 2:
                CommentListItemBean comment = item.getData();
                if (!TextUtils.isEmpty(comment.getContent())) {
                    Utils.copy(comment.getContent(), null);
                }
                break;
        }
        // Always returns true, so the long press is consumed even on the sort row or when there is
        // nothing to copy.
        return true;
    }

    private void reportComment(CommentListItemBean oldCommentListItemBean, CommentListItemBean clickedBean, View view, Dialog dialog) {
        // The menu dialog is closed at the end whatever the login state. The report is sent only
        // after the user confirms, and the server's message is shown as a toast.
        if (BaseApplication.getInstance().isLogin()) {
            DialogUtils.showConfirmDialog(activity, "确定要举报么？", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog confirmDialog, @NonNull DialogAction which) {
                    HttpApi.postObjectAction(getActivityForReport(CommentListFragment.this), oldCommentListItemBean.getObject_id(), oldCommentListItemBean.getType(), true, result -> {
                        Utils.toastShow(result.getDisplay_message());
                    });
                }
            });
        } else {
            UIHelper.showLoginActivity(activity);
        }
        dialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEvent(TweetEventBean publishEvent) {
        if (publishEvent.getIsSuccess()) {
            // A successful post triggers a reload at level 2, or at level 1 only while sortType is
            // 2. A level-1 list sorted as 3 keeps its rows.
            if (commentLevel == 2 || (commentLevel == 1 && sortType == 2)) {
                refreshData();
            }
        }
    }

    private void setBestAnswer(CommentListItemBean comment, CommentListItemBean clickedBean, View view, Dialog dialog) {
        // Sends the comment's object id through HttpApi.reportComment, and onBestAnswerResult
        // handles the reply.
        HttpApi.reportComment(this, comment.getObject_id(), result ->
                onBestAnswerResult(comment, dialog, result));
    }

    private void onBestAnswerResult(CommentListItemBean comment, Dialog dialog, ServerBaseBean result) throws Throwable {
        // On success a BestAnswerEventBean is posted, every row's show_bestanswer flag is cleared,
        // and the dialog is closed. On failure only the loading dialog is dismissed, so the menu
        // dialog stays open.
        if (result.getCode() == 200) {
            EventBus.getDefault().post(new BestAnswerEventBean(comment, true));
            for (CommentDisplayItemBean ws : commentAdapter.getData()) {
                ws.getData().setShow_bestanswer(false);
                commentAdapter.notifyDataSetChanged();
            }
            dialog.dismiss();
            Utils.toastShow(result.getDisplay_message());
        } else {
            dismissLoading();
            Utils.toastShow(result.getDisplay_message());
        }
    }


    private void onDislikeResult(CommentListItemBean itemBean, int position, TextView view, ImageView dislikeImageView, ServerBaseBean serverBaseBean) throws Throwable {
        // Counts and the flag change only on code 200, but the views are redrawn and the message
        // shown either way. For example, dislike_num 4 with is_disliked false becomes 5 and true.
        if (serverBaseBean.getCode() == 200) {
            if (itemBean.getIs_disliked()) {
                itemBean.setDislike_num(itemBean.getDislike_num() - 1);
            } else {
                itemBean.setDislike_num(itemBean.getDislike_num() + 1);
            }
            itemBean.setIs_disliked(!itemBean.getIs_disliked());
        }
        if (position == -1) {
            commentAdapter.showDislikeState(activity, itemBean.getIs_disliked(), itemBean.getDislike_num(), view, dislikeImageView);
        } else {
            commentAdapter.refreshNotifyItemChanged(position);
        }
        Utils.toastShow(serverBaseBean.getDisplay_message());
    }

    private void onLikeResult(CommentListItemBean itemBean, int position, TextView view, ImageView likeImageView, ServerBaseBean serverBaseBean) throws Throwable {
        // On success the toggled bean is posted on EventBus, so onCommentActionEvent in each
        // subscribed list, this one included, swaps in the updated comment. For example, like_num
        // 7 with is_liked true becomes 6 and false.
        if (serverBaseBean.getCode() == 200) {
            if (itemBean.getIs_liked()) {
                itemBean.setLike_num(itemBean.getLike_num() - 1);
            } else {
                itemBean.setLike_num(itemBean.getLike_num() + 1);
            }
            itemBean.setIs_liked(!itemBean.getIs_liked());
            EventBus.getDefault().post(itemBean);
            if (position == -1) {
                commentAdapter.showLikeState(activity, itemBean.getIs_liked(), itemBean.getLike_num(), view, likeImageView);
            } else {
                commentAdapter.refreshNotifyItemChanged(position);
            }
        }
        Utils.toastShow(serverBaseBean.getDisplay_message());
    }
}
