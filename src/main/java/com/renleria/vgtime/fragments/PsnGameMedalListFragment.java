/*
 * Shows the trophy list of one PSN game for one user, filtered by whether each trophy was
 * obtained, and fills status views in a parent GameMedalAllListFragment. newInstance stores the
 * game id, user id, post type and a flag in the arguments, and initView reads them back. loadData
 * makes a single request with no paging. ResultHandler passes successful replies to
 * handleResponse, which builds grouped rows through loadMedals and hands them to the adapter with
 * setItems. A receiver for ACTION_REFRESH is registered in onStart and unregistered in onStop and
 * onDestroy.
 */
package com.renleria.vgtime.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import app.config.AppConstants;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.PsnGameMedalListAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.PsnGameMedalBean;
import com.renleria.vgtime.bean.games.PsnGameMedalListItemBean;
import com.renleria.vgtime.bean.games.PsnGameMedalListItemValueItemBean;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.Utils;

import api.ClubApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PsnGameMedalListFragment extends BaseListFragment<PsnGameMedalListAdapter.MedalItem> {

    /**
     * These constants are compared with postType in loadMedals. NONE and ALL keep every trophy,
     * OBTAINED keeps those with a get time, and UNOBTAINED keeps those without one.
     */
    public static int TYPE_NONE = 0;
    public static int TYPE_ALL = 1;
    public static int TYPE_OBTAINED = 2;
    public static int TYPE_UNOBTAINED = 3;

    /**
     * The list the adapter is built on. Loaded rows come through setItems with displayedItems, not
     * through the base dataList.
     */
    private List<PsnGameMedalListAdapter.MedalItem> items = new ArrayList<>();
    private PsnGameMedalListAdapter adapter;

    @BindView(R.id.include_shadow)
    View include_shadow;

    /**
     * Keys under which newInstance stores its values and initView reads them back.
     */
    public static String KEY_PSN_ID = "EXTRA_PSN_ID";
    public static String KEY_USER_ID = "EXTRA_USER_ID";
    public static String KEY_POST_TYPE = "EXTRA_POST_TYPE";
    public static String KEY_FROM_OTHER_PSN_INFO = "EXTRA_ISFROM_OTHER_PSN_INFO";

    int userId;
    int psnGameId;
    int postType;
    boolean fromOtherPsnInfo;

    ResultHandler handler;

    public static PsnGameMedalListFragment newInstance(int psnGameId, int userId, int postType, boolean fromOtherPsnInfo) {
        PsnGameMedalListFragment fragment = new PsnGameMedalListFragment();
        Bundle bundle = new Bundle();

        bundle.putInt(KEY_PSN_ID, psnGameId);
        bundle.putInt(KEY_USER_ID, userId);
        bundle.putInt(KEY_POST_TYPE, postType);
        bundle.putBoolean(KEY_FROM_OTHER_PSN_INFO, fromOtherPsnInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        handler = new ResultHandler(this);
        include_shadow.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        // getArguments must be non-null, so the fragment has to be created through newInstance.
        userId = bundle.getInt(KEY_USER_ID);
        psnGameId = bundle.getInt(KEY_PSN_ID);
        postType = bundle.getInt(KEY_POST_TYPE);
        fromOtherPsnInfo = bundle.getBoolean(KEY_FROM_OTHER_PSN_INFO);
    }

    @Override
    protected com.renleria.vgtime.adapter.BaseRecyclerAdapter<PsnGameMedalListAdapter.MedalItem> createAdapter() {
        adapter = new PsnGameMedalListAdapter(activity, items);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void loadData() {
        if (handler == null) {
            handler = new ResultHandler(this);
        }
        // The whole trophy list comes in one request keyed by game and user. The base page counter
        // is not used.
        ClubApi.requestPsnGameMedals(psnGameId, userId, handler, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConstants.ACTION_REFRESH);
        // Registration is only tried while the fragment is attached. A failure is logged instead
        // of thrown.
        if (isAdded()) {
            try {
                getActivity().registerReceiver(refreshReceiver, filter);
            } catch (Exception e) {
                Logs.loge("registerReceiver", "e=" + e.getMessage());
            }
        }
    }

    @Override
    public void onStop() {
        try {
            // Unregistering a receiver that is not registered throws. This runs in both onStop and
            // onDestroy, so the second call lands in the catch and is only logged.
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            Logs.loge("onStop", "e=" + e.getMessage());
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            Logs.loge("onDestroy", "e=" + e.getMessage());
        }
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(AppConstants.ACTION_REFRESH)) {
            }
        }
    };

    /**
     * Reused on every load. It is cleared first, so each response replaces all earlier rows.
     */
    private List<PsnGameMedalListAdapter.MedalItem> displayedItems = new ArrayList<>();

    /**
     * Builds the displayed rows: a header row (view type 1) per group, followed by
     * the group's medal rows (view type 0) that match the given post type.
     */
    public void loadMedals(List<PsnGameMedalListItemBean> medals, int postType) {
        if (displayedItems.size() != 0) {
            displayedItems.clear();
        }
        Logs.loge("addItem", "PsnGameMedalListFragment" + " userId=" + userId + " psnGameId=" + psnGameId + " type=" + postType);
        for (int i = 0; i < medals.size(); i++) {
            // The group's header row carries only the group key, set as the name.
            PsnGameMedalListItemValueItemBean typeItem = new PsnGameMedalListItemValueItemBean();
            typeItem.setName(medals.get(i).getKey());

            if (medals.get(i).getValue() != null) {
                if (medals.get(i).getValue().size() > 0) {
                    // The header is made before filtering but added only if the group keeps at
                    // least one trophy. Example: a group of 3 with 1 obtained gives a header plus
                    // 1 row under OBTAINED, a header plus 2 under UNOBTAINED, and a header plus 3
                    // under ALL.
                    PsnGameMedalListAdapter.MedalItem typeI = new PsnGameMedalListAdapter.MedalItem(1, typeItem);
                    List<PsnGameMedalListAdapter.MedalItem> list = new ArrayList<>();
                    for (int j = 0; j < medals.get(i).getValue().size(); j++) {
                        // A postType outside the four constants matches no branch, so no rows are
                        // kept.
                        if (postType == TYPE_ALL || postType == TYPE_NONE) {
                            PsnGameMedalListAdapter.MedalItem item = new PsnGameMedalListAdapter.MedalItem(0, medals.get(i).getValue().get(j));
                            list.add(item);
                        } else if (postType == TYPE_OBTAINED) {
                            if (!TextUtils.isEmpty(medals.get(i).getValue().get(j).getGetTime())) {
                                PsnGameMedalListAdapter.MedalItem item = new PsnGameMedalListAdapter.MedalItem(0, medals.get(i).getValue().get(j));
                                list.add(item);
                            }
                        } else if (postType == TYPE_UNOBTAINED) {
                            if (TextUtils.isEmpty(medals.get(i).getValue().get(j).getGetTime())) {
                                PsnGameMedalListAdapter.MedalItem item = new PsnGameMedalListAdapter.MedalItem(0, medals.get(i).getValue().get(j));
                                list.add(item);
                            }
                        }
                    }
                    if (list.size() > 0) {
                        displayedItems.add(typeI);
                        displayedItems.addAll(list);
                    }

                }
            }
        }

        // With no rows, the empty view is set to type 2, and the filtered modes supply their own
        // no-data text first. With rows it is set to type 0. For a postType outside the constants
        // the empty view is left as it was.
        if (displayedItems.size() == 0) {
            if (postType == TYPE_ALL || postType == TYPE_NONE) {
                empty.setType(2);
            } else if (postType == TYPE_OBTAINED) {
                empty.setNoDataContent("未获得奖杯");
                empty.setType(2);
            } else if (postType == TYPE_UNOBTAINED) {
                empty.setNoDataContent("已获得所有奖杯");
                empty.setType(2);
            }
        } else {
            empty.setType(0);
        }
    }

    private void handleResponse(ServerBaseBean responseBean) {
        // The refresh spinner is stopped before the outcome is checked, so it also ends on server
        // errors.
        swipeRefreshLayout.setRefreshing(false);

        if (responseBean.getRetcode() == 200) {
            PsnGameMedalBean bean = JSON.parseObject(responseBean.getData().toString(), PsnGameMedalBean.class);
            // Filters with the postType field read from the arguments.
            loadMedals(bean.getDlcMedalList(), postType);
            adapter.setItems(displayedItems);
            // An isFinish of 0 shows the busy view and hides the completion block. Any other value
            // shows the block and fills it in. Either branch is skipped when there is no parent
            // fragment, and the cast throws if the parent is another type.
            if (bean.getIsFinish() == 0) {
                if (getParentFragment() != null) {
                    ((GameMedalAllListFragment) getParentFragment()).tv_medal_busy.setVisibility(View.VISIBLE);
                    ((GameMedalAllListFragment) getParentFragment()).ll_medal_complete_container.setVisibility(View.GONE);
                    ((GameMedalAllListFragment) getParentFragment()).rl_indicator_container.setVisibility(View.VISIBLE);
                }
            } else {
                if (getParentFragment() != null) {
                    ((GameMedalAllListFragment) getParentFragment()).tv_medal_busy.setVisibility(View.GONE);
                    ((GameMedalAllListFragment) getParentFragment()).ll_medal_complete_container.setVisibility(View.VISIBLE);
                    ((GameMedalAllListFragment) getParentFragment()).rl_indicator_container.setVisibility(View.VISIBLE);
                    // A total of 0 shows "-/-". Otherwise the text is obtained over total, for
                    // example 12 and 40 give "12/40".
                    if(bean.getMedalcount() == 0){
                        ((GameMedalAllListFragment) getParentFragment()).tv_medal_complete_progress.setText("-/-");
                    }else {
                        ((GameMedalAllListFragment) getParentFragment()).tv_medal_complete_progress.setText(bean.getMymedalcount() + "/" + bean.getMedalcount());
                    }

                    ((GameMedalAllListFragment) getParentFragment()).tv_medal_complete_first_time.setText(TextUtils.isEmpty(bean.getFirstTime()) ? "--" : bean.getFirstTime());
                    ((GameMedalAllListFragment) getParentFragment()).tv_medal_complete_last_time.setText(TextUtils.isEmpty(bean.getLastTime()) ? "--" : bean.getLastTime());
                }

            }
        } else {
            // Any retcode other than 200 toasts the server message and sets load state 2, and the
            // rows shown before are left as they are.
            Utils.toastShow(activity, responseBean.getMessage());
            setLoadState(2);
        }
    }

    /**
     * Receives the API results; holds the fragment weakly so it is not leaked.
     */
    static class ResultHandler extends Handler {

        private WeakReference<PsnGameMedalListFragment> fragmentRef;

        public ResultHandler(PsnGameMedalListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PsnGameMedalListFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                // Unlike the other list fragments, no dialog is dismissed here. Code 1 hands the
                // parsed bean to handleResponse, which checks the retcode itself.
                switch (msg.what) {
                    case 10001: {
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
                        fragment.handleResponse(responseBean);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
