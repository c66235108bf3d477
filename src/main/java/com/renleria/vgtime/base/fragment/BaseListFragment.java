package com.renleria.vgtime.base.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.BaseRecyclerAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.SerializableList;
import com.renleria.vgtime.listener.OnItemClickListener;
import com.renleria.vgtime.widget.EmptyLayout;
import com.renleria.vgtime.widget.recyclerview.EndlessScrollListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConstants;
import butterknife.BindView;
import recycler.RecyclerStateHelper;
import recycler.StateDef;
import recycler.WrapperAdapter;

/**
 * Paged list screen of the older generation: the rows of dataList in createAdapter()'s adapter,
 * wrapped in a WrapperAdapter whose footer shows the paging state, under a pull-to-refresh layout,
 * with an EmptyLayout for the no-data, error and login states.
 * <p>
 * loadData asks for page {@code page} through the screen's api call; the answer comes back to
 * onDataLoaded, a failure to setLoadState. A page that says more may follow sets nextPage, and
 * reaching the end of the list asks for it. The list is kept: the view is made once per fragment,
 * and a screen that names a page tag (getPageTag) also keeps its rows and paging across the
 * fragment's recreation, handed back through parseList, instead of asking the server again.
 */
public abstract class BaseListFragment<T> extends BaseFragment implements OnItemClickListener {

    /**
     * Rows per page of the list requests; a page with fewer rows is the last one.
     */
    protected static final int PAGE_SIZE = 20;

