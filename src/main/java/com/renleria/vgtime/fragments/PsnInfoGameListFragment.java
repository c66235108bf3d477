/*
 * Shows a PSN profile header above a paged list of one user's PSN games, and lets the profile's
 * owner unbind the account. setupRecyclerView attaches the header and requests the profile, while
 * loadData requests each page of games. Both replies come back to the static handler, which picks
 * a branch by the request code passed as the last argument of each ClubApi call: 1 for the game
 * list, 2 for the profile, 3 for unbind. The owner is the logged-in user whose id equals userId.
 * That test decides the labels, the unbind button, the medal screen mode and the
 * unverified-account prompt.
 */
package com.renleria.vgtime.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import app.config.AppConstants;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.BaseRecyclerAdapter;
import com.renleria.vgtime.adapter.PsnGameAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseListFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.PsnGameBean;
import com.renleria.vgtime.bean.users.PsnInfoBean;
import com.renleria.vgtime.bean.users.UserBaseBean_V3;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.CircleImageView;

import api.ClubApi;

import java.lang.ref.WeakReference;

public class PsnInfoGameListFragment extends BaseListFragment<PsnGameBean> {

    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    public static String EXTRA_USER_ID_KEY = "EXTRA_USER_ID";
    public static String EXTRA_USER_NAME_KEY = "EXTRA_USER_NAME";
    /**
     * Created in initView, or in loadData if it is still null. Every ClubApi request in this class
     * replies to it.
     */
    PsnInfoGameListHandler handler;
    private int userId;
    private String userName;

    private View headerView;
    private CircleImageView userAvatar;
    private CircleImageView userVip;
    private CircleImageView userServer;
    private TextView rankingOfServer;
    private RelativeLayout rankingGlobalLayout; //国际排名
    private TextView rankingOfGlobal;
    private TextView psnUserName;
    private TextView psnUserPsnId;
    private TextView gameCount;
    private TextView gameScore;
    private TextView gameCompletion;
    private TextView psnLevel;
    private TextView psnLevelCompletion;
    private ProgressBar psnLevelProgress;

    private TextView cupTotal;
    private TextView cupGlobal;
    private TextView cupGold;//金杯
    private TextView cupSilver;//银杯
    private TextView cupCopper;//铜杯

    private TextView myGameLabel; // 标签 是 我的游戏 还是 他/她的游戏

    @BindView(R.id.rl_psn_title)
    RelativeLayout rl_psn_title;
    @BindView(R.id.tv_psn_title)
    TextView tv_psn_title;
    @BindView(R.id.tv_psn_title_left)
    TextView tv_psn_title_left;
    @BindView(R.id.tv_psn_title_right)
    TextView tv_psn_title_right;

    /**
     * Builds the fragment with the user id and name in its arguments. initView reads the arguments
     * without a null check, so instances should be created here.
     */
    public static PsnInfoGameListFragment newInstance(int user_id,String user_name) {
        PsnInfoGameListFragment fragment = new PsnInfoGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_USER_ID_KEY, user_id);
        bundle.putString(EXTRA_USER_NAME_KEY, user_name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_psn_info_list;
    }

