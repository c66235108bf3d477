/*
 * Shows a full-screen share menu that sends a link, text or image to social platforms through the
 * Umeng ShareAction API, and for some content types draws an offscreen card layout into a bitmap
 * so it can be shared as a picture. The constructor only stores the content; onCreate picks a
 * layout by shareType and animates the buttons in. onClick sends platform buttons to
 * shareToPlatform and the share-image button to one of four card builders. Each builder fills an
 * inflated view at once, then starts async image loads whose callbacks set readiness flags held in
 * fields. Once every part is in, the callback converts the view to a bitmap, dismisses the
 * progress dialog and hands the bitmap to DialogUtils.showShareImgBottom. The flags live on the
 * dialog instance, so overlapping card builds on one dialog would share them.
 */
package share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.article.ArticleAdvantageBean;
import com.renleria.vgtime.bean.article.ArticleDetailBean;
import com.renleria.vgtime.bean.article.ArticleDisadvantageBean;
import com.renleria.vgtime.bean.games.GameDetailBean;
import com.renleria.vgtime.bean.games.GamePlatformListItemBean;
import com.renleria.vgtime.bean.games.GameReviewArticleDetailBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.BitmapManager;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.flowlayout.TagAdapter;
import com.renleria.vgtime.widget.flowlayout.TagFlowLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URLDecoder;
import java.util.List;

import api.http.HttpApi;
import app.config.AppConstants;
import flow.FlowTagAdapterItem;
import json.JsonUtils;

/**
 * The dialog is its own click listener, so all six platform buttons, the close button and the
 * image button go through the single switch in onClick.
 */
public class ShareDialog extends Dialog implements View.OnClickListener{

	/**
	 * Menu button views are assigned in onCreate and stay null until the dialog has been created;
	 * onClick only runs after that, because the views must exist to be clicked.
	 */
	public RelativeLayout weiboLayout;
	public RelativeLayout qqLayout;
	public RelativeLayout wechatLayout;
	public RelativeLayout wechatCircleLayout;
	public RelativeLayout qzoneLayout;
	public RelativeLayout otherLayout;
	/**
	 * Assigned only when onCreate chooses the layout with the share-image button, so it stays null
	 * for share types that get the plain layout.
	 */
	public RelativeLayout shareImgLayout;
	public ImageView closeButton;
	/**
	 * The host activity serves as context for inflation, animations, toasts, the progress dialog,
	 * every ShareAction and the card share sheet.
	 */
	public FragmentActivity activity;
	/**
	 * Passed unchanged to every ShareAction as its callback; the platform share paths read it and
	 * the card paths do not.
	 */
	public UMShareListener shareListener;
	public String shareUrl;
	public String shareTitle;
	public String shareImageUrl;
	public String shareDescription;
	/**
	 * Read in three places: onCreate picks the layout by it, shareToPlatform takes its image-only
	 * branch for 200, and onClick picks a card builder for 1, 5, 10 or 101.
	 */
	public int shareType;
	/**
	 * Only forwarded to DialogUtils.showShareImgBottom when a card is ready; nothing else in this
	 * class reads it.
	 */
	public int shareStyle;
	/**
	 * onClick casts this to the bean type that shareType implies: ArticleDetailBean for 1 and 5,
	 * GameReviewArticleDetailBean for 10, GameDetailBean for 101. An object of another type throws
	 * ClassCastException at that cast.
	 */
	public Object shareBean;
	/**
	 * Built on the first showProgress call and reused for every later call; it is also handed to
	 * showShareImgBottom after being dismissed.
	 */
	public MaterialDialog progressDialog;

	//分享条件
	public boolean avatarReady = false;
	/**
	 * Article-card readiness: the avatar, cover and body are each produced asynchronously and set
	 * their own flag, and isArticleReady needs all three before the card counts as finished.
	 * shareArticleCard resets them at its start.
	 */
	public boolean coverReady = false;
	public boolean bodyReady = false;

	/**
	 * Game-mark-card readiness, checked together by isReviewReady and reset at the start of
	 * shareGameMarkCard.
	 */
	public boolean reviewCoverReady = false;
	public boolean reviewAvatarReady = false;

	/**
	 * Stores the arguments only; no view is looked up until onCreate, so the layout fields are
	 * null until the dialog is shown.
	 */
	public ShareDialog(FragmentActivity context, String shareTitle, String shareDescription, String shareUrl, String shareImgUrl,
	                   int shareType, int shareStyle, Object shareBean, UMShareListener shareListener) {
		super(context, R.style.FullScreenDialogStyle);
		this.activity = context;
		this.shareTitle = shareTitle;
		this.shareDescription = shareDescription;
		this.shareUrl = shareUrl;
		this.shareImageUrl = shareImgUrl;
		this.shareType = shareType;
		this.shareStyle = shareStyle;
		this.shareBean = shareBean;
		this.shareListener = shareListener;
	}

