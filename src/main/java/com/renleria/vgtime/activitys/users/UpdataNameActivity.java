/*
 * Lets the logged-in user change their nickname. The button checks that the entered text is
 * neither empty nor over 25 characters, then sends it as a URL-encoded GET parameter with the user
 * id through NetDao. The handler reads the JSON reply: on success it shows the server message and
 * returns to MainActivity, and otherwise it shows the error and keeps the screen open.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.base.BaseActivity;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.StringBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;

import com.renleria.vgtime.util.DialogUtils;

public class UpdataNameActivity extends BaseActivity {

	private EditText et_nicname;
	private Button btn_updatanicnamesure;
	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_updataname);
		context = UpdataNameActivity.this;
		finid();
	}
	private void finid(){
		initTitle(0,"",0);
		et_nicname = (EditText) findViewById(R.id.et_nicname);
		btn_updatanicnamesure = (Button) findViewById(R.id.btn_updatanicnamesure);
		btn_updatanicnamesure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String nicname = et_nicname.getText().toString();
				// Empty input is rejected before the length check; length counts UTF-16 units, so
				// 25 is the most allowed.
				if(Utils.isEmpty(nicname)){
					Utils.toastShow(context, "请输入昵称！");
				} else if(nicname.length() > 25){
					Utils.toastShow(context, "请输入25个字符以内！");
				}else{
					updateNickName(nicname);
				}
			}
		});
	}
	/**
	 * Reads the user id from the bean, so a user must be logged in. The reply reaches the handler
	 * with what 1, and without a network only a toast is shown.
	 */
	private void updateNickName(String nickName) {
		// 获取网络接口信息

		if (NetUtil.checkNet(context)) {
			DialogUtils.showProgressDialog(context, "", "");
			int userId = getUserBean().getId();
			NetDao.getData(Global.NICK_NAME + "userId=" +userId + "&nickName="+ encodeParam(nickName), handler, 1);

		} else {
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}
		
		
	}
	/**
	 * Encodes the value so spaces, & and non-ASCII text cannot break the query; for example, "a
	 * b&c" becomes "a+b%26c". UTF-8 is always supported, so the checked exception is only rethrown
	 * unchecked.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	/**
	 * Dismisses the progress dialog first. What 0 means the connection failed. For what 1, a
	 * non-zero status counts as success and any other status leaves the user on this screen to
	 * edit and retry.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			DialogUtils.dismissDialog();
			switch (msg.what) {
			case 0:
				Utils.toastShow(UpdataNameActivity.this.context, "服务器连接失败");
				break;
			case 1:
				String str = (String) msg.obj;
				StringBean bean = JSON.parseObject(new String(str), StringBean.class);
				if (bean.getStatus() != 0) {

					Utils.toastShow(UpdataNameActivity.this.context, bean.getData());
					Intent intent = new Intent(context, MainActivity.class);
					startActivity(intent);
					finish();
				} else {
					Utils.toastShow(UpdataNameActivity.this.context, bean.getError());
				}
				break;
			}
		}
	};
}