    @Override
    public void initView(View view) {
        handler = new PsnInfoGameListFragment.PsnInfoGameListHandler(this);
        Bundle bundle = getArguments();
        userId = bundle.getInt(EXTRA_USER_ID_KEY);
        userName = bundle.getString(EXTRA_USER_NAME_KEY);

        // The header is inflated without a parent, and its views are looked up here, before
        // setupRecyclerView adds it to the list.
        headerView = layoutInflater.inflate(R.layout.view_psn_info_header, null);
        userAvatar = (CircleImageView) headerView.findViewById(R.id.civ_psn_user_avatar);
        userVip = (CircleImageView) headerView.findViewById(R.id.civ_psn_user_vip);
        userServer = (CircleImageView) headerView.findViewById(R.id.civ_psn_user_server);
        rankingOfServer = (TextView) headerView.findViewById(R.id.tv_ranking_of_server);
        rankingGlobalLayout = (RelativeLayout) headerView.findViewById(R.id.rl_psn_ranking_global);
        rankingOfGlobal = (TextView) headerView.findViewById(R.id.tv_ranking_of_global);
        psnUserName = (TextView) headerView.findViewById(R.id.tv_psn_user_name);
        psnUserPsnId = (TextView) headerView.findViewById(R.id.tv_psn_user_psn_id);
        gameCount = (TextView) headerView.findViewById(R.id.tv_game_count);
        gameScore = (TextView) headerView.findViewById(R.id.tv_game_score);
        gameCompletion = (TextView) headerView.findViewById(R.id.tv_game_completion);
        psnLevel = (TextView) headerView.findViewById(R.id.tv_psn_level);
        psnLevelCompletion = (TextView) headerView.findViewById(R.id.tv_psn_level_completion);
        psnLevelProgress = (ProgressBar) headerView.findViewById(R.id.pb_psn_level_progress);

        cupTotal = (TextView) headerView.findViewById(R.id.tv_psn_cup_total);
        cupGlobal = (TextView) headerView.findViewById(R.id.tv_psn_cup_global);
        cupGold = (TextView) headerView.findViewById(R.id.tv_psn_cup_gold);
        cupSilver = (TextView) headerView.findViewById(R.id.tv_psn_cup_silver);
        cupCopper = (TextView) headerView.findViewById(R.id.tv_psn_cup_copper);
        myGameLabel = (TextView) headerView.findViewById(R.id.tv_psn_my_game);

        // Owner check: it needs a login and a matching user id. Only the owner sees the right
        // title button, which starts the unbind flow.
        if (BaseApplication.getInstance().isLogin() && this.userId == BaseApplication.getInstance().getCurrentUser().getUser_id()) {
            myGameLabel.setText("我的游戏");
            tv_psn_title.setText("我的PSN");
            tv_psn_title_right.setVisibility(View.VISIBLE);
        } else {
            myGameLabel.setText("他/她的游戏");
            tv_psn_title.setText("他/她的PSN");
            tv_psn_title_right.setVisibility(View.GONE);
        }

        // The passed name shows until the profile reply replaces it with the nickname.
        if(!TextUtils.isEmpty(userName)) {
            psnUserName.setText(userName);
        }
    }


    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        // The header sits on the wrapper adapter, so it takes position 0 and game items start at
        // position 1.
        wrapperAdapter.addHeaderView(headerView);
        wrapperAdapter.notifyDataSetChanged();
        // The profile request is sent once per setup, apart from the paged game list, and its
        // reply comes back with code 2.
        ClubApi.getPsnInfo(userId, handler, 2);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logs.loge("onScrollStateChanged", "状态=" + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The title bar is recolored on every scroll event, so it follows the scroll
                // offset continuously.
                updateTitleColor();

            }
        });
    }

    @Override
    protected BaseRecyclerAdapter<PsnGameBean> createAdapter() {
        PsnGameAdapter adapter = new PsnGameAdapter(dataList, activity, true);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void loadData() {
        // Recreates the handler when it is null, so the request always has a reply target.
        if (handler == null) {
            handler = new PsnInfoGameListFragment.PsnInfoGameListHandler(this);
        }
        // page comes from the base list fragment, and the reply arrives with code 1.
        ClubApi.getPsnGameList(page, userId, this.handler, 1);
    }

    @OnClick({R.id.tv_psn_title_left, R.id.tv_psn_title_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_psn_title_left:
                this.getActivity().finish();
                break;
            case R.id.tv_psn_title_right:
                // The unbind request is sent only after confirmation, and it uses the logged-in
                // user's id rather than userId. The handler closes the progress dialog opened here
                // when a reply arrives.
                DialogUtils.showConfirmDialog(context, "确定解绑PSN么？", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        DialogUtils.showProgressDialog(context, "", "");
                        ClubApi.unbindPsn(BaseApplication.getInstance().getCurrentUser().getUser_id(), handler, 3);
                    }
                });
                break;
        }
    }

    /**
     * 改变Header颜色和透明度
     */
    public void updateTitleColor() {
        // Maps the offset to an alpha value: 0 or less is transparent, 1 to 500 scales linearly,
        // and above 500 is opaque. Day and night mode each use their own text and background
        // colors, and the mode flag defaults to day.
        int already = getScrollOffset();
        if (already <= 0) {
            if (BaseApplication.get(AppConstants.KEY_DAY_MODE, true) == true) {
                tv_psn_title.setTextColor(Color.argb(0, 255, 255, 255));
                rl_psn_title.setBackgroundColor(Color.argb(0, 42, 186, 202));
            } else {
                tv_psn_title.setTextColor(Color.argb(0, 98, 108, 120));
                rl_psn_title.setBackgroundColor(Color.argb(0, 30, 34, 41));
            }
        } else if (already > 0 && already <= 500) {
            // For example, an offset of 250 gives 250 / 500 * 255 = 127.5, which is cast to alpha
            // 127.
            float al = (already / 500.0f) * 255;
            if (BaseApplication.get(AppConstants.KEY_DAY_MODE, true) == true) {
                tv_psn_title.setTextColor(Color.argb((int) al, 255, 255, 255));
                rl_psn_title.setBackgroundColor(Color.argb((int) al, 42, 186, 202));
            } else {
                tv_psn_title.setTextColor(Color.argb((int) al, 98, 108, 120));
                rl_psn_title.setBackgroundColor(Color.argb((int) al, 30, 34, 41));
            }
        } else {
            if (BaseApplication.get(AppConstants.KEY_DAY_MODE, true) == true) {
                tv_psn_title.setTextColor(Color.argb(255, 255, 255, 255));
                rl_psn_title.setBackgroundColor(Color.argb(255, 42, 186, 202));
            } else {
                tv_psn_title.setTextColor(Color.argb(255, 98, 108, 120));
                rl_psn_title.setBackgroundColor(Color.argb(255, 30, 34, 41));
            }
        }
    }

    public int getScrollOffset() {
        int scrollY = 0;
        // Position 0 is the header, and its negated top is how far it has scrolled out of view. If
        // it is not laid out at all, 500 is returned so the title bar becomes fully opaque.
        View item = layoutManager.findViewByPosition(0);
        if (item != null) {
            scrollY = -item.getTop();
        } else {
            scrollY = 500;
        }
        return scrollY;
    }

    @Override
    public void onItemClick(View view, int position) {
        Logs.loge("onItemClick", "position=" + position);
        // position counts the header, so the tapped item is dataList[position - 1]; a tap on
        // position 1 opens the first game. The last argument is false for the owner and true for
        // anyone else.
        if (BaseApplication.getInstance().isLogin() && this.userId == BaseApplication.getInstance().getCurrentUser().getUser_id()) {
            UIHelper.showPsnGameMedalListActivity(context, dataList.get(position - 1).getId(), this.userId, false);
        } else {
            UIHelper.showPsnGameMedalListActivity(context, dataList.get(position - 1).getId(), this.userId, true);
        }
    }

    private void showPsnInfo(ServerBaseBean response) {
        // Only retcode 200 fills the header. Any other code shows the server message while the
        // fragment is visible and sets load state 2.
        if (response.getRetcode() == 200) {
            PsnInfoBean psnInfo = JSON.parseObject(response.getData().toString(), PsnInfoBean.class);

            ImageLoaderManager.loadImage(context, psnInfo.getAvatar(), userAvatar, Utils.dip2px(80), 1);
            // INVISIBLE rather than GONE keeps the badge's space, so the layout around the avatar
            // does not shift.
            if(psnInfo.getIspay() == 1) {
                userVip.setVisibility(View.VISIBLE);
            } else {
                userVip.setVisibility(View.INVISIBLE);
            }

            userServer.setVisibility(View.VISIBLE);
            ImageLoaderManager.loadImage(context, psnInfo.getRankUrl(), userServer, Utils.dip2px(20), 4);
            rankingOfServer.setVisibility(View.VISIBLE);
            rankingOfServer.setText(psnInfo.getHkRank());

            rankingGlobalLayout.setVisibility(View.VISIBLE);
            rankingOfGlobal.setText(psnInfo.getWorldRank());

            psnUserName.setText(psnInfo.getNickName());
            // Missing values show "--" placeholders for the PSN id, level and trophy total. The
            // other fields are set as received.
            psnUserPsnId.setText(TextUtils.isEmpty(psnInfo.getPsnId()) ? "PSN ID: --" : "PSN ID: " + psnInfo.getPsnId());

            gameCount.setText(psnInfo.getGamePlayed());
            gameScore.setText(psnInfo.getPoints());
            gameCompletion.setText(psnInfo.getCompletionperc());

            psnLevel.setText(TextUtils.isEmpty(psnInfo.getMedalLevel()) ? "LV --" : "LV " + psnInfo.getMedalLevel());
            psnLevelCompletion.setText(psnInfo.getMedalRate());

            // 取百分号前的数值作为进度，无法解析时为 0
            int progress = 0;
            try {
                progress = Integer.valueOf(psnInfo.getMedalRate().split("%")[0]);
            } catch(Exception e) { }
            psnLevelProgress.setProgress(progress);

            cupTotal.setText(TextUtils.isEmpty(psnInfo.getTrophiesEarned()) ? "合计 --" : "合计 " + psnInfo.getTrophiesEarned());
            cupGlobal.setText(psnInfo.getWhite());
            cupGold.setText(psnInfo.getGold());
            cupSilver.setText(psnInfo.getSilver());
            cupCopper.setText(psnInfo.getCopper());

            // 未验证 弹窗提示
            if(psnInfo.getStatus() == 0 && BaseApplication.getInstance().isLogin() && this.userId == BaseApplication.getInstance().getCurrentUser().getUser_id()) {
                DialogUtils.showConfirmDialog(context, "您的PSN ID未验证，部分功能无法使用，点击“确定”重新绑定/验证PSN账号", "确认", "", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getActivity().finish();
                        UIHelper.showBindPsnActivity(PsnInfoGameListFragment.this, BaseApplication.getInstance().getCurrentUser().getPsn_user().getPsn_id(), 2007);
                    }
                });
            }
        } else {
            if (PsnInfoGameListFragment.this.isVisibleToUser) {
                Utils.toastShow(context, response.getMessage());
            }
            setLoadState(2);
        }
    }

    /**
     * Static and holding only a weak reference, so pending replies do not keep the fragment alive.
     * Replies that arrive after it has been detached or collected are dropped, except an unbind
     * reply, which still clears the stored PSN link.
     */
    static class PsnInfoGameListHandler extends Handler {
        private WeakReference<PsnInfoGameListFragment> fragmentRef;

        public PsnInfoGameListHandler(PsnInfoGameListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PsnInfoGameListFragment fragment = fragmentRef.get();
            // Message 3 is handled even after the fragment is detached, as long as it has not been
            // collected. Every handled message dismisses the current dialog first.
            if (fragment != null && (fragment.isAdded() || msg.what == 3)) {
                DialogUtils.dismissDialog();
                switch (msg.what) {
                    case 1: {
                        // msg.obj is cast to String, so the reply body must arrive as a string.
                        ServerBaseBean response = JSON.parseObject((String) msg.obj, ServerBaseBean.class);
                        if (response.getRetcode() == 200) {
                            // Paging and has-more handling are left to onDataLoaded. Only retcode 200
                            // is treated as success.
                            fragment.onDataLoaded(JSON.parseArray(response.getData().toString(), PsnGameBean.class));
                        } else {
                            if (fragment.isVisibleToUser) {
                                Utils.toastShow(fragment, response.getMessage());
                            }
                            fragment.setLoadState(2);
                        }
                    }
                    break;
                    case 2: {
                        ServerBaseBean response = JSON.parseObject((String) msg.obj, ServerBaseBean.class);
                        // All success and failure handling for the profile lives in showPsnInfo.
                        fragment.showPsnInfo(response);
                    }
                    break;
                    case 3: { //解绑PSN
                        ServerBaseBean response = JSON.parseObject((String) msg.obj, ServerBaseBean.class);
                        // On success the PSN link is cleared on the stored current user, and the
                        // user is saved back. Then the host activity is closed if there still is
                        // one.
                        if (response.getRetcode() == 200) {
                            Utils.toastShow(fragment, response.getMessage());
                            UserBaseBean_V3 user = BaseApplication.getInstance().getCurrentUser();
                            user.setPsn_user(null);
                            BaseApplication.getInstance().setUser(user);
                            if (fragment.getActivity() != null) {
                                fragment.getActivity().finish();
                            }
                        } else {
                            Utils.toastShow(fragment, response.getMessage());
                        }
                    }
                    break;
                    // Only a message whose arg1 is 1 changes the load state; any other value
                    // leaves it as it is.
                    case 10001:
                        if (msg.arg1 == 1)
                            fragment.setLoadState(1);
                        break;
                    case 10002:
                    case 10003:
                        // The server_error toast shows only while the fragment is visible, and the
                        // load state changes only when arg1 is 1.
                        if (fragment.isVisibleToUser) {
                            Utils.toastShow(fragment, fragment.getString(R.string.server_error));
                        }
                        if (msg.arg1 == 1)
                            fragment.setLoadState(2);
                        break;
                }

            }
        }
    }

}
