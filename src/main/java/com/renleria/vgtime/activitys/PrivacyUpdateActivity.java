package com.renleria.vgtime.activitys;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;

import app.config.AppConstants;

/**
 * Tells the user the privacy policy has changed: shows the policy page of the site (the same page
 * the register screen links to) and closes on "我知道了".
 */
public class PrivacyUpdateActivity extends BaseActivity {

    private WebView wv_privacy_update;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_update;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.drawable.btn_title_back_selector
                : R.drawable.btn_title_back_selector_night, 0, "隐私政策更新", null, null);
        wv_privacy_update = (WebView) findViewById(R.id.wv_privacy_update);
        // Links of the policy page stay in this view.
        wv_privacy_update.setWebViewClient(new WebViewClient());
        wv_privacy_update.loadUrl(String.format(getString(R.string.privacy_url), AppConstants.PRIVACY_URL_PARAM));
        findViewById(R.id.btn_privacy_update_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_privacy_update_confirm) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        wv_privacy_update.destroy();
        super.onDestroy();
    }
}
