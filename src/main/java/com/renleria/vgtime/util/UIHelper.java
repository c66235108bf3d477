/*
 * Central navigation helper: it turns web links, app-scheme URIs and feed items into screen
 * launches, builds explicit Intents carrying the extras each target screen reads, and sends
 * broadcasts within the app. getHref is the main dispatcher for web links. Links whose host
 * contains AppConstants.HOST are matched by path keyword to native screens through the show*
 * methods; other links go to the in-app web view or to an ACTION_VIEW intent. parseIntent and
 * parseSchemes return an Intent without starting it, so the caller decides when to launch, while
 * showItemClick decodes a feed item by its numeric type and hands it to getHref or a show* method.
 * Every member is static and the class keeps no fields; login, phone-binding and posting-status
 * gates read BaseApplication and AppConstants at call time.
 */
package com.renleria.vgtime.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.activitys.PrivacyUpdateActivity;
import com.renleria.vgtime.activitys.SearchActivity;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.activitys.ArticleDetailActivity;
import com.renleria.vgtime.activitys.article.TopicDetailActivity;
import com.renleria.vgtime.activitys.VoteActivity;
import com.renleria.vgtime.activitys.club.ClubBlockDetailActivity;
import com.renleria.vgtime.activitys.games.GameDetailActivity;
import com.renleria.vgtime.activitys.games.GameReviewArticleDetailActivity;
import com.renleria.vgtime.activitys.games.GameScoreActivity;
import com.renleria.vgtime.activitys.games.GameTagActivity;
import com.renleria.vgtime.activitys.games.GameTopicDetailActivity;
import com.renleria.vgtime.activitys.games.OperationStrategyActivity;
import com.renleria.vgtime.activitys.games.PsnGameMedalListActivity;
import com.renleria.vgtime.activitys.image.ImageViewPagerActivity;
import com.renleria.vgtime.activitys.message.MessageActivity;
import com.renleria.vgtime.activitys.post.ArticlePreviewActivity;
import com.renleria.vgtime.activitys.post.PostCommentActivity;
import com.renleria.vgtime.activitys.post.PostCommentDialogActivity;
import com.renleria.vgtime.activitys.post.PostLongActivity;
import com.renleria.vgtime.activitys.post.SelectClubBlockActivity;
import com.renleria.vgtime.activitys.post.SelectFriendsActivity;
import com.renleria.vgtime.activitys.post.SelectGameActivity;
import com.renleria.vgtime.activitys.post.ShortEditorActivity;
import com.renleria.vgtime.activitys.settings.LogoutActivity;
import com.renleria.vgtime.activitys.settings.SettingActivity;
import com.renleria.vgtime.activitys.users.BasicInformationActivity;
import com.renleria.vgtime.activitys.users.BindPsnActivity;
import com.renleria.vgtime.activitys.users.AboutActivity;
import com.renleria.vgtime.activitys.users.CitysActivity;
import com.renleria.vgtime.activitys.users.ConfirmPasswordActivity;
import com.renleria.vgtime.activitys.users.FeedbackActivity;
import com.renleria.vgtime.activitys.users.ForgetPassActivity;
import com.renleria.vgtime.activitys.users.HomePageSignActivity;
import com.renleria.vgtime.activitys.users.LoginActivity;
import com.renleria.vgtime.activitys.users.OtherPersonalActivity;
import com.renleria.vgtime.activitys.users.PsnInfoActivity;
import com.renleria.vgtime.activitys.users.RegisterActivity;
import com.renleria.vgtime.activitys.users.RegisterConfirmActivity;
import com.renleria.vgtime.activitys.users.RegisterSettingActivity;
import com.renleria.vgtime.activitys.users.UpdataNameActivity;
import com.renleria.vgtime.activitys.users.UpdateMobileActivity;
import com.renleria.vgtime.activitys.users.UpdatePassActivity;
import com.renleria.vgtime.activitys.users.WelcomeActivity;
import com.renleria.vgtime.activitys.WebViewActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.channel.ItemActivityBean;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.bean.channel.ItemGameReviewBean;
import com.renleria.vgtime.bean.channel.ItemStrategyGroupBean;
import com.renleria.vgtime.bean.channel.ItemTopicBean;
import com.renleria.vgtime.bean.channel.ItemUrlBean;
import com.renleria.vgtime.bean.channel.ItemUserBean;
import com.renleria.vgtime.bean.games.GameDetailBean;
import com.renleria.vgtime.bean.games.GameTopicListItemBean;
import com.renleria.vgtime.bean.init.AdvertisingBean;
import com.renleria.vgtime.zxing.activity.CaptureActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import navigation.PostNavigationCallback;

import publish.TweetModel;

import app.config.AppConstants;

import json.JsonUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import app.ui.CommentListFragment;
import app.ui.CommentViewPagerFragment;
import app.ui.GameReviewFragment;
import app.ui.GameStrategySetFragment;
import app.ui.TagArticleListFragment;

public class UIHelper {

