package com.renleria.vgtime.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.users.SignActivity;
import com.renleria.vgtime.adapter.BadgeListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.users.BadgeBean;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.bean.users.UserTitleItemBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.util.picselector.PicSelectorUtils;
import com.renleria.vgtime.widget.MyLevelProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.exception.ApiException;
import api.http.HttpApi;
import app.config.AppConstants;
import app.ui.CollectionViewPagerFragment;
import app.ui.GameStatusPagerFragment;
import app.ui.MineErrorConsumer;
import app.ui.MineFragmentErrorConsumer;
import app.ui.UserFollowListFragment;
import app.ui.UserTimelinePagerFragment;
import skin.support.circleimageview.widget.SkinCompatCircleImageView;

/**
 * The "me" page. Logged out it offers login and registration; logged in it shows the account as
 * the server last sent it (avatar, cover, nickname, level and experience, verification, worn
 * title, follow and game counts, badges) with the way into the user's own lists, and pulls a fresh
 * copy on every return and on pull-down. The red dots of messages and drafts follow the stored
 * unread flags, which the push receiver and the publishing service set and announce.
 */
public class MineFragment extends BaseFragment {

    /**
     * The request code of the cover picker (PicSelectorUtils.showMineBgSelector). The picker
     * answers the activity, which hands the result on to this fragment.
     */
    public static final int REQUEST_SELECT_BG = 1012;

    SwipeRefreshLayout swipe_refresh_layout;
    RelativeLayout rl_account_info_unlogin;
    RelativeLayout rl_account_info_login;
    ImageView iv_night_mode_switch;
    SkinCompatCircleImageView ci_account_photo_unlogin;
    RelativeLayout rl_account_top_unlogin;
    ImageView iv_account_setting_unlogin;
    RelativeLayout rl_account_top_logined;
    ImageView iv_account_bg;
    LinearLayout ll_my_container;
    RelativeLayout rl_account_setting_logined;
    SkinCompatCircleImageView ci_account_photo;
    TextView tv_account_nickname;
    ImageView iv_account_level;
    LinearLayout ll_account_identify;
    ImageView iv_account_identify;
    TextView tv_account_identify;
    LinearLayout ll_account_title;
    TextView tv_account_title;
    TextView tv_follow_number;
    TextView tv_followed_number;
    TextView tv_liked_number;
    TextView tv_game_want_play_count;
    TextView tv_game_playing_count;
    TextView tv_game_played_count;
    TextView tv_game_play_through_count;
    TextView tv_account_my_level_tip;
    MyLevelProgressBar mpb_account_level;
    TextView tv_account_level;
    TextView tv_account_badge_tip;
    TextView tv_account_badge_count;
    RecyclerView rv_account_badge;
    LinearLayout ll_account_badge_empty;
    TextView tv_my_timeline_num;
    TextView tv_my_tip_record_num;
    ImageView view_my_draft_point;
    ImageView view_my_msg_point;

    private BadgeListAdapter badgeAdapter;

