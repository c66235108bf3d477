/*
 * Exposes methods to JavaScript running in a WebView, so the page can open app screens, share
 * content, pay, vote, follow users and act on comments. Each handler logs its raw argument. Most
 * parse it with JsonUtils and read their fields on the calling thread, then post the work to the
 * activity's UI thread through runOnUiThread. Handlers that take a JsCallback send a request
 * through HttpApi and report the new state back to the page with callback.complete, but only on a
 * success code; the server message is toasted in either case. Actions that need an account check
 * BaseApplication login first and open the login screen instead. The comment-dialog, paging and
 * offset handlers forward to listener fields that the host fills through setters.
 */
package app.jsbridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.article.ArticleAmwayBeanOld;
import com.renleria.vgtime.bean.comment.CommentListItemBean;
import com.renleria.vgtime.bean.pay.AliPayResultBean;
import com.renleria.vgtime.bean.pay.PayOrderBean;
import com.renleria.vgtime.bean.pay.WeChatPayBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import d7.ChargeCallback;
import d7.CommentMoreListener;
import d7.OffsetListener;
import d7.PageListener;

import androidx.annotation.NonNull;

import app.config.AppConstants;

import api.exception.ApiException;

import json.JsonArray;
import json.JsonObject;
import json.JsonUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import wj.JsCallback;

import app.ui.GameReviewFragment;
import app.ui.ArticlePaymentListFragment;

import api.http.HttpApi;

/**
 * Every bridge call works against the activity and WebView given at construction. That activity is
 * the context for each UIHelper, HttpApi and DialogUtils call, and its runOnUiThread is how work
 * leaves the JavaScript thread.
 */
public class JsBridge {

    /**
     * Besides serving as the context, this activity is what vgtime_close finishes and what every
     * login redirect starts from.
     */
    public AppCompatActivity activity;
    public WebView webView;
    /**
     * These four comment listeners are passed unchanged to DialogUtils.showCommentMoreDialog.
     * Whatever values they hold when the dialog opens, null included, are what the dialog
     * receives.
     */
    public CommentMoreListener replyListener;
    public CommentMoreListener deleteListener;
    public CommentMoreListener reportListener;
    public CommentMoreListener blockListener;
    /**
     * Both listeners are null-checked before use, so while they are unset, page selections and
     * offset reports are silently dropped.
     */
    public PageListener pageListener;
    public OffsetListener offsetListener;

