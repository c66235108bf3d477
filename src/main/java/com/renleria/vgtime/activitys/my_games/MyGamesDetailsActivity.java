/*
 * Shows one game's detail page: a header cover with an optional embedded video, release and
 * publisher text, an atlas strip, review and score lists, a 1 to 10 score picker, and share,
 * collect and comment actions. onResume fetches the detail JSON for the id passed in the
 * "YinyongId" extra. Every NetDao reply lands in handler, which parses it by message code and
 * refills the three backing lists before their views redraw. The score picker writes the chosen
 * value into gradescore, which the comment button later sends with the text from et_pl unless the
 * release date lies after today. The loaded bean, the collect flag and the send id are shared
 * fields that settexts fills and the click handlers read, so actions that use the bean expect a
 * detail reply to have arrived first.
 */
package com.renleria.vgtime.activitys.my_games;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.CommonActivity;
import com.renleria.vgtime.activitys.MapsActivity;
import com.renleria.vgtime.activitys.share.ShareDialog;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.base.SwipeBackActivity;
import com.renleria.vgtime.bean.StringBean;
import com.renleria.vgtime.bean.mycollect.AtlasList;
import com.renleria.vgtime.bean.mycollect.mygamedetails.ChileEvaluating;
import com.renleria.vgtime.bean.mycollect.mygamedetails.Evaluating;
import com.renleria.vgtime.bean.mycollect.mygamedetails.FengmianPicList;
import com.renleria.vgtime.bean.mycollect.mygamedetails.MygameDetailData;
import com.renleria.vgtime.bean.mycollect.mygamedetails.MygameDetailsBean;
import com.renleria.vgtime.bean.mycollect.mygamedetails.ScoreList;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.HorizontalListView;
import com.renleria.vgtime.widget.HorizontalListView.TouchNoteItemCallback;
import com.renleria.vgtime.widget.JListView;
import com.renleria.vgtime.widget.PagerContainer;
import com.renleria.vgtime.widget.galleryadapter.FancyCoverFlow;
import com.renleria.vgtime.widget.galleryadapter.FancyCoverFlowAdapter;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import util.other.BitmapUtils;
import com.renleria.vgtime.util.DialogUtils;

/**
 * Item views in the three adapters below are inflated anew on each getView call instead of reusing
 * convertView, which is what the ViewHolder lint suppression covers.
 */
@SuppressLint("ViewHolder")
public class MyGamesDetailsActivity extends SwipeBackActivity implements OnClickListener {

	private HorizontalListView hlv_gameshlv;// 图集
	private FancyCoverFlow fancyCoverFlow;// 评分
	private WebView wv_mygames;// 视频
	private ImageView iv_videoimg;// 视频
	private ImageView iv_playviedo;// 视频
	private TextView tv_mygamesvideotitle, tv_mygamesvideoscore;// 视频
	private RelativeLayout rout_mygamesvideofrontcover;
	private TextView tv_showrelease_date, tv_showpublisher, tv_showtypetext, tv_showtypes, tv_showgameintroduction;// 游戏信息
	/**
	 * Collect-button icons: iv_start_res is shown when the game is collected (state 2) and
	 * iv_start_nor when it is not (state 1).
	 */
	private Drawable iv_start_res, iv_start_nor;// 标题灰色//亮色
	private TextView tv_rightone, tv_righttwo;// 分享，收藏
	private LinearLayout lout_hlv;
	private EditText et_pl;
	private Button btn_surepl;

	private JListView jlv_itemnews;// 新闻
	private JListView jlv_hotcomment;// 热评
	private RelativeLayout rout_pic;// 封面图片布局
	private RelativeLayout rout_video_mygameschile;// 视频布局

	/**
	 * tv_no_comment and tv_no_reviews replace empty score and review lists; tv_lookmore links to
	 * the full score page once a nonzero score count arrives.
	 */
	private TextView tv_no_comment, tv_lookmore, tv_no_reviews;// 直接评分
	/**
	 * Backing lists for the atlas strip, review list and hot-score list; the adapters read them by
	 * index, and the handler clears and refills these same instances instead of replacing them.
	 */
	private List<AtlasList> atlasList = new ArrayList<AtlasList>();// 图集
	private List<Evaluating> evaluatinglist = new ArrayList<Evaluating>();// 新闻攻略id
	private List<ScoreList> scoreList = new ArrayList<ScoreList>();
	private PagerContainer mContainer;
	private Context context;
	/**
	 * iscollect holds the server flag, 1 for not collected and 2 for collected, and is flipped
	 * locally on each collect tap; sendid is the game id from the last detail reply and is passed
	 * to the collect request.
	 */
	private int iscollect, sendid;// 是否收藏，收藏用的id
	private MygameDetailsBean gamedetailbean;// 游戏
	/**
	 * Read from the launching intent's "YinyongId" extra; it keys the detail request (type 4) and
	 * both collect requests, and stays 0 when the intent has no extras.
	 */
	private int yinyongId;
	/**
	 * Score chosen in the cover flow, 1 to 10; gettext sets it on each selection, and it is 0
	 * until the first selection event.
	 */
	private int gradescore;// 评分

