/*
 * Lists the user's push settings with an on/off switch on each row. Whenever the list loads, row 0
 * is a local entry with id -1 for news push, stored under KEY_NEWS_PUSH_ENABLED and switched
 * through the push SDK. The other rows come from the server and are switched by sending an
 * "id-flag" string. Turning a row on happens here directly. Turning a row off first passes through
 * a confirm dialog, handled by PushConfirmCallback and PushDisableCallback, which reach this
 * fragment's activity and adapter through the static accessors. On API 26 and later, the title bar
 * also gets a button that opens the system's channel settings.
 */
package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.adapter.UserPushSettingAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.users.UserPushSettingItemBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;

import java.util.ArrayList;
import java.util.List;

import api.exception.ApiException;
import api.http.HttpApi;
import app.config.AppConstants;
import json.JsonUtils;

public class PushSettingFragment
        extends BaseListFragment2<UserPushSettingItemBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {

    // Accessors used by the nested and separate callback classes
    public static FragmentActivity activityForNotificationChannel(PushSettingFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity activityForPackageName(PushSettingFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity activityForDialog(PushSettingFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity activityForUiThread(PushSettingFragment fragment) {
        return fragment.activity;
    }

    public static BaseQuickAdapter adapterForDisable(PushSettingFragment fragment) {
        return fragment.listAdapter;
    }

    public static FragmentActivity activityForConfirm(PushSettingFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity activityForSwitch(PushSettingFragment fragment) {
        return fragment.activity;
    }

    public static BaseQuickAdapter adapterForConfirm(PushSettingFragment fragment) {
        return fragment.listAdapter;
    }

    public static FragmentActivity activityForEnable(PushSettingFragment fragment) {
        return fragment.activity;
    }

    public static BaseQuickAdapter adapterForEnable(PushSettingFragment fragment) {
        return fragment.listAdapter;
    }

    private void onSettingsLoaded(
            ServerBaseBean serverBaseBean) throws Throwable {
        // This check uses retcode, not code.
        if (serverBaseBean.getRetcode() == 200) {
            List settingList =
                    JsonUtils.parseArray(
                            JsonUtils.toJsonString(serverBaseBean.getData()),
                            UserPushSettingItemBean.class);
            // The local row is inserted at index 0 after parsing, so every server row moves down
            // by one. Its status defaults to true when no flag has been stored.
            settingList.add(
                    0,
                    new UserPushSettingItemBean(
                            -1,
                            "新闻推送",
                            BaseApplication.get(AppConstants.KEY_NEWS_PUSH_ENABLED, true)));
            // The has-more count includes the local row. For example, 19 server rows plus 1 makes
            // 20, so more pages are reported.
            setListData(settingList, settingList.size() >= 20);
            return;
        }
        // A non-200 retcode shows the server message and sets load state 2, and no rows are set.
        Utils.toastShow(serverBaseBean.getMessage());
        setLoadState(2);
    }

    private void onSettingsFailed(ApiException apiException) throws Exception {
        Utils.toastShow(apiException.getErrorMessage());
        setLoadState(2);
    }

    @Override
    public BaseQuickAdapter<UserPushSettingItemBean, BaseViewHolder> createAdapter() {
        UserPushSettingAdapter userPushSettingAdapter = new UserPushSettingAdapter();
        // The adapter reports child-view clicks to onItemChildClick, which acts only on the switch
        // view.
        userPushSettingAdapter.setOnItemChildClickListener(this);
        return userPushSettingAdapter;
    }

    @Override
    public void initView(View view) {
        // Notification channels exist from API 26, so the shortcut to channel settings is added
        // only there.
        if (Build.VERSION.SDK_INT >= 26) {
            ((SimpleBackActivity) activity).tvTitleRight.setVisibility(View.VISIBLE);
            ((SimpleBackActivity) activity).tvTitleRight.setText("系统设置");
            ((SimpleBackActivity) activity).tvTitleRight.setCompoundDrawables(null, null, null, null);
            ((SimpleBackActivity) activity).tvTitleRight.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view2) {
                            // Looks up the app's message channel by the id held in resources. Its
                            // id and this app's package name are then passed to the system screen
                            // for that channel's notification settings.
                            NotificationChannel notificationChannel =
                                    ((NotificationManager)
                                                    PushSettingFragment.activityForNotificationChannel(PushSettingFragment.this)
                                                            .getSystemService(
                                                                    Context.NOTIFICATION_SERVICE))
                                            .getNotificationChannel(
                                                    getString(
                                                            R.string.message_notify_channel_id));
                            Intent intent =
                                    new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                            intent.putExtra(
                                    "android.provider.extra.APP_PACKAGE",
                                    PushSettingFragment.activityForPackageName(PushSettingFragment.this).getPackageName());
                            intent.putExtra(
                                    "android.provider.extra.CHANNEL_ID",
                                    notificationChannel.getId());
                            startActivity(intent);
                        }
                    });
        }
    }

    @Override
    public void loadData() {
        // A logged-in user gets the server list with the local row prepended. Load errors go to a
        // PushSettingsLoadErrorHandler bound to this fragment.
        if (BaseApplication.getInstance().isLogin()) {
            PushSettingFragment pushSettingFragment = PushSettingFragment.this;
            HttpApi.getUserSummary(
                    this,
                    serverBaseBean -> pushSettingFragment.onSettingsLoaded(serverBaseBean),
                    new PushSettingsLoadErrorHandler(this));
            return;
        }
        // Without a login only the local news row is shown, and paging is off.
        ArrayList arrayList = new ArrayList();
        arrayList.add(
                new UserPushSettingItemBean(
                        -1, "新闻推送", BaseApplication.get(AppConstants.KEY_NEWS_PUSH_ENABLED, true)));
        setListData(arrayList, false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PushAgent mPushAgent;
        final UserPushSettingItemBean userPushSettingItemBean =
                (UserPushSettingItemBean) baseQuickAdapter.getData().get(i);
        // Clicks on any other child view are ignored.
        if (view.getId() == R.id.iv_listbase_setting_switch) {
            // An enabled row is turned off only after confirmation, and PushConfirmCallback does
            // that work, so nothing changes here until the user confirms.
            if (userPushSettingItemBean.getStatus()) {
                DialogUtils.showConfirmDialog(activity, "关闭此项推送？", new PushConfirmCallback(this, userPushSettingItemBean));
                return;
            }
            // The local row is turned on directly through the push SDK. Its failure callback is
            // empty, so on failure the switch stays off without a message.
            if (userPushSettingItemBean.getId() == -1) {
                mPushAgent = PushAgent.getInstance(activity);
                mPushAgent.enable(
                        new UPushSettingCallback() {
                            private void refreshAdapter() {
                                PushSettingFragment.adapterForEnable(PushSettingFragment.this).notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(String str, String str2) {
                            }

                            @Override
                            public void onSuccess() {
                                // The stored flag, the row status and the redraw are updated only
                                // on success. The redraw is posted to the UI thread because
                                // adapter notifications must run on the main thread.
                                BaseApplication.put(AppConstants.KEY_NEWS_PUSH_ENABLED, true);
                                userPushSettingItemBean.setStatus(true);
                                PushSettingFragment.activityForEnable(PushSettingFragment.this)
                                        .runOnUiThread(() -> refreshAdapter());
                            }
                        });
                return;
            }
            FragmentActivity fragmentActivity = activity;
            StringBuilder sb = new StringBuilder();
            sb.append(userPushSettingItemBean.getId());
            sb.append("-");
            // A row being turned on sends flag '1'. For example, a disabled row with id 12 sends
            // "12-1".
            sb.append(!userPushSettingItemBean.getStatus() ? '1' : '0');
            PushSettingFragment pushSettingFragment = PushSettingFragment.this;
            // Errors go to the shared PushSwitchErrorHandler.INSTANCE, which is not bound to this
            // fragment.
            HttpApi.getObjectInfoByStr(fragmentActivity, sb.toString(), serverBaseBean -> pushSettingFragment.onSwitchResult(userPushSettingItemBean, serverBaseBean), PushSwitchErrorHandler.INSTANCE);
        }
    }

    /**
     * Toggles the row only when retcode is 200, then posts the redraw to the UI thread. Any other
     * code leaves the switch in its old state.
     */
    private void onSwitchResult(final UserPushSettingItemBean userPushSettingItemBean, ServerBaseBean serverBaseBean) throws Throwable {
        if (serverBaseBean.getRetcode() == 200) {
            userPushSettingItemBean.setStatus(!userPushSettingItemBean.getStatus());
            PushSettingFragment pushSettingFragment = this;
            activity.runOnUiThread(() -> pushSettingFragment.refreshAdapter());
        }
    }

    private void refreshAdapter() {
        listAdapter.notifyDataSetChanged();
    }

    public static void showSwitchError(ApiException apiException) throws Exception {
        Utils.toastShow(apiException.getErrorMessage());
    }

    /**
     * Wraps showSwitchError so that its declared Exception is rethrown unchecked, which lets a
     * callback that declares no exceptions call it.
     */
    public static void handleSwitchError(ApiException apiException) {
        try {
            showSwitchError(apiException);
        } catch (Throwable lambdaError) {
            throw sneakyThrow(lambdaError);
        }
    }

    /**
     * Static entry for PushSettingsLoadErrorHandler. Checked exceptions from onSettingsFailed are
     * rethrown unchecked.
     */
    public static void handleLoadError(PushSettingFragment pushSettingFragment, ApiException apiException) {
        try {
            pushSettingFragment.onSettingsFailed(apiException);
        } catch (Throwable lambdaError) {
            throw sneakyThrow(lambdaError);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast is erased, so a checked exception from onSettingsFailed or showSwitchError
        // propagates as is.
        throw (T) t;
    }
}
