/*
 * Lists forum blocks in one of three modes chosen by list_type from the arguments. Type 3 searches
 * blocks by the keyword set through searchBlock. Any other type loads the blocks under objectId.
 * For types 2 and 3, tapping a row returns the chosen block to the host activity with result 3010
 * and closes it; otherwise the tap opens that block's detail page. Replies come back through
 * BlockListHandler, which passes the list and the server's has_more flag to the base list
 * fragment, or sets an error load state.
 */
package com.renleria.vgtime.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.post.SelectClubBlockActivity;
import com.renleria.vgtime.adapter.BaseRecyclerAdapter;
import adapter.ClubBlockAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.club.BlockItemBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

import api.ClubApi;

public class ClubBlockListFragment extends BaseListFragment<BlockItemBean> {
    private int objectId;
    /**
     * Stays null until searchBlock runs, so a type-3 load before any search sends a null keyword.
     */
    private String keyword;
    private int listType;
    @BindView(R.id.include_shadow)
    View include_shadow;
    BlockListHandler handler;

    /***
     * @param objectId
     * @param listType 列表类型，2、3 时点击返回所选版块，3 时按关键字搜索
     * @return
     */
    public static ClubBlockListFragment newInstance(int objectId, int listType) {
        // These keys must match the ones initView reads; anything else leaves objectId and
        // listType at 0.
        Bundle bundle = new Bundle();
        bundle.putInt("object_id", objectId);
        bundle.putInt("list_type", listType);
        ClubBlockListFragment contentFragment = new ClubBlockListFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // Without arguments both fields stay 0, so loadData falls through to getBlockList with
        // objectId 0.
        if (bundle != null) {
            objectId = bundle.getInt("object_id");
            listType = bundle.getInt("list_type");
        }
        handler = new BlockListHandler(this);
    }

    @Override
    protected BaseRecyclerAdapter<BlockItemBean> createAdapter() {
        ClubBlockAdapter clubBlockAdapter = new ClubBlockAdapter(dataList, activity);
        // The fragment itself is registered as the click listener, which routes taps to
        // onItemClick below.
        clubBlockAdapter.setOnItemClickListener(this);
        return clubBlockAdapter;
    }

    @Override
    protected void loadData() {
        // Recreates the handler if a load is requested before initView has run, so ClubApi never
        // receives a null handler.
        if (handler == null) {
            handler = new BlockListHandler(this);
        }
        // Type 3 selects the keyword search; types 0, 1 and 2 all list blocks by objectId. The 1
        // is the msg.what value that handleMessage handles.
        if (listType == 3) {
            ClubApi.searchBlockList(page, keyword, handler,
                    1);
        } else {
            ClubApi.getBlockList(page, objectId, handler,
                    1);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (getActivity() != null) {
            // Example: a picker created with listType 2 returns the tapped block, while listType 1
            // opens its detail page.
            if (listType == 2 || listType == 3) {
                Intent intent = new Intent();
                intent.putExtra("BUNDLE_SELECTED_BLOCK", dataList.get(position));//传递选择的版块
                // setResult is called before finish so the result code and the selected block
                // reach the caller.
                activity.setResult(3010, intent);
                activity.finish();
                // The soft keyboard opened for the search box is closed as the activity finishes.
                AndroidUtil.closeKeyBox(activity);
            } else {
                UIHelper.showBlockDetailActivity(activity, dataList.get(position)
                        .getObject_id(), 0);
            }
        }
    }

    /**
     * 按关键字重新搜索版块
     */
    public void searchBlock(String keyword) {
        this.keyword = keyword;
        // The search views are touched only when the host is SelectClubBlockActivity; under any
        // other host, only the keyword and refresh apply.
        if (getActivity() instanceof SelectClubBlockActivity) {
            ((SelectClubBlockActivity) getActivity()).btn_search.requestLayout();
            ((SelectClubBlockActivity) getActivity()).ed_search_content.requestFocus();
        }
        // The keyword is stored before refresh, so the reload triggered here uses the new search
        // text.
        refresh();
    }

    static class BlockListHandler extends Handler {
        private WeakReference<ClubBlockListFragment> fragmentRef;

        public BlockListHandler(ClubBlockListFragment fragment) {
            fragmentRef = new WeakReference<ClubBlockListFragment>(
                    fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ClubBlockListFragment fragment = fragmentRef.get();
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            ServerBaseBean serverBaseBean;
            List<BlockItemBean> itemList;
            switch (msg.what) {
                case 1:
                    serverBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    // This endpoint reports success through getCode, with its error text in
                    // getDisplay_message.
                    if (serverBaseBean.getCode() == 200) {
                        itemList = JSON.parseArray(serverBaseBean.getData()
                                .toString(), BlockItemBean.class);
                        // has_more is passed along so the base list can tell whether another page
                        // is available.
                        fragment.onDataLoaded(itemList, serverBaseBean.getHas_more());
                    } else {
                        if (fragment.isVisibleToUser) {
                            Utils.toastShow(fragment,
                                    serverBaseBean.getDisplay_message());
                        }
                        // Any non-200 code ends in load state 2, with a toast only while the page
                        // is visible.
                        fragment.setLoadState(2);
                    }
                    break;
                case 10001:
                    fragment.setLoadState(1);
                    break;
                case 10002:
                case 10003:
                    if (fragment.isVisibleToUser) {
                        Utils.toastShow(fragment,
                                fragment.getString(R.string.server_error));
                    }
                    fragment.setLoadState(2);
                    break;
            }
        }
    }

}
