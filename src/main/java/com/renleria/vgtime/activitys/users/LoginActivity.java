/*
 * Logs the user in twice with one set of credentials. login stores the name and password and posts
 * them URL-encoded to Global.LOGIN, and the handler receives the reply. On a non-zero status, the
 * handler saves the older user record and then logs in again through HttpApi.loginByAccountAes to
 * store the newer record. Whatever that second call returns, loggedIn finishes with RESULT_OK,
 * first opening MainActivity when the caller passed source 1.
 */
package com.renleria.vgtime.activitys.users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.base.BaseActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.login.LoginBean;
import com.renleria.vgtime.bean.login.UserBeanDateUser;
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import api.http.HttpApi;
import app.config.AppConstants;
import json.JsonUtils;
import com.renleria.vgtime.util.DialogUtils;

/**
 * 登录：用户名和密码提交到Global.LOGIN，成功后保存用户并返回；失败时提示服务器返回的错误信息。
 * source为1时（从首页之外打开）登录成功后进入首页。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private Context context;
	private EditText et_login_account;
	private EditText et_login_password;
	private Button btn_login;
	private TextView tv_login_forgetpass;
	/**
	 * Read from the EXTRA_SOURCE extra, defaulting to 0; only 1 makes loggedIn open MainActivity.
	 */
	private int source;
	/** 登录所用的账号密码，旧接口登录成功后用于新接口的登录 */
	private String name;
	private String pass;

	/**
	 * what 0 means the request failed and what 1 carries the reply text; the progress dialog is
	 * dismissed first in every case.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			DialogUtils.dismissDialog();
			switch (msg.what) {
			case 0:
				Utils.toastShow(context, "服务器连接失败");
				break;
			case 1:
				String str = (String) msg.obj;
				LoginBean beanresponse = JSON.parseObject(new String(str), LoginBean.class);
				// A non-zero status means success; a zero status shows the error text from the
				// reply and keeps the screen open.
				if (beanresponse.getStatus() != 0) {
					UserBeanDateUser userbean = beanresponse.getDate().getUser();
					setUserBean(userbean, context);
					Utils.saveLegacyUser(context, userbean);
					AndroidUtil.closeKeyBox(context);
					// 新版页面读取新接口的用户：同一账号密码再登录一次，无论结果都关闭本页
					HttpApi.loginByAccountAes(LoginActivity.this, name, pass, bean -> {
						if (bean.getRetcode() == 200) {
							// The reply data is read as the older UserBaseBean and converted with
							// userV1ToUserV4 before it is saved.
							BaseApplication.getInstance().saveUserInfo(Utils.userV1ToUserV4(
									JsonUtils.parseObject(JsonUtils.toJsonString(bean.getData()), UserBaseBean.class)));
						}
						loggedIn();
					}, error -> loggedIn());
				} else {
					Utils.toastShow(context, beanresponse.getError());
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * RESULT_OK is set even after starting MainActivity, so a caller waiting for a result still
	 * receives it.
	 */
	private void loggedIn() {
		if (source == 1) {
			startActivity(new Intent(context, MainActivity.class));
		}
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_login);
		context = this;
		source = getIntent().getIntExtra(AppConstants.EXTRA_SOURCE, 0);
		findUI();
	}

	private void findUI() {
		initTitle(R.drawable.user_back_btn, "登录", 0);
		et_login_account = (EditText) findViewById(R.id.et_login_account);
		et_login_password = (EditText) findViewById(R.id.et_login_password);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
		tv_login_forgetpass = (TextView) findViewById(R.id.tv_login_forgetpass);
		tv_login_forgetpass.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			// The account is trimmed but the password is not, so spaces inside or around the
			// password are sent as typed.
			String name = et_login_account.getText().toString().trim();
			String pass = et_login_password.getText().toString();
			if (Utils.isEmpty(name)) {
				Utils.toastShow(context, "请输入账号");
			} else if (Utils.isEmpty(pass)) {
				Utils.toastShow(context, "请输入密码");
			} else {
				login(name, pass);
			}
			break;
		case R.id.tv_login_forgetpass:
			startActivity(new Intent(context, ForgetPassActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * 与WelcomeActivity相同的登录请求：以POST提交userName和plainPassword
	 */
	private void login(String name, String pass) {
		// Kept in fields because the handler needs them for the second login after the first one
		// succeeds.
		this.name = name;
		this.pass = pass;
		// Without a network only a toast is shown; no dialog is opened and no request is sent.
		if (NetUtil.checkNet(context)) {
			DialogUtils.showProgressDialog(context, "", "");
			StringBuffer sb = new StringBuffer();
			sb.append(Global.LOGIN);
			sb.append("userName=");
			sb.append(encodeParam(name));
			sb.append("&");
			sb.append("plainPassword=");
			sb.append(encodeParam(pass));
			// The 1 passed here is the what value that handleMessage reads as the reply.
			NetDao.getDatapost(sb.toString(), handler, 1);
		} else {
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}
	}

	/**
	 * Each value is percent-encoded as UTF-8 so characters like & or = cannot split the query;
	 * "a&b" becomes "a%26b". UTF-8 is always available, so the checked exception is only rethrown
	 * unchecked.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
