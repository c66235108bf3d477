package com.renleria.vgtime.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.SimpleBackPage;

import app.config.AppConstants;

/**
 * One screen for many pages: shows the fragment of the SimpleBackPage whose value came in
 * BUNDLE_KEY_PAGE, with the arguments of BUNDLE_KEY_ARGS, under a title bar with a back button
 * and the page's title. The fragment may change the title (setTitleText) and use the right button
 * of the bar (tvTitleRight, hidden until a page shows it); a comment list puts its input bar in fl_simple_bottom.
 */
public class SimpleBackActivity extends BaseActivity {

    public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";

    /**
     * Result code telling the screen that opened a list here to reload what the list changed.
     */
    public static final int resultRefresh = 3012;

    private SimpleBackPage page;
    private Bundle args;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_back;
    }

    @Override
    public void initData() {
        page = SimpleBackPage.getPageByValue(getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0));
        args = getIntent().getBundleExtra(BUNDLE_KEY_ARGS);
    }

    @Override
    public void initView() {
        if (page == null) {
            // No page has this value: nothing to show.
            finish();
            return;
        }
        initTitle(BaseApplication.get(AppConstants.KEY_DAY_MODE, true)
                        ? R.drawable.btn_title_back_selector : R.drawable.btn_title_back_selector_night,
                0, getString(page.getTitle()), this, null);
        // After a restart the fragment manager has put the page back already.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_simple_content) == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), page.getClz().getName());
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_simple_content, fragment)
                    .commit();
        }
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_left) {
            onBackPressed();
        }
    }
}