    /**
     * Only the two references are stored here; all listener fields stay null until their setters
     * are called.
     */
    public JsBridge(AppCompatActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Js调用: 关闭当前页面
     */
    @JavascriptInterface
    public void vgtime_close(final Object msg) {
        Logs.loge("JSApi", "vgtime_close param.toString()=" + msg.toString());
        // WebView calls JavaScript interface methods on a background thread, so finishing the
        // activity is posted to the UI thread rather than done inline.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    /**
     * 分享链接功能
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_share_link(final Object msg) {
        Logs.loge("JSApi", "vgtime_share_link param.toString()=" + msg.toString());
        // All four fields are read here on the bridge thread. The runnable captures only the
        // resulting strings, and the trailing 0, 30 and null arguments are forwarded to
        // DialogUtils.share unchanged.
        JsonObject data = JsonUtils.parseObject(msg.toString());
        final String title = data.getString("title");
        final String desc = data.getString("desc");
        final String website = data.getString("website");
        final String imgUrl = data.getString("img_url");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.share(activity, title, desc, website, imgUrl, 0,
                        30, null);
            }
        });
    }

    /**
     * 分享图片功能
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_share_image(final Object msg) {
        Logs.loge("JSApi", "vgtime_share_image param.toString()=" + msg.toString());
        JsonObject data = JsonUtils.parseObject(msg.toString());
        String imgData = data.getString("img_data");
        final String title = data.getString("title");
        final String desc = data.getString("desc");
        final String action_url = data.getString("action_url");

        // 跳过 Base64 数据前的 23 个字符前缀
        byte[] decode = Base64.decode(imgData.substring(23).getBytes(), Base64.DEFAULT);
        final Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showShareImgBottom(activity, null, bitmap, 0, title, desc, action_url, 200);
            }
        });
    }

    /**
     * 点击打开网站
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_create(Object msg) {
        Logs.loge("JSApi", "vgtime_create param.toString()=" + msg.toString());
        JsonObject data = JsonUtils.parseObject(msg.toString());
        // A missing or empty website is carried through to openWebsite, which decides whether
        // anything opens.
        final String website = data.getString("website");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openWebsite(website);
            }
        });
    }

    /**
     * 打开网址
     *
     * @param website
     */
    private void openWebsite(String website) {
        // TextUtils.isEmpty treats null and the empty string alike, so both are ignored without
        // error. Any other value goes to UIHelper.getHref with its flag set to true.
        if (!TextUtils.isEmpty(website)) {
            UIHelper.getHref(activity, website, true);
        }
    }

    /**
     * 打开文章详情
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_topic(Object msg) {
        Logs.loge("JSApi", "vgtime_topic param.toString()=" + msg.toString());

        JsonObject data = JsonUtils.parseObject(msg.toString());
        // The id is read as an int on the bridge thread, and only that primitive is captured for
        // the UI-thread runnable.
        final int object_id = data.getInt("object_id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openArticle(object_id);
            }
        });
    }

    /**
     * 打开文章
     *
     * @param object_id
     */
    private void openArticle(int object_id) {
        UIHelper.showArticleDetailActivity(activity, object_id);
    }

    /**
     * The page's callback is carried through to submitExtensionVote. It fires only when the server
     * accepts the vote; in every other case the page just sees a toast or the login screen.
     */
    @JavascriptInterface
    public void vgtime_extension_vote(Object msg, final JsCallback<JSONObject> callback) {
        Logs.loge("JSApi", "vgtime_extension_vote param.toString()=" + msg.toString());
        JsonObject data = JsonUtils.parseObject(msg.toString());
        final int vote_id = data.getInt("vote_id");
        final int item_id = data.getInt("item_id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                submitExtensionVote(vote_id, item_id, callback);
            }
        });
    }

    /**
     * 提交投票
     *
     * @param vote_id
     * @param item_id
     */
    private void submitExtensionVote(int vote_id, int item_id, final JsCallback<JSONObject> callback) {
        // A logged-out user is sent to login with no request made, and the callback is never
        // completed. Note that item_id is converted to a String for setFavoriteItem, while vote_id
        // stays an int.
        if (BaseApplication.getInstance().isLogin()) {
            HttpApi.setFavoriteItem(this.activity, vote_id, String.valueOf(item_id),
                    bean -> onExtensionVoteResult(callback, bean));
        } else {
            UIHelper.showLoginActivity(this.activity);
        }
    }

    /**
     * On retcode 200, the response data is turned to text with toString, parsed into a JsonObject,
     * then re-encoded as an org.json JSONObject, because the callback is typed for org.json. The
     * server message is toasted whatever the code, so a rejected vote shows text but never
     * completes the callback.
     */
    public static void onExtensionVoteResult(JsCallback<JSONObject> callback, ServerBaseBean bean) throws Throwable {
        if (bean.getRetcode() == 200) {
            JsonObject map = JsonUtils.parseObject(bean.getData().toString());
            JSONObject json = new JSONObject(map.toJsonString());
            callback.complete(json);
        }
        Utils.toastShow(bean.getMessage());
    }

    /**
     * 打开投票页面
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_vote(Object msg) {
        Logs.loge("JSApi", "vgtime_vote param.toString()=" + msg.toString());
        JsonObject data = JsonUtils.parseObject(msg.toString());
        // Same pattern as vgtime_topic: the int id is read here and UIHelper.showVoteActivity is
        // called on the UI thread.
        final int object_id = data.getInt("object_id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openVote(object_id);
            }
        });
    }

    /**
     * 跳转到对应投票详情
     *
     * @param object_id
     */
    private void openVote(int object_id) {
        UIHelper.showVoteActivity(this.activity, object_id);
    }

    /**
     * 跳转到用户个人界面
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_user_by_id(Object msg) {
        Logs.loge("JSApi", "vgtime_user_by_id param.toString()=" + msg.toString());

        JsonObject data = JsonUtils.parseObject(msg.toString());
        // The by-id and by-name entry points open the same personal screen. This one passes the id
        // with a null name; vgtime_user_by_name passes id 0 with the name.
        final int user_id = data.getInt("user_id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openUserById(user_id);
            }
        });
    }

    /**
     * 打开用户个人首页
     *
     * @param user_id
     */
    private void openUserById(int user_id) {
        UIHelper.showOtherPersonalActivity(activity, user_id, null);
    }

    /**
     * 按用户名跳转到用户个人界面
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_user_by_name(Object msg) {
        Logs.loge("JSApi", "vgtime_user_by_name param.toString()=" + msg.toString());

        JsonObject data = JsonUtils.parseObject(msg.toString());
        final String name = data.getString("name");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openUserByName(name);
            }
        });
    }

    /**
     * 按用户名打开用户个人首页
     *
     * @param name
     */
    private void openUserByName(String name) {
        // The 0 here is the counterpart of the null name in openUserById, so the screen is
        // identified by name alone.
        UIHelper.showOtherPersonalActivity(activity, 0, name);
    }

    /**
     * 跟随、取消 用户
     *
     * @param msg
     * @param callback
     */
    @JavascriptInterface
    public void vgtime_user_relation(Object msg, final JsCallback<JSONObject> callback) {
        // relation_state decides which branch UserRelationTask takes and how the reply is mapped.
        // Both values are read here, and the whole request is posted to the UI thread as one task
        // object.
        Logs.loge("JSApi", "vgtime_user_relation param.toString()=" + msg.toString());

        final JsonObject data = JsonUtils.parseObject(msg.toString());
        final int user_id = data.getInt("user_id");
        final int relation_state = data.getInt("relation_state");
        activity.runOnUiThread(new UserRelationTask(this, relation_state, user_id, callback));
    }

    /**
     * 点击提交更改到服务器上
     */
    private static class UserUnfollowCallback implements MaterialDialog.SingleButtonCallback {

        /**
         * Confirm-button handler for the unfollow prompt. It keeps the whole task so the user id,
         * starting state, callback and bridge all stay available when the button is pressed.
         */
        private final UserRelationTask task;

        public UserUnfollowCallback(UserRelationTask task) {
            this.task = task;
        }

        /**
         * Passes isFollowUser as false, so handleRelationResult maps the page's state 2 to 1 and 4
         * to 3.
         */
        private void onUnfollowResult(final int relation_state,
                                      final JsCallback<JSONObject> callback, final ServerBaseBean bean) throws Throwable {
            onRelationResult(task.bridge, false, relation_state, bean, callback);
        }

        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            // This runs only on the positive button of the confirm dialog; dismissing the dialog
            // sends nothing and leaves the callback uncompleted.
            HttpApi.addTargetLike(task.bridge.activity, task.userId,
                    bean -> onUnfollowResult(task.relationState, task.callback, bean));
        }
    }

    /**
     * Runnable that carries one parsed relation request to the UI thread. Its fields are final and
     * are shared with UserUnfollowCallback when the confirm path is taken.
     */
    private static class UserRelationTask implements Runnable {

        private final JsBridge bridge;
        private final int relationState;
        private final int userId;
        private final JsCallback<JSONObject> callback;

        public UserRelationTask(JsBridge bridge, int relationState, int userId, JsCallback<JSONObject> callback) {
            this.bridge = bridge;
            this.relationState = relationState;
            this.userId = userId;
            this.callback = callback;
        }

        /**
         * Passes isFollowUser as true, so a success maps state 1 to 2 and 3 to 4.
         */
        private void onFollowResult(final int relation_state,
                                    final JsCallback<JSONObject> callback, final ServerBaseBean bean) throws Throwable {
            onRelationResult(this.bridge, true, relation_state, bean, callback);
        }

        @Override
        public void run() {
            if (BaseApplication.getInstance().isLogin()) {
                // States 1 and 3 send the request straight away. Every other value, including 2, 4
                // and unexpected ones such as 0, goes through the confirm dialog first.
                if (relationState == 1 || relationState == 3) {
                    HttpApi.getFollowState(this.bridge.activity,
                            this.userId, bean -> onFollowResult(relationState, callback, bean));
                } else {
                    // The escaped literal is the dialog's prompt text. The UserUnfollowCallback
                    // built from this task runs only if the user confirms.
                    DialogUtils.showConfirmDialog(this.bridge.activity, "\u786e\u5b9a\u53d6\u6d88\u5173\u6ce8\uff1f",
                            new UserUnfollowCallback(this));
                }
            } else {
                UIHelper.showLoginActivity(this.bridge.activity);
            }

        }
    }

    /**
     * A static entry point lets the nested static classes and their lambdas reach the instance
     * method through an explicit bridge reference.
     */
    public static void onRelationResult(final JsBridge self,
                                        final boolean isFollowUser,
                                        final int relation_state,
                                        final ServerBaseBean relationBaseBean, final JsCallback<JSONObject> callback) {
        self.handleRelationResult(isFollowUser, relation_state, relationBaseBean, callback);
    }

    public final void handleRelationResult(boolean isFollowUser, int relation_state, ServerBaseBean
            relationBaseBean, final JsCallback<JSONObject> callback) {
        // Only retcode 200 reaches the mapping. For example, a follow reply for state 3 sends
        // {"relation_state":4} to the page. A combination outside the four mapped cases, such as a
        // follow reply for state 2, completes nothing but is still logged and toasted. A
        // JSONException from put is caught and printed.
        if (relationBaseBean.getRetcode() == 200) {
            JSONObject json = new JSONObject();
            try {
                if (isFollowUser) {
                    if (relation_state == 1) {
                        json.put("relation_state", 2);
                        callback.complete(json);
                    } else if (relation_state == 3) {
                        json.put("relation_state", 4);
                        callback.complete(json);
                    }
                } else {
                    if (relation_state == 2) {
                        json.put("relation_state", 1);
                        callback.complete(json);
                    } else if (relation_state == 4) {
                        json.put("relation_state", 3);
                        callback.complete(json);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The log runs for every 200 reply, even when the mapping left json empty.
            Logs.loge("JSApi", "setUserRelation isFollowUser=" + isFollowUser
                    + " relationBaseBean=" + relationBaseBean.toString() + " value-" + json.toString());
        }
        // Runs for every reply code, so failures surface only as the server's message.
        Utils.toastShow(relationBaseBean.getMessage());
    }

    /**
     * 打赏
     *
     * @param msg
     * @param callback
     */
    @JavascriptInterface
    public void vgtime_pay_tip(Object msg, final JsCallback<JSONObject> callback) {
        Logs.loge("JSApi", "vgtime_pay_tip param.toString()=" + msg.toString());
        JsonObject data = JsonUtils.parseObject(msg.toString());
        // The page sends topic_id and topic_type, which are stored here under object_id and type
        // for the charge dialog.
        final int object_id = data.getInt("topic_id");
        final int type = data.getInt("topic_type");
        final String user_name = data.getString("user_name");
        final String user_avatar = data.getString("user_avatar");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showChargeDialog(object_id, type, user_avatar, user_name, callback);
            }
        });

    }

    /**
     * 展示打赏对话框
     *
     * @param object_id   话题、问答的id
     * @param type
     * @param user_avatar
     * @param user_name
     * @param callback
     */
    private void showChargeDialog(int object_id, final int type, String user_avatar, String user_name,
                                  final JsCallback<JSONObject> callback) {
        // The amount and message fields are prefilled from stored values, which default to "10"
        // and an empty string. saveDraft writes them back, so the next dialog opens with what the
        // user last entered.
        if (BaseApplication.getInstance().isLogin()) {
            DialogUtils.showChargeDialog(activity, object_id, type, user_avatar, user_name,
                    BaseApplication.get(AppConstants.KEY_CHARGE_AMOUNT, "10"),
                    BaseApplication.get(AppConstants.KEY_CHARGE_MESSAGE, ""),
                    new ChargeCallback() {
                        @Override
                        public void saveDraft(String chargeNum, String chargeMessage) {
                            BaseApplication.put(AppConstants.KEY_CHARGE_AMOUNT, chargeNum);
                            BaseApplication.put(AppConstants.KEY_CHARGE_MESSAGE, chargeMessage);
                        }

                        @Override
                        public void submit(final int objectId, int userId, final int objectType, int payChannel,
                                                  final int platform, final double price, String paySubject, String payBody, String message) {
                            // The dialog's values go to createPayOrder together with the device's
                            // local IP address. A created order goes through onPayResult; a
                            // request error only toasts its message. The page's callback completes
                            // only later, after the payment SDK step.
                            HttpApi.createPayOrder(activity, objectId, userId, objectType,
                                    payChannel, platform, price, paySubject, payBody, message, NetUtil.getLocalIpAddress(),
                                    bean -> onPayResult(JsBridge.this, bean, callback),
                                    e -> Utils.toastShow(e.getMessage()));
                        }
                    });
        } else {
            UIHelper.showLoginActivity(activity);
        }

    }

    /**
     * 点击打赏后的回调结果
     */
    public static void onPayResult(final JsBridge self, ServerBaseBean payBean,
                                   JsCallback callback) {
        // A static route to the instance method, used by the submit lambda with JsBridge.this.
        self.handlePayOrder(payBean, callback);
    }

    /**
     * A non-200 reply only toasts its message. A 200 reply is dispatched on the order's platform
     * value: 21 takes the Alipay PayTask path and 24 the WeChat PayReq path. Any other value does
     * nothing at all, with no toast and no callback.
     */
    public final void handlePayOrder(final ServerBaseBean payBean, final JsCallback<JSONObject> callback) {
        if (payBean.getRetcode() == 200) {
            // Here the response data is cast to String. The WeChat branch instead reads the same
            // data through String.valueOf and parses it as a JsonObject.
            final PayOrderBean data = JsonUtils.fromJson((String) payBean.getData(), PayOrderBean.class);
            //支付宝支付
            if (data.getPlatform() == 21) {
                // PayTask.payV2 blocks until the payment UI returns, so it runs on a new thread.
                // Only the toasts are posted back to the UI thread.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(data.getOrderStr(), true);


                        final AliPayResultBean payResult = new AliPayResultBean(result);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toastAlipaySuccess();
                                }
                            });
                            // This completes with null on the payment thread itself, not the UI
                            // thread, so the page receives a bare success signal. If resultStatus
                            // is not 9000, the callback is never completed.
                            callback.complete(null);
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toastAlipayFailure();
                                }
                            });
                        }
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (data.getPlatform() == 24) {
                // Parses the response again as a generic map. Its orderStr entry is itself a JSON
                // string, which is parsed into WeChatPayBean. Without that key, nothing happens
                // and the user sees no feedback.
                JsonObject payMap = JsonUtils.fromJson(String.valueOf(payBean.getData()), JsonObject.class);
                if (payMap.containsKey("orderStr")) {
                    WeChatPayBean wechatPayBean = JsonUtils.fromJson(payMap.getString("orderStr"), WeChatPayBean.class);

                    // The API object is created and registered with the same app id on every
                    // payment. req.appId reuses that constant so the request and the registration
                    // match.
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConstants.WECHAT_APP_ID, true);
                    api.registerApp(AppConstants.WECHAT_APP_ID);
                    final PayReq req = new PayReq();
                    req.appId = AppConstants.WECHAT_APP_ID;
                    req.partnerId = wechatPayBean.getPartnerid();
                    req.prepayId = wechatPayBean.getPrepayid();
                    // "Sign=WXPay" is the fixed package value the WeChat SDK uses for app
                    // payments. The other request fields are copied from the server's order.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wechatPayBean.getNoncestr();
                    req.timeStamp = wechatPayBean.getTimestamp();
                    req.sign = wechatPayBean.getSign();
                    // sendReq only reports whether the request was handed to the WeChat app. A
                    // true result is toasted as success and completes the callback immediately,
                    // before any payment outcome is known.
                    boolean status = api.sendReq(req);
                    if (status == true) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toastWeChatSuccess();
                            }
                        });
                        callback.complete(null);
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toastWeChatFailure();
                            }
                        });
                    }
                }
            }
        } else {
            Utils.toastShow(payBean.getMessage());
        }
    }

    /**
     * These four toasts are static so the anonymous runnables in handlePayOrder can call them. The
     * Alipay and WeChat success methods use the same escaped text, as do the two failure methods.
     */
    public static void toastAlipaySuccess() {
        Utils.toastShow("\u652f\u4ed8\u6210\u529f");
    }

    public static void toastAlipayFailure() {
        Utils.toastShow("\u652f\u4ed8\u5931\u8d25");
    }

    public static void toastWeChatSuccess() {
        Utils.toastShow("\u652f\u4ed8\u6210\u529f");
    }

    public static void toastWeChatFailure() {
        Utils.toastShow("\u652f\u4ed8\u5931\u8d25");
    }

    /**
     * 跳转到付费专辑
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_pay_list(Object msg) {
        Logs.loge("JSApi", "vgtime_pay_list param.toString()=" + msg.toString());
        JsonObject data = JsonUtils.parseObject(msg.toString());
        // Reads the same topic_id and topic_type keys as vgtime_pay_tip, here to open the paid
        // list screen.
        final int object_id = data.getInt("topic_id");
        final int type = data.getInt("topic_type");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openPayList(object_id, type);
            }
        });
    }

    /**
     * 付费专辑
     *
     * @param object_id
     */
    private void openPayList(int object_id, int type) {
        // The bundle keys are constants from ArticlePaymentListFragment, and
        // SimpleBackPage.ARTICLE_PAYMENT selects the page that showSimpleBack hosts.
        Bundle bundle = new Bundle();
        bundle.putInt(ArticlePaymentListFragment.EXTRA_DETAIL_ID_KEY, object_id);
        bundle.putInt(ArticlePaymentListFragment.EXTRA_POST_TYPE_KEY, type);
        UIHelper.showSimpleBack(activity, SimpleBackPage.ARTICLE_PAYMENT, bundle);
    }

    /**
     * 安利投票
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_amway_submit(Object msg, final JsCallback<JSONObject> callback) {
        Logs.loge("JSApi", "vgtime_amway_submit param.toString()=" + msg.toString());
        JsonObject data = JsonUtils.parseObject(msg.toString());
        final int topic_id = data.getInt("topic_id");
        final int vote = data.getInt("vote");
        // An empty JSONObject is created here on the bridge thread and filled later by
        // onAmwayResult before it is handed to the page.
        final JSONObject json = new JSONObject();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                submitAmway(topic_id, vote, json, callback);
            }
        });
    }

    /**
     * 提交安利投票
     *
     * @param topic_id
     * @param vote
     * @param json
     * @param callback
     */
    private void submitAmway(int topic_id, int vote, final JSONObject json,
                             final JsCallback<JSONObject> callback) {
        if (BaseApplication.getInstance().isLogin()) {
            // A success goes to onAmwayResult; a request error goes to showErrorToastSafe through
            // a method reference. When the user is not logged in, no request is made and the
            // callback never completes.
            HttpApi.setCollect(this.activity, topic_id, vote, bean -> onAmwayResult(json, callback, bean),
                    JsBridge::showErrorToastSafe);
        } else {
            UIHelper.showLoginActivity(this.activity);
        }

    }

    /**
     * Item type 1 supplies not_num and type 2 supplies got_num. A type that never appears stays 0,
     * and a repeated type keeps the last item's num. For example, items
     * [{type:1,num:5},{type:2,num:12}] complete with {"got_num":12,"not_num":5}.
     */
    public static void onAmwayResult(JSONObject json, JsCallback<JSONObject> callback,
                                     ServerBaseBean bean) throws Throwable {
        if (bean.getRetcode() == 200) {
            ArticleAmwayBeanOld articleAmwayBeanOld = JsonUtils.fromJson(JsonUtils.toJson(bean.getData()),
                    ArticleAmwayBeanOld.class);
            int got_num = 0;
            int not_num = 0;
            for (int i = 0; i < articleAmwayBeanOld.getItems().size(); i++) {
                if (articleAmwayBeanOld.getItems().get(i).getType() == 1) {
                    not_num = articleAmwayBeanOld.getItems().get(i).getNum();
                } else if (articleAmwayBeanOld.getItems().get(i).getType() == 2) {
                    got_num = articleAmwayBeanOld.getItems().get(i).getNum();
                }
            }

            json.put("got_num", got_num);
            json.put("not_num", not_num);
            callback.complete(json);
        }
        // Unlike the other result handlers, this toast is skipped when the server message is null
        // or empty.
        if (!TextUtils.isEmpty(bean.getMessage())) {
            Utils.toastShow(bean.getMessage());
        }
    }

    /**
     * Discards the response. It is used as the success handler for the ad-click report, so that
     * request's outcome never reaches the user.
     */
    public static void ignoreResult(ServerBaseBean bean) throws Throwable {
    }

    /**
     * Adapts showErrorToast, which declares a checked exception, to an error callback. Anything it
     * throws is rethrown unwrapped through sneakyThrow.
     */
    public static void showErrorToastSafe(final ApiException e) {
        try {
            showErrorToast(e);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void showErrorToast(final ApiException e) throws Exception {
        Utils.toastShow(e.getMessage());
    }

    /**
     * 不包装地重新抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes the cast to T unchecked at runtime, so the original throwable
        // leaves with its own type. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * 跳转到 图片列表
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_img_list(Object msg) {
        Logs.loge("JSApi", "vgtime_img_list param.toString()-" + msg.toString());
        JsonObject data = JsonUtils.parseObject(msg.toString());
        final int current_index = data.getInt("current_index");
        // The JsonArray is copied into a plain ArrayList of strings on the bridge thread, so only
        // that list crosses to the UI thread. current_index is forwarded without any range check
        // against the list.
        JsonArray img_list = data.getJsonArray("img_list");
        Logs.loge("vgtime_img_list", "img_list=" + img_list.size() + " jsonString=" + img_list.toJsonString());
        final ArrayList<String> arrayString = new ArrayList<String>();
        for (int i = 0; i < img_list.size(); i++) {
            arrayString.add(img_list.getString(i));
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openImageList(arrayString, current_index);
            }
        });
    }

    /**
     * 跳转到图片列表
     *
     * @param arrayString 图片url ArrayList
     * @param index
     */
    private void openImageList(ArrayList arrayString, int index) {
        // The list is received as a raw ArrayList and passed to UIHelper.showImagePagerActivity
        // with the index.
        UIHelper.showImagePagerActivity(activity, arrayString, index);
    }

    /**
     * 标记点击到广告后的统计
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_ad_click(Object msg) {
        Logs.loge("JSApi", "vgtime_ad_click param.toString()=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        final String url = jsonObject.getString("url");
        // Both the link and the ad id are read here; opening the link and reporting the click
        // happen together on the UI thread.
        final int ad_id = jsonObject.getInt("ad_id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openAdLink(url, ad_id);
            }
        });
    }

    /**
     * 打开广告链接并上报点击
     *
     * @param url
     * @param ad_id
     */
    private void openAdLink(String url, int ad_id) {
        // Unlike openWebsite, this does not check for an empty url before opening the link.
        UIHelper.getHref(activity, url, true);
        // The click report sends the id as a String, with the fixed arguments 2 and null. Its
        // response goes to ignoreResult, so a failed report is not visible to the user.
        HttpApi.requestAd(activity, String.valueOf(ad_id), 2, null, bean -> ignoreResult(bean));
    }

    /**
     * 图片墙
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_album(Object msg) {
        Logs.loge("JSApi", "vgtime_album param.toString()=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        final int object_id = jsonObject.getInt("object_id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openImagePager(object_id);
            }
        });
    }

    /**
     * 打开图片墙
     *
     * @param object_id
     */
    private void openImagePager(int object_id) {
        UIHelper.showImagePagerActivity(activity, object_id);
    }

    /**
     * 关闭广告
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_ad_close(Object msg) {
        Logs.loge("JSApi", "vgtime_ad_close param.toString()=" + msg.toString());
        // No UI thread hop is used here; the call only sets the ad visibility flag on the
        // application object, directly from the bridge thread.
        BaseApplication.getInstance().setAdVisible(false);
    }

    /**
     * 已登录则刷新当前界面，否则打开登录页
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_login(Object msg) {
        Logs.loge("JSApi", "vgtime_login param.toString()=" + msg.toString());
        // reload must run on the UI thread, which is why reloadPage is posted rather than called
        // from the bridge thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reloadPage();
            }
        });
    }

    /**
     * 刷新当前页面
     */
    private void reloadPage() {
        // Logged-in users get a WebView reload; logged-out users are sent to the login screen
        // instead.
        if (BaseApplication.getInstance().isLogin()) {
            webView.reload();
        } else {
            UIHelper.showLoginActivity(activity);
        }
    }

    /**
     * 已登录则刷新当前界面，否则打开注册页
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_register(Object msg) {
        Logs.loge("JSApi", "vgtime_register param.toString()=" + msg.toString());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reloadOrRegister();
            }
        });
    }

    /**
     * 判断注册、还是刷新数据
     */
    private void reloadOrRegister() {
        // Same check as reloadPage, except that a logged-out user is sent to the register screen
        // rather than login.
        if (BaseApplication.getInstance().isLogin()) {
            webView.reload();
        } else {
            UIHelper.showRegisterActivity(activity);
        }
    }

    /**
     * H5随意跳转界面
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_jump(Object msg) {
        Logs.loge("JSApi", "vgtime_jump param.toString()=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        // Only the website field is read. It is loaded in this same WebView, not opened through
        // UIHelper.getHref.
        final String website = jsonObject.getString("website");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadUrl(website);
            }
        });
    }

    /**
     * 加载Url
     *
     * @param url
     */
    private void loadUrl(String url) {
        // Empty or missing values and any non-http(s) scheme are dropped without feedback. Note
        // that the untrimmed string is the one that gets loaded.
        if (!TextUtils.isEmpty(url) && isWebScheme(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * 仅允许 http/https 地址
     *
     * @param url
     */
    private static boolean isWebScheme(String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * 点击"写长文章"按钮
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_post_long(final Object msg) {
        Logs.loge("JSApi", "vgtime_post_long param.toString()=" + msg.toString());
        // The argument is only logged; the editor opens the same way whatever the page sends.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openPostLong();
            }
        });
    }

    /**
     * 进入文章编辑页面
     */
    private void openPostLong() {
        if (BaseApplication.getInstance().isLogin()) {
            // Opens the long-post editor with null as its argument, and only for a logged-in user.
            UIHelper.showPostLongActivity(activity, null);
        } else {
            UIHelper.showLoginActivity(activity);
        }
    }

    /**
     * 点击"发问题"按钮
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_post_question(final Object msg) {
        Logs.loge("JSApi", "vgtime_post_question param.toString()=" + msg.toString());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openPostQuestion();
            }
        });
    }

    /**
     * 进入发布问题页面
     */
    private void openPostQuestion() {
        if (BaseApplication.getInstance().isLogin()) {
            // Questions and short posts share showPostShortActivity; the final true here and false
            // in openPostShort pick the mode.
            UIHelper.showPostShortActivity(activity, null, true);
        } else {
            UIHelper.showLoginActivity(activity);
        }
    }

    /**
     * 点击"发短文章"按钮
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_post_short(final Object msg) {
        Logs.loge("JSApi", "vgtime_post_short param.toString()=" + msg.toString());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openPostShort();
            }
        });
    }

    /**
     * 进入发布短话题页面
     */
    private void openPostShort() {
        if (BaseApplication.getInstance().isLogin()) {
            UIHelper.showPostShortActivity(activity, null, false);
        } else {
            UIHelper.showLoginActivity(activity);
        }
    }

    /**
     * 打开游戏详情
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_game(Object msg) {
        Logs.loge("JSApi", "vgtime_game param.toString()=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        // Like the other id-only handlers, this reads object_id as an int and calls a single
        // UIHelper method on the UI thread.
        final int object_id = jsonObject.getInt("object_id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openGame(object_id);
            }
        });
    }

    /**
     * 打开游戏详情页
     *
     * @param object_id
     */
    private void openGame(int object_id) {
        UIHelper.showGameDetailActivity(activity, object_id);
    }

    /**
     * 打开游戏评测文章
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_gamereview(Object msg) {
        Logs.loge("JSApi", "vgtime_gamereview param.toString()=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        final int object_id = jsonObject.getInt("object_id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openGameReview(object_id);
            }
        });
    }

    /**
     * 打开游戏评测文章详情
     *
     * @param object_id
     */
    private void openGameReview(int object_id) {
        UIHelper.showGameReviewArticleDetailActivity(activity, object_id);
    }

    /**
     * 游戏评分列表
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_gamescore(Object msg) {
        Logs.loge("JSApi", "vgtime_gamescore param.toString()=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        // The whole parsed object is captured, and object_id is read from it later on the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openGameScore(jsonObject);
            }
        });
    }

    /**
     * 打开游戏评分列表
     *
     * @param jsonObject
     */
    private void openGameScore(JsonObject jsonObject) {
        Bundle bundle = new Bundle();
        // The game id goes under GameReviewFragment.gameIdKey, and SimpleBackPage.GAME_REVIEW_LIST
        // chooses the hosted page.
        bundle.putInt(GameReviewFragment.gameIdKey, jsonObject.getInt("object_id"));
        UIHelper.showSimpleBack(activity, SimpleBackPage.GAME_REVIEW_LIST, bundle);
    }

    /**
     * 游戏攻略
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_gamestrategy(Object msg) {
        Logs.loge("JSApi", "vgtime_gamestrategy param.toString()=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        final int object_id = jsonObject.getInt("object_id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openGameStrategy(object_id);
            }
        });
    }

    /**
     * 打开游戏攻略
     *
     * @param object_id
     */
    private void openGameStrategy(int object_id) {
        UIHelper.showGameStrategyGroupActivity(activity, object_id);
    }

    /**
     * 游戏帖
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_game_subject_normal(Object msg) {
        Logs.loge("JSApi", "vgtime_game_subject_normal param.toString()=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        final int object_id = jsonObject.getInt("object_id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openGameTopic(object_id);
            }
        });
    }

    /**
     * 游戏帖
     *
     * @param object_id
     */
    private void openGameTopic(int object_id) {
        // Only the id comes from the page; the 0 and null arguments are fixed here.
        UIHelper.showGameTopicDetailActivity(activity, object_id, 0, null);
    }

    /**
     * 打开专题
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_subject(Object msg) {
        Logs.loge("JSApi", "vgtime_subject param.toString()=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        final int object_id = jsonObject.getInt("object_id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openSubject(object_id);
            }
        });
    }

    /**
     * 打开文章专题详情
     *
     * @param object_id
     */
    private void openSubject(int object_id) {
        UIHelper.showArticleTopicDetailActivity(activity, object_id);
    }

    /**
     * 打开社区版块
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_community(Object msg) {
        Logs.loge("JSApi", "vgtime_community param.toString()=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        final int object_id = jsonObject.getInt("object_id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openCommunity(object_id);
            }
        });
    }

    /**
     * 打开版块详情
     *
     * @param object_id
     */
    private void openCommunity(int object_id) {
        // The second argument is fixed at 0 for every call from the page.
        UIHelper.showBlockDetailActivity(activity, object_id, 0);
    }

    /**
     * 跳转到使用UCG应用
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_open_ucg(final Object msg) {
        Logs.loge("JSApi", "vgtime_open_ucg param.toString()=" + msg.toString());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.loge("vgtime_open_ucg", "vgtime_open_ucg");
                try {
                    // Tries to start the other app through its launch intent. Any exception from
                    // looking it up or starting it falls through to the catch.
                    Intent intent = activity.getPackageManager()
                            .getLaunchIntentForPackage("com.renleria.vgmagazine");
                    activity.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                    // 未能启动时打开UCG链接
                    String key = String.format(activity.getString(R.string.ucg_url),
                            AppConstants.UCG_DOWNLOAD_URL);
                    // The fallback view intent opens the R.string.ucg_url format filled with
                    // AppConstants.UCG_DOWNLOAD_URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(key));
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * 踩/取消踩 评论
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_comment_oppose(final Object msg, final JsCallback<JSONObject>
            callback) {
        Logs.loge("JSApi", "vgtime_comment_oppose param.toString()=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        final int comment_id = jsonObject.getInt("comment_id");
        // is_active is the page's current state. True leads to a confirm-then-cancel path; false
        // sends the oppose request straight away.
        final boolean is_active = jsonObject.getBooleanValue("is_active");
        final JSONObject json = new JSONObject();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                opposeComment(is_active, comment_id, json, callback);
            }
        });
    }

    /**
     * 踩评论
     *
     * @param is_active
     * @param comment_id
     * @param json
     * @param callback
     */
    private void opposeComment(boolean is_active, final int comment_id, final JSONObject json,
                               final JsCallback<JSONObject> callback) {
        if (BaseApplication.getInstance().isLogin()) {
            if (is_active) {
                DialogUtils.showConfirmDialog(activity, "\u786e\u5b9a\u53d6\u6d88\u8e29\u4e48\uff1f",
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Runs only on the confirm button. Passing false to
                                // setCommentAgree is the cancel request, and its reply is reported
                                // through onCancelOpposeResult.
                                HttpApi.setCommentAgree(activity, comment_id, false,
                                        bean -> onCancelOpposeResult(json, callback, bean));
                            }
                        });
            } else {
                // No confirmation is asked before adding; true is sent and the reply goes through
                // onOpposeResult.
                HttpApi.setCommentAgree(activity, comment_id, true,
                        bean -> onOpposeResult(json, callback, bean));
            }
        } else {
            UIHelper.showLoginActivity(activity);
        }
    }

    /**
     * 踩操作的回调
     *
     * @param json
     * @param callback
     * @param bean
     * @throws Throwable
     */
    public static void onOpposeResult(JSONObject json, JsCallback<JSONObject> callback, ServerBaseBean
            bean) throws Throwable {
        // This and the other comment handlers check getCode and toast getDisplay_message, unlike
        // the handlers above, which use getRetcode and getMessage. On success the page receives
        // {"is_active":true}.
        if (bean.getCode() == 200) {
            json.put("is_active", true);
            callback.complete(json);
        }
        Utils.toastShow(bean.getDisplay_message());
    }

    /**
     * 取消踩操作的回调
     *
     * @param json
     * @param callback
     * @param bean
     * @throws Throwable
     */
    public static void onCancelOpposeResult(JSONObject json, JsCallback<JSONObject> callback, ServerBaseBean
            bean) throws Throwable {
        // A successful cancel sends {"is_active":false}. The display message is toasted in every
        // case.
        if (bean.getCode() == 200) {
            json.put("is_active", false);
            callback.complete(json);
        }
        Utils.toastShow(bean.getDisplay_message());
    }

    /**
     * 点赞/取消赞 评论
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_comment_praise(final Object msg, final
    JsCallback<JSONObject>
                                              callback) {
        Logs.loge("JSApi", "vgtime_comment_praise param=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        final int comment_id = jsonObject.getInt("comment_id");
        // type is read from the page and passed unchanged to setCommentVote on both the add and
        // the cancel path.
        final int type = jsonObject.getInt("type");
        final boolean is_active = jsonObject.getBooleanValue("is_active");
        final JSONObject json = new JSONObject();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                praiseComment(is_active, comment_id, type, json, callback);
            }
        });
    }

    /**
     * 给评论点赞
     *
     * @param is_active
     * @param comment_id
     * @param type
     * @param json
     * @param callback
     */
    private void praiseComment(boolean is_active, final int comment_id, final int type, final JSONObject json,
                               final JsCallback<JSONObject> callback) {
        if (BaseApplication.getInstance().isLogin()) {
            if (is_active) {
                DialogUtils.showConfirmDialog(activity, "\u786e\u5b9a\u53d6\u6d88\u70b9\u8d5e\u4e48\uff1f",
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The first boolean is true on both paths. The second selects the
                                // action: false here cancels and true below adds the praise.
                                HttpApi.setCommentVote(activity, true, false, comment_id, type,
                                        bean -> onCancelPraiseResult(json, callback, bean));
                            }
                        });
            } else {
                HttpApi.setCommentVote(activity, true, true, comment_id, type,
                        bean -> onPraiseResult(json, callback, bean));

            }
        } else {
            UIHelper.showLoginActivity(activity);
        }
    }

    /**
     * 点赞的回调
     *
     * @param json
     * @param callback
     * @param bean
     * @throws Throwable
     */
    public static void onPraiseResult(JSONObject json, JsCallback<JSONObject> callback, ServerBaseBean
            bean) throws Throwable {
        // Logs the outgoing JSON before completing, so the value sent to the page appears in the
        // log.
        if (bean.getCode() == 200) {
            json.put("is_active", true);
            Logs.loge("JSApi", "complete true resultJson=" + json.toString());
            callback.complete(json);
        }
        Utils.toastShow(bean.getDisplay_message());
    }

    /**
     * 取消点赞的回调
     *
     * @param json
     * @param callback
     * @param bean
     * @throws Throwable
     */
    public static void onCancelPraiseResult(JSONObject json, JsCallback<JSONObject> callback, ServerBaseBean
            bean) throws Throwable {
        if (bean.getCode() == 200) {
            json.put("is_active", false);
            Logs.loge("JSApi", "complete false resultJson=" + json.toString());
            callback.complete(json);
        }
        Utils.toastShow(bean.getDisplay_message());
    }

    /**
     * 展示评论的更多操作对话框
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_comment_dialog(final Object msg) {
        Logs.loge("JSApi", "vgtime_comment_dialog param=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        // The item field holds a JSON string that is parsed into CommentListItemBean here, before
        // the UI thread hop.
        final CommentListItemBean commentListDataBean = JsonUtils.fromJson(jsonObject.getString("item"), CommentListItemBean.class);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showCommentMoreDialog(commentListDataBean);
            }
        });
    }

    /**
     * 展示更多对话框
     *
     * @param commentListDataBean
     */
    private void showCommentMoreDialog(CommentListItemBean commentListDataBean) {
        // Passes the listener fields as they stand at this moment; a listener set after the dialog
        // opens does not reach it.
        DialogUtils.showCommentMoreDialog(activity, commentListDataBean, replyListener, deleteListener, reportListener,
                blockListener);
    }

    /**
     * 打开评论页面
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_comment_detail(final Object msg) {
        Logs.loge("JSApi", "vgtime_comment_detail param=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        final int type = jsonObject.getInt("type");
        final int object_id = jsonObject.getInt("object_id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openCommentDetail(object_id, type);
            }
        });
    }

    /**
     * The final false is fixed for every call from the page.
     */
    private void openCommentDetail(int object_id, int type) {
        UIHelper.showCommentDetailActivity(activity, object_id, type, false);
    }

    /**
     * 文章底部 评论
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_post_comment(final Object msg) {
        Logs.loge("JSApi", "vgtime_post_comment param.toString()-" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        final int object_id = jsonObject.getInt("object_id");
        final int type = jsonObject.getInt("type");
        // is_comment selects the path. True opens a reply that includes user_name and content;
        // false opens a plain comment on the object.
        boolean is_comment = jsonObject.getBoolean("is_comment");
        if (is_comment) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openPostComment(jsonObject, object_id, type);
                }
            });
        } else {//发表评论(文章)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openPostArticleComment(jsonObject, object_id, type);
                }
            });
        }
    }

    /**
     * 打开评论话题对应页面
     *
     * @param jsonObject
     * @param object_id
     * @param type
     */
    private void openPostArticleComment(JsonObject jsonObject, int object_id, int type) {
        // Defaults to true when the page omits is_allow_comment, so that field is optional.
        boolean is_allow_comment = true;
        if (jsonObject.containsKey("is_allow_comment")) {
            is_allow_comment = jsonObject.getBooleanValue("is_allow_comment");
        }
        UIHelper.showPostCommentArticleActivity(activity, String.valueOf(object_id), String.valueOf(type), is_allow_comment);
    }

    /**
     * 打开评论评论（回复）对应页面
     *
     * @param jsonObject
     * @param object_id
     * @param type
     */
    private void openPostComment(JsonObject jsonObject, int object_id, int type) {
        // user_name and content are read on the UI thread from the object captured in the
        // runnable.
        String reply_user_text = jsonObject.getString("user_name");
        String content = jsonObject.getString("content");
        boolean is_allow_comment = true;
        if (jsonObject.containsKey("is_allow_comment")) {
            is_allow_comment = jsonObject.getBoolean("is_allow_comment");
        }

        UIHelper.showPostCommentActivity(activity, String.valueOf(object_id), String.valueOf(type),
                reply_user_text, content, is_allow_comment);
    }

    /**
     * 删除评论
     *
     * @param listener
     */
    public void setDeleteListener(CommentMoreListener listener) {
        // Each setter only assigns its field; a later call replaces the earlier listener, and null
        // clears it.
        this.deleteListener = listener;
    }

    /**
     * 回复评论
     *
     * @param listener
     */
    public void setReplyListener(CommentMoreListener listener) {
        this.replyListener = listener;
    }

    /**
     * 举报评论
     *
     * @param listener
     */
    public void setReportListener(CommentMoreListener listener) {
        this.reportListener = listener;
    }

    /**
     * 屏蔽用户
     *
     * @param listener
     */
    public void setBlockListener(CommentMoreListener listener) {
        this.blockListener = listener;
    }

    /**
     * 分页选择监听
     *
     * @param listener
     */
    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    /**
     * 页码跳转到对应页
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_page_num(final Object msg) {
        Logs.loge("JSApi", "vgtime_page_num param.toString()=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        final int current_page = jsonObject.getInt("current_page");
        // Both values are forwarded as received, without checking that current_page lies within
        // total_page.
        final int total_page = jsonObject.getInt("total_page");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPageSelector(current_page, total_page);
            }
        });
    }

    /**
     * 展示分页对话框
     *
     * @param current_page
     * @param total_page
     */
    private void showPageSelector(final int current_page, final int total_page) {
        // Three handlers feed pageListener. The first button selects page 1, the second selects
        // total_page, and a list item selects its position plus one.
        DialogUtils.showPageSelector(activity, current_page, total_page, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectFirstPage(total_page, v);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCurrentPage(total_page, v);
                    }
                }, (adapter, v, position) -> selectPageFromAdapter(total_page, adapter, v, position)

        );
    }

    /**
     * Adapter positions are zero-based, so position 4 selects page 5.
     */
    private void selectPageFromAdapter(int total_page, BaseQuickAdapter adapter, View v, int position) {
        if (pageListener != null) {
            Logs.loge("JSApi", "position-" + position);
            pageListener.onPageSelected(position + 1, total_page);
        }
    }

    /**
     * Passes total_page as the selected page too; with 7 pages it reports onPageSelected(7, 7).
     */
    private void selectCurrentPage(int total_page, View v) {
        if (pageListener != null) {
            pageListener.onPageSelected(total_page, total_page);
        }
    }

    /**
     * Always reports page 1 together with the current total.
     */
    private void selectFirstPage(int total_page, View v) {
        if (pageListener != null) {
            pageListener.onPageSelected(1, total_page);
        }
    }

    /**
     * 通知页面纵向偏移
     *
     * @param msg
     */
    @JavascriptInterface
    public void vgtime_ubox_offset(final Object msg) {
        Logs.loge("JSApi", "vgtime_ubox_offset param.toString()=" + msg.toString());
        JsonObject jsonObject = JsonUtils.parseObject(msg.toString());
        // offset_y is read on the bridge thread. The listener is checked for null on the UI thread
        // at delivery time, so one set in between still receives the value.
        final int offset_y = jsonObject.getInt("offset_y");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (offsetListener != null) {
                    offsetListener.onOffsetChanged(offset_y);
                }
            }
        });

    }

    /**
     * Replaces any earlier offset listener; passing null stops offset delivery.
     */
    public void setOffsetListener(OffsetListener listener) {
        this.offsetListener = listener;
    }

}
