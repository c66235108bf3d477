/*
 * Shows a two-column grid of wallpaper history items, requested page by page through
 * ClubApi.requestMilkHistory. Tapping an item opens an image pager with that single image and
 * title, and logs an analytics event carrying the title. setupRecyclerView replaces the base setup
 * so it can install a GridLayoutManager. ResultHandler passes parsed rows to onDataLoaded or sets
 * error load state 2.
 */
package com.renleria.vgtime.fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.BaseRecyclerAdapter;
import com.renleria.vgtime.adapter.MilkHistoryAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.wallpaper.WallpaperMilkItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.umeng.analytics.MobclickAgent;

import api.ClubApi;
import recycler.WrapperAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MilkHistoryListFragment extends BaseListFragment<WallpaperMilkItemBean> {

    /**
     * Created only in initView. loadData passes this field as it is, so initView has to run before
     * the first load.
     */
    MilkHistoryListFragment.ResultHandler handler;

    @BindView(R.id.include_shadow)
    View include_shadow;
    /**
     * Holds the same adapter object that createAdapter returns as listAdapter.
     */
    MilkHistoryAdapter adapter;

    @Override
    protected void initView(View view) {
        handler = new ResultHandler(this);
    }

    @Override
    public void setupRecyclerView() {

        initRefreshLayout(swipeRefreshLayout);

        // Existing adapters are reused. The wrapper gets the current inner adapter instead of
        // being rebuilt, so a rebuilt view keeps its data.
        if (listAdapter == null) {
            listAdapter = createAdapter();
        }
        if (wrapperAdapter == null) {
            wrapperAdapter = new WrapperAdapter(listAdapter);
        } else {
            wrapperAdapter.setInnerAdapter(listAdapter);
        }
        recyclerView.setAdapter(wrapperAdapter);
        // Two spans, vertical, not reversed: items fill rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL
                , false));
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected BaseRecyclerAdapter<WallpaperMilkItemBean> createAdapter() {
        adapter = new MilkHistoryAdapter(dataList, activity);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        ArrayList<String> imageS = new ArrayList<>();
        imageS.add(dataList.get(position).getImage());

        ArrayList<String> titleS = new ArrayList<>();
        titleS.add(dataList.get(position).getTitle());
        // The pager gets one-element image and title lists. A null object id is sent as -1.
        UIHelper.showImagePagerActivity(activity, imageS, titleS, dataList.get(position).getObject_id() == null ? -1 : dataList.get(position).getObject_id());

        Map<String, String> map = new HashMap<>();
        map.put("title", dataList.get(position).getTitle());
        MobclickAgent.onEvent(activity, "sign_wallpaper_xiannai", map);
    }

    @Override
    protected void loadData() {
        ClubApi.requestMilkHistory(page, handler, 1);
    }

    /**
     * Receives the API results; holds the fragment weakly so it is not leaked.
     */
    static class ResultHandler extends Handler {

        private WeakReference<MilkHistoryListFragment> fragmentRef;

        public ResultHandler(MilkHistoryListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MilkHistoryListFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                switch (msg.what) {
                    case 10001: {
                        // This state is set for every 10001 message, without checking arg1.
                        fragment.setLoadState(1);
                        break;
                    }
                    case 10002:
                    case 10003: {
                        if (fragment.isVisibleToUser) {
                            Utils.toastShow(fragment, fragment.getString(R.string.server_error));
                        }
                        fragment.setLoadState(2);
                        break;
                    }
                    case 1: {
                        ServerBaseBean responseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        // When code is 200, the data array is parsed into WallpaperMilkItemBean
                        // rows and passed on with has_more. Any other code sets state 2, and the
                        // server message is toasted only while the fragment is visible.
                        if (responseBean.getCode() == 200) {
                            fragment.onDataLoaded(JSON.parseArray(responseBean.getData().toString(),
                                    WallpaperMilkItemBean.class), responseBean.getHas_more());
                        } else {
                            fragment.setLoadState(2);
                            if (fragment.isVisibleToUser) {
                                Utils.toastShow(fragment, responseBean.getMessage());
                            }
                        }
                        break;
                    }
                }
            }
        }
    }
}
