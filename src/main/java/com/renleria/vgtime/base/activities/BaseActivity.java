package com.renleria.vgtime.base.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.util.Utils;

import app.config.AppConstants;
import butterknife.ButterKnife;

/**
 * Base of the screens of the newer generations. onCreate picks the day or night theme, shows
 * getLayoutId(), fills the @Autowired fields of a routed screen, binds the @BindView fields, then
 * calls initData() (read the intent, start requests) and initView() (set up the views), in that
 * order, so initView can use what initData read.
 * <p>
 * The title bar is part of each screen's own layout (tv_title_left, tv_title, tv_title_right) and
 * is set up with initTitle.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This screen. The screens of the different generations name it differently; all four are the
     * same object.
     */
    public BaseActivity context;
    public BaseActivity mContext;
    public BaseActivity mActivity;
    public BaseActivity hostActivity;

    public ImageLoader imageLoader;

    /**
     * The title bar views found by initTitle.
     */
    public TextView tvTitleLeft;
    public TextView tvTitle;
    public TextView tvTitleRight;

    /**
     * The loading dialog of showLoading, until hideLoading.
     */
    private MaterialDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Screens that override setTheme pick their own style whatever is passed here.
        setTheme(BaseApplication.get(AppConstants.KEY_DAY_MODE, true)
                ? R.style.TransparentActivityStyle_Day : R.style.TransparentActivityStyle_Night);
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        mActivity = this;
        hostActivity = this;
        imageLoader = ImageLoader.getInstance();
        setContentView(getLayoutId());
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    protected abstract int getLayoutId();

    /**
     * Reads what the screen was started with and starts its requests.
     */
    public abstract void initData();

    /**
     * Sets up the views of the layout.
     */
    public abstract void initView();

    /**
     * Sets up the title bar of the layout.
     *
     * @param leftIcon   drawable of the left button, 0 hides it
     * @param rightIcon  drawable of the right button, 0 hides it
     * @param title      text in the middle
     * @param leftClick  click of the left button; null keeps the click the screen bound to it
     *                   (@OnClick), or closes the screen when it bound none
     * @param rightClick click of the right button, null as for leftClick
     */
    public void initTitle(int leftIcon, int rightIcon, String title,
                          View.OnClickListener leftClick, View.OnClickListener rightClick) {
        tvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        tvTitle.setText(title);
        setTitleButton(tvTitleLeft, leftIcon, leftClick);
        setTitleButton(tvTitleRight, rightIcon, rightClick);
    }

    private void setTitleButton(TextView button, int icon, View.OnClickListener click) {
        if (icon == 0) {
            // Invisible rather than gone, so the title stays in the middle.
            button.setVisibility(View.INVISIBLE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        if (click == null) {
            if (button.hasOnClickListeners()) {
                return;
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            button.setOnClickListener(click);
        }
    }

    /**
     * Shows a loading dialog, in place of one still open.
     *
     * @param message    text of the dialog, empty for the default text
     * @param cancelable whether back or a touch outside closes it
     */
    public void showLoading(String message, boolean cancelable) {
        hideLoading();
        loadingDialog = new MaterialDialog.Builder(this)
                .content(TextUtils.isEmpty(message) ? "加载中..." : message)
                .progress(true, 0)
                .cancelable(cancelable)
                .show();
    }

    /**
     * Closes the dialog of showLoading, if one is open.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * The logged-in user, null when nobody is logged in.
     */
    public UserBaseBean_V4 getUserInfo() {
        return BaseApplication.getInstance().getUserInfo();
    }

    /**
     * Makes a user the server sent in the first version's form the logged-in user, and stores it.
     */
    public void saveUserInfo(UserBaseBean user) {
        BaseApplication.getInstance().saveUserInfo(Utils.userV1ToUserV4(user));
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