	/**
	 * Single callback for NetDao replies; msg.what names the request: 0 connection failure, 1
	 * details, 2 like, 3 collect, 4 uncollect, 5 grade. Each branch runs after the progress dialog
	 * is dismissed, including replies to requests that showed none.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			DialogUtils.dismissDialog();
			switch (msg.what) {
			case 0:
				Utils.toastShow(context, "服务器连接失败");
				break;
			case 1:
				String str = (String) msg.obj;
				// A nonzero status counts as success; on zero the server's error text is toasted
				// instead.
				gamedetailbean = JSON.parseObject(new String(str), MygameDetailsBean.class);
				if (gamedetailbean.getStatus() != 0) {
					// Header texts, collect state and video are filled first. The lists below are
					// then cleared and refilled in place so each adapter keeps reading the same
					// list instance.
					settexts(gamedetailbean);

					if (atlasList != null) {
						atlasList.clear();
					}

					atlasList.addAll(gamedetailbean.getDate().getAtlasList());
					baseAdapter.notifyDataSetChanged();
					if (evaluatinglist != null) {
						evaluatinglist.clear();
					}

					evaluatinglist.addAll(gamedetailbean.getDate().getEvaluating());
					if (evaluatinglist.size() > 0) {
						tv_no_reviews.setVisibility(View.GONE);
						// A non-empty review list hides the placeholder and asks the list view to
						// redraw from evaluatinglist; an empty one shows 暂无评测 instead.
						jlv_itemnews.refresh();
					} else {
						tv_no_reviews.setVisibility(View.VISIBLE);
						tv_no_reviews.setText("暂无评测");
					}

					if (scoreList != null) {
						scoreList.clear();
					}

					scoreList.addAll(gamedetailbean.getDate().getScoreList());
					if (scoreList.size() > 0) {
						tv_no_comment.setVisibility(View.GONE);
						jlv_hotcomment.refresh();
					} else {
						tv_no_comment.setVisibility(View.VISIBLE);
						tv_no_comment.setText("暂无评分");
					}

					// The more link is shown with the total, e.g. a count of 12 reads 查看更多(12); a
					// zero count leaves its visibility unchanged.
					if (gamedetailbean.getDate().getScoreCount() != 0) {
						tv_lookmore.setVisibility(View.VISIBLE);
						tv_lookmore.setText("查看更多(" + gamedetailbean.getDate().getScoreCount() + ")");
					}
					// A new cover-flow adapter is built for each reply, so its one-time marker for
					// the user's own score starts over.
					fancyCoverFlow.setAdapter(new ViewGroupExampleAdapter(gamedetailbean));

					// The selection is the score minus one. No score or 0 selects index 4, which
					// the selection listener turns into gradescore 5. A stored score of 8 selects
					// index 7.
					if (gamedetailbean.getDate().getMyScore() == null || gamedetailbean.getDate().getMyScore() == 0) {
						fancyCoverFlow.setSelection(4);
					} else if (gamedetailbean.getDate().getMyScore() != null) {
						fancyCoverFlow.setSelection(gamedetailbean.getDate().getMyScore() - 1);
					}
				} else {
					Utils.toastShow(context, gamedetailbean.getError());
				}

				break;
			case 2:
				// Like reply: the server's data or error string is toasted; the row label may
				// already show the new count from the click.
				String strzan = (String) msg.obj;
				StringBean zanbean = JSON.parseObject(new String(strzan), StringBean.class);
				if (zanbean.getStatus() != 0) {
					Utils.toastShow(context, zanbean.getData());
				} else {
					Utils.toastShow(context, zanbean.getError());
				}
				break;
			case 3:
				// Collect and uncollect replies only toast; the icon and iscollect were switched
				// before the request was sent.
				String strcollect = (String) msg.obj;
				StringBean collectbean = JSON.parseObject(new String(strcollect), StringBean.class);
				if (collectbean.getStatus() != 0) {
					Utils.toastShow(context, collectbean.getData());
				} else {
					Utils.toastShow(context, collectbean.getError());
				}
				break;
			case 4:
				String strcancelcollect = (String) msg.obj;
				StringBean cancelcollectbean = JSON.parseObject(new String(strcancelcollect), StringBean.class);
				if (cancelcollectbean.getStatus() != 0) {
					Utils.toastShow(context, cancelcollectbean.getData());
				} else {
					Utils.toastShow(context, cancelcollectbean.getError());
				}
				break;
			case 5:
				String plstr = (String) msg.obj;
				StringBean plbean = JSON.parseObject(new String(plstr), StringBean.class);
				// A successful grade opens the full score page with the game id and the score just
				// sent.
				if (plbean.getStatus() != 0) {
					Utils.toastShow(context, plbean.getData());
					Intent intent = new Intent(context, GamesScoreActivity.class);
					intent.putExtra("id", gamedetailbean.getDate().getId());
					intent.putExtra("myscore", gradescore);
					startActivity(intent);
				} else {
					Utils.toastShow(context, plbean.getError());
				}
				break;
			}
		};

	};

	/**
	 * Atlas strip adapter: each entry becomes a row of at most three cover thumbnails. An entry
	 * with five pictures shows the first three, and one with two shows both. getItem returns the
	 * position, not the entry.
	 */
	private BaseAdapter baseAdapter = new BaseAdapter() {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View itemView = LayoutInflater.from(context).inflate(R.layout.item_hlv_gamesimage, parent, false);
			LinearLayout lout_hlv_gamesimage = (LinearLayout) itemView.findViewById(R.id.lout_hlv_gamesimage);

			List<FengmianPicList> fengmianpiclist = atlasList.get(position).getFengmianPicList();
			// Clears any children the freshly inflated layout carries before the thumbnails are
			// appended.
			lout_hlv_gamesimage.removeAllViews();
			if (fengmianpiclist.size() > 3) {
				for (int i = 0; i < 3; i++) {
					String url = fengmianpiclist.get(i).getUrl();
					String urlimage = Utils.geturl(url);
					lout_hlv_gamesimage.addView(addviewimage(urlimage));
				}
			} else {
				for (int j = 0; j < fengmianpiclist.size(); j++) {
					String url = fengmianpiclist.get(j).getUrl();
					String urlimage = Utils.geturl(url);
					lout_hlv_gamesimage.addView(addviewimage(urlimage));
				}
			}
			return itemView;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public int getCount() {
			return atlasList.size();
		}
	};

