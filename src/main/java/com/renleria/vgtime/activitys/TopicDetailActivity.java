/*
 * Shows one topic as a collapsing header with cover, name and remark, an optional live-program
 * strip with a web view, and a paged list of topic items inside a NestedScrollView. initData reads
 * the topic id from the launching intent, and initView wires the listeners and starts the first
 * request. GameApi calls receive the shared handler and a code; the handler's case 1 takes topic
 * detail, case 2 the program list and case 0 a server failure. The scroll listener,
 * updateTopicList, onLoadError and reload share the page state (currentPage, totalPages,
 * isLoadingMore). The footer state kept through LoadMoreHelper keeps a second page request from
 * starting while one is in flight.
 */
package com.renleria.vgtime.activitys;

import android.os.Handler;
import android.os.Message;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.TopicAdapter;
import com.renleria.vgtime.adapter.TopicProgramAdapter;
import com.renleria.vgtime.api.GameApi;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.topic.TopicDetailBean;
import com.renleria.vgtime.bean.topic.TopicDetailProgramBean;
import com.renleria.vgtime.bean.topic.TopicItemBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.MyWebView;
import com.renleria.vgtime.widget.recyclerview.LoadMore;
import com.renleria.vgtime.widget.recyclerview.LoadMoreAdapter;
import com.renleria.vgtime.widget.recyclerview.LoadMoreHelper;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class TopicDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller passes the int topic id that initData reads.
     */
    public static final String EXTRA_TOPIC_ID = "TOPIC_ID";

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_topic_header)
    RelativeLayout rl_topic_header;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.ctl_topic_detail)
    CollapsingToolbarLayout ctl_topic_detail;
    @BindView(R.id.iv_topic_header)
    ImageView iv_topic_header;
    @BindView(R.id.tb_topic_title)
    Toolbar tb_topic_title;
    @BindView(R.id.tv_topic_header_title)
    TextView tv_topic_header_title;
    @BindView(R.id.tv_topic_header_desc)
    TextView tv_topic_header_desc;
    @BindView(R.id.tv_program_title)
    TextView tv_program_title;
    @BindView(R.id.wv_topic_program)
    MyWebView wv_topic_program;
    @BindView(R.id.ll_topic_program)
    LinearLayout ll_topic_program;
    @BindView(R.id.rv_topic_program)
    RecyclerView rv_topic_program;
    @BindView(R.id.nsv_topic_detail)
    NestedScrollView nsv_topic_detail;
    @BindView(R.id.rv_topic_detail)
    RecyclerView rv_topic_detail;


    /**
     * Built once in initView over topicBeans, so the adapter and this activity share the same
     * backing list.
     */
    TopicAdapter topicAdapter;
    /**
     * Wraps topicAdapter with the load-more footer whose state LoadMoreHelper reads and writes on
     * rv_topic_detail.
     */
    LoadMoreAdapter loadMoreAdapter = null;

    // 是否正在加载更多
    boolean isLoadingMore;

    // 专题id
    int topicId;

    // 存放所有列表
    private List<TopicItemBean> topicBeans = new ArrayList<>();

    /**
     * One-based number of the page to request. The scroll listener advances it before a load-more
     * request, onLoadError steps it back (never below 1) and reload resets it to 1.
     */
    int currentPage = 1;
    /**
     * Raised to currentPage + 1 whenever a reply holds a full 20 items, which lets the scroll
     * listener ask for one more page; e.g. page 2 returns 20 items, so this becomes 3.
     */
    int totalPages = 1; // 当前总页数
    int pendingPages = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    /**
     * Requires the launching intent to carry extras; if they lack EXTRA_TOPIC_ID, getInt returns
     * its default 0.
     */
    @Override
    public void initData() {
        // 获取传递来的专题id
        topicId = getIntent().getExtras().getInt(EXTRA_TOPIC_ID);
    }

    /**
     * Ignores the passed style and picks the transparent day or night style from the stored
     * KEY_IS_DAYMODE flag, defaulting to day.
     */
    @Override
    public void setTheme(int default_style) {
        // 透明状态栏
        if (BaseApplication.get("KEY_IS_DAYMODE", true))
            super.setTheme(R.style.TransparentActivityStyle_Day);
        else
            super.setTheme(R.style.TransparentActivityStyle_Night);
    }

    @Override
    public void initView() {
        // The header height is a 16:10 box of the screen width, and the integer division runs
        // first: a width of 1080 gives 1080 / 16 = 67, then 670 px rather than 675.
        ViewGroup.LayoutParams paramsview = rl_topic_header.getLayoutParams();
        paramsview.height = AndroidUtil.getScreenWidth(context) / 16 * 10;
        // 仅在顶部时允许下拉刷新
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 while the bar is fully expanded and negative as it
                // collapses. Refresh is enabled only at 0, so a downward pull while the header is
                // partly collapsed does not start a reload.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                    return;
                } else {
                    swipeRefreshLayout.setEnabled(false);
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        // 折叠
                    }
                }
            }
        });
        // 返回按钮监听
        tb_topic_title.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 下拉刷新初始化
        setupSwipeRefresh(swipeRefreshLayout);
        swipeRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Only the first initView creates the adapter and triggers the initial load. Without a
        // network, onLoadError(1) hides the spinner and, since topicBeans is still empty, leaves
        // the footer Normal rather than NetWorkError.
        if (topicAdapter == null) {
            topicAdapter = new TopicAdapter(context, topicBeans, imageLoader);
            // 判断网络是否连接
            if (NetUtil.isNetConnected(context)) {
                requestTopicData();
            } else {
                Utils.toastShow(context, context.getResources().getString(R.string.noNetWork));
                onLoadError(1);
            }
        }
        topicAdapter.setOnItemClickListener(new TopicAdapter.TopicItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the tapped item from topicBeans by position and opens its detail screen
                // with its topic id and type tag id.
                UIHelper.listToDetailActivity(context, topicBeans.get(position).getTopicId(), topicBeans.get(position).getTypeTagId());
            }
        });
        // Reuses an existing footer wrapper by swapping in the current adapter; otherwise wraps
        // topicAdapter in a new one.
        if (loadMoreAdapter == null) {
            loadMoreAdapter = new LoadMoreAdapter(topicAdapter);
        } else {
            loadMoreAdapter.setAdapter(topicAdapter);
        }
        rv_topic_detail.setAdapter(loadMoreAdapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_topic_detail.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the outer NestedScrollView and the collapsing app bar drive
        // scrolling, so the page-load trigger below hangs on the scroll view, not on this
        // RecyclerView.
        rv_topic_detail.setNestedScrollingEnabled(false);
        // 滚动到底部时加载下一页
        nsv_topic_detail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Matches only when scrolled exactly to the bottom, since the child's measured
                // height minus the viewport height is the largest scrollY; e.g. content 3000 px
                // and viewport 1800 px fire at scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    Logs.loge("onLoadNextPage", "lastVisibleItemPosition=" + lastVisibleItemPosition + " visibleItemCount=" + visibleItemCount + " totalItemCount=" + totalItemCount);
                    // Also requires at least one laid-out child and the last visible position to
                    // reach the last item the layout manager reports.
                    if (visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 1) {
                        final LoadMore.LoadMoreState loadMoreState = LoadMoreHelper.getFooterViewState(rv_topic_detail);
                        // A Loading footer means a page request is already in flight, so this
                        // scroll event is ignored instead of sending a second request.
                        if (loadMoreState != LoadMore.LoadMoreState.Loading) {
                            Logs.loge("onLoadNextPage", "topicItemBeanList.size()=" + topicBeans.size() + " mCurrentPage=" + currentPage);
                            // By Java precedence this reads size < 20 OR (currentPage >=
                            // totalPages AND pendingPages == 0). Fewer than 20 loaded items means
                            // only a short first page exists; otherwise paging stops once
                            // currentPage reaches totalPages. Example: 40 items, currentPage 2 and
                            // totalPages 3 lead to a request for page 3.
                            if (topicBeans.size() < 20 || currentPage >= totalPages && pendingPages == 0) {
                                LoadMoreHelper.setFooterViewState(TopicDetailActivity.this,
                                        rv_topic_detail,
                                        20,
                                        LoadMore.LoadMoreState.TheEnd,
                                        null);
                            } else {
                                // Tells updateTopicList to append the reply instead of replacing
                                // the list; only reload sets it back to false.
                                isLoadingMore = true;
                                LoadMoreHelper.setFooterViewState(TopicDetailActivity.this,
                                        rv_topic_detail,
                                        20,
                                        LoadMore.LoadMoreState.Loading,
                                        null);
                                // The page number is advanced before the request; onLoadError
                                // undoes this if the load fails or there is no network.
                                currentPage += 1;
                                if (NetUtil.isNetConnected(context)) {
                                    requestTopicData();
                                } else {
                                    Utils.toastShow(context, context.getResources().getString(R.string.noNetWork));
                                    onLoadError(1);
                                }
                            }
                        }
                    }
                }
            }
        });
        wv_topic_program.setVerticalScrollBarEnabled(false);
        wv_topic_program.setHorizontalScrollBarEnabled(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the web view by calling its onResume through reflection, then enables
        // JavaScript. Each reflection failure is only printed, and the activity carries on.
        try {
            wv_topic_program.getClass()
                    .getMethod("onResume")
                    .invoke(wv_topic_program, (Object[]) null);
            wv_topic_program.getSettings().setJavaScriptEnabled(true);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web view the same reflective way onResume resumes it; failures are printed
        // and otherwise ignored.
        try {
            wv_topic_program.getClass()
                    .getMethod("onPause")
                    .invoke(wv_topic_program, (Object[]) null);
            Logs.loge("onPause", "onPause");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /*
	 * Event处理模块 (Event handler)
	 */
    @Override
    public void onClick(View v) {

    }


    /**
     * 设置下拉刷新
     */
    private void setupSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        // Spinner colours follow the same KEY_IS_DAYMODE flag that setTheme reads, defaulting to
        // the day colours.
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(BaseApplication.get("KEY_IS_DAYMODE", true) ? R.color.white : R.color.night_white);
        swipeRefreshLayout.setColorSchemeResources(BaseApplication.get("KEY_IS_DAYMODE", true) ? R.color.text_blue : R.color.night_text_blue);
        swipeRefreshLayout.setDistanceToTriggerSync(200);// 触发刷新距离
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        // A pull gesture calls reload, which restarts from page 1 and replaces the list.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        reload();
                    }
                });
    }

    /**
     * Requests page currentPage of this topic with code 1, whose reply arrives in the handler's
     * case 1. Callers set currentPage first: initView and reload leave it at 1, and the scroll
     * listener advances it.
     */
    public void requestTopicData() {
        // 显示进度条
        swipeRefreshLayout.setRefreshing(true);
        // 执行请求操作
        GameApi.requestTopicDetail(handler, topicId, currentPage, 1);
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, the main
     * thread, so every view update in handleMessage runs there.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 隐藏进度条
            swipeRefreshLayout.setRefreshing(false);
            switch (msg.what) {
                case 1: // 专题详情
                    Logs.loge("topic_detail", "=" + msg.obj);
                    // Parses the reply text as TopicDetailBean. Only retcode 200 counts as
                    // success; any other code shows the server message and resets paging state
                    // through onLoadError(2).
                    TopicDetailBean topicDetailBean = JSON.parseObject(msg.obj.toString(), TopicDetailBean.class);
                    if (topicDetailBean.getRetcode() == 200) {
                        // 初始化下头部信息
                        ImageViewAware imageViewAware = new ImageViewAware(iv_topic_header);
                        ImageLoaderManager.loadBitmap(imageLoader, topicDetailBean.getSubject().getCover(), imageViewAware, 2);
                        tb_topic_title.setTitle(topicDetailBean.getSubject().getName());
                        tv_topic_header_title.setText(topicDetailBean.getSubject().getName());
                        tv_topic_header_desc.setText(topicDetailBean.getSubject().getRemark());
                        // Header fields are rewritten on every page reply. The items then go to
                        // updateTopicList, which decides between appending and replacing.
                        updateTopicList(topicDetailBean.getData(), topicBeans);
                        // A showLive value of 1 requests the program list (code 2) and shows the
                        // web view at 16:9 of the screen width less 30 dp. For example, 1080 px
                        // minus 90 px at density 3 gives 990 / 16 = 61, so 549 px. Any other value
                        // hides both the web view and the program strip.
                        if (topicDetailBean.getSubject().getShowLive() == 1) {
                            // 获取直播间节目单
                            GameApi.requestLiveProgram(handler, 2);
                            // 加载webView
                            wv_topic_program.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams paramsview = wv_topic_program.getLayoutParams();
                            paramsview.height = (AndroidUtil.getScreenWidth(context) - Utils.dip2px(30.0F)) / 16 * 9;
                            wv_topic_program.loadUrl("file:///android_asset/index.html");
                        } else {
                            wv_topic_program.setVisibility(View.GONE);
                            ll_topic_program.setVisibility(View.GONE);
                        }
                    } else {
                        Utils.toastShow(context, topicDetailBean.getMessage());
                        onLoadError(2);
                    }
                    break;
                case 2: // 专题直播间节目单列表
                    // Program-list reply. On retcode 200 it fills a horizontal strip whose items
                    // open detail screens the same way the main list does; otherwise it hides the
                    // strip and shows the server message.
                    final TopicDetailProgramBean topicDetailProgramBean = JSON.parseObject(msg.obj.toString(), TopicDetailProgramBean.class);
                    if (topicDetailProgramBean.getRetcode() == 200) {
                        ll_topic_program.setVisibility(View.VISIBLE);
                        tv_program_title.setText(topicDetailProgramBean.getName());
                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        manager.setOrientation(OrientationHelper.HORIZONTAL);
                        manager.setSmoothScrollbarEnabled(true);
                        manager.setAutoMeasureEnabled(true);
                        rv_topic_program.setLayoutManager(manager);
                        rv_topic_program.setHasFixedSize(true);
                        rv_topic_program.setNestedScrollingEnabled(false);
                        // A new layout manager and adapter are built for each reply, so a repeated
                        // reply replaces the strip's contents rather than adding to them.
                        TopicProgramAdapter topicProgramAdapter = new TopicProgramAdapter(context, topicDetailProgramBean.getData(), imageLoader);
                        topicProgramAdapter.setOnItemClickListener(new TopicProgramAdapter.TopicProgramClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Reads the tapped entry from the reply captured when this adapter
                                // was built.
                                UIHelper.listToDetailActivity(context, topicDetailProgramBean.getData().get(position).getTopicId(), topicDetailProgramBean.getData().get(position).getTypeTagId());
                            }
                        });
                        rv_topic_program.setAdapter(topicProgramAdapter);
                    } else {
                        ll_topic_program.setVisibility(View.GONE);
                        Utils.toastShow(context, topicDetailProgramBean.getMessage());
                    }
                    break;
                // A failed load-more (footer Loading) steps the page back and frees the footer.
                case 0:
                    Utils.toastShow(context, getString(R.string.server_error));
                    // Outside a load-more the footer is not Loading, so only the toast appears,
                    // currentPage keeps its value, and the spinner was already hidden above.
                    if (LoadMoreHelper.getFooterViewState(rv_topic_detail) == LoadMore.LoadMoreState.Loading) {
                        onLoadError(2);
                    }
                    break;
            }
        }
    };

    /**
     * 更新专题列表
     *
     * @param beanList 更新的news数据列表
     * @param list     总的news列表
     */
    public void updateTopicList(List beanList, List list) {
        // Chooses one of three outcomes from the reply size and mode. An empty reply on a first
        // load or refresh clears the list and resets through onLoadError(2). An empty reply during
        // load-more keeps the items and marks the footer TheEnd. Any other reply replaces or
        // extends list, where list is the adapter's backing topicBeans.
        if ((beanList.size() == 0 && list.size() == 0) ||
                (beanList.size() == 0 && list.size() > 0 && !isLoadingMore)) {
            list.clear();
            onLoadError(2);
        } else if (beanList.size() == 0 && list.size() > 0 && isLoadingMore) {
            finishLoading();
            LoadMoreHelper.setFooterViewState(this, rv_topic_detail, 20, LoadMore.LoadMoreState.TheEnd, null);
        } else {
            if (beanList.size() >= 20) {
                // A full page suggests more may follow; e.g. page 1 returning 20 items sets
                // totalPages to 2, so the next bottom scroll asks for page 2.
                totalPages = currentPage + 1;
            } else {
                LoadMoreHelper.setFooterViewState(this, rv_topic_detail, 20, LoadMore.LoadMoreState.TheEnd, null);
            }
            if (isLoadingMore) {
                // Load-more appends after the existing items, while a first load or refresh clears
                // the list before adding.
                list.addAll(beanList);
            } else {
                list.clear();
                list.addAll(beanList);
            }
            // finishLoading sets the footer back to Normal, so the short-page check below has to
            // run after it for TheEnd to remain.
            finishLoading();
            // 如果是返回数量不足20
            if (beanList.size() < 20) {
                LoadMoreHelper.setFooterViewState(this, rv_topic_detail, 20, LoadMore.LoadMoreState.TheEnd, null);
            }
            topicAdapter.setData(list);
        }
    }

    /**
     * Redraws the list, hides the spinner and sets the footer to Normal; callers that need TheEnd
     * set it afterwards.
     */
    protected void finishLoading() {
        topicAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        LoadMoreHelper.setFooterViewState(this, rv_topic_detail, 20, LoadMore.LoadMoreState.Normal, null);
    }

    /**
     * Steps currentPage back by one, but never below 1, undoing the scroll listener's advance;
     * e.g. a failed request for page 3 leaves currentPage 2, so the next bottom scroll asks for
     * page 3 again. Code 1 (no network) with items already shown gives a NetWorkError footer.
     * Every other case, code 1 on an empty list included, gives a Normal footer.
     */
    protected void onLoadError(int state) {
        if (currentPage > 1) {
            currentPage -= 1;
        }
        topicAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        if (state == 1 && topicBeans.size() > 0) {
            LoadMoreHelper.setFooterViewState(TopicDetailActivity.this,
                    rv_topic_detail,
                    20,
                    LoadMore.LoadMoreState.NetWorkError,
                    null);
        } else {
            LoadMoreHelper.setFooterViewState(TopicDetailActivity.this,
                    rv_topic_detail,
                    20,
                    LoadMore.LoadMoreState.Normal,
                    null);
        }
    }

    /**
     * 重新加载
     */
    public void reload() {
        // Leaves load-more mode and returns to page 1 before requesting, so the reply replaces the
        // list. The footer is reset so an earlier TheEnd or NetWorkError does not block paging.
        isLoadingMore = false;
        currentPage = 1;
        pendingPages = 0;
        LoadMoreHelper.setFooterViewState(this, rv_topic_detail, 20, LoadMore.LoadMoreState.Normal, null);
        if (NetUtil.isNetConnected(context)) {
            requestTopicData();
        } else {
            Utils.toastShow(context, context.getResources().getString(R.string.noNetWork));
            onLoadError(1);
        }
    }

}
