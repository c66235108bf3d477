/*
 * Lists past wallpapers in a two-column grid, one page per request. loadData asks for the current
 * page with request code 1, and the static handler turns the reply into list data or a load-state
 * change. Replies that arrive once the fragment is detached or collected are dropped. Tapping a
 * wallpaper records an analytics event with its date and opens the image pager on that single
 * picture.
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
import com.renleria.vgtime.adapter.WallpaperHistoryAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.wallpaper.WallpaperContentBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.umeng.analytics.MobclickAgent;

import api.ClubApi;
import recycler.WrapperAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 壁纸历史 fragment
 */

public class WallpaperHistoryListFragment extends BaseListFragment<WallpaperContentBean> {

    /**
     * Created in initView. loadData uses it without a null check, so initView must run before the
     * first load.
     */
    WallpaperHistoryListHandler handler;
    WallpaperHistoryAdapter adapter;

    @BindView(R.id.include_shadow)
    View include_shadow;

    @Override
    protected void initView(View view) {
        handler = new WallpaperHistoryListHandler(this);
    }


    /**
     * Replaces the base setup. The adapter and wrapper are reused when they already exist, the
     * grid has two vertical columns, and the base class's scroll listener is attached.
     */
    @Override
    public void setupRecyclerView() {
        if (listAdapter == null)
            listAdapter = createAdapter();
        if (wrapperAdapter == null)
            wrapperAdapter = new WrapperAdapter(listAdapter);
        else
            wrapperAdapter.setInnerAdapter(listAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected BaseRecyclerAdapter<WallpaperContentBean> createAdapter() {
        adapter = new WallpaperHistoryAdapter(dataList, context);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // No header is added in this fragment, so position indexes dataList directly.
        Map<String, String> map = new HashMap<String, String>();
        map.put("date", dataList.get(position).getDate());
        MobclickAgent.onEvent(context, "history_wallpaper", map);
        ArrayList<String> images = new ArrayList<>();
        images.add(dataList.get(position).getPicture());
        ArrayList<String> titles = new ArrayList<>();
        titles.add(dataList.get(position).getDescription());
        UIHelper.showImagePagerActivity(activity, images, titles, dataList.get(position).getWallpaper_id());
    }

    @Override
    protected void loadData() {
        ClubApi.getWallpaperHistory(page, handler, 1);
    }

    /**
     * Holds the fragment weakly, so a reply that arrives after the fragment is detached or gone is
     * ignored.
     */
    static class WallpaperHistoryListHandler extends Handler {
        private WeakReference<WallpaperHistoryListFragment> fragmentRef;

        public WallpaperHistoryListHandler(WallpaperHistoryListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            WallpaperHistoryListFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                switch (msg.what) {
                    case 1:
                        ServerBaseBean response = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        // Success is judged by code here, not by retcode. The reply's has_more
                        // flag is passed to onDataLoaded to control further paging.
                        if (response.getCode() == 200) {
                            fragment.onDataLoaded(JSON.parseArray(response.getData().toString(), WallpaperContentBean.class), response.getHas_more());
                        } else {
                            fragment.setLoadState(2);
                            if (fragment.isVisibleToUser) {
                                Utils.toastShow(fragment, response.getMessage());
                            }
                        }
                        break;

                    // Here 10001 and the two error codes change the load state whatever arg1
                    // holds.
                    case 10001:
                        fragment.setLoadState(1);
                        break;
                    case 10002:
                    case 10003:
                        if (fragment.isVisibleToUser) {
                            Utils.toastShow(fragment, fragment.getString(R.string.server_error));
                        }
                        fragment.setLoadState(2);
                        break;
                }
            }
        }
    }

}
