/*
 * Wraps each server endpoint in a static method that builds an RxHttp request, converts the reply
 * to ServerBaseBean (or to a Bitmap, a String or a downloaded file path), and subscribes the
 * caller's callbacks at once. URLs come from apiBaseV2, apiBaseV3 or webBase, and the two API
 * bases read the stored host on every call, so a changed host setting applies to the next request.
 * Most methods bind the request to a LifecycleOwner through RxLife.toMain, which delivers results
 * on the main thread and ends the request with the owner; the few without an owner either only
 * switch to the main thread or don't switch at all. Many methods read the logged-in user id from
 * BaseApplication when they run, so getUserInfo must already return a user. Failures reach a
 * ResultCallback, which is either the caller's own or a local one that ignores, toasts or logs the
 * message.
 */
package api.http;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GamePlatformListItemBean;
import com.renleria.vgtime.util.Encrypt;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;
import com.alibaba.fastjson.JSONArray;
import com.rxjava.rxlife.RxLife;

import callback.ResultCallback;
import app.config.AppConstants;
import api.exception.ApiException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import publish.TweetModel;

import java.io.File;
import java.net.URLDecoder;
import java.util.List;

import rxhttp.wrapper.annotation.Converter;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

/**
 * Keeps no state besides the converter field; every method is static, returns void and starts its
 * request at once, so a caller can't cancel a request except through the lifecycle owner where one
 * is passed.
 */
public class HttpApi {
    /**
     * The RxHttp annotation registers this converter under the name HostConverter, which is where
     * the generated setHostConverter call used in loadHostConfig comes from; only those two
     * host-list requests select it.
     */
    @Converter(name = "HostConverter")
    public static IConverter hostConverter = new HostConverter();

    /**
     * Base for the payment order request only; it is built from a constant, so unlike the two API
     * bases it does not follow the stored host setting.
     */
    public static String webBase() {
        return "https://" + AppConstants.PAY_HOST;
    }

    public static String apiBaseV2() {
        return "https://" + BaseApplication.get(AppConstants.KEY_API_HOST, AppConstants.DEFAULT_API_HOST) + "/game-app/api/v2";
    }

    /**
     * Same host lookup as apiBaseV2 with the v3 path; requests on this base name their fields in
     * snake_case, such as page_size and object_id.
     */
    public static String apiBaseV3() {
        return "https://" + BaseApplication.get(AppConstants.KEY_API_HOST, AppConstants.DEFAULT_API_HOST) + "/game-app/api/v3";
    }

    /**
     * Fetches the host list as plain text, and the KEY_TEST_HOST flag picks which list. An unset
     * flag means the normal list. The text reaches callback unparsed.
     */
    public static void loadHostConfig(LifecycleOwner owner, Consumer<String> callback, ResultCallback resultCallback) {
        // The flag is read at call time, so switching it takes effect on the next load; the two
        // branches differ only in the URL they fetch.
        if (BaseApplication.get(AppConstants.KEY_TEST_HOST, false)) {
            ((RxHttpNoBodyParam) RxHttp.get("https://config.example/test_hosts.txt").setHostConverter()).asString().to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
        } else {
            ((RxHttpNoBodyParam) RxHttp.get("https://config.example/hosts.txt").setHostConverter()).asString().to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
        }
    }

