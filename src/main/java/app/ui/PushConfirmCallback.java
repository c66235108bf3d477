/*
 * Handles the confirm button of the dialog that asks to turn one push setting off. The local row
 * with id -1 is switched off through the push SDK, with PushDisableCallback receiving the result.
 * Any other row is sent to the server as an "id-flag" string. A 200 retcode flips that item's
 * status and redraws the list on the UI thread. Errors from that request go to
 * ConfirmErrorHandler.INSTANCE, and handleError shows an ApiException's message as a toast.
 */
package app.ui;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.users.UserPushSettingItemBean;
import com.renleria.vgtime.util.Utils;
import com.umeng.message.PushAgent;

import androidx.annotation.NonNull;

import api.exception.ApiException;
import api.http.HttpApi;

public class PushConfirmCallback
        implements MaterialDialog.SingleButtonCallback {

    public final UserPushSettingItemBean item;
    public final PushSettingFragment fragment;

    public PushConfirmCallback(
            PushSettingFragment fragment, UserPushSettingItemBean item) {
        this.fragment = fragment;
        this.item = item;
    }

    private void onSwitchResult(UserPushSettingItemBean userPushSettingItemBean, ServerBaseBean serverBaseBean) throws Throwable {
        if (serverBaseBean.getRetcode() == 200) {
            // The status is toggled only after the server reports 200. Any other code leaves the
            // switch as it was, with no message.
            userPushSettingItemBean.setStatus(!userPushSettingItemBean.getStatus());
            // notifyDataSetChanged has to run on the main thread, so the redraw is posted there.
            PushSettingFragment.activityForSwitch(fragment).runOnUiThread(() -> refreshAdapter());
        }
    }

    private void refreshAdapter() {
        PushSettingFragment.adapterForConfirm(fragment).notifyDataSetChanged();
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Id -1 marks the local news-push row that PushSettingFragment adds itself; it has no
        // server counterpart.
        if (item.getId() == -1) {
            PushAgent mPushAgent = PushAgent.getInstance(PushSettingFragment.activityForDialog(fragment));
            mPushAgent.disable(
                    new PushDisableCallback(this, dialog));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(item.getId());
            sb.append("-");
            // The flag is the opposite of the current status. An enabled item with id 7 sends
            // "7-0".
            sb.append(item.getStatus() ? '0' : '1');
            HttpApi.getObjectInfoByStr(
                    PushSettingFragment.activityForConfirm(fragment),
                    sb.toString(),
                    serverBaseBean -> onSwitchResult(item, serverBaseBean),
                    ConfirmErrorHandler.INSTANCE);
        }
    }

    /**
     * Wraps showErrorToast so that its declared Exception is rethrown unchecked.
     */
    public static void handleError(ApiException apiException) {
        try {
            showErrorToast(apiException);
        } catch (Throwable lambdaError) {
            throw sneakyThrow(lambdaError);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void showErrorToast(ApiException apiException) throws Exception {

        Utils.toastShow(apiException.getErrorMessage());
    }

}
