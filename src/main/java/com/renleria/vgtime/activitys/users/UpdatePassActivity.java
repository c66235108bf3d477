/*
 * Changes the signed-in user's password. A button tap checks the three fields in turn and the
 * network, then sends the user id with the new and old passwords, URL-encoded, appended to
 * Global.RESET_PASS. The handler dismisses the progress dialog and, on a non-zero status, shows
 * the reply's data, finishes the screen and closes the keyboard; status 0 shows the reply's error.
 */
package com.renleria.vgtime.activitys.users;

import android.content.Context;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;

import com.renleria.vgtime.util.DialogUtils;

public class UpdatePassActivity extends BaseActivity {

	private EditText et_oldpass, et_newpassword, et_updatesurepassword;
	private Button btn_updatepassword;
	private Context context;
	private String oldpass, newpassword, updatesurepassword;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_updatepass);
		context = this;
		findUI();
	}
	private void findUI(){
		initTitle(R.drawable.user_back_btn, "修改密码", 0);
		et_oldpass = (EditText) findViewById(R.id.et_oldpass);
		et_newpassword = (EditText) findViewById(R.id.et_newpassword);
		et_updatesurepassword = (EditText) findViewById(R.id.et_updatesurepassword);
		btn_updatepassword=(Button) findViewById(R.id.btn_updatepassword);
		btn_updatepassword.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				oldpass=et_oldpass.getText().toString();
				newpassword=et_newpassword.getText().toString();
				updatesurepassword=et_updatesurepassword.getText().toString();
				// Checks run in order and stop at the first failure, so with every field empty
				// only the old-password prompt appears.
				if(Utils.isEmpty(oldpass)){
					Utils.toastShow(context, "请输入原密码");
					return;
				}else if(Utils.isEmpty(newpassword)){
					Utils.toastShow(context, "请输入新密码");
					return;
				}else if(Utils.isEmpty(updatesurepassword)){
					Utils.toastShow(context, "请输入确认密码");
					return;
				}else if(!newpassword.equals(updatesurepassword)){
					Utils.toastShow(context, "新密码和确认密码不一致");
					return;
				}
				if (NetUtil.checkNet(context)) {
					updatePassWord(newpassword, oldpass);
				} else {
					Utils.toastShow(context, getResources().getString(R.string.noNetWork));
				}
			}
		});
	}
	/**
	 * The new password comes first in the arguments and goes out as pass, the old one as oldPass.
	 * Example: a password "a b&c" is sent as a+b%26c.
	 */
	private void updatePassWord(String newpass, String oldpass) {
		DialogUtils.showProgressDialog(context, "", "");
		int userId = getUserBean().getId();
		NetDao.getData(Global.RESET_PASS + "userId=" + userId + "&pass=" + encodeParam(newpass) + "&oldPass=" + encodeParam(oldpass), handler, 0x01);
	}
	/**
	 * A null is sent as the text "null"; UTF-8 is always supported, so the catch only rethrows
	 * unchecked.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			DialogUtils.dismissDialog();
			switch (msg.what) {
				case 0: {
					Utils.toastShow(context,"服务器连接失败");
				}
				break;
				case 0x01:{
					String str = (String) msg.obj;
					StringBean rb = JSON.parseObject(new String(str), StringBean.class);
					// A non-zero status is success; the data text is prefixed with "" so a null
					// shows as the text "null".
					if (rb.getStatus() != 0) {
						Utils.toastShow(context, "" + rb.getData());
						UpdatePassActivity.this.finish();
						AndroidUtil.closeKeyBox(UpdatePassActivity.this);
					}else{
						Utils.toastShow(context, rb.getError());
					}

				}
				break;
			}
		}
	};
}