    /**
     * Sends as the logged-in user. lastMessageId is left out when it is 0, so a caller with no
     * known last message passes 0, while any other value, for example 42, goes out as "42".
     */
    public static void sendChatMessage(LifecycleOwner owner, int chatId, String content, long lastMessageId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.SEND_CHAT_MESSAGE).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).add("chatId", String.valueOf(chatId)).add("content", content).add("lastMessageId", String.valueOf(lastMessageId), lastMessageId != 0L).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * page_size is fixed at 20 and page is passed through unchanged, so the caller decides whether
     * counting starts at 0 or 1.
     */
    public static void getSubjectTopicPage(LifecycleOwner owner, int page, int subjectId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.SUBJECT_TOPIC_PAGE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("subject_id", String.valueOf(subjectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Same three fields as getSubjectTopicPage but a different endpoint; both fix page_size at 20.
     */
    public static void getSubjectTopics(LifecycleOwner owner, int subjectId, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.SUBJECT_TOPICS).add("subject_id", String.valueOf(subjectId)).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Always asks for page 1 of channel 68 with 15 items, so it cannot page; errors are ignored,
     * and callback is then never called.
     */
    public static void getChannelTopics(LifecycleOwner owner, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.CHANNEL_TOPICS).add("channel_id", String.valueOf(68)).add("page", String.valueOf(1)).add("page_size", String.valueOf(15)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * Same fields as getTopicStrategy, but a failure shows the server message in a toast instead
     * of reaching a caller callback; is_strategy goes out as "true" or "false".
     */
    public static void getStrategyTopicPage(LifecycleOwner owner, int topicId, int page, boolean isStrategy, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TOPIC_STRATEGY).add("topic_id", String.valueOf(topicId)).add("page", String.valueOf(page)).add("is_strategy", String.valueOf(isStrategy)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * Summary of the logged-in user, whose id is read when the method runs rather than when the
     * reply arrives.
     */
    public static void getUserSummary(LifecycleOwner owner, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.USER_SUMMARY).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Sends no form fields; failures are swallowed, so a caller waiting on callback sees nothing
     * on error.
     */
    public static void getHomeTopics(LifecycleOwner owner, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.HOME_TOPICS).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * Pages a category's topics 20 at a time; the three-argument overload of the same name goes to
     * CATEGORY_TOPICS instead and sends no paging fields.
     */
    public static void getCategoryTopicPage(LifecycleOwner owner, int page, int categoryId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.CATEGORY_TOPIC_PAGE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("category_id", String.valueOf(categoryId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Only paging fields are sent, with page_size fixed at 20.
     */
    public static void getSimplePage(LifecycleOwner owner, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.SIMPLE_PAGE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Takes the user id directly and sends it as u. With no lifecycle owner the request runs on
     * after a screen closes, and errors are only written to the log under the postUserSign tag.
     */
    public static void postUserSign(int userId, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.USER_SIGN).add("u", String.valueOf(userId)).asClass(ServerBaseBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Logs.loge("postUserSign", "error=" + apiException.getErrorMsg());
            }
        });
    }

    /**
     * Sends no form fields; errors are ignored, so callback runs only on success.
     */
    public static void getUserProfile(LifecycleOwner owner, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.USER_PROFILE).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * Messages of one type for the logged-in user, 20 per page, using the v2 camelCase pageSize
     * field.
     */
    public static void getMessagesByType(LifecycleOwner owner, int page, int type, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.MESSAGES_BY_TYPE).add("page", String.valueOf(page)).add("pageSize", String.valueOf(20)).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).add("type", String.valueOf(type)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * The password goes through Encrypt.encryptAES before it is added, while username and code go
     * through String.valueOf, so a null one is sent as the text "null". notFull picks action
     * "notfull", otherwise "full".
     */
    public static void bindAccount(LifecycleOwner owner, String username, String code, String password, int userId, boolean notFull, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.BIND_ACCOUNT).add("username", String.valueOf(username)).add("password", Encrypt.encryptAES(password)).add("code", String.valueOf(code)).add("userId", String.valueOf(userId)).add("action", notFull ? "notfull" : "full").asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * offset comes from the caller and is sent as given; the user is always the logged-in one.
     */
    public static void getChatList(LifecycleOwner owner, int offset, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.CHAT_LIST).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).add("offset", String.valueOf(offset)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Login by code alone; account and code pass through String.valueOf, so null arguments become
     * "null".
     */
    public static void loginByCodeOnly(LifecycleOwner owner, String account, String code, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.LOGIN_BY_CODE_ONLY).add("account", String.valueOf(account)).add("code", String.valueOf(code)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * type is a string here and goes through String.valueOf; errors are dropped.
     */
    public static void getUserCoins(LifecycleOwner owner, String type, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.USER_COINS).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).add("type", String.valueOf(type)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * Favourites of the logged-in user, 20 per page.
     */
    public static void getFavoritePage(LifecycleOwner owner, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.FAVORITE_PAGE).add("page", String.valueOf(page)).add("pageSize", String.valueOf(20)).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * openId is sent twice, under openID and under opId, and no user id is sent, which is what
     * separates this from bindThirdParty.
     */
    public static void loginThirdParty(LifecycleOwner owner, String openId, int type, String uuid, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.LOGIN_THIRD_PARTY).add("openID", String.valueOf(openId)).add("type", String.valueOf(type)).add("opId", String.valueOf(openId)).add("uuid", String.valueOf(uuid)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Same fields as loginThirdParty plus the userId the third-party account is bound to.
     */
    public static void bindThirdParty(LifecycleOwner owner, String openId, int type, int userId, String uuid, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.BIND_THIRD_PARTY).add("openID", String.valueOf(openId)).add("type", String.valueOf(type)).add("userId", String.valueOf(userId)).add("opId", String.valueOf(openId)).add("uuid", String.valueOf(uuid)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * nrandom is added directly, not through String.valueOf as checkRandomCode does with the same
     * field name.
     */
    public static void loginByCode(LifecycleOwner owner, String account, int type, String nrandom, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.LOGIN_BY_CODE).add("account", String.valueOf(account)).add("type", String.valueOf(type)).add("nrandom", nrandom).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Same endpoint and fields as getTopicList, but the page size is fixed at 20 and errors go to
     * the caller.
     */
    public static void getTopicListByType(LifecycleOwner owner, int page, int topicId, int type, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.TOPIC_LIST).add("page", String.valueOf(page)).add("pageSize", String.valueOf(20)).add("topicId", String.valueOf(topicId)).add("type", String.valueOf(type)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Differs from getChatMessages in its endpoint and in leaving lastMessageId out when it is 0;
     * in both, offset is always the fixed value 20.
     */
    public static void getChatMessagesAfter(LifecycleOwner owner, int chatId, long lastMessageId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.CHAT_MESSAGES_AFTER).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).add("chatId", String.valueOf(chatId)).add("offset", String.valueOf(20)).add("lastMessageId", String.valueOf(lastMessageId), lastMessageId != 0L).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * lastMessageId is always sent, so 0 goes out as "0" instead of being left out as in
     * getChatMessagesAfter.
     */
    public static void getChatMessages(LifecycleOwner owner, int chatId, long lastMessageId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.CHAT_MESSAGES).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).add("chatId", String.valueOf(chatId)).add("offset", String.valueOf(20)).add("lastMessageId", String.valueOf(lastMessageId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Games of the logged-in user with type fixed at 2; errors are ignored. getUserGameList sends
     * a targetId to the same endpoint in place of type.
     */
    public static void getUserGames(LifecycleOwner owner, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.USER_GAMES).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).add("type", String.valueOf(2)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * userId is left out when it is 0, so a caller passes 0 to send only the object id.
     */
    public static void setFollowState(LifecycleOwner owner, int objectId, int userId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.SET_FOLLOW_STATE).add("objectId", String.valueOf(objectId)).add("userId", String.valueOf(userId), userId != 0).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Sends no form fields; failures go to the caller.
     */
    public static void getNotifySettings(LifecycleOwner owner, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.NOTIFY_SETTINGS).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Same TARGET_PAGE endpoint as getTargetPage, but always for the logged-in user and with a
     * page size the caller picks.
     */
    public static void getUserPostPage(LifecycleOwner owner, int page, int pageSize, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.TARGET_PAGE).add("page", String.valueOf(page)).add("pageSize", String.valueOf(pageSize)).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * question_is_solved is derived only for type 5; any other type, or a filter other than 1, 3
     * or 4, leaves -1, which keeps the field out of the request.
     */
    public static void getQuestionList(LifecycleOwner owner, int page, int objectId, int type, int filter, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        int solvedState;
        // Trace: type 5 with filter 1 gives 0, filter 3 gives 1, filter 4 gives 2 and filter 2
        // gives -1; type 4 gives -1 whatever the filter.
        if (type != 5) {
            solvedState = -1;
        } else if (filter != 1) {
            if (filter == 3) {
                solvedState = 1;
            } else {
                solvedState = filter == 4 ? 2 : -1;
            }
        } else {
            solvedState = 0;
        }
        // The condition makes -1 mean that no solved-state field is sent; any other state goes out
        // as its digit, for example "2".
        RxHttp.postForm(apiBaseV3() + ApiUrls.QUESTION_LIST).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("object_id", String.valueOf(objectId)).add("type", String.valueOf(type)).add("question_is_solved", String.valueOf(solvedState), !(solvedState == -1)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * The caller picks the page size; errors are dropped.
     */
    public static void getTopicList(LifecycleOwner owner, int page, int pageSize, int topicId, int type, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.TOPIC_LIST).add("page", String.valueOf(page)).add("pageSize", String.valueOf(pageSize)).add("topicId", String.valueOf(topicId)).add("type", String.valueOf(type)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * App configuration with no form fields; errors go to the caller.
     */
    public static void getAppConfig(LifecycleOwner owner, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.APP_CONFIG).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * is_comment goes out as "true" or "false" and sortBy under filter_sortby; page size is fixed
     * at 20.
     */
    public static void getCommentFeed(LifecycleOwner owner, int page, boolean isComment, int sortBy, int objectId, int type, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.COMMENT_FEED).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("is_comment", String.valueOf(isComment)).add("filter_sortby", String.valueOf(sortBy)).add("object_id", String.valueOf(objectId)).add("type", String.valueOf(type)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Takes the user id as an argument instead of reading the logged-in one, so it can ask for
     * another user's record.
     */
    public static void getUserRecord(LifecycleOwner owner, int type, int userId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.USER_RECORD).add("type", String.valueOf(type)).add("userId", String.valueOf(userId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * type is added as an Integer object rather than as text, like type in setReactionState and
     * setCommentVote.
     */
    public static void getMessageCount(LifecycleOwner owner, int type, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.MESSAGE_COUNT).add("type", Integer.valueOf(type)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Errors go to the caller; getStrategyTopicPage sends the same fields but toasts errors
     * instead.
     */
    public static void getTopicStrategy(LifecycleOwner owner, int topicId, int page, boolean isStrategy, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TOPIC_STRATEGY).add("topic_id", String.valueOf(topicId)).add("page", String.valueOf(page)).add("is_strategy", String.valueOf(isStrategy)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * contains_distribution is always "true", and sortBy goes out as sortby, not as filter_sortby
     * as in getCommentFeed.
     */
    public static void getSortedComments(LifecycleOwner owner, int page, int objectId, int sortBy, int filter, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.SORTED_COMMENTS).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("object_id", String.valueOf(objectId)).add("sortby", String.valueOf(sortBy)).add("filter", String.valueOf(filter)).add("contains_distribution", "true").asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Channel pages of 20, with page and channel passed through.
     */
    public static void getChannelPage(LifecycleOwner owner, int page, int channel, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.CHANNEL_PAGE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("channel", String.valueOf(channel)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * tagIds is added as given, without String.valueOf, so the caller supplies the finished list
     * text.
     */
    public static void getTagTopicPage(LifecycleOwner owner, int page, String tagIds, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TAG_TOPIC_PAGE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("tag_ids", tagIds).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Numeric object id on v3; getObjectInfoByStr takes a string id on v2 instead.
     */
    public static void getObjectInfo(LifecycleOwner owner, int objectId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.OBJECT_INFO).add("object_id", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * A failure shows the server message in a toast and callback is not called.
     */
    public static void getObjectTotal(LifecycleOwner owner, int objectId, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.OBJECT_TOTAL).add("object_id", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * The fields depend on type: type 2 adds postId; type 1 adds channelId only when postId is "0"
     * and channelId is not empty; any other type sends type alone. For type 1 postId.equals runs,
     * so postId must not be null then. Errors are only logged.
     */
    public static void requestAd(LifecycleOwner owner, String postId, int type, String channelId, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.OBTAIN_AD).add("type", String.valueOf(type)).add("postId", String.valueOf(postId), type == 2).add("channelId", String.valueOf(channelId), type == 1 && postId.equals("0") && !TextUtils.isEmpty(channelId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Logs.loge("postObtainAd", "error=" + apiException.getErrorMsg());
            }
        });
    }

    /**
     * Sends the same OBJECT_TOTAL request as getObjectTotal; here failures go to the caller's
     * ResultCallback instead of a toast.
     */
    public static void getObjectFollowState(LifecycleOwner owner, int objectId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.OBJECT_TOTAL).add("object_id", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Errors are dropped.
     */
    public static void getSelfInfo(LifecycleOwner owner, Consumer<ServerBaseBean> callback) {
        // No form fields are sent; on failure callback is never called.
        RxHttp.postForm(apiBaseV2() + ApiUrls.SELF_INFO).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * Object detail by id; errors go to the caller.
     */
    public static void getObjectDetail(LifecycleOwner owner, int objectId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.OBJECT_DETAIL).add("object_id", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Goes to webBase rather than the API host. money uses String.valueOf(double), so 5 yields
     * "5.0" and 0.1 yields "0.1"; tipType goes out as tiptype, and null strings among subject,
     * body, message and ip become "null".
     */
    public static void createPayOrder(LifecycleOwner owner, int topicId, int userId, int type, int platform, int tipType, double money, String subject, String body, String message, String ip, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(webBase() + ApiUrls.PAY_ORDER).add("topicId", String.valueOf(topicId)).add("userId", String.valueOf(userId)).add("type", String.valueOf(type)).add("platform", String.valueOf(platform)).add("tiptype", String.valueOf(tipType)).add("money", String.valueOf(money)).add("subject", String.valueOf(subject)).add("body", String.valueOf(body)).add("message", String.valueOf(message)).add("ip", String.valueOf(ip)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * The reply is decoded as an image rather than JSON, so bitmapCallback receives a Bitmap.
     */
    public static void getQrCode(LifecycleOwner owner, Consumer<Bitmap> bitmapCallback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.QR_CODE).asBitmap().to(RxLife.toMain(owner)).subscribe(bitmapCallback, resultCallback);
    }

    /**
     * A failure shows the server message in a toast.
     */
    public static void reportComment(LifecycleOwner owner, int commentId, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.REPORT_COMMENT).add("comment_id", String.valueOf(commentId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * Ranking pages of 20.
     */
    public static void getRankPage(LifecycleOwner owner, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.RANK_PAGE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * state 0 sends type "2" and any other state, for example 1, sends type "1", so the value on
     * the wire is the reverse of the caller's flag.
     */
    public static void setCollect(LifecycleOwner owner, int topicId, int state, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.SET_COLLECT).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).add("tid", String.valueOf(topicId)).add("type", state == 0 ? "2" : "1").asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Has no lifecycle owner and no observeOn, so both handlers run on the thread that delivers
     * the result, and both only log. object_id is left out when it is 0 and url when it is empty,
     * so a caller passes 0 to report a url alone.
     */
    public static void postShareCount(int objectId, int type, int channel, String url, boolean isCard) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.SHARE_COUNT).add("type", String.valueOf(type)).add("channel", String.valueOf(channel)).add("is_card", String.valueOf(isCard)).add("object_id", String.valueOf(objectId), objectId != 0).add("url", url, !TextUtils.isEmpty(url)).asClass(ServerBaseBean.class).subscribe(new Consumer<ServerBaseBean>() {
            @Override
            public void accept(ServerBaseBean serverBaseBean) throws Throwable {
                Logs.loge("postCountShare", "serverBaseBean=" + serverBaseBean.toString());
            }
        }, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Logs.loge("postCountShare", "error=" + apiException.getErrorMsg());
            }
        });
    }

    /**
     * targetId and userId are each left out when 0; passing 0 for both sends only the paging
     * fields.
     */
    public static void getTargetPage(LifecycleOwner owner, int page, int targetId, int userId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.TARGET_PAGE).add("page", String.valueOf(page)).add("pageSize", String.valueOf(20)).add("targetId", String.valueOf(targetId), targetId != 0).add("userId", String.valueOf(userId), userId != 0).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * list_type is always 1; sub_type is left out when it is 0.
     */
    public static void getCollectionPage(LifecycleOwner owner, int page, int targetId, int collectionType, int subType, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.COLLECTION_PAGE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("target_id", String.valueOf(targetId)).add("list_type", String.valueOf(1)).add("collection_type", String.valueOf(collectionType)).add("sub_type", String.valueOf(subType), subType != 0).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Pages of 20 with no other fields.
     */
    public static void getHotPage(LifecycleOwner owner, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.HOT_PAGE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Uses the TARGET_RELATIONS endpoint for the logged-in user; getTargetRelations sends to the
     * same endpoint with ids the caller gives, each optional.
     */
    public static void getUserPageInfo(LifecycleOwner owner, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.TARGET_RELATIONS).add("page", String.valueOf(page)).add("pageSize", String.valueOf(20)).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Sends no page field, unlike getTopicStrategy; errors are dropped.
     */
    public static void getTopicStrategyQuiet(LifecycleOwner owner, int topicId, boolean isStrategy, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TOPIC_STRATEGY_INFO).add("topic_id", String.valueOf(topicId)).add("is_strategy", String.valueOf(isStrategy)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * Both handlers are empty, so the reply is discarded whether it succeeds or fails.
     */
    public static void countObjectView(LifecycleOwner owner, int objectId) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.COUNT_OBJECT_VIEW).add("object_id", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(new Consumer<ServerBaseBean>() {
            @Override
            public void accept(ServerBaseBean serverBaseBean) throws Throwable {
            }
        }, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * No form fields; errors are dropped.
     */
    public static void getAllTags(LifecycleOwner owner, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.ALL_TAGS).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * type is always 1 and page_size 20.
     */
    public static void getGameTypePage(LifecycleOwner owner, int gameId, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.GAME_TYPE_PAGE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("game_id", String.valueOf(gameId)).add("type", String.valueOf(1)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * list_type is fixed at 5 and filter_sortby at 1, with the caller's page size; errors are
     * dropped.
     */
    public static void getFilteredTopics(LifecycleOwner owner, int page, int pageSize, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TYPED_LIST).add("page", String.valueOf(page)).add("page_size", String.valueOf(pageSize)).add("list_type", String.valueOf(5)).add("filter_sortby", String.valueOf(1)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * Shares TYPED_LIST with getFilteredTopics, getTypeOnePage, getTypeSevenList and
     * getSortedPageOfType; this one lets the caller pick list_type with a page size of 20.
     */
    public static void getPageOfType(LifecycleOwner owner, int page, int listType, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TYPED_LIST).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("list_type", String.valueOf(listType)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Every argument is sent as given, with no field left out for 0 or -1.
     */
    public static void getFilterTopicPage(LifecycleOwner owner, int objectId, int filterId, int platformId, int page, int pageSize, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.FILTER_TOPIC_PAGE).add("object_id", String.valueOf(objectId)).add("filter_id", String.valueOf(filterId)).add("platform_id", String.valueOf(platformId)).add("page", String.valueOf(page)).add("page_size", String.valueOf(pageSize)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Pages of 20 filtered by type.
     */
    public static void getTypePage(LifecycleOwner owner, int page, int type, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TYPE_PAGE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("type", String.valueOf(type)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Sends the same ALL_SUBJECTS request as getAllSubjects, but errors are dropped here.
     */
    public static void getRecommendTopics(LifecycleOwner owner, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.ALL_SUBJECTS).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * title passes through String.valueOf; a failure is toasted.
     */
    public static void searchByTitle(LifecycleOwner owner, String title, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.SEARCH_BY_TITLE).add("title", String.valueOf(title)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * Only the password is encrypted; nickname, username, code, headPic and openId are sent as
     * text, with null becoming "null".
     */
    public static void registerAccount(LifecycleOwner owner, String nickname, String username, String password, String code, String headPic, String openId, int type, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.REGISTER_ACCOUNT).add("nickname", String.valueOf(nickname)).add("username", String.valueOf(username)).add("password", Encrypt.encryptAES(password)).add("code", String.valueOf(code)).add("headpic", String.valueOf(headPic)).add("openID", String.valueOf(openId)).add("type", String.valueOf(type)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * The new password is encrypted by Encrypt.encryptAES before sending; setPassword sends the
     * same fields to SET_PASSWORD.
     */
    public static void updatePassword(LifecycleOwner owner, String password, int userId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.UPDATE_PASSWORD).add("password", Encrypt.encryptAES(password)).add("userId", String.valueOf(userId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Login with an encrypted password and no code; loginByAccount adds a code field.
     */
    public static void loginByAccountAes(LifecycleOwner owner, String account, String password, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.LOGIN_BY_ACCOUNT_AES).add("account", String.valueOf(account)).add("password", Encrypt.encryptAES(password)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Beyond the mapping below, a chineseType outside 0 to 3 leaves both strings null, so neither
     * Chinese field is sent.
     */
    public static void getFilteredGames(LifecycleOwner owner, int page, int chineseType, int platformId, String typeIds, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        // chineseType: 0 = not Chinese, 1 and 2 = Chinese with that filter type, 3 = Chinese without filter type
        String isChinese;
        String chineseFilterTypes;
        if (chineseType == 0) {
            isChinese = "false";
            chineseFilterTypes = null;
        } else if (chineseType == 1) {
            isChinese = "true";
            chineseFilterTypes = "1";
        } else if (chineseType == 2) {
            isChinese = "true";
            chineseFilterTypes = "2";
        } else if (chineseType == 3) {
            isChinese = "true";
            chineseFilterTypes = null;
        } else {
            isChinese = null;
            chineseFilterTypes = null;
        }
        // platform_id is left out when -1, and type_ids when empty or containing "-1" anywhere, so
        // "3,-1" sends no type filter. For example chineseType 2, platformId 5 and typeIds "4"
        // send is_chinese true, chinese_filter_types 2, platform_id 5 and type_ids 4.
        RxHttp.postForm(apiBaseV3() + ApiUrls.FILTERED_GAMES).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("is_chinese", isChinese, !TextUtils.isEmpty(isChinese)).add("chinese_filter_types", chineseFilterTypes, !TextUtils.isEmpty(chineseFilterTypes)).add("platform_id", String.valueOf(platformId), platformId != -1).add("type_ids", typeIds, !TextUtils.isEmpty(typeIds) && !typeIds.contains("-1")).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Pages of 20 with no other fields.
     */
    public static void getPagedInfo(LifecycleOwner owner, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.PAGED_INFO).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Both fields are optional: target_name is dropped when empty and target_id when 0, so a call
     * can send no fields at all.
     */
    public static void setTargetName(LifecycleOwner owner, int targetId, String targetName, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TARGET_NAME).add("target_name", String.valueOf(targetName), !TextUtils.isEmpty(targetName)).add("target_id", String.valueOf(targetId), targetId != 0).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * No lifecycle owner, so the post completes after a screen closes, with results moved to the
     * main thread. is_comment is the opposite of isReply, so a reply sends "false". images is left
     * out when the array is null or joins to empty text, and at_users when getPublishAt finds
     * nothing in the content.
     */
    public static void postComment(TweetModel tweetModel, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.POST_COMMENT).add("is_comment", String.valueOf(!tweetModel.isReply())).add("object_id", String.valueOf(tweetModel.getPostId())).add("type", String.valueOf(tweetModel.getType())).add("content", String.valueOf(tweetModel.getContent()), !TextUtils.isEmpty(tweetModel.getContent())).add("images", tweetModel.getImages() == null ? "" : StringUtils.array2Str(tweetModel.getImages()), tweetModel.getImages() != null && !TextUtils.isEmpty(StringUtils.array2Str(tweetModel.getImages()))).add("at_users", StringUtils.getPublishAt(tweetModel.getContent()), !TextUtils.isEmpty(StringUtils.getPublishAt(tweetModel.getContent()))).asClass(ServerBaseBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(callback, resultCallback);
    }

    /**
     * Overload without paging: the same name as the four-argument version but a different endpoint
     * and only category_id.
     */
    public static void getCategoryTopicPage(LifecycleOwner owner, int categoryId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.CATEGORY_TOPICS).add("category_id", String.valueOf(categoryId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Sends the file as the image part with 30-second connect, read and write timeouts;
     * progressCallback is called on the main thread. With no lifecycle owner the upload carries on
     * after a screen closes.
     */
    public static void uploadImageFile(File file, Consumer<ServerBaseBean> callback, Consumer<Progress> progressCallback, ResultCallback resultCallback) {
        ((RxHttpFormParam) RxHttp.postForm(apiBaseV2() + ApiUrls.UPLOAD_IMAGE).addFile("image", file).upload(AndroidSchedulers.mainThread(), progressCallback).connectTimeout(30000L).readTimeout(30000L).writeTimeout(30000L)).asClass(ServerBaseBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(callback, resultCallback);
    }

    /**
     * list_type is fixed at 1, as in getCollectionPage.
     */
    public static void getTargetPageByType(LifecycleOwner owner, int page, int targetId, int type, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TARGET_PAGE_BY_TYPE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("target_id", String.valueOf(targetId)).add("list_type", String.valueOf(1)).add("type", String.valueOf(type)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Both handlers are empty, so the reply and any error are discarded.
     */
    public static void getUserGameList(LifecycleOwner owner, int targetId) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.USER_GAMES).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).add("targetId", String.valueOf(targetId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(serverBaseBean -> {
        }, (ResultCallback) apiException -> {
        });
    }

    /**
     * The game categories (data.tagList), the same request as GameApi.getGameTypes.
     */
    public static void getGameTypes(LifecycleOwner owner, Consumer<ServerBaseBean> callback) {
        // No form fields; errors are ignored.
        RxHttp.postForm(apiBaseV2() + ApiUrls.GAME_TYPES).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * No form fields; errors are ignored and callback is then not called.
     */
    public static void getUnreadCount(LifecycleOwner owner, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.UNREAD_COUNT).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * Pages of 20 with no other fields.
     */
    public static void getPagedNews(LifecycleOwner owner, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.PAGED_NEWS).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /** The game platforms, data an array of them. */
    public static void getGamePlatforms(LifecycleOwner owner, Consumer<ServerBaseBean> callback) {
        // No form fields; errors are ignored.
        RxHttp.postForm(apiBaseV3() + ApiUrls.GAME_PLATFORM_LIST).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * Uploads the file as value under key 4 on USER_KEY_VALUE; uploadAvatarFile uses key 6 and
     * postUserKeyValue sends text under any key.
     */
    public static void uploadUserKeyFile(LifecycleOwner owner, File file, int userId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.USER_KEY_VALUE).add("key", String.valueOf(4)).add("userId", String.valueOf(userId)).addFile("value", file).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * keyword passes through String.valueOf, so null becomes "null".
     */
    public static void searchGames(LifecycleOwner owner, String keyword, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.SEARCH_GAMES).add("keyword", String.valueOf(keyword)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Optional fields: content when not empty, score and language only when type is not 1 and they
     * are non-zero (language also non-null), duration when non-null, platform_ids when the list
     * yields text. contains_spoiler is always sent.
     */
    public static void postGameReview(LifecycleOwner owner, int type, int gameId, String content, int score, Integer language, Integer duration, List<GamePlatformListItemBean> list, boolean containsSpoiler, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        StringBuffer stringBuffer = new StringBuffer();
        // Puts a comma after each platform object id, so ids 3 and 7 give "3,7," with a trailing
        // comma; a null or empty list leaves the buffer empty.
        if (list != null && list.size() > 0) {
            for (int index = 0; index < list.size(); index++) {
                stringBuffer.append(list.get(index).getObject_id());
                stringBuffer.append(",");
            }
        }
        // The null check on language comes before intValue, so a null language is skipped instead
        // of unboxed. Type 1 never sends score or language even when they are set.
        RxHttp.postForm(apiBaseV3() + ApiUrls.GAME_REVIEW).add("game_id", String.valueOf(gameId)).add("type", String.valueOf(type)).add("contains_spoiler", String.valueOf(containsSpoiler)).add("content", String.valueOf(content), !TextUtils.isEmpty(content)).add("score", String.valueOf(score), type != 1 && score != 0).add("language", String.valueOf(language), type != 1 && language != null && language.intValue() != 0).add("duration", String.valueOf(duration), duration != null).add("platform_ids", String.valueOf(stringBuffer), list != null && list.size() > 0 && !TextUtils.isEmpty(stringBuffer)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Same request as the overload without an owner, but tied to owner and with errors sent to the
     * caller.
     */
    public static void updateSignSwitch(LifecycleOwner owner, boolean enable, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.SIGN_SWITCH).add("switch", String.valueOf(enable)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * No form fields; errors go to the caller.
     */
    public static void getFollowList(LifecycleOwner owner, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.FOLLOW_LIST).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * action_type is passed through and failures are toasted; setActionState sends the same fields
     * to ACTION_STATE.
     */
    public static void setReadState(LifecycleOwner owner, int objectId, int actionType, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.READ_STATE).add("object_id", String.valueOf(objectId)).add("action_type", String.valueOf(actionType)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * Same fields and toast on error as setReadState, on the ACTION_STATE endpoint.
     */
    public static void setActionState(LifecycleOwner owner, int objectId, int actionType, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.ACTION_STATE).add("object_id", String.valueOf(objectId)).add("action_type", String.valueOf(actionType)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * Same optional-id rules as getTargetPage: each id is dropped when it is 0.
     */
    public static void getTargetRelations(LifecycleOwner owner, int page, int targetId, int userId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.TARGET_RELATIONS).add("page", String.valueOf(page)).add("pageSize", String.valueOf(20)).add("targetId", String.valueOf(targetId), targetId != 0).add("userId", String.valueOf(userId), userId != 0).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Pages of 20 for one tag id.
     */
    public static void getTagTopicList(LifecycleOwner owner, int page, int tagId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TAG_TOPIC_LIST).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("tag_id", String.valueOf(tagId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Tags for one game; errors go to the caller.
     */
    public static void getGameTags(LifecycleOwner owner, int gameId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.GAME_TAGS).add("game_id", String.valueOf(gameId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * tagIds goes through String.valueOf, so a null becomes "null", unlike getTagTopicPage, which
     * adds its tagIds unchanged.
     */
    public static void getGameTagList(LifecycleOwner owner, int gameId, String tagIds, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.GAME_TAG_LIST).add("game_id", String.valueOf(gameId)).add("tag_ids", String.valueOf(tagIds)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * type is always sent; target_id is left out when it is 0.
     */
    public static void getTargetList(LifecycleOwner owner, int page, int targetId, int type, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TARGET_LIST).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("type", String.valueOf(type)).add("target_id", String.valueOf(targetId), targetId != 0).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * userId is dropped when 0, the same pattern as setFollowState.
     */
    public static void getObjectUserFlag(LifecycleOwner owner, int objectId, int userId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.OBJECT_USER_FLAG).add("objectId", String.valueOf(objectId)).add("userId", String.valueOf(userId), userId != 0).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * No form fields; errors go to the caller.
     */
    public static void getAllSubjects(LifecycleOwner owner, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.ALL_SUBJECTS).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * keyword passes through String.valueOf; page size 20.
     */
    public static void searchTopics(LifecycleOwner owner, int page, String keyword, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.SEARCH_TOPICS).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("keyword", String.valueOf(keyword)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Uploads the file as value under key 6 on USER_KEY_VALUE.
     */
    public static void uploadAvatarFile(LifecycleOwner owner, File file, int userId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.USER_KEY_VALUE).add("key", String.valueOf(6)).add("userId", String.valueOf(userId)).addFile("value", file).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Object count by id; errors go to the caller.
     */
    public static void getObjectCount(LifecycleOwner owner, int objectId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.OBJECT_COUNT).add("object_id", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Game info by id; errors go to the caller.
     */
    public static void getGameInfo(LifecycleOwner owner, int gameId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.GAME_INFO).add("game_id", String.valueOf(gameId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Follow state of targetId for the logged-in user; a failure is toasted.
     */
    public static void getFollowState(LifecycleOwner owner, int targetId, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.FOLLOW_STATE).add("targetId", String.valueOf(targetId)).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * The object id is a string here and the request goes to the v2 base.
     */
    public static void getObjectInfoByStr(LifecycleOwner owner, String objectId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.OBJECT_INFO_BY_STR).add("objectId", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * item passes through String.valueOf and the user is the logged-in one; a failure is toasted.
     */
    public static void setFavoriteItem(LifecycleOwner owner, int objectId, String item, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.FAVORITE_ITEM).add("objectId", String.valueOf(objectId)).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).add("item", String.valueOf(item)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * isAdd true sends action_type 1 and false sends 2; type is added as an Integer object.
     */
    public static void setReactionState(LifecycleOwner owner, boolean isAdd, int objectId, int type, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.REACTION_STATE).add("action_type", String.valueOf(isAdd ? 1 : 2)).add("object_id", String.valueOf(objectId)).add("type", Integer.valueOf(type)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * Wears the badge (selected true) or takes it off.
     */
    public static void setBadgeSelected(LifecycleOwner owner, int badgeId, boolean selected, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        // selected goes out as "true" or "false" under is_selected; errors go to the caller.
        RxHttp.postForm(apiBaseV3() + ApiUrls.BADGE_SELECT).add("badge_id", String.valueOf(badgeId)).add("is_selected", String.valueOf(selected)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * A page of 20 of the users who registered with the current user's invitation code.
     */
    public static void getInvitationList(LifecycleOwner owner, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        // page is passed unchanged; errors go to the caller.
        RxHttp.postForm(apiBaseV3() + ApiUrls.INVITATION_LIST).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Pages of 20 for one award id.
     */
    public static void getAwardList(LifecycleOwner owner, int page, int awardId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.AWARD_LIST).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("award_id", String.valueOf(awardId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * General form of the key-value update: value is text through String.valueOf, while the two
     * upload methods send a file under the same value field.
     */
    public static void postUserKeyValue(LifecycleOwner owner, int key, String value, int userId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.USER_KEY_VALUE).add("key", String.valueOf(key)).add("userId", String.valueOf(userId)).add("value", String.valueOf(value)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Has no owner and no observeOn, so callback runs on the thread that delivers the result;
     * errors are only logged under postSetUserSign.
     */
    public static void updateSignSwitch(boolean enable, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.SIGN_SWITCH).add("switch", String.valueOf(enable)).asClass(ServerBaseBean.class).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Logs.loge("postSetUserSign", "error=" + apiException.getErrorMsg());
            }
        });
    }

    /**
     * Unlike loginByAccountAes this also sends code; only the password is encrypted.
     */
    public static void loginByAccount(LifecycleOwner owner, String account, String password, String code, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.LOGIN_BY_ACCOUNT).add("account", String.valueOf(account)).add("code", String.valueOf(code)).add("password", Encrypt.encryptAES(password)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * A failure is toasted.
     */
    public static void getObjectSummary(LifecycleOwner owner, int objectId, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.OBJECT_SUMMARY).add("object_id", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * Likes the target as the logged-in user; a failure is toasted.
     */
    public static void addTargetLike(LifecycleOwner owner, int targetId, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.TARGET_LIKE).add("targetId", String.valueOf(targetId)).add("userId", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * agree true sends action_type 1 and false sends 2.
     */
    public static void setCommentAgree(LifecycleOwner owner, int commentId, boolean agree, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.COMMENT_AGREE).add("comment_id", String.valueOf(commentId)).add("action_type", String.valueOf(agree ? 1 : 2)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * Same 1 and 2 mapping for isAdd as setReactionState, plus is_comment as "true" or "false" and
     * type as an Integer object.
     */
    public static void setCommentVote(LifecycleOwner owner, boolean isComment, boolean isAdd, int objectId, int type, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.COMMENT_VOTE).add("is_comment", String.valueOf(isComment)).add("action_type", String.valueOf(isAdd ? 1 : 2)).add("object_id", String.valueOf(objectId)).add("type", Integer.valueOf(type)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * Game summary by game_id; errors go to the caller.
     */
    public static void getGameSummary(LifecycleOwner owner, int gameId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.GAME_SUMMARY).add("game_id", String.valueOf(gameId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Another game view by game_id on GAME_DETAIL_ALT; errors go to the caller.
     */
    public static void getGameDetailAlt(LifecycleOwner owner, int gameId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.GAME_DETAIL_ALT).add("game_id", String.valueOf(gameId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Game related to an object id; errors go to the caller.
     */
    public static void getRelatedGame(LifecycleOwner owner, int objectId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.RELATED_GAME).add("object_id", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Object statistics by id; errors go to the caller.
     */
    public static void getObjectStats(LifecycleOwner owner, int objectId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.OBJECT_STATS).add("object_id", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Deletes the logged-in user's score record of the game. userId is added as an Integer rather
     * than as text.
     */
    public static void deleteGameScore(LifecycleOwner owner, int gameId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        // gameId is sent as text, and the user id is read when the method runs.
        RxHttp.postForm(apiBaseV2() + ApiUrls.DELETE_GAME_SCORE).add("gameId", String.valueOf(gameId)).add("userId", Integer.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Same Chinese mapping as getFilteredGames, including both fields being null for other values;
     * platforms and types arrive here as list strings.
     */
    public static void getGameFilterList(LifecycleOwner owner, int page, int chineseType, String platformIds, String typeIds, int sortBy, int onSale, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        // chineseType: 0 = not Chinese, 1 and 2 = Chinese with that filter type, 3 = Chinese without filter type
        String isChinese;
        String chineseFilterTypes;
        if (chineseType == 0) {
            isChinese = "false";
            chineseFilterTypes = null;
        } else if (chineseType == 1) {
            isChinese = "true";
            chineseFilterTypes = "1";
        } else if (chineseType == 2) {
            isChinese = "true";
            chineseFilterTypes = "2";
        } else if (chineseType == 3) {
            isChinese = "true";
            chineseFilterTypes = null;
        } else {
            isChinese = null;
            chineseFilterTypes = null;
        }
        // platform_ids and type_ids are dropped when empty, when they contain "-1" or when they
        // equal "default". A negative sortBy sends filter_sortby 1 and a negative onSale sends
        // is_onsale 0; for example sortBy -1 and onSale 2 give filter_sortby 1 and is_onsale 2.
        RxHttp.postForm(apiBaseV3() + ApiUrls.GAME_FILTER_LIST).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("platform_ids", platformIds, !TextUtils.isEmpty(platformIds) && !platformIds.contains("-1") && !platformIds.equals("default")).add("type_ids", typeIds, !TextUtils.isEmpty(typeIds) && !typeIds.contains("-1") && !typeIds.equals("default")).add("filter_sortby", sortBy < 0 ? String.valueOf(1) : String.valueOf(sortBy)).add("is_onsale", onSale < 0 ? String.valueOf(0) : String.valueOf(onSale)).add("is_chinese", isChinese, !TextUtils.isEmpty(isChinese)).add("chinese_filter_types", chineseFilterTypes, !TextUtils.isEmpty(chineseFilterTypes)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Topics of one game; errors go to the caller.
     */
    public static void getGameTopicList(LifecycleOwner owner, int gameId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.GAME_TOPIC_LIST).add("game_id", String.valueOf(gameId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * keyword through String.valueOf, type as given, 20 per page.
     */
    public static void searchByType(LifecycleOwner owner, int page, String keyword, int type, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.SEARCH_BY_TYPE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("keyword", String.valueOf(keyword)).add("type", String.valueOf(type)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * app_name is a fixed string; errors are ignored.
     */
    public static void checkUpdate(LifecycleOwner owner, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.CHECK_UPDATE).add("app_name", "vgtime").asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * Like state of one object; errors go to the caller.
     */
    public static void getObjectLikeState(LifecycleOwner owner, int objectId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.OBJECT_LIKE_STATE).add("object_id", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * No owner and both handlers empty, so the upload's outcome is never reported; uploadPushToken
     * sends the same device_token field to PUSH_TOKEN.
     */
    public static void uploadDeviceToken(String deviceToken) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.DEVICE_TOKEN).add("device_token", String.valueOf(deviceToken)).asClass(ServerBaseBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(serverBaseBean -> {
        }, (ResultCallback) apiException -> {
        });
    }

    /**
     * Same shape as uploadDeviceToken on the PUSH_TOKEN endpoint.
     */
    public static void uploadPushToken(String deviceToken) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.PUSH_TOKEN).add("device_token", String.valueOf(deviceToken)).asClass(ServerBaseBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(serverBaseBean -> {
        }, (ResultCallback) apiException -> {
        });
    }

    /**
     * Replies to one object, 20 per page.
     */
    public static void getReplyPage(LifecycleOwner owner, int page, int objectId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.REPLY_PAGE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("object_id", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Null callbacks are swapped for no-op ones, so callers may pass null for either.
     */
    public static void loadImage(LifecycleOwner owner, String url, Consumer<Bitmap> bitmapCallback, ResultCallback resultCallback) {
        // Decodes with the platform default charset; if decoding throws, the trace is printed and
        // url keeps its original value because the assignment never ran.
        try {
            url = URLDecoder.decode(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps only the part before the first "@", so "a.jpg@200w" loads "a.jpg"; a url without
        // "@" is used whole.
        RxHttp.get(!TextUtils.isEmpty(url) && url.contains("@") ? url.split("@")[0] : url).asBitmap().to(RxLife.toMain(owner)).subscribe(bitmapCallback == null ? new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Throwable {
            }
        } : bitmapCallback, resultCallback == null ? new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        } : resultCallback);
    }

    /**
     * Downloads to destPath, and callback receives the saved path; progress is reported on the
     * main thread, and null callbacks are swapped for no-ops.
     */
    public static void downloadFile(LifecycleOwner owner, String url, String destPath, Consumer<String> callback, Consumer<Progress> progressCallback, ResultCallback resultCallback) {
        // Same decode step as loadImage, keeping the original url on failure, but with no "@"
        // trimming.
        try {
            url = URLDecoder.decode(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxHttp.get(url).asDownload(destPath, AndroidSchedulers.mainThread(), progressCallback == null ? new Consumer<Progress>() {
            @Override
            public void accept(Progress progress) throws Throwable {
            }
        } : progressCallback).to(RxLife.toMain(owner)).subscribe(callback == null ? new Consumer<String>() {
            @Override
            public void accept(String path) throws Throwable {
            }
        } : callback, resultCallback == null ? new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        } : resultCallback);
    }

    /**
     * Uses postMyJson instead of a form post and adds the JSONArray as given under answers.
     */
    public static void submitAnswers(LifecycleOwner owner, JSONArray answers, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postMyJson(apiBaseV3() + ApiUrls.SUBMIT_ANSWERS).add("answers", answers).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    public static void publishPost(TweetModel tweetModel, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        // The param is built first so the type-specific fields can be added before the shared
        // ones; with no owner, results are only moved to the main thread.
        RxHttpFormParam param = RxHttp.postForm(apiBaseV3() + ApiUrls.PUBLISH_POST);
        // Publish type 2 sends is_short=true with getContent. Type 3 sends is_short=false with
        // getHtml, title and cover. Any other type sends neither is_short nor any content
        // field.
        if (tweetModel.getPublishType() == 2) {
            // content is added only when it is not empty, so an empty short post sends is_short
            // alone.
            param.add("is_short", String.valueOf(true)).add("content", tweetModel.getContent(), !TextUtils.isEmpty(tweetModel.getContent()));
        } else if (tweetModel.getPublishType() == 3) {
            param.add("is_short", String.valueOf(false)).add("content", tweetModel.getHtml(), !TextUtils.isEmpty(tweetModel.getHtml())).add("title", tweetModel.getTitle(), !TextUtils.isEmpty(tweetModel.getTitle())).add("cover", tweetModel.getCoverUrl(), !TextUtils.isEmpty(tweetModel.getCoverUrl()));
        }
        // community_id is added only when a community is set, so its "" placeholder is never sent.
        // at_users is always derived from getContent, including for type 3, whose content field
        // comes from getHtml. is_question is always sent.
        param.add("community_id", tweetModel.getBlock() == null ? "" : String.valueOf(tweetModel.getBlock().getObject_id()), tweetModel.getBlock() != null).add("tags", StringUtils.tagArray2Str(tweetModel.getTags()), tweetModel.getTags() != null && tweetModel.getTags().length > 0).add("game_ids", StringUtils.tagArray2Str(tweetModel.getGameIds()), tweetModel.getGameIds() != null && tweetModel.getGameIds().length > 0).add("images", StringUtils.imgUrlArray2Str(tweetModel.getImages()), tweetModel.getImages() != null && tweetModel.getImages().length > 0).add("at_users", StringUtils.getPublishAt(tweetModel.getContent()), !TextUtils.isEmpty(StringUtils.getPublishAt(tweetModel.getContent()))).add("is_question", tweetModel.isQuestion() ? String.valueOf(true) : String.valueOf(false)).asClass(ServerBaseBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(callback, resultCallback);
    }

    /**
     * Pages of 20 with no other fields.
     */
    public static void getPagedPosts(LifecycleOwner owner, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.PAGED_POSTS).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * is_comment goes out as text; a failure is toasted.
     */
    public static void postObjectAction(LifecycleOwner owner, int objectId, int type, boolean isComment, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.OBJECT_ACTION).add("object_id", String.valueOf(objectId)).add("type", String.valueOf(type)).add("is_comment", String.valueOf(isComment)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Utils.toastShow(apiException.getErrorMsg());
            }
        });
    }

    /**
     * No form fields; errors go to the caller.
     */
    public static void getAccountStatus(LifecycleOwner owner, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.ACCOUNT_STATUS).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Cancels the logged-in account (注销账号); code 200 means it is cancelled.
     */
    public static void cancelAccount(LifecycleOwner owner, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        // No form fields; errors go to the caller.
        RxHttp.postForm(apiBaseV3() + ApiUrls.ACCOUNT_CANCEL).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * The password is encrypted; account passes through String.valueOf.
     */
    public static void resetPassword(LifecycleOwner owner, String account, String password, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.RESET_PASSWORD).add("password", Encrypt.encryptAES(password)).add("account", String.valueOf(account)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Object data by id; errors go to the caller.
     */
    public static void getObjectData(LifecycleOwner owner, int objectId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.OBJECT_DATA).add("object_id", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * The logged-in user's id goes out as u, as in postUserSign.
     */
    public static void getUserPagedList(LifecycleOwner owner, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.USER_PAGED_LIST).add("page", String.valueOf(page)).add("pageSize", String.valueOf(20)).add("u", String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id())).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * list_type and target_id are both always sent, target_id even when 0, unlike getTargetList.
     */
    public static void getTargetListByType(LifecycleOwner owner, int page, int listType, int targetId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TARGET_LIST_BY_TYPE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("list_type", String.valueOf(listType)).add("target_id", String.valueOf(targetId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * list_type is fixed at 1 with the caller's page size; errors are dropped.
     */
    public static void getTypeOnePage(LifecycleOwner owner, int page, int pageSize, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TYPED_LIST).add("page", String.valueOf(page)).add("page_size", String.valueOf(pageSize)).add("list_type", String.valueOf(1)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * No paging fields, only list_type 7; errors are dropped.
     */
    public static void getTypeSevenList(LifecycleOwner owner, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TYPED_LIST).add("list_type", String.valueOf(7)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
            }
        });
    }

    /**
     * filter_sortby is left out when sortBy is 0.
     */
    public static void getSortedPageOfType(LifecycleOwner owner, int page, int listType, int sortBy, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.TYPED_LIST).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("list_type", String.valueOf(listType)).add("filter_sortby", String.valueOf(sortBy), sortBy != 0).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * action_type is passed through; errors go to the caller.
     */
    public static void setMarkState(LifecycleOwner owner, int objectId, int actionType, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.MARK_STATE).add("object_id", String.valueOf(objectId)).add("action_type", String.valueOf(actionType)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Pages of 20 for one object id.
     */
    public static void getObjectPage(LifecycleOwner owner, int page, int objectId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.OBJECT_PAGE).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).add("object_id", String.valueOf(objectId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * nrandom passes through String.valueOf, so null becomes "null".
     */
    public static void checkRandomCode(LifecycleOwner owner, String nrandom, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.CHECK_RANDOM_CODE).add("nrandom", String.valueOf(nrandom)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Same fields as updatePassword, with the password encrypted, on SET_PASSWORD.
     */
    public static void setPassword(LifecycleOwner owner, String password, int userId, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.SET_PASSWORD).add("password", Encrypt.encryptAES(password)).add("userId", String.valueOf(userId)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Errors are only logged under the getWallPaperToday tag.
     */
    public static void getWallPaperToday(LifecycleOwner owner, Consumer<ServerBaseBean> callback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.WALLPAPER_TODAY).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, new ResultCallback() {
            @Override
            public void onError(ApiException apiException) throws Exception {
                Logs.loge("getWallPaperToday", "error=" + apiException.getErrorMsg());
            }
        });
    }

    /**
     * type is fixed at 1; versionName passes through String.valueOf.
     */
    public static void checkVersion(LifecycleOwner owner, String versionName, int channel, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV2() + ApiUrls.CHECK_VERSION).add("versionName", String.valueOf(versionName)).add("type", String.valueOf(1)).add("channel", String.valueOf(channel)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Pages of 20 with no other fields.
     */
    public static void getPagedItems(LifecycleOwner owner, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.PAGED_ITEMS).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }

    /**
     * Pages of 20 with no other fields.
     */
    public static void getPagedList(LifecycleOwner owner, int page, Consumer<ServerBaseBean> callback, ResultCallback resultCallback) {
        RxHttp.postForm(apiBaseV3() + ApiUrls.PAGED_LIST).add("page", String.valueOf(page)).add("page_size", String.valueOf(20)).asClass(ServerBaseBean.class).to(RxLife.toMain(owner)).subscribe(callback, resultCallback);
    }
}
