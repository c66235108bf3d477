package api;

import android.os.Handler;

import com.loopj.android.http.RequestParams;

import api.http.ApiUrls;
import api.http.HttpApi;

/**
 * The older screens' requests of the club (community), subjects, game reviews and albums and the
 * PSN trophies, answered on a Handler (see ClubRequest: the response text under the caller's what;
 * failures as 10001 no answer, 10002 error status, 10003 empty answer, with the caller's what in
 * arg1). Community lists go to the v3 api (snake_case keys, replies with code, display_message and
 * has_more), the payment and PSN requests to the v2 api (camelCase keys, replies with retcode and
 * message). Where HttpApi sends the same request, the same path and form keys are used.
 */
public class ClubApi {

    private static void postV2(String path, RequestParams params, Handler handler, int what) {
        ClubRequest.post(HttpApi.apiBaseV2() + path, params, handler, what);
    }

    private static void postV3(String path, RequestParams params, Handler handler, int what) {
        ClubRequest.post(HttpApi.apiBaseV3() + path, params, handler, what);
    }

    private static RequestParams pageParams(int page, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        return params;
    }

    // ---- the community's recommend list (HttpApi's TYPED_LIST requests) ----

    /** Elite posts: list_type 1, as HttpApi.getTypeOnePage. */
    public static void requestElite(int page, int pageSize, Handler handler, int what) {
        RequestParams params = pageParams(page, pageSize);
        params.put("list_type", String.valueOf(1));
        postV3(ApiUrls.TYPED_LIST, params, handler, what);
    }

    /** Questions: list_type 5 sorted by filter_sortby 1, as HttpApi.getFilteredTopics. */
    public static void requestQuiz(int page, int pageSize, Handler handler, int what) {
        RequestParams params = pageParams(page, pageSize);
        params.put("list_type", String.valueOf(5));
        params.put("filter_sortby", String.valueOf(1));
        postV3(ApiUrls.TYPED_LIST, params, handler, what);
    }

    /** A page of 20 of the feed of listType (2 newest, 6 hottest), as HttpApi.getPageOfType. */
    public static void requestList(int page, int listType, Handler handler, int what) {
        RequestParams params = pageParams(page, 20);
        params.put("list_type", String.valueOf(listType));
        postV3(ApiUrls.TYPED_LIST, params, handler, what);
    }

    /** The items pinned above the feed: list_type 7 without paging, as HttpApi.getTypeSevenList. */
    public static void requestNewArticles(Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("list_type", String.valueOf(7));
        postV3(ApiUrls.TYPED_LIST, params, handler, what);
    }

    /**
     * Likes (like true) or takes back the like of an object, as HttpApi.setCommentVote
     * (action_type 1 and 2), with the user's id.
     */
    public static void setLike(boolean isComment, boolean like, int objectId, int type, int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("is_comment", String.valueOf(isComment));
        params.put("action_type", like ? "1" : "2");
        params.put("object_id", String.valueOf(objectId));
        params.put("type", String.valueOf(type));
        params.put("user_id", String.valueOf(userId));
        postV3(ApiUrls.COMMENT_VOTE, params, handler, what);
    }

    // ---- blocks (sections of the community) ----

    /** A page of 20 of the blocks under objectId, as HttpApi.getReplyPage. */
    public static void getBlockList(int page, int objectId, Handler handler, int what) {
        RequestParams params = pageParams(page, 20);
        params.put("object_id", String.valueOf(objectId));
        postV3(ApiUrls.REPLY_PAGE, params, handler, what);
    }

    /** A page of 20 of the blocks matching keyword, as HttpApi.searchTopics. */
    public static void searchBlockList(int page, String keyword, Handler handler, int what) {
        RequestParams params = pageParams(page, 20);
        params.put("keyword", keyword);
        postV3(ApiUrls.SEARCH_TOPICS, params, handler, what);
    }

    // ---- subjects ----

    /** Whether the user follows the subject: data -1 (cannot), 0 (no) or 1 (yes). */
    public static void loadTopicDetail(int topicId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("subject_id", String.valueOf(topicId));
        postV3(ApiUrls.SUBJECT_SUBSCRIBE_STATE, params, handler, what);
    }

    /** subscribe true follows the subject, false stops following it (action_type 1 and 2). */
    public static void setSubscribe(int topicId, boolean subscribe, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("subject_id", String.valueOf(topicId));
        params.put("action_type", subscribe ? "1" : "2");
        postV3(ApiUrls.SUBJECT_SUBSCRIBE, params, handler, what);
    }

