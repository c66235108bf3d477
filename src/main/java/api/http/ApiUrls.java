/*
 * Endpoint paths kept as string constants. ClubApi and TimeLineRequests build each URL from
 * HttpApi.apiBaseV2() or apiBaseV3() plus one of these paths, and send it through ClubRequest.
 * Each constant is a compile-time constant, so its value is copied into every class that uses it;
 * changing one means recompiling those callers.
 */
package api.http;

/**
 * Endpoint paths of the api, appended to HttpApi.apiBaseV2() (".../game-app/api/v2"),
 * HttpApi.apiBaseV3() (".../game-app/api/v3") or, for PAY_ORDER, HttpApi.webBase(). Like their
 * form keys, v2 paths are camelCase and v3 paths snake_case.
 */
public final class ApiUrls {

    /**
     * No instances: the class only carries constants.
     */
    private ApiUrls() {
    }

    // ---- v2 (apiBaseV2) ----
    public static final String LOGIN_BY_ACCOUNT = "/login/account";
    public static final String LOGIN_BY_ACCOUNT_AES = "/login/accountAes";
    public static final String LOGIN_BY_CODE = "/login/code";
    public static final String LOGIN_BY_CODE_ONLY = "/login/codeOnly";
    public static final String LOGIN_THIRD_PARTY = "/login/thirdParty";
    public static final String CHECK_RANDOM_CODE = "/login/checkRandomCode";
    public static final String REGISTER_ACCOUNT = "/user/register";
    public static final String BIND_ACCOUNT = "/user/bindAccount";
    public static final String BIND_THIRD_PARTY = "/user/bindThirdParty";
    public static final String RESET_PASSWORD = "/user/resetPassword";
    public static final String SET_PASSWORD = "/user/setPassword";
    public static final String UPDATE_PASSWORD = "/user/updatePassword";
    public static final String USER_SUMMARY = "/user/summary";
    public static final String USER_PROFILE = "/user/profile";
    public static final String SELF_INFO = "/user/selfInfo";
    /**
     * TimeLineRequests.sign sends only the user's id, under the key u. It goes as a form POST or,
     * with post false, as a GET query to this same path.
     */
    public static final String USER_SIGN = "/user/sign";
    public static final String USER_COINS = "/user/coins";
    public static final String USER_GAMES = "/user/games";
    public static final String USER_RECORD = "/user/record";
    public static final String USER_PAGED_LIST = "/user/pagedList";
    public static final String USER_KEY_VALUE = "/user/keyValue";
    public static final String QR_CODE = "/user/qrCode";
    public static final String MESSAGES_BY_TYPE = "/message/listByType";
    public static final String CHAT_LIST = "/chat/list";
    public static final String CHAT_MESSAGES = "/chat/messages";
    public static final String CHAT_MESSAGES_AFTER = "/chat/messagesAfter";
    public static final String SEND_CHAT_MESSAGE = "/chat/send";
    public static final String FAVORITE_PAGE = "/favorite/page";
    public static final String FAVORITE_ITEM = "/favorite/item";
    public static final String SET_COLLECT = "/collect/set";
    public static final String SET_FOLLOW_STATE = "/follow/setState";
    public static final String FOLLOW_STATE = "/follow/state";
    /**
     * ClubApi.getArticlePaymentList sends page, pageSize, topicId and type here. It uses a form
     * POST or, with post false, a GET query carrying the same four fields.
     */
    public static final String TOPIC_LIST = "/topic/list";
    public static final String TARGET_PAGE = "/target/page";
    public static final String TARGET_RELATIONS = "/target/relations";
    public static final String TARGET_LIKE = "/target/like";
    public static final String OBJECT_INFO_BY_STR = "/object/infoByStr";
    public static final String OBJECT_USER_FLAG = "/object/userFlag";
    public static final String DELETE_GAME_SCORE = "/game/deleteScore";
    public static final String OBTAIN_AD = "/ad/obtain";
    public static final String UPLOAD_IMAGE = "/upload/image";
    public static final String CHECK_VERSION = "/app/checkVersion";

