/*
 * Shows a paged list of reviews for one game, with a score-distribution header, a filter/sort row
 * that can stay pinned at the top, and like and comment actions on each review. onCreateView
 * inflates and binds the view once, initViews wires the adapter, click listeners, pinned-header
 * decoration and load-more, and loadData asks ClubApi for the current page. The reply comes back
 * to ReviewHandler as message what 1 or an error code, and handleReviewResponse rebuilds the
 * header and fills reviewItems. The fields pageNumber, sortType and filterType are shared: refresh
 * sets the page to 1, load-more raises it, and onLoadFailed lowers it again. Likes go through
 * toggleLike and a LikeHandler made for each request, which changes the review's like state only
 * when the server answers with code 200.
 */
package com.renleria.vgtime.fragments;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.config.AppConstants;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.ReviewAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.common_list.CommonListGameMarkBean;
import com.renleria.vgtime.bean.games.GameReviewDisplayItemBean;
import com.renleria.vgtime.bean.games.GameReviewDistributionBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.EmptyLayout;

import api.ClubApi;
import app.ui.CommentViewPagerFragment;
import callback.StringCallback;
import recycler.RecyclerStateHelper;
import recycler.StateDef;
import com.renleria.vgtime.adapter.BaseRecyclerAdapter;
import itemtouch.RecyclerItemListener;
import pinnedheader.PinnedHeaderClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Needs an arguments Bundle: initViews calls getArguments().getInt with EXTRA_GAME_ID_KEY, and
 * getInt returns 0 if the key is absent.
 */
