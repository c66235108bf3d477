/*
 * Static helpers for an Android app cover unit conversion, toasts, the clipboard, file and cache
 * cleanup, star and level images, share analytics, and the storage and upgrade of the logged-in
 * user. Every method is static, and most reach the platform through one application Context held
 * in a static field. Because of that, init must run before any call that goes through getContext,
 * which throws when the field is still null. User records are Java-serialized, Base64-encoded and
 * kept as strings in the "base64" preferences file, with one key per record version. setUserBean
 * reads the newest key present and turns older records into UserBaseBean_V4 through the
 * userV*ToUserV4 methods, while setPicHeight writes screen sizes into shared static fields of
 * Global.
 */
package com.renleria.vgtime.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.games.GameListPlatformItemBean;
import com.renleria.vgtime.bean.games.PlatformList;
import com.renleria.vgtime.bean.login.UserBeanDateUser;
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.bean.users.UserBaseBean_V2;
import com.renleria.vgtime.bean.users.UserBaseBean_V3;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.bean.users.UserPsnInfoBean;
import com.renleria.vgtime.http.Global;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import publish.TweetModel;
import tweet.TweetModelV1;
import tweet.TweetModelV2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util.ColorUtils;

import channel.ChannelReader;

import provider.ProviderContract;

/**
 * 工具类
 */
