/*
 * Base activity for the app's screens. On creation it hides the title bar, registers itself with
 * BaseApplication, fetches the shared ImageLoader and registers HockeyApp crash reporting and
 * update checks; on destroy it unregisters. Subclasses call initTitle to wire one of two header
 * layouts and showDialog or dismiss to toggle an in-layout loading overlay. They use the string
 * builders to form request URLs from Global prefixes plus the current user's id, and getData to
 * send them when the network is up. Version checking stores updatePosition, then basehandler opens
 * MainActivity, shows a toast, or opens upVersionDialog to download the new APK.
 */
package com.renleria.vgtime.base;

import app.config.AppConstants;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.bean.login.UserBeanDateUser;
import com.renleria.vgtime.bean.userInfo.UpdateVersionBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.NotificationHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.RequestDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.UUID;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.UpdateManager;

import util.downloads.AjaxCallBack;
import util.downloads.FinalHttp;
import com.renleria.vgtime.util.DialogUtils;

/**
 * 基类activity [界面初始化，获取接口地址，处理接口]
 *
 */
public class BaseActivity extends FragmentActivity {
   /**
    * Set to the activity itself in onCreate and null until then, so the handler, dialogs and
    * toasts that use it assume onCreate has run.
    */
   public Context context;
   public ImageView iv_back, iv_gray_lins;
   public TextView tv_title, tv_layoutright;
   public SharedPreferences userinf;
   /**
    * Shared ImageLoader instance fetched in onCreate for subclasses to load images with.
    */
   public ImageLoader imageLoader;
   private TextView tv_rightone, tv_righttwo, tv_left_back, comment_title;
   /**
    * Loading overlay created lazily by showDialog and reused afterwards; it is only touched inside
    * runOnUiThread.
    */
   private RequestDialog requestDialog;
   int index = 0;
   /**
    * Backs getInstance and is overwritten by onCreate with each newly created activity.
    */
   private static BaseActivity actic;
   /**
    * Copied from updateversion's position argument; 1 means that ending the version check without
    * installing (no update, empty response or cancel) opens MainActivity and finishes this screen.
    */
   int updatePosition;

   /**
    * Receives the version-check result that updateversion sends with what 1; the progress dialog
    * shown there is dismissed first for every message, so it closes whatever the outcome.
    */
   private Handler basehandler = new Handler() {
      public void handleMessage(Message msg) {
         DialogUtils.dismissDialog();
         switch (msg.what) {
         // what 0 is reported to the user as a server connection failure.
         case 0:
            Utils.toastShow(context, "服务器连接失败");
            break;
         case 1:
            String strversion = (String) msg.obj;
            // A null body is handled like having no update: with updatePosition 1 the user still
            // reaches MainActivity, otherwise nothing is shown.
            if (strversion == null) {
               if (updatePosition == 1) {
                  Intent intent = new Intent(context, MainActivity.class);
                  context.startActivity(intent);
                  finish();
               }
               break;
            }
            UpdateVersionBean upversionbean = JSON.parseObject(new String(strversion), UpdateVersionBean.class);
            // A non-zero status leads to comp, which selects the outcome: 0 means up to date, 1 an
            // optional update and 2 a forced update with no cancel button; status 0 shows the
            // server's error text instead.
            if (upversionbean.getStatus() != 0) {
               int comp = upversionbean.getDate().getComp();
               if (comp == 0) {
                  // For example, updateversion(name, 1) with comp 0 opens MainActivity and
                  // finishes, while updateversion(name, 2) with comp 0 only shows the
                  // already-latest toast.
                  if (updatePosition == 1) {
                     Intent intent = new Intent(context, MainActivity.class);
                     context.startActivity(intent);
                     finish();
                  } else {
                     Utils.toastShow(context, "已是最新版本");
                  }
               } else if (comp == 1) {
                  upVersionDialog("版本更新", upversionbean.getDate().getContent(), 1, upversionbean.getDate().getUrl());
               } else if (comp == 2) {
                  upVersionDialog("版本更新", upversionbean.getDate().getContent(), 2, upversionbean.getDate().getUrl());
               }

            } else {
               Utils.toastShow(context, upversionbean.getError());
            }

            break;
         default:
            break;
         }
      }
   };

   /**
    * Registers HockeyApp crash reporting for this activity; returning true from
    * shouldAutoUploadCrashes sends stored crash reports without asking the user.
    */
   private void checkForCrashes() {
      CrashManager.register(this, AppConstants.HOCKEYAPP_APP_ID, new CrashManagerListener() {
         @Override
         public boolean shouldAutoUploadCrashes() {
            return true;
         }
      });
   }