    // used by the handler-based request classes (com.renleria.vgtime.api.GameApi/CommentApi,
    // api.ClubApi/TimeLineRequests)
    public static final String VOTE_DETAIL = "/vote/detail";
    public static final String EDITOR_GAME_LIST = "/post/gameList";
    public static final String EDITOR_TAG_LIST = "/post/tagList";
    public static final String UPDATE_EMAIL = "/user/updateEmail";
    public static final String INVITATION_CODE = "/invitation/code";
    public static final String BIND_INVITATION_CODE = "/invitation/bind";
    public static final String TOPIC_DETAIL = "/topic/detail";
    public static final String LIVE_PROGRAM = "/topic/liveProgram";
    public static final String POST_DETAIL = "/post/detail";
    public static final String POST_STATUS = "/post/status";
    public static final String POST_LIKE = "/post/like";
    public static final String POST_COLLECT = "/post/collect";
    public static final String POST_REPORT = "/post/report";
    public static final String OPERATION_STRATEGY = "/strategy/operation";
    public static final String GAME_STRATEGY_SET = "/strategy/gameSet";
    public static final String RECOMMEND_GAMES = "/game/recommend";
    public static final String GAME_NOT_INTERESTED = "/game/notInterested";
    public static final String ON_SALE_GAMES = "/game/onSale";
    public static final String BROWSE_GAMES = "/game/browse";
    public static final String GAME_PLATFORMS = "/game/platforms";
    public static final String GAME_TYPES = "/game/types";
    public static final String USER_GAME_LIST = "/user/gameList";
    /**
     * Every PSN path below is sent on the v2 base with the camelCase key userId. Paged ones,
     * PSN_GAME_LIST and PSN_MEDAL_RANK, send page with pageSize fixed at 20.
     */
    public static final String PSN_INFO = "/psn/info";
    public static final String PSN_BIND = "/psn/bind";
    public static final String PSN_UNBIND = "/psn/unbind";
    public static final String PSN_SYNC = "/psn/sync";
    public static final String PSN_GAME_LIST = "/psn/gameList";
    /**
     * Reached by ClubApi.requestPsnGameMedals, with psnGameId and userId.
     */
    public static final String PSN_GAME_MEDALS = "/psn/gameMedals";
    /**
     * Reached by ClubApi.getPsnGameMedals, which sends the same two keys as PSN_GAME_MEDALS but to
     * this path.
     */
    public static final String PSN_SYNC_GAME_MEDALS = "/psn/syncGameMedals";
    /**
     * ClubApi.getMedalRankList adds order and server to the paging fields. order 0 ranks by
     * platinum, any other value by fastest platinum; server 0 means all servers.
     */
    public static final String PSN_MEDAL_RANK = "/psn/medalRank";
    /**
     * TimeLineRequests.getClubTags posts an empty form here.
     */
    public static final String CLUB_TAGS = "/club/tags";

