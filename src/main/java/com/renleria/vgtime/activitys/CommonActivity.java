/*
 * Shows one news, video or review item in a WebView built from a bundled HTML template, with
 * related games and hot replies in native lists below it, and lets the user like, bookmark, reply
 * to and share the item. onCreate reads the item id, type, mark and sendId from the launching
 * Intent. Once the template finishes loading, a content request is sent, and resolveData turns its
 * JSON into javascript: calls on the page and refreshes both lists. Each request goes through
 * getData with a numeric code that the main handler switches on, and the flags loadAll, loadHui
 * and loadTitle choose which parts of the screen the next content reply rewrites. Script in the
 * page calls back through the "vgtime" interface to open a gallery or to start a share, which
 * downloads the cover image on a worker thread and hands it to shareHandle.
 */
package com.renleria.vgtime.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVAnalytics;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.my_games.MyGamesDetailsActivity;
import com.renleria.vgtime.activitys.share.ShareQQ;
import com.renleria.vgtime.base.SwipeBackActivity;
import com.renleria.vgtime.bean.StringBean;
import com.renleria.vgtime.bean.topLine.CommonBean;
import com.renleria.vgtime.bean.topLine.CommonBigBean;
import com.renleria.vgtime.bean.topLine.HuitieBean;
import com.renleria.vgtime.bean.topLine.TextAtlasList;
import com.renleria.vgtime.bean.topLine.TextGameList;
import com.renleria.vgtime.bean.topLine.TextVideoListBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.JListView;
import com.renleria.vgtime.widget.PostDialog;
import com.renleria.vgtime.widget.ProgressWebView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import util.other.BitmapUtils;
import com.renleria.vgtime.util.DialogUtils;

@SuppressLint({ "HandlerLeak", "SetJavaScriptEnabled",
		"JavascriptInterface" })
