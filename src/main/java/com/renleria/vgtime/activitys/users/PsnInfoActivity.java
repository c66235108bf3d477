/*
 * Shows a user's PSN game list in a fragment and offers a sync action to the logged-in owner.
 * initData reads the user id and name from the intent. initView sets the sync link's visibility
 * and loads the list fragment. A sync click calls ClubApi with a weak-reference handler; when the
 * handler passes back a parsed response, the activity shows its message as a toast and refreshes
 * the list on success.
 */
package com.renleria.vgtime.activitys.users;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import api.ClubApi;

import com.alibaba.fastjson.JSON;
import app.config.AppConstants;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.fragments.PsnInfoGameListFragment;
import com.renleria.vgtime.util.Utils;

import java.lang.ref.WeakReference;

public class PsnInfoActivity extends BaseSwipeBackActivity {

    public static String EXTRA_USER_ID = "EXTRA_USERID";
    public static String EXTRA_USER_NAME = "EXTRA_USERNAME";

    @BindView(R.id.tv_psn_sync)
    TextView tv_psn_sync;
    PsnInfoHandler handler;
    private PsnInfoGameListFragment gameListFragment = null;

    int userId;
    String userName;

    @Override
    public void setTheme(int resid) {
        // Ignores resid and picks the day or night transparent style from the stored theme flag,
        // which defaults to day.
        if (BaseApplication.get(AppConstants.DAY_THEME, true)) {
            super.setTheme(R.style.TransparentActivityStyle_Day);
        } else {
            super.setTheme(R.style.TransparentActivityStyle_Night);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_psn_info;
    }

    @Override
    public void initData() {
        handler = new PsnInfoHandler(this);
        // A missing extra gives 0, which is then passed to the list fragment and compared with the
        // logged-in id.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        userName = getIntent().getStringExtra(EXTRA_USER_NAME);
    }

    @Override
    public void initView() {
        // Only the logged-in owner of this PSN profile may trigger a sync
        if (BaseApplication.getInstance().isLogin() && userId == getUserInfo().getUser_id()) {
            tv_psn_sync.setVisibility(View.VISIBLE);
        } else {
            tv_psn_sync.setVisibility(View.GONE);
        }

        loadGameList(userId, userName);
    }

    @OnClick({R.id.tv_psn_sync})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_psn_sync:
                // No progress dialog is shown, and each click sends another sync request; the 1 is
                // the what value that PsnInfoHandler parses as a response.
                ClubApi.syncPsn(userId, handler, 1);
                break;
        }
    }

    public void loadGameList(int user_id, String user_name) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Any earlier fragment is removed in the same transaction before the new instance replaces
        // the container's content, so only one list stays attached.
        if (gameListFragment != null) {
            transaction.remove(gameListFragment);
            gameListFragment = null;
        }
        gameListFragment = PsnInfoGameListFragment.newInstance(user_id, user_name);
        transaction.replace(R.id.rl_content, gameListFragment);
        transaction.commit();
    }

    private void handleServerResponse(ServerBaseBean bean) {
        // Falls back to the server_error string when the message is null or empty, so every parsed
        // response produces a toast.
        Utils.toastShow(mContext, TextUtils.isEmpty(bean.getMessage()) ? getString(R.string.server_error) : bean.getMessage());
        // Refreshes only on retcode 200 and only when a list fragment exists; other codes just
        // show the toast.
        if (gameListFragment != null && bean.getRetcode() == 200)
            gameListFragment.refresh();
    }

    // Holds the activity weakly so pending network results don't leak it
    static class PsnInfoHandler extends Handler {
        private WeakReference<PsnInfoActivity> activityRef;

        public PsnInfoHandler(PsnInfoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PsnInfoActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        activity.handleServerResponse(JSON.parseObject(msg.obj.toString(), ServerBaseBean.class));
                        break;
                    case 10002:
                    case 10003:
                        Utils.toastShow(activity, activity.getString(R.string.server_error));
                        break;
                }
            }
        }
    }
}
