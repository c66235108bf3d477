/*
 * Shows one topic: a collapsing header with cover, title and description, a paged list of the
 * topic's entries, and a subscribe toggle in the toolbar. initView sends loadTopicDetail with code
 * 3, whose reply is handled as the subscribe state, and asks for the first list page with code 1.
 * Every reply comes back to TopicDetailHandler, which dispatches on message.what to
 * handleTopicDetail (header plus one list page), handleSubscribeState, handleSubscribeResult or
 * the error paths. The paging fields currentPage, totalPage, hasMore and isLoadMore are shared by
 * the scroll listener, showTopicList, showError and refreshData, which advance, roll back or reset
 * them. Pulling to refresh and the ACTION_REFRESH broadcast both restart from page 1.
 */
package com.renleria.vgtime.activitys.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import app.config.AppConstants;
import com.renleria.vgtime.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renleria.vgtime.adapter.HomePageListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.bean.topic.TopicDetailBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.EmptyLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import api.ClubApi;

import listener.AppBarOffsetListener;
import listener.AppBarOffsetListener.AppBarState;

import recycler.RecyclerStateHelper;
import recycler.StateDef.State;
import recycler.WrapperAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicDetailActivity extends BaseSwipeBackActivity {
    /**
     * Intent extra key for the int topic id. initData reads it through getExtras(), so the
     * starting intent must carry extras.
     */
    public static final String EXTRA_TOPIC_ID = "TOPIC_ID";
    int topicId;
    /**
     * Receives every network reply. It is created in initData, which runs before initView passes
     * it to the first requests.
     */
    TopicDetailHandler handler;
    @BindView(R.id.view_empty) EmptyLayout empty;
    @BindView(R.id.swipe_layout) public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_topic_header) RelativeLayout rl_topic_header;
    @BindView(R.id.app_bar_layout) AppBarLayout app_bar_layout;
    @BindView(R.id.ctl_topic_detail) CollapsingToolbarLayout ctl_topic_detail;
    @BindView(R.id.iv_topic_header) ImageView iv_topic_header;
    @BindView(R.id.tb_topic_title) Toolbar tb_topic_title;
    @BindView(R.id.tv_topic_header_title) TextView tv_topic_header_title;
    @BindView(R.id.tv_topic_header_desc) TextView tv_topic_header_desc;
    @BindView(R.id.nsv_topic_detail) NestedScrollView nsv_topic_detail;
    @BindView(R.id.rv_topic_detail) RecyclerView rv_topic_detail;
    @BindView(R.id.tv_toolbar_back) TextView tv_toolbar_back;
    @BindView(R.id.tv_toolbar_title) TextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_subscribe) TextView tv_toolbar_subscribe;
    /**
     * Kept across initView calls: it is built once and afterwards only given the adapter through
     * setAdapter.
     */
    WrapperAdapter wrapperAdapter = null;
    HomePageListAdapter adapter;
    /**
     * Backing list shared by the adapter and the item click listener. It is replaced when page 1
     * arrives and appended to on later pages.
     */
    private List<ItemBean> topicItemBeanList = new ArrayList<>();
    /**
     * currentPage is the page last requested. totalPage is only raised to currentPage + 1 while
     * the server reports more, so currentPage >= totalPage marks the last page.
     */
    int currentPage = 1;
    int totalPage = 1;
    int lastPostId = 0;
    boolean hasMore = false;
    boolean isLoadMore;
    /**
     * Follows the server's subscription state. handleSubscribeState sets it, handleSubscribeResult
     * flips it, and onClick reads it to choose between subscribing and unsubscribing.
     */
    boolean isSubscribed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initData() {
        handler = new TopicDetailHandler(this);
        topicId = getIntent().getExtras().getInt(EXTRA_TOPIC_ID);
    }

    /**
     * The requested resId is ignored. The stored day-mode flag, which counts as day when unset,
     * picks one of two transparent styles.
     */
    @Override
    public void setTheme(int resId) {
        //设置Activity主题
        if (BaseApplication.get(AppConstants.KEY_DAY_MODE, true)) {
            super.setTheme(R.style.TransparentActivityStyle_Day);
        } else {
            super.setTheme(R.style.TransparentActivityStyle_Night);
        }
    }

    @Override
    public void initView() {
        // Code 3 sends the reply to handleSubscribeState, and a 10002/10003 failure for this
        // request shows no toast.
        ClubApi.loadTopicDetail(topicId, handler, 3);
        // header的高度为16 ：11
        ViewGroup.LayoutParams layoutParams = ctl_topic_detail.getLayoutParams();
        // The division runs before the multiply. A screen 1080 px wide gives 1080 / 16 = 67, and
        // 67 * 11 = 737 px.
        layoutParams.height = AndroidUtil.getScreenWidth(mContext) / 16 * 11;
        ctl_topic_detail.setLayoutParams(layoutParams);

        // The small toolbar title starts hidden because the expanded header shows the title
        // itself. The subscribe button stays visible until handleSubscribeState decides otherwise.
        tv_toolbar_title.setVisibility(View.GONE);
        tv_toolbar_subscribe.setVisibility(View.VISIBLE);
        // Pull-to-refresh is enabled only when the header is fully expanded. The toolbar title
        // shows only when the header is fully collapsed, and both are off in between.
        app_bar_layout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                if (state == AppBarState.EXPANDED) {
                    swipeRefreshLayout.setEnabled(true);
                    tv_toolbar_title.setVisibility(View.GONE);
                } else if (state == AppBarState.COLLAPSED) {
                    swipeRefreshLayout.setEnabled(false);
                    tv_toolbar_title.setVisibility(View.VISIBLE);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                    tv_toolbar_title.setVisibility(View.GONE);
                }
            }
        });
        setupSwipeRefresh(swipeRefreshLayout);
        swipeRefreshLayout.measure(0, 0);

        // Only the first initView builds the adapter and requests page 1. A later call keeps the
        // list already loaded.
        if (adapter == null) {
            adapter = new HomePageListAdapter(topicItemBeanList);
            loadTopicData();
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // position indexes topicItemBeanList, which is the same list instance the adapter
                // displays.
                UIHelper.showItemClick(mContext, topicItemBeanList.get(position));
            }
        });
        if (wrapperAdapter == null) {
            wrapperAdapter = new WrapperAdapter(adapter);
        } else {
            wrapperAdapter.setAdapter(adapter);
        }
        rv_topic_detail.setAdapter(wrapperAdapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(false);
        layoutManager.setAutoMeasureEnabled(true);
        rv_topic_detail.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the outer NestedScrollView does all the scrolling. That is
        // why paging is detected from its scroll offset below and not from RecyclerView scroll
        // events.
        rv_topic_detail.setNestedScrollingEnabled(false);
        nsv_topic_detail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This matches only at the exact bottom, where scrollY equals the content height
                // minus the viewport height. For example, with content 3000 px and viewport 1800
                // px it fires at scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    final int visibleItemCount = layoutManager.getChildCount();
                    final int totalItemCount = layoutManager.getItemCount();
                    final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    Logs.loge("onLoadNextPage", "lastVisibleItemPosition=" + lastVisibleItemPosition + " visibleItemCount=" + visibleItemCount + " totalItemCount=" + totalItemCount);
                    // The last item must also be laid out. With an empty list there are no
                    // children, so it never pages.
                    if (visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 1) {
                        State state = RecyclerStateHelper.getFooterState(rv_topic_detail);
                        Logs.loge("onLoadNextPage", "state=" + state);
                        // While a request is in flight or the end has been reached, staying at the
                        // bottom sends nothing more.
                        if (state == State.Loading || state == State.TheEnd) {
                            return;
                        }
                        Logs.loge("onLoadNextPage", "topicItemBeanList.size()=" + topicItemBeanList.size() + " mCurrentPage=" + currentPage + " mTotalPage=" + totalPage + " lastPostId=" + lastPostId);
                        // Fewer than 20 items means nothing more to load. Otherwise the end comes
                        // when currentPage catches up with totalPage. For example, page 1 returns
                        // hasMore=true, so totalPage becomes 2 and page 2 is requested. If page 2
                        // returns hasMore=false, totalPage stays 2 and the next bottom hit sets
                        // TheEnd.
                        if (topicItemBeanList.size() < 20 || (currentPage >= totalPage && lastPostId == 0)) {
                            RecyclerStateHelper.setFooterState(TopicDetailActivity.this, rv_topic_detail, topicItemBeanList.size() >= 20, State.TheEnd, null);
                        } else {
                            RecyclerStateHelper.setFooterState(TopicDetailActivity.this, rv_topic_detail, true, State.Loading, null);
                            // Moves the view one pixel up off the exact bottom offset, so the
                            // equality test above stops matching until the user scrolls down
                            // again.
                            nsv_topic_detail.smoothScrollBy(0, -1);
                            isLoadMore = true;
                            // Raised before the request is sent. showError lowers it again if that
                            // page fails.
                            currentPage++;
                            loadTopicData();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reached through the view-binding class for both toolbar views.
     */
    @OnClick({R.id.tv_toolbar_back, R.id.tv_toolbar_subscribe})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_back:
                finish();
                break;
            case R.id.tv_toolbar_subscribe:
                if (BaseApplication.getInstance().isLogin()) {
                    // Unsubscribing asks for confirmation first, while subscribing is sent at
                    // once. Both replies arrive as message 4.
                    if (isSubscribed) {
                        DialogUtils.showConfirmDialog(mContext, "确定取消订阅？", new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ClubApi.setSubscribe(topicId, false, handler, 4);
                            }
                        });
                    } else {
                        ClubApi.setSubscribe(topicId, true, handler, 4);
                    }
                } else {
                    // When the user is not logged in, no request is sent and the login dialog
                    // opens instead.
                    DialogUtils.showLoginDialog(TopicDetailActivity.this, "订阅", 1013);
                }
                break;
        }
    }

    private void setupSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        // The spinner colours follow the day-mode flag, read with the same default as setTheme.
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.color.white : R.color.night_white);
        swipeRefreshLayout.setColorSchemeResources(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.color.text_blue : R.color.night_text_blue);
        // The spinner scales in and travels between 50 and 200 px from the top.
        swipeRefreshLayout.setProgressViewOffset(true, 50, 200);
        swipeRefreshLayout.setSize(0);
        // A pull resets all paging state through refreshData; it does more than reload the current
        // page.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                refreshData();
            }
        });
    }

    public void loadTopicData() {
        // The spinner is turned off by handleMessage on any reply, whether it succeeded or failed.
        swipeRefreshLayout.setRefreshing(true);
        // Code 1 sends the reply to handleTopicDetail. A 10001 failure with arg1 1 goes to
        // showError(1).
        ClubApi.loadTopicList(topicId, currentPage, handler, 1);
    }

    /**
     * The class is static and holds only a weak reference, so a queued reply does not keep a
     * finished activity reachable. Replies that arrive after the activity has been collected are
     * dropped.
     */
    static class TopicDetailHandler extends Handler {
        private WeakReference<TopicDetailActivity> activityRef;

        TopicDetailHandler(TopicDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            TopicDetailActivity activity = activityRef.get();
            if (activity != null) {
                // Cleared for every message, including subscribe replies, before dispatching.
                activity.swipeRefreshLayout.setRefreshing(false);
                // arg1 carries the request code of the failed request
                switch (message.what) {
                    case 1:
                        activity.handleTopicDetail(JSON.parseObject(message.obj.toString(), ServerBaseBean.class));
                        break;
                    case 3:
                        activity.handleSubscribeState(JSON.parseObject(message.obj.toString(), ServerBaseBean.class));
                        break;
                    case 4:
                        activity.handleSubscribeResult(JSON.parseObject(message.obj.toString(), ServerBaseBean.class));
                        break;
                    case 10001:
                        // Only a failed list request shows the network error. A 10001 for any
                        // other request is ignored.
                        if (message.arg1 == 1) {
                            activity.showError(1);
                        }
                        break;
                    case 10002:
                    case 10003:
                        // Failures of the subscribe-state request (code 3) stay silent. Every
                        // other request shows a server-error toast.
                        if (message.arg1 != 3) {
                            Utils.toastShow(activity, activity.getString(R.string.server_error));
                        }
                        break;
                }
            }
        }
    }

    /**
     * Each list page's reply carries both the topic header and that page's entries. So every page
     * redraws the header and sends the analytics event, not only the first.
     */
    private void handleTopicDetail(ServerBaseBean serverBaseBean) {
        if (serverBaseBean.getCode() == 200) {
            TopicDetailBean topicDetailBean = JSON.parseObject(serverBaseBean.getData().toString(), TopicDetailBean.class);
            setTopicDetail(topicDetailBean);
            // has_more is read from the outer reply, not from the topic data.
            showTopicList(topicDetailBean.getList(), serverBaseBean.getHas_more());
            Map<String, String> map = new HashMap<>();
            map.put("subject_title", topicDetailBean.getObject_id() + "-" + topicDetailBean.getTitle());
            MobclickAgent.onEvent(mContext, "subject_detail", map);
        } else {
            Utils.toastShow(mContext, serverBaseBean.getDisplay_message());
            // A non-200 reply shows the server message, and showError(2) rolls back the page
            // number.
            showError(2);
        }
    }

    /**
     * Fills the header (cover, title, description) from the topic; the topic's article list
     * (app.ui.TopicDetailFragment) calls it with each page it loads.
     */
    public void setTopicDetail(TopicDetailBean topicDetailBean) {
        ImageLoaderManager.loadImage(mContext, topicDetailBean.getCover(), iv_topic_header, AndroidUtil.getScreenWidth(mContext), 2);
        // The title is written to three places: the collapsing toolbar, the small toolbar title
        // shown when collapsed, and the header text.
        tb_topic_title.setTitle(topicDetailBean.getTitle());
        tv_toolbar_title.setText(topicDetailBean.getTitle());
        tv_topic_header_title.setText(topicDetailBean.getTitle());
        tv_topic_header_desc.setText(topicDetailBean.getRemarker());
    }

    /**
     * data is a number. -1 hides the button, while 0 and 1 mark the topic unsubscribed or
     * subscribed. Any other value, or a non-200 code, changes nothing.
     */
    private void handleSubscribeState(ServerBaseBean serverBaseBean) {
        if (serverBaseBean.getCode() == 200) {
            if (Integer.valueOf(serverBaseBean.getData().toString()) == -1) {
                tv_toolbar_subscribe.setVisibility(View.GONE);
            } else if (Integer.valueOf(serverBaseBean.getData().toString()) == 0) {
                isSubscribed = false;
                tv_toolbar_subscribe.setVisibility(View.VISIBLE);
                tv_toolbar_subscribe.setText("+ 订阅");
            } else if (Integer.valueOf(serverBaseBean.getData().toString()) == 1) {
                isSubscribed = true;
                tv_toolbar_subscribe.setVisibility(View.VISIBLE);
                tv_toolbar_subscribe.setText("已订阅");
            }
        }
    }

    /**
     * On success it flips isSubscribed and the label. On failure it redraws the label from the
     * unchanged flag. The server's display_message is shown in both cases when it is non-empty.
     */
    private void handleSubscribeResult(ServerBaseBean serverBaseBean) {
        if (serverBaseBean.getCode() == 200) {
            if (isSubscribed) {
                isSubscribed = false;
                tv_toolbar_subscribe.setVisibility(View.VISIBLE);
                tv_toolbar_subscribe.setText("+ 订阅");
            } else {
                isSubscribed = true;
                tv_toolbar_subscribe.setVisibility(View.VISIBLE);
                tv_toolbar_subscribe.setText("已订阅");
            }
        } else {
            if (isSubscribed) {
                tv_toolbar_subscribe.setVisibility(View.VISIBLE);
                tv_toolbar_subscribe.setText("已订阅");
            } else {
                tv_toolbar_subscribe.setVisibility(View.VISIBLE);
                tv_toolbar_subscribe.setText("+ 订阅");
            }
        }
        if (!TextUtils.isEmpty(serverBaseBean.getDisplay_message())) {
            Utils.toastShow(mContext, serverBaseBean.getDisplay_message());
        }
    }

    public void showTopicList(List<ItemBean> beanList, boolean hasMore) {
        this.hasMore = hasMore;
        Logs.loge("getSuccessWithPage", "beanList.size()=" + beanList.size() + " dataList.size()=" + topicItemBeanList.size() + " stillHasMore=" + hasMore + " isLoadMore=" + isLoadMore);
        if (adapter != null) {
            if (hasMore) {
                // While the server reports more, totalPage stays exactly one ahead. Otherwise it
                // keeps its old value, and the scroll listener treats the current page as the
                // last.
                totalPage = currentPage + 1;
            }
            // Only an empty first result, with nothing received and nothing shown, switches to the
            // empty view. An empty later page falls through and just redraws.
            if (beanList.size() == 0 && topicItemBeanList.size() == 0) {
                topicItemBeanList.clear();
                adapter.setNewData(topicItemBeanList);
                showError(2);
            } else {
                // isLoadMore stays true until refreshData resets it, so every page after the first
                // scroll is appended.
                // The entries show in the topic-list style.
                for (ItemBean itemBean : beanList) {
                    itemBean.setIsShowTopicList(true);
                }
                if (isLoadMore) {
                    topicItemBeanList.addAll(beanList);
                } else {
                    topicItemBeanList.clear();
                    topicItemBeanList.addAll(beanList);
                    // A fresh first page brings the list back to the top.
                    scrollToTop();
                }
                refreshUi();
            }
        }
    }

    /**
     * Undoes the page increment of a failed load-more, so the next bottom hit retries the same
     * page; page 1 is never lowered. For example, if page 3 fails, currentPage drops to 2 while
     * totalPage stays 3, so reaching the bottom again requests page 3.
     */
    public void showError(int error) {
        if (currentPage > 1) {
            currentPage--;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The empty layout shows the error only when nothing is listed. Otherwise the entries
        // already shown stay visible.
        if (empty != null && topicItemBeanList.size() == 0) {
            empty.setType(error);
        }
        if (rv_topic_detail != null) {
            // When entries are already shown, a network error is shown in the footer. Every other
            // case puts the footer back to Normal.
            if (error == 1 && topicItemBeanList.size() > 0) {
                RecyclerStateHelper.updateFooterState(rv_topic_detail, State.NetWorkError);
            } else {
                RecyclerStateHelper.updateFooterState(rv_topic_detail, State.Normal);
            }
        }
    }

    /**
     * Clears the spinner, empty view and footer state. It then hands the adapter the same list
     * instance again, so the adapter redraws whatever was appended or replaced.
     */
    protected void refreshUi() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (empty != null) {
            empty.setType(0);
        }
        if (rv_topic_detail != null) {
            RecyclerStateHelper.updateFooterState(rv_topic_detail, State.Normal);
        }
        adapter.setNewData(topicItemBeanList);
    }

    public void scrollToTop() {
        if (rv_topic_detail != null) {
            rv_topic_detail.scrollToPosition(0);
        }
    }

    /**
     * Resets all paging state so the reply counts as page 1. showTopicList then replaces the list
     * instead of appending and scrolls to the top, and the footer returns to Normal so paging can
     * resume after TheEnd.
     */
    public void refreshData() {
        isLoadMore = false;
        currentPage = 1;
        totalPage = 1;
        lastPostId = 0;
        RecyclerStateHelper.setFooterState(this, rv_topic_detail, true, State.Normal, null);
        loadTopicData();
    }

    /**
     * Every broadcast that arrives also reloads the subscribe state with code 3. The filter admits
     * only ACTION_REFRESH.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AppConstants.ACTION_REFRESH)) {
                refreshData();
            }
            if (mContext != null) {
                ClubApi.loadTopicDetail(topicId, handler, 3);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AppConstants.ACTION_REFRESH);
        try {
            // Registered in onStart and removed in onStop, so refreshes are heard only while the
            // activity is started.
            registerReceiver(refreshReceiver, intentFilter);
        } catch (Exception e) {
            Logs.loge("registerReceiver", "e=" + e.getMessage());
        }
    }

    @Override
    public void onStop() {
        try {
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            Logs.loge("onStop", "e=" + e.getMessage());
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // onStop has normally removed the receiver already. Unregistering it again throws
            // IllegalArgumentException, which the catch logs.
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            Logs.loge("onDestroy", "e=" + e.getMessage());
        }
    }
}