    /** The subject with a page of 20 of its items, as HttpApi.getSubjectTopics. */
    public static void loadTopicList(int topicId, int page, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("subject_id", String.valueOf(topicId));
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(20));
        postV3(ApiUrls.SUBJECT_TOPICS, params, handler, what);
    }

    /**
     * The tips paid for a post (topicId of the given type), on HttpApi.getTopicListByType's v2
     * endpoint; post false sends the same fields as a GET query instead of a form.
     */
    public static void getArticlePaymentList(int page, int pageSize, int topicId, int type, Handler handler, int what, boolean post) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("topicId", String.valueOf(topicId));
        params.put("type", String.valueOf(type));
        if (post) {
            postV2(ApiUrls.TOPIC_LIST, params, handler, what);
        } else {
            ClubRequest.get(HttpApi.apiBaseV2() + ApiUrls.TOPIC_LIST, params, handler, what);
        }
    }

    // ---- games ----

    /** A game's picture albums, as HttpApi.getGameInfo. */
    public static void getGameAlbum(int gameId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("game_id", String.valueOf(gameId));
        postV3(ApiUrls.GAME_INFO, params, handler, what);
    }

    /** A page of 20 of a game's reviews with the score distribution, as HttpApi.getSortedComments. */
    public static void getGameReviews(int page, int gameId, int sortBy, int filter, Handler handler, int what) {
        RequestParams params = pageParams(page, 20);
        params.put("object_id", String.valueOf(gameId));
        params.put("sortby", String.valueOf(sortBy));
        params.put("filter", String.valueOf(filter));
        params.put("contains_distribution", "true");
        postV3(ApiUrls.SORTED_COMMENTS, params, handler, what);
    }

    /** A page of 20 of the games a user marked with type. */
    public static void requestGameMarks(int page, int userId, int type, Handler handler, int what) {
        RequestParams params = pageParams(page, 20);
        params.put("user_id", String.valueOf(userId));
        params.put("type", String.valueOf(type));
        postV3(ApiUrls.USER_GAME_MARKS, params, handler, what);
    }

    // ---- wallpapers ----

    public static void getWallpaperHistory(int page, Handler handler, int what) {
        postV3(ApiUrls.WALLPAPER_HISTORY, pageParams(page, 20), handler, what);
    }

    /** A page of 20 of the past milk pictures, as HttpApi.getSimplePage. */
    public static void requestMilkHistory(int page, Handler handler, int what) {
        postV3(ApiUrls.SIMPLE_PAGE, pageParams(page, 20), handler, what);
    }

    // ---- PSN ----

    public static void bindPsn(int userId, String psnId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("userId", String.valueOf(userId));
        params.put("psnId", psnId);
        postV2(ApiUrls.PSN_BIND, params, handler, what);
    }

    public static void unbindPsn(int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("userId", String.valueOf(userId));
        postV2(ApiUrls.PSN_UNBIND, params, handler, what);
    }

    /** Asks the server to read the user's PSN account again. */
    public static void syncPsn(int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("userId", String.valueOf(userId));
        postV2(ApiUrls.PSN_SYNC, params, handler, what);
    }

    public static void getPsnInfo(int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("userId", String.valueOf(userId));
        postV2(ApiUrls.PSN_INFO, params, handler, what);
    }

    /** A page of 20 of the user's PSN games. */
    public static void getPsnGameList(int page, int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        params.put("userId", String.valueOf(userId));
        postV2(ApiUrls.PSN_GAME_LIST, params, handler, what);
    }

    /** The trophies of one PSN game with the user's progress. */
    public static void requestPsnGameMedals(int psnGameId, int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("psnGameId", String.valueOf(psnGameId));
        params.put("userId", String.valueOf(userId));
        postV2(ApiUrls.PSN_GAME_MEDALS, params, handler, what);
    }

    /** Asks the server to read the user's trophies of one PSN game again (the sync button). */
    public static void getPsnGameMedals(int userId, int psnGameId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("userId", String.valueOf(userId));
        params.put("psnGameId", String.valueOf(psnGameId));
        postV2(ApiUrls.PSN_SYNC_GAME_MEDALS, params, handler, what);
    }

    /**
     * A page of 20 of the players ranked on one PSN game's trophies. order 0 ranks by platinum,
     * any other by fastest platinum; server 0 is all servers, 1 to 5 one region each.
     */
    public static void getMedalRankList(int page, int order, int server, int psnGameId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        params.put("order", String.valueOf(order));
        params.put("server", String.valueOf(server));
        params.put("psnGameId", String.valueOf(psnGameId));
        postV2(ApiUrls.PSN_MEDAL_RANK, params, handler, what);
    }
}