   /**
    * Registers the HockeyApp update check for this activity, using the application id from
    * AppConstants.
    */
   private void checkForUpdates() {
      UpdateManager.register(this, AppConstants.HOCKEYAPP_APP_ID, false);
   }

   /**
    * Reads the logged-in user from BaseApplication; the result can be null, which is why common
    * and huitieList test it before adding userId.
    */
   public UserBeanDateUser getUserBean() {
      BaseApplication baseApplication = (BaseApplication) getApplication();
      UserBeanDateUser userBean = baseApplication.getLegacyUser();
      return userBean;
   }

   /**
    * Passes the user on to BaseApplication.setUser.
    */
   public void setUserBean(UserBeanDateUser userBean, Context context) {
      BaseApplication baseApplication = (BaseApplication) getApplication();
      baseApplication.setUser(userBean);
   }

   /**
    * Returns the activity stored in actic, which onCreate sets; only when none has been created
    * yet does it construct one directly.
    */
   public static BaseActivity getInstance() {
      if (actic != null) {
         return actic;
      }
      actic = new BaseActivity();
      return actic;

   }

   /**
    * Launches the runtime class of this instance, so calling start on a subclass object opens that
    * subclass; extras are copied only when data is non-null.
    */
   public void start(Context context, Bundle data) {
      Intent i = new Intent();
      i.setClass(context, getClass());
      if (data != null) {
         i.putExtras(data);
      }
      context.startActivity(i);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // This must run before any content is set, so subclasses call super.onCreate before their
      // setContentView.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      context = BaseActivity.this;
      // getInstance hands out the latest activity created, one the system has attached.
      actic = BaseActivity.this;
      ((BaseApplication) this.getApplication()).addActivity(BaseActivity.this);
      imageLoader = ImageLoader.getInstance();
      checkForCrashes();
      checkForUpdates();
   }

   @Override
   protected void onDestroy() {
      ((BaseApplication) this.getApplication()).removeActivity(BaseActivity.this);
      super.onDestroy();
   }

