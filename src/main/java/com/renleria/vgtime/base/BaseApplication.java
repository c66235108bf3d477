package com.renleria.vgtime.base;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.launcher.ARouter;
import com.avos.avoscloud.AVOSCloud;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renleria.vgtime.bean.article.ArticleTagBean;
import com.renleria.vgtime.bean.login.UserBeanDateUser;
import com.renleria.vgtime.bean.users.UserBaseBean_V3;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: keeps the logged-in user, the article tag lists and the clicked ads for the
 * running process, and reads and writes the settings, which live in the default
 * SharedPreferences (Utils.clearUserInfo clears that file together with the stored users).
 */
public class BaseApplication extends Application {

    private static final String KEY_USER_ID = "KEY_USER_ID";
    private static final String KEY_SIGN_TIME = "KEY_SIGN_TIME_";
    private static final String KEY_SIGN_STATUS = "KEY_SIGN_STATUS_";

    private static BaseApplication instance;

    /**
     * The logged-in user; Utils.setUserBean loads it from local storage at start, saveUserInfo
     * changes and stores it. Null when nobody is logged in.
     */
    private UserBaseBean_V4 userInfo;
    /**
     * The user logged in through the older login screens (BaseActivity.setUserBean).
     */
    private UserBeanDateUser legacyUser;

    private final List<Activity> activities = new ArrayList<>();
    /**
     * Ad channel id to the id of the ad clicked or removed in that channel, so the article page
     * does not show it again.
     */
    private final Map<Integer, Integer> adMap = new HashMap<>();
    private boolean adVisible = true;

    /** Tag lists of the article lists of tag type 1 (primary) and 2 (secondary). */
    private List<ArticleTagBean> primaryTagList;
    private List<ArticleTagBean> secondaryTagList;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // Routes the @Route screens (UIHelper's ARouter navigations) and fills their @Autowired
        // fields; the screens' base class needs it before any of them opens.
        ARouter.init(this);
        // The push receivers build their notifications from AVOSCloud.applicationContext.
        AVOSCloud.initialize(this, "YOUR_AVOS_APP_ID", "YOUR_AVOS_APP_KEY");
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Puts the user saved by an earlier run back in place.
        Utils.setUserBean();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    // ---------------------------------------------------------------- settings

    /** A file of their own, since logging out clears the default preferences (Utils.clearUserInfo). */
    private static SharedPreferences getPreferences() {
        return instance.getSharedPreferences("settings", MODE_PRIVATE);
    }

    public static boolean get(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static int get(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void put(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void setUserId(int userId) {
        put(KEY_USER_ID, userId);
    }

    /**
     * Time in milliseconds of the user's last sign-in, 0 if none.
     */
    public static long getSignTime(String userId) {
        return getPreferences().getLong(KEY_SIGN_TIME + userId, 0L);
    }

    public static void setSignTime(String userId, long time) {
        getPreferences().edit().putLong(KEY_SIGN_TIME + userId, time).apply();
    }

    /**
     * Whether the user's last sign-in succeeded (and its dialog was shown).
     */
    public static boolean getSignStatus(String userId) {
        return getPreferences().getBoolean(KEY_SIGN_STATUS + userId, false);
    }

    public static void setSignStatus(String userId, boolean signed) {
        getPreferences().edit().putBoolean(KEY_SIGN_STATUS + userId, signed).apply();
    }

    // ---------------------------------------------------------------- logged-in user

    public boolean isLogin() {
        return userInfo != null;
    }

    public UserBaseBean_V4 getUserInfo() {
        return userInfo;
    }

    /**
     * Sets the user for this run only; Utils.setUserBean uses it for the user it read back.
     */
    public void setUserBean(UserBaseBean_V4 user) {
        this.userInfo = user;
    }

    /**
     * Sets the user and saves it to local storage.
     */
    public void saveUserInfo(UserBaseBean_V4 user) {
        this.userInfo = user;
        Utils.saveUser(user);
    }

    /**
     * The logged-in user in the third version's form, a copy; null when nobody is logged in.
     */
    public UserBaseBean_V3 getCurrentUser() {
        if (userInfo == null) {
            return null;
        }
        return JSON.parseObject(JSON.toJSONString(userInfo), UserBaseBean_V3.class);
    }

    /**
     * Puts the values of a user in the third version's form (one got from getCurrentUser) over the
     * logged-in user, fields the third version lacks unchanged, and saves it.
     */
    public void setUser(UserBaseBean_V3 user) {
        JSONObject merged = userInfo == null ? new JSONObject() : (JSONObject) JSON.toJSON(userInfo);
        merged.putAll(JSON.parseObject(JSON.toJSONString(user, SerializerFeature.WriteMapNullValue)));
        saveUserInfo(merged.toJavaObject(UserBaseBean_V4.class));
    }

    public UserBeanDateUser getLegacyUser() {
        return legacyUser;
    }

    public void setUser(UserBeanDateUser user) {
        this.legacyUser = user;
    }

    // ---------------------------------------------------------------- ads

    public Map<Integer, Integer> getAdMap() {
        return adMap;
    }

    public void setAdVisible(boolean adVisible) {
        this.adVisible = adVisible;
    }

    // ---------------------------------------------------------------- article tags

    public void setTypeOneTags(List<ArticleTagBean> tags) {
        this.primaryTagList = tags;
    }

    public void setTypeTwoTags(List<ArticleTagBean> tags) {
        this.secondaryTagList = tags;
    }

    public List<ArticleTagBean> getPrimaryTagList() {
        return primaryTagList;
    }

    public List<ArticleTagBean> getSecondaryTagList() {
        return secondaryTagList;
    }

    public ArticleTagBean getPrimaryTag() {
        return getSelectedTag(primaryTagList);
    }

    public ArticleTagBean getSecondaryTag() {
        return getSelectedTag(secondaryTagList);
    }

    /**
     * The selected tag of a list, null when there is no list or none is selected.
     */
    private static ArticleTagBean getSelectedTag(List<ArticleTagBean> tags) {
        if (tags == null) {
            return null;
        }
        for (ArticleTagBean tag : tags) {
            if (tag.isSelected()) {
                return tag;
            }
        }
        return null;
    }
}
