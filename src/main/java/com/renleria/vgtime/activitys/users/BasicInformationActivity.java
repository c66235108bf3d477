package com.renleria.vgtime.activitys.users;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.util.picselector.PicSelectorUtils;

import java.io.File;
import java.util.List;

import api.exception.ApiException;
import api.http.HttpApi;
import app.config.AppConstants;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The logged-in user's basic information: avatar, nickname, sex, area, mobile and email, each row
 * opening the way to change it. The server keeps the values under USER_KEY_VALUE keys (1 nickname,
 * 2 sex, 3 area, 4 avatar file); a change is written into the stored user once the server accepts
 * it. Rows that hand off to another screen (nickname, mobile, email) show what that screen stored
 * or returned when this one comes back.
 */
public class BasicInformationActivity extends BaseSwipeBackActivity {

    /**
     * Intent key: true when the user opened the page to edit the information, false when it is
     * shown to complete it (the title differs).
     */
    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";
    /**
     * Result key of UpdateEmailActivity: the account (email) just bound.
     */
    public static final String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";
    /**
     * Result key of UpdateMobileActivity: the mobile number just bound.
     */
    public static String extraMobile = "EXTRA_MOBILE";

    private static final int REQUEST_AVATAR = 1012;
    private static final int REQUEST_NICKNAME = 3001;
    private static final int REQUEST_MOBILE = 3002;
    private static final int REQUEST_EMAIL = 3003;
    private static final int REQUEST_AREA = 3004;

    /**
     * The sex chosen in DialogUtils.showSexDialog, which sets it before sending it: 1 man, 0 woman,
     * 2 not told. It is written into the stored user when the server accepts it.
     */
    public int sex;
    private boolean isEdit;
    /**
     * The area sent last, stored when the server accepts it.
     */
    private String area;

