/*
 * Final step of password recovery. It takes the account passed by ForgetPassActivity and asks for
 * a new password twice. Both entries are validated locally before the reset request is sent. The
 * reply comes back to handler with tag 1. A nonzero status shows the server's message and opens
 * LoginActivity; otherwise the server's error is shown.
 */
package com.renleria.vgtime.activitys.users;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseActivity;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.StringBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;

import com.renleria.vgtime.util.DialogUtils;

public class ResetPasswordActivity extends BaseActivity {

	private EditText et_resetnewpassword;

	private EditText et_resetupdatesurepassword;

	private Button btn_resetupdatepassword;

	/**
	 * Taken from the "account" extra; null if the screen was started without extras.
	 */
	private String account;

	private Context context;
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
				StringBean bean = JSON.parseObject(new String(str),
						StringBean.class);
				if (bean.getStatus() != 0) {
					// On success the data field itself is the text shown to the user.
					Utils.toastShow(context, bean.getData());
					Intent intent = new Intent(context, LoginActivity.class);
					startActivity(intent);
				} else {
					Utils.toastShow(context, bean.getError());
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
		setContentView(R.layout.view_resetpass);
		context = this;
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			account = bundle.getString("account");
		}
		initTitle(R.drawable.user_back_btn, "", 8);
		et_resetnewpassword = (EditText)findViewById(R.id.et_resetnewpassword);
		et_resetupdatesurepassword = (EditText)findViewById(R.id.et_resetupdatesurepassword);
		btn_resetupdatepassword = (Button)findViewById(R.id.btn_resetupdatepassword);

		btn_resetupdatepassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String newpass = et_resetnewpassword.getText().toString();
				String surepass = et_resetupdatesurepassword.getText().toString();
				// Checks stop at the first failure. Both entries must be 8 to 16 characters
				// inclusive: 7 is rejected, 8 and 16 are accepted, and 17 is rejected. The entries
				// are not trimmed, so spaces count.
				if (Utils.isEmpty(newpass)) {
					Utils.toastShow(context, "请输入新密码");
					return;
				}
				else if (newpass.length() < 8 || newpass.length() > 16)
				{
					Utils.toastShow(context, "请输入8~16位新密码");
					return;
				}
				else if (Utils.isEmpty(surepass)) {
					Utils.toastShow(context, "请输入确认密码");
					return;
				}
				else if (surepass.length() < 8 || surepass.length() > 16) {
					Utils.toastShow(context, "请输入8~16位新密码");
					return;
				}
				else if(!newpass.equals(surepass)){
					Utils.toastShow(context, "新密码与确认密码不一致");
					return;
				}
				else
				{
					resetpassword(account, surepass);

				}
			}
		});
	}

	private void resetpassword(String phone,String pass){
		// Connectivity is checked before the progress dialog is shown, so no dialog is left open
		// when offline.
		if(NetUtil.checkNet(context)){
			DialogUtils.showProgressDialog(context, "", "");
			StringBuffer buffer = new StringBuffer();

			buffer.append(Global.FIND_PASS);
			buffer.append("phoneNum=");
			buffer.append(phone);
			buffer.append("&pass=");
			// The password is encoded so characters such as & or = cannot break the query string.
			buffer.append(Uri.encode(pass));

			String path = buffer.toString();
			// Tag 1 routes the reply to the only handled success case in handler.
			NetDao.getData(path, handler, 1);
		}else {
			Utils.toastShow(context,
					getResources().getString(R.string.noNetWork));
		}
	}
}
