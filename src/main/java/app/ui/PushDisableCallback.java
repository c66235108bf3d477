/*
 * Receives the push SDK's result after the local news-push row has been confirmed off. On success
 * it stores the disabled flag, marks the item off and redraws the list on the UI thread. On
 * failure it logs both strings and dismisses the dialog, leaving the item's status unchanged.
 */
package app.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.util.Logs;
import com.umeng.message.api.UPushSettingCallback;

import app.config.AppConstants;

public class PushDisableCallback implements UPushSettingCallback {

    public final PushConfirmCallback confirmCallback;
    public final MaterialDialog dialog;

    public PushDisableCallback(
            PushConfirmCallback confirmCallback, MaterialDialog dialog) {
        this.confirmCallback = confirmCallback;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(String s, String s1) {
        Logs.loge("PushAgent", "s=" + s + " s1=" + s1);
        dialog.dismiss();
    }

    @Override
    public void onSuccess() {
        Logs.loge("PushAgent", "disables onSuccess");
        // The stored flag is what PushSettingFragment reads when it rebuilds the local row.
        BaseApplication.put(AppConstants.KEY_NEWS_PUSH_ENABLED, false);
        // item is the same object taken from the adapter's data in PushSettingFragment, so the
        // redraw shows the new status.
        confirmCallback.item.setStatus(false);
        // The redraw is posted to the main thread, where adapter notifications must run.
        PushSettingFragment.activityForUiThread(confirmCallback.fragment).runOnUiThread(() -> refreshAdapter());
    }

    private void refreshAdapter() {
        PushSettingFragment.adapterForDisable(confirmCallback.fragment).notifyDataSetChanged();
    }
}