    private CircleImageView ci_basic_avatar;
    private TextView tv_basic_nickname;
    private TextView tv_basic_sex;
    private TextView tv_basic_area;
    private TextView tv_basic_mobile;
    private TextView tv_basic_email;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_information;
    }

    @Override
    public void initData() {
        isEdit = getIntent().getBooleanExtra(EXTRA_IS_EDIT, true);
        if (getUserInfo() != null) {
            sex = getUserInfo().getGender();
        }
    }

    @Override
    public void initView() {
        initTitle(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.drawable.btn_title_back_selector
                : R.drawable.btn_title_back_selector_night, 0, isEdit ? "编辑资料" : "完善资料", null, null);
        ci_basic_avatar = (CircleImageView) findViewById(R.id.ci_basic_avatar);
        tv_basic_nickname = (TextView) findViewById(R.id.tv_basic_nickname);
        tv_basic_sex = (TextView) findViewById(R.id.tv_basic_sex);
        tv_basic_area = (TextView) findViewById(R.id.tv_basic_area);
        tv_basic_mobile = (TextView) findViewById(R.id.tv_basic_mobile);
        tv_basic_email = (TextView) findViewById(R.id.tv_basic_email);
        findViewById(R.id.rl_basic_avatar).setOnClickListener(this);
        findViewById(R.id.rl_basic_nickname).setOnClickListener(this);
        findViewById(R.id.rl_basic_sex).setOnClickListener(this);
        findViewById(R.id.rl_basic_area).setOnClickListener(this);
        findViewById(R.id.rl_basic_mobile).setOnClickListener(this);
        findViewById(R.id.rl_basic_email).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The nickname screen stores the new name itself, so the rows are filled from the stored
        // user each time the page shows.
        showUserInfo();
    }

    private void showUserInfo() {
        UserBaseBean_V4 user = getUserInfo();
        if (user == null) {
            return;
        }
        ImageLoaderManager.loadImage(context, user.getUser_avatar(), ci_basic_avatar, Utils.dip2px(56), 1);
        tv_basic_nickname.setText(user.getUser_name());
        tv_basic_sex.setText(sexText(user.getGender()));
        tv_basic_area.setText(TextUtils.isEmpty(user.getArea()) ? "未设置" : user.getArea());
        tv_basic_mobile.setText(TextUtils.isEmpty(user.getMobile()) ? "未绑定" : user.getMobile());
        tv_basic_email.setText(TextUtils.isEmpty(user.getEmail()) ? "未绑定" : user.getEmail());
    }

    private static String sexText(int gender) {
        switch (gender) {
            case 1:
                return "男";
            case 0:
                return "女";
            default:
                return "保密";
        }
    }

    @Override
    public void onClick(View v) {
        UserBaseBean_V4 user = getUserInfo();
        if (user == null) {
            UIHelper.showLoginActivity(this);
            return;
        }
        switch (v.getId()) {
            case R.id.rl_basic_avatar:
                PicSelectorUtils.showAvatarSelector(this);
                break;
            case R.id.rl_basic_nickname:
                if (user.getIs_nickname_can_modify()) {
                    UIHelper.showUpdateUsernameActivity(this, REQUEST_NICKNAME);
                } else {
                    Utils.toastShow(this, "昵称暂时不能修改");
                }
                break;
            case R.id.rl_basic_sex:
                DialogUtils.showSexDialog(this, bean -> onSexResult(bean), error -> showError(error));
                break;
            case R.id.rl_basic_area:
                UIHelper.showCitysActivity(this, REQUEST_AREA);
                break;
            case R.id.rl_basic_mobile:
                // With a number bound the screen changes it, otherwise it adds one.
                UIHelper.showUpdateMobileActivity(this, REQUEST_MOBILE, !TextUtils.isEmpty(user.getMobile()));
                break;
            case R.id.rl_basic_email:
                Intent intent = new Intent(this, UpdateEmailActivity.class);
                intent.putExtra(UpdateEmailActivity.EXTRA_IS_EMAIL, true);
                startActivityForResult(intent, REQUEST_EMAIL);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_AVATAR:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> media = PictureSelector.obtainSelectorList(data);
                    if (media != null && media.size() == 1) {
                        showLoading("", true);
                        HttpApi.uploadUserKeyFile(this, new File(media.get(0).getCutPath()), getUserInfo().getUser_id(),
                                bean -> onAvatarResult(bean), error -> showError(error));
                    }
                }
                break;
            case REQUEST_AREA:
                if (resultCode == RESULT_OK) {
                    area = data.getStringExtra("cityName");
                    if (!TextUtils.isEmpty(area)) {
                        showLoading("", true);
                        HttpApi.postUserKeyValue(this, 3, area, getUserInfo().getUser_id(),
                                bean -> onAreaResult(bean), error -> showError(error));
                    }
                }
                break;
            case REQUEST_MOBILE:
                // UpdateMobileActivity answers 3002 with the number; it stores a first number
                // itself, a changed one is stored here.
                if (resultCode == 3002) {
                    UserBaseBean_V4 user = getUserInfo();
                    user.setMobile(data.getStringExtra(extraMobile));
                    BaseApplication.getInstance().saveUserInfo(user);
                    showUserInfo();
                }
                break;
            case REQUEST_EMAIL:
                // UpdateEmailActivity answers 3 with the email it bound.
                if (resultCode == 3) {
                    UserBaseBean_V4 user = getUserInfo();
                    user.setEmail(data.getStringExtra(EXTRA_ACCOUNT));
                    BaseApplication.getInstance().saveUserInfo(user);
                    showUserInfo();
                }
                break;
        }
    }

    private void onAvatarResult(ServerBaseBean bean) {
        hideLoading();
        if (bean.getRetcode() == 200) {
            // The data is the new avatar's address.
            UserBaseBean_V4 user = getUserInfo();
            user.setUser_avatar(bean.getData().toString());
            BaseApplication.getInstance().saveUserInfo(user);
            showUserInfo();
        }
        Utils.toastShow(bean.getMessage());
    }

    private void onSexResult(ServerBaseBean bean) {
        if (bean.getRetcode() == 200) {
            UserBaseBean_V4 user = getUserInfo();
            user.setGender(sex);
            BaseApplication.getInstance().saveUserInfo(user);
            showUserInfo();
        } else {
            // The choice was refused; the field goes back to the stored value.
            sex = getUserInfo().getGender();
        }
        Utils.toastShow(bean.getMessage());
    }

    private void onAreaResult(ServerBaseBean bean) {
        hideLoading();
        if (bean.getRetcode() == 200) {
            UserBaseBean_V4 user = getUserInfo();
            user.setArea(area);
            BaseApplication.getInstance().saveUserInfo(user);
            showUserInfo();
        }
        Utils.toastShow(bean.getMessage());
    }

    private void showError(ApiException error) {
        hideLoading();
        Utils.toastShow(error.getErrorMessage());
    }
}
