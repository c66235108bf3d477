package app.config;

/**
 * App-wide constants: preference keys (stored through BaseApplication's get/put), broadcast
 * actions, intent extras, codes sent to or compared with the server, and the texts the input
 * boxes show as hints.
 * Several names stand for the same key or value (code written at different times named it
 * differently); those are defined once and the other names refer to the first.
 */
public class AppConstants {

    private AppConstants() {
    }

    // ---------------------------------------------------------------- hosts and addresses

    /**
     * Preference key of the API host, "host" or "host:port" without the scheme; HttpApi builds
     * "https://" + host + path on every request.
     */
    public static final String KEY_API_HOST = "KEY_API_HOST";
    /** Host used while nothing is stored under KEY_API_HOST. */
    public static final String DEFAULT_API_HOST = "api.renleria.com";
    /** Preference key: true picks the test host list in HttpApi.loadHostConfig. */
    public static final String KEY_TEST_HOST = "KEY_TEST_HOST";
    /** Host of the payment pages (HttpApi.webBase). */
    public static final String PAY_HOST = "pay.renleria.com";
    /** Domain of the web site; links on it are opened inside the app (UIHelper.getHref). */
    public static final String HOST = "renleria.com";
    /** Host of the static images, e.g. the panst emoticons put into posted HTML. */
    public static final String IMAGE_HOST = "static.renleria.com";

    public static final String DEFAULT_SHARE_URL = "https://www.renleria.com/";
    public static final String DEFAULT_SHARE_IMAGE_URL = "https://static.renleria.com/resources/img/share_logo.png";
    public static final String DEFAULT_SHARE_IMG = DEFAULT_SHARE_IMAGE_URL;
    /** Download page of the companion app, filled into R.string.ucg_url. */
    public static final String UCG_DOWNLOAD_URL = "https://www.renleria.com/ucg/download";
    /** Filled into R.string.privacy_url. */
    public static final String PRIVACY_URL_PARAM = "privacy";

    // ---------------------------------------------------------------- third-party ids

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WX_APP_ID = WECHAT_APP_ID;
    /** HockeyApp refuses an app id that isn't 32 hex digits; there is no real one here. */
    public static final String HOCKEYAPP_APP_ID = "00000000000000000000000000000000";
    /** Original id of the WeChat mini program opened by UIHelper. */
    public static final String WX_USER_NAME = "YOUR_WECHAT_MINI_PROGRAM_ID";

    // ---------------------------------------------------------------- preference keys

    /** Day mode (true, the default) or night mode. */
    public static final String KEY_DAY_MODE = "KEY_IS_DAYMODE";
    public static final String KEY_IS_DAYMODE = KEY_DAY_MODE;
    public static final String DAY_MODE = KEY_DAY_MODE;
    public static final String DAY_THEME = KEY_DAY_MODE;

    /** Load pictures only on Wi-Fi. */
    public static final String LOAD_IMAGE_WIFI_ONLY = "KEY_ONLY_WIFI_LOAD_IMAGE";
    /** Content setting of the article lists; a change reloads them. */
    public static final String KEY_CONTENT_SETTING = "KEY_LIST_CONTENT_SETTING";
    public static final String LIST_SETTING_KEY = KEY_CONTENT_SETTING;
    public static final String KEY_NEWS_PUSH_ENABLED = "KEY_NEWS_PUSH_ENABLED";
    /** Sign-in reminder switch; also uploaded to the server. */
    public static final String KEY_SIGN_SWITCH = "KEY_SIGN_SWITCH";
    public static final String SIGN_REMINDER = KEY_SIGN_SWITCH;
    /** Followed by "_" and the user id: the sign switch has been uploaded for that user. */
    public static final String KEY_SIGN_SWITCH_UPLOADED = "KEY_SIGN_SWITCH_UPLOADED";
    /** Share a game review to the WeChat moments as well. */
    public static final String KEY_SHARE_WEIXIN_CIRCLE = "KEY_SHARE_WEIXIN_CIRCLE";
    /** Last chosen pay channel: 21 Alipay, 24 WeChat Pay. */
    public static final String KEY_PAY_CHANNEL = "KEY_PAY_CHANNEL";
    /** Amount and message last entered in the charge dialog. */
    public static final String KEY_CHARGE_AMOUNT = "KEY_CHARGE_USER_NAME";
    public static final String KEY_CHARGE_MESSAGE = "KEY_CHARGE_USER_AVATAR";
    /** Id of the start-up advertisement last shown. */
    public static final String KEY_ADVERTISING_ID = "KEY_ADVERTISING_ID";
    /** Ads on at all / in the club feed. */
    public static final String KEY_AD_SWITCH = "KEY_AD_SWITCH";
    public static final String AD_ENABLED = KEY_AD_SWITCH;
    public static final String KEY_CLUB_AD_SWITCH = "KEY_CLUB_AD_SWITCH";
    public static final String AD_FEED_ENABLED = KEY_CLUB_AD_SWITCH;
    /** Position of the feed ad within each page of 20 items. */
    public static final String KEY_AD_INDEX = "KEY_AD_INDEX";
    public static final String AD_POSITION_OFFSET = KEY_AD_INDEX;
    /** Followed by the user id: a new local draft has not been seen yet. */
    public static final String KEY_DRAFT_UNREAD = "KEY_HAS_NEW_DEAFT_";
    public static final String DRAFT_KEY_PREFIX = KEY_DRAFT_UNREAD;
    /** Followed by the user id: number of system messages last seen. */
    public static final String KEY_SYSTEM_MSG_NUM = "KEY_SYSTEM_MSG_NUM_";
    /** Followed by the user id: there are unread system messages. */
    public static final String KEY_SYSTEM_MSG_UNREAD = "KEY_SYSTEM_MSG_UNREAD_";
    /** Platform and category filter lists of the on-sale game list. */
    public static final String KEY_PLATFORM_LIST = "KEY_ONSALE_PLATFORM_LIST";
    public static final String KEY_CATEGORY_LIST = "KEY_ONSALE_CATEGORY_LIST";

