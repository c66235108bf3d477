package com.renleria.vgtime.http;

import com.renleria.vgtime.base.BaseApplication;

import app.config.AppConstants;

/**
 * Addresses and shared values of the old screens. The request addresses are prefixes the
 * screens append their query to (most end in "?", a few already carry a first parameter); their
 * host is the API host setting (AppConstants.KEY_API_HOST, as for HttpApi), read once when this
 * class is first used, under the old api path "/game-app/api/v1".
 */
public class Global {

    private static final String HOST = "https://" + BaseApplication.get(AppConstants.KEY_API_HOST, AppConstants.DEFAULT_API_HOST);
    private static final String BASE = HOST + "/game-app/api/v1";

    // ---- start-up ----
    public static String StartPic = BASE + "/app/startPic?";
    public static String getPictrueCDNUrl = BASE + "/app/picCdnUrl";
    public static String VERSION = BASE + "/app/version?";

    // ---- account ----
    public static String LOGIN = BASE + "/user/login?";
    public static String REGISTER = BASE + "/user/register?";
    public static String SEND_CODE = BASE + "/user/sendCode?";
    public static String CHECK_CODE = BASE + "/user/checkCode?";
    public static String EMAIL = BASE + "/user/sendEmail?";
    public static String FIND_PASS = BASE + "/user/findPass?";
    public static String RESET_PASS = BASE + "/user/resetPass?";
    public static String USER_INFO = BASE + "/user/info?";
    public static String UPDATE_USER = BASE + "/user/update?";
    public static String NICK_NAME = BASE + "/user/updateNickName?";
    /** Posted as a multipart form (NetDao.getData with RequestParams). */
    public static String UPDATE_AVATAR = BASE + "/user/updateAvatar";
    /** Binds the push client id to the user. */
    public static String bankToken = BASE + "/user/bindToken?";
    public static String FAN_KUI = BASE + "/feedback/add?";

    // ---- news, articles and videos ----
    /** The page number follows directly. */
    public static String TOU_TIAO = BASE + "/toutiao/list?page=";
    public static String sendZhuanlan = BASE + "/article/list?type=1";
    public static String sendPandian = BASE + "/article/list?type=2";
    public static String getQianzhanList = BASE + "/article/list?type=3";
    public static String sendGonglue = BASE + "/article/list?type=4";
    public static String PING_CE = BASE + "/article/list?type=5";
    public static String VIDEO = BASE + "/video/list?";
    public static String yuanchuang = BASE + "/video/list?listType=1&";
    public static String yugao = BASE + "/video/list?listType=2&";
    public static String zimu = BASE + "/video/list?listType=3&";
    public static String baodao = BASE + "/video/list?listType=4&";
    public static String COMMON = BASE + "/common/detail?";
    public static String ZAN = BASE + "/common/zan?";
    public static String REPORT = BASE + "/common/report?";

    // ---- replies ----
    public static String HUI_TIE = BASE + "/huitie/add?";
    public static String HUITIE_LIST = BASE + "/huitie/list?";
    public static String REPLY_TO_ME = BASE + "/huitie/replyToMe?";

    // ---- collections ----
    public static String COLLECT = BASE + "/collect/add?";
    public static String CANCEL_COLLECT = BASE + "/collect/cancel?";
    public static String USER_COLLECT = BASE + "/collect/list?";

    // ---- games ----
    public static String GAME = BASE + "/game/list?";
    public static String GAME_SCORE = BASE + "/game/scoreList?";
    public static String GRADE = BASE + "/game/grade?";
    public static String MY_SCORE = BASE + "/user/myScore?";
    public static String getPlatformList = BASE + "/sale/platformList";
    public static String getToBeSaleGameList = BASE + "/sale/gameList?";

    /** Prefix of picture paths; replaced by the CDN address the server gives at start-up. */
    public static String PIC_URL = HOST + "/pic/";

    /** Folder under external storage the update APK is downloaded to. */
    public static final String DOWN_APK = "/vgtime/download/";

    public static final String WX_APP_ID = AppConstants.WX_APP_ID;
    public static final String WO_APP_ID = "YOUR_WEIBO_APP_KEY";

    /** Screen width in pixels, set by the first view that needs it. */
    public static int SCREEN_WIDTH;
    /** Height of the header pictures in pixels, set from the screen width. */
    public static int PIC_HEIGHT;
    /** Load pictures only on Wi-Fi (the setting, mirrored here). */
    public static boolean WIFI_SWITCH;

    // ---- where a detail screen was opened from, sent to the server as "mark" ----
    public static final int MARK_TOUTIAO = 1;
    public static final int MARK_TOUTIAO_LIST = 2;
    public static final int MARK_GAME_TOUTU = 3;
    public static final int MARK_GAME_PINGCE = 4;
    public static final int MARK_QIANZHAN_PINGCE = 5;
    public static final int MARK_VIDEO_TOUTU = 6;
    public static final int MARK_YUANCHUANG = 7;
}
