/*
 * Daily sign-in screen that shows total sign-ins, this week's count out of 7, today's date and a
 * "this day in history" text, and lets the user sign in. initData shows a progress dialog,
 * requests sign info, and sets the sign button from the locally stored per-user status. Both
 * server requests report back through the shared handler, which tells replies apart by the what
 * code passed with each request: 3 for info and 1 for signing. A successful sign-in stores the
 * status and time per user id, which initData reads on a later visit to show the button as already
 * signed that day.
 */
package com.renleria.vgtime.activitys.users;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.AppConfig;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.users.SignBean;
import com.renleria.vgtime.bean.users.UserSignInfoBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import api.TimeLineRequests;

import java.util.Calendar;

/**
 * 签到
 */
public class SignActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_dialog_sign_week)
    TextView tv_week;
    @BindView(R.id.pb_dialog_sign_week)
    ProgressBar pb_dialog_sign_week;
    @BindView(R.id.rl_sign)
    RelativeLayout rl_sign;
    @BindView(R.id.tv_day_in_history)
    TextView tv_day_in_history;
    @BindView(R.id.tv_today)
    TextView tv_today;
    UserSignInfoBean signInfo;
    @BindView(R.id.tv_sign)
    TextView tv_sign;

    /**
     * Every message first dismisses the progress dialog, including codes 10002 and 10003, which
     * only show a server-error toast.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            DialogUtils.dismissDialog();
            switch (msg.what) {
                case 3:
                    ServerBaseBean serverBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    // For the info reply, code 200 stores signInfo and fills the views; any other
                    // code closes the screen.
                    if (serverBaseBean.getCode() == 200) {
                        signInfo = JSON.parseObject(serverBaseBean.getData().toString(), UserSignInfoBean.class);
                        updateSignViews();

                        DialogUtils.dismissDialog();
                    } else {
                        finish();
                    }
                    break;
                case 1:
                    ServerBaseBean mServerBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    // The sign reply is judged by its retcode. On 200 the counts come from the
                    // returned SignBean, so a signCount of 4 shows "4/7" with the bar at 4 of a
                    // maximum of 7.
                    if (mServerBaseBean.getRetcode() == 200) {
                        SignBean signBean = JSON.parseObject(mServerBaseBean.getData().toString(), SignBean.class);
                        // Saving the status and time keyed by user id lets initData restore the
                        // signed state later the same day.
                        BaseApplication.setSignStatus(String.valueOf(getUserInfo().getUser_id()), true);
                        BaseApplication.setSignTime(String.valueOf(getUserInfo().getUser_id()), System.currentTimeMillis());
                        tv_sign.setText("已签到");
                        tv_sign.setEnabled(false);
                        tv_sign.setSelected(true);
                        tv_day.setText(String.valueOf(signBean.getTotalCount()));
                        tv_week.setText(signBean.getSignCount() + "/7");
                        pb_dialog_sign_week.setMax(7);
                        pb_dialog_sign_week.setProgress(signBean.getSignCount());
                    } else {
                        // On failure the button is re-enabled so the user can tap it again.
                        tv_sign.setText("签到");
                        tv_sign.setEnabled(true);
                        tv_sign.setSelected(false);
                    }
                    break;
                case 10002:
                case 10003:
                    Utils.toastShow(mContext, getString(R.string.server_error));
                    break;
            }
        }
    };

    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void setTheme(int theme) {
        boolean isDay = BaseApplication.get(AppConfig.KEY_DAY_MODE, true);
        if (isDay) {
            super.setTheme(R.style.TransparentActivityStyle_Day);
        } else {
            super.setTheme(R.style.TransparentActivityStyle_Night);
        }
    }

    public void initData() {
        DialogUtils.showProgressDialog(mContext, "", "");
        TimeLineRequests.getSignInfo(getUserInfo().getUser_id(),
                handler, 3);
        // When logged in, the button shows as signed only if the stored sign time is today and the
        // stored status is true; a sign-in from yesterday leaves it enabled. When logged out, it
        // is shown as signed and disabled, so no sign request can start.
        if (BaseApplication.getInstance().isLogin()) {
            if (StringUtils.isToday(BaseApplication.getSignTime(String.valueOf(getUserInfo().getUser_id())))
                    && BaseApplication.getSignStatus(String.valueOf(getUserInfo().getUser_id()))) {
                tv_sign.setText("已签到");
                tv_sign.setEnabled(false);
                tv_sign.setSelected(true);
            } else {
                tv_sign.setText("签到");
                tv_sign.setEnabled(true);
                tv_sign.setSelected(false);
            }
        } else {
            tv_sign.setText("已签到");
            tv_sign.setEnabled(false);
            tv_sign.setSelected(true);
        }
        // This runs before the info reply arrives, while signInfo is still null, so only the panel
        // visibility, bar style and today's date are set here. The counts fill in when case 3
        // calls this again.
        updateSignViews();
    }

    @Override
    public void initView() {
        initTitle(BaseApplication.get(AppConfig.KEY_DAY_MODE, true) ?
                        R.drawable.btn_title_back_selector : R.drawable.btn_title_back_selector_night, 0,
                "连续签到", null, null);
    }

    public void updateSignViews() {
        rl_sign.setVisibility(View.VISIBLE);
        // Counts and the history text are set only once signInfo exists, and the history string is
        // rendered as HTML.
        if (signInfo != null) {
            tv_day.setText(String.valueOf(signInfo.getTotal_sign_count()));
            tv_week.setText(signInfo.getWeek_sign_count() + "/7");
            pb_dialog_sign_week.setMax(7);
            pb_dialog_sign_week.setProgress(signInfo.getWeek_sign_count());
            tv_day_in_history.setText(Html.fromHtml(signInfo.getHistory_in_today()));
        }
        // The bar's drawable follows day mode, which is re-read on every call.
        pb_dialog_sign_week.setProgressDrawable(BaseApplication.get(AppConfig.KEY_DAY_MODE, true) ?
                mContext.getResources().getDrawable(R.drawable.draw_sign_progressbar_bg) : mContext.getResources().getDrawable(R.drawable.draw_sign_progressbar_bg_night));

        Calendar ca = Calendar.getInstance();
        String date = StringUtils.dateFormater3.get().format(ca.getTime());
        tv_today.setText(date);
    }

    @OnClick({R.id.tv_title_left, R.id.iv_detail, R.id.tv_sign, R.id.iv_about})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.iv_detail:
                // The detail page opens only when a detail URL is configured; otherwise the tap
                // does nothing.
                if (!TextUtils.isEmpty(AppConfig.SIGN_DETAIL_URL)) {
                    UIHelper.showWebviewActivity(mContext, AppConfig.SIGN_DETAIL_URL);
                }
                break;
            case R.id.tv_sign:
                // The reply comes back to the handler under code 1, which then sets the button's
                // text, enabled and selected state.
                TimeLineRequests.sign(getUserInfo().getUser_id(), handler,
                        1, true);
                break;
            case R.id.iv_about:
                Utils.toastShow(mContext, getString(R.string.sign_tips));
                break;
        }
    }
}
