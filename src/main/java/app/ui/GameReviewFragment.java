/*
 * Shows a paged list of reviews for one game, with an optional summary header view, a pinned
 * sort/filter row and per-review like and comment actions. initView reads the game id, initList
 * installs the layout manager and pinned decoration, and loadPage requests a page using the shared
 * page, gameId, sortBy and filterType fields, handing success to onListResponse. onListResponse
 * rebuilds the header view, puts a type-1 row first on page 1, appends each review as a type-2 row
 * and advances page. Sort and filter choices come from popups opened from either the in-list row
 * or its pinned copy; each choice updates its field and reloads from page 1, and on dismissal the
 * value is pushed into the adapter. Likes go through toggleLike and onLikeResponse, which edit the
 * review bean in place.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.GameReviewListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.common_list.CommonListGameMarkBean;
import com.renleria.vgtime.bean.games.GameReviewDisplayItemBean;
import com.renleria.vgtime.bean.games.GameReviewDistributionBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import callback.StringCallback;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import json.JsonObject;
import json.JsonUtils;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import listener.ItemChildClickCallback;
import api.exception.ApiException;
import api.http.HttpApi;

public class GameReviewFragment extends BaseListFragment2<GameReviewDisplayItemBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Bundle key read by initView for gameId; the id must be stored as an int under this key,
     * since getInt yields 0 otherwise.
     */
    public static String gameIdKey = "EXTRA_GAME_ID";


    /**
     * Stays -1 until initView runs. A missing bundle, or a bundle without the key, sets it to
     * 0.
     */
    public int gameId = -1;
    /**
     * Built in initList to pin rows of view type 1 and route clicks on the sort and filter
     * controls to the header callback; renderHeader keeps its header count in step with the
     * adapter.
     */
    public com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration pinnedDecoration;
    /**
     * Sent with every page request and handed to the adapter; showSortTypeDialog only ever sets 1
     * or 2.
     */
    public int sortBy = 1;// 1=最热 2=最新
    /**
     * Sent with every page request; showFilterTypeDialog sets 1, 2, 4, 5 or 6 and falls back to 1
     * for any other dialog result.
     */
    public int filterType = 1;// 1=全部 2=想玩 4=在玩 5=通关 6=弃坑
    /**
     * Assigned in initList, and scrollToHeader dereferences it, so initList must run
     * before any scroll.
     */
    public LinearLayoutManager layoutManager;

    
    @Override
    public BaseQuickAdapter<GameReviewDisplayItemBean, BaseViewHolder> createAdapter() {
        // The adapter receives the initial filter and sort values here; later changes reach it
        // only through setFilterType and setSortBy in the popup dismiss listeners.
        BaseQuickAdapter<GameReviewDisplayItemBean, BaseViewHolder> adapter = new GameReviewListAdapter(
                new ArrayList(), filterType, sortBy);
        // Avatar, name, like and comment clicks inside review rows arrive at this fragment's
        // onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    /**
     * Opens the sort popup anchored at v; isChildTouch is true when v is the pinned copy of the
     * row and false for the in-list row. The arrow stays selected until the popup is dismissed.
     */
    public final void showSortTypeDialog(View v, boolean isChildTouch) {
        final TextView sortText = (TextView) v.findViewById(R.id.tv_gamereview_sort_type);
        final ImageView arrow = (ImageView) v.findViewById(R.id.iv_gamereview_sort_type_arrow);
        arrow.setSelected(true);
        RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.rl_gamereview_sort_type);
        // The row's left edge within its parent is passed to the dialog helper along with the
        // current sortBy so the popup can show the active choice.
        DialogUtils.showGameReviewSortTypeDialog(activity, v, isChildTouch, sortBy, rl.getLeft(), new StringCallback() {
            @Override
            public void onResult(String str) {
                Logs.loge("onDismiss", "str=" + str);
                // Only the result "1" selects hottest; every other string, including unexpected
                // ones, selects 2. refreshData then reloads from page 1 with the new order.
                if (str.equals(String.valueOf(1))) {//最热
                    sortBy = 1;
                    sortText.setText("最热");
                } else {//最新
                    sortBy = 2;
                    sortText.setText("最新");
                }
                refreshData();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logs.loge("onDismiss", "invalidateItemDecorations sortby=" + sortBy);
                // When the popup closes the window is set back to full opacity with no dim amount.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                lp.dimAmount = 0.0f;
                activity.getWindow().setAttributes(lp);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                // Invalidating decorations makes the pinned copy drawn by pinnedDecoration redraw,
                // and notifying the adapter redraws the in-list row, so both show the new sort
                // value.
                recyclerView.invalidateItemDecorations();
                ((GameReviewListAdapter) listAdapter).setSortBy(sortBy);
                listAdapter.notifyDataSetChanged();
                arrow.setSelected(false);
            }
        });
    }

    /**
     * Smoothly scrolls so the first row after the header views, the type-1 row on a fresh first
     * page, lands at the top of the list.
     */
    public final void scrollToHeader() {
        if (recyclerView != null) {
            TopSnapScroller topSnapScroller = new TopSnapScroller(activity);
            // Header views occupy adapter positions 0 to count-1, so the count itself is the
            // position of the first data row; with one header view the target is 1.
            topSnapScroller.setTargetPosition(listAdapter.getHeaderLayoutCount());
            layoutManager.startSmoothScroll(topSnapScroller);
        }
    }

    /**
     * Filter counterpart of showSortTypeDialog, with the same anchoring, arrow state and
     * isChildTouch handling.
     */
    public final void showFilterTypeDialog(View v, boolean isChildTouch) {
        final TextView filterText = (TextView) v.findViewById(R.id.tv_gamereview_filter_type);
        final ImageView arrow = (ImageView) v.findViewById(R.id.iv_gamereview_filter_type_arrow);
        arrow.setSelected(true);
        RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.rl_gamereview_filter_type);
        DialogUtils.showGameReviewTypeFilterDialog(activity, v, isChildTouch, filterType, rl.getLeft(), new StringCallback() {
            @Override
            public void onResult(String str) {
                Logs.loge("onDismiss", "1str=" + str);
                // Results "2", "6", "4" and "5" map to those filter values; anything else,
                // including "1", resets to 1, the all-reviews filter.
                if (str.equals(String.valueOf(2))) {//想玩
                    filterType = 2;
                    filterText.setText("想玩");
                } else if (str.equals(String.valueOf(6))) {//弃坑
                    filterType = 6;
                    filterText.setText("弃坑");
                } else if (str.equals(String.valueOf(4))) {//在玩
                    filterType = 4;
                    filterText.setText("在玩");
                } else if (str.equals(String.valueOf(5))) {//通关
                    filterType = 5;
                    filterText.setText("通关");
                } else {//all
                    filterType = 1;
                    filterText.setText("全部点评");
                }
                refreshData();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                lp.dimAmount = 0.0f;
                activity.getWindow().setAttributes(lp);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                // Same redraw step as the sort dismiss: the adapter gets the new filterType and
                // both the pinned and in-list rows refresh.
                recyclerView.invalidateItemDecorations();
                ((GameReviewListAdapter) listAdapter).setFilterType(filterType);
                listAdapter.notifyDataSetChanged();
                arrow.setSelected(false);
            }
        });
    }

    
    @Override
    public void initList() {
        // Base list setup runs before the click listener, pinned decoration and layout manager are
        // added here.
        super.initList();
        recyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position counts data items only, while getItemViewType expects an adapter
                // position that includes header views, so the header count is added; one header
                // view and position 3 give index 4.
                int index = adapter.getHeaderLayoutCount() + position;
                int it = adapter.getItemViewType(index);
                // Only type-2 rows, the reviews, open the article detail; the type-1 row ignores
                // plain clicks.
                if (it == 2) {
                    UIHelper.showGameReviewArticleDetailActivity(
                            activity, ((GameReviewDisplayItemBean) adapter.getData().get(position)).getData().getObject_id());
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on the sort and filter controls in the in-list row open their popups with
                // isChildTouch false.
                switch (view.getId()) {
                    case R.id.rl_gamereview_sort_type://排序方式
                        showSortTypeDialog(view, false);
                        break;
                    case R.id.rl_gamereview_filter_type://筛选方式
                        showFilterTypeDialog(view, false);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Clicks on the pinned copy of the row arrive through this callback instead, so the same
        // popups open with isChildTouch true.
        ItemChildClickCallback itemChildClickCallback = new ItemChildClickCallback() {
            @Override
            public void onHeaderChildClick(View view, int id, int adapterPosition) {
                //悬浮的头部
                switch (id) {
                    case R.id.rl_gamereview_sort_type://排序方式
                        showSortTypeDialog(view, true);
                        break;
                    case R.id.rl_gamereview_filter_type://筛选方式
                        showFilterTypeDialog(view, true);
                        break;
                    default:
                        break;
                }
            }
        };
        // Pins rows of view type 1 without a divider and reports clicks on the filter and sort
        // control ids to the callback above.
        pinnedDecoration = new com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder(1)
                .enableDivider(false)
                .setClickIds(R.id.rl_gamereview_filter_type, R.id.rl_gamereview_sort_type)
                .disableHeaderClick(false)
                .setHeaderClickListener(itemChildClickCallback)
                .create();

        // Kept in the field so scrollToHeader can start its smooth scroll on it.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(pinnedDecoration);
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        this.gameId = bundle == null ? 0 : bundle.getInt(gameIdKey);
    }

    /**
     * Handles child clicks inside review rows; position is a data index into adapter.getData(),
     * and the row's bean is read up front so the confirm-dialog callback can capture it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final GameReviewDisplayItemBean item = (GameReviewDisplayItemBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.civ_common_avatar://头像
            case R.id.tv_common_name://用户名
                UIHelper.showOtherPersonalActivity(activity, item.getData().getUser_id(), item.getData().getUser_name());
                break;
            // Unliking asks for confirmation first, while liking sends the vote straight away;
            // both pass the row position so the row can be refreshed afterwards.
            case R.id.rl_header_common_like:
                if (item.getData().getIs_liked()) {//取消点赞
                    DialogUtils.showConfirmDialog(activity, "确定取消点赞么？", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            toggleLike(item.getData(), position);
                        }
                    });
                } else {
                    toggleLike(item.getData(), position);
                }
                break;
            case R.id.rl_header_common_comment:
                // With replies present the comment viewer opens on the review's object id and
                // type; with none the compose screen opens instead.
                if (item.getData().getReply_num() > 0) {//展示
                    UIHelper.showCommentViewPagerActivity(activity, item.getData().getObject_id()
                            , item.getData().getType()
                            , 3
                            , item.getData().getObject_id()
                            , item.getData().getType()
                            , true
                    );
                } else {//评论
                    UIHelper.showPostCommentArticleActivity(activity, String.valueOf(item.getData().getObject_id())
                            , String.valueOf(item.getData().getType())
                            , true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Smooth scroller that aligns the target item's start edge with the list's start, so on this
     * vertical list the target row ends at the top rather than just coming into view.
     */
    public static class TopSnapScroller extends LinearSmoothScroller {
        public TopSnapScroller(Context context) {
            super(context);
        }

        @Override
        public int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Sends the opposite of the current liked state; the bean is changed only in onLikeResponse
     * after a 200 reply, so a request that never succeeds leaves it as it was. Logged-out users
     * are sent to login and no vote is sent.
     */
    public final void toggleLike(final CommonListGameMarkBean item, final int position) {
        if (BaseApplication.getInstance().isLogin()) {
            HttpApi.setCommentVote(this, false, !item.getIs_liked(),
                    item.getObject_id(), item.getType(),
                    serverBaseBean -> onLikeResponse(item, position, serverBaseBean));
        } else {
            UIHelper.showLoginActivity(activity);
        }
    }


    /**
     * Rebuilds the summary header view from scratch; existing header views are removed first, so a
     * response on each page replaces the header instead of stacking another. A null bean, or one
     * with is_show false, leaves the list without a header view.
     */
    public final void renderHeader(GameReviewDistributionBean gameReviewDistributionBean) {
        if (listAdapter.getHeaderLayoutCount() > 0)
            listAdapter.removeAllHeaderView();
        if (gameReviewDistributionBean != null && gameReviewDistributionBean.getIs_show()) {
            View headerView = LayoutInflater.from(activity).inflate(R.layout.item_gamereview_head,
                    recyclerView, false);
            //点评综述
            ((TextView) headerView.findViewById(R.id.tv_gamereview_title)).setText(gameReviewDistributionBean.getTitle());
            //均分
            TextView numScoreText = (TextView) headerView.findViewById(R.id.tv_gamereview_score);
            numScoreText.setText(String.valueOf(gameReviewDistributionBean.getRemark_score()));
            //点评数
            TextView numCountText = (TextView) headerView.findViewById(R.id.tv_gamereview_count);
            numCountText.setText(String.valueOf(gameReviewDistributionBean.getRemark_count()));

            //点评统计 点评分布
            LinearLayout distributionContainer = (LinearLayout) headerView.findViewById(R.id.ll_gamereview_distribution_container);
            // Without distribution data the five score bars are hidden; otherwise each bucket,
            // from 9–10 down to 1–2, gets a percent label and a bar animated up to that value.
            if (gameReviewDistributionBean.getDistribution() == null) {
                distributionContainer.setVisibility(View.GONE);
            } else {
                distributionContainer.setVisibility(View.VISIBLE);
                ((TextView) headerView.findViewById(R.id.tv_gamereview_percent_5)).setText((gameReviewDistributionBean.getDistribution().getDistribution_9_10()) + "%");
                ProgressBar progressBar_5 = (ProgressBar) headerView.findViewById(R.id.pb_gamereview_score_5);
                // The int cast drops any fractional part for the bar, while the label shows the
                // value as returned followed by "%".
                animateProgress(progressBar_5, (int) gameReviewDistributionBean.getDistribution().getDistribution_9_10());

                ((TextView) headerView.findViewById(R.id.tv_gamereview_percent_4)).setText((gameReviewDistributionBean.getDistribution().getDistribution_7_8()) + "%");
                ProgressBar progressBar_4 = (ProgressBar) headerView.findViewById(R.id.pb_gamereview_score_4);
                animateProgress(progressBar_4, (int) gameReviewDistributionBean.getDistribution().getDistribution_7_8());

                ((TextView) headerView.findViewById(R.id.tv_gamereview_percent_3)).setText((gameReviewDistributionBean.getDistribution().getDistribution_5_6()) + "%");
                ProgressBar progressBar_3 = (ProgressBar) headerView.findViewById(R.id.pb_gamereview_score_3);
                animateProgress(progressBar_3, (int) gameReviewDistributionBean.getDistribution().getDistribution_5_6());

                ((TextView) headerView.findViewById(R.id.tv_gamereview_percent_2)).setText((gameReviewDistributionBean.getDistribution().getDistribution_3_4()) + "%");
                ProgressBar progressBar_2 = (ProgressBar) headerView.findViewById(R.id.pb_gamereview_score_2);
                animateProgress(progressBar_2, (int) gameReviewDistributionBean.getDistribution().getDistribution_3_4());

                ((TextView) headerView.findViewById(R.id.tv_gamereview_percent_1)).setText((gameReviewDistributionBean.getDistribution().getDistribution_1_2()) + "%");
                ProgressBar progressBar_1 = (ProgressBar) headerView.findViewById(R.id.pb_gamereview_score_1);
                animateProgress(progressBar_1, (int) gameReviewDistributionBean.getDistribution().getDistribution_1_2());
            }
            //超过其他游戏的比例
            LinearLayout betterCompareContainer = (LinearLayout) headerView.findViewById(R.id.ll_gamereview_better_container);
            // Hidden when the list is null or empty; otherwise one inflated row per entry is added
            // to the container, showing its percent and its title followed by "游戏".
            if ((gameReviewDistributionBean.getBetter_than() == null || (gameReviewDistributionBean.getBetter_than() != null && gameReviewDistributionBean.getBetter_than().size() <= 0))) {
                betterCompareContainer.setVisibility(View.GONE);
            } else {
                betterCompareContainer.setVisibility(View.VISIBLE);
                for (int i1 = 0; i1 < gameReviewDistributionBean.getBetter_than().size(); i1++) {
                    View bc = LayoutInflater.from(activity).inflate(R.layout.item_gamereview_better_than, recyclerView, false);
                    ((TextView) bc.findViewById(R.id.tv_gamereview_better_percent)).setText(
                            gameReviewDistributionBean.getBetter_than().get(i1).getBetter_percent() + "%");
                    ((TextView) bc.findViewById(R.id.tv_gamereview_better_type)).setText(
                            gameReviewDistributionBean.getBetter_than().get(i1).getBetter_title() + "游戏"
                    );
                    betterCompareContainer.addView(bc);
                }
            }


            // The new count is passed to the decoration after adding, so it knows how many header
            // views precede the data rows.
            listAdapter.addHeaderView(headerView);
            pinnedDecoration.setHeaderCount(listAdapter.getHeaderLayoutCount());
        }
    }


    
    /**
     * Restarts at page 1 with load-more disabled and the refresh spinner on; onListResponse then
     * replaces the list and, because isRefresh is true, scrolls to the type-1 row.
     */
    public void refreshData() {
        page = 1;
        listAdapter.setEnableLoadMore(false);
        swipeRefreshLayout.setRefreshing(true);
        loadPage(true);
    }

    public final void loadPage(final boolean isRefresh) {
        // success goes to onListResponse together with isRefresh; errors go to a
        // GameReviewListErrorConsumer holding this fragment.
        HttpApi.getSortedComments(this, page, gameId, sortBy, filterType,
                serverBaseBean -> onListResponse(serverBaseBean, isRefresh), new GameReviewListErrorConsumer(this));
    }

    /**
     * Animates the bar from 0 up to the target over 2000 ms, setting the progress on every frame.
     */
    public final void animateProgress(ProgressBar progressBar, int progress) {
        ValueAnimator anim = ValueAnimator.ofInt(0, progress).setDuration(2000);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        anim.start();
    }

    
    @Override
    public void loadData() {
        // Plain loads pass isRefresh false, so a first page loaded this way does not scroll.
        loadPage(false);
    }

    
    /**
     * Stops the spinner, then on code 200 reads the "list" array and an optional "distribution"
     * object from the response data.
     */
    public final void onListResponse(ServerBaseBean serverBaseBean, boolean isRefresh) {
        swipeRefreshLayout.setRefreshing(false);
        if (serverBaseBean.getCode() == 200) {
            JsonObject jsonObject = JsonUtils.parseJsonObject((serverBaseBean.getData().toString()));

            List<CommonListGameMarkBean> list = JsonUtils.parseArray(JsonUtils.toJsonString(
                    jsonObject.get("list")), CommonListGameMarkBean.class);
            //点评专区头
            GameReviewDistributionBean distribution = jsonObject.containsKey("distribution") ?
                    JsonUtils.parseBean(JsonUtils.toJsonString(jsonObject.get("distribution")), GameReviewDistributionBean.class) : null;
            // Runs on every successful page, so the header view always reflects the latest
            // distribution received.
            renderHeader(distribution);
            // Page 1 replaces all data with a single type-1 row carrying the distribution, so
            // reviews always follow it; later pages only append.
            if (page == 1) {
                List<GameReviewDisplayItemBean> data1 = new ArrayList<>();
                GameReviewDisplayItemBean bean = new GameReviewDisplayItemBean(null, 1,
                        distribution);
                data1.add(bean);
                listAdapter.setNewData(data1);
            }

            for (int i1 = 0; i1 < list.size(); i1++) {
                GameReviewDisplayItemBean displayItemBean = new GameReviewDisplayItemBean(
                        list.get(i1),
                        2,
                        distribution
                );
                listAdapter.addData(displayItemBean);
            }
            // has_more decides whether load-more stays available or shows the end of the list.
            if (serverBaseBean.getHas_more()) {
                listAdapter.loadMoreComplete();
            } else {
                listAdapter.loadMoreEnd();
            }
            // Only refreshes of page 1 scroll; a refresh from page 4 resets page to 1, so this
            // response scrolls and then page becomes 2.
            if (page == 1 && isRefresh) {
                scrollToHeader();
            }
            // Incremented after the checks above so that page == 1 still refers to the page just
            // loaded.
            page++;
            if (listAdapter.getData().size() == 0)
                setLoadState(2);
        } else {
            // Non-200 codes show the server message and set load state 2 without advancing page.
            Utils.toastShow(serverBaseBean.getDisplay_message());
            setLoadState(2);
        }
    }

    
    /**
     * Private; reached from outside only through dispatchListError.
     */
    private void onListError(final ApiException e) throws Exception {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    /**
     * On 200 the like count moves by one against the old state before is_liked flips, so a liked
     * review with 10 likes becomes unliked with 9. The row is refreshed and the server message
     * shown whatever the code.
     */
    private void onLikeResponse(final CommonListGameMarkBean item, final int position, final ServerBaseBean serverBaseBean) throws Throwable {
        if (serverBaseBean.getCode() == 200) {
            if (item.getIs_liked()) {//cancel
                item.setLike_num(item.getLike_num() - 1);
            } else {
                item.setLike_num(item.getLike_num() + 1);
            }
            item.setIs_liked(!item.getIs_liked());

        }
        listAdapter.refreshNotifyItemChanged(position);
        Utils.toastShow(serverBaseBean.getDisplay_message());
    }

    /**
     * Static entry to the private onListError; any Throwable it raises is rethrown unchanged
     * through sneakyThrow without a checked-exception declaration.
     */
    public static void dispatchListError(GameReviewFragment fragment, ApiException e) {
        try {
            fragment.onListError(e);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword just marks this path as ending
            // here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so no check happens and the
        // original throwable propagates as is.
        throw (T) thrown;
    }

}