    @BindView(R.id.view_empty)
    protected EmptyLayout empty;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The rows on screen; the adapter shows this list.
     */
    protected List<T> dataList = new ArrayList<>();
    protected BaseRecyclerAdapter<T> listAdapter;
    /**
     * Wraps listAdapter with the header views and the paging footer.
     */
    protected WrapperAdapter wrapperAdapter;
    protected LinearLayoutManager layoutManager;
    /**
     * Universal Image Loader options for the pictures of the rows: the loading picture while one
     * loads or when it fails, kept in memory and on disk.
     */
    protected DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.loading_image).showImageForEmptyUri(R.drawable.loading_image)
            .showImageOnFail(R.drawable.loading_image).cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * The page loadData asks for, from 1.
     */
    protected int page = 1;
    /**
     * The page the end of the list asks for. It is page + 1 after a page that says more may
     * follow; equal to page, the list has ended.
     */
    protected int nextPage = 1;
    /**
     * The number of rows loaded so far, for requests that page by offset.
     */
    protected int offset = 0;
    /**
     * True while the request in flight is for a further page, whose rows are appended; false for a
     * first page, whose rows replace the list.
     */
    protected boolean loadMore = false;
    /**
     * Set when refresh is asked for while a further page is on its way; the reload starts once
     * that page has answered or failed, so its late answer is not taken as a first page.
     */
    private boolean refreshPending;

    /**
     * Asks for the next page when the end of the list comes on screen.
     */
    protected RecyclerView.OnScrollListener scrollListener;

    /**
     * The adapter of dataList's rows; called once, from setupRecyclerView.
     */
    protected abstract BaseRecyclerAdapter<T> createAdapter();

    /**
     * Requests page {@code page}. The answer goes to onDataLoaded, a failure to setLoadState.
     */
    protected abstract void loadData();

    /**
     * Turns the kept rows back into the list; data is the value saved under getPageTag().
     */
    @SuppressWarnings("unchecked")
    protected SerializableList<T> parseList(Serializable data) {
        return (SerializableList<T>) data;
    }

    /**
     * The key the rows are kept under across the fragment's recreation; empty when the screen
     * keeps nothing (then every new fragment loads from page 1).
     */
    protected String getPageTag() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    /**
     * The first view also gets the refresh layout, the list and its first page: the rows kept
     * under the page tag when the fragment is recreated, else a request for page 1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean firstView = rootView == null;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (firstView) {
            scrollListener = new EndlessScrollListener(activity) {
                @Override
                public void onLoadNextPage(View v) {
                    super.onLoadNextPage(v);
                    loadNextPage();
                }
            };
            initRefreshLayout(swipeRefreshLayout);
            setupRecyclerView();
            empty.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
            if (!restoreList(savedInstanceState)) {
                // Measured first so the spinner shows before the layout has had its first pass.
                swipeRefreshLayout.measure(0, 0);
                swipeRefreshLayout.setRefreshing(true);
                loadData();
            }
        }
        return view;
    }

    /**
     * Colours of the refresh spinner for the day or night theme; pulling down calls refresh.
     */
    public void initRefreshLayout(SwipeRefreshLayout refreshLayout) {
        boolean dayMode = BaseApplication.get(AppConstants.KEY_IS_DAYMODE, true);
        refreshLayout.setProgressBackgroundColorSchemeResource(dayMode ? R.color.white : R.color.night_white);
        refreshLayout.setColorSchemeResources(dayMode ? R.color.text_blue : R.color.night_text_blue);
        refreshLayout.setDistanceToTriggerSync(200);
        refreshLayout.setSize(SwipeRefreshLayout.LARGE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Puts the adapter (made once) in the wrapper and the wrapper in a vertical list that asks for
     * the next page at its end. Screens with another layout override it.
     */
    public void setupRecyclerView() {
        if (listAdapter == null) {
            listAdapter = createAdapter();
        }
        if (wrapperAdapter == null) {
            wrapperAdapter = new WrapperAdapter(listAdapter);
        } else {
            wrapperAdapter.setInnerAdapter(listAdapter);
        }
        recyclerView.setAdapter(wrapperAdapter);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Asks for nextPage when there is one and no page is on its way; at the end of the list the
     * footer says so.
     */
    private void loadNextPage() {
        if (loadMore || swipeRefreshLayout.isRefreshing() || dataList.isEmpty()) {
            return;
        }
        if (nextPage > page) {
            loadMore = true;
            page = nextPage;
            RecyclerStateHelper.setFooterState(activity, recyclerView, true, StateDef.State.Loading, null);
            loadData();
        } else {
            RecyclerStateHelper.setFooterState(activity, recyclerView, dataList.size() >= PAGE_SIZE,
                    StateDef.State.TheEnd, null);
        }
    }

    /**
     * Reloads from page 1; the answer replaces the list. While a further page is on its way the
     * reload waits for it.
     */
    public void refresh() {
        refreshPending = loadMore;
        if (loadMore) {
            return;
        }
        loadMore = false;
        page = 1;
        nextPage = 1;
        offset = 0;
        RecyclerStateHelper.updateFooterState(recyclerView, StateDef.State.Normal);
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Whether the list shows its first row at the top.
     */
    public boolean isAtTop() {
        return recyclerView == null || !recyclerView.canScrollVertically(-1);
    }

    /**
     * A page has arrived whose size tells whether more may follow: a full page of PAGE_SIZE rows
     * means there may be a next one.
     */
    public void onDataLoaded(List<T> list) {
        onDataLoaded(list, list != null && list.size() >= PAGE_SIZE);
    }

    /**
     * A page has arrived: a first page replaces the list, a further page is appended. hasMore
     * tells whether a next page exists. An empty list shows the no-data state.
     */
    public void onDataLoaded(List<T> list, boolean hasMore) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (loadMore) {
            dataList.addAll(list);
        } else {
            dataList.clear();
            dataList.addAll(list);
            onRefreshData();
        }
        offset = dataList.size();
        nextPage = hasMore ? page + 1 : page;
        listAdapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            loadMore = false;
            setLoadState(EmptyLayout.NODATA);
        } else {
            onLoadFinished();
        }
    }

    /**
     * Runs when a first page has replaced the list: the new list starts at its first row.
     */
    protected void onRefreshData() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Loading has finished with rows to show: the spinner stops, the empty layout hides and the
     * footer says whether the list goes on.
     */
    protected void onLoadFinished() {
        loadMore = false;
        swipeRefreshLayout.setRefreshing(false);
        empty.setType(EmptyLayout.HIDE_LAYOUT);
        if (nextPage > page) {
            RecyclerStateHelper.updateFooterState(recyclerView, StateDef.State.Normal);
        } else {
            RecyclerStateHelper.setFooterState(activity, recyclerView, dataList.size() >= PAGE_SIZE,
                    StateDef.State.TheEnd, null);
        }
        if (refreshPending) {
            refresh();
        }
    }

    /**
     * Shows a load state (the EmptyLayout types: 1 network error, 2 no data, 3 login needed, ...)
     * and stops the spinner. With no rows the empty layout shows the state; with rows on screen a
     * failure shows in the footer, and a tap on it asks for the same page again.
     */
    public void setLoadState(int state) {
        swipeRefreshLayout.setRefreshing(false);
        final boolean furtherPage = loadMore;
        if (furtherPage) {
            // The failed page is asked for again on the next try.
            loadMore = false;
            page--;
            if (refreshPending) {
                refresh();
                return;
            }
        }
        if (state == EmptyLayout.HIDE_LAYOUT || dataList.isEmpty()) {
            empty.setType(state);
            return;
        }
        RecyclerStateHelper.setFooterState(activity, recyclerView, true, StateDef.State.NetWorkError,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (furtherPage) {
                            loadNextPage();
                        } else {
                            refresh();
                        }
                    }
                });
    }

    /**
     * Reads the day-mode setting again once the screen has compared it with the one it was drawn
     * in (screens check it in onResume before calling super).
     */
    @Override
    public void onResume() {
        super.onResume();
        isDayMode = BaseApplication.get(AppConstants.KEY_IS_DAYMODE, true);
    }

    /**
     * Keeps the rows and the paging under the page tag, for the fragment's recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String tag = getPageTag();
        if (!TextUtils.isEmpty(tag) && !dataList.isEmpty()) {
            SerializableList<T> kept = new SerializableList<>();
            kept.addAll(dataList);
            outState.putSerializable(tag, kept);
            outState.putInt(tag + "_page", page);
            outState.putInt(tag + "_next_page", nextPage);
        }
    }

    /**
     * Shows the rows kept under the page tag, if there are any; true when it did.
     */
    private boolean restoreList(Bundle savedInstanceState) {
        String tag = getPageTag();
        if (savedInstanceState == null || TextUtils.isEmpty(tag) || savedInstanceState.getSerializable(tag) == null) {
            return false;
        }
        SerializableList<T> kept = parseList(savedInstanceState.getSerializable(tag));
        if (kept == null || kept.isEmpty()) {
            return false;
        }
        dataList.clear();
        dataList.addAll(kept);
        page = savedInstanceState.getInt(tag + "_page", 1);
        nextPage = savedInstanceState.getInt(tag + "_next_page", page);
        offset = dataList.size();
        listAdapter.notifyDataSetChanged();
        onLoadFinished();
        return true;
    }
}