public class GameReviewListFragment extends BaseFragment {
    @BindView(R.id.view_empty)
    protected EmptyLayout empty;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.view_bg)
    protected RelativeLayout view_bg;
    @BindView(R.id.include_shadow)
    protected View include_shadow;
    /**
     * Pins the filter/sort row while scrolling. It is told the adapter's header count after every
     * header change so that its positions match adapter positions.
     */
    com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration decoration;
    boolean isDataLoaded = false;
    boolean isLoading = false;
    /**
     * Passed as the request code to both the login dialogs and the comment screens that are opened
     * for a result.
     */
    int loginRequestCode = 2003;
    ReviewHandler handler;
    ReviewAdapter adapter;
    /**
     * Passed to the ReviewAdapter constructor, then changed in place by handleReviewResponse, with
     * notifyDataSetChanged after each change. After page 1 loads, index 0 is the type-1
     * filter/sort row and the type-2 review rows follow.
     */
    List<GameReviewDisplayItemBean> reviewItems=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new handler is made on every onCreateView, even when rootView is reused. A reply
        // already posted to an older handler still reaches this fragment through that handler's
        // own weak reference.
        this.handler = new ReviewHandler(this);
        // rootView survives view recreation, so inflating, binding, initViews and the first load
        // run only once per fragment instance.
        if (rootView == null) {
            layoutInflater = inflater;
            rootView = layoutInflater.inflate(getLayoutId(), container, false);
            activity = this.getActivity();
            ButterKnife.bind(this, rootView);
            initViews(rootView);
            if (!isDataLoaded) {
                isLoading = false;
                loadData();
            }
        }
        // The cached rootView may still be attached to an earlier container. Detaching it here
        // prevents the framework from throwing when it adds the view to the new parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Holds the fragment weakly, so a pending network reply does not keep a destroyed fragment
     * alive. Replies that arrive after it is detached or collected are dropped.
     */
    static class ReviewHandler extends Handler {
        private WeakReference<GameReviewListFragment> a;

        public ReviewHandler(GameReviewListFragment thiz) {
            a = new WeakReference<>(thiz);
        }

        @Override
        public void handleMessage(Message msg) {
            GameReviewListFragment thiz = a.get();
            if (thiz != null && thiz.isAdded()) {
                switch (msg.what) {
                    // msg.obj carries the reply as JSON text. The spinner is stopped before the
                    // text is parsed into a ServerBaseBean.
                    case 1:
                        if (thiz.swipeRefreshLayout != null) {
                            thiz.swipeRefreshLayout.setRefreshing(false);
                        }

                        thiz.handleReviewResponse(JSON.parseObject(msg.obj.toString(), ServerBaseBean.class));
                        break;
                    // Code 10001 shows empty-layout type 1, which onLoadFailed also turns into a
                    // NetWorkError list state when items exist. Codes 10002 and 10003 show a toast
                    // only while visible, then use type 2.
                    case 10001:
                        thiz.onLoadFailed(1);
                        break;
                    case 10002:
                    case 10003:
                        if (thiz.isVisibleToUser) {
                            Utils.toastShow(thiz, thiz.getString(R.string.server_error));
                        }
                        thiz.onLoadFailed(2);
                        break;
                }
            }
        }
    }

    /**
     * One instance is made for each like request. It holds the fragment weakly but the bean and
     * the adapter strongly, so the result updates the same bean object that was clicked.
     */
    static class LikeHandler extends Handler {
        private WeakReference<GameReviewListFragment> a;
        private CommonListGameMarkBean b;
        private ReviewAdapter c;

        LikeHandler(GameReviewListFragment thiz, CommonListGameMarkBean t, ReviewAdapter adapter) {
            a = new WeakReference<>(thiz);
            b = t;
            c = adapter;
        }

        @Override
        public void handleMessage(Message msg) {
            GameReviewListFragment thiz = a.get();
            if (thiz != null) {
                // The dialog is dismissed for every message code as long as the fragment object
                // still exists. Unlike ReviewHandler, there is no isAdded check here.
                DialogUtils.dismissDialog();
                switch (msg.what) {
                    case 1:
                        ServerBaseBean serverBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        // The count moves away from the old state before the flag flips. For
                        // example, a liked review with 10 likes becomes unliked with 9, and an
                        // unliked one with 10 becomes liked with 11.
                        if (serverBaseBean.getCode() == 200) {
                            if (b.getIs_liked()) {
                                b.setLike_num(b.getLike_num() - 1);
                            } else {
                                b.setLike_num(b.getLike_num() + 1);
                            }
                            b.setIs_liked(!b.getIs_liked());
                        }
                        // The redraw and the toast of the server's message happen whether or not
                        // the code was 200.
                        c.notifyDataSetChanged();
                        Utils.toastShow(thiz, serverBaseBean.getDisplay_message());
                        break;
                    // On error codes the bean is left as it was, and the list is only redrawn.
                    case 10001:
                    case 10002:
                    case 10003:
                        c.notifyDataSetChanged();
                        break;
                }
            }
        }
    }


    @Override
    public void initViews(View view) {
        this.gameId = getArguments().getInt(EXTRA_GAME_ID_KEY);
        setupSwipeRefresh(this.swipeRefreshLayout);
        // The adapter receives the filter and sort types as they are now. Later choices are pushed
        // to it through setFilterType and setSortType when a dialog closes.
        adapter = new ReviewAdapter(activity, reviewItems, filterType, sortType);
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                GameReviewDisplayItemBean entry = (GameReviewDisplayItemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.civ_common_avatar:
                    case R.id.tv_common_name:
                        UIHelper.showOtherPersonalActivity(activity, entry.getData().getUser_id(), entry.getData().getUser_name());
                        break;
                    case R.id.rl_header_common_comment:
                        // With no replies yet, the comment composer opens for a result. Otherwise
                        // the comment list page opens, with the source id and type set to the
                        // post's own id and type and a judge type of 3.
                        if (entry.getData().getReply_num() <= 0) {
                            UIHelper.showCommentActivityForResult(activity, String.valueOf(entry.getData().getObject_id()), String.valueOf(entry.getData().getType()), loginRequestCode, true);
                        } else {
                            Bundle args = new Bundle();
                            args.putInt(CommentViewPagerFragment.POST_ID_KEY, entry.getData().getObject_id());
                            args.putInt(CommentViewPagerFragment.POST_TYPE_KEY, entry.getData().getType());
                            args.putInt(CommentViewPagerFragment.COMMENT_SOURCE_JUDGE_TYPE_KEY, 3);
                            args.putInt(CommentViewPagerFragment.COMMENT_SOURCE_ID_KEY, entry.getData().getObject_id());
                            args.putInt(CommentViewPagerFragment.COMMENT_SOURCE_TYPE_KEY, entry.getData().getType());
                            UIHelper.showSimpleBackForResult(activity, loginRequestCode, SimpleBackPage.COMMENT_LIST_VIEWPAGER, args);
                        }

                        break;
                    case R.id.rl_header_common_like:
                        // Removing a like asks for confirmation first, while adding one sends the
                        // request at once. Both paths go through toggleLike, which also handles
                        // the logged-out case.
                        if (entry.getData().getIs_liked()) {
                            DialogUtils.showConfirmDialog(activity, "确定取消点赞么？", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    toggleLike(entry.getData(), position);
                                }
                            });
                        } else {
                            toggleLike(entry.getData(), position);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The click position is a data index, but getItemViewType takes an adapter
                // position, so the header count is added. For example, with one header, data index
                // 3 is adapter position 4. Only type-2 review rows open the detail screen.
                if (GameReviewListFragment.this.adapter.getItemViewType(GameReviewListFragment.this.adapter.getHeaderLayoutCount() + position) == 2) {
                    UIHelper.showGameReviewArticleDetailActivity(activity, GameReviewListFragment.this.adapter.getData().get(position).getData().getObject_id());
                }
            }

            @Override
            public void onItemLongClick(BaseRecyclerAdapter adapter, View view, int position) {

            }

            // These clicks come from the filter/sort row inside the list, so the dialogs open with
            // isPinned false. The pinned copy drawn by the decoration is handled by
            // headerClickListener with isPinned true.
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_gamereview_filter_type:
                        showFilterDialog(view, false);
                        break;
                    case R.id.rl_gamereview_sort_type:
                        showSortDialog(view, false);
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseRecyclerAdapter adapter, View view, int position) {

            }
        });
        PinnedHeaderClickListener headerClickListener =
                new PinnedHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View view,
                                              int id, int position) {
                        switch (id) {
                            case R.id.rl_gamereview_filter_type:
                                showFilterDialog(view, true);
                                break;
                            case R.id.rl_gamereview_sort_type:
                                showSortDialog(view, true);
                                break;
                        }
                    }
                };
        // The argument 1 matches the view type of the filter/sort row that handleReviewResponse
        // puts at the start of reviewItems. setClickIds makes the two controls clickable on the
        // pinned copy.
        decoration = new com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder(1)
                .enableDivider(false)
                .setClickIds(R.id.rl_gamereview_filter_type,
                        R.id.rl_gamereview_sort_type)
                .disableHeaderClick(false)
                .setHeaderClickListener(headerClickListener).create();
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(decoration);
        // pageNumber is raised before the request goes out. If the reply fails, onLoadFailed
        // lowers it again, so a failed request for page 3 leaves pageNumber at 2, ready for the
        // next attempt.
        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("onLoadMoreRequested", "onLoadMoreRequested");
                pageNumber += 1;
                ClubApi.getGameReviews(pageNumber, gameId, sortType, filterType, handler, 1);
            }
        }, recyclerView);
    }

    @Override
    protected void lazyLoad() {
        if (isDataLoaded) {
            isLoading = false;
            loadData();
        }
    }

    protected void setupSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        // Colours follow the day-mode flag, which defaults to day when it is unset.
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.color.white : R.color.night_white);
        swipeRefreshLayout.setColorSchemeResources(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.color.text_blue : R.color.night_text_blue);
        swipeRefreshLayout.setDistanceToTriggerSync(200);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Measuring first lets setRefreshing(true) show the spinner before the view has been laid
        // out. The first loadData from onCreateView therefore runs with the spinner already
        // visible.
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * The page is only lowered above 1, so a failed first page stays at 1. The empty layout
     * changes only while reviewItems is empty. The list shows a NetWorkError state only for type 1
     * with items present, and Normal otherwise.
     */
    public void onLoadFailed(int emptyLayoutType) {
        if (pageNumber > 1) {
            pageNumber -= 1;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (empty != null && reviewItems.size() == 0) {
            empty.setType(emptyLayoutType);
        }
        if (recyclerView != null) {
            if (emptyLayoutType == 1 && reviewItems.size() > 0) {
                RecyclerStateHelper.setState(recyclerView, StateDef.State.NetWorkError);
            } else {
                RecyclerStateHelper.setState(recyclerView, StateDef.State.Normal);
            }
        }
    }

    /**
     * Reads pageNumber, gameId, sortType and filterType at call time, so callers set them first;
     * refresh, for example, sets the page to 1.
     */
    protected void loadData() {
        ClubApi.getGameReviews(pageNumber, gameId, sortType, filterType, handler, 1);
    }

    /**
     * Requests the opposite of the bean's current like state. When logged out, the login dialog's
     * label depends on whether the review is liked now.
     */
    private void toggleLike(CommonListGameMarkBean t, int position) {
        if (BaseApplication.getInstance().isLogin()) {
            ClubApi.setLike(false, !t.getIs_liked(), t.getObject_id(), t.getType(), BaseApplication.getInstance().getCurrentUser().getUser_id(),
                    new LikeHandler(this, t, adapter), 1);
        } else {
            if (t.getIs_liked()) {
                DialogUtils.showLoginDialog(activity, "取消点赞", loginRequestCode);
            } else {
                DialogUtils.showLoginDialog(activity, "点赞", loginRequestCode);
            }
        }
    }

    /**
     * Runs for every successful page, including load-more pages, using that page's distribution. A
     * null or hidden distribution leaves the list with no header. Each add or removal is followed
     * by setHeaderCount, so the decoration's positions stay in step.
     */
    private void updateHeader(GameReviewDistributionBean bean) {
        if (adapter.getHeaderLayoutCount() > 0) {
            adapter.removeAllHeaderView();
            decoration.setHeaderCount(adapter.getHeaderLayoutCount());
        }
        if (bean != null && bean.getIs_show()) {

            View headerView = LayoutInflater.from(activity).inflate(R.layout.item_gamereview_head, recyclerView, false);
            // update view
            TextView tvTitle = headerView.findViewById(R.id.tv_gamereview_title);
            tvTitle.setText(bean.getTitle());
            TextView tvScore = headerView.findViewById(R.id.tv_gamereview_score);
            tvScore.setText(String.valueOf(bean.getRemark_score()));
            TextView tvCount = headerView.findViewById(R.id.tv_gamereview_count);
            tvCount.setText(String.valueOf(bean.getRemark_count()));
            LinearLayout llDistributionContainer = headerView.findViewById(R.id.ll_gamereview_distribution_container);
            // A missing distribution hides the five bars but keeps the title, score and count.
            if (bean.getDistribution() == null) {
                llDistributionContainer.setVisibility(View.GONE);
            } else {
                llDistributionContainer.setVisibility(View.VISIBLE);
                // Bars run from the 9–10 bucket down to 1–2. The label shows the value as returned
                // with a "%" suffix, while the bar uses the value cast to int, so a fractional
                // value is cut down to its whole part.
                TextView tvDistribution5 = headerView.findViewById(R.id.tv_gamereview_percent_5);
                tvDistribution5.setText(bean.getDistribution().getDistribution_9_10() + "%");
                ProgressBar s5 = headerView.findViewById(R.id.pb_gamereview_score_5);
                animateProgress(s5, (int) bean.getDistribution().getDistribution_9_10());
                TextView tvDistribution4 = headerView.findViewById(R.id.tv_gamereview_percent_4);
                tvDistribution4.setText(bean.getDistribution().getDistribution_7_8() + "%");
                ProgressBar s4 = headerView.findViewById(R.id.pb_gamereview_score_4);
                animateProgress(s4, (int) bean.getDistribution().getDistribution_7_8());

                TextView tvDistribution3 = headerView.findViewById(R.id.tv_gamereview_percent_3);
                tvDistribution3.setText(bean.getDistribution().getDistribution_5_6() + "%");
                ProgressBar s3 = headerView.findViewById(R.id.pb_gamereview_score_3);
                animateProgress(s3, (int) bean.getDistribution().getDistribution_5_6());

                TextView tvDistribution2 = headerView.findViewById(R.id.tv_gamereview_percent_2);
                tvDistribution2.setText(bean.getDistribution().getDistribution_3_4() + "%");
                ProgressBar s2 = headerView.findViewById(R.id.pb_gamereview_score_2);
                animateProgress(s2, (int) bean.getDistribution().getDistribution_3_4());

                TextView tvDistribution1 = headerView.findViewById(R.id.tv_gamereview_percent_1);
                tvDistribution1.setText(bean.getDistribution().getDistribution_1_2() + "%");
                ProgressBar s1 = headerView.findViewById(R.id.pb_gamereview_score_1);
                animateProgress(s1, (int) bean.getDistribution().getDistribution_1_2());
            }
            LinearLayout llBetterThanContainer = headerView.findViewById(R.id.ll_gamereview_better_container);
            // A null or empty list hides the container. Otherwise one row is inflated and added
            // for each entry, in list order.
            if (bean.getBetter_than() == null || bean.getBetter_than().size() <= 0) {
                llBetterThanContainer.setVisibility(View.GONE);
            } else {
                llBetterThanContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.getBetter_than().size(); i++) {
                    View betterThanView = LayoutInflater.from(activity).inflate(R.layout.item_gamereview_better_than, recyclerView, false);
                    TextView tvBetterPercent = betterThanView.findViewById(R.id.tv_gamereview_better_percent);
                    tvBetterPercent.setText(bean.getBetter_than().get(i).getBetter_percent() + "%");
                    TextView tvBetterType = betterThanView.findViewById(R.id.tv_gamereview_better_type);
                    tvBetterType.setText(bean.getBetter_than().get(i).getBetter_title() + "游戏");
                    llBetterThanContainer.addView(betterThanView);
                }
            }
            // add view
            adapter.addHeaderView(headerView);
            // Keeps the decoration's header count equal to the adapter's after the new header is
            // added.
            decoration.setHeaderCount(adapter.getHeaderLayoutCount());
        }
    }

    /**
     * view is either the filter/sort row in the list or its pinned copy, and the label and arrow
     * are looked up inside it. The arrow stays selected while the dialog is open and is cleared on
     * dismiss.
     */
    private void showFilterDialog(View view, boolean isPinned) {
        TextView tvTypeWarning = view.findViewById(R.id.tv_gamereview_filter_type);
        final ImageView viewArrow = view.findViewById(R.id.iv_gamereview_filter_type_arrow);
        viewArrow.setSelected(true);
        RelativeLayout rlFilterType = view.findViewById(R.id.rl_gamereview_filter_type);
        DialogUtils.showGameReviewTypeFilterDialog(activity, view, isPinned, filterType, rlFilterType.getLeft(), new StringCallback() {
            @Override
            public void onResult(String str) {
                Logs.loge("onDismiss", "1str=" + str);
                // The result strings "2", "6", "4" and "5" select those filter types. Any other
                // string, including an unexpected one, falls back to 1, and then the list reloads
                // from page 1 and scrolls to the top.
                if (str.equals(String.valueOf(2))) {
                    filterType = 2;
                    tvTypeWarning.setText("想玩");
                } else if (str.equals(String.valueOf(6))) {
                    filterType = 6;
                    tvTypeWarning.setText("弃坑");
                } else if (str.equals(String.valueOf(4))) {
                    filterType = 4;
                    tvTypeWarning.setText("在玩");
                } else if (str.equals(String.valueOf(5))) {
                    filterType = 5;
                    tvTypeWarning.setText("通关");
                } else {
                    filterType = 1;
                    tvTypeWarning.setText("全部点评");
                }
                refresh();
                scrollToTop();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets window alpha to 1 and dimAmount to 0 each time the popup closes.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;//设置屏幕透明度
                lp.dimAmount = 0f;
                activity.getWindow().setAttributes(lp);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                // The pinned copy of the row is drawn by the decoration, so it is invalidated in
                // order to show the new label and arrow state.
                recyclerView.invalidateItemDecorations();
                adapter.setFilterType(filterType);
                adapter.notifyDataSetChanged();
                viewArrow.setSelected(false);
            }
        });
    }

    private void showSortDialog(View view, boolean isPinned) {
        TextView tvSortType = view.findViewById(R.id.tv_gamereview_sort_type);
        final ImageView viewArrow = view.findViewById(R.id.iv_gamereview_sort_type_arrow);
        viewArrow.setSelected(true);
        RelativeLayout rlSortType = view.findViewById(R.id.rl_gamereview_sort_type);
        DialogUtils.showGameReviewSortTypeDialog(activity, view, isPinned, sortType, rlSortType.getLeft(), new StringCallback() {
            @Override
            public void onResult(String str) {
                Logs.loge("onDismiss", "str=" + str);
                // Only "1" selects sort type 1; every other result selects 2. The list then
                // reloads from page 1 and scrolls to the top.
                if (str.equals(String.valueOf(1))) {
                    sortType = 1;
                    tvSortType.setText("最热");
                } else {
                    sortType = 2;
                    tvSortType.setText("最新");
                }
                refresh();
                scrollToTop();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logs.loge("onDismiss", "invalidateItemDecorations sortby=" + sortType);
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;//设置屏幕透明度
                lp.dimAmount = 0f;
                activity.getWindow().setAttributes(lp);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                recyclerView.invalidateItemDecorations();
                adapter.setSortType(sortType);
                adapter.notifyDataSetChanged();
                viewArrow.setSelected(false);
            }
        });
    }

    private void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Old items stay on screen while the request runs. The list is only cleared when the page-1
     * reply arrives in handleReviewResponse, so a failed refresh keeps the previous content.
     */
    public void refresh() {
        isLoading = false;
        pageNumber = 1;
        RecyclerStateHelper.setState(recyclerView, StateDef.State.Normal);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        loadData();
    }


    public static String EXTRA_GAME_ID_KEY = "EXTRA_GAME_ID";
    /**
     * gameId stays -1 until initViews reads the argument. pageNumber counts from 1, and sortType
     * and filterType start at 1.
     */
    private int gameId = -1;
    private int sortType = 1;
    private int filterType = 1;
    private int pageNumber = 1;


    /**
     * Animates the bar from 0 to the value over 2000 ms. Every header rebuild inflates new bars
     * and starts new animations.
     */
    private void animateProgress(final ProgressBar pb, int distributionValue) {
        ValueAnimator anim = ValueAnimator.ofInt(0, distributionValue).setDuration(2000);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pb.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        anim.start();
    }


    /**
     * The data field must be a JSON object with a "list" array; "distribution" is optional and
     * becomes null when absent. For example, page 1 with 10 reviews gives 11 items (the
     * filter/sort row, then the 10 reviews), and page 2 with 10 more gives 21.
     */
    private void handleReviewResponse(ServerBaseBean serverBaseBean) {
        if (serverBaseBean.getCode() == 200) {
            JSONObject jo = JSON.parseObject(serverBaseBean.getData().toString());
            List<CommonListGameMarkBean> eventList = JSON.parseArray(jo.get("list").toString(), CommonListGameMarkBean.class);
            GameReviewDistributionBean distribution = null;
            if (jo.containsKey("distribution")) {
                distribution = JSON.parseObject(jo.get("distribution").toString(), GameReviewDistributionBean.class);
            }
            updateHeader(distribution);

            if (pageNumber == 1) {
                reviewItems.clear();
                reviewItems.add(new GameReviewDisplayItemBean(null, 1, distribution));
            }
            for (int i = 0; i < eventList.size(); i++) {
                GameReviewDisplayItemBean item = new GameReviewDisplayItemBean(eventList.get(i), 2, distribution);
                reviewItems.add(item);
            }
            // has_more chooses between leaving load-more active and marking the end of the list.
            if (serverBaseBean.getHas_more()) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
            if (reviewItems.size() == 0) {
                adapter.notifyDataSetChanged();
                onLoadFailed(2);
            } else {
                if (empty != null) {
                    // Type 0 is set once items exist, after the adapter has been told about the
                    // new load-more state.
                    empty.setType(0);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // A non-200 reply shows the server's message only while visible, then rolls the page
            // back through onLoadFailed.
            if (isVisibleToUser) {
                Utils.toastShow(activity, serverBaseBean.getDisplay_message());
            }
            onLoadFailed(2);
        }
    }
}