	//分享菜单点击
	@Override
	public void onClick(View view) {
		// Any click other than close dismisses the menu before the chosen action runs.
		if (isShowing() && view.getId() != R.id.btn_share_close) {
			dismiss();
		}
		switch (view.getId()) {
			// Close plays exit animations on all six platform buttons, using three animation
			// resources shared between pairs of buttons.
			case R.id.btn_share_close:
				Animation wechatCircleAnim = AnimationUtils.loadAnimation(activity, R.anim.share_down_third);
				wechatCircleLayout.startAnimation(wechatCircleAnim);
				Animation weiboAnim = AnimationUtils.loadAnimation(activity, R.anim.share_down_third);
				weiboLayout.startAnimation(weiboAnim);
				Animation wechatAnim = AnimationUtils.loadAnimation(activity, R.anim.share_down_first);
				wechatLayout.startAnimation(wechatAnim);
				Animation qzoneAnim = AnimationUtils.loadAnimation(activity, R.anim.share_down_first);
				qzoneLayout.startAnimation(qzoneAnim);
				Animation qqAnim = AnimationUtils.loadAnimation(activity, R.anim.share_down_second);
				qqLayout.startAnimation(qqAnim);
				Animation otherAnim = AnimationUtils.loadAnimation(activity, R.anim.share_down_second);
				otherLayout.startAnimation(otherAnim);
				// Only the WeChat Moments animation gets a listener. Its start schedules the
				// dismiss, so the dialog closes 300 ms after the exit begins instead of waiting
				// for onAnimationEnd.
				wechatCircleAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						// Disabling close while the exit runs stops a second tap from restarting
						// the animations and posting another delayed dismiss.
						closeButton.setEnabled(false);
						// new Handler() binds to the looper of the calling thread; animation
						// callbacks arrive on the UI thread, so dismiss is posted there.
						new Handler().postDelayed(() -> {
							dismiss();
						}, 300);
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Turning the button back on at the end lets close work again if the same
						// dialog instance is shown a second time.
						closeButton.setEnabled(true);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
				break;
			case R.id.rl_share_weibo:   // 分享到微博
				// Every platform button builds a fresh ShareAction bound to the activity;
				// shareToPlatform decides what content goes with it.
				shareToPlatform(new ShareAction(activity), SHARE_MEDIA.SINA);
				break;
			case R.id.rl_share_qq:
				shareToPlatform(new ShareAction(activity), SHARE_MEDIA.QQ);
				break;
			case R.id.rl_share_wechat:
				shareToPlatform(new ShareAction(activity), SHARE_MEDIA.WEIXIN);
				break;
			case R.id.rl_share_wechat_circle:
				shareToPlatform(new ShareAction(activity), SHARE_MEDIA.WEIXIN_CIRCLE);
				break;
			case R.id.rl_share_qzone:
				shareToPlatform(new ShareAction(activity), SHARE_MEDIA.QZONE);
				break;
			case R.id.rl_share_other:
				shareToPlatform(new ShareAction(activity), SHARE_MEDIA.MORE);
				break;
			case R.id.rl_share_img: //分享图片
				// The network is checked before any progress dialog appears, so nothing is left
				// spinning when the device is offline.
				if (NetUtil.isNetConnected()) {
					// Only types 1, 5, 10 and 101 have card builders; any other type that gets the
					// image button from the new layout falls through here with no action. Each
					// branch opens the cancelable spinner first, and the builder's final callback
					// or onShareImageError dismisses it.
					if (shareType == 1) {
						showProgress(activity, "正在生成分享图片", true);
						shareArticleCard(activity, (ArticleDetailBean) shareBean);
					} else if (shareType == 5) {
						showProgress(activity, "正在生成分享图片", true);
						shareArticleReviewCard(activity, (ArticleDetailBean) shareBean);
					} else if (shareType == 10) {
						showProgress(activity, "正在生成分享图片", true);
						shareGameMarkCard(activity, (GameReviewArticleDetailBean) shareBean);
					} else if (shareType == 101) {
						showProgress(activity, "正在生成分享图片", true);
						shareGameCard(activity, (GameDetailBean) shareBean);
					}
				} else {
					Utils.toastShow(activity.getString(R.string.noNetWork));
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The eight listed share types get the layout that holds the share-image button, and every
		// other type gets the plain layout. The same list is repeated below to choose the entry
		// animations, so the two checks must stay identical or shareImgLayout could be animated
		// while null.
		super.onCreate(savedInstanceState);
		if (shareType == 1 || shareType == 5 || shareType == 9
				|| shareType == 10 || shareType == 35 || shareType == 80
				|| shareType == 101 || shareType == 201) {
			setContentView(R.layout.dialog_share_new);
			shareImgLayout = (RelativeLayout) findViewById(R.id.rl_share_img);
			shareImgLayout.setOnClickListener(this);
		} else {
			setContentView(R.layout.dialog_share);
		}
		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rl_share_share);
		// Alpha takes 0 to 255, so 220 leaves the menu background about 86% opaque.
		rootLayout.getBackground().setAlpha(220);
		qqLayout = (RelativeLayout) findViewById(R.id.rl_share_qq);
		qzoneLayout = (RelativeLayout) findViewById(R.id.rl_share_qzone);
		weiboLayout = (RelativeLayout) findViewById(R.id.rl_share_weibo);
		wechatLayout = (RelativeLayout) findViewById(R.id.rl_share_wechat);
		wechatCircleLayout = (RelativeLayout) findViewById(R.id.rl_share_wechat_circle);
		otherLayout = (RelativeLayout) findViewById(R.id.rl_share_other);
		closeButton = (ImageView) findViewById(R.id.btn_share_close);
		// All seven buttons report to this dialog's onClick; the image button was wired above when
		// present.
		weiboLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		wechatCircleLayout.setOnClickListener(this);
		qzoneLayout.setOnClickListener(this);
		otherLayout.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		// Inside this branch shareImgLayout is non-null, because the condition matches the layout
		// choice above. Each Animation instance is shared by two or three views, so those views
		// move in step.
		if (shareType == 1 || shareType == 5 || shareType == 9
				|| shareType == 10 || shareType == 35 || shareType == 80
				|| shareType == 101 || shareType == 201) {
			Animation weiChatAnim = AnimationUtils.loadAnimation(activity, R.anim.share_up_third);
			wechatLayout.startAnimation(weiChatAnim);
			qqLayout.startAnimation(weiChatAnim);
			otherLayout.startAnimation(weiChatAnim);
			Animation weiChatMomentAnim = AnimationUtils.loadAnimation(activity, R.anim.share_up_second);
			shareImgLayout.startAnimation(weiChatMomentAnim);
			wechatCircleLayout.startAnimation(weiChatMomentAnim);
			Animation weiBoAnim = AnimationUtils.loadAnimation(activity, R.anim.share_up_first);
			qzoneLayout.startAnimation(weiBoAnim);
			weiboLayout.startAnimation(weiBoAnim);
		} else {
			// The plain layout has no image button, so its six buttons are split into three pairs
			// of entry animations.
			Animation wechatCircleAnim = AnimationUtils.loadAnimation(activity, R.anim.share_up_third);
			wechatCircleLayout.startAnimation(wechatCircleAnim);
			weiboLayout.startAnimation(wechatCircleAnim);
			Animation wechatAnim = AnimationUtils.loadAnimation(activity, R.anim.share_up_second);
			wechatLayout.startAnimation(wechatAnim);
			qzoneLayout.startAnimation(wechatAnim);
			Animation qqAnim = AnimationUtils.loadAnimation(activity, R.anim.share_up_first);
			qqLayout.startAnimation(qqAnim);
			otherLayout.startAnimation(qqAnim);
		}
	}

	/**
	 * 分享到平台
	 *
	 * @param shareAction
	 * @param platform
	 */
	public final void shareToPlatform(ShareAction shareAction, SHARE_MEDIA platform) {
		// Chooses the payload. Type 200 shares only an image; Weibo gets an image plus text made
		// of title and URL; MORE gets the URL as plain text; every other platform gets a web link
		// card with title, thumbnail and description. The network is checked again here because
		// this method is public and can be called apart from onClick.
		if (NetUtil.isNetConnected()) {
			if (shareType == 200) {  //分享图片
				UMImage umImage;
				// With no image URL the app's default share image is used for the main picture.
				if (TextUtils.isEmpty(shareImageUrl)) {
					umImage = new UMImage(activity, AppConstants.DEFAULT_SHARE_IMAGE_URL);
				} else {
					umImage = new UMImage(activity, shareImageUrl);
				}
				// QUALITY selects the SDK's quality-based compression mode. The thumbnail is built
				// from shareImageUrl as given, even when the main image fell back to the default.
				umImage.compressStyle = UMImage.CompressStyle.QUALITY;
				umImage.setThumb(new UMImage(activity, shareImageUrl));
				// This branch builds its own ShareAction and does not use the one passed in; both
				// are bound to the same activity.
				new ShareAction(activity)
						.setPlatform(platform)//传入平台
						.withMedia(umImage)
						.setCallback(shareListener)//回调监听器
						.share();
			} else if (platform.equals(SHARE_MEDIA.SINA)) {  //分享给微博
				UMImage umImage;
				if (TextUtils.isEmpty(shareImageUrl)) {
					umImage = new UMImage(activity, AppConstants.DEFAULT_SHARE_IMAGE_URL);
				} else {
					umImage = new UMImage(activity, shareImageUrl);
				}
				umImage.compressStyle = UMImage.CompressStyle.QUALITY;
				umImage.setThumb(new UMImage(activity, shareImageUrl));
				// Weibo carries the link inside its text: a title "Foo" and a URL u give the two
				// lines "Foo" then u, shown with the image.
				shareAction.setPlatform(platform)//传入平台
						.withMedia(umImage)
						.withText(shareTitle + "\n" + shareUrl)//分享内容
						.setCallback(shareListener)//回调监听器
						.share();
			} else if (platform.equals(SHARE_MEDIA.MORE)) {   //分享给其他
				// For MORE only the URL is sent, as text; the title, description and image are
				// left out.
				shareAction.setPlatform(platform)//传入平台
						.withText(shareUrl)//分享内容
						.setCallback(shareListener)//回调监听器
						.share();
			} else {
				// A web card for QQ, Qzone, WeChat and Moments: the platform shows the title, the
				// thumbnail and the description around the link.
				UMWeb web = new UMWeb(shareUrl);
				web.setTitle(shareTitle);//标题
				web.setThumb(new UMImage(activity, shareImageUrl));
				web.setDescription(shareDescription);//描述
				shareAction.setPlatform(platform)//传入平台
						.withMedia(web)
						.setCallback(shareListener)//回调监听器
						.share();
			}
		} else {
			Utils.toastShow(activity.getResources().getString(R.string.noNetWork));
		}
	}

	/**
	 * A new builder is set up on every call, but the dialog is built only once. Later calls reuse
	 * the first dialog, so a different contentStr or color passed later is not applied, while
	 * cancelability is set again on each call.
	 */
	public void showProgress(Context context, String contentStr, boolean cancelAble) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		// An empty or null message falls back to the default loading text.
		builder.content(TextUtils.isEmpty(contentStr) ? "加载中..." : contentStr);
		// progress(true, 0) selects an indeterminate spinner; the max value is not used in that
		// mode.
		builder.progress(true, 0);
		builder.cancelable(cancelAble);
		builder.backgroundColor(context.getResources().getColor(R.color.bg_common_white));
		builder.contentColor(context.getResources().getColor(R.color.text_black_main));
		builder.widgetColor(context.getResources().getColor(R.color.text_blue));
		if (progressDialog == null) {
			progressDialog = builder.build();
		}
		progressDialog.setCanceledOnTouchOutside(cancelAble);
		progressDialog.setCancelable(cancelAble);
		progressDialog.show();
	}

