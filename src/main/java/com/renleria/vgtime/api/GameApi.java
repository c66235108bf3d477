package com.renleria.vgtime.api;

import android.os.Handler;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.renleria.vgtime.util.Encrypt;

import api.http.ApiUrls;
import api.http.HttpApi;

/**
 * The older screens' requests of games, posts, votes and account, answered on a Handler (see
 * GameRequest: the response text under the caller's what, or what 0 with the failed what as an
 * Integer). All go to the v2 api (HttpApi.apiBaseV2, camelCase keys, replies with retcode and
 * message). Where HttpApi sends the same request, the same path and form keys are used.
 */
public class GameApi {

    private static void post(String path, RequestParams params, Handler handler, int what) {
        GameRequest.post(HttpApi.apiBaseV2() + path, params, handler, what);
    }

    // ---- votes ----

    public static void getVoteDetail(int voteId, int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("voteId", String.valueOf(voteId));
        params.put("userId", String.valueOf(userId));
        post(ApiUrls.VOTE_DETAIL, params, handler, what);
    }

    /**
     * itemIds are the chosen option ids joined by commas; sent like HttpApi.setFavoriteItem.
     */
    public static void submitVote(int voteId, int userId, String itemIds, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("objectId", String.valueOf(voteId));
        params.put("userId", String.valueOf(userId));
        params.put("item", itemIds);
        post(ApiUrls.FAVORITE_ITEM, params, handler, what);
    }

    // ---- the short post editor ----

    /** The games a post can be tagged with (data.gameList). */
    public static void getGameList(int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("userId", String.valueOf(userId));
        post(ApiUrls.EDITOR_GAME_LIST, params, handler, what);
    }

    /** The tags a post can carry (data.tagList). */
    public static void getTagList(int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("userId", String.valueOf(userId));
        post(ApiUrls.EDITOR_TAG_LIST, params, handler, what);
    }

    // ---- account ----

    /**
     * Sends a verification code to account (phone or mail), like HttpApi.loginByCode without the
     * picture code.
     */
    public static void getVerificationCode(String account, int type, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("type", String.valueOf(type));
        post(ApiUrls.LOGIN_BY_CODE, params, handler, what);
    }

    public static void updateEmail(String account, String code, String password, String token, int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("code", code);
        params.put("password", Encrypt.encryptAES(password));
        params.put("token", token);
        params.put("userId", String.valueOf(userId));
        post(ApiUrls.UPDATE_EMAIL, params, handler, what);
    }

    public static void getInvitationCode(int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("userId", String.valueOf(userId));
        post(ApiUrls.INVITATION_CODE, params, handler, what);
    }

    /** Binds another user's invitation code to this user. */
    public static void bindCode(String code, int userId, String token, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("userId", String.valueOf(userId));
        params.put("token", token);
        post(ApiUrls.BIND_INVITATION_CODE, params, handler, what);
    }

    /** Same request as HttpApi.loginByAccountAes: the password is encrypted. */
    public static void login(String account, String password, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("password", Encrypt.encryptAES(password));
        post(ApiUrls.LOGIN_BY_ACCOUNT_AES, params, handler, what);
    }

    /** Same form as HttpApi.bindThirdParty (openId under openID and opId) plus the token. */
    public static void bindThirdParty(String openId, int type, String token, int userId, String uuid, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("openID", openId);
        params.put("type", String.valueOf(type));
        params.put("userId", String.valueOf(userId));
        params.put("opId", openId);
        params.put("uuid", uuid);
        params.put("token", token);
        post(ApiUrls.BIND_THIRD_PARTY, params, handler, what);
    }

    /** Binds a phone number to the account, on HttpApi.bindAccount's endpoint and keys. */
    public static void bindMobile(String mobile, String code, String password, String token, int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("username", mobile);
        params.put("password", Encrypt.encryptAES(password));
        params.put("code", code);
        params.put("userId", String.valueOf(userId));
        params.put("token", token);
        post(ApiUrls.BIND_ACCOUNT, params, handler, what);
    }

    // ---- topics ----

    public static void requestTopicDetail(Handler handler, int topicId, int page, int what) {
        RequestParams params = new RequestParams();
        params.put("topicId", String.valueOf(topicId));
        params.put("page", String.valueOf(page));
        post(ApiUrls.TOPIC_DETAIL, params, handler, what);
    }

    public static void requestLiveProgram(Handler handler, int what) {
        post(ApiUrls.LIVE_PROGRAM, new RequestParams(), handler, what);
    }

    // ---- posts (articles) ----

    public static void getArticleDetail(int postId, int detailType, int page, int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("postId", String.valueOf(postId));
        params.put("detailType", String.valueOf(detailType));
        params.put("page", String.valueOf(page));
        params.put("userId", String.valueOf(userId));
        post(ApiUrls.POST_DETAIL, params, handler, what);
    }

    /** Counts and the user's like state of a post (data.postStatus); userId 0 for a guest. */
    public static void getArticleStatus(int postId, int detailType, int userId, Handler handler, int what) {
        post(ApiUrls.POST_STATUS, statusParams(postId, detailType, userId), handler, what);
    }

    static RequestParams statusParams(int postId, int detailType, int userId) {
        RequestParams params = new RequestParams();
        params.put("postId", String.valueOf(postId));
        params.put("detailType", String.valueOf(detailType));
        params.put("userId", String.valueOf(userId));
        return params;
    }