public class Utils {
    /**
     * Throwing here means even a reflective call cannot produce an instance, so the class can only
     * serve as a holder of static methods.
     */
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Application-wide Context shared by all helpers. It stays null until init runs; clearUserInfo
     * tests for that null, while getContext fails fast on it.
     */
    private static Context context;

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Keeping the application context rather than the argument itself means an Activity passed
        // in is not kept alive by this static field after it finishes.
        Utils.context = context.getApplicationContext();
    }

    /**
     * 获取Context
     *
     * @return Context
     */
    public static Context getContext() {
        // Throws a NullPointerException with this message when init has not run, so a missing init
        // shows up at the first helper call rather than later as an unexplained failure.
        Objects.requireNonNull(context, "u should init first");
        return context;
    }

    /**
     * 判断指定的Activity是否存在
     *
     * @param cls 指定Activity的字节码
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isLaunchedActivity(Class<?> cls) {
        // Starts false, so every path that does not find a match reports the activity as absent,
        // including a failed resolve and a caught exception.
        boolean isExist = false;
        try {
            Intent intent = new Intent(getContext(), cls);
            // resolveActivity returns null for a class that no installed package declares as an
            // activity, and in that case the task scan is skipped.
            ComponentName cmpName = intent.resolveActivity(getContext().getPackageManager());
            if (cmpName != null) { // 说明系统中存在这个activity
                ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
                // Only the up to ten tasks returned here are scanned, so an activity whose task is
                // not among them is reported as absent.
                List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10); //获取从栈顶开始往下查找的10个activity
                for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                    if (taskInfo != null) {
                        if (taskInfo.baseActivity != null) {
                            // Only the base, or root, activity of each task is compared, so an
                            // activity started on top of another root in the same task does not
                            // count as launched.
                            if (taskInfo.baseActivity.equals(cmpName)) {
                                isExist = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the resolve or the task query is printed and swallowed, and the
            // method then returns false.
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * dip转px
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dip2px(float dpValue) {
        // applyDimension multiplies by the display density, and the int cast truncates: 10 dp at
        // density 2.75 is 27.5 px, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getContext().getResources().getDisplayMetrics());
    }

    /**
     * px转dip
     *
     * @param pxValue px值
     * @return dp值
     */
    public static int px2dip(float pxValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest dp instead of truncating: 27 px at
        // density 2.75 is 9.82, plus 0.5 gives 10.32, returned as 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * toast显示
     *
     * @param msg 提示内容，为空时不显示
     */
    public static void toastShow(String msg) {
        // Null and empty messages are dropped, so callers can pass a possibly missing server
        // message straight through without checking it first.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 复制文本
     *
     * @param content 要复制的内容
     * @param tips    弹框提示
     */
    public static void copy(String content, String tips) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // setText replaces whatever the clipboard held before with this plain text.
        clipboardManager.setText(content);
        // An empty or null tips falls back to the copy_tips string resource. This line reads the
        // static field directly, so init must have run before copy is called.
        toastShow(TextUtils.isEmpty(tips) ? context.getString(R.string.copy_tips) : tips);
    }

    /**
     * 保存用户数据到provider，已有数据时先删除再插入
     */
    public static void SaveDataToProvider(String Username, String Password, String TId, String Nickname, int TType, String Avatar) {
        // The query, delete and insert all sit inside one try, so a failure in any of them is
        // printed and the method returns without rethrowing.
        try {
            ContentValues values = new ContentValues();
            values.put("username", Username);
            // The password is encrypted before it is stored, so readers of the provider must
            // decrypt it with the key of Encrypt.
            values.put("password", Encrypt.encryptAES(Password));
            values.put("tId", TId);
            values.put("nickname", Nickname);
            values.put("tType", TType);
            values.put("pic", Avatar);
            // The same URI serves the query, the delete and the insert, so after a successful run
            // the table holds the new row.
            Uri uri = ProviderContract.UserProviderContract.CONTENT_URI;

            // A query with no projection and no selection reads every row, here only to learn
            // whether any row exists.
            Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);

            if (cursor != null) {
                cursor.moveToFirst();
                // When rows exist, every one of them is removed first, because a null selection
                // matches all rows, so the table ends up holding just the new user.
                if (cursor.getCount() > 0) {
                    Logs.loge("contentprovider","查询成功");

                    int deleted = getContext().getContentResolver().delete(uri,
                            null, null);
                        // delete returns the number of rows it removed, so this test also passes
                        // for zero, and the insert follows any delete that did not throw.
                        if (deleted>=0){
                            Logs.loge("contentprovider","删除成功");
                            getContext().getContentResolver().insert(uri, values);
                            Logs.loge("contentprovider","开始插入");
                        }
                } else {
                    // An empty table needs no delete, so the row is inserted directly.
                    getContext().getContentResolver().insert(uri, values);
                }
                // The cursor is closed only after the write. When the query returns a null cursor,
                // nothing is written at all.
                cursor.close();
            }

        } catch (Exception e) {
            System.out.println("" + e);
        }
    }

    /**
     * List<T>的深拷贝，失败时返回null
     */
    public static <T> List<T> deepCopy(List<T> src) {
        // dest stays null when serialization fails, and that null is what the caller receives.
        List<T> dest = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            // Writing the list serializes the list and every element it reaches, so each element
            // type must be Serializable; otherwise writeObject throws and null is returned.
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            // Reading back builds new objects for the list and all its elements, so changing the
            // copy does not touch src. The cast to List<T> is unchecked.
            dest = (List<T>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dest;
    }


    /**
     * 显示游戏详情页评分
     */
    public static void showGameDetailStars(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, float rate) {
        // Only the exact whole numbers 0 to 10 match a branch, and each step of 1 is half a star.
        // Any other float, such as 7.5, 11 or a negative value, leaves all five images unchanged.
        if (rate == 0) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));

        } else if (rate == 1) {
            // A rate of 1 is the only case where the first star is half filled and the other four
            // are empty.
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_half));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));

        } else if (rate == 2) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));

        } else if (rate == 3) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_half));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));

        } else if (rate == 4) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));

        } else if (rate == 5) {
            // Odd rates end with a half star at position (rate + 1) / 2, and even rates fill rate
            // / 2 stars: 5 gives full, full, half, empty, empty.
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_half));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));

        } else if (rate == 6) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));

        } else if (rate == 7) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            // Rate 7 gives three full stars, a half star in fourth place and one empty star.
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_half));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));

        } else if (rate == 8) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_empty));

        } else if (rate == 9) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_half));

        } else if (rate == 10) {
            // 10 is the only value that fills all five stars.
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.gamedetail_star_full));
        }
    }

    /**
     * 显示列表评分
     */
    public static void setListStars(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, float score) {
        // Same mapping as showGameDetailStars but with the list-sized drawables. Values other than
        // the whole numbers 0 to 10 leave the five views as they were.
        if (score == 0) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));

        } else if (score == 1) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_half));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));

        } else if (score == 2) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));

        } else if (score == 3) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_half));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));

        } else if (score == 4) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));

        } else if (score == 5) {
            // Score 5 gives two full stars, a half star in third place and two empty stars.
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_half));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));

        } else if (score == 6) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));

        } else if (score == 7) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_half));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));

        } else if (score == 8) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_empty));

        } else if (score == 9) {
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_half));

        } else if (score == 10) {
            // 10 is the only score that fills all five list stars.
            star1.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star2.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star3.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star4.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
            star5.setImageDrawable(ColorUtils.getDrawable(getContext(), R.mipmap.game_list_star_full));
        }
    }

    /**
     * Folder for saved pictures; which folder is used depends on the platform level of the device.
     */
    public static String getImageDir() {
        // From API level 29 (Q) the app-specific external pictures folder is used, which needs no
        // storage permission. Below that level the method returns a "Vgtime" folder at the root of
        // shared external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Logs.loge("getImageDir", getContext().getFilesDir() + "/Image");
            return getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        } else {
            // File.separator keeps the joined path valid on the device file system.
            return Environment.getExternalStorageDirectory().getPath() + File.separator + "Vgtime";
        }
    }

    public static String getAdDir() {
        // Ad images always go under the internal files folder in "Image/ad", whatever the API
        // level, unlike getImageDir.
        return getContext().getFilesDir() + "/Image" + "/ad";
    }

    /* 在下载目录中创建文件对象，目录不存在时先创建
     * << 参数说明 >>
     * @param : isAd true 使用广告目录，否则使用图片目录
     * @param : url 文件名
     *
     * << 返回结果 >>
     * @return : 目录下的文件
     */
    public static File getDownloadFile(boolean isAd, String url) {
        File dir;
        // isAd selects the internal ad folder; otherwise the picture folder from getImageDir is
        // used.
        if (isAd) {
            dir = new File(getAdDir());
        } else {
            dir = new File(getImageDir());
        }
        // Missing parent folders are created on demand. The result of mkdirs is not checked, so a
        // failure only shows when the returned file is written.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is used as a child path exactly as given, so a value that contains separators
        // points into a subfolder of dir.
        return new File(dir, url);
    }

    /**
     * 获取渠道信息
     */
    public static int getChannelId() {
        // 1 is returned for an empty channel, for "vgtime", for any name not listed below, and
        // whenever reading the channel throws.
        int channelId = 1;
        try {
            String msg = ChannelReader.getChannel(getContext());
            Logs.loge("getChannelId", "msg=" + msg);
            // Each recognised channel name maps to its own fixed id. The ids are not consecutive,
            // so a new channel needs its own explicit branch.
            if (!TextUtils.isEmpty(msg) && !msg.equals("vgtime")) {
                if (msg.equals("android_market"))
                    channelId = 2;
                else if (msg.equals("baidu"))
                    channelId = 3;
                else if (msg.equals("channel_91"))
                    channelId = 4;
                else if (msg.equals("yingyongbao"))
                    channelId = 5;
                else if (msg.equals("UC"))
                    channelId = 6;
                else if (msg.equals("360store"))
                    channelId = 7;
                else if (msg.equals("wandoujia"))
                    channelId = 500;
                else if (msg.equals("xiaomi"))
                    channelId = 700;
                else if (msg.equals("little"))
                    channelId = 600;
                else if (msg.equals("channel_test"))
                    channelId = 999;
            }
        } catch (Exception e) {
            // The exception is printed and the default id of 1 is kept.
            e.printStackTrace();
        }
        return channelId;
    }

    /**
     * 判断系统下载管理器是否可用
     */
    public static boolean canDownloadState() {
        try {
            // Reads the enabled state of the system downloads provider package. If that package is
            // not installed, the call throws and the catch below returns false.
            int state = getContext().getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            Logs.loge("canDownloadState", "state -- " + state);
            // Both DEFAULT and ENABLED pass this test, so only the three disabled states make the
            // download manager count as unavailable.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除目录及其中的文件
     *
     * @param filePath 目录路径
     * @return 是否删除成功
     */
    public static boolean deleteDirectory(String filePath) {
        // A trailing separator is added, so the log lines show the path as a folder; File treats
        // both forms alike.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // A missing path and a plain file both return false without deleting anything.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            Logs.loge("deleteDirectory", "删除目录失败：" + filePath + "不存在！");
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        // Files are deleted directly and subfolders are emptied by recursion. The first failure
        // stops the loop, and the remaining entries stay on disk.
        for (File file : files) {
            if (file.isFile()) {
                flag = deleteSingleFile(file.getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else if (file.isDirectory()) {
                flag = deleteDirectory(file.getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        // When any entry could not be removed, the folder itself is kept, and false is returned.
        if (!flag) {
            Logs.loge("deleteDirectory", "删除目录失败！");
            return false;
        }
        // The folder is removed only after everything inside it, because File.delete fails on a
        // folder that still has entries.
        if (dirFile.delete()) {
            Logs.loge("deleteDirectory", "Copy_Delete.deleteDirectory: 删除目录" + filePath + "成功！");
            return true;
        } else {
            Logs.loge("deleteDirectory", "删除目录：" + filePath + "失败！");
            return false;
        }
    }

    /**
     * 删除WebView的GPU缓存
     */
    public static void deleteGpuCache() {
        // A fixed absolute path under the private data folder of package com.renleria.vgtime; it
        // is not derived from the Context.
        File file = new File("/data/data/com.renleria.vgtime/app_webview/GPUCache");
        if (file.exists()) {
            // File.delete on a folder succeeds only when the folder is empty, so the logged result
            // is false while the cache still holds files.
            Logs.loge("deleteGpuCache", "exist result=" + file.delete());
        } else {
            Logs.loge("deleteGpuCache", "not exist");
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath 文件路径
     * @return 是否删除成功
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // Folders and missing paths both fail here; folders have to go through deleteDirectory
        // instead.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Logs.loge("deleteSingleFile", "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！");
                return true;
            } else {
                Logs.loge("deleteSingleFile", "删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            Logs.loge("deleteSingleFile", "删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        // Returns quietly instead of throwing when init has not run, so the method can be called
        // before init without failing.
        if (context == null) {
            return;
        }
        // Clears every key in the default preferences, not just the ones that belong to the user.
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .edit()
                .clear()
                .apply();
        // This file holds the serialized user records under user, user_v2, user_v3 and user_v4, so
        // after this call every readUser method and setUserBean find nothing.
        getContext().getSharedPreferences("base64", Context.MODE_MULTI_PROCESS).edit().clear().apply();
    }

    /**
     * 序列化保存用户item
     */
    public static void saveUser(UserBaseBean_V4 userBaseBean) {
        // This is the same file and the same "user_v4" key that readUser_v4 reads, so setUserBean
        // picks up this record ahead of any older version.
        SharedPreferences sp = getContext().getSharedPreferences("base64", Context.MODE_MULTI_PROCESS);
        ByteArrayOutputStream bByteArraySt = new ByteArrayOutputStream();
        ObjectOutputStream objOut = null;
        try {
            objOut = new ObjectOutputStream(bByteArraySt);
            // UserBaseBean_V4 and every object it refers to must be Serializable. Otherwise
            // writeObject throws, the error is printed and nothing is stored.
            objOut.writeObject(userBaseBean);
            // Base64 turns the binary stream into text that preferences can hold. DEFAULT inserts
            // line breaks, and Base64.decode in readUser_v4 accepts them.
            String str_user = new String(Base64.encode(bByteArraySt.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("user_v4", str_user);
            // apply writes asynchronously, so the log line below prints before the write reaches
            // disk, and it also prints after a caught failure.
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();

        }
        Log.i("ok", "存储成功");
    }

    /**
     * 序列化保存第一版用户（UserBaseBean）到 "user"，readUser 读取
     */
    public static void saveUser(Context context, UserBaseBean userBaseBean) {
        // This overload uses the context it is given, so it works before init. It writes the
        // first-version key "user", which readUser reads back.
        SharedPreferences sp = context.getSharedPreferences("base64", Context.MODE_MULTI_PROCESS);
        try {
            ByteArrayOutputStream bByteArraySt = new ByteArrayOutputStream();
            ObjectOutputStream objOut = new ObjectOutputStream(bByteArraySt);
            objOut.writeObject(userBaseBean);
            String str_user = new String(Base64.encode(bByteArraySt.toByteArray(), Base64.DEFAULT));
            sp.edit().putString("user", str_user).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 第一版升级读取
     */
    public static UserBaseBean readUser() {
        Logs.loge("BaseApplication", "readUser");
        SharedPreferences sp = getContext().getSharedPreferences("base64", Context.MODE_MULTI_PROCESS);
        // The empty default stands for no stored record, and null is returned without touching the
        // decoder.
        String str_user = sp.getString("user", "");
        if (TextUtils.isEmpty(str_user)) {
            return null;
        }
        // Decoding reverses the Base64 step of saveUser, giving back the bytes of the serialized
        // object.
        byte[] mobileBytes = Base64.decode(str_user.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream ois;
        UserBaseBean user = null;
        try {
            ois = new ObjectInputStream(bais);
            // A record of another class, or one whose class no longer matches its stored form,
            // throws here. The error is printed and null is returned, which setUserBean treats as
            // no record.
            user = (UserBaseBean) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * 第二版升级读取
     */
    public static UserBaseBean_V2 readUser_v2() {
        Logs.loge("BaseApplication", "readUser_v2");
        SharedPreferences sp = getContext().getSharedPreferences("base64", Context.MODE_MULTI_PROCESS);
        // Second-version key. Nothing in these helpers writes it, so only data left from an
        // earlier install can be found here.
        String str_user = sp.getString("user_v2", "");
        if (TextUtils.isEmpty(str_user)) {
            return null;
        }
        byte[] mobileBytes = Base64.decode(str_user.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream ois;
        UserBaseBean_V2 user = null;
        try {
            ois = new ObjectInputStream(bais);
            // 将字节流数据通过对象输入流的readobj方法，转换为实际对象
            user = (UserBaseBean_V2) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * 第三版升级读取
     */
    public static UserBaseBean_V3 readUser_v3() {
        Logs.loge("BaseApplication", "readUser_v3");
        SharedPreferences sp = getContext().getSharedPreferences("base64", Context.MODE_MULTI_PROCESS);
        // Third-version key; it is read the same way as the others, and null means absent or
        // unreadable.
        String str_user = sp.getString("user_v3", "");
        if (TextUtils.isEmpty(str_user)) {
            return null;
        }
        byte[] mobileBytes = Base64.decode(str_user.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream ois;
        UserBaseBean_V3 user = null;
        try {
            ois = new ObjectInputStream(bais);
            // 将字节流数据通过对象输入流的readobj方法，转换为实际对象
            user = (UserBaseBean_V3) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }


    /**
     * 第四版用户读取
     */
    public static UserBaseBean_V4 readUser_v4() {
        Logs.loge("BaseApplication", "readUser_v4");
        SharedPreferences sp = getContext().getSharedPreferences("base64", Context.MODE_MULTI_PROCESS);
        // Key written by saveUser(UserBaseBean_V4); setUserBean checks it first.
        String str_user = sp.getString("user_v4", "");
        if (TextUtils.isEmpty(str_user)) {
            return null;
        }
        byte[] mobileBytes = Base64.decode(str_user.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream ois;
        UserBaseBean_V4 user = null;
        try {
            ois = new ObjectInputStream(bais);
            // 将字节流数据通过对象输入流的readobj方法，转换为实际对象
            user = (UserBaseBean_V4) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    public static UserBaseBean_V4 userV1ToUserV4(UserBaseBean userBaseBean) {
        // Copies field by field from the first version. Fields that version lacks, such as the
        // game counts, keep whatever a new UserBaseBean_V4 starts with.
        UserBaseBean_V4 userV4 = new UserBaseBean_V4();
        userV4.setUser_id(userBaseBean.getUserId());
        userV4.setUser_avatar(userBaseBean.getAvatarUrl());
        userV4.setUser_name(userBaseBean.getName());
        userV4.setGender(userBaseBean.getGender());
        // The first version stores raw experience points, so the percent is worked out by
        // StringUtils.getHundredPercentFloat from the current and next-level points.
        userV4.setExperience_percent(StringUtils.getHundredPercentFloat(userBaseBean.getVgExp(), userBaseBean.getVgNextLevelExp()));
        userV4.setAward_count(userBaseBean.getAwardCount());
        userV4.setLevel(userBaseBean.getLevel());
        userV4.setFollow_count(userBaseBean.getFollowCount());
        userV4.setFollower_count(userBaseBean.getFollowerCount());
        userV4.setTimeline_count(userBaseBean.getMyTimeLineNum());
        // The first version kept account ids. Each bound flag is true when the matching id is
        // non-empty, so an empty id means not bound.
        userV4.setIs_bind_wechat(!TextUtils.isEmpty(userBaseBean.getWechatId()));
        userV4.setIs_bind_qq(!TextUtils.isEmpty(userBaseBean.getTencentId()));
        userV4.setIs_bind_sina(!TextUtils.isEmpty(userBaseBean.getSinaId()));
        userV4.setToken(userBaseBean.getToken());
        userV4.setEmail(userBaseBean.getEmail());
        userV4.setArea(userBaseBean.getArea());
        userV4.setMobile(userBaseBean.getMobile());
        // psn_id
        if (!TextUtils.isEmpty(userBaseBean.getPsnId())) {
            UserPsnInfoBean userPsnInfoBean = new UserPsnInfoBean();
            userPsnInfoBean.setPsn_id(userBaseBean.getPsnId());
            userV4.setPsn_user(userPsnInfoBean);
        }
        userV4.setRelation(userBaseBean.getRelation());
        return userV4;
    }

    /**
     * 用户等级处理  lv0 - lv22
     *
     * @param levelImageView 等级图标
     * @param level          等级，大于21时显示lv22
     */
    public static void showAccountLevel(ImageView levelImageView, int level) {
        // Levels 0 to 21 pick the icon with the same number. Every other value, negatives and
        // anything above 21 alike, takes the lv22 icon.
        switch (level) {
            case 0:
                levelImageView.setImageResource(R.mipmap.ic_account_lv0);
                break;
            case 1:
                levelImageView.setImageResource(R.mipmap.ic_account_lv1);
                break;
            case 2:
                levelImageView.setImageResource(R.mipmap.ic_account_lv2);
                break;
            case 3:
                levelImageView.setImageResource(R.mipmap.ic_account_lv3);
                break;
            case 4:
                levelImageView.setImageResource(R.mipmap.ic_account_lv4);
                break;
            case 5:
                levelImageView.setImageResource(R.mipmap.ic_account_lv5);
                break;
            case 6:
                levelImageView.setImageResource(R.mipmap.ic_account_lv6);
                break;
            case 7:
                levelImageView.setImageResource(R.mipmap.ic_account_lv7);
                break;
            case 8:
                levelImageView.setImageResource(R.mipmap.ic_account_lv8);
                break;
            case 9:
                levelImageView.setImageResource(R.mipmap.ic_account_lv9);
                break;
            case 10:
                levelImageView.setImageResource(R.mipmap.ic_account_lv10);
                break;
            case 11:
                levelImageView.setImageResource(R.mipmap.ic_account_lv11);
                break;
            case 12:
                levelImageView.setImageResource(R.mipmap.ic_account_lv12);
                break;
            case 13:
                levelImageView.setImageResource(R.mipmap.ic_account_lv13);
                break;
            case 14:
                levelImageView.setImageResource(R.mipmap.ic_account_lv14);
                break;
            case 15:
                levelImageView.setImageResource(R.mipmap.ic_account_lv15);
                break;
            case 16:
                levelImageView.setImageResource(R.mipmap.ic_account_lv16);
                break;
            case 17:
                levelImageView.setImageResource(R.mipmap.ic_account_lv17);
                break;
            case 18:
                levelImageView.setImageResource(R.mipmap.ic_account_lv18);
                break;
            case 19:
                levelImageView.setImageResource(R.mipmap.ic_account_lv19);
                break;
            case 20:
                levelImageView.setImageResource(R.mipmap.ic_account_lv20);
                break;
            case 21:
                levelImageView.setImageResource(R.mipmap.ic_account_lv21);
                break;
            default:
                levelImageView.setImageResource(R.mipmap.ic_account_lv22);
                break;
        }
    }


    public static UserBaseBean_V4 userV2ToUserV4(UserBaseBean_V2 userBaseBeanV2) {
        Logs.loge("userV2ToUserV4", "userV2ToUserV4");
        // Copies field by field from the second version, and every count and flag it holds carries
        // over unchanged.
        UserBaseBean_V4 userV4 = new UserBaseBean_V4();
        userV4.setUser_id(userBaseBeanV2.getUser_id());
        userV4.setUser_avatar(userBaseBeanV2.getUser_avatar());
        userV4.setUser_name(userBaseBeanV2.getUser_name());
        userV4.setGender(userBaseBeanV2.getGender());
        userV4.setExperience_percent(userBaseBeanV2.getExperience_percent());
        userV4.setAward_count(userBaseBeanV2.getAward_count());
        userV4.setLevel(userBaseBeanV2.getLevel());
        userV4.setGame_wantplay_count(userBaseBeanV2.getGame_wantplay_count());
        userV4.setGame_playing_count(userBaseBeanV2.getGame_playing_count());
        userV4.setGame_played_count(userBaseBeanV2.getGame_played_count());
        userV4.setGame_complete_count(userBaseBeanV2.getGame_complete_count());
        userV4.setFollow_count(userBaseBeanV2.getFollow_count());
        userV4.setFollower_count(userBaseBeanV2.getFollower_count());
        userV4.setTimeline_count(userBaseBeanV2.getTimeline_count());
        userV4.setPaid_count(userBaseBeanV2.getPaid_count());
        userV4.setSubscription_count(userBaseBeanV2.getSubscription_count());
        userV4.setIs_bind_wechat(userBaseBeanV2.getIs_bind_wechat());
        userV4.setIs_bind_qq(userBaseBeanV2.getIs_bind_qq());
        userV4.setIs_bind_sina(userBaseBeanV2.getIs_bind_sina());
        userV4.setIs_sign_in_today(userBaseBeanV2.getIs_sign_in_today());
        userV4.setToken(userBaseBeanV2.getToken());
        userV4.setEmail(userBaseBeanV2.getEmail());
        userV4.setArea(userBaseBeanV2.getArea());
        userV4.setMobile(userBaseBeanV2.getMobile());
        // psn_id
        userV4.setPsn_user(userBaseBeanV2.getPsn_user());
        // Followed users are rebuilt as new UserBaseBean_V4 objects that hold only id and avatar.
        // A null or empty list leaves follow_users unset.
        if (userBaseBeanV2.getFollow_users() != null && userBaseBeanV2.getFollow_users().size() > 0) {
            List<UserBaseBean_V4> userV3BeenList = new ArrayList<>();
            for (int i = 0; i < userBaseBeanV2.getFollow_users().size(); i++) {
                UserBaseBean_V4 userBeanV3 = new UserBaseBean_V4();
                userBeanV3.setUser_id(userBaseBeanV2.getFollow_users().get(i).getUser_id());
                userBeanV3.setUser_avatar(userBaseBeanV2.getFollow_users().get(i).getUser_avatar());
                userV3BeenList.add(userBeanV3);
            }
            userV4.setFollow_users(userV3BeenList);
        }

        userV4.setRelation(userBaseBeanV2.getRelation());
        return userV4;
    }

    public static UserBaseBean_V4 userV3ToUserV4(UserBaseBean_V3 userV3) {
        Logs.loge("userV2ToUserV4", "userV2ToUserV4");
        // Same mapping as userV2ToUserV4, here taken from the getters of the third version.
        UserBaseBean_V4 userV4 = new UserBaseBean_V4();
        userV4.setUser_id(userV3.getUser_id());
        userV4.setUser_avatar(userV3.getUser_avatar());
        userV4.setUser_name(userV3.getUser_name());
        userV4.setGender(userV3.getGender());
        userV4.setExperience_percent(userV3.getExperience_percent());
        userV4.setAward_count(userV3.getAward_count());
        userV4.setLevel(userV3.getLevel());
        userV4.setGame_wantplay_count(userV3.getGame_wantplay_count());
        userV4.setGame_playing_count(userV3.getGame_playing_count());
        userV4.setGame_played_count(userV3.getGame_played_count());
        userV4.setGame_complete_count(userV3.getGame_complete_count());
        userV4.setFollow_count(userV3.getFollow_count());
        userV4.setFollower_count(userV3.getFollower_count());
        userV4.setTimeline_count(userV3.getTimeline_count());
        userV4.setPaid_count(userV3.getPaid_count());
        userV4.setSubscription_count(userV3.getSubscription_count());
        userV4.setIs_bind_wechat(userV3.getIs_bind_wechat());
        userV4.setIs_bind_qq(userV3.getIs_bind_qq());
        userV4.setIs_bind_sina(userV3.getIs_bind_sina());
        userV4.setIs_sign_in_today(userV3.getIs_sign_in_today());
        userV4.setToken(userV3.getToken());
        userV4.setEmail(userV3.getEmail());
        userV4.setArea(userV3.getArea());
        userV4.setMobile(userV3.getMobile());
        // psn_id
        userV4.setPsn_user(userV3.getPsn_user());
        // Followed users are rebuilt with only id and avatar; other fields of each followed user
        // are not carried over.
        if (userV3.getFollow_users() != null && userV3.getFollow_users().size() > 0) {
            List<UserBaseBean_V4> userV3BeenList = new ArrayList<>();
            for (int i = 0; i < userV3.getFollow_users().size(); i++) {
                UserBaseBean_V4 userBeanV3 = new UserBaseBean_V4();
                userBeanV3.setUser_id(userV3.getFollow_users().get(i).getUser_id());
                userBeanV3.setUser_avatar(userV3.getFollow_users().get(i).getUser_avatar());
                userV3BeenList.add(userBeanV3);
            }
            userV4.setFollow_users(userV3BeenList);
        }

        userV4.setRelation(userV3.getRelation());
        return userV4;
    }

    /**
     * 读取user，存储到应用中
     */
    public static void setUserBean() {
        // Records are tried newest first: user_v4, then user_v3, user_v2 and finally the
        // first-version "user" key. The first one found wins, and the older keys are not read.
        UserBaseBean_V4 userBaseBeanV4 = Utils.readUser_v4();
        if (userBaseBeanV4 != null) {
            Logs.loge("setUserBean", "set userBaseBean_v4");
            BaseApplication.getInstance().setUserBean(userBaseBeanV4);
        } else {
            UserBaseBean_V3 userBaseBeanV3 = Utils.readUser_v3();
            if (userBaseBeanV3 != null) {
                Logs.loge("BaseApplication", "set userBaseBean_v3");
                // A converted record is only set on the application instance. Nothing here stores
                // it under user_v4, so later calls convert it again until saveUser is called with
                // the new version.
                userBaseBeanV4 = Utils.userV3ToUserV4(userBaseBeanV3);
                // 设置到Application
                BaseApplication.getInstance().setUserBean(userBaseBeanV4);
            } else {
                UserBaseBean_V2 userBaseBeanV2 = Utils.readUser_v2();
                if (userBaseBeanV2 != null) {
                    Logs.loge("BaseApplication", "set userBaseBean_v2");
                    userBaseBeanV4 = Utils.userV2ToUserV4(userBaseBeanV2);
                    // 设置到Application
                    BaseApplication.getInstance().setUserBean(userBaseBeanV4);
                } else {
                    UserBaseBean userBaseBean = Utils.readUser();
                    // When no record of any version exists, the application user is left untouched
                    // rather than cleared.
                    if (userBaseBean != null) {
                        Logs.loge("BaseApplication", "set userBaseBean_V1");
                        userBaseBeanV4 = Utils.userV1ToUserV4(userBaseBean);
                        // 设置到Application
                        BaseApplication.getInstance().setUserBean(userBaseBeanV4);
                    }
                }
            }
        }

    }

    /**
     * 第二版心情数据转换为当前版本，extra和description置空
     */
    public static TweetModel tweetModelV2ToV3(TweetModelV2 tweetV2) {
        Logs.loge("tweetModelV2ToV3", "tweetModelV2ToV3");
        // The result is the current publish.TweetModel type, built from a tweet.TweetModelV2 input
        // by copying each shared field across one by one.
        TweetModel tweetModel = new TweetModel();
        tweetModel.setId(tweetV2.getId());
        tweetModel.setUserId(tweetV2.getUserId());
        tweetModel.setUsername(tweetV2.getUsername());
        tweetModel.setAvatar(tweetV2.getAvatar());
        tweetModel.setCreateTime(tweetV2.getCreateTime());
        tweetModel.setContent(tweetV2.getContent());
        tweetModel.setType(tweetV2.getType());
        tweetModel.setImageUrl(tweetV2.getImageUrl());
        tweetModel.setReplyCount(tweetV2.getReplyCount());
        tweetModel.setSource(tweetV2.getSource());
        tweetModel.setLocation(tweetV2.getLocation());
        tweetModel.setLikeCount(tweetV2.getLikeCount());
        tweetModel.setShareCount(tweetV2.getShareCount());
        tweetModel.setCommentCount(tweetV2.getCommentCount());
        tweetModel.setUrl(tweetV2.getUrl());
        tweetModel.setTitle(tweetV2.getTitle());
        tweetModel.setTag(tweetV2.getTag());
        tweetModel.setExtra(null);
        tweetModel.setThumb(tweetV2.getThumb());
        tweetModel.setSummary(tweetV2.getSummary());
        tweetModel.setDescription(null);
        return tweetModel;
    }

    /**
     * 第一版心情数据转换为当前版本，extra和description置空
     */
    public static TweetModel tweetModelV1ToV3(TweetModelV1 tweetV1) {
        Logs.loge("tweetModelV1ToV3", "tweetModelV1ToV3");
        // Same copy as tweetModelV2ToV3, here from the first tweet version.
        TweetModel tweetModel = new TweetModel();
        tweetModel.setId(tweetV1.getId());
        tweetModel.setUserId(tweetV1.getUserId());
        tweetModel.setUsername(tweetV1.getUsername());
        tweetModel.setAvatar(tweetV1.getAvatar());
        tweetModel.setCreateTime(tweetV1.getCreateTime());
        tweetModel.setContent(tweetV1.getContent());
        tweetModel.setType(tweetV1.getType());
        tweetModel.setImageUrl(tweetV1.getImageUrl());
        tweetModel.setReplyCount(tweetV1.getReplyCount());
        tweetModel.setSource(tweetV1.getSource());
        tweetModel.setLocation(tweetV1.getLocation());
        tweetModel.setLikeCount(tweetV1.getLikeCount());
        tweetModel.setShareCount(tweetV1.getShareCount());
        tweetModel.setCommentCount(tweetV1.getCommentCount());
        tweetModel.setUrl(tweetV1.getUrl());
        tweetModel.setTitle(tweetV1.getTitle());
        tweetModel.setTag(tweetV1.getTag());
        tweetModel.setExtra(null);
        tweetModel.setThumb(tweetV1.getThumb());
        tweetModel.setSummary(tweetV1.getSummary());
        tweetModel.setDescription(null);
        return tweetModel;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty text, spaces and values
     * outside the int range. So "12" gives true, while " 12" and "2147483648" give false.
     */
    public static boolean isParseIntAble(String string) {
        boolean result = false;
        try {
            // The parsed value is thrown away; only whether parsing succeeds matters.
            Integer.parseInt(string);
            result = true;
        } catch (NumberFormatException numberFormatException) {
            result = false;
        }
        return result;
    }
    //取小数点后几位
    public static int getNumberDecimalDigits(Double number) {
        int dkds=0;
        // Counts the characters after the point in Double.toString. For 1.25 the text is "1.25"
        // with the point at index 1, so the count is 4 - 1 - 1 = 2.
        String balanceStr = number.toString();
        Logs.loge("getNumberDecimalDigits","balanceStr="+balanceStr);
        int ppp = balanceStr.indexOf(".");
        // Double.toString always puts a digit before the point, so this test holds whenever a
        // point exists. NaN and Infinity have no point and give 0.
        if (ppp > 0) {
            // A whole number still gives 1, because 3.0 prints as "3.0". Values printed in E
            // notation count the exponent characters too, so 1.0E10 gives 4.
            dkds = balanceStr.length() -1 - ppp;
        }else {
            dkds = 0;
        }
        return  dkds;
    }
    //生成平台list
    public static List<GameListPlatformItemBean> getPlatformList(boolean isAll){
        // A new list is built on each call, so callers may change its selection flags without
        // affecting anyone else.
        List<GameListPlatformItemBean> platformListBeans = new ArrayList<>();
        // With isAll, the first entry carries id -1 and is preselected as the all-platforms
        // choice. The other eight entries, their ids and their order are the same in both
        // branches, and none of them is selected.
        if (isAll){
            platformListBeans.add(new GameListPlatformItemBean(-1, "全部平台",true));
            platformListBeans.add(new GameListPlatformItemBean(10057, "NS",false));
            platformListBeans.add(new GameListPlatformItemBean(10047, "PS4",false));
            platformListBeans.add(new GameListPlatformItemBean(10040, "XB1",false));
            platformListBeans.add(new GameListPlatformItemBean(10028, "PC",false));
            platformListBeans.add(new GameListPlatformItemBean(10035, "3DS",false));
            platformListBeans.add(new GameListPlatformItemBean(10044, "PSV",false));
            platformListBeans.add(new GameListPlatformItemBean(10033, "iOS",false));
            platformListBeans.add(new GameListPlatformItemBean(10029, "Android",false));
        }else {
            platformListBeans.add(new GameListPlatformItemBean(10057, "NS",false));
            platformListBeans.add(new GameListPlatformItemBean(10047, "PS4",false));
            platformListBeans.add(new GameListPlatformItemBean(10040, "XB1",false));
            platformListBeans.add(new GameListPlatformItemBean(10028, "PC",false));
            platformListBeans.add(new GameListPlatformItemBean(10035, "3DS",false));
            platformListBeans.add(new GameListPlatformItemBean(10044, "PSV",false));
            platformListBeans.add(new GameListPlatformItemBean(10033, "iOS",false));
            platformListBeans.add(new GameListPlatformItemBean(10029, "Android",false));
        }
        return platformListBeans;
    }

    /**
     * 友盟分享事件统计
     * 1.话题
     * 9.评论
     * 10.点评
     * 30.网址
     * 101.游戏
     * 200.图片分享
     * 201.截图分享-签到今日壁纸
     */
    public static void getAnalyticEvent(SHARE_MEDIA share_media, int type, String title, String timelineMsg, String shareUrl, int shareId, boolean isNewXieping){
        // Types other than 1, 9, 10, 30, 101, 200 and 201 send no event. Each case builds its own
        // attribute map, and setSharePlatform adds the platform attribute before
        // MobclickAgent.onEvent sends the map under the event id.
        switch (type) {
            case 1:
                Map<String, String> topicMap = new HashMap<>();
                // Prefixing the share id keeps titles that repeat apart: id 42 with title "Foo" is
                // sent as "42-Foo".
                topicMap.put("topic_title", shareId+"-"+title);
                MobclickAgent.onEvent(getContext(),"topic_share",setSharePlatform(topicMap,share_media));
                break;
            case 10://点评
                // isNewXieping chooses between two events. The new form goes to screenshot_share
                // with a shortened review; the old form goes to game_user_review_share with the
                // full text.
                if (isNewXieping){
                    Map<String, String> map = new HashMap<>();
                    if (timelineMsg !=null&& !TextUtils.isEmpty(timelineMsg)){
                        // Text is cut to its first 20 characters, so a 25-character review with id
                        // 42 is sent as "42-" followed by characters 0 to 19.
                        if (timelineMsg.length()>20){
                            map.put("game_user_review", shareId+"-"+timelineMsg.substring(0,20));
                        }else {
                            map.put("game_user_review", shareId+"-"+timelineMsg);
                        }
                    }else {
                        // A null or empty review is sent with a fixed no-content placeholder after
                        // the id.
                        map.put("game_user_review", shareId+"-"+"无内容");
                    }
                    map.put("type", "点评");
                    MobclickAgent.onEvent(getContext(),"screenshot_share",setSharePlatform(map,share_media));
                }else {
                    Map<String, String> map2 = new HashMap<>();
                    // This branch has no null check, so a null message becomes the text "null"
                    // after the id.
                    map2.put("content", shareId+"-"+timelineMsg);
                    MobclickAgent.onEvent(getContext(),"game_user_review_share",setSharePlatform(map2,share_media));
                }
                break;
            case 30://网址
                Map<String, String> urlMap = new HashMap<>();
                // The shared URL is sent as is, with no truncation and no id prefix.
                urlMap.put("url", shareUrl);
                MobclickAgent.onEvent(getContext(),"url_share",setSharePlatform(urlMap,share_media));
                break;
            case 101://游戏
                Map<String, String> gameMap = new HashMap<>();
                gameMap.put("game_title", shareId+"-"+title);
                MobclickAgent.onEvent(getContext(),"game_share",setSharePlatform(gameMap,share_media));
                break;
            case 200://图片分享
                Map<String, String> imageShareMap = new HashMap<>();
                imageShareMap.put("url", shareUrl);
                MobclickAgent.onEvent(getContext(),"image_share",setSharePlatform(imageShareMap,share_media));
                break;
            case 9://评论
                Map<String, String> timelineMap = new HashMap<>();
                // The comment type takes its text from title, not from timelineMsg, with the same
                // 20-character cut and the same placeholder.
                if (title !=null&& !TextUtils.isEmpty(title)){
                    if (title.length()>20){
                        timelineMap.put("comment", shareId+"-"+title.substring(0,20));
                    }else {
                        timelineMap.put("comment", shareId+"-"+title);
                    }
                }else {
                    timelineMap.put("comment", shareId+"-"+"无内容");
                }
                timelineMap.put("type", "评论");
                MobclickAgent.onEvent(getContext(),"screenshot_share",setSharePlatform(timelineMap,share_media));
                break;
            case 201://截图分享-签到今日壁纸
                Map<String, String> signMap = new HashMap<>();
                // Wallpaper screenshots carry no id or text, only the type label and the platform.
                signMap.put("type", "签到今日壁纸");
                MobclickAgent.onEvent(getContext(),"screenshot_share",setSharePlatform(signMap,share_media));
                break;
        }

    }
    private static Map<String,String> setSharePlatform(Map<String, String> map,SHARE_MEDIA share_media){
        // Adds the platform attribute to the given map itself and returns that same map. Any
        // SHARE_MEDIA value other than the five listed gets the label for other.
        if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
            map.put("platform", "微信好友");
        }else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
            map.put("platform", "朋友圈");
        }else if (share_media.equals(SHARE_MEDIA.QQ)){
            map.put("platform", "QQ好友");
        }else if (share_media.equals(SHARE_MEDIA.QZONE)){
            map.put("platform", "QQ空间");
        }else if (share_media.equals(SHARE_MEDIA.SINA)){
            map.put("platform", "新浪");
        }else {
            map.put("platform", "其他");
        }
        return map;
    }
    public static void showNickNameLevelColor(TextView nickname, int level, int index) {
        // Levels 10 to 19 and 20 to 28 get fixed colour resources. Any other level, 29 and above
        // included, uses ColorUtils.getColor with index, and the static context is read directly,
        // so init must have run.
        if (level >= 10 && level < 20) {
            nickname.setTextColor(context.getResources().getColor(R.color.text_nickname_10_19));
        } else if (level >= 20 && level < 29) {
            nickname.setTextColor(context.getResources().getColor(R.color.text_nickname_20_29));
        } else {
            nickname.setTextColor(ColorUtils.getColor(context, index));
        }
    }

    public static void showAvatarLevelCircle(CircleImageView CircleImageView, int level) {
        // The border colour follows the same ranges as the nickname colour. Levels outside 10 to
        // 28 get the 0_9 colour instead of an index-based one.
        if (level >= 10 && level < 20) {
            CircleImageView.setBorderColor(context.getResources().getColor(R.color.text_nickname_10_19));
        } else if (level >= 20 && level < 29) {
            CircleImageView.setBorderColor(context.getResources().getColor(R.color.text_nickname_20_29));
        } else {
            CircleImageView.setBorderColor(context.getResources().getColor(R.color.text_nickname_0_9));
        }
    }

    /**
     * Log line of the older screens, at info level under the given tag.
     */
    public static void showLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * True for null, "" and text of only blank characters.
     */
    public static boolean isEmpty(String str) {
        // Unlike TextUtils.isEmpty, this treats "  " as empty, because trim removes the spaces
        // before the length check.
        return str == null || str.trim().length() == 0;
    }

    /**
     * toast显示，用调用方的context，为空时不显示
     */
    public static void toastShow(Context context, String msg) {
        // The caller's context is used, so this overload works before init.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * toast显示，用fragment所在的context；fragment已脱离activity时不显示
     */
    public static void toastShow(androidx.fragment.app.Fragment fragment, String msg) {
        // getContext is null once the fragment is detached, so in that case the toast is skipped
        // rather than crashing.
        if (fragment.getContext() != null) {
            toastShow(fragment.getContext(), msg);
        }
    }

    /**
     * 图片地址：服务器给的 "a,b,文件名" 取第三段接在 Global.PIC_URL 后，其他格式返回 null
     */
    public static String geturl(String url) {
        if (url == null) {
            return null;
        }
        // split drops trailing empty parts, so "a,b," has two parts and gives null. Text with
        // anything other than exactly three parts also gives null, while "x,y,cover.jpg" gives
        // Global.PIC_URL + "cover.jpg".
        String[] arr = url.split(",");
        if (arr.length != 3) {
            return null;
        }
        return Global.PIC_URL + arr[2];
    }

    /**
     * 图片地址：picMap 里的单个路径接在 Global.PIC_URL 后，空路径返回 null
     */
    public static String geturlsmall(String path) {
        // Blank paths count as empty through isEmpty, so "  " gives null instead of a bare base
        // URL.
        if (isEmpty(path)) {
            return null;
        }
        return Global.PIC_URL + path;
    }

    /**
     * 月、日补足两位，"3" 变成 "03"，两位及以上原样返回
     */
    public static String toTen(String num) {
        // Trimming first means " 3" also becomes "03". Empty text stays empty, and "12" is
        // returned as it is.
        String value = num.trim();
        if (value.length() == 1) {
            return "0" + value;
        }
        return value;
    }

    /**
     * 季度显示文字，"1" 到 "4" 变成 "第一季度" 到 "第四季度"，其他原样返回
     */
    public static String getSeason(String quarter) {
        // Matching uses the trimmed text, but the default case returns the argument untouched,
        // spaces included.
        switch (quarter.trim()) {
            case "1":
                return "第一季度";
            case "2":
                return "第二季度";
            case "3":
                return "第三季度";
            case "4":
                return "第四季度";
            default:
                return quarter;
        }
    }

    /**
     * 季度的第一天 "MM-dd"，接在年份和 "-" 后可按 yyyy-MM-dd 解析，"2" 变成 "04-01"
     */
    public static String getSeasonTwo(String quarter) {
        // Each quarter maps to the month and day of its first day, "3" giving "07-01". Any other
        // value is returned unchanged, so it will not parse as a date.
        switch (quarter.trim()) {
            case "1":
                return "01-01";
            case "2":
                return "04-01";
            case "3":
                return "07-01";
            case "4":
                return "10-01";
            default:
                return quarter;
        }
    }

    /**
     * 设置控件的宽高（px）
     */
    public static void setRelativeLayout(View view, int width, int height) {
        // getLayoutParams is null for a view that has none yet, so the view must already be in a
        // layout or have its params set.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        // Setting the params back asks the view to lay itself out again; changing the fields alone
        // does not trigger a new layout.
        view.setLayoutParams(params);
    }

    /**
     * 记录屏幕宽度，头图高度取屏幕宽度的 16:10
     */
    public static void setPicHeight(Activity activity) {
        // A margin of 0 makes the height exactly 10/16 of the screen width.
        setPicHeight(activity, 0);
    }

    /**
     * 记录屏幕宽度，头图高度取（屏幕宽度 - margin px）的 16:10
     */
    public static void setPicHeight(Activity activity, int margin) {
        // Both values are stored in static fields of Global that every screen reading them shares,
        // and each call overwrites them.
        Global.SCREEN_WIDTH = AndroidUtil.getScreenWidth(activity);
        // Integer arithmetic multiplies before dividing: width 1080 with margin 30 gives 1050 * 10
        // / 16 = 656, with the fraction dropped.
        Global.PIC_HEIGHT = (Global.SCREEN_WIDTH - margin) * 10 / 16;
    }

    /**
     * 以 RGB_565 读取资源图片，比直接 decodeResource 省内存
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel instead of four and has no alpha, so transparent areas
        // of the resource come out opaque.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
        // The stream is closed after decoding, even when decodeStream returns null.
        StreamUtils.close(is);
        return bitmap;
    }

    /**
     * 弹出软键盘
     */
    public static void keyBoardUP(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard state, so a call while the keyboard is already
        // shown can hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 把内容里的 <br> 换成换行
     */
    public static String replaceBR(String content) {
        // The pattern ignores case and allows spaces and a closing slash, so "<br>", "<BR/>" and
        // "<br />" all become a newline.
        return content.replaceAll("(?i)<br\\s*/?>", "\n");
    }

    /**
     * 打开页面
     */
    public static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 打开页面，keys 和 values 按顺序一一对应作为 int extra
     */
    public static void start(Context context, Class<?> cls, String[] keys, int... values) {
        Intent intent = new Intent(context, cls);
        // keys drive the loop, so values needs at least as many entries as keys. Extra values are
        // ignored, and a shorter values array throws.
        for (int i = 0; i < keys.length; i++) {
            intent.putExtra(keys[i], values[i]);
        }
        context.startActivity(intent);
    }

    /**
     * 读取老版本保存的登录用户（SharedPrefUtil.USERINF 文件），没有时返回 null
     */
    public static UserBeanDateUser readLegacyUser(Context context) {
        // This is a private file separate from "base64". Its "user" key is unrelated to the "user"
        // key that readUser reads.
        SharedPreferences sp = context.getSharedPreferences(SharedPrefUtil.USERINF, Context.MODE_PRIVATE);
        String str_user = sp.getString("user", "");
        if (TextUtils.isEmpty(str_user)) {
            return null;
        }
        UserBeanDateUser user = null;
        try {
            // A record of another class, or one whose class has changed, fails here; the error is
            // printed and null is returned.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str_user, Base64.DEFAULT)));
            user = (UserBeanDateUser) ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * 序列化保存老版本的登录用户到 SharedPrefUtil.USERINF 文件，SharedPrefUtil.clearUserinf 清除
     */
    public static void saveLegacyUser(Context context, UserBeanDateUser user) {
        SharedPreferences sp = context.getSharedPreferences(SharedPrefUtil.USERINF, Context.MODE_PRIVATE);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(user);
            // Closing flushes the object stream's buffered bytes into bytes before toByteArray
            // reads them.
            out.close();
            // encodeToString produces the same text as encoding and wrapping in a String, and
            // readLegacyUser decodes it back.
            sp.edit().putString("user", Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除目录里修改时间早于 curTime 的文件（含子目录里的），返回删除的文件数
     */
    public static int clearCacheFolder(File dir, long curTime) {
        int deletedFiles = 0;
        // A null dir or one that is not a folder gives 0 without touching the disk.
        if (dir != null && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        // Subfolders are cleared first, so that their own delete check below can
                        // succeed once they are empty.
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    // The age test applies to files and folders alike. File.delete removes a
                    // folder only when it is empty, and every successful delete, folder or file,
                    // adds one to the count.
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            }
        }
        return deletedFiles;
    }

    /**
     * 发售表的本地平台列表（"全部平台" 在前，同 getPlatformList(true)），序列化成文本存设置
     */
    public static String getPlateFormStr() {
        List<PlatformList> platforms = new ArrayList<>();
        // Built from getPlatformList(true), so it shares that list's ids, titles, selection flags
        // and order, with the all-platforms entry first.
        for (GameListPlatformItemBean item : getPlatformList(true)) {
            platforms.add(new PlatformList(item.getObject_id(), item.getTitle(), item.getIsSelected()));
        }
        // StringUtils.List2String turns the list into a single string so it can be stored as one
        // setting value.
        return StringUtils.List2String(platforms);
    }
}
