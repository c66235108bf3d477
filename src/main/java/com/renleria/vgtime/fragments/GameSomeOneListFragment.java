/*
 * Shows one user's game marks as a paged list and opens the review article for a tapped row.
 * newInstance sets the type and targetId fields through their setters. initView picks the title,
 * and loadData asks ClubApi for a page of marks using the current page, a user id and the type.
 * ResultHandler gets the reply on its looper and either passes the parsed rows and the has-more
 * flag to onDataLoaded or sets an error load state with a toast.
 */
package com.renleria.vgtime.fragments;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.adapter.GameRemarkListSBAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseListFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.common_list.CommonListGameMarkBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import api.ClubApi;
import com.renleria.vgtime.listener.OnItemClickListener;
import listener.OnItemLongClickListener;

import java.lang.ref.WeakReference;

public class GameSomeOneListFragment extends BaseListFragment<CommonListGameMarkBean>
        implements OnItemClickListener, OnItemLongClickListener {

    /**
     * Defaults to 1 when the setter is never called, and is passed unchanged as the type argument
     * of every request.
     */
    private int type = 1;
    /**
     * Zero means no specific user. loadData then requests the logged-in user's own list, and
     * initView shows the own-list title.
     */
    private int targetId;
    /**
     * Whichever of initView or loadData runs first creates it, and the other reuses it.
     */
    GameSomeOneListFragment.ResultHandler handler;

    @BindView(R.id.include_shadow)
    View include_shadow;

    /**
     * Type and target id are stored in plain fields through the setters, not in an arguments
     * bundle, and both values are logged.
     */
    public static GameSomeOneListFragment newInstance(int type, int targetId) {
        Log.e("GameSomeOneListFragment", "newInstance" + " type=" + type + " targetId=" + targetId);
        GameSomeOneListFragment fragment = new GameSomeOneListFragment();
        fragment.setType(type);
        fragment.setTargetId(targetId);
        return fragment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    @Override
    protected void initView(View view) {
        handler = new ResultHandler(this);
        // The shadow view comes from the view binding and is hidden for this screen.
        include_shadow.setVisibility(View.GONE);
        // The "我的游戏" title is used only when logged in and targetId is zero or equals the
        // logged-in user's id; every other case gets "他的游戏". The host must be a
        // SimpleBackActivity or the cast throws.
        if (BaseApplication.getInstance().isLogin()) {
            if (targetId == 0 || targetId == BaseApplication.getInstance().getUserInfo().getUser_id()) {
                ((SimpleBackActivity) getActivity()).setTitleText("我的游戏");
            } else {
                ((SimpleBackActivity) getActivity()).setTitleText("他的游戏");
            }
        } else {
            ((SimpleBackActivity) getActivity()).setTitleText("他的游戏");
        }
    }

    @Override
    protected com.renleria.vgtime.adapter.BaseRecyclerAdapter<CommonListGameMarkBean> createAdapter() {
        // The adapter is built over the base class's dataList, and this fragment receives both its
        // click and long-click callbacks.
        GameRemarkListSBAdapter adapter = new GameRemarkListSBAdapter(dataList, activity);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        return adapter;
    }

    @Override
    protected void loadData() {
        // loadData can run before initView has created the handler, so it is built here if
        // missing.
        if (handler == null) {
            handler = new ResultHandler(this);
        }
        // Without a target user, the logged-in user's own list is requested
        if (targetId == 0) {
            if (BaseApplication.getInstance().isLogin()) {
                // Example: logged in as user 42 with targetId 0, so the request is made for user
                // 42.
                ClubApi.requestGameMarks(page, BaseApplication.getInstance().getUserInfo().getUser_id(), type, handler, 1);
            } else {
                // When nobody is logged in and targetId is 0, the id 0 itself is sent as the user
                // id.
                ClubApi.requestGameMarks(page, targetId, type, handler, 1);
            }
        } else {
            ClubApi.requestGameMarks(page, targetId, type, handler, 1);
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position is used directly as an index into dataList, and the row's object id selects
        // the article to open.
        UIHelper.showGameReviewArticleDetailActivity(activity, dataList.get(position).getObject_id());
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    /**
     * Receives the API results; holds the fragment weakly so it is not leaked.
     */
    static class ResultHandler extends Handler {

        /**
         * A weak reference lets the fragment be collected while a request is still pending.
         */
        private WeakReference<GameSomeOneListFragment> fragmentRef;

        public ResultHandler(GameSomeOneListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the fragment has been detached or collected, results are dropped and the dialog
            // is not dismissed.
            GameSomeOneListFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                // The dialog is dismissed for every message that reaches an attached fragment,
                // including codes the switch does not match.
                DialogUtils.dismissDialog();
                switch (msg.what) {
                    // The load state changes only when arg1 is 1. Other arg1 values leave it
                    // untouched.
                    case 10001: {
                        if (msg.arg1 == 1) {
                            fragment.setLoadState(1);
                        }
                        break;
                    }
                    case 10002:
                    case 10003: {
                        if (fragment.isVisibleToUser) {
                            // The toast is skipped while the activity is finishing or destroyed,
                            // but the load state below is still updated.
                            if (!fragment.activity.isDestroyed() && !fragment.activity.isFinishing()) {
                                Utils.toastShow(fragment, fragment.getString(R.string.server_error));
                            }
                        }
                        if (msg.arg1 == 1) {
                            fragment.setLoadState(2);
                        }
                        break;
                    }
                    case 1: {
                        // The reply text is parsed as a ServerBaseBean. When code is 200, its data
                        // is parsed as a CommonListGameMarkBean array and passed on together with
                        // has_more.
                        ServerBaseBean responseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        if (responseBean.getCode() == 200) {
                            fragment.onDataLoaded(JSON.parseArray(responseBean.getData().toString(),
                                    CommonListGameMarkBean.class), responseBean.getHas_more());
                        } else {
                            if (fragment.isVisibleToUser) {
                                Utils.toastShow(fragment, responseBean.getMessage());
                            }
                            fragment.setLoadState(2);
                        }
                        break;
                    }
                    case 2: {
                        ServerBaseBean responseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        // This branch tests getRetcode rather than getCode, refreshes the list
                        // only on 200, and shows the server message either way.
                        if (responseBean.getRetcode() == 200) {
                            fragment.refresh();
                        }
                        Utils.toastShow(fragment, responseBean.getMessage());
                        break;
                    }
                }
            }
        }
    }
}
