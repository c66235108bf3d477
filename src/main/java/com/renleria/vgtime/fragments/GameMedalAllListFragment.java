/*
 * Hosts the medal list for a game as pages of child PsnGameMedalListFragment instances behind a
 * three-tab MagicIndicator. initViews reads the user and game ids and decides, from login state
 * and PSN binding, which prompt row to show. It also fills fragmentsByPosition by page index.
 * lazyLoad then builds the pager from that map and links the indicator to it. The login and bind
 * rows start activities with request code 2008, and onActivityResult refreshes userId and reruns
 * initViews to choose again. loadMedals requests medal data, and MedalListHandler only shows
 * toasts for the reply.
 */
package com.renleria.vgtime.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.games.PsnGameMedalListActivity;
import com.renleria.vgtime.activitys.users.LoginActivity;
import com.renleria.vgtime.adapter.MedalPagerAdapter;
import com.renleria.vgtime.adapter.TabIndicatorAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.MyViewPager;

import api.ClubApi;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GameMedalAllListFragment extends BaseFragment {
    /**
     * Receives replies to loadMedals. It is created in initViews, or on demand in loadMedals.
     */
    MedalListHandler handler;
    @BindView(R.id.viewpager_indicator)
    MagicIndicator viewpager_indicator;
    @BindView(R.id.ll_medal_complete_container)
    public LinearLayout ll_medal_complete_container;
    @BindView(R.id.fragment_viewpager)
    MyViewPager viewPager;
    @BindView(R.id.ll_medal_top_container)
    LinearLayout ll_medal_top_container;
    @BindView(R.id.rl_unlogin)
    RelativeLayout rl_unlogin;
    @BindView(R.id.rl_indicator_container)
    public RelativeLayout rl_indicator_container;
    @BindView(R.id.rl_unbind)
    RelativeLayout rl_unbind;
    @BindView(R.id.tv_medal_busy)
    public TextView tv_medal_busy;
    @BindView(R.id.tv_medal_complete_progress)
    public TextView tv_medal_complete_progress;
    @BindView(R.id.tv_medal_complete_first_time)
    public TextView tv_medal_complete_first_time;
    @BindView(R.id.tv_medal_complete_last_time)
    public TextView tv_medal_complete_last_time;
    CommonNavigator indicatorNavigator;
    /**
     * Tab titles in page order. When three pages are built, pages 0, 1 and 2 get TYPE_ALL,
     * TYPE_OBTAINED and TYPE_UNOBTAINED children respectively.
     */
    private static final String[] tabTitles = new String[]{"所有", "已获得", "未获得"};
    MedalPagerAdapter pagerAdapter;
    /**
     * Maps page index to child fragment. initViews fills it, and the MedalPagerAdapter created in
     * lazyLoad receives it.
     */
    private HashMap<Integer, Fragment> fragmentsByPosition = new HashMap<>();
    private boolean showPsnTrophies;
    private int userId;
    private int psnGameId;
    /**
     * psnUnboundFragment is the single page used in the cases that show one TYPE_NONE list. The
     * other three fields back the three-page layout.
     */
    PsnGameMedalListFragment psnUnboundFragment;
    PsnGameMedalListFragment allMedalsFragment;
    PsnGameMedalListFragment earnedMedalsFragment;
    PsnGameMedalListFragment unearnedMedalsFragment;

    /**
     * Arguments are keyed with PsnGameMedalListActivity's constants. initViews reads them back,
     * defaulting to 0 or false when they are absent.
     */
    public static GameMedalAllListFragment newInstance(int currentGameId, int userId, boolean showPsnTrophies) {
        GameMedalAllListFragment fragment = new GameMedalAllListFragment();
        Bundle args = new Bundle();
        args.putInt(PsnGameMedalListActivity.psnGameIdExtra, currentGameId);
        args.putInt(PsnGameMedalListActivity.userIdExtra, userId);
        args.putBoolean(PsnGameMedalListActivity.isFromOtherPsnInfoExtra, showPsnTrophies);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // The pager is built from the map initViews filled, so initViews must run before this.
        pagerAdapter = new MedalPagerAdapter(getChildFragmentManager(), tabTitles, fragmentsByPosition);
        viewPager.setAdapter(pagerAdapter);
        indicatorNavigator = new CommonNavigator(activity);
        // Adjust mode spreads the three tabs across the navigator's width.
        indicatorNavigator.setAdjustMode(true);
        indicatorNavigator.setAdapter(new TabIndicatorAdapter(activity, tabTitles, viewPager, 0));
        viewpager_indicator.setNavigator(indicatorNavigator);
        // Each ViewPager callback is forwarded to the indicator, so the tab highlight follows
        // swipes as well as taps.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                viewpager_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                viewpager_indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                viewpager_indicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void initViews(View rootView) {
        handler = new MedalListHandler(this);

        Bundle bundle = getArguments();
        psnGameId = bundle.getInt(PsnGameMedalListActivity.psnGameIdExtra, 0);
        userId = bundle.getInt(PsnGameMedalListActivity.userIdExtra, 0);
        showPsnTrophies = bundle.getBoolean(PsnGameMedalListActivity.isFromOtherPsnInfoExtra, false);

        Logs.loge("GameMedalAllListFragment", " userId=" + userId + " psnGameId=" + psnGameId);
        // There are four cases. userId 0 shows the login row and one TYPE_NONE page. The signed-in
        // user viewing their own list with no PSN id shows the bind row and one TYPE_NONE page.
        // The same user with a PSN id, or a signed-in user viewing someone else, shows the top
        // container and three pages. A non-zero userId while not signed in also shows three pages,
        // with no prompt.
        if (userId == 0) {
            rl_unlogin.setVisibility(View.VISIBLE);
            rl_unbind.setVisibility(View.GONE);
            ll_medal_top_container.setVisibility(View.GONE);
            // The map is cleared first, so this branch leaves only page 0.
            fragmentsByPosition.clear();

            psnUnboundFragment = PsnGameMedalListFragment.newInstance(psnGameId, userId, PsnGameMedalListFragment.TYPE_NONE, showPsnTrophies);
            fragmentsByPosition.put(0, psnUnboundFragment);
        } else if (BaseApplication.getInstance().isLogin()) {
            // A PSN account counts as bound only when psn_user exists and its psn_id is non-empty.
            if (userId == BaseApplication.getInstance().getUserInfo().getUser_id()) {
                if (BaseApplication.getInstance().getUserInfo().getPsn_user() == null
                        || TextUtils.isEmpty(BaseApplication.getInstance().getUserInfo().getPsn_user().getPsn_id())) {
                    //登录,未绑定
                    rl_unlogin.setVisibility(View.GONE);
                    rl_unbind.setVisibility(View.VISIBLE);
                    ll_medal_top_container.setVisibility(View.GONE);
                    Logs.loge("PsnGameMedalListActivity", "登录未绑定");
                    psnUnboundFragment = PsnGameMedalListFragment.newInstance(psnGameId, userId, PsnGameMedalListFragment.TYPE_NONE, showPsnTrophies);
                    fragmentsByPosition.put(0, psnUnboundFragment);

                } else {
                    rl_unlogin.setVisibility(View.GONE);
                    rl_unbind.setVisibility(View.GONE);
                    ll_medal_top_container.setVisibility(View.VISIBLE);
                    Logs.loge("PsnGameMedalListActivity", "登录已绑定");
                    allMedalsFragment = PsnGameMedalListFragment.newInstance(psnGameId, userId, PsnGameMedalListFragment.TYPE_ALL, showPsnTrophies);
                    fragmentsByPosition.put(0, allMedalsFragment);

                    earnedMedalsFragment = PsnGameMedalListFragment.newInstance(psnGameId, userId, PsnGameMedalListFragment.TYPE_OBTAINED, showPsnTrophies);
                    fragmentsByPosition.put(1, earnedMedalsFragment);

                    unearnedMedalsFragment = PsnGameMedalListFragment.newInstance(psnGameId, userId, PsnGameMedalListFragment.TYPE_UNOBTAINED, showPsnTrophies);
                    fragmentsByPosition.put(2, unearnedMedalsFragment);

                }
            } else {
                // Another user's medals always get the three-page layout, whatever the viewer's
                // own binding.
                rl_unlogin.setVisibility(View.GONE);
                rl_unbind.setVisibility(View.GONE);
                ll_medal_top_container.setVisibility(View.VISIBLE);
                allMedalsFragment = PsnGameMedalListFragment.newInstance(psnGameId, userId, PsnGameMedalListFragment.TYPE_ALL, showPsnTrophies);
                fragmentsByPosition.put(0, allMedalsFragment);

                earnedMedalsFragment = PsnGameMedalListFragment.newInstance(psnGameId, userId, PsnGameMedalListFragment.TYPE_OBTAINED, showPsnTrophies);
                fragmentsByPosition.put(1, earnedMedalsFragment);

                unearnedMedalsFragment = PsnGameMedalListFragment.newInstance(psnGameId, userId, PsnGameMedalListFragment.TYPE_UNOBTAINED, showPsnTrophies);
                fragmentsByPosition.put(2, unearnedMedalsFragment);

            }
        } else {
            //未登录
            rl_unlogin.setVisibility(View.GONE);
            rl_unbind.setVisibility(View.GONE);
            ll_medal_top_container.setVisibility(View.VISIBLE);
            fragmentsByPosition.clear();
            allMedalsFragment = PsnGameMedalListFragment.newInstance(psnGameId, userId, PsnGameMedalListFragment.TYPE_ALL, showPsnTrophies);
            fragmentsByPosition.put(0, allMedalsFragment);

            earnedMedalsFragment = PsnGameMedalListFragment.newInstance(psnGameId, userId, PsnGameMedalListFragment.TYPE_OBTAINED, showPsnTrophies);
            fragmentsByPosition.put(1, earnedMedalsFragment);

            unearnedMedalsFragment = PsnGameMedalListFragment.newInstance(psnGameId, userId, PsnGameMedalListFragment.TYPE_UNOBTAINED, showPsnTrophies);
            fragmentsByPosition.put(2, unearnedMedalsFragment);
        }
    }

    @Override
    @OnClick({R.id.rl_unbind, R.id.rl_unlogin})
    public void onClick(View view) {
        // Both rows use request code 2008, which onActivityResult handles by rebuilding the pages.
        switch (view.getId()) {
            case R.id.rl_unlogin:
                startActivityForResult(new Intent(activity, LoginActivity.class), 2008);
                // The login screen slides in from the bottom while this screen stays in place.
                activity.overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
                break;
            case R.id.rl_unbind:
                // Passes the current PSN id to the bind screen when one exists, and null
                // otherwise.
                if (BaseApplication.getInstance().getUserInfo().getPsn_user() != null
                        && !TextUtils.isEmpty(BaseApplication.getInstance().getUserInfo().getPsn_user().getPsn_id()))
                    UIHelper.showBindPsnActivity(this, BaseApplication.getInstance().getUserInfo().getPsn_user().getPsn_id(), 2008);
                else
                    UIHelper.showBindPsnActivity(this, null, 2008);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_psn_medal;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logs.loge("onActivityResult", "requestCode=" + requestCode + " resultCode=" + resultCode);
        // This runs for request 2008 whatever the resultCode. userId becomes the signed-in user's
        // id when logged in and is otherwise kept. The three list references are dropped and
        // initViews chooses the pages again. Example: starting from userId 0, a successful login
        // sets userId to the new id, and the same-user branch then picks one or three pages
        // depending on binding.
        if (requestCode == 2008) {
            if (BaseApplication.getInstance().isLogin()) {
                userId = BaseApplication.getInstance().getUserInfo().getUser_id();
                Logs.loge("onActivityResult", "userId=" + userId + " psnid=" + BaseApplication.getInstance().getUserInfo().getPsn_user());
            }
            allMedalsFragment = null;
            earnedMedalsFragment = null;
            unearnedMedalsFragment = null;
            initViews(rootView);
        }
    }

    public void loadMedals() {
        // The handler is created here if initViews has not run yet, so the reply still has a
        // target.
        if (handler == null) {
            handler = new MedalListHandler(this);
        }
        // The last argument 1 matches the case in MedalListHandler that parses the reply.
        ClubApi.getPsnGameMedals(userId, psnGameId, handler, 1);
    }

    static class MedalListHandler extends Handler {
        /**
         * Weak reference, so a pending reply does not keep a destroyed fragment alive.
         */
        private WeakReference<GameMedalAllListFragment> fragmentRef;

        public MedalListHandler(GameMedalAllListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            GameMedalAllListFragment fragment = fragmentRef.get();
            // Replies arriving after the fragment is detached are dropped.
            if (fragment != null && fragment.isAdded()) {
                switch (msg.what) {
                    // These codes toast server_error without checking visibility.
                    case 10002:
                    case 10003:
                        Utils.toastShow(fragment, fragment.getString(R.string.server_error));
                        break;
                    case 1:
                        // The reply is parsed and only its message is shown as a toast.
                        ServerBaseBean baseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        Utils.toastShow(fragment, baseBean.getMessage());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