   /**
    * 加载头部
    *
    * @param resid
    *           ---左侧imageview---边框背景
    * @param title
    *           ---中间title
    */
   public void initTitle(int resid, String title, int VISIBLE) {
      // The four header views are looked up by id, so the current layout must contain iv_back,
      // tv_title, tv_layoutright and iv_gray_lins.
      iv_back = (ImageView) findViewById(R.id.iv_back);
      tv_title = (TextView) findViewById(R.id.tv_title);
      tv_layoutright = (TextView) findViewById(R.id.tv_layoutright);
      iv_gray_lins = (ImageView) findViewById(R.id.iv_gray_lins);
      // VISIBLE is passed straight to setVisibility, so callers give View.VISIBLE, INVISIBLE or
      // GONE to show or hide the divider line.
      iv_gray_lins.setVisibility(VISIBLE);
      // 如果设置了
      if (resid != 0) {
         iv_back.setBackgroundResource(resid);
         iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
               AndroidUtil.closeKeyBox(context);
            }
         });
      }
      // A null title keeps whatever text the layout already has.
      if (title != null) {
         tv_title.setText(title);
      }
   }

   public void initTitle(Drawable img_left, String strleft, String title, Drawable img_righttwo, String strright,
         Drawable img_right) {
      // This is the second header layout. Each drawable and the title are applied only when
      // non-null: img_left goes at the start of tv_left_back, img_righttwo at the end of
      // tv_righttwo and img_right at the start of tv_rightone.
      tv_left_back = (TextView) findViewById(R.id.tv_left_back);
      comment_title = (TextView) findViewById(R.id.comment_title);
      tv_righttwo = (TextView) findViewById(R.id.tv_righttwo);
      tv_rightone = (TextView) findViewById(R.id.tv_rightone);
      if (title != null) {
         comment_title.setText(title);
      }
      if (img_left != null) {
         tv_left_back.setCompoundDrawablesWithIntrinsicBounds(img_left, null, null, null);
      }
      if (tv_left_back != null) {
         tv_left_back.setText(strleft);
      }
      if (img_righttwo != null) {
         tv_righttwo.setCompoundDrawablesWithIntrinsicBounds(null, null, img_righttwo, null);
      }
      if (strright != null) {
         tv_rightone.setText(strright);
      }
      if (img_right != null) {
         tv_rightone.setCompoundDrawablesWithIntrinsicBounds(img_right, null, null, null);
      }
      // The left item finishes the activity; unlike the first initTitle, it does not close the
      // keyboard.
      tv_left_back.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();

         }
      });
   }

   /**
    * 获取设备的uuid
    *
    * @param context
    * @return
    */
   public String getMyUUID(Context context) {
      // The TelephonyManager calls below need the phone-state permission.
      final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(context.TELEPHONY_SERVICE);

      final String tmDevice, tmSerial, androidId;
      // Concatenating with an empty string turns a null value into the text "null", so the
      // hashCode calls below never meet a null.
      tmDevice = "" + tm.getDeviceId();
      tmSerial = "" + tm.getSimSerialNumber();
      androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(),
            android.provider.Settings.Secure.ANDROID_ID);

      // The Android id hash forms the high 64 bits, and the device id hash, shifted left 32 bits
      // and OR-ed with the SIM serial hash, forms the low 64 bits; the same three inputs always
      // give the same id.
      UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
      String uniqueId = deviceUuid.toString();
      Log.d("debug", "uuid=" + uniqueId);

      return uniqueId;
   }

   /**
    * 显示请求提示框
    *
    * @param text
    */
   public void showDialog(final CharSequence text) {
      // The work is posted to the UI thread, so callers on background threads can use it.
      runOnUiThread(new Runnable() {
         @Override
         public void run() {
            // The overlay is created once per activity and added over the content, filling the
            // whole window; later calls only show it and change its text.
            if (requestDialog == null) {
               requestDialog = new RequestDialog(BaseActivity.this.context);
               ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                     ViewGroup.LayoutParams.MATCH_PARENT);
               addContentView(requestDialog, params);
            }
            if (!requestDialog.isShown())
               requestDialog.setVisibility(View.VISIBLE);
            requestDialog.setText(text);
         }
      });

   }

   /**
    * 隐藏请求提示框
    */
   public void dismiss() {
      runOnUiThread(new Runnable() {

         @Override
         public void run() {
            // Hiding with GONE keeps the overlay attached for the next showDialog, and the null
            // check makes dismiss harmless before any showDialog.
            if (requestDialog != null && requestDialog.isShown()) {
               requestDialog.setVisibility(View.GONE);
            }

         }
      });
   }

   /**
    * 向服务器发送请求
    *
    * @param context
    *           上下文
    * @param handler
    *           返回来的数据处理
    * @param path
    *           服务器路径
    * @param what
    *           区分数据类型
    */
   public void getData(Context context, Handler handler, String path, int what) {
      Utils.showLog("BaseActivity", "网址：" + path);
      // When offline, nothing is sent and only a no-network toast appears, so the handler gets no
      // message in that case.
      if (NetUtil.checkNet(context))
         NetDao.getData(path, handler, what);
      else {
         Utils.toastShow(context, this.getResources().getString(R.string.noNetWork));
      }

   }

   /**
    * 取消收藏/赞的网址
    *
    * @param collectType
    *           类型
    * @param yinyongId
    *           主键
    */
   public String cancelCollect(int collectType, int yinyongId) {

      // Parameters are appended straight after the Global prefix with no separator, so each prefix
      // must already end where its query string starts; the builders below follow the same
      // pattern.
      StringBuffer sb = new StringBuffer();
      sb.append(Global.CANCEL_COLLECT);
      sb.append("collectType=");
      sb.append(collectType);
      sb.append("&userId=");
      // This requires a logged-in user, because the id comes from getUserBean.
      sb.append(getUserBean().getId());
      sb.append("&yinyongId=");
      sb.append(yinyongId);
      return sb.toString();
   }

   /**
    * 收藏的网址
    *
    * @param collectType
    *           类型
    */
   public String collect(int collectType, int sendId, int yinyongId, int mark) {
      // Same layout as cancelCollect plus sendId and mark; for example, collect(1, 5, 9, 0) gives
      // Global.COLLECT followed by collectType=1&userId=<id>&sendId=5&yinyongId=9&mark=0.
      StringBuffer sb = new StringBuffer();
      sb.append(Global.COLLECT);
      sb.append("collectType=");
      sb.append(collectType);
      sb.append("&userId=");
      sb.append(getUserBean().getId());
      sb.append("&sendId=");
      sb.append(sendId);
      sb.append("&yinyongId=");
      sb.append(yinyongId);
      sb.append("&mark=");
      sb.append(mark);
      return sb.toString();
   }

   /**
    * 点赞的网址
    *
    * @param id
    *           被赞内容的id
    * @param type
    *           类型
    */
   public String zan(int id, int type) {
      // For example, zan(42, 3) yields Global.ZAN followed by id=42&type=3&userId= and the current
      // user's id.
      StringBuffer sb = new StringBuffer();
      sb.append(Global.ZAN);
      sb.append("id=");
      sb.append(id);
      sb.append("&type=");
      sb.append(type);
      sb.append("&userId=");
      sb.append(getUserBean().getId());
      return sb.toString();
   }

   /**
    * 获取点赞，回帖数，踩数
    *
    * @param id
    * @param type
    *           类型
    * @return
    */
   public String common(int id, int type) {
      StringBuffer sb = new StringBuffer();
      sb.append(Global.COMMON);
      sb.append("id=");
      sb.append(id);
      sb.append("&type=");
      sb.append(type);
      // userId is added only for a logged-in user, so anonymous users can still fetch the counts.
      if (getUserBean() != null) {
         sb.append("&userId=");
         sb.append(getUserBean().getId());
      }
      return sb.toString();
   }

   /**
    * 回帖
    *
    * @param parentId
    *           回帖所用的id
    * @param content
    *           回帖的内容
    * @param type
    *           类型
    * @return
    */
   public String huitie(int parentId, String content, int type, int yinyongId, int mark, int sendId) {
      StringBuffer sb = new StringBuffer();
      sb.append(Global.HUI_TIE);
      sb.append("userId=");
      sb.append(getUserBean().getId());
      sb.append("&parentId=");
      sb.append(parentId);
      sb.append("&content=");
      // Only content is URL-encoded because it is free text; the other values are ints and need no
      // escaping.
      sb.append(Uri.encode(content));
      sb.append("&type=");
      sb.append(type);
      sb.append("&yinyongId=");
      sb.append(yinyongId);
      sb.append("&mark=");
      sb.append(mark);
      sb.append("&sendId=");
      sb.append(sendId);
      return sb.toString();
   }

   /**
    * 举报
    *
    * @param id
    *           评论的ID
    * @return
    */
   public String report(int id) {
      // Only the comment id is sent; no user id is added.
      StringBuffer sb = new StringBuffer();
      sb.append(Global.REPORT);
      sb.append("id=");
      sb.append(id);
      return sb.toString();
   }

   /**
    * 回帖列表
    *
    * @param id
    * @param type
    *           类型
    * @param page
    *           页码
    * @return
    */
   public String huitieList(int id, int type, int page) {
      StringBuffer sb = new StringBuffer();
      sb.append(Global.HUITIE_LIST);
      sb.append("id=");
      sb.append(id);
      sb.append("&type=");
      sb.append(type);
      // As in common, userId is optional, and page is appended last in every case.
      if (getUserBean() != null) {
         sb.append("&userId=");
         sb.append(getUserBean().getId());
      }
      sb.append("&page=");
      sb.append(page);
      return sb.toString();
   }

   /**
    * 用户收藏
    *
    * @param collectType
    *           类型
    * @param page
    * @return
    */
   public String getCollect(int collectType, int page) {
      StringBuffer sb = new StringBuffer();
      sb.append(Global.USER_COLLECT);
      sb.append("userId=");
      sb.append(getUserBean().getId());
      sb.append("&collectType=");
      sb.append(collectType);
      sb.append("&page=");
      sb.append(page);
      return sb.toString();
   }

   /**
    * 升级提示框
    *
    * @param title
    *           版本更新
    * @param info
    *           内容
    * @param comp
    *           1：可以不更新 2：必须更新，不显示取消按钮
    */
   public void upVersionDialog(String title, String info, int comp, final String loadUrl) {

      // Builds the dialog from dialog_exit; with comp 2 the cancel button is hidden, so the only
      // way out is to start the download.
      final Dialog upversion_dialog = new Dialog(this, R.style.dialog);
      LayoutInflater layoutInflater = getLayoutInflater();
      View view = layoutInflater.inflate(R.layout.dialog_exit, null);
      TextView tv_dialogtitle = (TextView) view.findViewById(R.id.tv_dialogtitle);
      TextView tv_dialogcontent = (TextView) view.findViewById(R.id.tv_dialogcontent);
      Button btn_dialogcancel = (Button) view.findViewById(R.id.btn_dialogcancel);
      Button btn_dialogsure = (Button) view.findViewById(R.id.btn_dialogsure);

      if (comp == 2) {
         btn_dialogcancel.setVisibility(View.GONE);
      }
      if (!Utils.isEmpty(title)) {
         tv_dialogtitle.setText(title);
      }
      if (!Utils.isEmpty(info)) {
         tv_dialogcontent.setText(info);
      }

      btn_dialogsure.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            // A notification is started, a target path is picked, and then the APK is downloaded
            // while a progress dialog shows the percentage.
            final NotificationHelper mNotificationHelper = new NotificationHelper(context);
            mNotificationHelper.createNotification();
            String fileFullPath = null;
            // With external storage mounted, the APK goes into the Global.DOWN_APK folder, which
            // is created if needed; otherwise it goes to the app's cache directory. The file is
            // named zs.apk in both cases.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
               fileFullPath = Environment.getExternalStorageDirectory() + Global.DOWN_APK;
               File path = new File(fileFullPath);
               if (!path.exists()) {
                  path.mkdirs();
               }
               fileFullPath = new File(path, "zs.apk").getAbsolutePath();
            } else {
               fileFullPath = context.getCacheDir() + "/zs.apk";
            }
            final String apkPath = fileFullPath;
            final ProgressDialog pd = ProgressDialog.show(context, null, "版本升级：0%");
            FinalHttp finalHttp = new FinalHttp();
            File f = new File(fileFullPath);
            // Any earlier file at this path is removed before the download starts.
            if (f.exists()) {
               f.delete();
            }
            System.out.println("url" + loadUrl);
            if (!Utils.isEmpty(loadUrl)) {
               finalHttp.download(loadUrl, fileFullPath, true, new AjaxCallBack<File>() {
                  public void onLoading(long count, long current) {
                     super.onLoading(count, current);
                     // The check on count avoids dividing by zero; for example, current 512 of
                     // count 2048 gives 512*100/2048 = 25%, and multiplying first keeps the
                     // integer division from rounding down to 0.
                     pd.setMessage("版本升级：" + (count > 0 ? current * 100 / count : 0) + "%");

                  };

                  @Override
                  public void onSuccess(File t) {
                     pd.dismiss();
                     // Success and failure both close the progress dialog and hand apkPath to the
                     // notification helper.
                     mNotificationHelper.completed(apkPath);
                     super.onSuccess(t);
                  }

                  @Override
                  public void onFailure(Throwable t, int errorNo, String strMsg) {
                     pd.dismiss();
                     mNotificationHelper.completed(apkPath);
                     super.onFailure(t, errorNo, strMsg);
                  }

               });
            } else {
               pd.dismiss();
               Utils.toastShow(context, "下载地址不正确");
            }
            // The update dialog closes as soon as the download starts or the URL is rejected;
            // progress is then shown only by the progress dialog.
            upversion_dialog.dismiss();
         }
      });
      btn_dialogcancel.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            // Cancelling with updatePosition 1 still moves on to MainActivity, just as when the
            // app is up to date.
            if (updatePosition == 1) {
               Intent intent = new Intent(context, MainActivity.class);
               context.startActivity(intent);
               finish();
            }
            upversion_dialog.dismiss();
         }
      });
      upversion_dialog.setContentView(view);
      // Neither the back key nor an outside tap closes the dialog, so one of its buttons must be
      // used.
      upversion_dialog.setCancelable(false);
      upversion_dialog.setCanceledOnTouchOutside(false);
      upversion_dialog.show();
      WindowManager windowManager = this.getWindowManager();
      Display display = windowManager.getDefaultDisplay();
      WindowManager.LayoutParams lp = upversion_dialog.getWindow().getAttributes();
      // Applied after show, this makes the dialog 80 pixels narrower than the display.
      lp.width = display.getWidth() - 80;
      upversion_dialog.getWindow().setAttributes(lp);
   }

   /**
    * 检查版本更新
    *
    * @param position
    *           为1时，无需更新或取消更新后进入主页面
    */
   public void updateversion(String versionName, int position) {
      // Stored for basehandler and the cancel button, which read it after the response arrives.
      updatePosition = position;
      // clientType is always 1 here, and the reply goes to basehandler with what 1, where case 1
      // parses it.
      String clientType = "1";
      if (NetUtil.checkNet(context)) {
         DialogUtils.showProgressDialog(context, "", "");
         NetDao.getData(
               Global.VERSION + "clientType=" + clientType + "&versionName=" + versionName,
               basehandler, 1);
      } else {
         // When offline, any progress dialog left open is closed as well.
         DialogUtils.dismissDialog();
         Utils.toastShow(context, this.getResources().getString(R.string.noNetWork));
      }
   }
}
