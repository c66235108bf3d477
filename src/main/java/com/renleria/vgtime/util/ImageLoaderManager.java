/*
 * Loads images into views with Glide, plus two Universal Image Loader helpers for older screens.
 * Each Glide network entry point prepares the url in a few steps: it decodes it, cuts it at '@',
 * and adds an OSS resize query for img01.example hosts. It then attaches an AppClient User-Agent
 * header and picks one of the static RequestOptions by type and by the KEY_DAY_MODE setting. The
 * options objects are shared statics, and the network loaders write onlyRetrieveFromCache into
 * them right before each load, so the value in force is whatever the latest call set. The Activity
 * overloads check the activity's state first, and the ImageView one then hands off to the Context
 * overload.
 */
package com.renleria.vgtime.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.renleria.vgtime.http.Global;

import app.config.AppConstants;

import java.net.URLDecoder;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * Static Glide helpers that pick RequestOptions from a BITMAP_TYPE value and the KEY_DAY_MODE
 * setting, and rewrite urls on the img01.example host to request a server-side resize.
 */
public class ImageLoaderManager {

    /**
     * Type codes passed as the last int argument; both loadImage switches map the codes they know
     * to an options pair and send any other code to the user-picture options.
     */
    public static final int BITMAP_TYPE_WELCOME_PIC = 0, BITMAP_TYPE_USERHEAD = 1, BITMAP_TYPE_LIST_USERPIC = 2, BITMAP_TYPE_LIST_GAMEPIC = 3,
            BITMAP_TYPE_CHOOSE_PIC = 5, BITMAP_TYPE_GAME_TOPIC = 6, BITMAP_TYPE_GAME_TOPIC_ARTICLE = 7, BITMAP_TYPE_BADGE_DISABLE = 8,
            BITMAP_TYPE_USER_BG = 9, BITMAP_TYPE_USER_RANK_AVATAR = 10;
    /**
     * Welcome pictures are only center-cropped, with no placeholder or error image and no night
     * variant.
     */
    public static RequestOptions optionsWelcome = new RequestOptions().centerCrop();
    /**
     * Day and night pairs differ only in their placeholder and error resources; the loaders choose
     * between them with KEY_DAY_MODE, which defaults to day.
     */
    public static RequestOptions optionsUserhead = new RequestOptions().centerCrop().placeholder(R.mipmap.placeholder_circle_avatar).error(R
            .mipmap.placeholder_circle_avatar);
    public static RequestOptions optionsUserhead_night = new RequestOptions().centerCrop().placeholder(R.mipmap.placeholder_circle_avatar_night)
            .error(R.mipmap.placeholder_circle_avatar_night);
    public static RequestOptions optionsUserPic = new RequestOptions().centerCrop().placeholder(R.color.bg_placeholder_white_main).error(R.color
            .bg_placeholder_white_main);
    public static RequestOptions optionsUserPic_night = new RequestOptions().centerCrop().placeholder(R.color.bg_placeholder_white_main_night)
            .error(R.color.bg_placeholder_white_main_night);
    public static RequestOptions optionsGamePic = new RequestOptions().centerCrop().placeholder(R.color.bg_placeholder_white_main).error(R.color
            .bg_placeholder_white_main);
    public static RequestOptions optionsGamePic_night = new RequestOptions().centerCrop().placeholder(R.color.bg_placeholder_white_main_night)
            .error(R.color.bg_placeholder_white_main_night);
    public static RequestOptions optionsGameTopicArticle = new RequestOptions().centerCrop().placeholder(R.mipmap.gametopic_cover_default).error(R
            .mipmap.gametopic_cover_default);
    /**
     * Badge options skip the memory cache and store nothing on disk, so each load fetches again
     * and goes through BlackWhiteTransformation; the night instance is set up the same way, and no
     * loader writes the cache-only flag into either.
     */
    public static RequestOptions optionsDisable = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new
            BlackWhiteTransformation());
    public static RequestOptions optionsDisable_night = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(new BlackWhiteTransformation());
    public static RequestOptions optionsUserBg = new RequestOptions().centerCrop().placeholder(R.mipmap.account_bg_default).error(R.mipmap
            .account_bg_default);
    public static RequestOptions optionsUserBg_night = new RequestOptions().centerCrop().placeholder(R.mipmap.account_bg_default_night).error(R
            .mipmap.account_bg_default_night);
    /**
     * Rank avatars have one instance used in both modes.
     */
    public static RequestOptions optionsUserRankAvatar = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_sign_avatar_unknow).error(R
            .mipmap.ic_sign_avatar_unknow);

    /**
     * Loads into a custom Drawable target. A finishing or destroyed activity returns at once,
     * since Glide rejects loads started for a destroyed activity.
     */
    public static void loadImage(Activity mContext, String url, int width, int type, CustomTarget<Drawable> imageView) {
        if (mContext.isFinishing()) {
            return;
        }
        if (mContext.isDestroyed()) {
            return;
        }
        try {
            // Decoding a null url throws; the exception is printed and url stays null, which the
            // isEmpty check below turns into the literal "null".
            url = URLDecoder.decode(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(url) && url.contains("@")) {
            // Drops any '@' suffix, e.g. ".../a.jpg@!small" becomes ".../a.jpg", so the suffix
            // added below replaces an old one rather than stacking.
            url = url.split("@")[0];
        }
        if (!TextUtils.isEmpty(url) && url.contains("img01.example")) {
            // Gifs get "@png" appended after the cut above, e.g. ".../b.gif" becomes
            // ".../b.gif@png", and never get the resize query. Other files with a non-zero width
            // and no existing x-oss-process get one: width 300 gives
            // ".../a.jpg?x-oss-process=image/resize,w_300".
            if (url.endsWith(".gif") || url.endsWith(".GIF")) {
                url += "@png";
            } else {
                if (width != 0) {
                    if (!url.contains("x-oss-process=image")) {
                        url += "?x-oss-process=image/resize,w_" + width;
                    }
                }
            }
        }
        Logs.loge("loadImage", "1url=" + url);
        // An empty url still goes to Glide as the string "null", so a request is made rather than
        // the method returning early.
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        Logs.loge("loadImage", "2url=" + url);
        // The header is part of the GlideUrl, so every request carries "AppClient/" plus the app's
        // version name as User-Agent.
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("User-Agent", "AppClient/" + AndroidUtil.getAppVersionName
                (mContext)).build());
        Logs.loge("loadImage", "url=" + glideUrl + " type=" + type);
        // This overload always writes false into the shared cache flag, which clears any
        // cache-only setting left by a Wi-Fi-only load, so the image may come from the network.
        // Welcome, picker, article, badge, user-bg and rank types fall to the default and use the
        // user-picture options.
        switch (type) {
            case BITMAP_TYPE_USERHEAD:
                // KEY_DAY_MODE true, which is also the default, picks the plain options. False picks
                // the *_night ones.
                optionsUserhead.onlyRetrieveFromCache(false);
                optionsUserhead_night.onlyRetrieveFromCache(false);
                Glide.with(mContext).load(glideUrl).apply(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? optionsUserhead :
                        optionsUserhead_night).into(imageView);
                break;
            case BITMAP_TYPE_GAME_TOPIC:
            // Game topics share the user-picture options.
            case BITMAP_TYPE_LIST_USERPIC:
                optionsUserPic.onlyRetrieveFromCache(false);
                optionsUserPic_night.onlyRetrieveFromCache(false);
                Glide.with(mContext).load(glideUrl).apply(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? optionsUserPic :
                        optionsUserPic_night).into(imageView);
                break;
            case BITMAP_TYPE_LIST_GAMEPIC:
                optionsGamePic.onlyRetrieveFromCache(false);
                optionsGamePic_night.onlyRetrieveFromCache(false);
                Glide.with(mContext).load(glideUrl).apply(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? optionsGamePic :
                        optionsGamePic_night).into(imageView);
                break;
            default:
                optionsUserPic.onlyRetrieveFromCache(false);
                optionsUserPic_night.onlyRetrieveFromCache(false);
                Glide.with(mContext).load(glideUrl).apply(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? optionsUserPic :
                        optionsUserPic_night).into(imageView);
                break;
        }
    }

    /**
     * Loads a path given as a plain string, with no GlideUrl, no header and no url rewriting,
     * sized to reqWidth by reqHeight and center-cropped. A url that fails to decode makes the
     * method return without loading.
     */
    public static void loadLocalImage(final Context mContext, String url, ImageView imageView, int reqWidth, int reqHeight, final int type) {
        try {
            url = URLDecoder.decode(url);
        } catch (Exception e) {
            return;
        }
        Logs.loge("loadLocalImage", "1url=" + url);
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        Logs.loge("loadLocalImage", "2url=" + url);

        // Options are built per call, so nothing is shared with other loads: the picker type uses
        // the picker drawable for placeholder and error, and any other type uses the day or night
        // placeholder color.
        RequestOptions options = new RequestOptions().override(reqWidth, reqHeight).centerCrop().placeholder(type == BITMAP_TYPE_CHOOSE_PIC ? R
                .drawable.placeholder_img_picker_image : BaseApplication
                .get(AppConstants.KEY_DAY_MODE, true) ? R.color.bg_placeholder_white_main : R.color.bg_placeholder_white_main_night).error(type ==
                BITMAP_TYPE_CHOOSE_PIC ? R.drawable.placeholder_img_picker_image : BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.color
                .bg_placeholder_white_main : R.color.bg_placeholder_white_main_night);
        if (type != BITMAP_TYPE_CHOOSE_PIC) {
            // Non-picker loads first show a thumbnail at 0.6 of the size. On failure the message
            // is toasted and false is returned, so Glide still applies the error resource.
            Glide.with(mContext).load(url).thumbnail(0.6f).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    Utils.toastShow(e.getMessage());
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    return false;
                }
            }).apply(options).into(imageView);
        } else {
            // Picker images load without a listener or thumbnail, so a failure shows only the
            // error image.
            Glide.with(mContext).load(url).apply(options).into(imageView);
        }
    }

    /**
     * Returns for a finishing or destroyed activity, then delegates. The cast to Context is what
     * selects the Context overload; with an Activity argument this same method would be chosen and
     * call itself.
     */
    public static void loadImage(Activity mContext, String url, ImageView imageView, int reqWidth, int type) {
        if (mContext.isFinishing()) {
            return;
        }
        if (mContext.isDestroyed()) {
            return;
        }
        loadImage(((Context) mContext), url, imageView, reqWidth, type);
    }

    public static void loadImage(Context mContext, String url, ImageView imageView, int reqWidth, int type) {
        // With a null context nothing loads.
        if (mContext == null) {
            return;
        }
        Logs.loge("loadImage", "1url=" + url);
        if (TextUtils.isEmpty(url)) {
            // An empty url becomes "void" before decoding, so the string steps below never see
            // null.
            url = "void";
        }
        try {
            url = URLDecoder.decode(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean onlyRetrieveFromCache = false;
        // Cache-only mode applies when the device is not on Wi-Fi and the LOAD_IMAGE_WIFI_ONLY
        // setting, default false, is on.
        if (!NetUtil.isWifiOpen() && BaseApplication.get(AppConstants.LOAD_IMAGE_WIFI_ONLY, false)) {
            onlyRetrieveFromCache = true;
        }
        // Keeps the part before the first comma, e.g. "a.jpg,b.jpg" gives "a.jpg". Urls with
        // x-oss-process are skipped because their query itself holds a comma ("resize,w_300"). The
        // length check covers a url of only commas, for which split returns an empty array.
        if (!url.contains("x-oss-process=image") && url.split(",").length > 0) {
            url = url.split(",")[0];
        }
        if (!TextUtils.isEmpty(url) && url.contains("@")) {
            url = url.split("@")[0];
        }
        // Unlike the CustomTarget overload, gifs get no "@png" suffix here; any img01.example url
        // with a non-zero reqWidth and no existing process query gets the resize query.
        if (!TextUtils.isEmpty(url) && reqWidth != 0 && url.contains("img01.example")) {
            if (!url.contains("x-oss-process=image")) {
                url += "?x-oss-process=image/resize,w_" + reqWidth;
            }
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("User-Agent", "AppClient/" + AndroidUtil.getAppVersionName
                (mContext)).build());
        // The cache flag is set on both the day and night instance, because a later call may pick
        // either one. Badge, user-bg and rank-avatar never set it, so they always may use the
        // network. The default case sets it the same way as the user-pic case.
        switch (type) {
            case BITMAP_TYPE_USERHEAD:
                optionsUserhead.onlyRetrieveFromCache(onlyRetrieveFromCache);
                optionsUserhead_night.onlyRetrieveFromCache(onlyRetrieveFromCache);
                Glide.with(mContext).load(glideUrl).apply(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? optionsUserhead :
                        optionsUserhead_night).into(imageView);
                break;
            case BITMAP_TYPE_GAME_TOPIC:
            case BITMAP_TYPE_LIST_USERPIC:
                optionsUserPic.onlyRetrieveFromCache(onlyRetrieveFromCache);
                optionsUserPic_night.onlyRetrieveFromCache(onlyRetrieveFromCache);
                Glide.with(mContext).load(glideUrl).apply(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? optionsUserPic :
                        optionsUserPic_night).into(imageView);
                break;
            case BITMAP_TYPE_LIST_GAMEPIC:
                optionsGamePic.onlyRetrieveFromCache(onlyRetrieveFromCache);
                optionsGamePic_night.onlyRetrieveFromCache(onlyRetrieveFromCache);
                Glide.with(mContext).load(glideUrl).apply(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? optionsGamePic :
                        optionsGamePic_night).into(imageView);
                break;
            // Welcome and topic-article types use one instance in both modes.
            case BITMAP_TYPE_WELCOME_PIC:
                optionsWelcome.onlyRetrieveFromCache(onlyRetrieveFromCache);
                Glide.with(mContext).load(glideUrl).apply(optionsWelcome).into(imageView);
                break;
            case BITMAP_TYPE_GAME_TOPIC_ARTICLE:
                optionsGameTopicArticle.onlyRetrieveFromCache(onlyRetrieveFromCache);
                Glide.with(mContext).load(glideUrl).apply(optionsGameTopicArticle).into(imageView);
                break;
            case BITMAP_TYPE_BADGE_DISABLE:
                Glide.with(mContext).load(glideUrl).apply(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? optionsDisable :
                        optionsDisable_night).into(imageView);
                break;
            case BITMAP_TYPE_USER_BG:
                Glide.with(mContext).load(glideUrl).apply(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? optionsUserBg : optionsUserBg_night)
                        .into(imageView);
                break;
            case BITMAP_TYPE_USER_RANK_AVATAR:
                Glide.with(mContext).load(glideUrl).apply(optionsUserRankAvatar).into(imageView);
                break;
            default:
                optionsUserPic.onlyRetrieveFromCache(onlyRetrieveFromCache);
                optionsUserPic_night.onlyRetrieveFromCache(onlyRetrieveFromCache);
                Glide.with(mContext).load(glideUrl).apply(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? optionsUserPic :
                        optionsUserPic_night).into(imageView);
                break;
        }
    }

    /**
     * Universal Image Loader options of the older screens: the loading picture while a list
     * picture loads or when it fails, the default avatar for user pictures.
     */
    private static final DisplayImageOptions optionsUilPic = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.loading_image).showImageForEmptyUri(R.drawable.loading_image)
            .showImageOnFail(R.drawable.loading_image).cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();
    private static final DisplayImageOptions optionsUilUser = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.user_header).showImageForEmptyUri(R.drawable.user_header)
            .showImageOnFail(R.drawable.user_header).cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Loads a list picture of the older screens into imageAware. With the "no pictures without
     * Wi-Fi" setting (Global.WIFI_SWITCH) on and no Wi-Fi, only cached pictures show.
     */
    public static void loadBitmap(ImageLoader imageLoader, Context context, String url, ImageAware imageAware) {
        // The deny flag stays set on the loader after this call, so it is recomputed before every
        // display; with the switch off, network downloads are allowed again.
        imageLoader.denyNetworkDownloads(Global.WIFI_SWITCH && !NetUtil.isWifiOpen());
        imageLoader.displayImage(url, imageAware, optionsUilPic);
    }

    /**
     * Same as loadBitmap for a user's avatar, with the default avatar as placeholder.
     */
    public static void loadUserBitmap(ImageLoader imageLoader, Context context, String url, ImageAware imageAware) {
        imageLoader.denyNetworkDownloads(Global.WIFI_SWITCH && !NetUtil.isWifiOpen());
        imageLoader.displayImage(url, imageAware, optionsUilUser);
    }
}
