/*
 * Shows the signed-in user's profile as read from getUserBean (nickname, gender, area, email,
 * phone) and lets the user change gender and area, open the password, email and phone screens, or
 * log out. Gender and area edits are held in the intsex and area fields until the user leaves. The
 * back icon and the back key then compare them with the stored bean, and if anything differs a
 * confirm dialog offers to send them through updateUserInfophone. The reply reaches handler, which
 * on success copies the edited values into the bean and closes the screen.
 */
package com.renleria.vgtime.activitys.users;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.base.BaseActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.CallBack;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.StringBean;
import com.renleria.vgtime.bean.login.UserBeanDateUser;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.SharedPrefUtil;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.SexDialog;
import com.igexin.sdk.PushManager;

import com.renleria.vgtime.util.DialogUtils;

public class UpdateActivity extends BaseActivity implements View.OnClickListener {
	private TextView tv_shownicname, tv_showsex, tv_showarea, tv_showsafe_mailbox, tv_showsafe_phone;
	private RelativeLayout rout_sex, rout_area, rout_updatapass, rout_safe_mailbox, rout_safe_phone;
	private ImageView iv_back;
	private Dialog exit_dialog;
	private Button btn_quitlogin;
	private Context context;
	private Dialog updatainfo_Dialog;
	/**
	 * intsex and area start from the bean in settext and change only through the sex dialog and
	 * onActivityResult; they are both what the leave check compares and what gets sent.
	 */
	private String nickName, area, email, mobile, versionName, intsex;
	private SexDialog sexdialog;
	private UserBeanDateUser beandata;
	/**
	 * Copied once in settext and not changed anywhere in this class, so the leave check only sees
	 * a difference here if the bean's values change while the screen is open.
	 */
	private int isPush, isNopic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_update);
		context = this;
		findUI();

	}

	public void findUI() {
		initTitle(R.drawable.user_back_btn, "修改", 0);
		versionName = AndroidUtil.getAppVersionName(context);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		tv_shownicname = (TextView) findViewById(R.id.tv_shownicname);
		rout_sex = (RelativeLayout) findViewById(R.id.rout_sex);
		rout_sex.setOnClickListener(this);
		tv_showsex = (TextView) findViewById(R.id.tv_showsex);
		rout_area = (RelativeLayout) findViewById(R.id.rout_area);
		rout_area.setOnClickListener(this);
		tv_showarea = (TextView) findViewById(R.id.tv_showarea);
		rout_updatapass = (RelativeLayout) findViewById(R.id.rout_updatapass);
		rout_updatapass.setOnClickListener(this);
		rout_safe_mailbox = (RelativeLayout) findViewById(R.id.rout_safe_mailbox);
		rout_safe_mailbox.setOnClickListener(this);
		tv_showsafe_mailbox = (TextView) findViewById(R.id.tv_showsafe_mailbox);
		rout_safe_phone = (RelativeLayout) findViewById(R.id.rout_safe_phone);
		rout_safe_phone.setOnClickListener(this);
		tv_showsafe_phone = (TextView) findViewById(R.id.tv_showsafe_phone);
		btn_quitlogin = (Button) findViewById(R.id.btn_quitlogin);
		btn_quitlogin.setOnClickListener(this);
		// For any registType other than 1, the password, email and phone rows, their heading and
		// their divider views are hidden, leaving only nickname, gender and area.
		if (getUserBean().getRegistType() != 1) {
			TextView tv_safesetings = (TextView) findViewById(R.id.tv_safesetings);
			tv_safesetings.setVisibility(View.GONE);
			View view_updatapass = findViewById(R.id.view_updatapass);
			View view_safe_mailbox = findViewById(R.id.view_safe_mailbox);
			view_updatapass.setVisibility(View.GONE);
			view_safe_mailbox.setVisibility(View.GONE);
			rout_updatapass.setVisibility(View.GONE);
			rout_safe_mailbox.setVisibility(View.GONE);
			rout_safe_phone.setVisibility(View.GONE);
		}
		// settext runs only after every view above is looked up, because it writes into those
		// views.
		settext();
		Log.d("GetuiSdkDemo", "initializing sdk...");
		PushManager.getInstance().initialize(this);
	}

	/**
	 * Any non-null returned intent is read as the city pick started with request code 1 from the
	 * area row, and its "cityName" extra replaces area, so the leave check will see a change.
	 */
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent intent) {
		super.onActivityResult(arg0, arg1, intent);
		if (intent != null) {
			area = intent.getExtras().getString("cityName");
			tv_showarea.setText(area);
		}
	}

	/**
	 * Email and phone are reread from the bean each time the screen comes back to the front, for
	 * example after returning from a RegisterActivity screen opened by the email or phone row.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		email = getUserBean().getEmail();
		mobile = getUserBean().getMobile();
		tv_showsafe_mailbox.setText(email);
		tv_showsafe_phone.setText(mobile);
	}

	private void settext() {
		beandata = getUserBean();
		if (beandata != null) {
			nickName = beandata.getNickName();
			intsex = beandata.getSex();// 性别;0-表示女性,1-表示男性,3-表示保密
			area = beandata.getArea();
			isPush = beandata.getIsPush();
			isNopic = beandata.getIsNopic();
			tv_shownicname.setText(nickName);
			// A gender code other than "0", "1" or "3", or a null one, leaves the text the layout
			// gave the view.
			if (intsex != null && intsex.equals("0")) {
				tv_showsex.setText("女");
			} else if (intsex != null && intsex.equals("1")) {
				tv_showsex.setText("男");
			} else if (intsex != null && intsex.equals("3")) {
				tv_showsex.setText("保密");
			}
			tv_showarea.setText(area);
		}
		email = beandata.getEmail();
		mobile = beandata.getMobile();
		tv_showsafe_mailbox.setText(email);
		tv_showsafe_phone.setText(mobile);

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.iv_back:
				// TextUtils.equals treats two nulls as equal. Example: the bean holds sex "1" and
				// the user picked 女, so intsex is "0"; the check fails and the save dialog opens
				// instead of finishing.
				String sex = getUserBean().getSex();
				String areab = getUserBean().getArea();
				int ispush = getUserBean().getIsPush();
				int isnopic = getUserBean().getIsNopic();
				if (TextUtils.equals(sex, intsex) && TextUtils.equals(areab, area) && ispush == isPush && isnopic == isNopic) {
					finish();
				} else {
					updatainfoDialog("提示", "确定保存修改吗？");
				}
				break;
			case R.id.rout_sex:

				// A new SexDialog is built on every tap; its callback turns the chosen label back
				// into the code used in the bean and closes the dialog, and errors are ignored.
				sexdialog = new SexDialog(context, new CallBack.ReturnCallback<String>() {

					@Override
					public void error(Throwable t) {

					}

					@Override
					public void back(String obj) {

						if (obj.equals("男")) {
							tv_showsex.setText("男");
							intsex = "1";
						} else if (obj.equals("女")) {
							tv_showsex.setText("女");
							intsex = "0";
						} else if (obj.equals("保密")) {
							tv_showsex.setText("保密");
							intsex = "3";
						}
						sexdialog.dismiss();
					}
				});
				sexdialog.getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
				sexdialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
				sexdialog.show();
				break;
			case R.id.rout_area:
				intent.setClass(context, CitysActivity.class);
				startActivityForResult(intent, 1);
				break;
			case R.id.rout_updatapass:
				intent.setClass(context, UpdatePassActivity.class);
				startActivity(intent);
				break;
			// The email and phone rows open the same RegisterActivity, told apart only by which
			// extra key is present; each extra's value equals its key.
			case R.id.rout_safe_mailbox:
				intent.setClass(context, RegisterActivity.class);
				intent.putExtra("safemailbox", "safemailbox");
				startActivity(intent);
				break;
			case R.id.rout_safe_phone:
				intent.setClass(context, RegisterActivity.class);
				intent.putExtra("safephone", "safephone");
				startActivity(intent);
				break;
			case R.id.btn_quitlogin:
				exitDialog("提示", "确定退出吗？");
				break;
		}

	}

	/**
	 * Only the save dialog calls this, passing isPush as isSend, isNopic as isTu and type 1.
	 * Example: userId 42, gender "0", area "北京" appends
	 * userId=42&gender=0&area=%E5%8C%97%E4%BA%AC&isSend=…&isTu=…&type=1 to Global.UPDATE_USER. The
	 * 0x01 passed here matches the handler case that parses the reply, and the progress dialog
	 * shown here is dismissed at the start of handleMessage.
	 */
	private void updateUserInfophone(String gender, String area, int isSend, int isTu, int type) {
		if (NetUtil.checkNet(context)) {
			DialogUtils.showProgressDialog(context, "", "");
			int userid = getUserBean().getId();
			NetDao.getData(Global.UPDATE_USER + "userId=" + userid + "&gender=" + encodeParam(gender) + "&area=" + encodeParam(area) + "&isSend=" + isSend + "&isTu=" + isTu + "&type=" + type, handler, 0x01);
		} else {
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}

	}

	/**
	 * String.valueOf turns a null into the text "null", which is then sent as is; UTF-8 is a
	 * charset every Java runtime must support, so the checked exception is only rethrown
	 * unchecked.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A non-zero status counts as success: the reply's data text is shown, the edited values are
	 * written into the bean from getUserBean, and the screen closes. Status 0 shows the reply's
	 * error text and keeps the screen open so the user can retry or leave.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			DialogUtils.dismissDialog();
			switch (msg.what) {
				case 0: {
					Utils.toastShow(context, "服务器连接失败");
				}
				break;
				case 0x01: {
					String str = (String) msg.obj;
					StringBean bean = JSON.parseObject(new String(str), StringBean.class);
					if (bean.getStatus() != 0) {
						Utils.toastShow(context, bean.getData());
						UserBeanDateUser userbean = getUserBean();
						userbean.setArea(area);
						userbean.setSex(intsex);
						userbean.setIsPush(isPush);
						userbean.setIsNopic(isNopic);
						finish();
					} else {
						Utils.toastShow(context, bean.getError());
					}
				}
				break;
			}
		}

	};

	/**
	 * Returns true on the key-down so the back key is not passed on and does not close the screen
	 * by default. The comparison is the same as for the back icon.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				String sex = getUserBean().getSex();
				String areab = getUserBean().getArea();
				int ispush = getUserBean().getIsPush();
				int isnopic = getUserBean().getIsNopic();
				if (TextUtils.equals(sex, intsex) && TextUtils.equals(areab, area) && ispush == isPush && isnopic == isNopic) {
					finish();
				} else {
					updatainfoDialog("提示", "确定保存修改吗？");
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Confirm sends the edits and leaves closing to the handler on a successful reply; cancel
	 * drops the edits and closes at once.
	 */
	public void updatainfoDialog(String title, String info) {
		updatainfo_Dialog = new Dialog(this, R.style.dialog);
		View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
		TextView tv_dialogtitle = (TextView) view.findViewById(R.id.tv_dialogtitle);
		TextView tv_dialogcontent = (TextView) view.findViewById(R.id.tv_dialogcontent);
		Button btn_dialogcancel = (Button) view.findViewById(R.id.btn_dialogcancel);
		Button btn_dialogsure = (Button) view.findViewById(R.id.btn_dialogsure);

		if (!Utils.isEmpty(title)) {
			tv_dialogtitle.setText(title);
		}
		if (!Utils.isEmpty(info)) {
			tv_dialogcontent.setText(info);
		}

		btn_dialogsure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				updatainfo_Dialog.dismiss();
				updateUserInfophone(intsex, area, isPush, isNopic, 1);

			}
		});
		btn_dialogcancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				updatainfo_Dialog.dismiss();
				finish();
			}
		});
		updatainfo_Dialog.setContentView(view);
		updatainfo_Dialog.setCancelable(true);
		updatainfo_Dialog.setCanceledOnTouchOutside(true);
		updatainfo_Dialog.show();

		// The width is set after show(), in pixels, to the screen width minus 80; for example a
		// 1080-pixel-wide screen gives a 1000-pixel dialog.
		WindowManager windowManager = this.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = updatainfo_Dialog.getWindow().getAttributes();
		lp.width = display.getWidth() - 80;
		updatainfo_Dialog.getWindow().setAttributes(lp);

	}

	public void exitDialog(String title, String info) {
		exit_dialog = new Dialog(this, R.style.dialog);
		View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
		TextView tv_dialogtitle = (TextView) view.findViewById(R.id.tv_dialogtitle);
		TextView tv_dialogcontent = (TextView) view.findViewById(R.id.tv_dialogcontent);
		Button btn_dialogcancel = (Button) view.findViewById(R.id.btn_dialogcancel);
		Button btn_dialogsure = (Button) view.findViewById(R.id.btn_dialogsure);

		if (!Utils.isEmpty(title)) {
			tv_dialogtitle.setText(title);
		}
		if (!Utils.isEmpty(info)) {
			tv_dialogcontent.setText(info);
		}

		// On confirm, MainActivity is started before AndroidUtil.exitApp runs; then the stored
		// user is cleared from shared preferences, the base activity, the application and Utils,
		// and this screen finishes.
		btn_dialogsure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, MainActivity.class));
				AndroidUtil.exitApp(context);
				SharedPrefUtil.clearUserinf(context);
				setUserBean(null, context);
				BaseApplication.getInstance().setUserBean(null);
				Utils.clearUserInfo();
				finish();
			}
		});
		btn_dialogcancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				exit_dialog.dismiss();

			}
		});
		exit_dialog.setContentView(view);
		exit_dialog.setCancelable(true);
		exit_dialog.setCanceledOnTouchOutside(true);
		exit_dialog.show();

		WindowManager windowManager = this.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = exit_dialog.getWindow().getAttributes();
		lp.width = display.getWidth() - 80;
		exit_dialog.getWindow().setAttributes(lp);

	}
}
