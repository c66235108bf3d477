/*
 * Lets a signed-in user type feedback and submit it from the title-bar button. The click checks
 * that the text is not empty, and feedback() checks the network and the logged-in user. It then
 * builds a request URL from Global.FAN_KUI with the user id and the encoded text, and
 * NetDao.getData reports back to handler with what 1. The handler parses a StringBean. A non-zero
 * status closes the keyboard, shows the returned data and finishes the activity; status 0 shows
 * the error text.
 */
package com.renleria.vgtime.activitys.users;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseCommand;
import base.RequestEntity;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseActivity;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.StringBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;

import util.Util;
import com.renleria.vgtime.util.DialogUtils;

public class FeedbackActivity extends BaseActivity {

	private Context context;
	private EditText et_feedback;
	private TextView tv_layoutright;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_feedback);
		context = this;

		findUI();
	}

	private void findUI() {
		et_feedback = (EditText) findViewById(R.id.et_feedback);
		initTitle(R.drawable.user_back_btn, "意见反馈", 0);
		
		tv_layoutright = (TextView) findViewById(R.id.tv_layoutright);
		tv_layoutright.setBackgroundResource(R.drawable.btn_sendcod);
		tv_layoutright.setText("提交");
		tv_layoutright.setGravity(Gravity.CENTER);
		tv_layoutright.setTextColor(Color.WHITE);
		
		// Utils.isEmpty decides validity; an empty entry shows a prompt and no request is made.
		tv_layoutright.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String feedback = et_feedback.getText().toString();
				if(!Utils.isEmpty(feedback)){
					feedback(feedback);
				}else{
					Utils.toastShow(context, "请输入反馈内容");
				}
			}
		});
	}

	/**
	 * Posts through commandlogin with the content concatenated unencoded, unlike feedback(), which
	 * runs it through Uri.encode.
	 */
	private void login(int userId, String content) {
		if (NetUtil.checkNet(context)) {
			showDialog("用户反馈...");
			RequestEntity<String> request = commandlogin.request("userId=" + userId + "&content=" + content);
			request.post();
		} else {
			Util.showToast(context, getResources().getString(R.string.noNetWork));
		}
	}

	/**
	 * success only prints the response; error and failure run the base handling and then close the
	 * activity's dialog; the endpoint comes from Global.FAN_KUI.
	 */
	private BaseCommand<String> commandlogin = new BaseCommand<String>() {

		@Override
		public void success(String result) {

			System.out.println(result);

		}

		@Override
		public Class<String> getClz() {
			return String.class;
		}

		@Override
		public void error(Throwable throwable) {
			super.error(throwable);
			FeedbackActivity.this.dismiss();
		}

		@Override
		public void failure(int code, String message) {
			super.failure(code, message);
			FeedbackActivity.this.dismiss();
		}

		@Override
		public String getAction() {
			return Global.FAN_KUI;
		}

	};

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// The progress dialog opened in feedback() is dismissed first, whichever result code
			// arrives.
			DialogUtils.dismissDialog();
			switch (msg.what) {
			case 1:
				String str = (String) msg.obj;
				StringBean bean = JSON.parseObject(new String(str), StringBean.class);
				// Status 0 is treated as failure and shows getError; any other status counts as
				// success.
				if (bean.getStatus() != 0) {
					AndroidUtil.closeKeyBox(context);
					Utils.toastShow(context, bean.getData());
					finish();
				} else {
					Utils.toastShow(context, bean.getError());
				}
				break;
			case 0:
				Utils.toastShow(context, "服务器连接失败");
				break;
			}
		}
	};

	private void feedback(String content) {
		if (NetUtil.checkNet(context)) {
			// The progress dialog opens before the user check, so each early exit below dismisses
			// it.
			DialogUtils.showProgressDialog(context, "", "");
			if (getUserBean() != null) {
				int userId = getUserBean().getId();
				// No separator is added after Global.FAN_KUI, so that value must already end with
				// "?" or "&"; Uri.encode turns "a b&c" into "a%20b%26c", keeping '&' out of the
				// query structure.
				StringBuffer buffer = new StringBuffer(Global.FAN_KUI);
				buffer.append("userId=" + userId);
				buffer.append("&content=" + Uri.encode(content));
				NetDao.getData(buffer.toString(), handler, 1);
			} else {
				DialogUtils.dismissDialog();
				// Without a logged-in user nothing is sent, and a login prompt opens with the
				// feedback label.
				DialogUtils.showLoginDialog(this, "反馈");
			}
		} else {
			DialogUtils.dismissDialog();
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}
	}

}
