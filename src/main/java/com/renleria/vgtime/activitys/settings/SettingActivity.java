/*
 * Shows and changes the app's settings. initView reads each stored preference once to draw the
 * switches, the font-size label, the version and the cache size, while onResume redraws the
 * account rows on every return. onClick handles every row: a switch flips a stored boolean and
 * redraws its icon through showSwitch, and other rows open screens or dialogs. Network answers
 * come back through onSignSwitchSent and onVersionChecked, and both requests share showError on
 * failure. The cache section adds up the cache folders recursively and clears the image caches in
 * two steps: memory on the UI thread, disk on a worker thread.
 */
package com.renleria.vgtime.activitys.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.users.SignActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.init.UpdateVersionBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import java.io.File;

import api.exception.ApiException;
import api.http.HttpApi;
import app.config.AppConstants;
import json.JsonUtils;

/**
 * The settings of the newer screens. The switches (pictures only on WiFi, the sign-in reminder,
 * the test server) are stored settings that take effect at once; the sign-in reminder is also
 * sent to the server for a logged-in user. The rows about the account (sign-in details, log out)
 * show only while someone is logged in.
 */
public class SettingActivity extends BaseSwipeBackActivity {

    /**
     * The font sizes of the article pages, as stored under KEY_FONT_SIZE (0 to 4, 2 when unset).
     */
    private static final String KEY_FONT_SIZE = "KEY_FONT_SIZE";
    /**
     * The stored font size is an index into this array, so the array's length sets the range that
     * fontSizeIndex accepts.
     */
    private static final String[] FONT_SIZES = {"小", "较小", "标准", "大", "特大"};