	/**
	 * Returns true only when the package manager knows the package name passed in uri. A null or
	 * empty name returns false without querying. GET_UNINSTALLED_PACKAGES also counts packages
	 * that were uninstalled but kept their data.
	 */
	private static boolean checkPackage(String uri,Context mContext) {
		if (uri == null || "".equals(uri)) {
			return false;
		}
		try {
			mContext.getPackageManager().getApplicationInfo(uri,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	/**
	 * Returns false only when the link is not handled and showNoLink is false, so the caller can
	 * fall back to its own handling. It returns true in every other case, including when an
	 * external ACTION_VIEW launch fails, and when a link on the app host has no path and nothing
	 * is launched.
	 */
	public static boolean getHref(Context context, String mUrl,
			boolean showNoLink) {
		// -1 means "not found in the URL" for all three values. The showArticleDetailActivity
		// overloads skip any extra still at -1, so the detail screen falls back to its own
		// defaults.
		int articleId = -1;
		int scroll_num = -1;
		int page = -1;
		// The host test below uses contains, so any host whose text includes HOST, such as a
		// subdomain, is treated as the app's own site.
		String host = AppConstants.HOST;
		Logs.loge("getHref", "mUrl-" + mUrl);
		if (TextUtils.isEmpty(mUrl)) {
			return false;
		}

		Uri url1;
		// The single-argument URLDecoder.decode turns escapes like %2F into "/" before parsing. A
		// malformed % sequence throws IllegalArgumentException, and then the raw string is parsed
		// unchanged.
		try {
			url1 = Uri.parse(URLDecoder.decode(mUrl));
		} catch (IllegalArgumentException e) {
			url1 = Uri.parse(mUrl);
		}
		// getHost is null for strings without a scheme and authority. Those fall to the off-host
		// branch, where the scheme checks pick web view or ACTION_VIEW.
		if (url1.getHost() != null && url1.getHost().contains(host)) {
			// SignUtils is built and sign() is called for every on-host link before routing,
			// whatever the link resolves to.
			SignUtils signUtils = new SignUtils(context);
			signUtils.sign();

			try {
				String strUrl = mUrl.substring(mUrl.lastIndexOf("/") + 1,
						mUrl.lastIndexOf("."));
				articleId = Integer.parseInt(strUrl.trim());
			} catch (Exception e) {
				e.printStackTrace();
			}

			// page and scroll_num come from the decoded Uri's query. A missing or non-numeric
			// value leaves -1, so no extra is added later. For example, "?page=3" gives page 3.
			if (!TextUtils.isEmpty(url1.getQueryParameter("page"))) {
				try {
					page = Integer.parseInt(url1.getQueryParameter("page"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (!TextUtils.isEmpty(url1.getQueryParameter("scroll_num"))) {
				try {
					scroll_num = Integer.parseInt(url1
							.getQueryParameter("scroll_num"));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			Logs.loge("getHref", "uri.getPath()=" + url1.getPath() + " id="
					+ articleId);
			// The keyword tests use contains and run top-down, so a more specific keyword must
			// come before a general one. A path like "/game/forum/5.html" hits "game/forum" and
			// opens GAME_RELATED_LIST for id 5; moved after "forum" or "game", it would open an
			// article or the game page instead. Likewise, "strategy/detail" must stay ahead of
			// "strategy".
			if (url1.getPath() != null) {
				// With a numeric id, the path keyword picks the screen. Without one, only
				// "subject" pages carrying a numeric sid are routed natively.
				if (articleId != -1) {
					if (url1.getPath().contains("topic")) {
						showArticleDetailActivity(context, articleId, page,
								scroll_num);
					} else if (url1.getPath().contains("game/forum")) {
						// For "game/forum" links, the number parsed from the URL is used as the
						// game id for the game-related list page.
						Bundle bundle = new Bundle();
						bundle.putInt("EXTRA_GAME_ID",
								articleId);
						showSimpleBack(context,
								SimpleBackPage.GAME_RELATED_LIST, bundle);
					} else if (url1.getPath().contains("strategy/detail")) {
						// Strategy detail pages open the article detail screen through the
						// overload that takes isStrategy, with the same page and scroll extras.
						showArticleDetailActivity(context, articleId, page,
								scroll_num, true);
					} else if (url1.getPath().contains("forum")) {
						showArticleDetailActivity(context, articleId, page,
								scroll_num);
					} else if (url1.getPath().contains("strategy")) {
						showGameStrategyGroupActivity(context, articleId);
					} else if (url1.getPath().contains("eval")) {
						showArticleDetailActivity(context, articleId, page,
								scroll_num);
					} else if (url1.getPath().contains("game")) {
						showGameDetailActivity(context, articleId);
					} else if (url1.getPath().contains("program")) {
						showArticleTopicDetailActivity(context, articleId);
					} else if (url1.getPath().contains("remark")) {
						showGameReviewArticleDetailActivity(context, articleId);
					} else {

						// The path matched no keyword: with showNoLink the link opens in the web
						// view, otherwise false tells the caller it was not handled.
						Logs.loge(
								"getHref",
								"uri.getPath()=" + url1.getPath()
										+ " isArticleDetail=" + showNoLink);
						if (showNoLink == true) {
							showWebviewActivity(context, mUrl);
						} else {
							return false;
						}
					}
				} else if (url1.getPath().contains("subject")) {

					// Subject links carry their id in the sid query parameter. For example,
					// "/subject?sid=42" opens the topic screen with 42; a missing or non-numeric
					// sid leaves -1 and goes to the fallback below.
					int topicId = -1;
					if (!TextUtils.isEmpty(url1.getQueryParameter("sid"))) {
						try {
							topicId = Integer.parseInt(url1
									.getQueryParameter("sid"));
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
					if (topicId != -1) {
						showArticleTopicDetailActivity(context, topicId);
					} else {
						Logs.loge("getHref", "topicId == -1");
						if (showNoLink == true) {
							showWebviewActivity(context, mUrl);
						} else {
							return false;
						}
					}

				} else {
					Logs.loge("getHref", "no subject");
					if (showNoLink == true) {
						showWebviewActivity(context, mUrl);
					} else {
						return false;
					}
				}
			}
		} else {
			// Off-host links are never routed to native screens; only the scheme and showNoLink
			// decide what happens.
			Logs.loge("getHost", "url1.getHost().!!!contains(host)-" + host);
			if (url1.getScheme() != null) {
				// Off-host http or https links are not opened externally. Without showNoLink the
				// method returns false, so the caller handles them.
				if (url1.getScheme().equalsIgnoreCase("http")
						|| url1.getScheme().equalsIgnoreCase("https")) {
					if (showNoLink == true) {
						showWebviewActivity(context, mUrl);
					} else {
						return false;
					}
				} else {
					// Other schemes open in the web view when showNoLink is set. Otherwise they
					// are handed to whatever app handles the scheme through ACTION_VIEW. A launch
					// failure such as ActivityNotFoundException is only printed, and the method
					// still returns true.
					if (showNoLink == true) {
						showWebviewActivity(context, mUrl);
					} else {
						try
						  {
							   Uri uri = Uri.parse(mUrl);
							   Intent it  = new Intent(Intent.ACTION_VIEW, uri);
							   context.startActivity(it);
						  } catch (Exception e) {
							  e.printStackTrace();
						  }
					}
				}
			} else {
				// Scheme-less strings follow the same rule as custom schemes: web view with
				// showNoLink, otherwise an ACTION_VIEW attempt whose failure is swallowed.
				if (showNoLink == true) {
					showWebviewActivity(context, mUrl);
				} else {
					try
					  {
						   Uri uri = Uri.parse(mUrl);
						   Intent it  = new Intent(Intent.ACTION_VIEW, uri);
						   context.startActivity(it);
					  } catch (Exception e) {
							e.printStackTrace();
					   }
				}
			}
		}
		return true;
	}

	/**
	 * Returns true when the front task's root activity is MainActivity and a different activity is
	 * on top, meaning the user is on a screen opened above the main screen. getRunningTasks(1)
	 * looks only at the front task; on newer platforms it reports only the caller's own tasks.
	 */
	public static boolean isHaveMoreActivity(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (am.getRunningTasks(1) != null && am.getRunningTasks(1).size() > 0) {
			String name = am.getRunningTasks(1).get(0).topActivity
					.getClassName();
			String baseActivityName = am.getRunningTasks(1).get(0).baseActivity
					.getClassName();
			// Class names are compared as literal strings, so moving or renaming MainActivity
			// requires updating both strings.
			if (!name.equals("com.renleria.vgtime.activitys.MainActivity")
					&& baseActivityName
							.equals("com.renleria.vgtime.activitys.MainActivity")) {
				return true;
			}
		}

		return false;
	}

	private static boolean isMarketInstalled(Context context) {
		Intent intent = new Intent();
		intent.setData(Uri.parse("market://details?id=android.browser"));

		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

		Logs.loge("isMarketInstalled", "list=" + list.size());
		return list.size() != 0;
	}

	/**
	 * Builds an Intent without starting it, or returns null. Empty input, a null scheme, an
	 * unsupported scheme or any exception gives null. http and https go to WebViewActivity with
	 * the full URL; the app's own "vgtime" scheme goes to parseSchemes. Scheme matching here is
	 * case-sensitive, unlike the equalsIgnoreCase check in getHref.
	 */
	public static Intent parseIntent(Activity activity, String url) {

		try {
			if (TextUtils.isEmpty(url)) {
				return null;
			}
			Uri uri = Uri.parse(url);

			if (uri == null || uri.getScheme() == null) {
				return null;
			}

			if (uri.getScheme().equals("http")
					|| uri.getScheme().equals("https")) {

				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra(WebViewActivity.URL_KEY, url);

				return intent;
			} else if (uri.getScheme().equals("vgtime")) {
				return parseSchemes(activity, uri);
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static Intent parseSchemes(Activity activity, Uri uri) {
		if (uri == null
				|| uri.getScheme() == null
				|| uri.getScheme().equals("vgtime") == false
				|| uri.getHost() == null) {
			return null;
		}

		Logs.loge("parseSchemes", "uri=" + uri.toString());
		Intent intent = null;

		switch (uri.getHost()) {

			// The user id is stored as a String under "targetId", whereas
			// showOtherPersonalActivity stores an int under the same key, so OtherPersonalActivity
			// must accept both. A missing or non-numeric objectId yields the screen with no id.
			case "vgtime_user": // 跳转用户页面，查看某位用户的个人信息
				intent = new Intent(activity, OtherPersonalActivity.class);

				String targetId = uri.getQueryParameter("objectId");
				if (targetId != null && Utils.isParseIntAble(targetId)) {
					intent.putExtra("targetId", targetId);
				}
				break;
			// For this host, objectId holds a user name rather than a number; it is passed under
			// "targetName" when non-empty.
			case "vgtime_user_name":
				intent = new Intent(activity, OtherPersonalActivity.class);

				String targetName = uri.getQueryParameter("objectId");
				if (!TextUtils.isEmpty(targetName)) {
					intent.putExtra("targetName", targetName);
				}

				break;

			case "vgtime_game": // 跳转到游戏详情
				// A missing or non-numeric objectId still returns a GameDetailActivity intent, but
				// with an empty bundle.
				intent = new Intent(activity, GameDetailActivity.class);
				Bundle bundle = new Bundle();

				String gameId = uri.getQueryParameter("objectId");
				if (gameId != null && Utils.isParseIntAble(gameId)) {
					bundle.putInt(GameDetailActivity.EXTRA_GAME_ID_KEY, Integer.valueOf(gameId));
				}
				intent.putExtras(bundle);
				break;

			case "vgtime_gamestrategy": // 跳转到游戏攻略列表
				// SimpleBackActivity extras are filled in by hand because the intent is returned,
				// not started. "BUNDLE_KEY_ARGS" and "BUNDLE_KEY_PAGE" must stay in step with
				// showSimpleBack.
				intent = new Intent(activity, SimpleBackActivity.class);

				Bundle strategyBundle = new Bundle();
				String strategyGameId = uri.getQueryParameter("objectId");
				if (strategyGameId != null && Utils.isParseIntAble(strategyGameId)) {
					strategyBundle.putInt(GameStrategySetFragment.GAME_ID_KEY, Integer.parseInt(strategyGameId));
				}

				intent.putExtra("BUNDLE_KEY_ARGS", strategyBundle);
				intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.STRATEGY_LIST.getValue());
				break;

			case "vgtime_gameuserreview":
				// The review id goes in as an Integer under EXTRA_REVIEW_ID, matching
				// showGameReviewArticleDetailActivity.
				intent = new Intent(activity, GameReviewArticleDetailActivity.class);

				String reviewId = uri.getQueryParameter("objectId");
				if (reviewId != null && Utils.isParseIntAble(reviewId)) {
					intent.putExtra(GameReviewArticleDetailActivity.EXTRA_REVIEW_ID, Integer.valueOf(reviewId));
				}
				break;

			case "vgtime_gamescore":
				// Same hand-built SimpleBackActivity extras as the strategy case, with the game id
				// under GameReviewFragment.gameIdKey and the GAME_REVIEW_LIST page.
				intent = new Intent(activity, SimpleBackActivity.class);

				Bundle scoreBundle = new Bundle();
				String scoreGameId = uri.getQueryParameter("objectId");
				if (scoreGameId != null && Utils.isParseIntAble(scoreGameId)) {
					scoreBundle.putInt(GameReviewFragment.gameIdKey, Integer.parseInt(scoreGameId));
				}

				intent.putExtra("BUNDLE_KEY_ARGS", scoreBundle);
				intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.GAME_REVIEW_LIST.getValue());
				break;
			case "vgtime_subject":
				// Uses the same "TOPIC_ID" key as showArticleTopicDetailActivity, so both entry
				// points feed TopicDetailActivity the same way.
				intent = new Intent(activity, TopicDetailActivity.class);
				String tagId = uri.getQueryParameter("objectId"); // 专题ID
				if (tagId != null && Utils.isParseIntAble(tagId)) {
					intent.putExtra("TOPIC_ID",
							Integer.valueOf(tagId));
				}

				break;
			case "vgtime_topic":

				// Carries the post id and optional page under the same keys as
				// showArticleDetailActivity, but never a scroll position.
				intent = new Intent(activity, ArticleDetailActivity.class);
				String topicId = uri.getQueryParameter("objectId");
				if (topicId != null && Utils.isParseIntAble(topicId)) {
					intent.putExtra(ArticleDetailActivity.EXTRA_POST_ID, Integer.valueOf(topicId));
				}

				String page = uri.getQueryParameter("page");
				if (page != null && Utils.isParseIntAble(page)) {
					intent.putExtra(ArticleDetailActivity.EXTRA_DETAIL_PAGE, Integer.valueOf(page));
				}

				break;

		case "vgtime_create": // 创建

			// The website parameter is passed as-is. If it is absent, WebViewActivity receives no
			// URL extra.
			intent = new Intent(activity, WebViewActivity.class);
			String createUrl = uri.getQueryParameter("website");
			if (createUrl != null) {
				intent.putExtra(WebViewActivity.URL_KEY, createUrl);
			}

			break;
		case "vgtime_comment": // 帖子、游戏评论、专题的评论

			// Both type and objectId must be non-empty integers; otherwise the welcome screen
			// opens in a new task, as for an unknown host. For example, "type=1&objectId=99"
			// passes, and because type 1 is non-zero EXTRA_IS_COMMENT_ARTICLE becomes true, while
			// type 0 gives false. Id and type are passed on as Strings.
			String type = uri.getQueryParameter("type");
			String objectId = uri.getQueryParameter("objectId");

			if (!(!TextUtils.isEmpty(type) && Utils.isParseIntAble(type))
					|| !(!TextUtils.isEmpty(objectId) && Utils
							.isParseIntAble(objectId))) {
				intent = new Intent(activity, WelcomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				break;
			}

			// 是否绑定手机号
			if (!TextUtils.isEmpty(BaseApplication.getInstance().getUserInfo()
					.getMobile())) {
				// 是否禁言
				if (AppConstants.POST_BAN_STATUS == AppConstants.STATUS_NORMAL) {
					return null;
				} else {
					intent = new Intent(activity,
							PostCommentDialogActivity.class);
					intent.putExtra("EXTRA_IS_COMMENT_ARTICLE",
							Integer.parseInt(type) != 0 ? true : false);
					intent.putExtra("EXTRA_POST_ID",
							objectId);
					intent.putExtra("EXTRA_POST_TYPE",
							type);
				}
			} else {
				// 绑定手机号
				Utils.toastShow(activity.getString(R.string.bind_mobile_tip));

				intent = new Intent(activity, UpdateMobileActivity.class);
				intent.putExtra(UpdateMobileActivity.extraIsModify, false);
			}
			break;
			case "vgtime_question_post": // 提问
				// 是否登录，绑定手机号
				if (BaseApplication.getInstance().isLogin()) {
					if (!TextUtils.isEmpty(BaseApplication.getInstance().getUserInfo().getMobile())) {
						// 是否禁言
						if (AppConstants.POST_BAN_STATUS == AppConstants.STATUS_NORMAL) {
							return null;
						} else {
							intent = new Intent(activity, ShortEditorActivity.class);
							// Question posts and short posts share ShortEditorActivity; only
							// EXTRA_IS_QUESTION differs (true here, false in the short-post case).
							intent.putExtra("EXTRA_IS_QUESTION", true);
						}
					} else {
						// 绑定手机号
						Utils.toastShow(activity.getString(R.string.bind_mobile_tip));

						intent = new Intent(activity, UpdateMobileActivity.class);
						intent.putExtra(UpdateMobileActivity.extraIsModify, false);
					}
				} else {
					// 进登录页面
					intent = new Intent(activity, LoginActivity.class);
					intent.putExtra(AppConstants.EXTRA_SOURCE, 1);
				}
				break;
		case "vgtime_short_post": // 碎片化
			// 是否登录，绑定手机号
			if (BaseApplication.getInstance().isLogin()) {
				if (!TextUtils.isEmpty(BaseApplication.getInstance().getUserInfo()
						.getMobile())) {
					// 是否禁言
					if (AppConstants.POST_BAN_STATUS == AppConstants.STATUS_NORMAL) {
						return null;
					} else {
						intent = new Intent(activity, ShortEditorActivity.class);
						intent.putExtra("EXTRA_IS_QUESTION", false);
					}
				} else {
					// 绑定手机号
					Utils.toastShow(activity.getString(R.string.bind_mobile_tip));

					intent = new Intent(activity, UpdateMobileActivity.class);
					intent.putExtra(UpdateMobileActivity.extraIsModify, false);
				}
			} else {
				// 进登录页面
				intent = new Intent(activity, LoginActivity.class);
				intent.putExtra(AppConstants.EXTRA_SOURCE, 1);
			}
			break;
		case "vgtime_long_post": // 长文
								// 是否登录，绑定手机号
			if (BaseApplication.getInstance().isLogin()) {
				if (!TextUtils.isEmpty(BaseApplication.getInstance().getUserInfo()
						.getMobile())) {
					// 是否禁言
					if (AppConstants.POST_BAN_STATUS == AppConstants.STATUS_NORMAL) {
						return null;
					} else {
						// Long posts go to PostLongActivity with no extras, after the same login,
						// mobile and status gates as the short-post case.
						intent = new Intent(activity, PostLongActivity.class);
					}
				} else {
					// 绑定手机号
					Utils.toastShow(activity.getString(R.string.bind_mobile_tip));

					intent = new Intent(activity, UpdateMobileActivity.class);
					intent.putExtra(UpdateMobileActivity.extraIsModify, false);
				}
			} else {
				// 进登录页面
				intent = new Intent(activity, LoginActivity.class);
				intent.putExtra(AppConstants.EXTRA_SOURCE,
						1);
			}
			break;
		case "vgtime_login":
			// 进入登录页面
			intent = new Intent(activity, LoginActivity.class);
			intent.putExtra(AppConstants.EXTRA_SOURCE,
					1);
			break;
		case "vgtime_register":
			// 进入注册页面
			intent = new Intent(activity, RegisterActivity.class);
			intent.putExtra(AppConstants.EXTRA_SOURCE,
					1);
			break;
		default:

			// Any unrecognised host opens the welcome screen in a new task rather than returning
			// null.
			intent = new Intent(activity, WelcomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			break;
		}

		// Null here only when a posting gate above returned early; every other path assigns an
		// intent.
		return intent;

	}

	/**
	 * 发送通知广播
	 * 
	 * @param context
	 */
	public static void sendBroadCastNotice(Context context) {
		// setPackage limits delivery to receivers in this app's own package. Receivers must
		// register the literal action "vgtime.notice".
		Intent intent = new Intent("vgtime.notice");
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	/**
	 * 发送系统消息通知广播
	 * 
	 * @param context
	 */
	public static void sendBroadCastSysMsgNotice(Context context) {
		// Same in-package delivery as sendBroadCastNotice, on a separate action so receivers can
		// tell system-message notices apart.
		Intent intent = new Intent("vgtime.sysmsg.notice");
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	/**
	 * 发送发布结果广播通知
	 * 
	 * @param context
	 */
	public static void sendBroadcastPublish(Context context,
			boolean publishSuccess, String publishMessage, TweetModel model) {
		// Reports the outcome of a publish: a success flag, a message and the TweetModel, so a
		// receiver can show the result or offer a retry with the same model. Delivery is
		// restricted to this package.
		Intent intent = new Intent();
		intent.setAction(AppConstants.ACTION_PUBLISH);
		intent.putExtra(AppConstants.EXTRA_PUBLISH_SUCCESS, publishSuccess);
		intent.putExtra(AppConstants.EXTRA_PUBLISH_MESSAGE, publishMessage);
		intent.putExtra(AppConstants.EXTRA_PUBLISH_MODEL, model);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	/**
	 * 广播通知 显示小红点
	 * 
	 * @param context
	 */
	public static void sendBroadcastShowDot(Context context){
	    // Carries no extras; receivers react to the action alone.
	    Intent intent = new Intent();
	    intent.setAction(AppConstants.ACTION_SHOW_DOT);
	    intent.setPackage(context.getPackageName());
	    context.sendBroadcast(intent);
	}

	public static void showAboutActivity(Context context) {
		context.startActivity(new Intent(context, AboutActivity.class));
	}

	/**
	 * Only the post id is sent; page and scroll position are left to the detail screen's defaults.
	 */
	public static void showArticleDetailActivity(Context context, int articleId) {
		Intent intent = new Intent(context, ArticleDetailActivity.class);
		intent.putExtra(ArticleDetailActivity.EXTRA_POST_ID, articleId);
		context.startActivity(intent);
	}

	/**
	 * The result comes back to this activity's onActivityResult under requestCode.
	 */
	public static void showArticlePreviewActivity(Activity activity,
			TweetModel model, int requestCode) {
		Intent intent = new Intent(activity, ArticlePreviewActivity.class);
		intent.putExtra(ArticlePreviewActivity.EXTRA_ARTICLE, model);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void showArticleTopicDetailActivity(Context context,
			int topicId) {
		// "TOPIC_ID" is a literal key shared with the vgtime_subject case of parseSchemes and with
		// getHref's subject and program routes.
		Intent intent = new Intent(context, TopicDetailActivity.class);
		intent.putExtra("TOPIC_ID", topicId);
		context.startActivity(intent);
	}

	public static void showBasicInformationActivity(Context context,
			boolean flag) {
		Intent intent = new Intent(context, BasicInformationActivity.class);
		// EXTRA_IS_EDIT carries flag unchanged; the meaning of true and false is defined by
		// BasicInformationActivity.
		intent.putExtra(BasicInformationActivity.EXTRA_IS_EDIT, flag);
		context.startActivity(intent);
	}

	public static void showBlockDetailActivity(Context context, int blockId,
			int type) {
		Intent intent = new Intent(context, ClubBlockDetailActivity.class);
		// The block id and entry type use literal keys that ClubBlockDetailActivity must read by
		// the same names.
		intent.putExtra("BLOCK_ID", blockId);
		intent.putExtra("ENTER_TYPE", type);
		context.startActivity(intent);
	}

	public static void showCaptureActivity(Activity activity) {
		Intent intent = new Intent(activity, CaptureActivity.class);
		activity.startActivity(intent);
	}

	public static void showCitysActivity(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, CitysActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void showCommentDetailActivity(Activity activity,
			int postId, int postType, boolean showOriBtn) {
		// Opens the COMMENT_LIST page for one post. commentLevelKey is always set to 2 here, and
		// showOriBtn is passed through.
		Bundle bundle = new Bundle();
		bundle.putInt(CommentListFragment.postIdKey, postId);
		bundle.putInt(CommentListFragment.postTypeKey, postType);
		bundle.putInt(CommentListFragment.commentLevelKey,
				2);
		bundle.putBoolean(CommentListFragment.showOriginBtnKey, showOriBtn);
		showSimpleBack(activity, SimpleBackPage.COMMENT_LIST, bundle);
	}

	public static void showCommentViewPagerActivity(Activity activity,
			int postId, int postType, int commentSourceJudgeType,
			int commentSourceId, int commentSourceType,
			boolean commentSourceAllowComment) {
		// All comment-source fields travel in one argument bundle to the COMMENT_LIST_VIEWPAGER
		// page hosted by SimpleBackActivity.
		Bundle bundle = new Bundle();
		bundle.putInt(CommentViewPagerFragment.POST_ID_KEY, postId);
		bundle.putInt(CommentViewPagerFragment.POST_TYPE_KEY, postType);

		bundle.putInt(CommentViewPagerFragment.COMMENT_SOURCE_JUDGE_TYPE_KEY,
				commentSourceJudgeType);
		bundle.putInt(CommentViewPagerFragment.COMMENT_SOURCE_ID_KEY,
				commentSourceId);
		bundle.putInt(CommentViewPagerFragment.COMMENT_SOURCE_TYPE_KEY,
				commentSourceType);
		bundle.putBoolean(
				CommentViewPagerFragment.COMMENT_SOURCE_ALLOW_COMMENT_KEY,
				commentSourceAllowComment);

		showSimpleBack(activity, SimpleBackPage.COMMENT_LIST_VIEWPAGER, bundle);
	}

	public static void showConfirmPasswordActivity(Context context) {
		Intent intent = new Intent(context, ConfirmPasswordActivity.class);
		context.startActivity(intent);
	}

	public static void showFeedBackActivity(Context context) {
		Intent intent = new Intent(context, FeedbackActivity.class);
		context.startActivity(intent);
	}

	public static void showGameDetailActivity(Context context, int gameId) {
		// setClass plus putExtras gives the same intent as the constructor form used elsewhere;
		// the game id is an int in the bundle.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt(GameDetailActivity.EXTRA_GAME_ID_KEY, gameId);
		intent.setClass(context, GameDetailActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static void showGameReviewArticleDetailActivity(Context context,
			int reviewId) {
		Intent intent = new Intent(context, GameReviewArticleDetailActivity.class);
		intent.putExtra(GameReviewArticleDetailActivity.EXTRA_REVIEW_ID,
				reviewId);
		context.startActivity(intent);
	}

	public static void showGameScoreActivity(Activity activity,
			GameDetailBean bean, int dataType, int requestCode) {
		Intent intent = new Intent(activity, GameScoreActivity.class);
		// The bean and data type go to GameScoreActivity, and the result returns to
		// onActivityResult under requestCode.
		intent.putExtra(GameScoreActivity.gameKey, bean);
		intent.putExtra(GameScoreActivity.typeKey, dataType);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void showGameStrategyGroupActivity(Context context,
			int articleId) {
		Bundle bundle = new Bundle();
		// The articleId parameter is stored as the game id for the strategy list, which is how
		// getHref's "strategy" links pass their number.
		bundle.putInt(GameStrategySetFragment.GAME_ID_KEY, articleId);
		showSimpleBack(context, SimpleBackPage.STRATEGY_LIST, bundle);
	}

	public static void showGameTagActivity(Activity activity, int tagId,
			int requestCode) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The tag id travels in a bundle, and the chosen result comes back through
		// onActivityResult.
		bundle.putInt(GameTagActivity.EXTRA_TAG_ID, tagId);
		intent.setClass(activity, GameTagActivity.class);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void showGameTopicDetailActivity(Context context, int gameId,
			int gameTopicType, GameTopicListItemBean bean) {
		Intent intent = new Intent(context, GameTopicDetailActivity.class);
		// gameId is stored under "TOPIC_ID" alongside the topic type and filter bean.
		intent.putExtra("TOPIC_ID", gameId);
		intent.putExtra("GAME_TOPIC_TYPE", gameTopicType);
		intent.putExtra("GAME_TOPIC_FILTER_BEAN", bean);
		context.startActivity(intent);
	}

	public static void showImagePagerActivity(Context context,
			ArrayList<String> urls, int defaultIndex) {
		Intent intent = new Intent(context, ImageViewPagerActivity.class);
		// Passes the URL list and the starting index under literal keys that
		// ImageViewPagerActivity reads.
		intent.putStringArrayListExtra("image_urls",
				urls);
		intent.putExtra("image_index", defaultIndex);
		context.startActivity(intent);
	}

	/**
	 * 首页item跳转
	 * 
	 * @param context
	 * @param bean
	 */
	public static void showItemClick(Context context, ItemBean bean) {
		// The type code selects the bean class and the target: 0 advert and 3 URL go through
		// getHref, 1 article, 2 topic, 4 game, 5 review, 6 strategy group, 7 user, 8 tag list. Any
		// other type does nothing. Each item's object is re-read from its toString text as JSON
		// into the type's bean.
		Logs.loge("showItemClick", "bean.getType=" + bean.getType());
		if (bean.getType() == 0) {
			AdvertisingBean advertisingBean = JsonUtils
					.fromJson(bean.getObject().toString(),
							AdvertisingBean.class);
			// showNoLink is true, so advert links that match no native route still open in the web
			// view instead of being dropped.
			getHref(context, advertisingBean.getUrl(), true);

		} else if (bean.getType() == 1) {
			ItemArticleBean objectBean = JsonUtils
					.fromJson(bean.getObject().toString(),
							ItemArticleBean.class);
			showArticleDetailActivity(context, objectBean.getObject_id());
		} else if (bean.getType() == 3) {
			ItemUrlBean itemBean = JsonUtils.fromJson(bean
					.getObject().toString(), ItemUrlBean.class);
			getHref(context, itemBean.getUrl(), true);
		} else if (bean.getType() == 4) {
			ItemGameBean objectBean = JsonUtils.fromJson(bean
					.getObject().toString(), ItemGameBean.class);
			showGameDetailActivity(context, objectBean.getId());
		} else if (bean.getType() == 5) {
			ItemGameReviewBean objectBean = JsonUtils
					.fromJson(bean.getObject().toString(),
							ItemGameReviewBean.class);
			showGameReviewArticleDetailActivity(context,
					objectBean.getObject_id());
		} else if (bean.getType() == 6) {
			ItemStrategyGroupBean objectBean = JsonUtils
					.fromJson(bean.getObject().toString(),
							ItemStrategyGroupBean.class);
			showGameStrategyGroupActivity(context, objectBean.getObject_id());
		} else if (bean.getType() == 2) {
			ItemTopicBean objectBean = JsonUtils.fromJson(bean
					.getObject().toString(), ItemTopicBean.class);
			showArticleTopicDetailActivity(context, objectBean.getObject_id());
		} else if (bean.getType() == 7) {
			ItemUserBean objectBean = JsonUtils.fromJson(bean
					.getObject().toString(), ItemUserBean.class);
			showOtherPersonalActivity(context, objectBean.getUser_id(),
					objectBean.getUser_name());
		} else if (bean.getType() == 8) {
			ItemActivityBean objectBean = JsonUtils.fromJson(
					bean.getObject().toString(), ItemActivityBean.class);
			// The activity's id becomes the tag-id string, and its title the list title, for
			// ARTICLE_BY_TAG_LIST.
			Bundle bundle = new Bundle();
			bundle.putString(TagArticleListFragment.TAG_IDS_KEY,
					String.valueOf(objectBean.getId()));
			bundle.putString(TagArticleListFragment.TAG_TITLE_KEY,
					objectBean.getTitle());
			showSimpleBack(context, SimpleBackPage.ARTICLE_BY_TAG_LIST, bundle);
		}
	}

	public static void showLoginActivity(Activity activity) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
		// overridePendingTransition must run right after startActivity to apply to this launch;
		// the login screen slides up from the bottom while the current screen stays.
		activity.overridePendingTransition(R.anim.base_slide_bottom_in,
				R.anim.base_slide_stay);
	}

	public static void showLogoutActivity(Context context) {
		context.startActivity(new Intent(context, LogoutActivity.class));
	}

	public static void showMainActivity(Context context) {
		context.startActivity(new Intent(context, MainActivity.class));
	}

	public static void showMessageActivity(Context context) {
		context.startActivity(new Intent(context, MessageActivity.class));		
	}

	public static void showOtherPersonalActivity(Context context,
			int targetId, String targetName) {
		Intent intent = new Intent(context, OtherPersonalActivity.class);
		intent.putExtra("targetId", targetId);
		intent.putExtra("targetName", targetName);
		context.startActivity(intent);
	}

	public static void showPostCommentActivity(FragmentActivity activity,
			String postId, String postType, String commentOriUsername,
			String commentOriContent, boolean allowComment) {
		// The first matching check shows the forbid dialog: false for the POST_BAN_STATUS check,
		// true for POST_MUTE_STATUS or when allowComment is false. Only when none match does the
		// comment editor open. The order decides which dialog variant the user sees.
		if (AppConstants.POST_BAN_STATUS == AppConstants.STATUS_NORMAL) {
			DialogUtils.showPublishForbidDialog(activity, false);
		} else if (AppConstants.POST_MUTE_STATUS == AppConstants.STATUS_NORMAL) {
			DialogUtils.showPublishForbidDialog(activity, true);
		} else if (allowComment == false) {
			DialogUtils.showPublishForbidDialog(activity, true);
		} else {
			// Replies to a comment, so EXTRA_IS_COMMENT_ARTICLE is false and the quoted author and
			// content are included.
			Bundle bundle = new Bundle();
			bundle.putBoolean("EXTRA_IS_COMMENT_ARTICLE",
					false);
			bundle.putString("EXTRA_POST_ID", postId);
			bundle.putString("EXTRA_POST_TYPE", postType);
			bundle.putString("EXTRA_COMMENT_ORI_USERNAME",
					commentOriUsername);
			bundle.putString("EXTRA_COMMENT_ORI_CONTENT",
					commentOriContent);

			// ARouter resolves the path string to the editor screen. The bundle travels under the
			// key "bundle", and PostNavigationCallback receives the navigation outcome for this
			// activity.
			ARouter.getInstance()
					.build("/base/path/comment_post")
					.withBundle("bundle", bundle)
					.withTransition(R.anim.base_comment_show,
							R.anim.base_slide_stay)
					.navigation(activity, new PostNavigationCallback(activity));
		}
	}

	public static void showPostCommentArticleActivity(
			FragmentActivity activity, String postId, String postType,
			boolean allowComment) {
		// Same three checks and dialog variants as showPostCommentActivity, but it comments on the
		// content itself, so EXTRA_IS_COMMENT_ARTICLE is true and no quote is sent.
		if (AppConstants.POST_BAN_STATUS == AppConstants.STATUS_NORMAL) {
			DialogUtils.showPublishForbidDialog(activity, false);
		} else if (AppConstants.POST_MUTE_STATUS == AppConstants.STATUS_NORMAL) {
			DialogUtils.showPublishForbidDialog(activity, true);
		} else if (allowComment == false) {
			DialogUtils.showPublishForbidDialog(activity, true);
		} else {
			Bundle bundle = new Bundle();
			bundle.putBoolean("EXTRA_IS_COMMENT_ARTICLE",
					true);
			bundle.putString("EXTRA_POST_ID", postId);
			bundle.putString("EXTRA_POST_TYPE", postType);

			ARouter.getInstance()
					.build("/base/path/comment_post")
					.withBundle("bundle", bundle)
					.withTransition(R.anim.base_comment_show,
							R.anim.base_slide_stay)
					.navigation(activity, new PostNavigationCallback(activity));
		}
	}

	public static void showPostLongActivity(FragmentActivity context,
			TweetModel model) {
		Bundle bundle = new Bundle();
		// Passes the draft TweetModel so the long-post editor can reopen it; the route path must
		// match the editor's registered ARouter path.
		bundle.putSerializable("EXTRA_PUBLISH_MODEL", model);

		ARouter.getInstance()
				.build("/base/path/long_post")
				.withBundle("bundle", bundle)
				.withTransition(R.anim.base_slide_bottom_in,
						R.anim.base_slide_stay)
				.navigation(context, new PostNavigationCallback(context));
	}

	public static void showPostShortActivity(FragmentActivity context,
			TweetModel model, boolean isQuestion) {
		Bundle bundle = new Bundle();
		// Same as showPostLongActivity on the short-post route, plus EXTRA_IS_QUESTION to choose
		// question or short-post mode.
		bundle.putSerializable("EXTRA_PUBLISH_MODEL", model);
		bundle.putBoolean("EXTRA_IS_QUESTION", isQuestion);

		ARouter.getInstance()
				.build("/base/path/short_post")
				.withBundle("bundle", bundle)
				.withTransition(R.anim.base_slide_bottom_in,
						R.anim.base_slide_stay)
				.navigation(context, new PostNavigationCallback(context));
	}

	public static void showPrivacyUpdateActivity(Context context) {
		context.startActivity(new Intent(context, PrivacyUpdateActivity.class));
	}

	public static void showRegisterActivity(Activity activity) {
		// Same bottom slide-in transition as showLoginActivity, applied right after the launch.
		activity.startActivity(new Intent(activity, RegisterActivity.class));
		activity.overridePendingTransition(R.anim.base_slide_bottom_in,
				R.anim.base_slide_stay);
	}

	public static void showRegisterConfirmActivity(Context context,
			String accountPwd, int thirdType, String account, int source) {
		// Binding flow: the type is fixed to TYPE_BIND; accountPwd goes under extraOpenId and
		// account under extraUuid, together with the third-party type and source.
		Intent intent = new Intent(context, RegisterConfirmActivity.class);
		intent.putExtra(RegisterConfirmActivity.extraType, RegisterConfirmActivity.TYPE_BIND);
		intent.putExtra(RegisterConfirmActivity.extraOpenId, accountPwd);
		intent.putExtra(RegisterConfirmActivity.extraUuid, account);
		intent.putExtra(RegisterConfirmActivity.extraThirdType, thirdType);
		intent.putExtra(AppConstants.EXTRA_SOURCE, source);
		context.startActivity(intent);
	}

	public static void showRegisterSettingActivity(Context context,
			int userAction, int registerType, String account, String access,
			String nickname, String baseInfo, int id, int source, String pwd) {
		// The literal keys must match RegisterSettingActivity's reads. userAction is stored under
		// "EXTRA_POST_TYPE" and registerType under "EXTRA_THIRD_TYPE".
		Intent intent = new Intent(context, RegisterSettingActivity.class);
		intent.putExtra("EXTRA_POST_TYPE", userAction);
		intent.putExtra("EXTRA_THIRD_TYPE", registerType);
		intent.putExtra("EXTRA_ACCOUNT", account);
		intent.putExtra("EXTRA_USER_UUID", access);
		intent.putExtra("EXTRA_NICKNAME", nickname);
		intent.putExtra("EXTRA_URL", baseInfo);
		intent.putExtra("EXTRA_USER_ID", id);
		intent.putExtra("EXTRA_ACCOUNT_PWD", pwd);
		intent.putExtra(AppConstants.EXTRA_SOURCE, source);
		context.startActivity(intent);
	}

	public static void showRetrievePasswordActivity(Context context) {
		Intent intent = new Intent(context, ForgetPassActivity.class);
		context.startActivity(intent);
	}

	// 应用商店评分
	public static void showScoreActivity(Context context) {
        // Without a market handler it shows a toast and stops. FLAG_ACTIVITY_NEW_TASK lets this
        // start from a non-Activity context, and any launch exception shows the same toast.
        if (!isMarketInstalled(context)) {
            Utils.toastShow(context.getString(R.string.no_market_found));
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=com.renleria.vgtime");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
			Utils.toastShow(context.getString(R.string.no_market_found));
        }
    }

	public static void showSearchActivity(Context context, int searchType) {
		// searchType selects what SearchActivity searches, passed under EXTRA_SEARCH_TYPE.
		Intent intent = new Intent(context, SearchActivity.class);
		intent.putExtra(SearchActivity.EXTRA_SEARCH_TYPE, searchType);
		context.startActivity(intent);
	}

	public static void showSelectClubBlockActivity(Activity activity,
			int requestCode) {
		Intent intent = new Intent(activity, SelectClubBlockActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void showSelectFriendsActivity(Activity activity,
			int requestCode) {
		Intent intent = new Intent(activity, SelectFriendsActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void showSettingActivity(Context context) {
		context.startActivity(new Intent(context, SettingActivity.class));
	}

	public static void showSimpleBack(Context context, SimpleBackPage page,
			Bundle bundle) {
		// SimpleBackActivity reads the page by its int value from "BUNDLE_KEY_PAGE" and the
		// fragment arguments from "BUNDLE_KEY_ARGS". parseSchemes builds the same two extras by
		// hand.
		Intent intent = new Intent(context, SimpleBackActivity.class);
		intent.putExtra("BUNDLE_KEY_ARGS", bundle);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		context.startActivity(intent);
	}

	public static void showSimpleBackForResult(Activity activity,
			int requestCode, SimpleBackPage page, Bundle bundle) {
		// Same extras as showSimpleBack; the hosted page's result returns to this activity's
		// onActivityResult.
		Intent intent = new Intent(activity, SimpleBackActivity.class);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		intent.putExtra("BUNDLE_KEY_ARGS", bundle);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void showUpdateMobileActivity(Activity activity,
			int requestCode, boolean isModify) {
		Intent intent = new Intent(activity, UpdateMobileActivity.class);
		// isModify false opens the screen in add mode, as used by the phone-binding gates in
		// parseSchemes.
		intent.putExtra(UpdateMobileActivity.extraIsModify, isModify);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void showUpdatePasswordActivity(Context context,
			String account, int registerType) {
		Intent intent = new Intent(context, UpdatePassActivity.class);
		// registerType is stored under the "EXTRA_POST_TYPE" key, the same key
		// showRegisterSettingActivity uses for userAction.
		intent.putExtra("EXTRA_ACCOUNT", account);
		intent.putExtra("EXTRA_POST_TYPE", registerType);
		context.startActivity(intent);
	}

	public static void showUpdateUsernameActivity(Activity activity,
			int requestCode) {
		Intent intent = new Intent(activity, UpdataNameActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void showVoteActivity(Context context, int targetId) {
		Intent intent = new Intent(context, VoteActivity.class);
		intent.putExtra(VoteActivity.VOTE_ID_KEY, targetId);
		context.startActivity(intent);
	}

	public static void showWallpaperActivity(Activity activity) {
		activity.startActivity(new Intent(activity, HomePageSignActivity.class));

		activity.overridePendingTransition(R.anim.base_slide_bottom_in,
				R.anim.base_slide_stay);
	}

	public static void showWebviewActivity(Context context, String weburl) {
        // weburl must be non-null, since contains is called on it. The shopping-app path is taken
        // only when the URL contains one of the two domains and checkPackage confirms that package
        // is installed.
        if((weburl.contains("taobao.com") || weburl.contains("tmall.com")) && checkPackage("com.taobao.taobao", context)){
            Logs.loge("showWebviewActivity", "jumpToTaobao checkPackage url=" + weburl);
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(weburl);
                intent.setData(content_url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The explicit ComponentName targets a browser activity inside that package. If it
                // cannot be started, the catch opens the same URL in WebViewActivity.
                ComponentName cmp=new ComponentName
                        ("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                intent.setComponent(cmp);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.URL_KEY, weburl);
                context.startActivity(intent);
            }
        }else{
            Logs.loge("showWebviewActivity", "url=" + weburl);
            // Every other URL opens in the in-app WebViewActivity under URL_KEY.
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(WebViewActivity.URL_KEY, weburl);
            context.startActivity(intent);
        }
        
	}

	public static void showWxStoreActivity(Context context) {
		// Creates the SDK handle with AppConstants.WX_APP_ID and sends a request to open the
		// release build of the mini program named by WX_USER_NAME. The boolean that sendReq
		// returns is not checked.
		IWXAPI api = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID);
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		req.userName = AppConstants.WX_USER_NAME; // 填小程序原始id
		req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开
																				// 开发版，体验版和正式版
		api.sendReq(req);
	}

	public static void showMainActivity(Context context, int index) {
		Intent intent = new Intent(context, MainActivity.class);
		// index selects the main tab through EXTRA_TAB_INDEX.
		intent.putExtra(MainActivity.EXTRA_TAB_INDEX, index);
		context.startActivity(intent);
	}

	public static void showArticleDetailActivity(Context context,
			int articleId, int page, int scrollNum, boolean isStrategy) {

		// Extras equal to -1 are omitted, which matches getHref's sentinels. For example, page 3
		// with scroll_num absent sends only EXTRA_DETAIL_PAGE = 3.
		Intent intent = new Intent(context, ArticleDetailActivity.class);
		intent.putExtra(ArticleDetailActivity.EXTRA_POST_ID, articleId);
		if (page != -1) {
			intent.putExtra(ArticleDetailActivity.EXTRA_DETAIL_PAGE, page);
		}
		if (scrollNum != -1) {
			intent.putExtra(ArticleDetailActivity.EXTRA_SCROLL_NUM, scrollNum);
		}
		context.startActivity(intent);
	}

	public static void showLoginActivity(Activity activity, int source) {
		Intent intent = new Intent(activity, LoginActivity.class);
		// source tells LoginActivity where the login was started from; parseSchemes uses 1.
		intent.putExtra(AppConstants.EXTRA_SOURCE, source);

		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.base_slide_bottom_in,
				R.anim.base_slide_stay);
	}

	public static void showRegisterActivity(Context context, int source) {
		Intent intent = new Intent(context, RegisterActivity.class);
		intent.putExtra(AppConstants.EXTRA_SOURCE, source);
		// The context is cast to Activity for the transition after the launch, so callers must
		// pass an Activity or a ClassCastException follows.
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.base_slide_bottom_in,R.anim.base_slide_stay);
	}

	public static void showImagePagerActivity(Activity activity,
			ArrayList<String> urls, int defaultIndex,int requestCode) {
		Intent intent = new Intent(activity, ImageViewPagerActivity.class);
		intent.putStringArrayListExtra("image_urls",
		urls);
		intent.putExtra("image_index", defaultIndex);
		// isDelete true lets the viewer remove images; the changed list comes back through
		// onActivityResult under requestCode.
		intent.putExtra("isDelete", true);
		activity.startActivityForResult(intent, requestCode);
	}
	
	public static void showArticleDetailActivity(Context context,
			int articleId, int page, int scrollNum) {
		Intent intent = new Intent(context, ArticleDetailActivity.class);
		intent.putExtra(ArticleDetailActivity.EXTRA_POST_ID, articleId);
		if (page != -1) {
			intent.putExtra(ArticleDetailActivity.EXTRA_DETAIL_PAGE, page);
		}
		if (scrollNum != -1) {
			intent.putExtra(ArticleDetailActivity.EXTRA_SCROLL_NUM, scrollNum);
		}
		context.startActivity(intent);
	}
	
	public static void showImagePagerActivity(Activity activity, int albumId) {
		Intent intent = new Intent(activity, ImageViewPagerActivity.class);
		// Only the album id is sent, so the viewer loads the images by album rather than from a
		// URL list.
		intent.putExtra("album_id", albumId);
		activity.startActivity(intent);
	}
	
	public static void showImagePagerActivity(Activity activity,
			ArrayList<String> urls, ArrayList<String> titles, int defaultIndex) {
		Intent intent = new Intent(activity, ImageViewPagerActivity.class);
		intent.putStringArrayListExtra("image_urls", urls);
		intent.putStringArrayListExtra("image_title", titles);
		// The index goes under "EXTRA_WALLPAPER_ID" rather than "image_index", so the viewer must
		// read that key when it is opened through this overload.
		intent.putExtra("EXTRA_WALLPAPER_ID", defaultIndex);
		activity.startActivity(intent);
	}

	/**
	 * 列表项进入详情页（新闻、攻略、评测等），postId 和 detailType 交给详情页加载
	 */
	public static void listToDetailActivity(Context context, int postId, int detailType) {
		Intent intent = new Intent(context, com.renleria.vgtime.activitys.ArticleDetailActivity.class);
		intent.putExtra(com.renleria.vgtime.activitys.ArticleDetailActivity.EXTRA_POST_ID, postId);
		// EXTRA_DETAIL_TYPE tells the shared detail screen which kind of content postId refers to.
		intent.putExtra(com.renleria.vgtime.activitys.ArticleDetailActivity.EXTRA_DETAIL_TYPE, detailType);
		context.startActivity(intent);
	}

	/**
	 * 操作说明页面
	 */
	public static void showOperationStrategyActivity(Context context, int operationId, int detailType) {
		Intent intent = new Intent(context, OperationStrategyActivity.class);
		// The operation id and detail type travel under OperationStrategyActivity's own extra
		// keys.
		intent.putExtra(OperationStrategyActivity.extraOperationId, operationId);
		intent.putExtra(OperationStrategyActivity.extraDetailType, detailType);
		context.startActivity(intent);
	}

	/**
	 * 绑定 PSN 账号，psnId 为已绑定的账号（没有时为 null），结果回到 fragment 的 onActivityResult
	 */
	public static void showBindPsnActivity(Fragment fragment, String psnId, int requestCode) {
		// Starting through the fragment sends the result to the fragment's onActivityResult, not
		// the host activity's. requestCode is also sent as an extra so BindPsnActivity can read
		// it.
		Intent intent = new Intent(fragment.getActivity(), BindPsnActivity.class);
		intent.putExtra(BindPsnActivity.EXTRA_PSN_ID, psnId);
		intent.putExtra(BindPsnActivity.EXTRA_REQUEST_CODE, requestCode);
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * 用户的 PSN 信息页
	 */
	public static void showPsnInfoActivity(Context context, int userId, String userName) {
		Intent intent = new Intent(context, PsnInfoActivity.class);
		// The user id and name identify whose PSN information to show.
		intent.putExtra(PsnInfoActivity.EXTRA_USER_ID, userId);
		intent.putExtra(PsnInfoActivity.EXTRA_USER_NAME, userName);
		context.startActivity(intent);
	}

	/**
	 * PSN 游戏的奖杯列表，isFromOtherPsnInfo 表示从他人的 PSN 信息页进入
	 */
	public static void showPsnGameMedalListActivity(Context context, int psnGameId, int userId, boolean isFromOtherPsnInfo) {
		Intent intent = new Intent(context, PsnGameMedalListActivity.class);
		// isFromOtherPsnInfo is passed through so the medal list can tell someone else's PSN
		// information page from the user's own.
		intent.putExtra(PsnGameMedalListActivity.psnGameIdExtra, psnGameId);
		intent.putExtra(PsnGameMedalListActivity.userIdExtra, userId);
		intent.putExtra(PsnGameMedalListActivity.isFromOtherPsnInfoExtra, isFromOtherPsnInfo);
		context.startActivity(intent);
	}

	/**
	 * 选择游戏，选中的游戏（gameId、title）回到 onActivityResult
	 */
	public static void showSelectGameActivity(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, SelectGameActivity.class);
		// The chosen game comes back through onActivityResult under requestCode.
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 评论编辑页，postId 和 postType 是被评论的内容
	 */
	public static void showShortEditorActivity(Activity activity, String postId, String postType) {
		// Both launch forms build their intent in getShortEditorIntent, so they always carry the
		// same extras.
		activity.startActivity(getShortEditorIntent(activity, postId, postType));
	}

	public static void showShortEditorActivityForResult(Activity activity, String postId, String postType, int requestCode) {
		activity.startActivityForResult(getShortEditorIntent(activity, postId, postType), requestCode);
	}

	/**
	 * Shared builder for the two ShortEditorActivity launches; postId and postType are passed as
	 * Strings.
	 */
	private static Intent getShortEditorIntent(Activity activity, String postId, String postType) {
		Intent intent = new Intent(activity, ShortEditorActivity.class);
		intent.putExtra(ShortEditorActivity.EXTRA_POST_ID, postId);
		intent.putExtra(ShortEditorActivity.EXTRA_TYPE, postType);
		return intent;
	}

	/**
	 * 发表评论，isCommentArticle 为 true 时评论的是内容本身而不是某条评论
	 */
	public static void showCommentActivityForResult(Activity activity, String postId, String postType, int requestCode, boolean isCommentArticle) {
		// isCommentArticle is sent alongside the post id and type, and the posted result returns
		// under requestCode.
		Intent intent = new Intent(activity, PostCommentActivity.class);
		intent.putExtra(PostCommentActivity.postIdExtra, postId);
		intent.putExtra(PostCommentActivity.postTypeExtra, postType);
		intent.putExtra(PostCommentActivity.isCommentArticleExtra, isCommentArticle);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 图片浏览：urls 和 titles 可为 null，isDelete 时可删除图片并把结果带回，requestCode 为 -1 时不等结果，
	 * albumId 不为 -1 时按图集加载
	 */
	public static void showImagePagerActivity(Activity activity, ArrayList<String> urls, int defaultIndex,
			ArrayList<String> titles, boolean isDelete, int requestCode, int albumId) {
		// Null lists and an albumId of -1 are simply left out. requestCode -1 means a plain start
		// with no result. For example, (urls, 0, null, true, 5, -1) sends image_urls, image_index
		// 0 and isDelete true, and is started for result with code 5.
		Intent intent = new Intent(activity, ImageViewPagerActivity.class);
		if (urls != null) {
			intent.putStringArrayListExtra("image_urls", urls);
		}
		intent.putExtra("image_index", defaultIndex);
		if (titles != null) {
			intent.putStringArrayListExtra("image_title", titles);
		}
		intent.putExtra("isDelete", isDelete);
		if (albumId != -1) {
			intent.putExtra("album_id", albumId);
		}
		if (requestCode != -1) {
			activity.startActivityForResult(intent, requestCode);
		} else {
			activity.startActivity(intent);
		}
	}
}