	/**
	 * Does nothing when showProgress was never called, because the field is still null.
	 */
	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * The one failure path for every async image load in the card builders. Readiness flags are
	 * left unchanged, so in the article and game-mark cards a failed part keeps its flag false and
	 * that build never renders.
	 */
	private void onShareImageError() {
		dismissProgress();
		Utils.toastShow("分享图片生成失败");
	}

	/////////////////////////////////////////////////////////////////
	////////////////////////////分享卡片///////////////////////////////
	/////////////////////////////////////////////////////////////////

	//分享文章到卡片
	public final void shareArticleCard(FragmentActivity context, ArticleDetailBean articleDetailBean) {
		// Inflated without a parent only to be drawn into a bitmap. The container width is pinned
		// to the screen width so the rendered card is as wide as the screen.
		View cardView = LayoutInflater.from(context).inflate(R.layout.view_share_card_article, null);
		LinearLayout containerLayout = cardView.findViewById(R.id.ll_share_container);
		ViewGroup.LayoutParams containerParams = containerLayout.getLayoutParams();
		containerParams.width = AndroidUtil.getScreenWidth();
		containerLayout.setLayoutParams(containerParams);
		RelativeLayout coverButtomLayout = cardView.findViewById(R.id.rl_share_cover);
		ViewGroup.LayoutParams coverButtomLayoutParams = coverButtomLayout.getLayoutParams();
		// The cover area is 16:9 of the screen width, multiplied before the integer division: a
		// width of 1080 gives 1080 * 9 / 16 = 607 px.
		coverButtomLayoutParams.height = AndroidUtil.getScreenWidth() * 9 / 16;
		coverButtomLayout.setLayoutParams(coverButtomLayoutParams);
		ImageView coverView = cardView.findViewById(R.id.iv_share_cover);
		CircleImageView avatarView = cardView.findViewById(R.id.civ_share_user_avatar);
		// The level ring is applied before any avatar bitmap arrives, so it is in place even when
		// the avatar URL is empty.
		Utils.showAvatarLevelCircle(avatarView, articleDetailBean.getUser_level());
		TextView userNameTextView = cardView.findViewById(R.id.tv_share_user_action);
		TextView titleTextView = cardView.findViewById(R.id.tv_share_title);
		TextView contentTextView = cardView.findViewById(R.id.tv_share_content);
		LinearLayout imageLayout = cardView.findViewById(R.id.ll_share_img_container);
		ImageView qrCodeView = cardView.findViewById(R.id.iv_share_vg_qrcode);
		userNameTextView.setText(articleDetailBean.getAuthor() + " 发布了文章");
		if (TextUtils.isEmpty(articleDetailBean.getTitle())) {
			titleTextView.setVisibility(View.GONE);
		} else {
			titleTextView.setVisibility(View.VISIBLE);
			titleTextView.setText(articleDetailBean.getTitle());
		}
		// The QR code encodes the article's share URL, or the default URL when that is empty; it
		// is made before the async loads begin.
		BitmapManager.createQRcodeImage(context, qrCodeView, TextUtils.isEmpty(articleDetailBean.getShare_url()) ? AppConstants.DEFAULT_SHARE_URL : articleDetailBean.getShare_url());
		//以上内容现在是无网络请求的，接下来请求网络资源，并添加到布局控件中
		//先把全局变量置为未加载状态
		avatarReady = false;
		// All three flags are reset because one dialog can build cards more than once; true values
		// left from an earlier build would let a partial card count as finished.
		coverReady = false;
		bodyReady = false;
		//加载开始,加载头像
		if (!TextUtils.isEmpty(articleDetailBean.getUser_avatar())) {
			// The avatar loads asynchronously. On success onAvatarBitmap sets the image and the
			// flag; on failure onShareImageError closes the spinner.
			HttpApi.loadImage(context,
					articleDetailBean.getUser_avatar(),
					bitmap -> onAvatarBitmap(avatarView, cardView, context, bitmap),
					error -> onShareImageError());
		} else {
			// A missing avatar counts as ready at once. bodyReady was just reset and is only set
			// by callbacks started further down, so this check is false here and rendering is left
			// to those callbacks.
			avatarReady = true;
			if (isArticleReady()) {
				BitmapManager.convertViewToBitmap(cardView, bitmap -> showArticleAvatarShare(context, bitmap));
			}
		}
		//加载头图
		if (!TextUtils.isEmpty(articleDetailBean.getCover())) {
			HttpApi.loadImage(context,
					articleDetailBean.getCover(),
					bitmap -> onArticleCoverBitmap(coverView, cardView, context, bitmap),
					error -> onShareImageError());
		} else {
			// A missing cover counts as ready; as with the avatar, bodyReady is still false at
			// this point, so this check does not pass here.
			coverReady = true;
			if (isArticleReady()) {
				BitmapManager.convertViewToBitmap(cardView, bitmap -> showArticleEmptyShare(context, bitmap));
			}
		}
		//文章图
		if (articleDetailBean.getIs_short()) {
			//内容
			if (TextUtils.isEmpty(articleDetailBean.getContent())) {
				contentTextView.setVisibility(View.GONE);
			} else {
				contentTextView.setVisibility(View.VISIBLE);
				contentTextView.setText(StringUtils.getContent(context, articleDetailBean.getContent(), contentTextView, false, true));
			}
			//图片
			if (!TextUtils.isEmpty(articleDetailBean.getImages())) {
				// Images arrive as one URL-encoded, comma-separated string: "a.jpg%2Cb.jpg"
				// decodes to "a.jpg,b.jpg" and splits into two entries. The one-argument decode
				// uses the platform default charset.
				String[] images = URLDecoder.decode(articleDetailBean.getImages()).split(",");
				// The container is cleared so it holds only the images added by this build.
				imageLayout.removeAllViews();
				// Loads images into imageLayout starting at index 0; the callback passes a bitmap
				// to onArticleImagesBitmap, which marks the body ready.
				BitmapManager.loadImgForContainer(context, images, 0, imageLayout, cardView, bitmap -> onArticleImagesBitmap(context, bitmap));
			} else {
				// With no images the body is finished as soon as the card is converted once,
				// handled in showArticleNoImagesShare.
				BitmapManager.convertViewToBitmap(cardView, bitmap -> showArticleNoImagesShare(context, bitmap));
			}
		} else {
			if (TextUtils.isEmpty(articleDetailBean.getRemark())) {
				contentTextView.setVisibility(View.GONE);
			} else {
				contentTextView.setVisibility(View.VISIBLE);
				contentTextView.setText(StringUtils.getContent(context, articleDetailBean.getRemark(), contentTextView, false, true));
			}
			// For a long article the body needs only one conversion of the card, which completes
			// the body part.
			BitmapManager.convertViewToBitmap(cardView, bitmap -> onArticleBodyBitmap(context, bitmap));
		}
	}

