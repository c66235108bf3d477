/*
 * Shows the signed-in user's invitation code, lets them copy or share it, and lets them submit
 * another code to bind. initData requests the code from the server. The reply arrives on handler
 * with what == 1, and the bind reply arrives there with what == 2. The bind dialog stores the
 * typed code in enteredCode before sending, and the handler reads it back on success to save it on
 * the user info. That field links the two steps. A one-page ViewPager holds a list fragment.
 */
package com.renleria.vgtime.activitys.users;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.api.GameApi;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.fragments.ListFragments;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class InvitationActivity extends BaseActivity {
    @BindView(R.id.btn_enter_code)
    Button btn_enter_code;

    @BindView(R.id.tv_invitation_code)
    TextView tv_invitation_code;
    /**
     * Empty until the server reply arrives, so sharing before then sends the share prefix with no
     * code.
     */
    String invitationCode = "";
    /**
     * Set only when a non-empty code is sent for binding; read by the what == 2 branch.
     */
    String enteredCode;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Each entry pairs a page title with its fragment, and the list is built once in
     * initViewPager.
     */
    private List<Pair<String, Fragment>> tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void setTheme(int resid) {
        // Ignores resid and picks the day or night transparent style from a stored flag that
        // defaults to day.
        if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
            super.setTheme(R.style.TransparentActivityStyle_Day);
        } else {
            super.setTheme(R.style.TransparentActivityStyle_Night);
        }
    }

    @Override
    public void initView() {
        initEmpty();
        initViewPager();
    }


    @Override
    public void initData() {
        // The server reply is delivered to handler tagged with what == 1, so it is handled by the
        // case 1 branch.
        GameApi.getInvitationCode(BaseApplication.getInstance().getUserInfo().getUser_id(), handler, 1);
    }

    @Override
    @OnClick({R.id.tv_invitation_code, R.id.btn_share, R.id.btn_enter_code, R.id.tv_title_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_invitation_code:
                // Copies the displayed text, trimmed, rather than the invitationCode field, so the
                // copy matches what the user sees.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_invitation_code.getText().toString().trim());
                Utils.toastShow(this, "邀请码已复制到粘贴板");
                break;
            case R.id.btn_share:
                // The share text is built from invitationCode, which may still be empty if the
                // fetch has not returned.
                DialogUtils.share(this, "分享邀请码：" + invitationCode, "快使用邀请码来注册乐玩社吧~", "http://www.gamesite.example", "", -2, 0, null);
                break;
            case R.id.btn_enter_code:
                showBindCodeDialog(this, handler);
                break;
        }
    }

    private void initEmpty() {
    }

    private void initViewPager() {
        // The null check makes repeated calls do nothing, so the adapter is set up only once.
        if (tabs == null) {
            tabs = new ArrayList<Pair<String, Fragment>>();
            tabs.add(new Pair<String, Fragment>("名单", ListFragments.newInstance()));
            mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

                @Override
                public Fragment getItem(int position) {
                    return tabs.get(position).second;
                }

                @Override
                public int getCount() {
                    return tabs.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return tabs.get(position).first;
                }

                // Both destroyItem overrides are empty, so the adapter never removes a page's
                // fragment. With a single tab, no page leaves range anyway.
                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                }

                @Override
                public void destroyItem(View container, int position, Object object) {
                }
            });
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what == 0 shows the generic server-error toast string.
                case 0:
                    Utils.toastShow(context, getString(R.string.server_error));
                    break;
                case 1:
                    // The raw reply is parsed as a ServerBaseBean. Only retcode 200 counts as
                    // success, in which case data holds the code. Otherwise the server's message
                    // is shown.
                    ServerBaseBean inviteCodeBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    if (inviteCodeBean.getRetcode() == 200) {
                        invitationCode = inviteCodeBean.getData().toString();
                        tv_invitation_code.setText(invitationCode);
                    } else {
                        Utils.toastShow(context, inviteCodeBean.getMessage());
                    }
                    break;
                case 2:
                    ServerBaseBean bindCodeBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    // On success, the enter button is hidden and the entered code is written onto
                    // the user info and persisted. The server message is shown in either case.
                    if (bindCodeBean.getRetcode() == 200) {
                        btn_enter_code.setVisibility(View.GONE);
                        BaseApplication.getInstance().getUserInfo().setBandCode(enteredCode);
                        Utils.saveUser(BaseApplication.getInstance().getUserInfo());
                    }
                    Utils.toastShow(context, bindCodeBean.getMessage());
                    break;
                default:
                    break;
            }
        }
    };

    public void showBindCodeDialog(Context context, final Handler handler) {
        final Dialog bindCodeDialog = new Dialog(context, R.style.MyDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bind_code, null);
        final EditText et_invitation_code = (EditText) view.findViewById(R.id.et_invitation_code);
        final Button btn_confirm = (Button) view.findViewById(R.id.btn_confirm);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input shows a toast and leaves the dialog open.
                // Otherwise the trimmed code is remembered and sent with what == 2, and the dialog
                // closes without waiting for the reply.
                if (TextUtils.isEmpty(et_invitation_code.getText().toString().trim())) {
                    Utils.toastShow(InvitationActivity.this, "邀请码为空");
                } else {
                    enteredCode = et_invitation_code.getText().toString().trim();
                    GameApi.bindCode(enteredCode, BaseApplication.getInstance().getUserInfo().getUser_id(), BaseApplication.getInstance().getUserInfo().getToken(), handler, 2);
                    bindCodeDialog.dismiss();
                }
            }
        });

        bindCodeDialog.setContentView(view);
        bindCodeDialog.setCancelable(true);
        bindCodeDialog.setCanceledOnTouchOutside(true);
        bindCodeDialog.show();

        // Window attributes are adjusted after show(). The width is the screen width less 80
        // pixels, so 1080 becomes 1000, and the height keeps the dialog's default.
        bindCodeDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = bindCodeDialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels - 80; // 设置宽度
        bindCodeDialog.getWindow().setAttributes(lp);
    }

    /**
     * Looks up the tv_count TextView once from the view it is constructed with.
     */
    private static class CountHolder {

        private TextView countView;

        public CountHolder(View view) {
            countView = (TextView) view.findViewById(R.id.tv_count);
        }

    }
}
