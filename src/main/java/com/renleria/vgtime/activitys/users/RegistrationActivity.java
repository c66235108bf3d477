/*
 * Shows the registration agreement: a screen with a titled back button and a WebView that loads
 * the bundled registration.html page.
 */
package com.renleria.vgtime.activitys.users;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseActivity;

/**
 * 注册协议
 *
 */
public class RegistrationActivity extends BaseActivity{

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_registration);
		context = this;
		findUI();
	}

	private void findUI() {
		initTitle(R.drawable.user_back_btn, "注册协议", 0);
		WebView wv = (WebView) findViewById(R.id.wv_registration);
		wv.loadUrl("file:///android_asset/registration.html");
	}
}