	/**
	 * One of several finish steps with the same body: close the spinner and open the image share
	 * sheet with the rendered card. The trailing 1 is the article share type.
	 */
	private void showArticleAvatarShare(FragmentActivity context, Bitmap bitmap) {
		dismissProgress();
		DialogUtils.showShareImgBottom(context, progressDialog, bitmap, shareStyle, shareTitle, shareDescription, shareUrl, 1);
	}

	/**
	 * Same finish step as the other article helpers, reached from the empty-cover path.
	 */
	private void showArticleEmptyShare(FragmentActivity context, Bitmap bitmap) {
		dismissProgress();
		DialogUtils.showShareImgBottom(context, progressDialog, bitmap, shareStyle, shareTitle, shareDescription, shareUrl, 1);
	}

	/**
	 * The body callbacks set bodyReady and use the bitmap they were given only if the avatar and
	 * cover are already in. If not, whichever of those loads finishes last converts the card again
	 * and renders it.
	 */
	private void showArticleNoImagesShare(FragmentActivity context, Bitmap bitmap) {
		bodyReady = true;
		if (isArticleReady()) {
			dismissProgress();
			DialogUtils.showShareImgBottom(context, progressDialog, bitmap, shareStyle, shareTitle, shareDescription, shareUrl, 1);
		}
	}

	/**
	 * Reached when the avatar is the last part to finish; the bitmap was taken after the avatar
	 * image was set.
	 */
	private void showArticleBottomShare(FragmentActivity context, Bitmap bitmap) {
		dismissProgress();
		DialogUtils.showShareImgBottom(context, progressDialog, bitmap, shareStyle, shareTitle, shareDescription, shareUrl, 1);
	}

	/**
	 * Body callback for long articles; the bitmap it shows was captured before any later avatar or
	 * cover arrived, so it is used only when those were already in.
	 */
	private void onArticleBodyBitmap(FragmentActivity context, Bitmap bitmap) {
		bodyReady = true;
		if (isArticleReady()) {
			dismissProgress();
			DialogUtils.showShareImgBottom(context, progressDialog, bitmap, shareStyle, shareTitle, shareDescription, shareUrl, 1);
		}
	}

	/**
	 * Body callback for short articles with images; same rule as the other body callbacks.
	 */
	private void onArticleImagesBitmap(FragmentActivity context, Bitmap bitmap) {
		bodyReady = true;
		if (isArticleReady()) {
			dismissProgress();
			DialogUtils.showShareImgBottom(context, progressDialog, bitmap, shareStyle, shareTitle, shareDescription, shareUrl, 1);
		}
	}

	/**
	 * The cover is set on the view before the conversion, so the bitmap taken afterwards includes
	 * it.
	 */
	private void onArticleCoverBitmap(ImageView coverView, View cardView, FragmentActivity context, Bitmap bitmap) {
		coverView.setImageBitmap(bitmap);
		coverReady = true;
		if (isArticleReady()) {
			BitmapManager.convertViewToBitmap(cardView, bitmap1 -> showArticleCoverShare(context, bitmap1));
		}
	}

	/**
	 * Reached when the cover is the last part to finish.
	 */
	private void showArticleCoverShare(FragmentActivity context, Bitmap bitmap) {
		dismissProgress();
		DialogUtils.showShareImgBottom(context, progressDialog, bitmap, shareStyle, shareTitle, shareDescription, shareUrl, 1);
	}

	/**
	 * The avatar is set before checking readiness, so a conversion started here includes it.
	 */
	private void onAvatarBitmap(CircleImageView avatarView, View cardView, FragmentActivity context, Bitmap bitmap) {
		avatarView.setImageBitmap(bitmap);
		avatarReady = true;
		if (isArticleReady()) {
			BitmapManager.convertViewToBitmap(cardView, bitmap12 -> showArticleBottomShare(context, bitmap12));
		}
	}

	/**
	 * True only after the avatar, cover and body have each finished. For example, if the body ends
	 * first, the cover second and the avatar third, only the check in onAvatarBitmap passes and
	 * triggers the render.
	 */
	public final boolean isArticleReady() {
		return (avatarReady && coverReady && bodyReady);
	}