    // ---- v3 (apiBaseV3) ----
    public static final String APP_CONFIG = "/app/config";
    public static final String CHECK_UPDATE = "/app/check_update";
    public static final String ACCOUNT_STATUS = "/account/status";
    public static final String ACCOUNT_CANCEL = "/account/cancel";
    public static final String DEVICE_TOKEN = "/device/token";
    public static final String PUSH_TOKEN = "/push/token";
    public static final String NOTIFY_SETTINGS = "/notify/settings";
    public static final String SIGN_SWITCH = "/sign/switch";
    public static final String HOME_TOPICS = "/home/topics";
    public static final String CHANNEL_PAGE = "/channel/page";
    public static final String CHANNEL_TOPICS = "/channel/topics";
    public static final String CATEGORY_TOPICS = "/category/topics";
    public static final String CATEGORY_TOPIC_PAGE = "/category/topic_page";
    /**
     * ClubApi.loadTopicList sends subject_id, page and page_size 20.
     */
    public static final String SUBJECT_TOPICS = "/subject/topics";
    public static final String SUBJECT_TOPIC_PAGE = "/subject/topic_page";
    public static final String ALL_SUBJECTS = "/subject/all";
    public static final String TAG_TOPIC_LIST = "/tag/topic_list";
    public static final String TAG_TOPIC_PAGE = "/tag/topic_page";
    public static final String ALL_TAGS = "/tag/all";
    public static final String TOPIC_STRATEGY = "/topic/strategy";
    public static final String TOPIC_STRATEGY_INFO = "/topic/strategy_info";
    public static final String FILTER_TOPIC_PAGE = "/topic/filter_page";
    /**
     * One path serves several ClubApi feeds, told apart by list_type. 1 gives elite posts; 5 gives
     * questions and adds filter_sortby 1; requestList passes its own type, 2 or 6; 7 gives the
     * pinned items and sends no paging fields.
     */
    public static final String TYPED_LIST = "/list/typed";
    public static final String PAGED_LIST = "/list/page";
    /**
     * ClubApi.requestMilkHistory sends only page and page_size 20.
     */
    public static final String SIMPLE_PAGE = "/list/simple_page";
    public static final String TYPE_PAGE = "/type/page";
    public static final String PAGED_ITEMS = "/item/page";
    public static final String PAGED_INFO = "/info/page";
    public static final String PAGED_NEWS = "/news/page";
    public static final String PAGED_POSTS = "/post/page";
    public static final String PUBLISH_POST = "/post/publish";
    public static final String HOT_PAGE = "/hot/page";
    public static final String RANK_PAGE = "/rank/page";
    public static final String COLLECTION_PAGE = "/collection/page";
    public static final String OBJECT_ACTION = "/object/action";
    public static final String OBJECT_COUNT = "/object/count";
    public static final String COUNT_OBJECT_VIEW = "/object/count_view";
    public static final String OBJECT_DATA = "/object/data";
    public static final String OBJECT_DETAIL = "/object/detail";
    public static final String OBJECT_INFO = "/object/info";
    public static final String OBJECT_LIKE_STATE = "/object/like_state";
    public static final String OBJECT_PAGE = "/object/page";
    public static final String OBJECT_STATS = "/object/stats";
    public static final String OBJECT_SUMMARY = "/object/summary";
    public static final String OBJECT_TOTAL = "/object/total";
    public static final String TARGET_LIST = "/target/list";
    public static final String TARGET_LIST_BY_TYPE = "/target/list_by_type";
    public static final String TARGET_PAGE_BY_TYPE = "/target/page_by_type";
    public static final String TARGET_NAME = "/target/name";
    public static final String MARK_STATE = "/state/mark";
    public static final String READ_STATE = "/state/read";
    public static final String ACTION_STATE = "/state/action";
    public static final String REACTION_STATE = "/state/reaction";
    public static final String FOLLOW_LIST = "/follow/list";
    public static final String MESSAGE_COUNT = "/message/count";
    public static final String UNREAD_COUNT = "/message/unread_count";
    public static final String QUESTION_LIST = "/question/list";
    public static final String SUBMIT_ANSWERS = "/question/submit_answers";
    public static final String COMMENT_FEED = "/comment/feed";
    /**
     * ClubApi.getGameReviews sends the game id as object_id, plus sortby, filter and
     * contains_distribution "true", with page_size 20.
     */
    public static final String SORTED_COMMENTS = "/comment/sorted";
    public static final String POST_COMMENT = "/comment/post";
    public static final String REPORT_COMMENT = "/comment/report";
    public static final String COMMENT_AGREE = "/comment/agree";
    /**
     * ClubApi.setLike sends action_type 1 to like and 2 to take a like back. It also sends
     * is_comment, object_id, type and user_id; is_comment goes as the text "true" or "false".
     */
    public static final String COMMENT_VOTE = "/comment/vote";
    /**
     * ClubApi.getBlockList pages the blocks under object_id here, 20 at a time.
     */
    public static final String REPLY_PAGE = "/reply/page";
    public static final String SHARE_COUNT = "/share/count";
    public static final String AWARD_LIST = "/award/list";
    public static final String BADGE_SELECT = "/badge/select";
    public static final String INVITATION_LIST = "/invitation/list";
    public static final String WALLPAPER_TODAY = "/wallpaper/today";
    public static final String SEARCH_BY_TITLE = "/search/by_title";
    public static final String SEARCH_BY_TYPE = "/search/by_type";
    public static final String SEARCH_GAMES = "/search/games";
    /**
     * ClubApi.searchBlockList sends keyword with paging of 20. The keyword is put in the form as
     * given.
     */
    public static final String SEARCH_TOPICS = "/search/topics";
    /**
     * ClubApi.getGameAlbum sends only game_id.
     */
    public static final String GAME_INFO = "/game/info";
    public static final String GAME_SUMMARY = "/game/summary";
    public static final String GAME_DETAIL_ALT = "/game/detail";
    public static final String GAME_TAGS = "/game/tags";
    public static final String GAME_TAG_LIST = "/game/tag_list";
    public static final String GAME_TOPIC_LIST = "/game/topic_list";
    public static final String GAME_TYPE_PAGE = "/game/type_page";
    public static final String GAME_FILTER_LIST = "/game/filter_list";
    public static final String GAME_PLATFORM_LIST = "/game/platform_list";
    public static final String FILTERED_GAMES = "/game/filtered";
    public static final String GAME_REVIEW = "/game/review";
    public static final String RELATED_GAME = "/game/related";

    // used by the handler-based request classes (api.ClubApi/TimeLineRequests)
    public static final String SUBJECT_SUBSCRIBE_STATE = "/subject/subscribe_state";
    /**
     * ClubApi.setSubscribe sends subject_id and action_type, 1 to follow and 2 to stop. The
     * current state is read from SUBJECT_SUBSCRIBE_STATE, whose data is -1, 0 or 1.
     */
    public static final String SUBJECT_SUBSCRIBE = "/subject/subscribe";
    /**
     * ClubApi.getWallpaperHistory sends only page and page_size 20.
     */
    public static final String WALLPAPER_HISTORY = "/wallpaper/history";
    /**
     * ClubApi.requestGameMarks sends user_id and the mark type, with paging of 20.
     */
    public static final String USER_GAME_MARKS = "/game/user_marks";
    /**
     * TimeLineRequests.getTimeLineList always sends page, page_size 20 and list_type. tag_id is
     * added only when non-empty and filter only when non-zero, so a request with neither asks for
     * the whole timeline of that type.
     */
    public static final String TIMELINE_LIST = "/timeline/list";
    /**
     * TimeLineRequests.getSignInfo sends only user_id.
     */
    public static final String SIGN_INFO = "/sign/info";

    // ---- pay host (webBase) ----
    public static final String PAY_ORDER = "/pay/order";
}
