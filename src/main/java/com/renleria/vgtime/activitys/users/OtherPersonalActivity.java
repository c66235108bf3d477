/*
 * Shows one user's profile page and lets the viewer act on it. initData reads the target from the
 * intent. initView wires the refresh layout and the badge row, then starts loadUser. Each
 * successful server answer replaces the shared user field, and showOwnerParts and showUser redraw
 * the page from it. Follow, block, title and cover actions call the server and, on success, change
 * user in place and redraw only the views they touch. isMine is checked again at each step because
 * targetId can change when the answer arrives.
 */
package com.renleria.vgtime.activitys.users;

import android.content.Intent;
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

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.BadgeListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.users.BadgeBean;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.bean.users.UserTitleItemBean;
import com.renleria.vgtime.fragments.BadgeViewPagerFragment;
import com.renleria.vgtime.fragments.MessageDetailFragment;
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
import app.ui.UserFollowListFragment;
import app.ui.UserTimelinePagerFragment;
import json.JsonUtils;
import skin.support.circleimageview.widget.SkinCompatCircleImageView;

/**
 * A user's home page, found by id ("targetId", an int, or its text from a vgtime:// link) or by
 * name ("targetName"). It shows the same account part as the "me" page; another user's page adds
 * the bar to follow, write to or block the user, the logged-in user's own page instead shows the
 * level, the way into the own lists and the cover change.
 */
public class OtherPersonalActivity extends BaseSwipeBackActivity {

    /**
     * Request code compared in onActivityResult; a result that arrives under any other code is
     * ignored there.
     */
    private static final int REQUEST_SELECT_BG = 1012;