	//分享文章测评到卡片
	public final void shareArticleReviewCard(FragmentActivity context, ArticleDetailBean articleDetailBean) {
		// Both the eval game and the eval info are read all through this method; without either
		// one it shows a toast and returns before inflating anything.
		if (articleDetailBean.getEval_game() == null || articleDetailBean.getEval_info() == null) {
			Utils.toastShow("评测暂时不能分享");
			return;
		}
		// Review card: everything except the cover is filled at once, then a single cover load
		// triggers the render, so no readiness flags are needed.
		View cardView = LayoutInflater.from(context).inflate(R.layout.view_share_card_article_review, null);
		LinearLayout containerLayout = cardView.findViewById(R.id.ll_share_container);
		ViewGroup.LayoutParams containerParams = containerLayout.getLayoutParams();
		containerParams.width = AndroidUtil.getScreenWidth();
		containerLayout.setLayoutParams(containerParams);
		TextView titleTextView = cardView.findViewById(R.id.tv_share_title);
		ImageView mCoverImageView = cardView.findViewById(R.id.iv_share_cover);
		LinearLayout platformLayout = cardView.findViewById(R.id.ll_share_platforms);
		TagFlowLayout platformTag = cardView.findViewById(R.id.tfl_share_platforms);
		LinearLayout earliestSaleLayout = cardView.findViewById(R.id.ll_share_earliest_sale);
		TextView earliestSaleTestView = cardView.findViewById(R.id.tv_share_earliest_sale);
		LinearLayout chineseSaleLayout = cardView.findViewById(R.id.ll_share_chinese_sale);
		TextView chineseSaleTestView = cardView.findViewById(R.id.tv_share_chinese_sale);
		LinearLayout geneLayout = cardView.findViewById(R.id.ll_share_gene);
		TextView geneTextView = cardView.findViewById(R.id.tv_share_gene);
		LinearLayout suitGroupLayout = cardView.findViewById(R.id.ll_share_suit_group);
		TextView suitGroupTextView = cardView.findViewById(R.id.tv_share_suit_group);
		LinearLayout reviewPlatformLayout = cardView.findViewById(R.id.ll_share_review_platform);
		TextView reviewPlatformTextView = cardView.findViewById(R.id.tv_share_review_platform);
		LinearLayout reviewDurationLayout = cardView.findViewById(R.id.ll_share_review_duration);
		TextView reviewDurationTextView = cardView.findViewById(R.id.tv_share_review_duration);
		LinearLayout advantageLayout = cardView.findViewById(R.id.ll_share_advantage);
		LinearLayout disadvantageLayout = cardView.findViewById(R.id.ll_share_disadvantage);
		RelativeLayout shareButtomLayout = cardView.findViewById(R.id.rl_share_bottom);
		View bottomLineView = cardView.findViewById(R.id.v_share_bottom_line);
		ImageView qrCodeView = cardView.findViewById(R.id.iv_share_vg_qrcode);
		//无网络的加载
		if (TextUtils.isEmpty(articleDetailBean.getEval_game().getTitle())) {
			titleTextView.setVisibility(View.GONE);
		} else {
			titleTextView.setVisibility(View.VISIBLE);
			titleTextView.setText(StringUtils.getContent(context, articleDetailBean.getEval_game().getTitle(), titleTextView, false, true));
		}
		// Platform tags are shown only for a non-null, non-empty list; otherwise the whole row is
		// hidden.
		if (articleDetailBean.getEval_game().getPlatform_list() != null && articleDetailBean.getEval_game().getPlatform_list().size() > 0) {
			platformLayout.setVisibility(View.VISIBLE);
			List<GamePlatformListItemBean> platformList = articleDetailBean.getEval_game().getPlatform_list();
			// getView reads each entry again through the bean by position, so the list must not
			// change while the tags are built. An object_type of 2 shows the
			// tv_tag_platform_chinese label on that tag.
			platformTag.setAdapter(new TagAdapter<GamePlatformListItemBean>(platformList, false, false) {

				@Override
				public View getView(FlowTagAdapterItem parent, int position, GamePlatformListItemBean item) {
					View customBagView = LayoutInflater.from(context).inflate(R.layout.tag_gamereview_share_platform_item, null, false);
					TextView platformTitle = customBagView.findViewById(R.id.tv_tag_platform);
					platformTitle.setText(articleDetailBean.getEval_game().getPlatform_list().get(position).getTitle());
					TextView platformChinese = customBagView.findViewById(R.id.tv_tag_platform_chinese);
					if (articleDetailBean.getEval_game().getPlatform_list().get(position).getObject_type() == 2) {
						platformChinese.setVisibility(View.VISIBLE);
					} else {
						platformChinese.setVisibility(View.GONE);
					}
					return customBagView;
				}
			});
		} else {
			platformLayout.setVisibility(View.GONE);
		}
		// Each optional field below hides its whole row when empty, so the card never shows a
		// label with no value.
		if (TextUtils.isEmpty(articleDetailBean.getEval_game().getPublish_date())) {
			earliestSaleLayout.setVisibility(View.GONE);
		} else {
			earliestSaleLayout.setVisibility(View.VISIBLE);
			earliestSaleTestView.setText(articleDetailBean.getEval_game().getPublish_date());
		}
		if (TextUtils.isEmpty(articleDetailBean.getEval_game().getChinese_date())) {
			chineseSaleLayout.setVisibility(View.GONE);
		} else {
			chineseSaleLayout.setVisibility(View.VISIBLE);
			chineseSaleTestView.setText(articleDetailBean.getEval_game().getChinese_date());
		}
		if (TextUtils.isEmpty(articleDetailBean.getEval_game().getTypes_text())) {
			geneLayout.setVisibility(View.GONE);
		} else {
			geneLayout.setVisibility(View.VISIBLE);
			geneTextView.setText(articleDetailBean.getEval_game().getTypes_text());
		}
		if (TextUtils.isEmpty(articleDetailBean.getEval_info().getTarget_user())) {
			suitGroupLayout.setVisibility(View.GONE);
		} else {
			suitGroupLayout.setVisibility(View.VISIBLE);
			suitGroupTextView.setText(articleDetailBean.getEval_info().getTarget_user());
		}
		if (TextUtils.isEmpty(articleDetailBean.getEval_info().getEval_platform())) {
			reviewPlatformLayout.setVisibility(View.GONE);
		} else {
			reviewPlatformLayout.setVisibility(View.VISIBLE);
			reviewPlatformTextView.setText(articleDetailBean.getEval_info().getEval_platform());
		}
		if (TextUtils.isEmpty(articleDetailBean.getEval_info().getPlay_time())) {
			reviewDurationLayout.setVisibility(View.GONE);
		} else {
			reviewDurationLayout.setVisibility(View.VISIBLE);
			reviewDurationTextView.setText(articleDetailBean.getEval_info().getPlay_time());
		}
		// Advantages and disadvantages are JSON arrays stored as strings and parsed here; a null
		// or empty result adds no rows. Every row uses the same item layout with a different text
		// and icon.
		List<ArticleAdvantageBean> advantageList = JsonUtils.parseArray(articleDetailBean.getEval_info().getAdvantages(), ArticleAdvantageBean.class);
		advantageLayout.removeAllViews();
		if (advantageList != null && advantageList.size() > 0) {
			for (int i = 0; i < advantageList.size(); i++) {
				View advantageView = LayoutInflater.from(context).inflate(R.layout.view_share_review_item, null);
				TextView shareContentTextView = advantageView.findViewById(R.id.tv_share_text);
				shareContentTextView.setText(advantageList.get(i).getMerit());
				ImageView shareIconImageView = advantageView.findViewById(R.id.iv_share_icon);
				shareIconImageView.setImageResource(R.mipmap.share_review_advantage);
				advantageLayout.addView(advantageView);
			}
		}
		// Same as the advantages, using the defect text and the disadvantage icon.
		List<ArticleDisadvantageBean> disadvantageList = JsonUtils.parseArray(articleDetailBean.getEval_info().getDisadvantages(), ArticleDisadvantageBean.class);
		if (disadvantageList != null && disadvantageList.size() > 0) {
			for (int i = 0; i < disadvantageList.size(); i++) {
				View disadvantageView = LayoutInflater.from(context).inflate(R.layout.view_share_review_item, null);
				TextView shareContentTextView = disadvantageView.findViewById(R.id.tv_share_text);
				shareContentTextView.setText(disadvantageList.get(i).getDefect());
				ImageView shareIconImageView = disadvantageView.findViewById(R.id.iv_share_icon);
				shareIconImageView.setImageResource(R.mipmap.share_review_disadvantage);
				disadvantageLayout.addView(disadvantageView);
			}
		}
		// This card hides the bottom divider and replaces the bottom background with the review
		// shadow drawable.
		bottomLineView.setVisibility(View.GONE);
		shareButtomLayout.setBackgroundResource(R.drawable.share_gamereview_shadow_bottom);
		BitmapManager.createQRcodeImage(context, qrCodeView, TextUtils.isEmpty(articleDetailBean.getShare_url()) ? AppConstants.DEFAULT_SHARE_URL : articleDetailBean.getShare_url());
		// The single async step: on success the cover is set and the card rendered, and on failure
		// onShareImageError closes the spinner.
		HttpApi.loadImage(context,
				articleDetailBean.getEval_game().getCover_vgtime(),
				bitmap -> onReviewCoverBitmap(mCoverImageView, cardView, context, bitmap),
				error -> onShareImageError());
	}

