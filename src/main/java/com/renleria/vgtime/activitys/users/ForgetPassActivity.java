/*
 * Runs a two-step password recovery. The user picks phone or email mode, requests a verification
 * code, then submits it to be checked. The mode is kept in checktype and set by the two tab views.
 * Replies come back to handler keyed by message tag: 1 for a send and 2 for a check. A successful
 * send starts a Timer whose ticks drive doActionHandler through a countdown that later re-enables
 * the controls. A successful check opens ResetPasswordActivity with the account.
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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseActivity;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.StringBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

import com.renleria.vgtime.util.DialogUtils;

public class ForgetPassActivity extends BaseActivity{

	private EditText et_forgetpassaccount;

	private EditText et_forgetpasscode;

	private Button btn_sendforgetpasscode;

	private Button btn_forgetpass_next;

	private Context context;

	private String account;

	private String code;

	/**
	 * 1 means phone mode (iv_ph selected) and 2 means email mode (iv_box selected). It picks the
	 * send endpoint and is passed as the type when the code is checked.
	 */
	private int checktype = 1;

	private TextView iv_box;

	private TextView iv_ph;

	private Timer mTimer;
	/**
	 * Seconds left on the resend countdown. The first countdown starts from 180; once it reaches
	 * zero the tick handler resets it to 60, so later countdowns last 60 ticks.
	 */
	private int time = 180;

	/**
	 * Receives network replies on the thread that created the activity. Tag 0 is a connection
	 * failure, 1 the reply to a send and 2 the reply to a check; every branch first hides the
	 * progress dialog shown before the request.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			DialogUtils.dismissDialog();
			switch (msg.what)
			{
			case 0:
				Utils.toastShow(context, "服务器连接失败");
				break;
			case 1:
				String str = (String) msg.obj;
				StringBean bean = JSON.parseObject(new String(str),
						StringBean.class);
				// A nonzero status counts as success. The send button and the other mode's tab are
				// disabled, so neither a second code nor a mode switch can happen until the
				// countdown ends.
				if (bean.getStatus() != 0) {
					System.out.println(bean.getData());
					Utils.toastShow(context,"发送成功");
					btn_sendforgetpasscode.setEnabled(false);
					if(checktype == 1){
						iv_box.setEnabled(false);
					}else{
						iv_ph.setEnabled(false);
					}
					startTimerTask();
				} else {
					Utils.toastShow(context, bean.getError());
				}
				break;
			case 2:
				String strcheck = (String) msg.obj;
				StringBean checkbean = JSON.parseObject(new String(strcheck),
						StringBean.class);
				if (checkbean.getStatus() != 0) {
					System.out.println(checkbean.getData());
					// account holds the value read by the next button's click, so the reset screen
					// gets the account whose code was just checked.
					Intent intent = new Intent(context,ResetPasswordActivity.class);
					intent.putExtra("account", account);
					startActivity(intent);
				} else {
					Utils.toastShow(context, checkbean.getError());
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
		setContentView(R.layout.view_forgetpass);
		context = this;
		findUI();
	}

	public void findUI() {
		initTitle(R.drawable.user_back_btn, "", 8);
		this.et_forgetpassaccount = ((EditText) findViewById(R.id.et_forgetpassaccount));
		this.et_forgetpasscode = ((EditText) findViewById(R.id.et_forgetpasscode));
		this.btn_sendforgetpasscode = ((Button) findViewById(R.id.btn_sendforgetpasscode));
		this.btn_forgetpass_next = ((Button) findViewById(R.id.btn_forgetpass_next));
		this.iv_box = ((TextView) findViewById(R.id.iv_box));
		this.iv_ph = ((TextView) findViewById(R.id.iv_ph));
		this.iv_ph.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				ForgetPassActivity.this.checktype = 1;
				ForgetPassActivity.this.iv_box.setBackgroundResource(0);
				ForgetPassActivity.this.iv_ph.setBackgroundResource(R.drawable.rb_bg);
				ForgetPassActivity.this.iv_ph.setTextColor(ForgetPassActivity.this.getResources().getColor(R.color.white));
				ForgetPassActivity.this.iv_box.setTextColor(ForgetPassActivity.this.getResources().getColor(R.color.gray));
				// Switching mode clears the account field, so a value typed for the other mode is
				// not sent.
				ForgetPassActivity.this.et_forgetpassaccount.setText("");
			}
		});
		this.iv_box.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				ForgetPassActivity.this.checktype = 2;
				ForgetPassActivity.this.iv_box.setBackgroundResource(R.drawable.rb_bg);
				ForgetPassActivity.this.iv_box.setTextColor(ForgetPassActivity.this.getResources().getColor(R.color.white));
				ForgetPassActivity.this.iv_ph.setTextColor(ForgetPassActivity.this.getResources().getColor(R.color.gray));
				ForgetPassActivity.this.iv_ph.setBackgroundResource(0);
				ForgetPassActivity.this.et_forgetpassaccount.setText("");
			}
		});

		btn_sendforgetpasscode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				account = et_forgetpassaccount.getText().toString();
				if (Utils.isEmpty(account)) {
					Utils.toastShow(context, "请输入账号");
					return;
				}
				if (NetUtil.checkNet(context)) {
					// Phone mode calls the code endpoint with type 2 and email mode calls the
					// email endpoint with type 1; these numbers differ from checktype.
					if (checktype == 1) {
						sendCode(account, 2);
					}
					else if (checktype == 2)
					{
						sendEmailCode(account, 1);
					}

				} else {
					Utils.toastShow(context,
							getResources().getString(R.string.noNetWork));
				}
			}
		});

		btn_forgetpass_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				account = et_forgetpassaccount.getText().toString();
				code = et_forgetpasscode.getText().toString();
				if (Utils.isEmpty(account)) {
					Utils.toastShow(context, "请输入账号");
					return;
				}
				else if (Utils.isEmpty(code)) {
					Utils.toastShow(context, "请输入验证码");
					return;
				}
				if (NetUtil.checkNet(context)) {
					// checktype goes to the server unchanged as the type, so phone checks send 1
					// and email checks send 2.
					checkCode(account, code, checktype);
				} else {
					Utils.toastShow(context,
							getResources().getString(R.string.noNetWork));
				}
			}
		});

	}

	private void sendEmailCode(String account_number, int type)
	{
		DialogUtils.showProgressDialog(context, "", "");

		StringBuffer sb = new StringBuffer();
		sb.append(Global.EMAIL);
		sb.append("userName=");
		// The account is URL-encoded so characters such as @ or + in an email address survive in
		// the query string.
		sb.append(Uri.encode(account_number));
		sb.append("&type=");
		sb.append(type);

		String path = sb.toString();
		NetDao.getData(path, handler, 1);
	}
	/**
	 * 发送验证码
	 * */
	private void sendCode(String name, int type) {
		DialogUtils.showProgressDialog(context, "", "");

		StringBuffer sb = new StringBuffer();
		sb.append(Global.SEND_CODE);
		sb.append("phoneNum=");
		sb.append(name);
		sb.append("&type=");
		sb.append(type);

		String path = sb.toString();

		NetDao.getData(path, handler, 1);
	}

	/**
	 * 验证验证码
	 * */
	private void checkCode(String phone, String code, int type) {
		DialogUtils.showProgressDialog(context, "", "");

		StringBuffer sb = new StringBuffer();
		sb.append(Global.CHECK_CODE);
		sb.append("phoneNum=");
		sb.append(Uri.encode(phone));
		sb.append("&code=");
		sb.append(code);
		sb.append("&type=");
		sb.append(type);

		String path = sb.toString();
		// Tag 2 routes the reply to the check branch of handler.
		NetDao.getData(path, handler, 2);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops ticks that would otherwise keep posting to doActionHandler
		// after the screen is gone.
		closeTimer();
	}
	private void closeTimer(){
		if(mTimer != null){
			mTimer.cancel();
			mTimer = null;
		}
	}
	/**
	 * Runs the countdown on the thread that created the activity, because the timer thread must
	 * not touch views. Each message 11 is one second: time drops by one and is shown on the send
	 * button, so 180 becomes 179 on the first tick.
	 */
	private Handler doActionHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int msgId = msg.what;
			switch (msgId) {
			case 11:
				time--;
				btn_sendforgetpasscode.setText(time+"");
				// At zero the timer is stopped, the send button and the other tab are re-enabled,
				// and the label returns to its normal text.
				if (time == 0) {
					closeTimer();
					btn_sendforgetpasscode.setEnabled(true);
					if(checktype == 1){
						iv_box.setEnabled(true);
					}else{
						iv_ph.setEnabled(true);
					}
					btn_sendforgetpasscode.setText("发送");
					time = 60;
				}
				break;
			}
		}
	};
	private void startTimerTask() {
		mTimer = new Timer();
		// The first tick comes after one second, then one every second on the Timer's own thread;
		// each tick only posts message 11.
		mTimer.schedule(new TimerTask() {
			public void run() {
				Message message = new Message();
				message.what = 11;
				doActionHandler.sendMessage(message);
			}
		}, 1000, 1000);
	}
}
