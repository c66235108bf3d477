/*
 * Provides a base fragment for paged lists with pull-to-refresh and a load-more footer, where the
 * subclass only supplies the adapter and the data list. The root view is inflated and bound once
 * and reused across view re-creations, while initViews creates the adapter the first time and
 * wraps it in a LoadMoreAdapter that draws the footer. Scrolling near the end advances page and
 * shows the spinner; results come back through onDataLoaded, which merges them into the shown
 * list, and a failed or empty load goes through showLoadError, which undoes the page step. The
 * page, maxPage, pendingCount and loadingMore fields form the paging state shared by these paths,
 * and refreshData resets them.
 */
package com.renleria.vgtime.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.BaseGameAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.timeline.TimeLineBaseBean;
import com.renleria.vgtime.listener.ClickCallback;
import com.renleria.vgtime.listener.OnItemClickListener;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.EmptyLayout;
import com.renleria.vgtime.widget.recyclerview.EndlessScrollListener;
import com.renleria.vgtime.widget.recyclerview.LoadMore;
import com.renleria.vgtime.widget.recyclerview.LoadMoreAdapter;
import com.renleria.vgtime.widget.recyclerview.LoadMoreHelper;

import java.util.List;

public abstract class BaseListNoCacheFragment extends BaseFragment implements OnItemClickListener, ClickCallback {

    protected Activity activity;

    @BindView(R.id.view_empty)
    protected EmptyLayout empty;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    protected RecyclerView.Adapter adapter;
    /**
     * page is the last requested page, starting at 1; maxPage is raised by onDataLoaded whenever a
     * full page arrives, which is what allows the next load.
     */
    protected int page = 1;
    protected int maxPage = 1;

    protected int pendingCount = 0;
    protected LoadMoreAdapter wrapperAdapter = null;
    protected LinearLayoutManager layoutManager;
    public boolean loadingMore;
    public boolean loadLocked; //加载更多被锁住
    /**
     * Must be set through setDataList before the list is scrolled or an error is shown, since both
     * read its size.
     */
    protected List dataList;
    private View rootView; //缓存Fragment view

    protected abstract RecyclerView.Adapter createAdapter();


