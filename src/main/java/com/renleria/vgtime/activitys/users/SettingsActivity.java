/*
 * Runs the settings screen, with a push-notification switch, an image switch tied to
 * Global.WIFI_SWITCH, the version label, and links to feedback, store rating and about pages. On
 * creation, settext reads both switches from the stored user bean, or from the field defaults when
 * there is none, and applies the push state to PushManager at once. Toggling a switch only changes
 * the pending isPush/isNopic fields and the icon. On leaving, pending values are compared with the
 * stored bean; if they differ, a dialog offers to save them through a network request. The handler
 * persists and applies them only when the server reports success.
 */
package com.renleria.vgtime.activitys.users;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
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
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.StringBean;
import com.renleria.vgtime.bean.login.UserBeanDateUser;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.SharedPrefUtil;
import com.renleria.vgtime.util.Utils;
import com.igexin.sdk.PushManager;

import com.renleria.vgtime.util.DialogUtils;

public class SettingsActivity extends BaseActivity implements View.OnClickListener{

	private Context context;
	private ImageView iv_back;
	private ImageView iv_pushmsg;
	private ImageView iv_iswifi;
	private UserBeanDateUser beandata;
	private RelativeLayout rout_updateversion;
	private TextView tv_showupdateversion;
	private Dialog exit_dialog;
	private RelativeLayout rout_setingfeedback;
	private RelativeLayout rout_score;
	private RelativeLayout rout_aboutvg;
	private String versionName;
	private final String TAG = SettingsActivity.class.getSimpleName();
	/**
	 * Kept as a field so the anonymous listeners below can hand this activity to DialogUtils and
	 * getWindowManager.
	 */
	private Activity act = this;
	/**
	 * Pending push choice: 1 means on, and settext turns any other stored value into off. The
	 * default of 1 applies when no user is logged in.
	 */
	private int isPush = 1;
	/**
	 * Pending image choice: 1 sets Global.WIFI_SWITCH to true and 2 sets it to false. The default
	 * of 2 applies when no user is logged in.
	 */
	private int isNopic = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_settings);
		context = SettingsActivity.this;
		// Views must be bound before settext runs, because settext sets their backgrounds.
		findUI();
	}
	public void findUI(){
		initTitle(R.drawable.user_back_btn, "设置", 0);
		versionName = AndroidUtil.getAppVersionName(context);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		
		iv_pushmsg = (ImageView) findViewById(R.id.iv_pushmsg);
		iv_pushmsg.setOnClickListener(this);
		
		iv_iswifi = (ImageView) findViewById(R.id.iv_iswifi);
		iv_iswifi.setOnClickListener(this);
		
		rout_updateversion = (RelativeLayout) findViewById(R.id.rout_updateversion);
		rout_updateversion.setOnClickListener(this);
		
		tv_showupdateversion = (TextView) findViewById(R.id.tv_showupdateversion);
		tv_showupdateversion.setText(String.valueOf(versionName));
		
		rout_setingfeedback = (RelativeLayout) findViewById(R.id.rout_setingfeedback);
		rout_setingfeedback.setOnClickListener(this);
		rout_score = (RelativeLayout) findViewById(R.id.rout_score);
		rout_score.setOnClickListener(this);
		rout_aboutvg = (RelativeLayout) findViewById(R.id.rout_aboutvg);
		rout_aboutvg.setOnClickListener(this);
		
		settext();
	}
	/**
	 * Syncs icons, PushManager and Global.WIFI_SWITCH with the stored settings. With no user bean,
	 * the defaults are used, so push starts as on and the image switch as off. This starts or
	 * stops the push SDK each time the screen is created, not only on a save.
	 */
	private void settext() {
		beandata = getUserBean();
		if(beandata != null){
			isPush = beandata.getIsPush();
			isNopic = beandata.getIsNopic();
			if(isPush == 1){
				Log.d("GetuiSdkDemo", "opening sdk...");
				iv_pushmsg.setBackgroundResource(R.drawable.push_on);
				PushManager.getInstance().turnOnPush(this);
				PushManager.getInstance().initialize(this);
			}else{
				Log.d("GetuiSdkDemo", "stopping sdk...");
				iv_pushmsg.setBackgroundResource(R.drawable.push_off);
				PushManager.getInstance().stopService(this);
				PushManager.getInstance().turnOffPush(this);
			}
			if(isNopic == 1){
				isNopic = 1;
				Global.WIFI_SWITCH = true;
				iv_iswifi.setBackgroundResource(R.drawable.push_on);
			}else{
				isNopic = 2;
				Global.WIFI_SWITCH = false;
				iv_iswifi.setBackgroundResource(R.drawable.push_off);
			}
		}else{
			if(isPush == 1){
				isPush = 1;
				Log.d("GetuiSdkDemo", "opening sdk...");
				iv_pushmsg.setBackgroundResource(R.drawable.push_on);
				PushManager.getInstance().turnOnPush(this);
				PushManager.getInstance().initialize(this);
			}else{
				isPush = 2;
				Log.d("GetuiSdkDemo", "stopping sdk...");
				iv_pushmsg.setBackgroundResource(R.drawable.push_off);
				PushManager.getInstance().stopService(this);
				PushManager.getInstance().turnOffPush(this);
			}
			if(isNopic == 1){
				isNopic = 1;
				Global.WIFI_SWITCH = true;
				iv_iswifi.setBackgroundResource(R.drawable.push_on);
			}else{
				isNopic = 2;
				Global.WIFI_SWITCH = false;
				iv_iswifi.setBackgroundResource(R.drawable.push_off);
			}
		}
		
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rout_score:
			// Opens this app's store page through the market: scheme; FLAG_ACTIVITY_NEW_TASK
			// starts it in its own task.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent intentscore = new Intent(Intent.ACTION_VIEW, uri);
			intentscore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intentscore);
			break;
		case R.id.iv_back:
			// Leaves at once when nothing changed. For example, stored isPush 1 with pending 2
			// differs, so the save prompt appears and the screen stays open. A logged-out user
			// always leaves without a prompt.
			if(getUserBean() != null){
				int ispush = getUserBean().getIsPush();
				int isnopic = getUserBean().getIsNopic();
				if(ispush == isPush && isnopic == isNopic){
					finish();
				}else{
					updatainfoDialog("提示", "确定保存修改吗？");
				}
			}else{
				finish();
			}
			
			break;
		case R.id.iv_pushmsg:
			// Logged-out users get the login prompt instead of a toggle, so pending values can
			// only change while a user bean exists.
			if(getUserBean() == null){
				DialogUtils.showLoginDialog(act, "修改");
			}else{
				// Turning push off asks for confirmation in pushDialog, while turning it on is
				// immediate. Neither is sent anywhere until the user leaves the screen and
				// confirms the save.
				if(isPush == 1){
					pushDialog();
				}else{
					isPush = 1;
					iv_pushmsg.setBackgroundResource(R.drawable.push_on);
				}
			}
			break;
		case R.id.iv_iswifi:
			if(getUserBean() == null){
				DialogUtils.showLoginDialog(act, "修改");
			}else{
				// Flips between 1 and 2; settext has already mapped any other stored value to 2.
				if(isNopic == 1){
					isNopic = 2;
					iv_iswifi.setBackgroundResource(R.drawable.push_off);
				}else{
					isNopic = 1;
					iv_iswifi.setBackgroundResource(R.drawable.push_on);
				}
			}
			break;
		case R.id.rout_updateversion:
			// Passes the current version name to the inherited update check.
			updateversion(versionName, 2);
			break;
		case R.id.rout_setingfeedback:
			intent.setClass(context, FeedbackActivity.class);
			startActivity(intent);
			break;
		case R.id.rout_aboutvg:
			intent.setClass(context, AboutActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	/**
	 * Sends the pending values as a GET query: isSend carries the push choice and isTu the image
	 * choice. It reads the user id from the bean, so it needs a logged-in user; the save dialog
	 * that calls it is only shown when one exists. The reply reaches the handler with what 1.
	 * Without a network, only a toast is shown and the dialog stays open.
	 */
	private void updateUserInfophones(int isSend,int isTu,int type) {
		// 获取网络接口信息

		if (NetUtil.checkNet(context)) {
			DialogUtils.showProgressDialog(context, "", "");
			int userid = getUserBean().getId();
			NetDao.getData(Global.UPDATE_USER + "userId=" + userid + "&isSend="+isSend + "&isTu="+isTu + "&type="+type, handler, 1);

		} else {
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}
		
	}
	/**
	 * Both results first dismiss the progress dialog that updateUserInfophones opened.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			DialogUtils.dismissDialog();
			switch (msg.what) {

			case 0:
				Utils.toastShow(SettingsActivity.this.context, "服务器连接失败");
				break;
			case 1:
				String str = (String) msg.obj;
				StringBean bean = JSON.parseObject(new String(str), StringBean.class);
				// Any non-zero status counts as success. The pending values are written into the
				// bean through both setUserBean and Utils.saveLegacyUser, and then applied to
				// Global.WIFI_SWITCH and PushManager.
				if (bean.getStatus() != 0) {
					Utils.toastShow(SettingsActivity.this.context, bean.getData());
					UserBeanDateUser userbean = getUserBean();
					userbean.setIsPush(isPush);
					userbean.setIsNopic(isNopic);
					setUserBean(userbean, context);
					Utils.saveLegacyUser(context, userbean);

					if (isNopic == 1) {
						Global.WIFI_SWITCH = true;
					}else{
						Global.WIFI_SWITCH = false;
					}
					if (isPush == 1) {
						PushManager.getInstance().turnOnPush(SettingsActivity.this);
						PushManager.getInstance().initialize(SettingsActivity.this);
					} else {
						PushManager.getInstance().stopService(SettingsActivity.this);
						PushManager.getInstance().turnOffPush(SettingsActivity.this);
					}
					// updatainfo_Dialog is set on this path, because the request only starts from
					// its confirm button.
					updatainfo_Dialog.dismiss();
					finish();
				} else {
					// On status 0 the server error is shown and the save dialog stays open, so the
					// user can retry or cancel.
					Utils.toastShow(SettingsActivity.this.context, bean.getError());
				}
				break;

			}
		}
	};
	/**
	 * Follows the same compare-then-prompt rule as the back icon and consumes the key by returning
	 * true. With no user bean, the default back handling closes the screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

			if(getUserBean() != null){
				int ispush = getUserBean().getIsPush();
				int isnopic = getUserBean().getIsNopic();
				if(ispush == isPush && isnopic == isNopic){
					finish();
				}else{
					updatainfoDialog("提示", "确定保存修改吗？");
				}
			}else{
				return super.onKeyDown(keyCode, event);
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	private Dialog updatainfo_Dialog;
	/**
	 * Builds a new dialog on every call and replaces the field reference. Confirm sends the save
	 * request and leaves the dialog open until the reply arrives. Cancel drops the changes and
	 * closes the screen. Tapping outside only closes the dialog, so the pending values stay on
	 * screen.
	 */
	public void updatainfoDialog(String title,String info) {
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
			public void onClick(View view) {
				updateUserInfophones(isPush,isNopic,1);
			}
		});
		btn_dialogcancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				updatainfo_Dialog.dismiss();
				finish();
			}
		});
		updatainfo_Dialog.setContentView(view);

		updatainfo_Dialog.setCancelable(true);
		updatainfo_Dialog.setCanceledOnTouchOutside(true);
		updatainfo_Dialog.show();
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = updatainfo_Dialog.getWindow().getAttributes();
		// Width is set after show(), and is the display width minus 80 pixels; for example, a
		// 1080-pixel display gives a 1000-pixel dialog.
		lp.width = display.getWidth() - 80;
		updatainfo_Dialog.getWindow().setAttributes(lp);
	}
	/**
	 * Confirm opens MainActivity, calls AndroidUtil.exitApp, clears the stored user info and
	 * finishes, in that order. Cancel only closes the dialog.
	 */
	public void exitDialog(String title,String info){
		exit_dialog = new Dialog(this,R.style.dialog);
		View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
		TextView tv_dialogtitle = (TextView) view.findViewById(R.id.tv_dialogtitle);
		TextView tv_dialogcontent = (TextView) view.findViewById(R.id.tv_dialogcontent);
		Button btn_dialogcancel = (Button) view.findViewById(R.id.btn_dialogcancel);
		Button btn_dialogsure = (Button) view.findViewById(R.id.btn_dialogsure);
		
		if(!Utils.isEmpty(title)){
			tv_dialogtitle.setText(title);
		}
		if(!Utils.isEmpty(info)){
			tv_dialogcontent.setText(info);
		}
		btn_dialogsure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 跳轉至首頁视图
				startActivity(new Intent(context, MainActivity.class));
				AndroidUtil.exitApp(context);
				SharedPrefUtil.clearUserinf(context);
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
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = exit_dialog.getWindow().getAttributes();
		lp.width = display.getWidth() - 80;
		exit_dialog.getWindow().setAttributes(lp);
	}
	/**
	 * The dialog warns that turning push off means missing news notifications. Confirm only sets
	 * the pending value to 2 and switches the icon; PushManager is untouched until a save
	 * succeeds. Cancel leaves push on.
	 */
	private void pushDialog() {
		final Dialog login_dialog = new Dialog(this,R.style.dialog);
		View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
		TextView tv_dialogtitle = (TextView) view.findViewById(R.id.tv_dialogtitle);
		tv_dialogtitle.setVisibility(View.GONE);
		TextView tv_dialogcontent = (TextView) view.findViewById(R.id.tv_dialogcontent);
		tv_dialogcontent.setText("关闭后,您将无法获得最新的重要资讯通知哦!");

		Button btn_dialogcancel = (Button) view.findViewById(R.id.btn_dialogcancel);
		btn_dialogcancel.setText("取消");
		Button btn_dialogsure = (Button) view.findViewById(R.id.btn_dialogsure);
		btn_dialogsure.setText("确定");
		btn_dialogsure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPush = 2;
				iv_pushmsg.setBackgroundResource(R.drawable.push_off);
				login_dialog.dismiss();
			}
		});
		btn_dialogcancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login_dialog.dismiss();
			}
		});
		
		login_dialog.setContentView(view);

		login_dialog.setCancelable(true);
		login_dialog.setCanceledOnTouchOutside(true);
		login_dialog.show();
		WindowManager windowManager = act.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = login_dialog.getWindow().getAttributes();
		lp.width = display.getWidth() - 80;
		login_dialog.getWindow().setAttributes(lp);
	}
}