	/**
	 * The cover is set before the conversion so the bitmap includes it.
	 */
	private void onReviewCoverBitmap(ImageView mCoverImageView, View cardView, FragmentActivity context, Bitmap bitmap) {
		mCoverImageView.setImageBitmap(bitmap);
		BitmapManager.convertViewToBitmap(cardView, bitmap1 -> showGameShare(context, bitmap1));
	}

	/**
	 * Finishes the review card; the trailing 5 matches its share type.
	 */
	private void showGameShare(FragmentActivity context, Bitmap bitmap) {
		dismissProgress();
		DialogUtils.showShareImgBottom(context, progressDialog, bitmap, shareStyle, shareTitle, shareDescription, shareUrl, 5);
	}

	//分享游戏到卡片的逻辑
	public final void shareGameCard(FragmentActivity context, GameDetailBean gameDetailBean) {
		// Game card: fill every field at once, then one cover load renders it, the same shape as
		// the review card.
		View cardView = LayoutInflater.from(context).inflate(R.layout.view_share_card_game, null);
		RelativeLayout mTotalContainer = cardView.findViewById(R.id.rl_share_cover);
		ViewGroup.LayoutParams layoutParams = mTotalContainer.getLayoutParams();
		// The cover is 16:9 of the screen width, as in the article card: 1080 gives 607 px.
		layoutParams.height = AndroidUtil.getScreenWidth() * 9 / 16;
		mTotalContainer.setLayoutParams(layoutParams);

		LinearLayout containerLayout = cardView.findViewById(R.id.ll_share_container);
		ViewGroup.LayoutParams containerParams = containerLayout.getLayoutParams();
		containerParams.width = AndroidUtil.getScreenWidth();
		containerLayout.setLayoutParams(containerParams);

		ImageView mCoverImageView = cardView.findViewById(R.id.iv_share_cover);
		TextView mTitleTextView = cardView.findViewById(R.id.tv_share_title);
		TextView mOtherTitleTextView = cardView.findViewById(R.id.tv_share_othertitle);
		TextView mWantTextView = cardView.findViewById(R.id.tv_share_wantcount);
		TextView mScoreTextView = cardView.findViewById(R.id.tv_share_score);
		ImageView mScoreImageView = cardView.findViewById(R.id.iv_gamedetail_score);
		ImageView mStar1ImageView = cardView.findViewById(R.id.iv_share_star1);
		ImageView mStar2ImageView = cardView.findViewById(R.id.iv_share_star2);
		ImageView mStar3ImageView = cardView.findViewById(R.id.iv_share_star3);
		ImageView mStar4ImageView = cardView.findViewById(R.id.iv_share_star4);
		ImageView mStar5ImageView = cardView.findViewById(R.id.iv_share_star5);
		TextView mScoreNumTextView = cardView.findViewById(R.id.tv_share_scorecount);
		LinearLayout platformLayout = cardView.findViewById(R.id.ll_share_platforms);
		TextView platformTextView = cardView.findViewById(R.id.tv_share_platforms);
		LinearLayout geneLayout = cardView.findViewById(R.id.ll_share_gene);
		TextView geneTextView = cardView.findViewById(R.id.tv_share_gene);
		LinearLayout earliestSaleLayout = cardView.findViewById(R.id.ll_share_earliest_sale);
		TextView earliestSaleTestView = cardView.findViewById(R.id.tv_share_earliest_sale);
		LinearLayout chineseSaleLayout = cardView.findViewById(R.id.ll_share_chinese_sale);
		TextView chineseSaleTestView = cardView.findViewById(R.id.tv_share_chinese_sale);
		LinearLayout mainlandSaleLayout = cardView.findViewById(R.id.ll_share_mainland_sale);
		TextView mainlandSaleTextView = cardView.findViewById(R.id.tv_share_mainland_sale);
		TextView introTextView = cardView.findViewById(R.id.tv_share_intro);
		ImageView qrCodeView = cardView.findViewById(R.id.iv_share_vg_qrcode);

		mTitleTextView.setText(gameDetailBean.getTitle());

		if (TextUtils.isEmpty(gameDetailBean.getOther_title())) {
			// INVISIBLE rather than GONE keeps the alternate title's space, so the rows below do
			// not move up.
			mOtherTitleTextView.setVisibility(View.INVISIBLE);
		} else {
			mOtherTitleTextView.setVisibility(View.VISIBLE);
			mOtherTitleTextView.setText(gameDetailBean.getOther_title());
		}

		mWantTextView.setText(String.valueOf(gameDetailBean.getWantplay_count()));
		// Score text cases: not on sale shows "not yet released"; on sale with score 0 and no
		// reviews shows "no rating"; score 0 with some reviews shows "not enough ratings". Each of
		// these uses 12sp with the score icon hidden; any other score is shown at 16sp with the
		// icon.
		if (gameDetailBean.getIs_onsale()) {
			if (gameDetailBean.getScore() == 0f) {
				if (gameDetailBean.getReview_count() == 0) {
					mScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
					mScoreTextView.setText("暂无\n评分");
					mScoreImageView.setVisibility(View.GONE);
				} else {
					mScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
					mScoreTextView.setText("评分\n不足");
					mScoreImageView.setVisibility(View.GONE);
				}
			} else {
				mScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
				mScoreTextView.setText(String.valueOf(gameDetailBean.getScore()));
				mScoreImageView.setVisibility(View.VISIBLE);
			}
		} else {
			mScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
			mScoreTextView.setText("尚未\n发售");
			mScoreImageView.setVisibility(View.GONE);
		}
		// Stars round the score up: 7.2 becomes ceil 8.0, then 8; a score of 0 gives 0. Stars are
		// set even when the text says there is no score.
		Utils.showGameDetailStars(mStar1ImageView, mStar2ImageView, mStar3ImageView, mStar4ImageView, mStar5ImageView, (int) (Math.ceil(gameDetailBean.getScore())));

		if (gameDetailBean.getReview_count() == 0) {
			mScoreNumTextView.setText("暂无评分");
		} else {
			mScoreNumTextView.setText(gameDetailBean.getReview_count() + "人评分");
		}
		if (gameDetailBean.getPlatform_list() == null || gameDetailBean.getPlatform_list().size() == 0) {
			platformLayout.setVisibility(View.GONE);
		} else {
			platformLayout.setVisibility(View.VISIBLE);
			// Each platform title is followed by a space, so PS4 and Switch give "PS4 Switch "
			// with a trailing space.
			SpannableStringBuilder builder = new SpannableStringBuilder();
			for (int i = 0; i < gameDetailBean.getPlatform_list().size(); i++) {
				builder.append(gameDetailBean.getPlatform_list().get(i).getTitle() + " ");
			}
			platformTextView.setText(builder);
		}

		if (TextUtils.isEmpty(gameDetailBean.getTypes_text())) {
			geneLayout.setVisibility(View.GONE);
		} else {
			geneLayout.setVisibility(View.VISIBLE);
			geneTextView.setText(gameDetailBean.getTypes_text());
		}

		if (TextUtils.isEmpty(gameDetailBean.getEarliest_publish_date())) {
			earliestSaleLayout.setVisibility(View.GONE);
		} else {
			earliestSaleLayout.setVisibility(View.VISIBLE);
			earliestSaleTestView.setText(gameDetailBean.getEarliest_publish_date());
		}

		if (TextUtils.isEmpty(gameDetailBean.getChinese_publish_date())) {
			chineseSaleLayout.setVisibility(View.GONE);
		} else {
			chineseSaleLayout.setVisibility(View.VISIBLE);
			chineseSaleTestView.setText(gameDetailBean.getChinese_publish_date());
		}

		if (TextUtils.isEmpty(gameDetailBean.getMainland_publish_date())) {
			mainlandSaleLayout.setVisibility(View.GONE);
		} else {
			mainlandSaleLayout.setVisibility(View.VISIBLE);
			mainlandSaleTextView.setText(gameDetailBean.getMainland_publish_date());
		}

		if (TextUtils.isEmpty(gameDetailBean.getIntroduction())) {
			introTextView.setVisibility(View.GONE);
		} else {
			introTextView.setVisibility(View.VISIBLE);
			introTextView.setText(gameDetailBean.getIntroduction());
		}
		BitmapManager.createQRcodeImage(context, qrCodeView, TextUtils.isEmpty(gameDetailBean.getShare_url()) ? AppConstants.DEFAULT_SHARE_URL : gameDetailBean.getShare_url());
		//显示回调  游戏
		HttpApi.loadImage(context, gameDetailBean.getCover_vgtime(), bitmap -> onGameCoverBitmap(mCoverImageView, cardView, context, bitmap), error -> onShareImageError());
	}

