/*
 * Loads the community's posts in pages through HttpApi.getQuestionList, sending the current page,
 * the block, the list type and the filter, and hands the parsed rows and the server's has_more
 * flag to the scrolling list base. A row tap opens the right detail page for its entry type, and a
 * tap inside a post row opens its author, post, block, comments, or changes its like.
 * setFilterType only changes what the next loadData sends; loadData uses whatever page is current,
 * so resetPage is what makes that load start again from the first page.
 */
package com.renleria.vgtime.fragments;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.adapter.CommonListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.common_list.CommonListBean;
import com.renleria.vgtime.R;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import java.util.ArrayList;

import api.exception.ApiException;
import api.http.HttpApi;
import callback.ResultCallback;
import json.JsonUtils;

/**
 * Posts of the community, a page of 20 at a time. type picks the list (in a block: 1 newest
 * replies, 2 newest posts, 3 hottest, 4 elite, 5 questions; the club home's followed tab asks
 * type 3 with no block), objectId the block (0 for none), and filterType narrows the questions
 * (1 all, 3 solved, 4 unsolved).
 */
public class ClubListFragment extends ScrollableListFragment<CommonListBean> implements BaseQuickAdapter.OnItemChildClickListener {
    public static final String TYPE_KEY = "type";
    public static final String OBJECT_ID_KEY = "object_id";

    /**
     * Both come from the arguments in initView and stay 0 when there are none; objectId 0 also
     * picks the club row style in createAdapter.
     */
    private int type;
    private int objectId;
    /**
     * Starts at 1 (all) and changes only through setFilterType.
     */
    private int filterType = 1;

    /**
     * Type and block go into the arguments rather than fields, so a fragment the system recreates
     * reads them back in initView.
     */
    public static ClubListFragment newInstance(int type, int objectId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        bundle.putInt(OBJECT_ID_KEY, objectId);
        ClubListFragment fragment = new ClubListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(TYPE_KEY);
            objectId = bundle.getInt(OBJECT_ID_KEY);
        }
    }

    @Override
    public BaseQuickAdapter<CommonListBean, BaseViewHolder> createAdapter() {
        // Inside a block the rows leave out the block's name.
        CommonListAdapter adapter = new CommonListAdapter(new ArrayList<CommonListBean>(),
                objectId == 0 ? CommonListAdapter.ListStyle.CLUB_STYLE : CommonListAdapter.ListStyle.BLOCKDETAIL_STYLE);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * The next load asks for the first page.
     */
    public void resetPage() {
        page = 1;
    }

    @Override
    public void loadData() {
        // Success goes to onListLoaded and a failed request to onListError.
        HttpApi.getQuestionList(this, page, objectId, type, filterType, this::onListLoaded,
                (ResultCallback) this::onListError);
    }

    private void onListLoaded(ServerBaseBean bean) {
        if (bean.getCode() == 200) {
            // The data is written back to JSON and parsed as a list of CommonListBean; has_more
            // tells the base whether another page can be asked for.
            setListData(JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), CommonListBean.class), bean.getHas_more());
        } else {
            Utils.toastShow(bean.getDisplay_message());
            // A reply with a code other than 200 sets load state 2, where a failed request sets
            // state 1.
            setLoadState(2);
        }
    }

    private void onListError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(1);
    }

    /**
     * A post opens its page, a comment its comment page (or the one it answers), a game review
     * its review page.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // For a comment, source_type 1 opens the comment by its own id and type, source_type 2
        // opens the comment found by the source's jump_id and type; any other source type or entry
        // type does nothing.
        CommonListBean item = (CommonListBean) adapter.getData().get(position);
        if (item.getType() == 1) {
            UIHelper.showArticleDetailActivity(activity, item.getArticle().getObject_id());
        } else if (item.getType() == 2) {
            if (item.getComment().getSource().getSource_type() == 1) {
                UIHelper.showCommentDetailActivity(activity, item.getComment().getObject_id(), item.getComment().getType(), true);
            } else if (item.getComment().getSource().getSource_type() == 2) {
                UIHelper.showCommentDetailActivity(activity, item.getComment().getSource().getJump_id(),
                        item.getComment().getSource().getType(), true);
            }
        } else if (item.getType() == 3) {
            UIHelper.showGameReviewArticleDetailActivity(activity, item.getGame().getObject_id());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        final CommonListBean item = (CommonListBean) adapter.getData().get(position);
        // Only post rows react to taps on their parts; every other row ignores them.
        if (item.getType() != 1) {
            return;
        }
        final ItemArticleBean article = item.getArticle();
        switch (view.getId()) {
            case R.id.civ_common_avatar:
            case R.id.tv_common_name:
                UIHelper.showOtherPersonalActivity(activity, article.getUser_id(), article.getUser_name());
                break;
            case R.id.tv_common_short_content:
                UIHelper.showArticleDetailActivity(activity, article.getObject_id());
                break;
            case R.id.tv_footer_common_block:
                UIHelper.showBlockDetailActivity(activity, article.getCommunity().getObject_id(), 0);
                break;
            case R.id.rl_footer_common_comment:
                // With no reply yet the comment composer opens, else the comments.
                if (article.getReply_num() > 0) {
                    UIHelper.showCommentViewPagerActivity(activity, article.getObject_id(), article.getType(), 1,
                            article.getObject_id(), article.getType(), article.getIs_allow_comment());
                } else {
                    UIHelper.showPostCommentArticleActivity(activity, String.valueOf(article.getObject_id()),
                            String.valueOf(article.getType()), article.getIs_allow_comment());
                }
                break;
            case R.id.rl_footer_common_like:
                // Liking needs a login; taking a like back asks for confirmation first, while a
                // new like is sent at once.
                if (!BaseApplication.getInstance().isLogin()) {
                    UIHelper.showLoginActivity(activity);
                } else if (article.getIs_liked()) {
                    DialogUtils.showConfirmDialog(activity, "确定取消点赞么？",
                            (dialog, which) -> toggleLike(article, position));
                } else {
                    toggleLike(article, position);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the opposite of the current like; on success the count and state change and the row
     * is redrawn. The server's message is shown either way.
     */
    private void toggleLike(ItemArticleBean article, int position) {
        // The vote sent is the opposite of the row's current state.
        HttpApi.setCommentVote(this, false, !article.getIs_liked(), article.getObject_id(), article.getType(), bean -> {
            if (bean.getCode() == 200) {
                // The count is changed before the state flips, since it reads the old state: 10
                // likes and liked becomes 9 and not liked, 10 and not liked becomes 11 and liked.
                article.setLike_num(article.getLike_num() + (article.getIs_liked() ? -1 : 1));
                article.setIs_liked(!article.getIs_liked());
                // Only this row is redrawn, at the position captured when the tap happened.
                listAdapter.refreshNotifyItemChanged(position);
            }
            Utils.toastShow(bean.getDisplay_message());
        });
    }
}