    /** like true likes the post, false takes the like back (actionType 1 and 2). */
    public static void likePost(boolean like, int postId, int detailType, int userId, Handler handler, int what) {
        post(ApiUrls.POST_LIKE, likeParams(like, postId, detailType, userId), handler, what);
    }

    static RequestParams likeParams(boolean like, int postId, int detailType, int userId) {
        RequestParams params = statusParams(postId, detailType, userId);
        params.put("actionType", like ? "1" : "2");
        return params;
    }

    /** collect true adds the post to the user's collection, false removes it. */
    public static void collectPost(boolean collect, int postId, int detailType, int userId, Handler handler, int what) {
        RequestParams params = statusParams(postId, detailType, userId);
        params.put("actionType", collect ? "1" : "2");
        post(ApiUrls.POST_COLLECT, params, handler, what);
    }

    public static void reportPost(int postId, int userId, int detailType, Handler handler, int what) {
        post(ApiUrls.POST_REPORT, statusParams(postId, detailType, userId), handler, what);
    }

    /** Same request as HttpApi.getFollowState, which follows targetId. */
    public static void followUser(int targetId, int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("targetId", String.valueOf(targetId));
        params.put("userId", String.valueOf(userId));
        post(ApiUrls.FOLLOW_STATE, params, handler, what);
    }

    /** Same request as HttpApi.addTargetLike, which unfollows targetId. */
    public static void unfollowUser(int targetId, int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("targetId", String.valueOf(targetId));
        params.put("userId", String.valueOf(userId));
        post(ApiUrls.TARGET_LIKE, params, handler, what);
    }

    /**
     * Reports an ad click on HttpApi.requestAd's endpoint with its rules: the ad id goes as postId
     * for type 2; for type 1 channelId goes instead, when the id is "0" and channelId is set.
     */
    public static void reportAdClick(String adId, int type, String channelId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("type", String.valueOf(type));
        if (type == 2) {
            params.put("postId", adId);
        } else if (type == 1 && "0".equals(adId) && !TextUtils.isEmpty(channelId)) {
            params.put("channelId", channelId);
        }
        post(ApiUrls.OBTAIN_AD, params, handler, what);
    }

    // ---- strategies ----

    public static void requestOperationStrategy(int postId, int detailType, int page, int userId, Handler handler, int what) {
        RequestParams params = statusParams(postId, detailType, userId);
        params.put("page", String.valueOf(page));
        post(ApiUrls.OPERATION_STRATEGY, params, handler, what);
    }

    public static void requestGameStrategySet(int gameId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("gameId", String.valueOf(gameId));
        post(ApiUrls.GAME_STRATEGY_SET, params, handler, what);
    }

    // ---- games ----

    /** userId 0 asks for the guest's recommendations. */
    public static void getRecommendGames(int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("userId", String.valueOf(userId));
        post(ApiUrls.RECOMMEND_GAMES, params, handler, what);
    }

    public static void markNotInterested(int gameId, int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("gameId", String.valueOf(gameId));
        params.put("userId", String.valueOf(userId));
        post(ApiUrls.GAME_NOT_INTERESTED, params, handler, what);
    }

    /**
     * Games on sale. sortType 0 sorts by date, 1 by score; sortOrder 0 descending, 1 ascending.
     * chinese 1 keeps only games with Chinese. typeIds and platformIds are comma-joined ids and are
     * left out when empty or null.
     */
    public static void getOnSaleGames(int page, int pageSize, int sortType, int sortOrder, int chinese, String typeIds, String platformIds, Handler handler, int what) {
        post(ApiUrls.ON_SALE_GAMES, gameListParams(page, pageSize, sortType, sortOrder, chinese, typeIds, platformIds), handler, what);
    }

    /** All games, with the same filters as getOnSaleGames. */
    public static void getBrowseGames(int page, int pageSize, int sortType, int sortOrder, int chinese, String typeIds, String platformIds, Handler handler, int what) {
        post(ApiUrls.BROWSE_GAMES, gameListParams(page, pageSize, sortType, sortOrder, chinese, typeIds, platformIds), handler, what);
    }

    private static RequestParams gameListParams(int page, int pageSize, int sortType, int sortOrder, int chinese, String typeIds, String platformIds) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("sortType", String.valueOf(sortType));
        params.put("sortOrder", String.valueOf(sortOrder));
        params.put("chinese", String.valueOf(chinese));
        if (!TextUtils.isEmpty(typeIds)) {
            params.put("typeIds", typeIds);
        }
        if (!TextUtils.isEmpty(platformIds)) {
            params.put("platformIds", platformIds);
        }
        return params;
    }

    public static void getPlatforms(Handler handler, int what) {
        post(ApiUrls.GAME_PLATFORMS, new RequestParams(), handler, what);
    }

    public static void getGameTypes(Handler handler, int what) {
        post(ApiUrls.GAME_TYPES, new RequestParams(), handler, what);
    }

    /** The user's own games of one kind (operationType). */
    public static void getMyGameList(int page, int pageSize, int operationType, int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(operationType));
        params.put("userId", String.valueOf(userId));
        post(ApiUrls.USER_GAME_LIST, params, handler, what);
    }

    /** Another user's (targetId) games of one kind, seen by userId (0 for a guest). */
    public static void getUserGameList(int page, int pageSize, int targetId, int operationType, int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("targetId", String.valueOf(targetId));
        params.put("type", String.valueOf(operationType));
        params.put("userId", String.valueOf(userId));
        post(ApiUrls.USER_GAME_LIST, params, handler, what);
    }
}