	/**
	 * The cover is set before the conversion so it appears in the shared bitmap.
	 */
	private void onGameCoverBitmap(ImageView mCoverImageView, View cardView, FragmentActivity context, Bitmap bitmap) {
		mCoverImageView.setImageBitmap(bitmap);
		BitmapManager.convertViewToBitmap(cardView, bitmap1 -> showGameCoverShare(context, bitmap1));
	}

	/**
	 * Finishes the game card with share type 101.
	 */
	private void showGameCoverShare(FragmentActivity context, Bitmap bitmap) {
		dismissProgress();
		DialogUtils.showShareImgBottom(context, progressDialog, bitmap, shareStyle, shareTitle, shareDescription, shareUrl, 101);
	}

	//分享新闻评测正常样式
	public final void shareGameMarkCard(FragmentActivity context, GameReviewArticleDetailBean gameReviewArticleDetailBean) {
		// Game-mark card: the game block repeats shareGameCard's logic on getGame_object, plus a
		// reviewer block. The avatar and cover then load in parallel, gated by isReviewReady.
		View cardView = LayoutInflater.from(context).inflate(R.layout.view_share_card_gamemark, null);
		RelativeLayout mTotalContainer = cardView.findViewById(R.id.rl_share_cover);
		ViewGroup.LayoutParams layoutParams = mTotalContainer.getLayoutParams();
		layoutParams.height = AndroidUtil.getScreenWidth() * 9 / 16;
		mTotalContainer.setLayoutParams(layoutParams);

		ImageView mCoverImageView = cardView.findViewById(R.id.iv_share_cover);
		TextView mTitleTextView = cardView.findViewById(R.id.tv_share_title);
		TextView mOtherTitleTextView = cardView.findViewById(R.id.tv_share_othertitle);
		TextView mWantTextView = cardView.findViewById(R.id.tv_share_wantcount);
		TextView mScoreTextView = cardView.findViewById(R.id.tv_share_score);
		ImageView mScoreImageView = cardView.findViewById(R.id.iv_gamedetail_score);
		ImageView mStar1ImageView = cardView.findViewById(R.id.iv_share_star1);
		ImageView mStar2ImageView = cardView.findViewById(R.id.iv_share_star2);
		ImageView mStar3ImageView = cardView.findViewById(R.id.iv_share_star3);
		ImageView mStar4ImageView = cardView.findViewById(R.id.iv_share_star4);
		ImageView mStar5ImageView = cardView.findViewById(R.id.iv_share_star5);
		TextView mScoreNumTextView = cardView.findViewById(R.id.tv_share_scorecount);
		CircleImageView mAvatarImageView = cardView.findViewById(R.id.civ_share_user_avatar);
		Utils.showAvatarLevelCircle(mAvatarImageView, gameReviewArticleDetailBean.getUser_level());
		TextView mUserNameTextView = cardView.findViewById(R.id.tv_share_user_name);
		TextView mActionTextView = cardView.findViewById(R.id.tv_share_user_action);
		LinearLayout mScoreLayout = cardView.findViewById(R.id.ll_share_user_score);
		ImageView mUserStar1ImageView = cardView.findViewById(R.id.iv_share_user_star1);
		ImageView mUserStar2ImageView = cardView.findViewById(R.id.iv_share_user_star2);
		ImageView mUserStar3ImageView = cardView.findViewById(R.id.iv_share_user_star3);
		ImageView mUserStar4ImageView = cardView.findViewById(R.id.iv_share_user_star4);
		ImageView mUserStar5ImageView = cardView.findViewById(R.id.iv_share_user_star5);
		TextView mUserScoreTextView = cardView.findViewById(R.id.tv_share_user_score);
		TextView mUserAttchTextView = cardView.findViewById(R.id.tv_share_user_score_info);
		TextView mContentTextView = cardView.findViewById(R.id.tv_share_user_comment);
		ImageView qrCodeView = cardView.findViewById(R.id.iv_share_vg_qrcode);
		LinearLayout containerLayout = cardView.findViewById(R.id.ll_share_container);
		ViewGroup.LayoutParams containerParams = containerLayout.getLayoutParams();
		containerParams.width = AndroidUtil.getScreenWidth();
		containerLayout.setLayoutParams(containerParams);

		mTitleTextView.setText(gameReviewArticleDetailBean.getGame_object().getTitle());
		if (TextUtils.isEmpty(gameReviewArticleDetailBean.getGame_object().getOther_title())) {
			mOtherTitleTextView.setVisibility(View.INVISIBLE);
		} else {
			mOtherTitleTextView.setVisibility(View.VISIBLE);
			mOtherTitleTextView.setText(gameReviewArticleDetailBean.getGame_object().getOther_title());
		}

		mWantTextView.setText(String.valueOf(gameReviewArticleDetailBean.getGame_object().getWantplay_count()));
		// Same score cases as in shareGameCard, read from the game object.
		if (gameReviewArticleDetailBean.getGame_object().getIs_onsale()) {
			if (gameReviewArticleDetailBean.getGame_object().getScore() == 0f) {
				if (gameReviewArticleDetailBean.getGame_object().getReview_count() == 0) {
					mScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
					mScoreTextView.setText("暂无\n评分");
					mScoreImageView.setVisibility(View.GONE);
				} else {
					mScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
					mScoreTextView.setText("评分\n不足");
					mScoreImageView.setVisibility(View.GONE);
				}
			} else {
				mScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
				mScoreTextView.setText(String.valueOf(gameReviewArticleDetailBean.getGame_object().getScore()));
				mScoreImageView.setVisibility(View.VISIBLE);
			}
		} else {
			mScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
			mScoreTextView.setText("尚未\n发售");
			mScoreImageView.setVisibility(View.GONE);
		}
		// The same round-up rule for stars: a score of 6.1 shows 7.
		Utils.showGameDetailStars(mStar1ImageView, mStar2ImageView, mStar3ImageView, mStar4ImageView, mStar5ImageView, (int) (Math.ceil(gameReviewArticleDetailBean.getGame_object().getScore())));
		if (gameReviewArticleDetailBean.getGame_object().getReview_count() == 0) {
			mScoreNumTextView.setText("暂无评分");
		} else {
			mScoreNumTextView.setText(gameReviewArticleDetailBean.getGame_object().getReview_count() + "人评分");
		}

		mUserNameTextView.setText(gameReviewArticleDetailBean.getUser_name());
		Utils.showNickNameLevelColor(mUserNameTextView, gameReviewArticleDetailBean.getUser_level(), R.color.text_black_vice);
		mActionTextView.setText(gameReviewArticleDetailBean.getDisplay_type_string());

		// The reviewer's score row appears only for a non-null, non-zero score, and hides the
		// whole row otherwise.
		if (gameReviewArticleDetailBean.getUser_score() != null && gameReviewArticleDetailBean.getUser_score() != 0) {
			mScoreLayout.setVisibility(View.VISIBLE);
			Utils.setListStars(mUserStar1ImageView, mUserStar2ImageView, mUserStar3ImageView, mUserStar4ImageView, mUserStar5ImageView, gameReviewArticleDetailBean.getUser_score());
			mUserScoreTextView.setText(gameReviewArticleDetailBean.getUser_score() + "分");
			// Platforms A and B first build "平台：A•B•"; deleteCharAt at the last • leaves "平台：A•B".
			// A non-empty language is added after a space, and a positive duration adds "
			// 游戏时长：N小时". With no platforms the text starts with that space.
			StringBuffer platformStringBuffer = new StringBuffer();
			if (gameReviewArticleDetailBean.getPlatforms() != null && gameReviewArticleDetailBean.getPlatforms().size() > 0) {
				platformStringBuffer.append("平台：");
				for (int i = 0; i < gameReviewArticleDetailBean.getPlatforms().size(); i++) {
					platformStringBuffer.append(gameReviewArticleDetailBean.getPlatforms().get(i).getTitle());
					platformStringBuffer.append("•");
				}
				platformStringBuffer.deleteCharAt(platformStringBuffer.lastIndexOf("•"));
			}
			if (!TextUtils.isEmpty(gameReviewArticleDetailBean.getDisplay_language_string())) {
				platformStringBuffer.append(" ");
				platformStringBuffer.append(gameReviewArticleDetailBean.getDisplay_language_string());
			}
			if (gameReviewArticleDetailBean.getUser_duration() != null && gameReviewArticleDetailBean.getUser_duration() > 0) {
				platformStringBuffer.append(" 游戏时长：");
				platformStringBuffer.append(gameReviewArticleDetailBean.getUser_duration());
				platformStringBuffer.append("小时");
			}
			mUserAttchTextView.setText(platformStringBuffer);
		} else {
			mScoreLayout.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(gameReviewArticleDetailBean.getUser_comment())) {
			mContentTextView.setVisibility(View.GONE);
		} else {
			mContentTextView.setVisibility(View.VISIBLE);
			mContentTextView.setText(StringUtils.getContent(context, gameReviewArticleDetailBean.getUser_comment(), mContentTextView, false, true));
		}
		BitmapManager.createQRcodeImage(context, qrCodeView, TextUtils.isEmpty(gameReviewArticleDetailBean.getShare_url()) ? AppConstants.DEFAULT_SHARE_URL : gameReviewArticleDetailBean.getShare_url());
		// Both flags are reset so a previous build on this dialog cannot make a partial card count
		// as finished.
		reviewAvatarReady = false;
		reviewCoverReady = false;
		if (!TextUtils.isEmpty(gameReviewArticleDetailBean.getUser_avatar())) {
			HttpApi.loadImage(context, gameReviewArticleDetailBean.getUser_avatar(), bitmap -> onGameMarkAvatarBitmap(mAvatarImageView, gameReviewArticleDetailBean, cardView, context, bitmap), error -> onShareImageError());
		} else {
			// A missing avatar counts as ready. The cover flag was just reset and its load starts
			// further down, so this check does not pass here.
			reviewAvatarReady = true;
			if (isReviewReady()) {
				BitmapManager.convertViewToBitmap(cardView, bitmap1 -> showGameMarkUserShare(context, bitmap1));
			}
		}
		if (!TextUtils.isEmpty(gameReviewArticleDetailBean.getGame_object().getCover_vgtime())) {
			HttpApi.loadImage(context, gameReviewArticleDetailBean.getGame_object().getCover_vgtime(), bitmap -> onGameMarkCoverBitmap(mCoverImageView, cardView, context, bitmap), error -> onShareImageError());
		} else {
			// A missing cover counts as ready. When the avatar URL was also empty, both flags are
			// now true and this is where the card is rendered.
			reviewCoverReady = true;
			if (isReviewReady()) {
				BitmapManager.convertViewToBitmap(cardView, bitmap -> showGameMarkEmptyShare(context, bitmap));
			}
		}
	}