    ImageView iv_settings_onlywifiload;
    RelativeLayout rl_settings_cleanCache;
    TextView tv_settings_cleanCache_size;
    RelativeLayout rl_settings_fontsize;
    TextView tv_settings_fontsize;
    RelativeLayout rl_settings_scorevg;
    RelativeLayout rl_settings_vgcover;
    RelativeLayout rl_settings_aboutvg;
    TextView tv_settings_appversion;
    TextView tv_settings_exit;
    View view_settings_exit_topline;
    View view_settings_exit_bottomline;
    ImageView iv_settings_server;
    RelativeLayout rl_settings_sign_detail;
    ImageView iv_settings_sign_reminder;
    View view_sign_detail_bottomline;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.drawable.btn_title_back_selector
                : R.drawable.btn_title_back_selector_night, 0, "设置", null, null);
        // Each default here must match the default that onClick negates for the same key.
        // Otherwise the first tap would store the same state the icon already showed.
        showSwitch(iv_settings_onlywifiload, BaseApplication.get(AppConstants.LOAD_IMAGE_WIFI_ONLY, false));
        showSwitch(iv_settings_sign_reminder, BaseApplication.get(AppConstants.SIGN_REMINDER, true));
        showSwitch(iv_settings_server, BaseApplication.get(AppConstants.KEY_TEST_HOST, false));
        // fontSizeIndex clamps the stored value first, so a bad stored number cannot index past
        // the array.
        tv_settings_fontsize.setText(FONT_SIZES[fontSizeIndex()]);
        tv_settings_appversion.setText("V" + AndroidUtil.getAppVersionName(context));
        showCacheSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logging in or out happens on other screens, so the account rows follow on each return.
        int accountRows = BaseApplication.getInstance().isLogin() ? View.VISIBLE : View.GONE;
        tv_settings_exit.setVisibility(accountRows);
        view_settings_exit_topline.setVisibility(accountRows);
        view_settings_exit_bottomline.setVisibility(accountRows);
        rl_settings_sign_detail.setVisibility(accountRows);
        view_sign_detail_bottomline.setVisibility(accountRows);
    }

    /**
     * Shared by all three switches; on selects push_on and off selects push_off.
     */
    private static void showSwitch(ImageView view, boolean on) {
        view.setImageResource(on ? R.drawable.push_on : R.drawable.push_off);
    }

    private static int fontSizeIndex() {
        int index = BaseApplication.get(KEY_FONT_SIZE, 2);
        // Any stored value outside the array falls back to 2. For example, 7 or -1 gives "标准", and
        // 4 gives "特大".
        return index < 0 || index >= FONT_SIZES.length ? 2 : index;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_settings_onlywifiload: {
                // Read, negate, write: the new state is stored before the icon changes, so the
                // icon always shows what was stored.
                boolean on = !BaseApplication.get(AppConstants.LOAD_IMAGE_WIFI_ONLY, false);
                BaseApplication.put(AppConstants.LOAD_IMAGE_WIFI_ONLY, on);
                showSwitch(iv_settings_onlywifiload, on);
                break;
            }
            case R.id.iv_settings_sign_reminder: {
                boolean on = !BaseApplication.get(AppConstants.SIGN_REMINDER, true);
                BaseApplication.put(AppConstants.SIGN_REMINDER, on);
                showSwitch(iv_settings_sign_reminder, on);
                // The local setting is stored whatever the server answers. Only a logged-in user's
                // choice is sent, because the request needs an account.
                if (BaseApplication.getInstance().isLogin()) {
                    HttpApi.updateSignSwitch(this, on, bean -> onSignSwitchSent(bean), error -> showError(error));
                }
                break;
            }
            case R.id.iv_settings_server: {
                // Picks which host list loadHostConfig fetches.
                boolean on = !BaseApplication.get(AppConstants.KEY_TEST_HOST, false);
                // Only the stored flag changes here; nothing on this screen reloads the hosts.
                BaseApplication.put(AppConstants.KEY_TEST_HOST, on);
                showSwitch(iv_settings_server, on);
                break;
            }
            case R.id.rl_settings_cleanCache:
                // Nothing is cleared until the user confirms the dialog.
                DialogUtils.showConfirmDialog(context, "确定清除缓存？", (dialog, which) -> cleanCache());
                break;
            case R.id.rl_settings_fontsize:
                new MaterialDialog.Builder(context)
                        .title("字体大小")
                        .items((CharSequence[]) FONT_SIZES)
                        .itemsCallbackSingleChoice(fontSizeIndex(), (dialog, itemView, which, text) -> {
                            BaseApplication.put(KEY_FONT_SIZE, which);
                            tv_settings_fontsize.setText(FONT_SIZES[which]);
                            return true;
                        })
                        .show();
                break;
            case R.id.rl_settings_push:
                UIHelper.showSimpleBack(context, SimpleBackPage.USER_PUSH_LIST, null);
                break;
            case R.id.rl_settings_sign_detail:
                startActivity(new Intent(context, SignActivity.class));
                break;
            case R.id.rl_settings_vgcover:
                startActivity(new Intent(context, ShowCoverActivity.class));
                break;
            case R.id.rl_settings_scorevg:
                UIHelper.showScoreActivity(context);
                break;
            case R.id.rl_settings_privacy:
                DialogUtils.showPrivacyDialog(this);
                break;
            case R.id.rl_settings_appversion:
                // Both the answer and the error callback hide this loading dialog.
                showLoading("", true);
                HttpApi.checkVersion(this, AndroidUtil.getAppVersionName(context), Utils.getChannelId(),
                        bean -> onVersionChecked(bean), error -> showError(error));
                break;
            case R.id.rl_settings_aboutvg:
                UIHelper.showAboutActivity(context);
                break;
            // A logged-in user goes to the account-cancelling screen; anyone else is sent to log
            // in.
            case R.id.rl_settings_logout:
                if (BaseApplication.getInstance().isLogin()) {
                    UIHelper.showLogoutActivity(context);
                } else {
                    UIHelper.showLoginActivity(this);
                }
                break;
            case R.id.tv_settings_exit:
                DialogUtils.showConfirmDialog(context, "确定退出登录？", (dialog, which) -> logout());
                break;
        }
    }

    private void onSignSwitchSent(ServerBaseBean bean) {
        if (bean.getCode() == 200) {
            // The flag is kept per account. For example, user id 42 stores under
            // KEY_SIGN_SWITCH_UPLOADED + "_42". A refused request leaves the flag unset and shows
            // the server's message only when there is one.
            BaseApplication.put(AppConstants.KEY_SIGN_SWITCH_UPLOADED + "_" + getUserInfo().getUser_id(), true);
        } else if (!TextUtils.isEmpty(bean.getMessage())) {
            Utils.toastShow(bean.getMessage());
        }
    }

    /**
     * The answer's data is the latest version: comp 0 means this one is current, 1 an update is
     * offered, 2 it is required.
     */
    private void onVersionChecked(ServerBaseBean bean) {
        hideLoading();
        // A failed code or missing data shows the server's message and draws no dialog.
        if (bean.getRetcode() != 200 || bean.getData() == null) {
            Utils.toastShow(bean.getMessage());
            return;
        }
        // getData holds an untyped object, so it is turned back into JSON text and parsed as
        // UpdateVersionBean.
        UpdateVersionBean version = JsonUtils.parseObject(JsonUtils.toJsonString(bean.getData()), UpdateVersionBean.class);
        if (version.getComp() == 0) {
            Utils.toastShow("已是最新版本");
        } else {
            DialogUtils.showUpdateVersionDialog(context,
                    TextUtils.isEmpty(version.getVersion_name()) ? "" : "发现新版本 " + version.getVersion_name(), version);
        }
    }

    private void showError(ApiException error) {
        hideLoading();
        Utils.toastShow(error.getErrorMessage());
    }

    // ---------------------------------------------------------------- cache

    /**
     * The caches are the app's cache folders (the picture caches of Glide and Universal Image
     * Loader live in them) and the web view's GPU cache.
     */
    private File[] cacheDirs() {
        // getExternalCacheDir returns null when external storage is unavailable, so every caller
        // must accept a null entry.
        return new File[]{getCacheDir(), getExternalCacheDir()};
    }

    private void showCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        tv_settings_cleanCache_size.setText(Formatter.formatFileSize(context, size));
    }

    /**
     * A missing file or a null entry counts as 0 bytes. A file counts its length, and a folder
     * counts the sum of its children.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error; that folder then counts as empty instead of
        // failing.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private void cleanCache() {
        showLoading("正在清除缓存...", false);
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the clearing is split around the worker thread.
        Glide.get(context).clearMemory();
        ImageLoader.getInstance().clearMemoryCache();
        new Thread(() -> {
            Glide.get(context).clearDiskCache();
            ImageLoader.getInstance().clearDiskCache();
            for (File dir : cacheDirs()) {
                // Skips the external cache folder when storage was unavailable.
                if (dir != null) {
                    Utils.deleteDirectory(dir.getAbsolutePath());
                }
            }
            Utils.deleteGpuCache();
            // View changes must happen on the UI thread. The size is measured again after
            // deletion, so the label shows whatever could not be deleted.
            runOnUiThread(() -> {
                hideLoading();
                showCacheSize();
                Utils.toastShow("缓存已清除");
            });
        }).start();
    }

    // ---------------------------------------------------------------- account

    /**
     * Forgets the logged-in user here and in local storage and closes the settings.
     */
    private void logout() {
        // The in-memory user is cleared before the stored copy, so isLogin reads false at once.
        // The screens below then see the user as logged out when they resume.
        BaseApplication.getInstance().setUserBean(null);
        Utils.clearUserInfo();
        Utils.toastShow("已退出登录");
        finish();
    }
}