    /**
     * Shows the dots again when a push marks a new message or the drafts change.
     */
    private final BroadcastReceiver dotReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showDots();
        }
    };
    private boolean dotReceiverRegistered;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View view) {
        swipe_refresh_layout.setColorSchemeResources(R.color.text_blue);
        swipe_refresh_layout.setOnRefreshListener(this::loadUserInfo);
        rv_account_badge.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv_account_badge.setNestedScrollingEnabled(false);
        badgeAdapter = new BadgeListAdapter();
        badgeAdapter.setOnItemClickListener((adapter, itemView, position) -> showBadges());
        rv_account_badge.setAdapter(badgeAdapter);
        iv_night_mode_switch.setSelected(!BaseApplication.get(AppConstants.KEY_DAY_MODE, true));

        IntentFilter filter = new IntentFilter(AppConstants.ACTION_SHOW_DOT);
        filter.addAction(AppConstants.ACTION_DRAFT_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(dotReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(dotReceiver, filter);
        }
        dotReceiverRegistered = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logging in, out or changing the information happens on other screens.
        showLoginState();
        if (BaseApplication.getInstance().isLogin()) {
            showUserInfo(BaseApplication.getInstance().getUserInfo());
            loadUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        if (dotReceiverRegistered) {
            activity.unregisterReceiver(dotReceiver);
            dotReceiverRegistered = false;
        }
        super.onDestroy();
    }

    private void showLoginState() {
        boolean login = BaseApplication.getInstance().isLogin();
        rl_account_info_login.setVisibility(login ? View.VISIBLE : View.GONE);
        rl_account_info_unlogin.setVisibility(login ? View.GONE : View.VISIBLE);
        swipe_refresh_layout.setEnabled(login);
        if (!login) {
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    /**
     * Asks the server for the logged-in user's account.
     */
    private void loadUserInfo() {
        if (!BaseApplication.getInstance().isLogin()) {
            swipe_refresh_layout.setRefreshing(false);
            return;
        }
        HttpApi.getAccountStatus(this, bean -> onUserInfoLoaded(bean), error -> onUserInfoError(error));
    }

    /**
     * The data is the account in the form of UserBaseBean_V4. It is laid over the stored user, so
     * what the answer leaves out (the token) is kept, and stored.
     */
    private void onUserInfoLoaded(ServerBaseBean bean) {
        swipe_refresh_layout.setRefreshing(false);
        if (!BaseApplication.getInstance().isLogin()) {
            return;
        }
        if (bean.getCode() == 200 && bean.getData() != null) {
            JSONObject merged = (JSONObject) JSON.toJSON(BaseApplication.getInstance().getUserInfo());
            merged.putAll(JSON.parseObject(JSON.toJSONString(bean.getData())));
            UserBaseBean_V4 user = merged.toJavaObject(UserBaseBean_V4.class);
            BaseApplication.getInstance().saveUserInfo(user);
            showUserInfo(user);
        } else if (!TextUtils.isEmpty(bean.getDisplay_message())) {
            Utils.toastShow(bean.getDisplay_message());
        }
    }

    private void onUserInfoError(ApiException error) {
        swipe_refresh_layout.setRefreshing(false);
        handleError(error);
    }

    private void showUserInfo(UserBaseBean_V4 user) {
        ImageLoaderManager.loadImage(context, user.getUser_cover(), iv_account_bg, AndroidUtil.getScreenWidth(),
                ImageLoaderManager.BITMAP_TYPE_USER_BG);
        ImageLoaderManager.loadImage(context, user.getUser_avatar(), ci_account_photo, Utils.dip2px(80),
                ImageLoaderManager.BITMAP_TYPE_USERHEAD);
        tv_account_nickname.setText(user.getUser_name());
        Utils.showAccountLevel(iv_account_level, user.getUser_level());

        if (user.getVerify_type() == AppConstants.VERIFY_TYPE_USER || user.getVerify_type() == AppConstants.VERIFY_TYPE_FIRM) {
            ll_account_identify.setVisibility(View.VISIBLE);
            iv_account_identify.setImageResource(user.getVerify_type() == AppConstants.VERIFY_TYPE_FIRM
                    ? R.mipmap.official_firm_identify : R.mipmap.official_user_identify);
            tv_account_identify.setText(user.getVerify_info());
        } else {
            ll_account_identify.setVisibility(View.GONE);
        }
        tv_account_title.setText(user.getCurrent_title() != null && !TextUtils.isEmpty(user.getCurrent_title().getName())
                ? user.getCurrent_title().getName() : getString(R.string.user_hide_title));

        tv_follow_number.setText(String.valueOf(user.getFollow_count()));
        tv_followed_number.setText(String.valueOf(user.getFollower_count()));
        tv_liked_number.setText(String.valueOf(user.getLiked_count()));
        tv_game_want_play_count.setText(String.valueOf(user.getGame_wantplay_count()));
        tv_game_playing_count.setText(String.valueOf(user.getGame_playing_count()));
        tv_game_played_count.setText(String.valueOf(user.getGame_played_count()));
        tv_game_play_through_count.setText(String.valueOf(user.getGame_complete_count()));

        mpb_account_level.setProgress(user.getExperience_percent());
        tv_account_level.setText("Lv." + user.getUser_level() + "  " + (int) user.getExperience_percent() + "%");

        tv_account_badge_count.setText(String.valueOf(user.getAward_count()));
        List<BadgeBean> badges = user.getAward_list();
        if (badges == null || badges.isEmpty()) {
            rv_account_badge.setVisibility(View.GONE);
            ll_account_badge_empty.setVisibility(View.VISIBLE);
            badgeAdapter.setNewData(new ArrayList<>());
        } else {
            rv_account_badge.setVisibility(View.VISIBLE);
            ll_account_badge_empty.setVisibility(View.GONE);
            badgeAdapter.setNewData(new ArrayList<>(badges));
        }

        tv_my_timeline_num.setText(String.valueOf(user.getTimeline_count()));
        tv_my_tip_record_num.setText(String.valueOf(user.getPaid_count()));
        showDots();
    }

    private void showDots() {
        if (!BaseApplication.getInstance().isLogin() || view_my_msg_point == null) {
            return;
        }
        int userId = BaseApplication.getInstance().getUserInfo().getUser_id();
        view_my_msg_point.setVisibility(BaseApplication.get(AppConstants.KEY_SYSTEM_MSG_UNREAD + userId, false)
                ? View.VISIBLE : View.GONE);
        view_my_draft_point.setVisibility(BaseApplication.get(AppConstants.KEY_DRAFT_UNREAD + userId, false)
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_night_mode_switch:
                BaseApplication.put(AppConstants.KEY_DAY_MODE, !BaseApplication.get(AppConstants.KEY_DAY_MODE, true));
                activity.recreate();
                return;
            case R.id.tv_login:
                UIHelper.showLoginActivity(activity);
                return;
            case R.id.tv_register:
                UIHelper.showRegisterActivity(activity);
                return;
            case R.id.iv_account_setting_unlogin:
            case R.id.iv_account_setting_logined:
                UIHelper.showSettingActivity(context);
                return;
        }
        // The rest belongs to the logged-in part.
        if (!BaseApplication.getInstance().isLogin()) {
            UIHelper.showLoginActivity(activity);
            return;
        }
        UserBaseBean_V4 user = BaseApplication.getInstance().getUserInfo();
        int userId = user.getUser_id();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ci_account_photo:
                UIHelper.showBasicInformationActivity(context, true);
                break;
            case R.id.tv_account_bg:
            case R.id.iv_account_select_bg:
                PicSelectorUtils.showMineBgSelector(activity);
                break;
            case R.id.iv_account_level:
                startActivity(new Intent(context, SignActivity.class));
                break;
            case R.id.tv_account_more_task:
                UIHelper.showWallpaperActivity(activity);
                break;
            case R.id.ll_account_title:
                if (user.title_list == null || user.title_list.isEmpty()) {
                    Utils.toastShow("还没有可佩戴的头衔");
                } else {
                    DialogUtils.showUserTitleSelector(activity, user.title_list,
                            (adapter, view, position) -> wearTitle(position));
                }
                break;
            case R.id.tv_follow:
            case R.id.tv_follow_number:
                bundle.putInt(UserFollowListFragment.TYPE_KEY, UserFollowListFragment.TYPE_MY_FOLLOWING);
                UIHelper.showSimpleBack(context, SimpleBackPage.FOLLOW_LIST, bundle);
                break;
            case R.id.tv_followed:
            case R.id.tv_followed_number:
                bundle.putInt(UserFollowListFragment.TYPE_KEY, UserFollowListFragment.TYPE_MY_FOLLOWERS);
                UIHelper.showSimpleBack(context, SimpleBackPage.FOLLOW_LIST, bundle);
                break;
            case R.id.ll_game_want_play:
                showGames(userId, 1);
                break;
            case R.id.ll_game_playing:
                showGames(userId, 4);
                break;
            case R.id.ll_game_played:
                showGames(userId, 2);
                break;
            case R.id.ll_game_play_through:
                showGames(userId, 3);
                break;
            case R.id.rl_account_badge_count:
            case R.id.ll_account_badge_empty:
                showBadges();
                break;
            case R.id.rl_my_timeline:
                bundle.putInt(UserTimelinePagerFragment.TARGET_ID_KEY, userId);
                UIHelper.showSimpleBack(context, SimpleBackPage.MY_TIMELINE, bundle);
                break;
            case R.id.rl_my_collect:
                bundle.putInt(CollectionViewPagerFragment.TARGET_ID_KEY, userId);
                UIHelper.showSimpleBack(context, SimpleBackPage.COLLECT_LIST, bundle);
                break;
            case R.id.rl_my_block:
                UIHelper.showSimpleBack(context, SimpleBackPage.MY_BLOCK_LIST, null);
                break;
            case R.id.rl_my_msg:
                UIHelper.showMessageActivity(context);
                break;
            case R.id.rl_my_payment:
                UIHelper.showSimpleBack(context, SimpleBackPage.MY_PAYMENT, null);
                break;
            case R.id.rl_my_draft:
                UIHelper.showSimpleBack(context, SimpleBackPage.DRAFT_LIST, null);
                break;
            case R.id.rl_my_block_user:
                UIHelper.showSimpleBack(context, SimpleBackPage.SETTING_BLOCK_LIST, null);
                break;
            case R.id.rl_scan:
                UIHelper.showCaptureActivity(activity);
                break;
            case R.id.rl_feedback:
                UIHelper.showFeedBackActivity(context);
                break;
        }
    }

    /**
     * The game lists of the user: type 1 want to play, 4 playing, 2 played, 3 played through.
     */
    private void showGames(int userId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(GameStatusPagerFragment.TYPE_KEY, type);
        bundle.putInt(GameStatusPagerFragment.TARGET_ID_KEY, userId);
        UIHelper.showSimpleBack(context, SimpleBackPage.GAME_LIST, bundle);
    }

    private void showBadges() {
        Bundle bundle = new Bundle();
        bundle.putInt(BadgeViewPagerFragment.TARGET_ID_KEY, BaseApplication.getInstance().getUserInfo().getUser_id());
        UIHelper.showSimpleBack(context, SimpleBackPage.BADGE, bundle);
    }

    /**
     * Position 0 of the title picker takes the title off (object id 0); position p wears
     * title_list[p - 1]. The server keeps the worn title under USER_KEY_VALUE key 5.
     */
    private void wearTitle(int position) {
        UserBaseBean_V4 user = BaseApplication.getInstance().getUserInfo();
        UserTitleItemBean title = position == 0 ? null : user.title_list.get(position - 1);
        HttpApi.postUserKeyValue(this, 5, String.valueOf(title == null ? 0 : title.getObject_id()), user.getUser_id(),
                bean -> onTitleWorn(title, bean), MineErrorConsumer.INSTANCE);
    }

    private void onTitleWorn(UserTitleItemBean title, ServerBaseBean bean) {
        if (bean.getRetcode() == 200 && BaseApplication.getInstance().isLogin()) {
            UserBaseBean_V4 user = BaseApplication.getInstance().getUserInfo();
            for (UserTitleItemBean item : user.title_list) {
                item.setIs_selected(title != null && item.getObject_id() == title.getObject_id());
            }
            user.setCurrent_title(title);
            user.setUser_wear_title(title == null ? null : title.getName());
            BaseApplication.getInstance().saveUserInfo(user);
            showUserInfo(user);
        }
        Utils.toastShow(bean.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SELECT_BG || resultCode != android.app.Activity.RESULT_OK || data == null
                || !BaseApplication.getInstance().isLogin()) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainSelectorList(data);
        if (media != null && media.size() == 1) {
            LocalMedia picked = media.get(0);
            // The picker crops and compresses; the compressed file is the smaller one.
            String path = picked.isCompressed() ? picked.getCompressPath() : picked.getCutPath();
            HttpApi.uploadAvatarFile(this, new File(path), BaseApplication.getInstance().getUserInfo().getUser_id(),
                    bean -> onCoverUploaded(bean), MineFragmentErrorConsumer.INSTANCE);
        }
    }

    /**
     * The data is the new cover's address.
     */
    private void onCoverUploaded(ServerBaseBean bean) {
        if (bean.getRetcode() == 200 && BaseApplication.getInstance().isLogin()) {
            UserBaseBean_V4 user = BaseApplication.getInstance().getUserInfo();
            user.setUser_cover(bean.getData().toString());
            BaseApplication.getInstance().saveUserInfo(user);
            ImageLoaderManager.loadImage(context, user.getUser_cover(), iv_account_bg, AndroidUtil.getScreenWidth(),
                    ImageLoaderManager.BITMAP_TYPE_USER_BG);
        }
        Utils.toastShow(bean.getMessage());
    }

    /**
     * Error of the account request and of wearing a title (MineErrorConsumer).
     */
    public static void handleError(ApiException ex) {
        Utils.toastShow(ex.getErrorMessage());
    }

    /**
     * Error of the cover upload (MineFragmentErrorConsumer).
     */
    public static void handleOtherError(ApiException ex) {
        Utils.toastShow(ex.getErrorMessage());
    }
}
