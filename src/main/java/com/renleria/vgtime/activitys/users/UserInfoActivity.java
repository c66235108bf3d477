/*
 * Shows the signed-in user's profile and lets them change three things: the avatar, the signature
 * text and seven game-platform toggles drawn by a bundled HTML page in a WebView. The profile is
 * requested with tag 1, and the handler passes the parsed reply to initValue, which fills the
 * views and pushes each platform flag into the page through javascript: URLs. The page calls back
 * into the change* methods through the "vgtime" bridge, and those methods flip a flag and echo the
 * new state to the page. On leaving, the current platform string and signature are compared with
 * the loaded values, and updateDialog offers to save them (tag 2) before jump acts on where. An
 * avatar goes from the photo dialog to camera or gallery, then to crop, and is uploaded with tag
 * 4, after which the profile is reloaded.
 */
package com.renleria.vgtime.activitys.users;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseActivity;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.StringBean;
import com.renleria.vgtime.bean.login.UserBeanDateUser;
import com.renleria.vgtime.bean.userInfo.UserInfoBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.PhotoDialog;
import com.renleria.vgtime.widget.PostDialog;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.tencent.open.utils.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.other.ChoiceImage;
import com.renleria.vgtime.util.DialogUtils;
import util.other.ImageUtil;

/**
 * HandlerLeak is suppressed because handler is an anonymous inner Handler, and
 * SetJavaScriptEnabled because initUI turns JavaScript on for the platform page.
 */
@SuppressLint({"HandlerLeak", "SetJavaScriptEnabled"})
public class UserInfoActivity extends BaseActivity {

    // isFirst stays true until the first onResume installs the page-finished hook. isUpdate is
    // true while an avatar change is in progress, and it stops onResume from reloading the profile
    // when the camera, gallery or crop screen returns.
    private boolean isFirst, isUpdate;
    private ImageView iv_photo, iv_update, iv_sex;
    private TextView tv_name, tv_nickName, tv_location, tv_zan, tv_day, tv_mail;

    // 头像  游戏差异 签名
    private PhotoDialog photoDialog;
    private PostDialog postDialog;
    private WebView webView;
    // The seven flags keep one fixed order, positions 0 to 6, that getMaster writes and initValue
    // reads back from the master string.
    private boolean ps4Flag, xboxOneFlag, willFlag, ds3Flag, psvFlag, ps3Flag, xbox360Flag;
    // Set to 1 (finish) or 2 (open UpdateActivity) before the unsaved-change check, so that jump,
    // called directly or after a successful save, goes to the place the user asked for.
    private int where;
    // userSign and userMaster hold the values last loaded from the server, and newSign and
    // newMaster hold the current edits; the leave checks compare them. path is reused for every
    // request URL and also for the avatar image URL.
    private String path, newSign, newMaster, userMaster, userSign;

    private Activity act;
    private TextView tv_sign;
    private final String TAG = "UserInfoActivity";
    private Context context;

