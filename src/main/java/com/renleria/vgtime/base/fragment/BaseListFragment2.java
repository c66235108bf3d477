package com.renleria.vgtime.base.fragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConstants;
import butterknife.BindView;

/**
 * Paged list screen: a RecyclerView of createAdapter() under a pull-to-refresh layout, with an
 * EmptyLayout for the no-data, error and login states.
 * <p>
 * The screen asks for page {@code page} in loadData and hands the answer to setListData, or a
 * state to setLoadState when the request fails. Page 1 replaces the list, later pages append; the
 * page number moves on only after a page has arrived, so a failed page is asked for again. Pulling
 * down or tapping the empty layout reloads from page 1, reaching the end of the list loads the next
 * page.
 */
public abstract class BaseListFragment2<T, VH extends BaseViewHolder> extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_empty)
    protected EmptyLayout empty;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The shadow line under the list; only the default layout has it.
     */
    @Nullable
    @BindView(R.id.include_shadow)
    protected View include_shadow;

    protected BaseQuickAdapter<T, VH> listAdapter;
    /**
     * The page loadData asks for, from 1.
     */
    protected int page = 1;
    /**
     * The list-content setting as it was when the fragment was created. A screen compares it with
     * the setting in onResume and reloads when it changed.
     */
    protected boolean contentSetting = BaseApplication.get(AppConstants.KEY_CONTENT_SETTING, true);

    /**
     * The adapter of the list; called once, from initList.
     */
    public abstract BaseQuickAdapter<T, VH> createAdapter();

    /**
     * Requests page {@code page}. The answer goes to setListData, a failure to setLoadState.
     */
    public abstract void loadData();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    /**
     * The screen's initView, then the pull-to-refresh layout, the list and the first load.
     */
    @Override
    public void initViews(View view) {
        super.initViews(view);
        initSwipeRefresh();
        initList();
        empty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        initLoad();
    }

    /**
     * Colours of the refresh spinner for the day or night theme; pulling down calls refreshData.
     */
    public void initSwipeRefresh() {
        boolean dayMode = BaseApplication.get(AppConstants.KEY_IS_DAYMODE, true);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(dayMode ? R.color.white : R.color.night_white);
        swipeRefreshLayout.setColorSchemeResources(dayMode ? R.color.text_blue : R.color.night_text_blue);
        swipeRefreshLayout.setDistanceToTriggerSync(200);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * Creates the adapter and puts it in a vertical list; item clicks come to onItemClick and the
     * end of the list to onLoadMoreRequested.
     */
    public void initList() {
        listAdapter = createAdapter();
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * The first load, with the refresh spinner showing.
     */
    public void initLoad() {
        // Measured first so the spinner shows before the layout has had its first pass.
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    /**
     * Reloads from page 1. Load-more is off until the first page is back.
     */
    public void refreshData() {
        page = 1;
        listAdapter.setEnableLoadMore(false);
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    /**
     * Empties the list, so the next answer starts it again.
     */
    public void resetList() {
        page = 1;
        listAdapter.setNewData(new ArrayList<T>());
    }

    @Override
    public void onLoadMoreRequested() {
        loadData();
    }

    /**
     * A page has arrived: page 1 replaces the list, a later page is appended. hasMore tells
     * whether a further page exists; without one the list ends. An empty list shows state 2.
     */
    public void setListData(List<T> data, boolean hasMore) {
        List<T> items = data == null ? new ArrayList<T>() : data;
        listAdapter.setEnableLoadMore(true);
        if (page == 1) {
            listAdapter.setNewData(items);
        } else {
            listAdapter.addData(items);
        }
        if (hasMore) {
            listAdapter.loadMoreComplete();
        } else {
            // When the first page is already the last one, the end footer is not shown.
            listAdapter.loadMoreEnd(page == 1);
        }
        page++;
        onLoadComplete();
        if (listAdapter.getData().size() == 0) {
            setLoadState(EmptyLayout.NODATA);
        }
    }

    /**
     * Loading has finished with rows to show: the spinner stops and the empty layout hides.
     */
    public void onLoadComplete() {
        swipeRefreshLayout.setRefreshing(false);
        empty.setType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * Shows a load state (the EmptyLayout types: 1 network error, 2 no data, 3 login needed, ...)
     * and stops the spinner. With no rows the empty layout shows the state; with rows on screen a
     * failure shows in the load-more footer, which asks for the same page again when tapped.
     */
    public void setLoadState(int state) {
        swipeRefreshLayout.setRefreshing(false);
        if (state == EmptyLayout.HIDE_LAYOUT) {
            empty.setType(state);
        } else if (listAdapter == null || listAdapter.getData().size() == 0) {
            empty.setType(state);
            if (listAdapter != null) {
                listAdapter.loadMoreEnd(true);
            }
        } else {
            // A failed reload has turned load-more off; the footer must show to be tapped.
            listAdapter.setEnableLoadMore(true);
            listAdapter.loadMoreFail();
        }
    }

    /**
     * What a tap on the empty layout does, in place of reloading the list.
     */
    public void setEmptyClickListener(View.OnClickListener listener) {
        empty.setOnLayoutClickListener(listener);
    }

    /**
     * Whether the list shows its first row at the top.
     */
    public boolean isAtTop() {
        return recyclerView == null || !recyclerView.canScrollVertically(-1);
    }

    /**
     * Taps on a row; the screens that open something override it.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