public class CommonActivity extends SwipeBackActivity {
	// Log tag passed to Utils.showLog by the click handlers and the gallery markup builder.
	private String TAG = "CommonActivity";
	// 上下文
	private Context context;
	// activity本身
	private Activity act = this;
	// 父布局
	private LinearLayout ll_common_father;
	// 显示相关游戏的布局
	private LinearLayout ll_commongame;
	// 发帖操作的布局
	private RelativeLayout rl_talk;
	// 显示游戏的listview
	private JListView jlv_itemgame;
	// 显示回帖的listview
	private JListView jlv_itemreply;
	// 没有回帖时显示文本
	private TextView tv_commonno;
	// 获取全部回帖的文本
	private TextView tv_common_more;
	// tv_zan is the like button and tv_collect the bookmark button in the title bar; their right
	// or left drawables are swapped to show the current state.
	private TextView tv_zan, tv_collect;
	private TextView tv_huiNum;
	// collectedDrawable is loaded in onCreate and collectDrawable in initUI, so both exist before
	// any bookmark reply can arrive.
	private Drawable collectedDrawable, collectDrawable;
	// 全部回帖集合
	private List<HuitieBean> replyList = new ArrayList<HuitieBean>();
	// 游戏集合
	private List<TextGameList> gameList = new ArrayList<TextGameList>();
	// 从服务器获取数据显示到界面的webview
	private ProgressWebView webView;
	// 内容id
	private int yingyongId;
	/**数据类型**/
	private int type;
	// Scratch holder for the last request URL; every request overwrites it, and resolveData also
	// reuses it for gallery image addresses.
	private String path;
	private ImageLoader imageLoader;
	// 是否是第一次进入界面，第一次不需要加载Title，界面返回的时候需要加载
	private boolean isFirst = true;
	// loadAll is true only until the first content reply is handled, so the full page is rendered
	// once; later replies leave the web content alone.
	private boolean loadAll = true;
	// Set after a reply is posted, so the next content reply only refreshes the reply section.
	private boolean loadHui = false;
	// Set on each resume after the first content reply, so the reload only updates the like and
	// bookmark state.
	private boolean loadTitle = false;
	// 是否赞了
	private boolean isZan = false;
	// 是否收藏
	private boolean isCollect = false;
	// 点赞数
	private int zanNum;
	// 发帖弹出框
	private PostDialog postDialog;
	// mark and sendId are not used by this screen's own logic; they are forwarded to the reply
	// screen, the game detail screen and the post request.
	private int mark;
	private int sendId;
	// Reply count from the last content reply, passed as "num" when the reply list screen is
	// opened.
	private int huitieNum;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_news);
		context = CommonActivity.this;
		collectedDrawable = getResources().getDrawable(
				R.drawable.detail_yishou_btn);
		// The share helper is created before initUI so that it exists before any page script can
		// start a share.
		share = new ShareQQ(act);
		Intent intent = getIntent();
		// Missing extras default to 0; a type other than 1, 3 or 5 loads no template, so no
		// content request is made.
		yingyongId = intent.getIntExtra("id", 0);
		type = intent.getIntExtra("type", 0);
		mark = intent.getIntExtra("mark", 0);
		sendId = intent.getIntExtra("sendId", 0);
		initUI();
	}

	// 初始化界面
	private void initUI() {
		ll_common_father = (LinearLayout) findViewById(R.id.ll_common_father);
		Drawable img_left = getResources().getDrawable(R.drawable.user_back_btn);
		collectDrawable = getResources().getDrawable(R.drawable.iv_collect);
		Drawable img_right = getResources().getDrawable(R.drawable.detail_like_d);
		tv_zan = (TextView) findViewById(R.id.tv_rightone);
		tv_collect = (TextView) findViewById(R.id.tv_righttwo);
		// Only the left, right-one and right-two icons are passed here; the bookmark and like
		// icons start in their unset state until a content reply says otherwise.
		initTitle(img_left, null, null, collectDrawable, null, img_right);
		clickListener(tv_zan);
		clickListener(tv_collect);
		tv_huiNum = (TextView) findViewById(R.id.tv_huiNum);
		rl_talk = (RelativeLayout) findViewById(R.id.rl_news);
		clickListener(tv_huiNum);
		clickListener(rl_talk);
		ll_commongame = (LinearLayout) findViewById(R.id.ll_commongame);
		jlv_itemgame = (JListView) findViewById(R.id.jlv_itemgame);
		jlv_itemreply = (JListView) findViewById(R.id.jlv_itemreply);
		tv_commonno = (TextView) findViewById(R.id.tv_commonno);
		tv_common_more = (TextView) findViewById(R.id.tv_common_more);
		clickListener(tv_common_more);
		imageLoader = ImageLoader.getInstance();
		jlv_itemgame.setAdapter(gameAdapter);
		jlv_itemreply.setAdapter(replyAdapter);
		// Opens the game detail screen for the tapped related game; Integer.parseInt throws
		// NumberFormatException if the game id string is not numeric.
		jlv_itemgame.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(context,
						MyGamesDetailsActivity.class);
				intent.putExtra("YinyongId",
						Integer.parseInt(gameList.get(position).getId()));
				intent.putExtra("id", sendId);
				startActivity(intent);
			}
		});
		// Tapping any hot reply opens the full reply screen rather than that single reply.
		jlv_itemreply.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				startReply();
			}
		});
		webView = (ProgressWebView) findViewById(R.id.webview);
		try {
			webView.getSettings().setJavaScriptEnabled(true);
			Utils.clearCacheFolder(context.getCacheDir(),
					System.currentTimeMillis());
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					if (url.startsWith("file:///android_asset/")) {
						return false;
					}
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
					return true;
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					path = common(yingyongId, type);
					getData(act, handler, path, 1);
				}
				});
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Exposes the activity's @JavascriptInterface methods to page script as window.vgtime; the
		// gallery markup built in resolveData calls window.vgtime.startMaps(id).
		webView.addJavascriptInterface(this.act, "vgtime");
		// Types 1 and 5 share the news template and type 3 uses the video template; any other type
		// leaves the WebView empty.
		switch (type) {
		case 1:
			webView.loadUrl("file:///android_asset/news.html");
			System.out.println("加载新闻网页");
			break;
		case 3:
			webView.loadUrl("file:///android_asset/video.html");
			System.out.println("加载视频网页");
			break;
		case 5:
			webView.loadUrl("file:///android_asset/news.html");
			System.out.println("加载测评网页");
			break;
		default:
			break;
		}
		initDialog();
	}

	private void initDialog() {
		postDialog = new PostDialog(this, R.style.dialog);
		postDialog.setCancelable(true);
		postDialog.setCanceledOnTouchOutside(true);
		postDialog.getWindow().setGravity(Gravity.BOTTOM);
		// Only the send button is handled: an absent user bean opens the login prompt, empty text
		// shows a toast, and otherwise the reply is posted with code 5 and the dialog closes at
		// once, before the server answers.
		postDialog.setListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tv_send:
					if (getUserBean() == null) {
						DialogUtils.showLoginDialog(act, "跟帖");
						return;
					}
					String context = postDialog.getText();
					if (Utils.isEmpty(context)) {
						Utils.toastShow(act, "内容不能为空");
						return;
					}
					// The local variable context shadows the activity field inside this listener
					// and holds the reply text.
					path = huitie(0, context, type, yingyongId, mark, sendId);
					getData(act, handler, path, 5);
					postDialog.dismiss();
					break;
				default:
					break;
				}
			}
		});
	}

	// Installs one shared click listener that dispatches on the view id, so any view registered
	// here must have one of the ids below to do anything.
	private void clickListener(View view) {
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tv_righttwo:
					Utils.showLog(TAG, "收藏");
					if (getUserBean() == null) {
						DialogUtils.showLoginDialog(act, "收藏");
						return;
					}
					// isCollect chooses between the cancel request (code 4) and the add request
					// (code 2); the flag changes only when the server reply succeeds.
					if (isCollect) {
						// 取消收藏
						path = cancelCollect(type, yingyongId);
						getData(act, handler, path, 4);
					} else {
						//添加收藏
						path = collect(type, 0, yingyongId, 0);
						getData(act, handler, path, 2);
					}
					break;
				case R.id.tv_rightone:
					Utils.showLog(TAG, "点赞");
					if (getUserBean() == null) {
						DialogUtils.showLoginDialog(act, "点赞");
						return;
					}
					// Each tap sends a like request with code 3 whatever isZan holds.
					path = zan(yingyongId, type);
					getData(act, handler, path, 3);
					break;
				case R.id.tv_common_more:
					startReply();
					break;
				case R.id.rl_news:
					Utils.showLog(TAG, "发帖");
					if (getUserBean() == null) {
						DialogUtils.showLoginDialog(act, "发帖");
						return;
					}
					showDialog();
					break;
				case R.id.tv_huiNum:
					Utils.showLog(TAG, "回帖");
					// Opens the full reply list, passing the current reply count along with the
					// item keys.
					Intent intent = new Intent(context, ReplyActivity.class);
					intent.putExtra("id", yingyongId);
					intent.putExtra("type", type);
					intent.putExtra("mark", mark);
					intent.putExtra("sendId", sendId);
					intent.putExtra("num", huitieNum);
					startActivity(intent);
					break;
				default:
					break;
				}
			}
		});
	}

	// Runs on the main thread and handles every getData reply by request code: 0 failure, 1
	// content, 2 bookmark added, 3 liked, 4 bookmark removed, 5 reply posted; a status of 1 means
	// success, and any other status shows the server's error text.
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			DialogUtils.dismissDialog();
			String json = (String) msg.obj;
			switch (msg.what) {
			case 0:
				Utils.toastShow(context, "服务器连接失败");
				break;
				//加载资讯,游戏,视频
			case 1:
				resolveData(json);
				break;
				//收藏资讯,游戏，视频
			case 2:
				// Only a successful reply flips isCollect and switches to the filled bookmark
				// icon, so a failed request leaves the button as it was.
				StringBean collectbean = JSON.parseObject(new String(json),
						StringBean.class);
				System.out.println(collectbean);
				if (collectbean.getStatus() == 1) {
					isCollect = true;
					tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, null,
							collectedDrawable, null);
				} else {
					Utils.toastShow(act, collectbean.getError());
				}
				break;
				//取消收藏资讯,游戏，视频
			case 4:
				StringBean cancelbean = JSON.parseObject(new String(json),
						StringBean.class);
				System.out.println(cancelbean);
				if (cancelbean.getStatus() == 1) {
					isCollect = false;
					tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, null,
							collectDrawable, null);
				} else {
					Utils.toastShow(act, cancelbean.getError());
				}
				break;
				//游戏资讯,游戏，视频点赞
			case 3:
				StringBean zanbean = JSON.parseObject(new String(json),
						StringBean.class);
				System.out.println(zanbean);
				if (zanbean.getStatus() == 1) {
					isZan = true;
					tv_zan.setCompoundDrawablesWithIntrinsicBounds(getResources()
							.getDrawable(R.drawable.detail_like_on), null, null,
							null);
					// The count shown is the last loaded count plus one; for example zanNum 7
					// shows "(8)", and zanNum itself is left unchanged.
					tv_zan.setText("(" + (zanNum + 1) + ")");
				} else {
					Utils.toastShow(act, zanbean.getError());
				}
				break;
				//发送回帖
			case 5:
				StringBean postMorebean = JSON.parseObject(new String(json),
						StringBean.class);
				System.out.println(postMorebean);
				// After a successful post, the dialog text is cleared and content is requested
				// again with loadHui set; since loadAll is already false, only the reply count and
				// hot reply list are redrawn.
				if (postMorebean.getStatus() == 1) {
					Utils.toastShow(act, postMorebean.getData());
					postDialog.setText("");
					loadHui = true;
					path = common(yingyongId, type);
					getData(act, handler, path, 1);
				} else {
					Utils.toastShow(act, postMorebean.getError());
				}
				break;
			default:
				break;
			}
		}
	};
	private String actionUrl;
	private String imgurl;
	// Receives the cover bitmap downloaded in getBitMap; msg.what is the share channel chosen in
	// the page, 1 to 4, where 1 and 2 differ only in the first flag passed to sharewx.
	Handler shareHandle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			Bitmap b = (Bitmap) msg.obj;
			// The bitmap is turned into bytes before the switch, although channel 4 uses only the
			// image URL.
			byte[] bm = BitmapUtils.bmpToByteArray(b, true);
			switch (msg.what) {
			case 1:
				share.sharewx(false, title, "", actionUrl, bm, imgurl);
				break;
			case 2:
				share.sharewx(true, title, "", actionUrl, bm, imgurl);
				break;
			case 3:
				share.sharewo(title, "", actionUrl, bm);
				break;
			case 4:
				share.shareqq(title, "", actionUrl, imgurl);
				break;
			default:
				break;
			}
		};
	};
	/**解析回去数据*/
	private void resolveData(String json) {
		// Handles every content reply; the three load flags and isFirst are reset at the end even
		// when the status is an error, so a failed first load is never retried as a full load.
		CommonBigBean bigBean = JSON.parseObject(new String(json),
				CommonBigBean.class);
		if (bigBean.getStatus() == 1) {
			CommonBean bean = bigBean.getDate();
			// With loadHui set, only the reply count and hot replies are refreshed.
			if (loadHui) {
				//加载回帖
				getHuitie(bean);
			}
			if (loadTitle) {
				// 返回的时候只需要进行收藏和点赞数操作
				if (bean.getIsCollect() == 2) {
					isCollect = true;
					tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, null,
							collectedDrawable, null);
				}
				zanNum = bean.getAssistNum();
				if (bean.getIsZan() == 2) {
					isZan = true;
					tv_zan.setCompoundDrawablesWithIntrinsicBounds(getResources()
							.getDrawable(R.drawable.detail_like_on), null, null,
							null);
				}
				// A like count of 0 leaves the button text unchanged instead of showing "(0)".
				if (zanNum != 0) {
					tv_zan.setText("(" + zanNum + ")");
				}
			}
			if (loadAll) {
				System.out.println("传入的图片地址：" + Global.PIC_URL);
				// The image base URL and picture state are sent before the cover image so that the
				// page can build image addresses from them.
				webView.loadUrl("javascript:JSImageUrl('" + Global.PIC_URL + "')");
				// imgurl keeps the cover address for sharing; getBitMap does nothing while it is
				// empty.
				imgurl = Utils.geturl(bean.getFengmianUrl());
				webView.loadUrl("javascript:JSPicState('0')");
				webView.loadUrl("javascript:JSAddimg('"
						+ jsString(Utils.geturl(bean.getFengmianUrl())) + "')");
				if (bean.getTextGameList().size() > 0) {
					ll_commongame.setVisibility(View.VISIBLE);
					gameList.clear();
					gameList.addAll(bean.getTextGameList());
					jlv_itemgame.refresh();
				} else {
					ll_commongame.setVisibility(View.GONE);
				}
				getHuitie(bean);
				if (bean.getIsCollect() == 2) {
					isCollect = true;
					tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, null,
							collectedDrawable, null);
				}
				zanNum = bean.getAssistNum();
				if (bean.getIsZan() == 2) {
					isZan = true;
					tv_zan.setCompoundDrawablesWithIntrinsicBounds(getResources()
							.getDrawable(R.drawable.detail_like_on), null, null,
							null);
				}
				if (zanNum != 0) {
					tv_zan.setText("(" + zanNum + ")");
				}
				// Video items (type 3) take their title from the name field and the others from
				// the title field; the same title is reused when sharing.
				if (type==3) {
					title = bean.getName();
				}else {
					title = bean.getTitle();
				}
				webView.loadUrl("javascript:JSAddTitle('" + jsString(title) + "')");
				// The item's web URL becomes the share link.
				actionUrl = bean.getWebUrl();
				webView.loadUrl("javascript:JSAddAuthor('" + jsString(bean.getAuthor())
						+ "')");
				webView.loadUrl("javascript:JSAddCreatTime('"
						+ jsString(bean.getTimeString()) + "')");
				// Reviews (type 5) also send strengths, weaknesses and score to the page; videos
				// (type 3) send their video id instead.
				if (type == 5) {
					webView.loadUrl("javascript:JSMerit('"
							+ jsString(bean.getMerit()) + "')");
					webView.loadUrl("javascript:JSShort('"
							+ jsString(bean.getShortcoming()) + "')");
					webView.loadUrl("javascript:JSAddGameScore('"
							+ jsString(bean.getScore()) + "')");
				}
				if (type == 3) {
					webView.loadUrl("javascript:JSAddVideo('"
							+ jsString(bean.getTudouId()) + "')");
				}
				String content ;
				if (type!=3) {
					content = bean.getContent();
					//内容中的'号会导致webview加载出错
					content=content.replaceAll("'", "&rsquo;");
					// 得到视频集合并加载目录
					List<TextVideoListBean> videoList = bean.getTextVideoList();
					// Each video in the list replaces the next "videoid" marker, from the marker
					// through the following ';', with an embedded player frame; for example "ab
					// videoid=9;cd" becomes "ab " + iframe + "cd". The loop stops early when no
					// marker or no ';' is left, and markers beyond the list size stay in the text.
					int size = videoList.size();
					for (int i = 0; i < size; i++) {
						TextVideoListBean videoBean = videoList.get(i);
						int startID = content.indexOf("videoid");
						if (startID < 0) {
							break;
						}
						int endID = content.indexOf(";", startID);
						if (endID < 0) {
							break;
						}
						// Because endID is searched from startID, which holds a letter and not
						// ';', the first check already sees endID > startID and leaves the loop.
						boolean flag = true;
						while (flag) {
							if (endID > startID) {
								flag = false;
							} else {
								endID = content.indexOf(";", endID + 1);
							}
						}
						String begin = content.substring(0, startID);
						String end = content.substring(endID + 1,
								content.length());
						// sb, arr and url are fields used only as scratch space by these two
						// loops.
						sb = new StringBuffer();
						sb.append(begin);
						sb.append("<iframe src=\"http://www.tudou.com/programs/view/html5embed.action?code=");
						sb.append(videoBean.getTudouId());
						sb.append("&autoPlay=false&playType=AUTO\" width=\"100%\" height=\"200px\" frameborder=\"0\" scrolling=\"yes\"></iframe>");
						sb.append(end);
						content = sb.toString();
					}
					// 得到图集并加载内容
					List<TextAtlasList> atlasList = bean.getTextAtlasList();
					size = atlasList.size();
					for (int i = 0; i < size; i++) {
						TextAtlasList atlasBean = atlasList.get(i);
						int startID = content.indexOf("ablumid");
						if (startID < 0) {
							break;
						}
						int endID = content.indexOf(";", startID);
						if (endID < 0) {
							break;
						}
						boolean flag = true;
						while (flag) {
							if (endID > startID) {
								flag = false;
							} else {
								endID = content.indexOf(";", endID + 1);
							}
						}
						String begin = content.substring(0, startID);
						String end = content.substring(endID + 1,
								content.length());
						sb = new StringBuffer();
						sb.append(begin);
						url = atlasBean.getFengmianUrl();
						if (!(url == null)) {
							arr = url.split(",");
							if (arr.length == 3) {
								url = arr[2];
								path = Global.PIC_URL+url;
								Utils.showLog(TAG, "图集图片地址:" + path);
								sb.append("<div class=\"article_pic\">");
								sb.append("<a onclick=\"window.vgtime.startMaps("
										+ atlasBean.getId() + ")\">");
								sb.append("<img src=\"");
								sb.append(path);
								sb.append(" \" width=\"100%\" >");
								sb.append("</a>");
								sb.append("<div class=\"pic_info\"><span class=\"text\"> ");
								sb.append(atlasBean.getPicList().size());
								sb.append("</span></div></div>");
							}
						}
						sb.append(end);
						content = sb.toString();
					}
				}else {
					// Video items show their intro instead of the body, with no marker
					// replacement.
					content=bean.getIntro();
				}
				webView.loadUrl("javascript:JSAddContent('" + jsString(content) + "')");
			}
		} else {
			Utils.toastShow(act, bigBean.getError());
		}
		loadAll = false;
		loadHui = false;
		loadTitle = false;
		isFirst = false;
	}
	/**将值写成单引号JavaScript字符串的内容*/
	private static String jsString(Object value) {
		// A null value becomes the text "null" through String.valueOf.
		String s = String.valueOf(value);
		StringBuilder out = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '%'
					|| c == '<' || c == '>' || c == '&' || c == 0x7f
					|| c == 0x2028 || c == 0x2029) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	/**加载回帖*/
	private void getHuitie(CommonBean bean) {
		// Stores the reply count for the reply screen and shows it in the bar; an empty hot list
		// hides the list and the "more" link and shows the no-replies text.
		huitieNum = bean.getHuitieNum();
		tv_huiNum.setText(bean.getHuitieNum() + " 跟帖");
		if (bean.getHotHuitieList().size() > 0) {
			jlv_itemreply.setVisibility(View.VISIBLE);
			tv_common_more.setVisibility(View.VISIBLE);
			tv_commonno.setVisibility(View.GONE);
			replyList.clear();
			replyList.addAll(bean.getHotHuitieList());
			jlv_itemreply.refresh();
		} else {
			jlv_itemreply.setVisibility(View.GONE);
			tv_common_more.setVisibility(View.GONE);
			tv_commonno.setVisibility(View.VISIBLE);
		}
	}

	// Called from page script on the WebView's JS thread, so the screen change is posted to the UI
	// thread; the id comes from the gallery markup built in resolveData.
	@JavascriptInterface
	public void startMaps(final int yingyongID) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Utils.start(act, MapsActivity.class, new String[] { "id" }, yingyongID);
			}
		});
	}

	// Each share entry point posts to the UI thread and starts getBitMap with its channel number,
	// 1 to 4, which shareHandle maps back to a share call.
	@JavascriptInterface
	public void wechat() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				System.out.println("wechat");
				getBitMap(1);
			}
		});
	}

	@JavascriptInterface
	public void friendShip() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				System.out.println("friendShip");
				getBitMap(2);
			}
		});
	}

	@JavascriptInterface
	public void weibo() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				System.out.println("weibo");
				getBitMap(3);
			}
		});
	}

	@JavascriptInterface
	public void qq() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				System.out.println("qq");
				getBitMap(4);
			}
		});
	}

	// Downloads the cover image on a new thread so the network call stays off the UI thread, then
	// posts the bitmap to shareHandle with the channel as msg.what; if imgurl is still empty no
	// message is sent, so the share quietly does nothing.
	private void getBitMap(final int what) {
		new Thread() {
			@Override
			public void run() {
				if (Utils.isEmpty(imgurl))
					return;
				Bitmap b = BitmapUtils.getbitmap(imgurl);
				Message msg = new Message();
				msg.obj = b;
				msg.what = what;
				shareHandle.sendMessage(msg);
			};
		}.start();
	}

	// Feeds the related games list from gameList; getView inflates a new row on each call,
	// ignoring convertView, and getItemId is the position.
	private BaseAdapter gameAdapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return gameList.size();
		}

		@Override
		public Object getItem(int position) {
			return gameList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup view) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_show_game, view, false);
			TextGameList bean = gameList.get(position);
			ImageView iv_picture = (ImageView) convertView
					.findViewById(R.id.iv_picture);
			TextView tv_games_showavgscore = (TextView) convertView
					.findViewById(R.id.tv_games_showavgscore);
			TextView tv_gamestitle = (TextView) convertView
					.findViewById(R.id.tv_gamestitle);
			TextView tv_gamestime = (TextView) convertView
					.findViewById(R.id.tv_gamestime);
			tv_games_showavgscore.setText(bean.getAvgScore());
			tv_gamestitle.setText(bean.getName());
			tv_gamestime.setText(bean.getSellYear());
			// The cover image is loaded asynchronously into the row's ImageView through
			// ImageLoaderManager.
			ImageAware imageAware = new ImageViewAware(iv_picture, false);
			ImageLoaderManager.loadBitmap(imageLoader, context,
					Utils.geturl(bean.getTitleUrl()), imageAware);
			return convertView;
		}
	};

	// Feeds the hot reply list from replyList in the same way, showing nickname, time, text and
	// avatar.
	private BaseAdapter replyAdapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return replyList.size();
		}

		@Override
		public Object getItem(int position) {
			return replyList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup view) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_common_reply, view, false);
			HuitieBean bean = replyList.get(position);
			ImageView iv_common_photo = (ImageView) convertView
					.findViewById(R.id.iv_common_photo);
			TextView item_common_auther = (TextView) convertView
					.findViewById(R.id.item_common_auther);
			TextView item_common_time = (TextView) convertView
					.findViewById(R.id.item_common_time);
			TextView item_common_content = (TextView) convertView
					.findViewById(R.id.item_common_content);
			item_common_auther.setText(bean.getNickName());
			item_common_time.setText(bean.getTimeString());
			item_common_content.setText(bean.getContent());
			ImageAware imageAware = new ImageViewAware(iv_common_photo, false);
			ImageLoaderManager.loadBitmap(imageLoader, context,
					Utils.geturl(bean.getAvatarUrl()), imageAware);
			return convertView;
		}
	};

	// The first show widens the dialog window to Global.SCREEN_WIDTH and then sets flag, so later
	// shows reuse that width without resetting it.
	private void showDialog() {
		if (flag) {
			postDialog.show();
		} else {
			postDialog.show();
			WindowManager.LayoutParams lp = postDialog.getWindow()
					.getAttributes();
			lp.width = Global.SCREEN_WIDTH;
			postDialog.getWindow().setAttributes(lp);
			flag = true;
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is taken out of its parent and emptied before destroy(), which Android
		// expects before a WebView is destroyed.
		ll_common_father.removeView(webView);
		webView.removeAllViews();
		webView.destroy();
		super.onDestroy();
	}

	// 通过反射调用WebView的onPause()和onResume()，使H5 video的声音随界面暂停和恢复
	@Override
	protected void onPause() {
		// pauseTimers stops JavaScript timers for every WebView in the process, and onResume
		// restarts them with resumeTimers.
		webView.pauseTimers();
		super.onPause();
		AVAnalytics.onPause(this);
		try {
			webView.getClass().getMethod("onPause")
					.invoke(webView, (Object[]) null);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			webView.getClass().getMethod("onResume")
					.invoke(webView, (Object[]) null);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		webView.resumeTimers();
		AVAnalytics.onResume(this);
		// isFirst turns false only after the first content reply, so the first resume sends no
		// request; each later resume reloads with loadTitle set to refresh the like and bookmark
		// state after another screen may have changed it.
		if (!isFirst) {
			loadTitle = true;
			path = common(yingyongId, type);
			getData(act, handler, path, 1);
		}
	}

	private void startReply() {
		// Opens the full reply screen with the same four keys the item was opened with.
		Utils.start(act, ReplyActivity.class, new String[] { "id", "type",
				"mark", "sendId" }, yingyongId, type, mark, sendId);
	}

	// Becomes true once showDialog has widened the post dialog.
	boolean flag;
	private StringBuffer sb;
	/**链接截取*/
	private String[] arr;
	private String url;
	private String title;
	// Share helper created in onCreate and used only by shareHandle.
	private ShareQQ share;
}
