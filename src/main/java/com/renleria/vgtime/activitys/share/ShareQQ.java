/*
 * Sends a web-page share to QQ, Weibo or WeChat, and receives Weibo and WeChat results through the
 * SDK handler interfaces it implements. Each share method builds that SDK's message from the
 * title, description, link and image, and uses a default image when none is given. The Tencent
 * instance is created once and reused. The Weibo API is rebuilt on every sharewo call and kept in
 * a field for sendMultiMessage. The WeChat API is created fresh on each call. QQ and Weibo cast
 * the context to Activity.
 */
package com.renleria.vgtime.activitys.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.renleria.vgtime.R;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.Utils;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import util.other.BitmapUtils;

public class ShareQQ implements IWeiboHandler.Response, IWXAPIEventHandler {

    private Context context;
    private Tencent mTencent;

    public ShareQQ(Context context) {
        this.context = context;
    }

    /**
     * Creates the Tencent instance on the first call and reuses it afterwards; the Bundle keys are
     * the QQ SDK's share parameters.
     */
    public void shareqq(String title, String description, String actionUrl, String imgurl) {
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        }
        Bundle params = new Bundle();
        // 设置分享链接
        params.putString("targetUrl", actionUrl);
        // 设置分享标题
        params.putString("title", title);
        // 设置图片，没有时用默认图片
        if (!Utils.isEmpty(imgurl)) {
            params.putString("imageUrl", imgurl);
        } else {
            // When imgurl is empty, a fixed remote picture is used, so QQ always receives an
            // imageUrl.
            params.putString("imageUrl",
                    "http://img3.cache.netease.com/photo/0005/2013-03-07/8PBKS8G400BV0005.jpg");
        }
        // 设置摘要
        if (!Utils.isEmpty(description)) {
            params.putString("summary", description);

        }
        // 设置应用名称
        params.putString("appName", "返回");
        // The cast throws ClassCastException if the helper was built with a non-Activity context.
        mTencent.shareToQQ((Activity) context, params, qqShareListener);
    }

    /**
     * The QQ outcome is only printed to standard output; the user sees no toast for cancel,
     * success or error.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            System.out.println("onCancel");
        }

        @Override
        public void onComplete(Object response) {
            System.out.println("" + response.toString());
        }

        @Override
        public void onError(UiError e) {
            System.out.println("" + e.errorMessage);
        }
    };


    /**
     * --------------------------------微博---------------------------------
     */
    private IWeiboShareAPI mWeiboShareAPI;

    /**
     * The API is created and registered on every call and saved in mWeiboShareAPI, which
     * sendMultiMessage reads, so the request always goes through the instance built here. If the
     * installed client cannot take SDK shares, the user gets a toast and nothing is sent.
     */
    public void sharewo(String title, String description, String actionUrl, byte[] bytesimg) {
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, Global.WO_APP_ID);
        mWeiboShareAPI.registerApp();
        if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
            sendMultiMessage(title, description, actionUrl,bytesimg);
        } else {
            Utils.toastShow(context, "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。");
            return;
        }
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // 0 成功，1 取消，2 失败
        switch (baseResp.errCode) {
            // Any code other than 0, 1 or 2 produces neither a toast nor a log line; the failure
            // toast appends the SDK's errMsg.
            case 0:
                Utils.toastShow(context, "分享成功");
                System.out.println("分享成功");
                break;
            case 1:
                Utils.toastShow(context, "取消分享");
                System.out.println("取消分享");
                break;
            case 2:
                Utils.toastShow(context, "分享失败" + baseResp.errMsg);
                System.out.println("分享失败");
                break;
        }
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     */
    private void sendMultiMessage(String title, String description, String actionUrl,byte[] bytesimg) {
        // 1. 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();
        // The page object carries the thumbnail: the caller's bytes, or the launcher icon when
        // bytesimg is null.
        weiboMessage.mediaObject = getWebpageObj(title, description, actionUrl,bytesimg);
        // 2. 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest ssoRequest = new SendMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        ssoRequest.transaction = String.valueOf(System.currentTimeMillis());
        // A time-based transaction and the message complete the request that sendRequest hands to
        // the Weibo client.
        ssoRequest.message = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest((Activity) context, ssoRequest);
    }

    /**
     * 创建网页消息对象。
     * 
     * @return 网页消息对象。
     */
    private WebpageObject getWebpageObj(String title, String description, String actionUrl,byte[] bytesimg) {
        WebpageObject mediaObject = new WebpageObject();
        // Each call gets a new GUID as its identify value, so two shares of the same link are
        // separate objects.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        mediaObject.description = description;

        if (bytesimg != null) {
            mediaObject.thumbData = bytesimg;
        }else {
            // An empty byte array is not null, so it is passed through as thumbData instead of
            // triggering the icon fallback.
            mediaObject.setThumbImage(Utils.readBitMap(context, R.drawable.ic_launcher));
        }
        mediaObject.actionUrl = actionUrl;
        mediaObject.defaultText = "";
        return mediaObject;
    }

    /**
     * ----------------------------------微信------------------------------
     */
    public void sharewx(boolean isfriends, String title, String description, String actionUrl, byte[] bytes,String imgurl) {
        // If WeChat is not installed, the method only shows a toast. Otherwise it builds a
        // web-page message, leaves the description unset when it is empty, and sends it with
        // sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Global.WX_APP_ID, true);
        if (api.isWXAppInstalled()) {
            // 初始化一个WXWebpageObject对象
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = actionUrl;
            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            if (!Utils.isEmpty(description)) {
                msg.description = description;
            }
            
            if (bytes != null) {
                msg.thumbData = bytes;
            } else {
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
                // Without caller bytes, the launcher icon is decoded and converted with
                // BitmapUtils to serve as the thumbnail.
                msg.thumbData = BitmapUtils.bmpToByteArray(thumb, true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // isfriends true selects WXSceneTimeline (Moments); false selects WXSceneSession (a
            // single chat).
            req.scene = isfriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } else {
            Utils.toastShow(context, "您未安装微信客户端");
        }
    }

    /**
     * Joins the type and the millisecond clock; for example, "webpage" at clock 123456 gives
     * "webpage123456", and a null type gives just "123456".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // The switch has only a default branch, so every incoming WeChat request is ignored.
        switch (baseReq.getType()) {
        default:
            break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every outcome is logged to standard output; only ERR_OK also shows a toast, and unlisted
        // codes fall to the default branch.
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
            System.out.println("发送成功");
            Utils.toastShow(context, "本类回调");
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            System.out.println("取消发送");
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            System.out.println("发送别拒绝");
            break;
        default:
            System.out.println("发送返回");
            break;
        }
    }

}
