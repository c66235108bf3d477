/*
 * Shows the About screen: it inflates the layout and sets the title bar through
 * BaseActivity.initTitle with the back icon and the about heading.
 */
package com.renleria.vgtime.activitys.users;

import android.os.Bundle;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_about);
        findUI();
    }

    private void findUI() {
        initTitle(R.drawable.user_back_btn, "关于", 0);
    }
}