	/**
	 * Review list adapter: binds the title, reply count, author and cover image of the nested
	 * evaluating bean at each position; the image is fetched through the shared imageLoader into
	 * an ImageViewAware.
	 */
	private BaseAdapter adapterjlv = new BaseAdapter() {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			convertView = LayoutInflater.from(context).inflate(R.layout.item_show_new, parent, false);
			ImageView iv_shwonews = (ImageView) convertView.findViewById(R.id.iv_shwonews);
			TextView tv_shownewstitle = (TextView) convertView.findViewById(R.id.tv_shownewstitle);
			TextView tv_newscomment = (TextView) convertView.findViewById(R.id.tv_newscomment);
			TextView item_author = (TextView) convertView.findViewById(R.id.item_new_author);
			ChileEvaluating childecaluatingbean = evaluatinglist.get(position).getEvaluating();

			tv_shownewstitle.setText(childecaluatingbean.getTitle());
			tv_newscomment.setText(childecaluatingbean.getHuitieNum() + "");
			item_author.setText(childecaluatingbean.getAuthor());
			ImageAware imageAware = new ImageViewAware(iv_shwonews, false);
			ImageLoaderManager.loadBitmap(imageLoader, context, Utils.geturl(childecaluatingbean.getFengmianUrl()), imageAware);
			return convertView;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public int getCount() {
			return evaluatinglist.size();
		}
	};