	/**
	 * Finish step when neither image had a URL; the trailing 10 is the game-mark share type.
	 */
	private void showGameMarkEmptyShare(FragmentActivity context, Bitmap bitmap) {
		dismissProgress();
		DialogUtils.showShareImgBottom(context, progressDialog, bitmap, shareStyle, shareTitle, shareDescription, shareUrl, 10);
	}

	/**
	 * The cover is set before checking readiness, so the bitmap includes it when the cover arrives
	 * last.
	 */
	private void onGameMarkCoverBitmap(ImageView mCoverImageView, View cardView, FragmentActivity context, Bitmap bitmap) {
		mCoverImageView.setImageBitmap(bitmap);
		reviewCoverReady = true;
		if (isReviewReady()) {
			BitmapManager.convertViewToBitmap(cardView, bitmap1 -> showGameMarkCoverShare(context, bitmap1));
		}
	}

	/**
	 * Reached when the cover is the last image to finish.
	 */
	private void showGameMarkCoverShare(FragmentActivity context, Bitmap bitmap) {
		dismissProgress();
		DialogUtils.showShareImgBottom(context, progressDialog, bitmap, shareStyle, shareTitle, shareDescription, shareUrl, 10);
	}

	/**
	 * Finish step reached when the avatar is counted ready without a load; it shares the body of
	 * the other game-mark finish steps.
	 */
	private void showGameMarkUserShare(FragmentActivity context, Bitmap bitmap) {
		dismissProgress();
		DialogUtils.showShareImgBottom(context, progressDialog, bitmap, shareStyle, shareTitle, shareDescription, shareUrl, 10);
	}

	/**
	 * Avatar success: set the bitmap, then count the avatar as ready.
	 */
	private void onGameMarkAvatarBitmap(CircleImageView mAvatarImageView, GameReviewArticleDetailBean gameReviewArticleDetailBean, View cardView, FragmentActivity context, Bitmap bitmap) {
		mAvatarImageView.setImageBitmap(bitmap);
		// The level ring is applied again after the bitmap is set, in addition to the call made
		// before the load.
		Utils.showAvatarLevelCircle(mAvatarImageView, gameReviewArticleDetailBean.getUser_level());
		reviewAvatarReady = true;
		if (isReviewReady()) {
			BitmapManager.convertViewToBitmap(cardView, bitmap1 -> showGameMarkShare(context, bitmap1));
		}
	}

	/**
	 * Reached when the avatar is the last image to finish.
	 */
	private void showGameMarkShare(FragmentActivity context, Bitmap bitmap1) {
		dismissProgress();
		DialogUtils.showShareImgBottom(context, progressDialog, bitmap1, shareStyle, shareTitle, shareDescription, shareUrl, 10);
	}

	/**
	 * True only once both the cover and the avatar are done, whether loaded or skipped for an
	 * empty URL; whichever finishes second triggers the render.
	 */
	public final boolean isReviewReady() {
		return (reviewCoverReady && reviewAvatarReady);
	}
}