    /**
     * Views of the layout. Nothing in this class assigns them, so they must already be bound when
     * initView runs, since it uses them at once.
     */
    ImageView iv_account_bg;
    LinearLayout ll_my_container;
    RelativeLayout rl_account_setting;
    TextView tv_account_bg;
    ImageView iv_account_select_bg;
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
    LinearLayout ll_account_level;
    TextView tv_account_my_level_tip;
    MyLevelProgressBar mpb_account_level;
    TextView tv_account_level;
    LinearLayout ll_account_badge;
    TextView tv_account_badge_tip;
    TextView tv_account_badge_empty;
    TextView tv_account_badge_count;
    RecyclerView rv_account_badge;
    LinearLayout ll_account_badge_empty;
    TextView tv_my_timeline_num;
    TextView tv_my_tip_record_num;
    ImageView view_my_draft_point;
    ImageView view_my_msg_point;
    TextView tv_account_back;
    ImageView iv_attention;
    TextView tv_attention;
    RelativeLayout rl_attention;
    ImageView iv_send_letter;
    TextView tv_send_letter;
    RelativeLayout rl_send_letter;
    TextView tv_block_user;
    LinearLayout ll_bottom;
    View view_bottom;
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * The user shown; 0 until the answer names it when the page was opened by name.
     */
    private int targetId;
    /**
     * Name from the intent, shown as the nickname until the answer arrives. onUserLoaded then
     * replaces it with the server's name.
     */
    private String targetName;
    /**
     * The user as the server last sent it, null before the first answer.
     */
    private UserBaseBean_V4 user;
    /**
     * Feeds rv_account_badge. It is created in initView and refilled by showUser on every load.
     */
    private BadgeListAdapter badgeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_personal;
    }

    @Override
    public void initData() {
        // Extras may be missing entirely; targetId then stays 0 and the request relies on
        // targetName alone.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("targetId");
        if (id instanceof Integer) {
            targetId = (Integer) id;
        } else if (id instanceof String && Utils.isParseIntAble((String) id)) {
            targetId = Integer.parseInt((String) id);
        }
        targetName = getIntent().getStringExtra("targetName");
    }

    @Override
    public void initView() {
        swipe_refresh_layout.setColorSchemeResources(R.color.text_blue);
        // A pull to refresh sends the same request as the first load, with whatever id and name
        // are known by then.
        swipe_refresh_layout.setOnRefreshListener(this::loadUser);
        rv_account_badge.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv_account_badge.setNestedScrollingEnabled(false);
        badgeAdapter = new BadgeListAdapter();
        // A tap on any badge opens the full badge page, not that single badge.
        badgeAdapter.setOnItemClickListener((adapter, itemView, position) -> showBadges());
        rv_account_badge.setAdapter(badgeAdapter);
        tv_account_bg.setOnClickListener(this);
        iv_account_select_bg.setOnClickListener(this);
        // Shows the intent's name at once, before any answer; this is null when the page was
        // opened by id only.
        tv_account_nickname.setText(targetName);
        // Uses the id known now. A page opened by name starts with targetId 0 and so is first
        // drawn as another user's page; onUserLoaded runs this again once the real id is known.
        showOwnerParts();
        // Started by hand because setRefreshing does not fire the refresh listener; loadUser is
        // called directly on the next line.
        swipe_refresh_layout.setRefreshing(true);
        loadUser();
    }

    /**
     * Whether this is the logged-in user's own page.
     */
    private boolean isMine() {
        // A targetId of 0 (not yet known) never counts as the own page. Without that check, a
        // stored user id of 0 would match.
        return BaseApplication.getInstance().isLogin() && targetId != 0
                && targetId == BaseApplication.getInstance().getUserInfo().getUser_id();
    }

    private void showOwnerParts() {
        boolean mine = isMine();
        rl_account_setting.setVisibility(mine ? View.VISIBLE : View.GONE);
        ll_my_container.setVisibility(mine ? View.VISIBLE : View.GONE);
        ll_account_level.setVisibility(mine ? View.VISIBLE : View.GONE);
        ll_bottom.setVisibility(mine ? View.GONE : View.VISIBLE);
        view_bottom.setVisibility(mine ? View.GONE : View.VISIBLE);
        tv_account_badge_tip.setText(mine ? "我的徽章" : "TA的徽章");
        tv_account_badge_empty.setText(mine ? "还没有获得徽章" : "TA还没有获得徽章");
        // Only the own page shows the level row, so this tip always names the level as the
        // viewer's.
        tv_account_my_level_tip.setText("我的等级");
    }

    /**
     * Asks for the user by id, or by name while the id is not known.
     */
    private void loadUser() {
        // Sends both the id and the name. The answer goes to onUserLoaded, a failure to
        // onUserError, and both stop the spinner.
        HttpApi.setTargetName(this, targetId, targetName, bean -> onUserLoaded(bean), error -> onUserError(error));
    }

    /**
     * The data is the user in the form of UserBaseBean_V4, with relation (to the logged-in user)
     * and is_blocked.
     */
    private void onUserLoaded(ServerBaseBean bean) {
        swipe_refresh_layout.setRefreshing(false);
        // For any answer other than code 200 with data, the previous user and its views stay as
        // they were and only the server's message is shown.
        if (bean.getCode() == 200 && bean.getData() != null) {
            // The data is written back to JSON and parsed as UserBaseBean_V4, so whatever type the
            // data arrived as, the result is a typed user.
            user = JsonUtils.parseObject(JsonUtils.toJsonString(bean.getData()), UserBaseBean_V4.class);
            // Takes the id and name from the answer. Later requests and the list pages opened from
            // here then carry the real id, even when the page was opened by name.
            targetId = user.getUser_id();
            targetName = user.getUser_name();
            // Must run before showUser. Both depend on the updated targetId through isMine, and
            // the bottom bar and own-page rows switch here.
            showOwnerParts();
            showUser();
        } else {
            Utils.toastShow(bean.getDisplay_message());
        }
    }

    private void onUserError(ApiException error) {
        swipe_refresh_layout.setRefreshing(false);
        Utils.toastShow(error.getErrorMessage());
    }

    private void showUser() {
        // The cover is loaded at the full screen width, the avatar at 80dp.
        ImageLoaderManager.loadImage(context, user.getUser_cover(), iv_account_bg, AndroidUtil.getScreenWidth(),
                ImageLoaderManager.BITMAP_TYPE_USER_BG);
        ImageLoaderManager.loadImage(context, user.getUser_avatar(), ci_account_photo, Utils.dip2px(80),
                ImageLoaderManager.BITMAP_TYPE_USERHEAD);
        tv_account_nickname.setText(user.getUser_name());
        Utils.showAccountLevel(iv_account_level, user.getUser_level());

        // Only these two verify types show the identity row; any other value hides it.
        if (user.getVerify_type() == AppConstants.VERIFY_TYPE_USER || user.getVerify_type() == AppConstants.VERIFY_TYPE_FIRM) {
            ll_account_identify.setVisibility(View.VISIBLE);
            iv_account_identify.setImageResource(user.getVerify_type() == AppConstants.VERIFY_TYPE_FIRM
                    ? R.mipmap.official_firm_identify : R.mipmap.official_user_identify);
            tv_account_identify.setText(user.getVerify_info());
        } else {
            ll_account_identify.setVisibility(View.GONE);
        }
        // A current title whose name is empty counts as no title; the own page then shows the
        // user_hide_title text in its place.
        boolean hasTitle = user.getCurrent_title() != null && !TextUtils.isEmpty(user.getCurrent_title().getName());
        tv_account_title.setText(hasTitle ? user.getCurrent_title().getName() : getString(R.string.user_hide_title));
        // Another user without a title shows no title row.
        ll_account_title.setVisibility(hasTitle || isMine() ? View.VISIBLE : View.GONE);

        tv_follow_number.setText(String.valueOf(user.getFollow_count()));
        tv_followed_number.setText(String.valueOf(user.getFollower_count()));
        tv_liked_number.setText(String.valueOf(user.getLiked_count()));
        tv_game_want_play_count.setText(String.valueOf(user.getGame_wantplay_count()));
        tv_game_playing_count.setText(String.valueOf(user.getGame_playing_count()));
        tv_game_played_count.setText(String.valueOf(user.getGame_played_count()));
        tv_game_play_through_count.setText(String.valueOf(user.getGame_complete_count()));

        // The same percent drives the bar and the label, and the label truncates it. For example,
        // level 5 at 67.8 reads "Lv.5  67%".
        mpb_account_level.setProgress(user.getExperience_percent());
        tv_account_level.setText("Lv." + user.getUser_level() + "  " + (int) user.getExperience_percent() + "%");

        // The count comes from award_count, not from the list size, so it can differ from the
        // number of cells shown.
        tv_account_badge_count.setText(String.valueOf(user.getAward_count()));
        List<BadgeBean> badges = user.getAward_list();
        if (badges == null || badges.isEmpty()) {
            rv_account_badge.setVisibility(View.GONE);
            ll_account_badge_empty.setVisibility(View.VISIBLE);
            // An empty list is still set, so badges from an earlier load do not remain in the
            // adapter.
            badgeAdapter.setNewData(new ArrayList<>());
        } else {
            rv_account_badge.setVisibility(View.VISIBLE);
            ll_account_badge_empty.setVisibility(View.GONE);
            // The adapter gets a new list holding the same badges, so changes to its list do not
            // touch user's award list.
            badgeAdapter.setNewData(new ArrayList<>(badges));
        }

        tv_my_timeline_num.setText(String.valueOf(user.getTimeline_count()));
        tv_my_tip_record_num.setText(String.valueOf(user.getPaid_count()));
        if (isMine()) {
            int userId = user.getUser_id();
            // The dots are read from keys ending in the user id, for example KEY_SYSTEM_MSG_UNREAD
            // + 42. On another user's page they are not touched here.
            view_my_msg_point.setVisibility(BaseApplication.get(AppConstants.KEY_SYSTEM_MSG_UNREAD + userId, false)
                    ? View.VISIBLE : View.GONE);
            view_my_draft_point.setVisibility(BaseApplication.get(AppConstants.KEY_DRAFT_UNREAD + userId, false)
                    ? View.VISIBLE : View.GONE);
        }
        // Relation and block text are set on every page; on the own page the bar that holds them
        // is hidden by showOwnerParts.
        showRelation();
        tv_block_user.setText(user.getIs_blocked() ? "取消屏蔽" : "屏蔽");
    }

    /**
     * relation is what ties the logged-in user to this one: 1 none, 2 following, 3 followed by,
     * 4 both.
     */
    private void showRelation() {
        // Any value other than 2, 3 or 4, including 1 and unexpected ones, shows the plain follow
        // state.
        switch (user.getRelation()) {
            case 2:
                tv_attention.setText("已关注");
                iv_attention.setImageResource(R.drawable.src_list_following_selector);
                break;
            case 3:
                tv_attention.setText("回关");
                iv_attention.setImageResource(R.drawable.src_list_follow_selector);
                break;
            case 4:
                tv_attention.setText("互相关注");
                iv_attention.setImageResource(R.drawable.src_list_followed_selector);
                break;
            default:
                tv_attention.setText("关注");
                iv_attention.setImageResource(R.drawable.src_list_follow_selector);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Back is handled first, so it works even before the user has loaded.
        if (v.getId() == R.id.tv_account_back) {
            finish();
            return;
        }
        // Until the user is known there is nothing to act on.
        if (user == null) {
            return;
        }
        // One bundle serves whichever case needs it; the cases that pass null send no bundle at
        // all.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ci_account_photo:
                // Tapping the own avatar opens the basic information page. Another user's avatar
                // opens as a one-image pager at index 0, and an empty avatar address does nothing.
                if (isMine()) {
                    UIHelper.showBasicInformationActivity(context, true);
                } else if (!TextUtils.isEmpty(user.getUser_avatar())) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(user.getUser_avatar());
                    UIHelper.showImagePagerActivity(context, urls, 0);
                }
                break;
            case R.id.tv_account_bg:
            case R.id.iv_account_select_bg:
                // Cover, level, task and title taps only act on the own page; on another user's
                // page they do nothing.
                if (isMine()) {
                    PicSelectorUtils.showMineBgSelector(this);
                }
                break;
            case R.id.iv_account_level:
                if (isMine()) {
                    startActivity(new Intent(context, SignActivity.class));
                }
                break;
            case R.id.tv_account_more_task:
                if (isMine()) {
                    UIHelper.showWallpaperActivity(this);
                }
                break;
            case R.id.ll_account_title:
                if (isMine()) {
                    // A null or empty title_list shows a toast instead of an empty picker.
                    if (user.title_list == null || user.title_list.isEmpty()) {
                        Utils.toastShow("还没有可佩戴的头衔");
                    } else {
                        // The picker's position is passed unchanged to wearTitle, which maps it to
                        // a title.
                        DialogUtils.showUserTitleSelector(this, user.title_list,
                                (adapter, view, position) -> wearTitle(position));
                    }
                }
                break;
            case R.id.tv_follow:
            case R.id.tv_follow_number:
                bundle.putInt(UserFollowListFragment.TYPE_KEY, UserFollowListFragment.TYPE_TARGET_FOLLOWING);
                // user is non-null here, so targetId is the id taken from the answer, even if the
                // page was opened by name.
                bundle.putInt(UserFollowListFragment.TARGET_ID_KEY, targetId);
                UIHelper.showSimpleBack(context, SimpleBackPage.FOLLOW_LIST, bundle);
                break;
            case R.id.tv_followed:
            case R.id.tv_followed_number:
                bundle.putInt(UserFollowListFragment.TYPE_KEY, UserFollowListFragment.TYPE_TARGET_FOLLOWERS);
                bundle.putInt(UserFollowListFragment.TARGET_ID_KEY, targetId);
                UIHelper.showSimpleBack(context, SimpleBackPage.FOLLOW_LIST, bundle);
                break;
            case R.id.ll_game_want_play:
                showGames(1);
                break;
            case R.id.ll_game_playing:
                showGames(4);
                break;
            case R.id.ll_game_played:
                showGames(2);
                break;
            case R.id.ll_game_play_through:
                showGames(3);
                break;
            case R.id.rl_account_badge_count:
            case R.id.ll_account_badge_empty:
                showBadges();
                break;
            case R.id.rl_my_timeline:
                bundle.putInt(UserTimelinePagerFragment.TARGET_ID_KEY, targetId);
                UIHelper.showSimpleBack(context, SimpleBackPage.MY_TIMELINE, bundle);
                break;
            case R.id.rl_my_collect:
                bundle.putInt(CollectionViewPagerFragment.TARGET_ID_KEY, targetId);
                UIHelper.showSimpleBack(context, SimpleBackPage.COLLECT_LIST, bundle);
                break;
            // These own-list entries pass no bundle, so no target id reaches those pages.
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
            case R.id.rl_attention:
                // When no one is logged in, each action on the bar opens the login page instead.
                if (!BaseApplication.getInstance().isLogin()) {
                    UIHelper.showLoginActivity(this);
                } else if (user.getRelation() == 2 || user.getRelation() == 4) {
                    DialogUtils.showConfirmDialog(context, "确定取消关注？",
                            (dialog, which) -> HttpApi.addTargetLike(this, targetId, result -> onUnfollowed(result)));
                } else {
                    HttpApi.getFollowState(this, targetId, result -> onFollowed(result));
                }
                break;
            case R.id.rl_send_letter:
                if (!BaseApplication.getInstance().isLogin()) {
                    UIHelper.showLoginActivity(this);
                } else {
                    bundle.putInt(MessageDetailFragment.userIdKey, targetId);
                    // The chat page gets the loaded user name along with the id.
                    bundle.putString(MessageDetailFragment.userNameKey, user.getUser_name());
                    UIHelper.showSimpleBack(context, SimpleBackPage.CHAT, bundle);
                }
                break;
            case R.id.rl_block_user:
                if (!BaseApplication.getInstance().isLogin()) {
                    UIHelper.showLoginActivity(this);
                } else {
                    // The dialog wording follows the current block state. The request sends only
                    // the id, and onBlockChanged flips the local state when it succeeds.
                    DialogUtils.showConfirmDialog(context, user.getIs_blocked() ? "确定取消屏蔽该用户？" : "确定屏蔽该用户？",
                            (dialog, which) -> HttpApi.getObjectDetail(this, targetId, result -> onBlockChanged(result),
                                    error -> Utils.toastShow(error.getErrorMessage())));
                }
                break;
        }
    }

    /**
     * The game lists of the user: type 1 want to play, 4 playing, 2 played, 3 played through.
     */
    private void showGames(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(GameStatusPagerFragment.TYPE_KEY, type);
        bundle.putInt(GameStatusPagerFragment.TARGET_ID_KEY, targetId);
        UIHelper.showSimpleBack(context, SimpleBackPage.GAME_LIST, bundle);
    }

    private void showBadges() {
        Bundle bundle = new Bundle();
        bundle.putInt(BadgeViewPagerFragment.TARGET_ID_KEY, targetId);
        UIHelper.showSimpleBack(context, SimpleBackPage.BADGE, bundle);
    }

    /**
     * Following moves relation 1 to 2 and 3 to 4, and this user gains a follower.
     */
    private void onFollowed(ServerBaseBean bean) {
        if (bean.getRetcode() == 200) {
            // Any relation other than 3 becomes 2. The follower count is raised locally instead of
            // reloading the user.
            user.setRelation(user.getRelation() == 3 ? 4 : 2);
            user.setFollower_count(user.getFollower_count() + 1);
            tv_followed_number.setText(String.valueOf(user.getFollower_count()));
            showRelation();
        }
        // The server's message is shown whether or not the follow succeeded.
        Utils.toastShow(bean.getMessage());
    }

    /**
     * Unfollowing moves relation 2 to 1 and 4 to 3, and this user loses a follower.
     */
    private void onUnfollowed(ServerBaseBean bean) {
        if (bean.getRetcode() == 200) {
            user.setRelation(user.getRelation() == 4 ? 3 : 1);
            // Clamped at 0, so a stale count of 0 stays 0 instead of becoming -1.
            user.setFollower_count(Math.max(0, user.getFollower_count() - 1));
            tv_followed_number.setText(String.valueOf(user.getFollower_count()));
            showRelation();
        }
        Utils.toastShow(bean.getMessage());
    }

    /**
     * The request switches blocking: a blocked user is let through again, any other is blocked.
     */
    private void onBlockChanged(ServerBaseBean bean) {
        if (bean.getCode() == 200) {
            // Flipped only on code 200, so a failed request leaves both the state and the label
            // unchanged.
            user.setIs_blocked(!user.getIs_blocked());
            tv_block_user.setText(user.getIs_blocked() ? "取消屏蔽" : "屏蔽");
        }
        Utils.toastShow(bean.getDisplay_message());
    }

    /**
     * Position 0 of the title picker takes the title off (object id 0); position p wears
     * title_list[p - 1]. The server keeps the worn title under USER_KEY_VALUE key 5.
     */
    private void wearTitle(int position) {
        // Example: position 2 wears title_list[1]. Position 0 sends object id 0 and hands a null
        // title to onTitleWorn.
        UserTitleItemBean title = position == 0 ? null : user.title_list.get(position - 1);
        HttpApi.postUserKeyValue(this, 5, String.valueOf(title == null ? 0 : title.getObject_id()), targetId,
                bean -> onTitleWorn(title, bean), error -> Utils.toastShow(error.getErrorMessage()));
    }

    private void onTitleWorn(UserTitleItemBean title, ServerBaseBean bean) {
        if (bean.getRetcode() == 200) {
            // Items sharing the worn title's object id are marked selected and all others cleared;
            // with a null title every item is cleared.
            for (UserTitleItemBean item : user.title_list) {
                item.setIs_selected(title != null && item.getObject_id() == title.getObject_id());
            }
            user.setCurrent_title(title);
            user.setUser_wear_title(title == null ? null : title.getName());
            // On the own page the stored login user gets the same title data, so pages that read
            // it show the new title.
            if (isMine()) {
                UserBaseBean_V4 stored = getUserInfo();
                stored.setTitle_list(user.title_list);
                stored.setCurrent_title(title);
                stored.setUser_wear_title(user.getUser_wear_title());
                BaseApplication.getInstance().saveUserInfo(stored);
            }
            // Redraws the whole user so both the title text and the title row's visibility follow
            // the change.
            showUser();
        }
        Utils.toastShow(bean.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only for the cover request with RESULT_OK, non-null data and the own page.
        if (requestCode != REQUEST_SELECT_BG || resultCode != RESULT_OK || data == null || !isMine()) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainSelectorList(data);
        // Exactly one picked item is needed; none or several are ignored silently.
        if (media != null && media.size() == 1) {
            LocalMedia picked = media.get(0);
            // The picker crops and compresses; the compressed file is the smaller one.
            String path = picked.isCompressed() ? picked.getCompressPath() : picked.getCutPath();
            // The loading view stays until onCoverUploaded or the error callback hides it.
            showLoading("", true);
            HttpApi.uploadAvatarFile(this, new File(path), targetId, bean -> onCoverUploaded(bean), error -> {
                hideLoading();
                Utils.toastShow(error.getErrorMessage());
            });
        }
    }

    /**
     * The data is the new cover's address; it goes into the stored user as well.
     */
    private void onCoverUploaded(ServerBaseBean bean) {
        hideLoading();
        if (bean.getRetcode() == 200) {
            // The returned data's text becomes the cover address, both on user and on the stored
            // login user.
            user.setUser_cover(bean.getData().toString());
            UserBaseBean_V4 stored = getUserInfo();
            stored.setUser_cover(user.getUser_cover());
            BaseApplication.getInstance().saveUserInfo(stored);
            // Only the cover image is reloaded; the rest of the page is not redrawn.
            ImageLoaderManager.loadImage(context, user.getUser_cover(), iv_account_bg, AndroidUtil.getScreenWidth(),
                    ImageLoaderManager.BITMAP_TYPE_USER_BG);
        }
        Utils.toastShow(bean.getMessage());
    }
}