	/**
	 * Hot-score adapter: shows name, content, time and score, and wires the like area by isZan, 1
	 * meaning not yet liked and 2 liked; any other value leaves the area without a click listener.
	 */
	private BaseAdapter hotcommentadapter = new BaseAdapter() {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View itemView = LayoutInflater.from(context).inflate(R.layout.item_hotcomment, parent, false);
			TextView tv_showhotcommentname = (TextView) itemView.findViewById(R.id.tv_showhotcommentname);
			TextView tv_showhotcomments = (TextView) itemView.findViewById(R.id.tv_showhotcomments);
			TextView tv_showhotcommentdate = (TextView) itemView.findViewById(R.id.tv_showhotcommentdate);
			TextView tv_showhotcommentscore = (TextView) itemView.findViewById(R.id.tv_showhotcommentscore);

			final TextView tv_showhotcommentparise = (TextView) itemView.findViewById(R.id.tv_hotcommentparise);

			ImageView iv_hotcommentparise = (ImageView) itemView.findViewById(R.id.iv_hotcommentparise);
			RelativeLayout rout_hotcommentparise = (RelativeLayout) itemView.findViewById(R.id.rout_hotcommentparise);

			final ScoreList scorebean = scoreList.get(position);
			tv_showhotcommentname.setText(scorebean.getUserName());
			tv_showhotcomments.setText(scorebean.getContent());
			tv_showhotcommentdate.setText(scorebean.getTimeString());
			tv_showhotcommentscore.setText(scorebean.getScore() + "");
			// 1没有赞过 2赞过
			if (scorebean.getIsZan() == 1) {
				// Not yet liked: a logged-in tap sends a like of type "7" and at once shows 已赞
				// with the count plus one, e.g. 4 becomes 已赞(5), without waiting for the reply;
				// scorebean itself keeps its old count.
				tv_showhotcommentparise.setText("赞(" + scorebean.getAssistNum() + ")");
				rout_hotcommentparise.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if(getUserBean()!=null){
							zanscore(scorebean.getId(), "7");
							tv_showhotcommentparise.setText("已赞(" + (scorebean.getAssistNum() + 1) + ")");
						}else{
							DialogUtils.showLoginDialog(MyGamesDetailsActivity.this,"点赞");
						}
						
					}
				});
			} else if (scorebean.getIsZan() == 2) {
				// Already liked: a logged-in tap sends the same type "7" request but leaves the
				// label as it is.
				tv_showhotcommentparise.setText("已赞(" + scorebean.getAssistNum() + ")");
				rout_hotcommentparise.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if(getUserBean()!=null){
							zanscore(scorebean.getId(), "7");
						}else{
							DialogUtils.showLoginDialog((Activity) context, "评分");
						}
						
					}
				});
			}

			return itemView;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public int getCount() {
			return scoreList.size();
		}
	};

	// 图集动态加载图片
	private View addviewimage(final String url) {
		// Thumbnail box is 112×70 dp plus a 5 dp left margin, converted to pixels for the current
		// density; at density 2.0 that is 224×140 px with a 10 px margin.
		int dip112 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 112, getResources().getDisplayMetrics());
		int dip70 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip112, dip70);

		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
		lp.leftMargin = margin;

		ImageView image = new ImageView(context);
		image.setLayoutParams(lp);
		// FIT_XY stretches each picture to fill the exact box, ignoring its aspect ratio.
		image.setScaleType(ScaleType.FIT_XY);

		ImageAware imageAware = new ImageViewAware(image, false);
		ImageLoaderManager.loadBitmap(imageLoader, context, url, imageAware);

		return image;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_mygamedetails);
		// context is set before findid so the adapters and listeners can inflate views and start
		// activities with it.
		context = this;
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// The id is only stored here; the detail request itself waits for onResume.
			yinyongId = bundle.getInt("YinyongId");
		}
		findid();
	}

	/**
	 * Binds views, sets adapters and installs listeners. No data is loaded here, so the lists stay
	 * empty until the first detail reply.
	 */
	private void findid() {
		Drawable img_left = this.getResources().getDrawable(R.drawable.user_back_btn);
		iv_start_res = this.getResources().getDrawable(R.drawable.detail_yishou_btn);
		iv_start_nor = this.getResources().getDrawable(R.drawable.iv_collect);
		Drawable img_right = this.getResources().getDrawable(R.drawable.detail_fenxiang_nor);
		// The inherited initTitle gets a back icon on the left and a share icon on the right.
		initTitle(img_left, null, null, null, "", img_right);
		tv_righttwo = (TextView) findViewById(R.id.tv_righttwo);
		tv_rightone = (TextView) findViewById(R.id.tv_rightone);
		tv_righttwo.setOnClickListener(this);
		tv_rightone.setOnClickListener(this);

		et_pl = (EditText) findViewById(R.id.et_pl);
		btn_surepl = (Button) findViewById(R.id.btn_surepl);
		btn_surepl.setOnClickListener(this);

		fancyCoverFlow = (FancyCoverFlow) findViewById(R.id.fancyCoverFlow);
		// While a finger is down on the cover flow, setIsFancy(true) is called, and ACTION_UP
		// calls setIsFancy(false). Returning false lets the cover flow still handle the touch
		// itself.
		fancyCoverFlow.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					setIsFancy(false);
				} else {
					setIsFancy(true);
				}
				return false;
			}
		});
		fancyCoverFlow.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Positions are 0-based and scores 1-based, so position 0 records score 1 and
				// position 9 records score 10.
				int i = position + 1;

				gettext(i);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		rout_video_mygameschile = (RelativeLayout) findViewById(R.id.rout_video_mygameschile);
		wv_mygames = (WebView) findViewById(R.id.wv_mygames);
		iv_videoimg = (ImageView) findViewById(R.id.iv_videoimg);
		iv_playviedo = (ImageView) findViewById(R.id.iv_playviedo);

		rout_pic = (RelativeLayout) findViewById(R.id.rout_pic);

		tv_mygamesvideotitle = (TextView) findViewById(R.id.tv_mygamesvideotitle);
		tv_mygamesvideoscore = (TextView) findViewById(R.id.tv_mygamesvideoscore);
		rout_mygamesvideofrontcover = (RelativeLayout) findViewById(R.id.rout_mygamesvideofrontcover);
		tv_showrelease_date = (TextView) findViewById(R.id.tv_showrelease_date);
		tv_showpublisher = (TextView) findViewById(R.id.tv_showpublisher);
		tv_showtypetext = (TextView) findViewById(R.id.tv_showtypetext);

		tv_showtypes = (TextView) findViewById(R.id.tv_showtypes);
		tv_showgameintroduction = (TextView) findViewById(R.id.tv_showgameintroduction);

		hlv_gameshlv = (HorizontalListView) findViewById(R.id.hlv_gameshlv);
		lout_hlv = (LinearLayout) findViewById(R.id.lout_hlv);
		hlv_gameshlv.setAdapter(baseAdapter);
		jlv_itemnews = (JListView) findViewById(R.id.jlv_itemnews);
		jlv_itemnews.setAdapter(adapterjlv);
		tv_no_reviews = (TextView) findViewById(R.id.tv_no_reviews);
		jlv_hotcomment = (JListView) findViewById(R.id.jlv_hotcomment);
		jlv_hotcomment.setAdapter(hotcommentadapter);
		tv_no_comment = (TextView) findViewById(R.id.tv_no_comment);
		tv_lookmore = (TextView) findViewById(R.id.tv_lookmore);

		// Tapping an atlas entry opens MapsActivity with type 2, the entry id and its reply count.
		hlv_gameshlv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, MapsActivity.class);
				intent.putExtra("type", 2);
				intent.putExtra("id", atlasList.get(position).getId());
				intent.putExtra("huitieNum", atlasList.get(position).getHuitieNum());
				startActivity(intent);
			}
		});
		// 图集滑动时设置isFancy
		hlv_gameshlv.setTouchNoteItemCallback(new TouchNoteItemCallback() {

			// isSlide is true while the strip is being dragged, so the strip reports through
			// setIsFancy the same way the cover flow does.
			@Override
			public void onTouchEvent(boolean isSlide) {
				if (isSlide) {
					setIsFancy(true);
				} else {
					setIsFancy(false);
				}
			}
		});

		jlv_itemnews.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Opens the review through CommonActivity with type 5 and the nested evaluating
				// id.
				Intent intent_news = new Intent(context, CommonActivity.class);
				intent_news.putExtra("id", evaluatinglist.get(position).getEvaluating().getId());
				intent_news.putExtra("type", 5);
				startActivity(intent_news);
			}
		});

		// Both the more link and any hot-score row open the full score list with the game id and
		// the user's stored score, which may be null. They read gamedetailbean, so they rely on a
		// detail reply having been stored.
		tv_lookmore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, GamesScoreActivity.class);
				intent.putExtra("id", gamedetailbean.getDate().getId());
				intent.putExtra("myscore", gamedetailbean.getDate().getMyScore());
				startActivity(intent);
			}
		});

		jlv_hotcomment.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, GamesScoreActivity.class);
				intent.putExtra("id", gamedetailbean.getDate().getId());
				intent.putExtra("myscore", gamedetailbean.getDate().getMyScore());
				startActivity(intent);
			}
		});
	}

	/**
	 * Fills the header from the detail data. The release text starts with the year and then adds
	 * either the quarter, as formatted by Utils.getSeason, or, when the quarter is blank, the
	 * month and day, each passed through Utils.toTen. Blank month or day parts are skipped, so a
	 * year-only record shows just the year.
	 */
	private void settexts(final MygameDetailsBean gamedetailbean) {
		if (gamedetailbean != null) {
			MygameDetailData bean = gamedetailbean.getDate();
			StringBuffer sb = new StringBuffer();
			sb.append(bean.getSellYear());
			if (!isEmpty(bean.getSellQuarter())) {
				sb.append("-");
				sb.append(Utils.getSeason(bean.getSellQuarter()));
			} else {
				if (!isEmpty(bean.getSellMonth().trim())) {
					sb.append("-");
					sb.append(Utils.toTen(bean.getSellMonth()));
				}
				if (!isEmpty(bean.getSellDay().trim())) {
					sb.append("-");
					sb.append(Utils.toTen(bean.getSellDay()));
				}
			}
			tv_showrelease_date.setText(sb.toString());
			tv_showpublisher.setText(gamedetailbean.getDate().getPublisher());
			tv_showtypetext.setText(gamedetailbean.getDate().getPlatformText());
			tv_showtypes.setText(gamedetailbean.getDate().getTypeText());
			tv_showgameintroduction.setText(gamedetailbean.getDate().getIntro());
			// Collect state 1 shows the plain icon and 2 the collected icon; other values leave
			// the icon unchanged.
			iscollect = gamedetailbean.getDate().getIsCollect();
			sendid = gamedetailbean.getDate().getId();
			if (gamedetailbean.getDate().getIsCollect() == 1) {
				tv_righttwo.setCompoundDrawablesWithIntrinsicBounds(null, null, iv_start_nor, null);
			} else if (gamedetailbean.getDate().getIsCollect() == 2) {
				tv_righttwo.setCompoundDrawablesWithIntrinsicBounds(null, null, iv_start_res, null);
			}
			// The cover and video block is set up only when a title image URL exists; otherwise
			// the cover, title, score and video stay as the layout defines them.
			if (!Utils.isEmpty(gamedetailbean.getDate().getTitleUrl())) {
				ViewGroup.LayoutParams paramsview = iv_videoimg.getLayoutParams();
				// The cover keeps a 16:10 box derived from screen width with integer division,
				// e.g. 1080 px gives 1080 / 16 = 67, times 10 = 670 px.
				paramsview.height = AndroidUtil.getScreenWidth(context) / 16 * 10;
				ImageAware imageAware = new ImageViewAware(iv_videoimg, false);
				ImageLoaderManager.loadBitmap(imageLoader, context, Utils.geturl(gamedetailbean.getDate().getTitleUrl()), imageAware);
				iv_videoimg.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Tapping the cover swaps the picture block for the WebView only when a
						// video code exists.
						if (!Utils.isEmpty(gamedetailbean.getDate().getVideoUrl())) {
							rout_pic.setVisibility(View.GONE);
							wv_mygames.setVisibility(View.VISIBLE);
						}
					}
				});
				tv_mygamesvideotitle.setText(gamedetailbean.getDate().getName());
				tv_mygamesvideoscore.setText(gamedetailbean.getDate().getAvgScore());
				if (!Utils.isEmpty(gamedetailbean.getDate().getVideoUrl())) {
					iv_playviedo.setVisibility(View.VISIBLE);
					ViewGroup.LayoutParams wvparamsview = wv_mygames.getLayoutParams();
					wvparamsview.height = AndroidUtil.getScreenWidth(context) / 16 * 10;
					WebSettings settings = wv_mygames.getSettings();
					// A wide viewport with overview mode fits the embedded player page to the
					// WebView width, and JavaScript is enabled for the player.
					settings.setUseWideViewPort(true);
					settings.setLoadWithOverviewMode(true);
					settings.setJavaScriptEnabled(true);

					// The video value is inserted as the code parameter of an HTML5 embed page
					// with autoplay off.
					wv_mygames.loadUrl("http://www.tudou.com/programs/view/html5embed.action?code="
							+ gamedetailbean.getDate().getVideoUrl() + "&autoPlay=false&playType=false");
					wv_mygames.setWebChromeClient(new WebChromeClient());
					// Loading each requested URL in the same view and returning true keeps
					// followed links inside the WebView rather than an outside browser.
					wv_mygames.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							view.loadUrl(url);
							return true;
						}
					});
				} else {
					iv_playviedo.setVisibility(View.GONE);
				}
			}
		}
	};

	// 当Activity的onDestroy方法调用的时候，调用WebView的destroy方法
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is detached from its parent and emptied before destroy, so it is out of the
		// view tree when its resources are released.
		rout_video_mygameschile.removeView(wv_mygames);
		wv_mygames.removeAllViews();
		wv_mygames.destroy();
	}

	// 当Activity的onPause方法调用的时候，调用WebView的pauseTimers方法，将WebView的所有实例都暂停
	@Override
	protected void onPause() {
		// pauseTimers pauses layout, parsing and JavaScript timers for all WebViews in the
		// process, not only this one.
		wv_mygames.pauseTimers();
		super.onPause();
		try {
			// WebView.onPause is reached by reflection; any reflection failure is printed and the
			// pause continues.
			wv_mygames.getClass().getMethod("onPause").invoke(wv_mygames, (Object[]) null);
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

	// 当Activity的onResume方法调用的时候，调用WebView的resumeTimers方法，将WebView的所有实例都恢复
	@Override
	public void onResume() {
		wv_mygames.resumeTimers();
		try {
			// WebView.onResume is invoked the same reflective way, after timers are resumed.
			wv_mygames.getClass().getMethod("onResume").invoke(wv_mygames, (Object[]) null);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		super.onResume();

		// The detail request runs on every resume, so returning from the score or login screens
		// reloads the page for the current user.
		if (NetUtil.checkNet(context)) {
			detailsgames(yinyongId, 4);
		} else {
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}
	};

	/**
	 * Detail request of type 4 with reply code 1. Logged-in users get a progress dialog and their
	 * userId appended. Anonymous requests show no dialog, though the handler still dismisses one.
	 */
	private void detailsgames(int id, int type) {
		if (getUserBean() != null) {
			DialogUtils.showProgressDialog(context, "", "");
			int userId = getUserBean().getId();
			NetDao.getData(Global.COMMON + "id=" + id + "&type=" + type + "&userId=" + userId, handler, 1);
		} else {
			NetDao.getData(Global.COMMON + "id=" + id + "&type=" + type, handler, 1);
		}

	}

	/**
	 * Sends a like for a score entry with reply code 2; callers check getUserBean before calling,
	 * as the user id is read from it here.
	 */
	private void zanscore(int id, String type) {
		if (NetUtil.checkNet(context)) {
			DialogUtils.showProgressDialog(context, "", "");
			int userId = getUserBean().getId();
			NetDao.getData(Global.ZAN + "id=" + id + "&type=" + type + "&userId=" + userId, handler, 2);
		} else {
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}
	}

	/**
	 * Handles the collect icon, the share icon and the comment button, the three views registered
	 * with this listener in findid.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_righttwo:
			// State 1 becomes 2: the collected icon is shown and a collect request goes out with
			// type 4, sendid, yinyongId and mark 16. State 2 becomes 1: the plain icon is shown
			// and a cancel with type 4 and yinyongId is sent.
			if (iscollect == 1) {
				iscollect = 2;
				if (getUserBean() != null) {
					tv_righttwo.setCompoundDrawablesWithIntrinsicBounds(null, null, iv_start_res, null);
					collectgames(4, sendid, yinyongId, 16);
				} else {
					DialogUtils.showLoginDialog((Activity) context, "收藏");
				}

			} else if (iscollect == 2) {
				iscollect = 1;
				if (getUserBean() != null) {
					tv_righttwo.setCompoundDrawablesWithIntrinsicBounds(null, null, iv_start_nor, null);
					cancelcollectgames(4, yinyongId);
				} else {
					DialogUtils.showLoginDialog((Activity) context, "收藏");
				}

			}

			break;
		case R.id.tv_rightone:
			// Share needs a loaded bean. Title, page URL and image URL are captured on the UI
			// thread, then a background thread downloads the cover bitmap and hands it to
			// mHandler, which builds the dialog on the main thread.
			if (gamedetailbean != null && gamedetailbean.getDate() != null) {
				title = gamedetailbean.getDate().getName();
				actionUrl = gamedetailbean.getDate().getWebUrl();
				imgurl = Utils.geturl(gamedetailbean.getDate().getTitleUrl());
				new Thread() {
					public void run() {
						imgurl = Utils.geturl(gamedetailbean.getDate().getTitleUrl());
						Bitmap bitmap = BitmapUtils.getbitmap(imgurl);
						android.os.Message msg = new android.os.Message();
						msg.obj = bitmap;
						msg.what = 0;
						mHandler.sendMessage(msg);
					};
				}.start();
			}
			break;

		case R.id.btn_surepl:
			// The comment text is taken as typed; no length or emptiness check is made before
			// sending.
			String plcount = et_pl.getText().toString();

			if (getUserBean() != null) {
				// Formatting now and parsing it back with yyyy-MM-dd drops the time of day, so
				// newtime is midnight at the start of today in the default time zone.
				SimpleDateFormat sdfnew = new SimpleDateFormat("yyyy-MM-dd");
				Date dt = null;
				try {
					dt = sdfnew.parse(sdfnew.format(new Date()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				long newtime = dt.getTime();

				// Without a loaded detail bean, nothing is sent.
				if (gamedetailbean == null || gamedetailbean.getDate() == null) {
					break;
				}
				MygameDetailData bean = gamedetailbean.getDate();
				StringBuffer sb = new StringBuffer();
				sb.append(bean.getSellYear());
				if (!isEmpty(bean.getSellQuarter())) {
					sb.append("-");
					// The quarter here is formatted by Utils.getSeasonTwo rather than the header's
					// Utils.getSeason.
					sb.append(Utils.getSeasonTwo(bean.getSellQuarter()));
				} else {
					if (!isEmpty(bean.getSellMonth().trim())) {
						sb.append("-");
						sb.append(Utils.toTen(bean.getSellMonth()));
					}
					if (!isEmpty(bean.getSellDay().trim())) {
						sb.append("-");
						sb.append(Utils.toTen(bean.getSellDay()));
					}
				}

				// The release string built above is parsed with the same pattern, or as year-month
				// or year alone when it is shorter. A release date
				// after today's midnight shows the not-yet-released dialog instead of sending the
				// grade.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date date = null;
				try {
					date = sdf.parse(sb.toString());
				} catch (ParseException e) {
					date = parseShortDate(sb.toString());
				}

				// A release at midnight today counts as released. An unparseable string gives null
				// and is also treated as released. A year-only string parses to the first instant
				// of that year, so any year up to the current one lets the grade through.
				if (date != null && date.getTime() > newtime) {
					loginDialog();
				} else {
					if (gamedetailbean.getDate() != null) {
						// Sends operation type 1 with the current gradescore, which is 0 if the
						// picker never reported a selection.
						grade(gradescore, gamedetailbean.getDate().getId(), plcount, 1);
					}
				}
			} else {
				DialogUtils.showLoginDialog(this, "评论");
			}
			break;
		}
	}

	/**
	 * Collect request; the reply is handled under code 3.
	 */
	private void collectgames(int collectType, long sendId, long yinyongId, int mark) {
		if (NetUtil.checkNet(context)) {
			DialogUtils.showProgressDialog(context, "", "");
			int userId = getUserBean().getId();
			NetDao.getData(Global.COLLECT + "collectType=" + collectType + "&userId=" + userId + "&sendId=" + sendId + "&yinyongId=" + yinyongId + "&mark="
					+ mark, handler, 3);
		} else {
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}
	}

	/**
	 * Uncollect request keyed only by collectType, userId and yinyongId; the reply is handled
	 * under code 4.
	 */
	private void cancelcollectgames(int collectType, int yinyongId) {
		if (NetUtil.checkNet(context)) {
			DialogUtils.showProgressDialog(context, "", "");
			int userId = getUserBean().getId();
			NetDao.getData(Global.CANCEL_COLLECT + "collectType=" + collectType + "&userId=" + userId + "&yinyongId=" + yinyongId, handler, 4);
		} else {
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}

	}

	/****************************************** 分享 ********************************/
	private String title;
	/**
	 * Share state written by the share click and read by mHandler when the bitmap arrives.
	 */
	private ShareDialog sharedialog;
	private String actionUrl;
	private String imgurl;
	/**
	 * Main-thread handler for the share image. Message 0 carries the downloaded bitmap, which is
	 * turned into bytes and passed with the title, page URL and image URL to a bottom-aligned
	 * ShareDialog that closes on outside touches.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				Bitmap bitmap = (Bitmap) msg.obj;
				byte[] bytesbutton = BitmapUtils.bmpToByteArray(bitmap, true);
				sharedialog = new ShareDialog(context, title, "", actionUrl, imgurl, bytesbutton);
				sharedialog.getWindow().setGravity(Gravity.BOTTOM);
				sharedialog.setCanceledOnTouchOutside(true);
				sharedialog.show();
			}
		};
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity directly and is reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			 MyGamesDetailsActivity.this.finish();
			 return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Fallback parser for shorter release strings: it tries yyyy-MM, then yyyy, and returns the
	 * first success, so a year-and-month string parses as the first day of that month. It returns
	 * null when neither pattern matches.
	 */
	private Date parseShortDate(String text) {
		String[] patterns = { "yyyy-MM", "yyyy" };
		for (String pattern : patterns) {
			try {
				return new SimpleDateFormat(pattern).parse(text);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	private void gettext(int position) {
		// Stores the 1-based score from the selection listener for the comment button and the
		// grade reply.
		gradescore = position;
	}

	/**
	 * Sends score, game id, comment, user id and operation type, with the reply handled under code
	 * 5. The user id is read before the network check, so callers must have a logged-in user.
	 */
	private void grade(int score, int gameid, String content, int caozuoType) {
		int userid = getUserBean().getId();

		if (NetUtil.checkNet(context)) {
			DialogUtils.showProgressDialog(context, "", "");
			// 评论内容作为URL参数需编码
			String encodedContent = content;
			try {
				// UTF-8 encoding keeps spaces, ampersands and non-ASCII text from breaking the
				// query string; if the encoding is refused, the raw text is sent.
				encodedContent = URLEncoder.encode(content, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (caozuoType == 2) {
				NetDao.getData(Global.GRADE + "score=" + score + "&gameId=" + gameid + "&content=" + encodedContent + "&userId=" + userid + "&caozuoType=" + caozuoType,
						handler, 5);
			} else {
				NetDao.getData(Global.GRADE + "score=" + score + "&gameId=" + gameid + "&content=" + encodedContent + "&userId=" + userid + "&caozuoType=" + caozuoType,
						handler, 5);
			}

		} else {
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}

	}

	/**
	 * Score picker adapter with ten items whose values 1 to 10 are the scores; each view shows i +
	 * 1. The ishuadong flag shows the user's own score once in its already-scored layout. The
	 * first time the view for that score is built, it switches layouts and sets the flag, after
	 * which every view built or recycled is put back in the normal layout.
	 */
	private static class ViewGroupExampleAdapter extends FancyCoverFlowAdapter {
		private boolean ishuadong;
		private MygameDetailsBean gamedetailbean;
		private int[] images = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

		public ViewGroupExampleAdapter(MygameDetailsBean gamebeand) {
			this.gamedetailbean = gamebeand;
		}

		@Override
		public int getCount() {
			return images.length;
		}

		@Override
		public Integer getItem(int i) {
			return images[i];
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
			CustomViewGroup customViewGroup = null;
			if (reuseableView != null) {
				customViewGroup = (CustomViewGroup) reuseableView;
			} else {
				customViewGroup = new CustomViewGroup(viewGroup.getContext());
				// New views get a fixed 150×200 px size; recycled ones keep theirs.
				customViewGroup.setLayoutParams(new FancyCoverFlow.LayoutParams(150, 200));
			}

			customViewGroup.getTextView().setText((i + 1) + "");
			if (!ishuadong) {
				if (gamedetailbean.getDate().getMyScore() != null) {
					if (gamedetailbean.getDate().getMyScore() == i + 1) {
						ishuadong = true;
						customViewGroup.getScoreLayout().setVisibility(View.GONE);
						customViewGroup.getAlreadyScoreLayout().setVisibility(View.VISIBLE);
						customViewGroup.getAlreadyScoreTextView().setText("" + (i + 1));
					}
				}
			} else {
				customViewGroup.getScoreLayout().setVisibility(View.VISIBLE);
				customViewGroup.getAlreadyScoreLayout().setVisibility(View.GONE);
			}
			return customViewGroup;
		}

	}

	/**
	 * Cover-flow cell wrapping the inflated item_zoom layout; it exposes the number label, the
	 * normal score layout, and the already-scored layout with its label.
	 */
	private static class CustomViewGroup extends LinearLayout {
		private View button;
		private TextView textview;
		private RelativeLayout rout_zoomscore;
		private RelativeLayout rout_already_score;
		private TextView tv_already_score;

		private CustomViewGroup(Context context) {
			super(context);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent and then added as the only child, so the LinearLayout's
			// default layout params apply to it.
			View view = inflater.inflate(R.layout.item_zoom, null);
			this.textview = (TextView) view.findViewById(R.id.tv_zoomtest);
			rout_zoomscore = (RelativeLayout) view.findViewById(R.id.rout_zoomscore);
			rout_already_score = (RelativeLayout) view.findViewById(R.id.rout_already_score);
			tv_already_score = (TextView) view.findViewById(R.id.tv_already_score);
			addView(view);
		}

		private TextView getTextView() {
			return textview;
		}

		private RelativeLayout getScoreLayout() {
			return rout_zoomscore;
		}

		private RelativeLayout getAlreadyScoreLayout() {
			return rout_already_score;
		}

		private TextView getAlreadyScoreTextView() {
			return tv_already_score;
		}
	}

	public boolean isEmpty(String str) {
		// True for null, empty or whitespace-only strings.
		return (str == null || str.trim().length() == 0);
	}

	/**
	 * 游戏尚未发售时的提示框
	 */
	public void loginDialog() {
		// Shows the not-yet-released notice: a one-button dialog with the title and cancel button
		// hidden, closed by the OK button, back or an outside touch.
		final Dialog login_dialog = new Dialog(context, R.style.dialog);
		View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
		TextView tv_dialogtitle = (TextView) view.findViewById(R.id.tv_dialogtitle);

		tv_dialogtitle.setVisibility(View.GONE);
		TextView tv_dialogcontent = (TextView) view.findViewById(R.id.tv_dialogcontent);
		tv_dialogcontent.setText("游戏尚未发售，不能评论");

		Button btn_dialogcancel = (Button) view.findViewById(R.id.btn_dialogcancel);
		btn_dialogcancel.setVisibility(View.GONE);

		Button btn_dialogsure = (Button) view.findViewById(R.id.btn_dialogsure);
		btn_dialogsure.setText("好的");
		btn_dialogsure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				login_dialog.dismiss();
			}
		});
		login_dialog.setContentView(view);
		login_dialog.setCancelable(true);
		login_dialog.setCanceledOnTouchOutside(true);
		login_dialog.show();

		WindowManager windowManager = getWindowManager();

		@SuppressWarnings("deprecation")
		Display display = windowManager.getDefaultDisplay();
		@SuppressWarnings("deprecation")
		WindowManager.LayoutParams lp = login_dialog.getWindow().getAttributes();
		// The width is set after show, to the display width less 80 px, e.g. 1080 px becomes 1000
		// px.
		lp.width = display.getWidth() - 80; // 设置宽度
		login_dialog.getWindow().setAttributes(lp);
	}

}