    // ---------------------------------------------------------------- broadcasts and extras

    public static final String ACTION_REFRESH = "com.renleria.vgtime.action.REFRESH";
    public static final String ACTION_SHOW_DOT = "com.renleria.vgtime.action.SHOW_DOT";
    public static final String ACTION_DRAFT_STATE_CHANGED = "com.renleria.vgtime.tweet.service.action.DRAFT_STATE_CHANGED";
    /** Result of a publish, with the extras below. */
    public static final String ACTION_PUBLISH = "com.renleria.vgtime.action.publishReceiver";
    public static final String EXTRA_PUBLISH_SUCCESS = "INTENT_EXTRA_PUBLISH";
    public static final String EXTRA_PUBLISH_MESSAGE = "INTENT_EXTRA_PUBLISH_MESSAGE";
    public static final String EXTRA_PUBLISH_MODEL = "INTENT_EXTRA_PUBLISH_MODEL";
    public static final String IS_SUCCESS = EXTRA_PUBLISH_SUCCESS;
    public static final String ERROR_MESSAGE = EXTRA_PUBLISH_MESSAGE;
    public static final String TWEET_MODEL = EXTRA_PUBLISH_MODEL;
    /** Where the login/register flow was opened from; decides the page shown after it. */
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    public static final String KEY_TARGET_PAGE = EXTRA_SOURCE;

    // ---------------------------------------------------------------- codes

    /** Emoticon click action that inserts the emoticon into the text. */
    public static final int ACTION_EMOTICON_INSERT = 1;

    /** verify_type of users and firms. */
    public static final int VERIFY_TYPE_USER = 1;
    public static final int VERIFY_TYPE_FIRM = 2;
    public static final int VERIFY_USER = VERIFY_TYPE_USER;
    public static final int VERIFY_FIRM = VERIFY_TYPE_FIRM;
    public static final int VERIFY_USER_OFFICIAL = VERIFY_TYPE_USER;
    public static final int VERIFY_FIRM_OFFICIAL = VERIFY_TYPE_FIRM;

    /** Share channels sent with the share count. */
    public static final int SHARE_WECHAT = 1;
    public static final int SHARE_WECHAT_CIRCLE = 2;
    public static final int SHARE_QQ = 3;
    public static final int SHARE_QZONE = 4;
    public static final int SHARE_SINA = 5;
    public static final int SHARE_OTHER = 6;

    /** Lists a feed adapter is shown in (HomePageListAdapter.setPageSource). */
    public static final int PAGE_HOME = 1;
    public static final int PAGE_RECOMMEND = 2;
    public static final int PAGE_EVALUATION = 3;
    public static final int PAGE_VIDEO = 4;

    /** Default sort of the on-sale game list: 1 by score, otherwise by release date. */
    public static final int DEFAULT_SORT_FLAG = 0;

    /** Seconds between two loads of new chat messages. */
    public static final int refreshInterval = 10;

    // ---------------------------------------------------------------- posting state

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_FORBIDDEN = 1;
    /** Status codes of a banned and of a muted user. */
    public static final int POST_BAN_STATUS = 2;
    public static final int POST_MUTE_STATUS = 3;
    /** Whether posting and asking are allowed. */
    public static final int POST_STATUS = STATUS_NORMAL;
    public static final int QUESTION_STATUS = STATUS_NORMAL;
    public static final String FORBID_TIP = "你已被禁言，暂时无法发布内容";

    public static final int COMMENT_STATUS_CLOSED = 1;
    public static final int COMMENT_STATUS = 0;
    public static final String COMMENT_HINT = "说说你对这款游戏的看法吧";
    public static final String COMMENT_CLOSED_HINT = "评论功能暂时关闭";
    public static final String CHARGE_MSG_HINT = "给作者留句话吧（选填）";

    /** Hint modes of the input boxes; the NONE value keeps the layout's own hint. */
    public static final int NO_HINT_MODE = 0;
    public static final int COMMENT_HINT_NONE = NO_HINT_MODE;
    public static final int noHintState = NO_HINT_MODE;
    public static final int CONTENT_HINT_MODE = 1;
    public static final int commentHintType = CONTENT_HINT_MODE;
    public static final int hintState = CONTENT_HINT_MODE;
    public static final String CONTENT_HINT_TEXT = "请输入正文内容";
    public static final String commentHint = "友善发言，理性讨论";

    // ---------------------------------------------------------------- image grids (dp)

    /** Horizontal padding of the list item and the gap between two grid cells. */
    public static final int IMAGE_GRID_PADDING = 15;
    public static final int IMAGE_GRID_GAP = 5;
    public static final int IMAGE_GRID_MARGIN = IMAGE_GRID_PADDING;
    public static final int IMAGE_GRID_SPACING = IMAGE_GRID_GAP;
    public static final int TWO_GRID_VIEW_PARAM = IMAGE_GRID_PADDING;
    public static final int TWO_GRID_LOAD_PARAM = IMAGE_GRID_PADDING;
    public static final int TWO_GRID_COMMON_PARAM = IMAGE_GRID_GAP;
    /** A single picture is one cell of a grid this many columns wide. */
    public static final int GRID_COLUMNS = 3;
    public static final int GRID_SPACING = IMAGE_GRID_GAP;
}