    public UserInfoActivity() {
        // act is fixed to this activity and used as the context for toasts, requests and dialogs.
        act = this;
        isFirst = true;
        isUpdate = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_userinfo);
        context = this;
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the profile load waits for onPageFinished, so the page's change*
        // functions exist by the time initValue calls them through javascript: URLs.
        if (isFirst) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The progress dialog shown here is closed at the start of the handler's
                    // handleMessage, which runs for every reply code.
                    DialogUtils.showProgressDialog(context, "", "");
                    path = userInfo(getUserBean().getId());
                    getData(act, handler, path, 1);
                }
            });
            isFirst = false;
        } else if (!isUpdate) {
            path = userInfo(getUserBean().getId());
            getData(act, handler, path, 1);
        }
    }

    /**
     * 界面初始化
     */
    private void initUI() {
        // 标题
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_gray_lins = (ImageView) findViewById(R.id.iv_gray_lins);
        tv_layoutright = (TextView) findViewById(R.id.tv_layoutright);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_gray_lins = (ImageView) findViewById(R.id.iv_gray_lins);
        // The right-hand title text leads to UpdateActivity, passing through the same
        // unsaved-change check as the back button.
        tv_layoutright.setText("修改");
        iv_back.setBackgroundResource(R.drawable.user_back_btn);
        iv_gray_lins.setVisibility(View.GONE);
        // 点击事件
        onClickListener(tv_layoutright);
        onClickListener(iv_back);

        // 头像
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        iv_update = (ImageView) findViewById(R.id.iv_update);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_nickName = (TextView) findViewById(R.id.tv_nickName);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_zan = (TextView) findViewById(R.id.tv_zan);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
        // The avatar and signature views share the dispatching listener, and initDialog must run
        // before either can be tapped, because both open dialogs that it builds.
        onClickListener(iv_photo);
        onClickListener(tv_sign);
        initDialog();

        // 六边外形
        webView = (WebView) findViewById(R.id.wbview);
        // JavaScript is enabled and the activity is exposed as "vgtime" so the asset page can call
        // the @JavascriptInterface methods below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(act, "vgtime");
        webView.loadUrl("file:///android_asset/sexangle.html");


    }

    // Bridge calls arrive off the UI thread, so the flag flip and the loadUrl back into the page
    // are posted with runOnUiThread. Each tap toggles position 0 and tells the page the new state,
    // so the page and the flag stay in step.
    @JavascriptInterface
    public void changePs4() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ps4Flag = !ps4Flag;
                webView.loadUrl("javascript:changePs4(" + ps4Flag + ")");
            }
        });
    }

    // Same toggle-and-echo pattern for position 1 of the master string.
    @JavascriptInterface
    public void changeXboxOne() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                xboxOneFlag = !xboxOneFlag;
                webView.loadUrl("javascript:changeXboxOne(" + xboxOneFlag + ")");
            }
        });

    }

    // Position 2 of the master string.
    @JavascriptInterface
    public void changeWill() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                willFlag = !willFlag;
                webView.loadUrl("javascript:changeWill(" + willFlag + ")");
            }
        });
    }

    // Position 3 of the master string.
    @JavascriptInterface
    public void change3ds() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ds3Flag = !ds3Flag;
                webView.loadUrl("javascript:change3ds(" + ds3Flag + ")");
            }
        });
    }

    // Position 4 of the master string.
    @JavascriptInterface
    public void changePsv() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                psvFlag = !psvFlag;
                webView.loadUrl("javascript:changePsv(" + psvFlag + ")");
            }
        });
    }

    // Position 5 of the master string.
    @JavascriptInterface
    public void changePs3() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ps3Flag = !ps3Flag;
                webView.loadUrl("javascript:changePs3(" + ps3Flag + ")");
            }
        });
    }

    // Position 6, the last position of the master string.
    @JavascriptInterface
    public void changeXbox360() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                xbox360Flag = !xbox360Flag;
                webView.loadUrl("javascript:changeXbox360(" + xbox360Flag + ")");
            }
        });
    }

    // Created once and kept, because onActivityResult needs the same instance (getF, startCrop)
    // even after initDialog rebuilds the dialogs.
    private ChoiceImage choiceImage = null;

    // Builds new signature and photo dialogs on each call; showDialog calls it before every
    // signature edit, so each edit starts from a fresh PostDialog.
    private void initDialog() {
        postDialog = new PostDialog(this, R.style.dialog);
        postDialog.setCancelable(true);
        postDialog.setCanceledOnTouchOutside(true);
        Window postgWindow = postDialog.getWindow();
        postgWindow.setGravity(Gravity.BOTTOM);

        postDialog.setListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Send only keeps the text in newSign and shows it; nothing reaches the server
                    // until a leave path confirms the save in updateDialog.
                    case R.id.tv_send:
                        newSign = postDialog.getText();
                        tv_sign.setText(postDialog.getText());
                        postDialog.setText("");
                        postDialog.dismiss();
                        break;
                }
            }
        });

        photoDialog = new PhotoDialog(this, R.style.dialog);
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        photoDialog.setCanceledOnTouchOutside(false);
        if (choiceImage == null) {
            choiceImage = new ChoiceImage(this);
        }
        photoDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.photo_pic:
                        // The camera path needs mounted external storage; if it is missing, a
                        // toast is shown and the dialog stays open so the album can still be
                        // chosen.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            choiceImage.goCamera();
                            photoDialog.dismiss();
                        } else {
                            Toast.makeText(context, "没sdcard", 1000).show();
                        }
                        break;
                    case R.id.photo_album:
                        choiceImage.goGallery();
                        photoDialog.dismiss();
                        break;
                    // Cancel ends the avatar change: isUpdate is cleared and the indicator hidden,
                    // so onResume reloads the profile again.
                    case R.id.photo_cancel:
                        photoDialog.dismiss();
                        isUpdate = false;
                        iv_update.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        iv_update.setVisibility(View.GONE);
        // -1 is Activity.RESULT_OK, so a cancelled picker or crop only hides the indicator and
        // ends the avatar change.
        if (resultCode == -1) {
            iv_update.setVisibility(View.GONE);
            switch (requestCode) {
                // 相册选择
                case 2000:
                    // The gallery result carries the picked image's Uri in the Intent, and it goes
                    // straight to cropping.
                    Uri imageuri = data.getData();
                    choiceImage.startCrop(imageuri, this);
                    break;

                // 直接拍照
                case 1000:
                    // The camera result is read from ChoiceImage's own file (getF) rather than
                    // from the Intent.
                    imageuri = Uri.fromFile(choiceImage.getF());
                    choiceImage.startCrop(imageuri, this);
                    break;

                // 裁剪结果
                case 30000:
                    try {
                        // The crop screen returns the image as a Bitmap in the "data" extra. It is
                        // written to a file and then uploaded. Any exception here is printed,
                        // reported to the user and ends the avatar change.
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        File filepath = ImageUtil.saveMyBitmap(bitmap);
                        // 这里是关闭选择头像窗口

                        photoDialog.dismiss();
                        createFile(filepath);
                        if (photoDialog != null) {
                            photoDialog.dismiss();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        isUpdate = false;
                        Utils.toastShow(act, "头像更新失败");
                    }
                    break;
            }
        } else {
            isUpdate = false;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else

            //方向为垂直显示
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            }
    }

    // Sends userId and the cropped file as "pic" to UPDATE_AVATAR with tag 4. If the file cannot
    // be opened, the trace is printed and the request still goes out with the parameters that were
    // set.
    private void createFile(File filepath) {
        RequestParams params = new RequestParams();
        try {
            params.put("userId", getUserBean().getId());
            params.put("pic", filepath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        DialogUtils.showProgressDialog(context, "", "");
        NetDao.getData(Global.UPDATE_AVATAR, params, handler, 4);
    }

    /**
     * 编辑签名
     */
    private void showDialog() {
        initDialog();
        postDialog.show();
        postDialog.setText(tv_sign.getText().toString());
        postDialog.setSign();
        WindowManager.LayoutParams lp = postDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        postDialog.getWindow().setAttributes(lp);
    }

    // matches() needs the whole string to be digits: "1" passes and "-1" or "1a" fail. The pattern
    // also accepts an empty string, so initValue tests for emptiness first.
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    private void onClickListener(View view) {
        // One listener serves all four views and dispatches by view id. userMaster is null until a
        // profile has loaded, and then there is nothing to save. Otherwise the current flags and
        // signature are compared with the loaded ones; TextUtils.equals tolerates null signatures.
        // Example: loaded "1,0,0,0,0,0,0", with Xbox One then toggled, gives "1,1,0,0,0,0,0",
        // which differs, so the save prompt opens.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        newMaster = getMaster();
                        where = 1;
                        if (userMaster == null || (userMaster.equals(getMaster()) && TextUtils.equals(userSign, newSign))) {
                            jump();
                        } else {
                            updateDialog();
                        }
                        break;
                    // 更新个人信息
                    case R.id.tv_layoutright:
                        newMaster = getMaster();
                        where = 2;
                        if (userMaster == null || (userMaster.equals(getMaster()) && TextUtils.equals(userSign, newSign))) {
                            jump();
                        } else {
                            updateDialog();
                        }
                        break;
                    // 修改头像
                    case R.id.iv_photo:
                        // isUpdate is set before the dialog opens, so the onResume that follows
                        // the camera or gallery does not reload the profile mid-change.
                        isUpdate = true;
                        iv_update.setVisibility(View.VISIBLE);
                        photoDialog.show();
                        WindowManager windowManager = getWindowManager();
                        Display display = windowManager.getDefaultDisplay();
                        WindowManager.LayoutParams lp = photoDialog.getWindow().getAttributes();
                        // Stretches the photo dialog to the full display width.
                        lp.width = display.getWidth(); //设置宽度
                        photoDialog.getWindow().setAttributes(lp);
                        break;
                    case R.id.tv_sign:
                        showDialog();
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = true;
        // 按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            newMaster = getMaster();
            where = 1;
            if (userMaster == null || (userMaster.equals(getMaster()) && TextUtils.equals(userSign, newSign))) {
                finish();
            } else {
                updateDialog();
            }
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    // Reply tags: 0 connection failure, 1 profile load, 2 profile save, 4 avatar upload. msg.obj
    // holds the reply JSON for the parsing cases.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            StringBean strBean;
            DialogUtils.dismissDialog();
            String json = (String) msg.obj;
            switch (msg.what) {
                case 0:
                    Utils.toastShow(act, "服务器连接失败");
                    break;
                case 1:
                    UserInfoBean bigBean = JSON.parseObject(new String(json), UserInfoBean.class);
                    // Status 1 means success; any other status shows the server's error text and
                    // leaves the views unchanged.
                    if (bigBean.getStatus() == 1) {
                        initValue(bigBean.getDate());
                    } else {
                        Utils.toastShow(act, bigBean.getError());
                    }
                    break;
                case 2:
                    strBean = JSON.parseObject(new String(json), StringBean.class);
                    System.out.println(strBean);
                    // After a successful save, jump goes where the leave action asked (where); on
                    // failure the user stays on the page with the edits still in place.
                    if (strBean.getStatus() == 1) {
                        jump();
                    } else {
                        Utils.toastShow(act, strBean.getError());
                    }
                    break;

                case 4:
                    strBean = JSON.parseObject(new String(json), StringBean.class);
                    System.out.println(strBean);
                    // On success the server's data text is shown as a toast, the profile is
                    // requested again with tag 1 to show the new avatar, and the avatar change is
                    // closed.
                    if (strBean.getStatus() == 1) {
                        Utils.toastShow(act, strBean.getData());
                        path = userInfo(getUserBean().getId());
                        getData(act, handler, path, 1);
                        isUpdate = false;
                        iv_update.setVisibility(View.GONE);
                        photoDialog.dismiss();
                    } else {
                        Utils.showLog(TAG, strBean.getRequest());
                        Utils.toastShow(act, strBean.getError());
                    }
                    // isUpdate is cleared for both outcomes, so a failed upload does not keep
                    // blocking onResume reloads.
                    isUpdate = false;
                    break;
            }
        }
    };

    /**
     * 初始化界面
     *
     * @param user
     */
    private void initValue(UserBeanDateUser user) {
        // Fills every view from one profile object and records the loaded signature and master
        // values that the leave checks compare against.
        System.out.println(user);
        Bitmap defaultBitmap = Utils.readBitMap(act, R.drawable.user_header);
        String url = user.getAvatarUrl();
        // The raw avatar value is also stored on the shared user bean, before it is split.
        getUserBean().setAvatarUrl(url);
        String[] avatarParts;
        // Only an avatar value with exactly three comma-separated parts is loaded, by appending
        // the third part to PIC_URL: "x,y,z" loads PIC_URL + "z". Any other shape, or null, shows
        // the default header image.
        if (url != null && (avatarParts = url.split(",")).length == 3) {
            url = avatarParts[2];
            path = Global.PIC_URL + url;
            Utils.showLog(TAG,"图片地址:"+path);
            ImageAware imageAware = new ImageViewAware(iv_photo, false);
            ImageLoaderManager.loadUserBitmap(imageLoader, act, path, imageAware);
        } else {
            iv_photo.setImageBitmap(defaultBitmap);
        }
        tv_nickName.setText(user.getNickName());

        String text = user.getSex();
        // "0" and "1" pick the two gender icons and any other number hides the icon. An empty or
        // non-numeric value leaves iv_sex as it was.
        if (!Utils.isEmpty(text) && isNumeric(text)) {
            switch (Integer.parseInt(text)) {
                case 0:
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setBackgroundResource(R.drawable.user_famale);
                    // 女
                    break;
                case 1:
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setBackgroundResource(R.drawable.user_male);
                    // 男
                    break;
                default:
                    iv_sex.setVisibility(View.GONE);
                    break;
            }
        }
        tv_name.setText(user.getUserName());

        text = user.getArea();
        // An empty area shows the placeholder text instead.
        if (Util.isEmpty(text)) {
            tv_location.setText("待完善");
        } else {
            tv_location.setText(text);
        }
        tv_zan.setText(user.getMySoreZanCount());
        tv_day.setText(user.getVgtimeDay());
        userSign = user.getSignText();
        // newSign starts equal to userSign, so right after a load the leave checks see no unsaved
        // signature change.
        newSign = userSign;
        if (!Utils.isEmpty(userSign)) {
            tv_sign.setText(userSign);
        }
        

        /**
         * 0,0,0,0,0,0,0 判断有没有游戏平台
         */

        userMaster = user.getMaster();
        // Expects seven comma-separated entries in getMaster's order. Each entry equal to 1 sets
        // its flag and any other integer clears it, and every flag is pushed to the page. A string
        // of another length leaves the flags and the page as they were, and a non-integer entry
        // makes parseInt throw.
        String[] masterParts = userMaster.split(",");

        if (masterParts != null && masterParts.length == 7) {
            if (Integer.parseInt(masterParts[0]) == 1) {
                ps4Flag = true;
            } else {
                ps4Flag = false;
            }
            webView.loadUrl("javascript:changePs4(" + ps4Flag + ")");


            if (Integer.parseInt(masterParts[1]) == 1) {
                xboxOneFlag = true;
            } else {
                xboxOneFlag = false;
            }
            webView.loadUrl("javascript:changeXboxOne(" + xboxOneFlag + ")");


            if (Integer.parseInt(masterParts[2]) == 1) {
                willFlag = true;
            } else {
                willFlag = false;
            }
            webView.loadUrl("javascript:changeWill(" + willFlag + ")");


            if (Integer.parseInt(masterParts[3]) == 1) {
                ds3Flag = true;
            } else {
                ds3Flag = false;
            }
            webView.loadUrl("javascript:change3ds(" + ds3Flag + ")");


            if (Integer.parseInt(masterParts[4]) == 1) {
                psvFlag = true;
            } else {
                psvFlag = false;
            }
            webView.loadUrl("javascript:changePsv(" + psvFlag + ")");


            if (Integer.parseInt(masterParts[5]) == 1) {
                ps3Flag = true;
            } else {
                ps3Flag = false;
            }
            webView.loadUrl("javascript:changePs3(" + ps3Flag + ")");

            if (Integer.parseInt(masterParts[6]) == 1) {
                xbox360Flag = true;
            } else {
                xbox360Flag = false;
            }
            webView.loadUrl("javascript:changeXbox360(" + xbox360Flag + ")");


        }

    }

    // Encodes the seven flags in fixed order as 1 or 0 joined by commas: PS4 and 3DS on give
    // "1,0,0,1,0,0,0". This is the same form initValue reads, so the string comparison with
    // userMaster detects changes.
    private String getMaster() {
        StringBuffer sb = new StringBuffer();
        sb.append(checkGame(ps4Flag));
        sb.append(",");
        sb.append(checkGame(xboxOneFlag));
        sb.append(",");
        sb.append(checkGame(willFlag));
        sb.append(",");
        sb.append(checkGame(ds3Flag));
        sb.append(",");
        sb.append(checkGame(psvFlag));
        sb.append(",");
        sb.append(checkGame(ps3Flag));
        sb.append(",");
        sb.append(checkGame(xbox360Flag));
        return sb.toString();
    }

    private int checkGame(boolean flag) {
        return flag ? 1 : 0;
    }

    /**
     * 更新用户资料对话框
     */
    public void updateDialog() {
        final Dialog login_dialog = new Dialog(act, R.style.dialog);
        View view = act.getLayoutInflater().inflate(R.layout.dialog_exit, null);
        // 标题
        TextView tv_dialogtitle = (TextView) view.findViewById(R.id.tv_dialogtitle);
        tv_dialogtitle.setText("提示");
        // 内容
        TextView tv_dialogcontent = (TextView) view.findViewById(R.id.tv_dialogcontent);
        tv_dialogcontent.setText("确定保存修改吗?");
        // 左右按钮
        Button btn_dialogcancel = (Button) view.findViewById(R.id.btn_dialogcancel);
        btn_dialogcancel.setText("取消");
        Button btn_dialogsure = (Button) view.findViewById(R.id.btn_dialogsure);
        btn_dialogsure.setText("确定");
        btn_dialogsure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                path = updateUserInfo(null, null, null, null, 0, 0, newSign, newMaster, 6);
                getData(act, handler, path, 2);
                login_dialog.dismiss();
            }
        });

        btn_dialogcancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                login_dialog.dismiss();
                jump();
            }
        });
        login_dialog.setContentView(view);
        login_dialog.setCancelable(true);
        login_dialog.setCanceledOnTouchOutside(true);
        login_dialog.show();

        WindowManager windowManager = act.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = login_dialog.getWindow().getAttributes();
        lp.width = display.getWidth() - 80; //设置宽度
        login_dialog.getWindow().setAttributes(lp);
    }

    // where 1 finishes the activity, and where 2 opens UpdateActivity while this one stays, so its
    // onResume reloads the profile on return. Any other value does nothing.
    private void jump() {
        switch (where) {
            case 1:
                this.finish();
                break;
            case 2:
                Utils.start(act, UpdateActivity.class);
                break;
        }
    }

    // Appends the id to USER_INFO: id 42 gives USER_INFO + "userId=42".
    public String userInfo(int userId) {
        StringBuffer sb = new StringBuffer();
        sb.append(com.renleria.vgtime.http.Global.USER_INFO);
        sb.append("userId=");
        sb.append(userId);
        return sb.toString();
    }

    // Appends parameters to the endpoint. Null strings and zero ints are left out, while userId
    // and type are always sent. The signature is URL-encoded and other values are appended as
    // given. For example, signText "hi", master
    // "1,0,0,0,0,0,0" and type 6 give UPDATE_USER +
    // "userId=<id>&signText=hi&master=1,0,0,0,0,0,0&type=6".
    public String updateUserInfo(String gender, String area, String email, String phoneNum, int isSend, int isTu,
                                 String signText, String master, int type) {
        StringBuffer sb = new StringBuffer();
        sb.append(com.renleria.vgtime.http.Global.UPDATE_USER);
        sb.append("userId=");
        sb.append(getUserBean().getId());
        if (gender != null) {
            sb.append("&gender=");
            sb.append(gender);
        }
        if (area != null) {
            sb.append("&area=");
            sb.append(area);
        }
        if (email != null) {
            sb.append("&email=");
            sb.append(email);
        }
        if (phoneNum != null) {
            sb.append("&phoneNum=");
            sb.append(phoneNum);
        }
        if (isSend != 0) {
            sb.append("&isSend=");
            sb.append(isSend);
        }
        if (isTu != 0) {
            sb.append("&isTu=");
            sb.append(isTu);
        }
        if (signText != null) {
            sb.append("&signText=");
            try {
                sb.append(URLEncoder.encode(signText, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(signText);
            }
        }
        if (master != null) {
            sb.append("&master=");
            sb.append(master);
        }

        sb.append("&type=");
        sb.append(type);
        return sb.toString();
    }

    /**
     * 判断SDcard是否存在
     */
    private boolean isSdcardExisting() {
        // Returns true only when external storage reports MEDIA_MOUNTED.
        final String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 创建图像地址uri,用于保存拍照后的照片
     */
    private String IMAGE_FILE_NAME = "p4361.png";

    // Builds a file Uri for IMAGE_FILE_NAME in the root of external storage.
    private Uri getImageUri() {
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME));
    }


}
