/*
 * Completes registration. The user enters a nickname, a password and its confirmation. These are
 * checked locally, and the account is created with the mobile number passed in by the previous
 * screen. The request is posted through NetDao with tag 1. On a nonzero status the returned user
 * is stored with setUserBean, and the app moves to MainActivity and closes this screen. A link
 * opens the agreement text in RegistrationActivity.
 */
package com.renleria.vgtime.activitys.users;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.base.BaseActivity;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.login.LoginBean;
import com.renleria.vgtime.bean.login.UserBeanDate;
import com.renleria.vgtime.bean.login.UserBeanDateUser;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;

import com.renleria.vgtime.util.DialogUtils;

public class RegisterNextActivity extends BaseActivity{

	private Button btn_register;

	private String nickname;

	private String password;

	private String surepassword;

	private Context context;

	private CheckBox cb_xieyi;

	/**
	 * Mirrors the agreement checkbox; it starts true, so registration is allowed unless the user
	 * unchecks the box.
	 */
	private boolean isagree = true;

	private TextView tv_registxieyi;

	private EditText et_nickname;

	private EditText et_password;

	private EditText et_surepassword;

	/**
	 * Account name for the new user, read from the launching intent's "mobile" extra; it stays
	 * null if no extras were passed.
	 */
	private String mobile;


	private String tag = "UserInfoActivity";
	private Activity act = this;

	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			DialogUtils.dismissDialog();
			switch (msg.what) {
			case 0:
				Utils.toastShow(context, "服务器连接失败");
				break;
			case 1:
				String str = (String) msg.obj;
				LoginBean beanresponse = JSON.parseObject(new String(str),
						LoginBean.class);
				if (beanresponse.getStatus() != 0) {
					// The user object sits two levels down, inside the date wrapper. finish()
					// removes this screen so Back does not return to the form.
					UserBeanDate userbean = beanresponse.getDate();
					UserBeanDateUser bean = userbean.getUser();
					setUserBean(bean, context);
					Intent intent = new Intent(context,MainActivity.class);
					startActivity(intent);
					finish();
				} else {
					Utils.toastShow(context, beanresponse.getError());
				}
				break;
			default:
				break;
			}
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_registernext);
		context = this;
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			mobile = bundle.getString("mobile");
		}
		findUI();
	}

	private void findUI() {
		this.et_nickname = ((EditText) findViewById(R.id.et_nickname));
		this.et_password = ((EditText) findViewById(R.id.et_password));
		this.et_surepassword = ((EditText) findViewById(R.id.et_surepassword));
		this.cb_xieyi = ((CheckBox) findViewById(R.id.cb_xieyi));
		this.tv_registxieyi = ((TextView) findViewById(R.id.tv_registxieyi));
		this.btn_register = ((Button) findViewById(R.id.btn_register));
		this.btn_register.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// All three inputs are trimmed, so leading or trailing spaces are not part of the
				// nickname or password.
				nickname = et_nickname.getText().toString().trim();
				password = et_password.getText().toString().trim();
				surepassword = et_surepassword.getText().toString().trim();
				// Checks run in order and only the first failure is shown. A nickname of 26
				// characters after trimming is rejected; 25 passes.
				if (Utils.isEmpty(nickname)) {
					Utils.toastShow(context, "请输入昵称");
				} else if (nickname.length() > 25) {
					Utils.toastShow(context, "昵称过长");
				} else if (Utils.isEmpty(password)) {
					Utils.toastShow(context, "请输入密码");
				} else if (Utils.isEmpty(surepassword)) {
					Utils.toastShow(context, "请输入确认密码");
				} else if (!password.equals(surepassword)) {
					Utils.toastShow(context, "密码和确认密码不一致");
				} else if (!isagree) {
					Utils.toastShow(context, "请勾选协议");
				} else {
					if (NetUtil.checkNet(context)) {
						// surepassword equals password at this point, so either could be sent.
						register(nickname, surepassword);
					} else {
						Utils.toastShow(context,
								getResources().getString(R.string.noNetWork));
					}
				}

			}
		});
		this.tv_registxieyi.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(context, RegistrationActivity.class);
				startActivity(intent);
			}
		});
		this.cb_xieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
			{
				RegisterNextActivity.this.isagree = isChecked;
			}
		});

	}

	/**
	 * 注册
	 *
	 * */
	private void register(String name, String pass) {
		DialogUtils.showProgressDialog(context, "", "");

		StringBuffer sb = new StringBuffer();
		sb.append(Global.REGISTER);
		sb.append("userName=");
		// The mobile number is appended as given, while the nickname and password go through
		// encode.
		sb.append(this.mobile);
		sb.append("&nickName=");
		sb.append(encode(name));
		sb.append("&plainPassword=");
		sb.append(encode(pass));

		String path = sb.toString();
		// the full path carries the plain password, so only the endpoint is logged, and the
		// fields go in the POST body, as LoginActivity sends its login
		Utils.showLog(tag, "路径：" + Global.REGISTER);
		NetDao.getDatapost(path, handler, 1);
	}

	/**
	 * URL-encodes a value as UTF-8, so a space becomes +. Java requires UTF-8 support, so the
	 * exception branch that returns the raw value is never reached.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