    /**
     * Runs only when load-more is unlocked and the footer is not already Loading, so repeated
     * scroll callbacks during one load do nothing. With 20 items shown, page 1 and maxPage 2, page
     * becomes 2 and the spinner shows; with 15 items, or page equal to maxPage and pendingCount 0,
     * the footer switches to TheEnd instead.
     */
    private EndlessScrollListener loadMoreListener = new EndlessScrollListener(context) {
        @Override
        public void onLoadNextPage(View v) {
            if (!loadLocked) {
                super.onLoadNextPage(v);
                LoadMore.LoadMoreState state = LoadMoreHelper.getFooterViewState(recyclerView);
                if (state != LoadMore.LoadMoreState.Loading) {
                    if (dataList.size() >= 20) {
                        if (page < maxPage || pendingCount != 0) {
                            loadingMore = true;
                            LoadMoreHelper.setFooterViewState(getActivity(), recyclerView, 20, LoadMore.LoadMoreState.Loading, null);
                            // The page number is advanced before the request. showLoadError
                            // steps it back if the load fails or there is no network.
                            page++;
                            if (NetUtil.isNetConnected(activity)) {
                                showRefreshing();
                            } else {
                                Utils.toastShow(activity, activity.getResources().getString(R.string.noNetWork));
                                showLoadError(1);
                            }
                        } else LoadMoreHelper.setFooterViewState(getActivity(), recyclerView, 20, LoadMore.LoadMoreState.TheEnd, null);
                    }
                    else LoadMoreHelper.setFooterViewState(getActivity(), recyclerView, 20, LoadMore.LoadMoreState.TheEnd, null);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    protected void setDataList(List dataList) {
        this.dataList = dataList;
    }

    protected void showRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }


    /**
     * Called after a successful load; resets the empty layout to type 0, redraws the list, stops
     * the spinner and returns the footer to Normal.
     */
    protected void finishLoad() {
        if (empty != null) {
            empty.setType(0);
        }
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        LoadMoreHelper.updateFooterViewState(recyclerView, LoadMore.LoadMoreState.Normal);
    }

    /**
     * type 1 is passed when there is no network and type 2 when a load returned nothing. The page
     * is stepped back only above 1, so page 3 becomes 2 while page 1 stays 1; the empty layout
     * takes the type only when no items are shown, and the footer shows NetWorkError only for type
     * 1 with items already listed.
     */
    protected void showLoadError(int type) {
        if (page > 1) {
            page--;
        }
        adapter.notifyDataSetChanged();
        if (dataList.size() == 0) {
            empty.setType(type);
        }
        swipeRefreshLayout.setRefreshing(false);
        if (type == 1 && dataList.size() > 0) {
            LoadMoreHelper.updateFooterViewState(recyclerView, LoadMore.LoadMoreState.NetWorkError);
        } else {
            LoadMoreHelper.updateFooterViewState(recyclerView, LoadMore.LoadMoreState.Normal);
        }
    }

    /**
     * On a second call the cached rootView may still be attached to its old container, and Android
     * throws if a view with a parent is added again, so it is detached first; binding and
     * initViews therefore run only once per fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            layoutInflater = inflater;
            rootView = inflater.inflate(getLayoutId(), container, false);
            activity = getActivity();
            ButterKnife.bind(this, rootView);
            onViewBound();
            initViews(rootView);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    @Override
    public void initViews(View view) {
        // The adapter is created only on first use, and only then is the initial spinner or
        // no-network error shown; a later call reuses the same adapter and wrapper.
        swipeRefreshLayout.measure(0, 0);
        configSwipeRefresh(swipeRefreshLayout);

        if (adapter == null) {
            adapter = createAdapter();
            if (NetUtil.isNetConnected(activity)) {
                showRefreshing();
            } else {
                Utils.toastShow(activity, activity.getResources().getString(R.string.noNetWork));
                showLoadError(1);
            }
        }
        if (wrapperAdapter == null) {
            wrapperAdapter = new LoadMoreAdapter(adapter);
        } else {
            wrapperAdapter.setInnerAdapter(adapter);
        }
        recyclerView.setAdapter(wrapperAdapter);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void onClick(View v) {

    }

    private void configSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        // Both colors follow the stored day-mode flag, which counts as day mode when it has never
        // been set.
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(BaseApplication.get("KEY_IS_DAYMODE", true) ? R.color.white : R.color.night_white);
        //三个点转动的颜色
        swipeRefreshLayout.setColorSchemeResources(BaseApplication.get("KEY_IS_DAYMODE", true) ? R.color.text_blue : R.color.night_text_blue);
        swipeRefreshLayout.setDistanceToTriggerSync(200);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE); //设置下拉圆圈的大小
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

    }

    /**
     * Starts over from page 1 with no pending items and a Normal footer, so the next onDataLoaded
     * replaces the list instead of appending.
     */
    public void refreshData() {
        loadingMore = false;
        page = 1;
        pendingCount = 0;
        LoadMoreHelper.updateFooterViewState(recyclerView, LoadMore.LoadMoreState.Normal);
        if (NetUtil.isNetConnected(activity)) {
            showRefreshing();
        } else {
            Utils.toastShow(activity, activity.getResources().getString(R.string.noNetWork));
            showLoadError(1);
        }
    }

    /**
     * dataSrc is the newly fetched page and cacheSrc the list being shown. An empty result on a
     * refresh clears the list and shows the empty state through type 2, while an empty result
     * during load-more keeps the list and only finishes the load. A page of 20 or more sets
     * maxPage to page + 1, so on page 2 the next scroll can ask for page 3, whereas a shorter page
     * leaves maxPage where it was and the next scroll shows TheEnd.
     */
    public void onDataLoaded(List dataSrc, List cacheSrc, ServerBaseBean serverBaseBean) {
        if ((dataSrc.size() == 0 && cacheSrc.size() == 0) || (dataSrc.size() == 0 && cacheSrc.size() > 0 && !loadingMore)) {
            cacheSrc.clear();
            showLoadError(2);
        } else {
            if (dataSrc.size() == 0 && cacheSrc.size() > 0 && loadingMore) {
                finishLoad();
            } else {
                if (dataSrc.size() >= 20) {
                    maxPage = page + 1;
                }
                if (loadingMore) {
                    cacheSrc.addAll(dataSrc);
                } else {
                    cacheSrc.clear();
                    cacheSrc.addAll(dataSrc);
                }
                finishLoad();
                if (adapter instanceof BaseGameAdapter) {
                    ((BaseGameAdapter) adapter).setData(cacheSrc);
                }
            }
        }
    }


    /**
     * Opens the shared time-line options dialog for the tapped item, passing its detail type and
     * favorite flag along with the caller's handler.
     */
    @Override
    public void showTimeLineMore(int itemPosition, TimeLineBaseBean timeLineBaseBean, Handler handler) {
        DialogUtils.showTimeLineMoreDialog(activity, itemPosition, timeLineBaseBean.getDetailType(), timeLineBaseBean.getIsFavorited(), handler, 3, 4);
    }
}
