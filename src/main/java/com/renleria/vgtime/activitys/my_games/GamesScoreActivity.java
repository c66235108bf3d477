/*
 * Shows a game's paged list of user ratings and a panel where the signed-in user picks a score
 * from 1 to 10 and writes a comment. Each network request passes the shared handler and a code: 1
 * for a list page, 2 for a like and 3 for a rating. The handler parses the JSON reply for that
 * code and updates the list, a toast or the panel. The fields page and totalPage drive loading
 * more rows on scroll, and pull-down resets them to page 1. The list and the panel take turns
 * being visible; the title back button and the Back key close the panel first and only then finish
 * the activity.
 */
package com.renleria.vgtime.activitys.my_games;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.base.SwipeBackActivity;
import com.renleria.vgtime.bean.StringBean;
import com.renleria.vgtime.bean.mycollect.gamesscore.GamesScoreBean;
import com.renleria.vgtime.bean.mycollect.mygamedetails.ScoreList;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.galleryadapter.FancyCoverFlow;
import com.renleria.vgtime.widget.galleryadapter.FancyCoverFlowAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import com.renleria.vgtime.util.DialogUtils;

/**
 * The list adapter inflates a new row on every getView call and never reuses convertView, which
 * this annotation allows.
 */
@SuppressLint("ViewHolder")
public class GamesScoreActivity extends SwipeBackActivity implements
		OnClickListener {

	private PullToRefreshListView lv_gamesscore;
	private int id;
	private List<ScoreList> scoreList = new ArrayList<ScoreList>();
	/**
	 * One-based index of the last page requested; it only grows on scroll and goes back to 1 on
	 * refresh or after a rating.
	 */
	private int page = 1;
	/**
	 * Set from each successful list reply; until the first reply it is 0, so scrolling cannot load
	 * more.
	 */
	private int totalPage;
	/**
	 * The user's current score from 1 to 10, or 0 for none, taken from the extras and replaced by
	 * the submitted score.
	 */
	private int myscore = 0;

	private RelativeLayout rout_updatacommentgames;
	private LinearLayout rout_viewscore;
	private Button btn_view_surepl;
	private EditText et_view_pl;
	private FancyCoverFlow fancyCoverFlow;
	/**
	 * The score chosen in the cover flow, always the selected position plus one.
	 */
	private int gradescore;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_gamesscore);
		context=this;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			id = bundle.getInt("id");
			myscore = bundle.getInt("myscore");
		}
		// The first page is requested before findid runs, so lv_gamesscore can still be null here;
		// this is why the handler and getgamesscore check it for null.
		getgamesscore(id, page);
		findid();
	}

	private void findid() {
		
		initTitle(R.drawable.user_back_btn, "", View.GONE);
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// While the rating panel is open, back returns to the list; otherwise it closes
				// the screen.
				if (rout_viewscore.getVisibility() == View.VISIBLE) {
					lv_gamesscore.setVisibility(View.VISIBLE);
					rout_viewscore.setVisibility(View.GONE);
					initTitle(R.drawable.user_back_btn, "", View.GONE);
				} else {
					finish();
				}
			}
		});

		rout_updatacommentgames = (RelativeLayout) findViewById(R.id.rout_updatacommentgames);
		rout_updatacommentgames.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only a signed-in user can open the panel; otherwise a login dialog is shown.
				if (getUserBean() != null) {
					if (rout_viewscore.getVisibility() != View.VISIBLE) {
						lv_gamesscore.setVisibility(View.GONE);
						rout_viewscore.setVisibility(View.VISIBLE);
						initTitle(R.drawable.user_back_btn, "我要评分", View.GONE);
						// Rebuilding the adapter restores the cover flow to the stored myscore
						// each time the panel opens.
						refeshfancyCoverFlowstat();
						ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
						// This replaces the earlier back listener with one that also hides the
						// soft keyboard when the panel closes.
						iv_back.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								if (rout_viewscore.getVisibility() == View.VISIBLE) {
									lv_gamesscore.setVisibility(View.VISIBLE);
									rout_viewscore.setVisibility(View.GONE);
									initTitle(R.drawable.user_back_btn, "",
											View.GONE);
									AndroidUtil.closeKeyBox(context);
								} else {
									finish();
								}
							}
						});
					}
				} else {
					DialogUtils.showLoginDialog((Activity) context,
							"评分");
				}

			}
		});

		rout_viewscore = (LinearLayout) findViewById(R.id.rout_viewscore);
		et_view_pl = (EditText) findViewById(R.id.et_view_pl);
		btn_view_surepl = (Button) findViewById(R.id.btn_view_surepl);

		btn_view_surepl.setOnClickListener(this);

		fancyCoverFlow = (FancyCoverFlow) findViewById(R.id.fancyCoverFlow);
		fancyCoverFlow
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Positions 0 to 9 map to scores 1 to 10, so selecting position 6 stores a
						// score of 7.
						gettext(position + 1);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {

					}
				});
		refeshfancyCoverFlowstat();
		fancyCoverFlow.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Action value 1 is MotionEvent.ACTION_UP, so setIsFancy receives false when the
				// finger lifts and true for every other touch action.
				if (arg1.getAction() == 1) {
					setIsFancy(false);
				} else {
					setIsFancy(true);
				}
				return false;
			}
		});

		lv_gamesscore = (PullToRefreshListView) findViewById(R.id.lv_gamesscore);
		// Only pull-down refresh is enabled; more pages load from the scroll listener instead.
		lv_gamesscore.setMode(Mode.PULL_FROM_START);
		lv_gamesscore.setAdapter(adapter);
		lv_gamesscore.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE) {
					// The next page is requested once scrolling stops with the last row visible
					// and page is below totalPage; with totalPage 3 and page 3, nothing is
					// requested.
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						if (page < totalPage) {
							page++;
							getgamesscore(id, page);
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});

		lv_gamesscore.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The rows are cleared before page 1 is fetched so that the reply's addAll does
				// not append duplicates.
				clear();
				page = 1;
				getgamesscore(id, page);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});

	}

	/**
	 * Builds a fresh adapter so its one-time marking of the current score starts again from
	 * scratch.
	 */
	private void refeshfancyCoverFlowstat() {
		fancyCoverFlow.setAdapter(new ViewGroupExampleAdapter(myscore));

		// A score of 7 selects position 6; with no score, position 4 is selected, which is a score
		// of 5.
		if (myscore != 0) {
			fancyCoverFlow.setSelection(myscore - 1);
		} else {
			fancyCoverFlow.setSelection(4);
		}
	}

	/**
	 * Every reply dismisses the progress dialog first; code 0 only shows a connection-failure
	 * toast.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			DialogUtils.dismissDialog();
			switch (msg.what) {
			case 0:

				Utils.toastShow(context, "服务器连接失败");
				break;
			case 1:
				String jsonStr = (String) msg.obj;
				GamesScoreBean bean = JSON.parseObject(new String(jsonStr),
						GamesScoreBean.class);
				// A nonzero status counts as success; zero means the reply carries an error
				// message in its place.
				if (bean.getStatus() != 0) {
					
					totalPage = bean.getTotalPage();
					// Rows are appended, not replaced, so paging depends on clear having run
					// before a page-1 fetch.
					scoreList.addAll(bean.getData().getScoreList());
					adapter.notifyDataSetChanged();
					if (lv_gamesscore != null) {
						lv_gamesscore.onRefreshComplete();
					}
				} else {
					if (lv_gamesscore != null) {
						lv_gamesscore.onRefreshComplete();
					}
					// The refresh indicator is stopped before the error toast so that a failed
					// pull does not leave it spinning.
					Utils.toastShow(context, bean.getError());
				}
				break;
			case 2:
				String strzan = (String) msg.obj;
				StringBean zanbean = JSON.parseObject(new String(strzan),
						StringBean.class);
				// A like reply only shows a toast; the row was already changed when it was tapped.
				if (zanbean.getStatus() != 0) {
					Utils.toastShow(context, zanbean.getData());
				} else {
					Utils.toastShow(context, zanbean.getError());
				}
				break;
			case 3:
				String plstr = (String) msg.obj;
				StringBean plbean = JSON.parseObject(new String(plstr),
						StringBean.class);
				if (plbean.getStatus() != 0) {
					Utils.toastShow(context, plbean.getData());
					// After a successful rating the list is emptied and refilled from page 1, and
					// the panel closes.
					clear();
					page = 1;
					getgamesscore(id, page);
					lv_gamesscore.setVisibility(View.VISIBLE);
					rout_viewscore.setVisibility(View.GONE);
					initTitle(R.drawable.user_back_btn, "", View.GONE);
				} else {
					Utils.toastShow(context, plbean.getError());
				}
				break;

			}
		}
	};

	/**
	 * Row positions index straight into scoreList, so it must stay in step with getCount through
	 * notifyDataSetChanged.
	 */
	private BaseAdapter adapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return scoreList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup view) {
			View itemView = LayoutInflater.from(context).inflate(
					R.layout.item_hotcomment, view, false);
			RelativeLayout rout_score = (RelativeLayout) itemView
					.findViewById(R.id.rout_score);
			TextView tv_showhotcommentname = (TextView) itemView
					.findViewById(R.id.tv_showhotcommentname);
			TextView tv_showhotcomments = (TextView) itemView
					.findViewById(R.id.tv_showhotcomments);
			TextView tv_showhotcommentdate = (TextView) itemView
					.findViewById(R.id.tv_showhotcommentdate);

			TextView tv_showhotcommentscore = (TextView) itemView
					.findViewById(R.id.tv_showhotcommentscore);
			TextView tv_hotcommentscore = (TextView) itemView
					.findViewById(R.id.tv_hotcommentscore);
			final TextView tv_showhotcommentparise = (TextView) itemView
					.findViewById(R.id.tv_hotcommentparise);

			final ImageView iv_hotcommentparise = (ImageView) itemView
					.findViewById(R.id.iv_hotcommentparise);
			RelativeLayout rout_hotcommentparise = (RelativeLayout) itemView
					.findViewById(R.id.rout_hotcommentparise);
			rout_score.setBackgroundResource(R.drawable.btn_score_bg);
			// Holds the row's data for use inside the click listener below.
			final ScoreList scorebean = scoreList.get(position);
			tv_showhotcommentname.setText(scorebean.getUserName());
			tv_showhotcommentname.setTextColor(getResources().getColor(
					R.color.gray));
			tv_showhotcomments.setText(scorebean.getContent());
			tv_showhotcomments.setTextColor(getResources().getColor(
					R.color.black));
			tv_showhotcommentdate.setText(scorebean.getTimeString());
			tv_showhotcommentdate.setTextColor(getResources().getColor(
					R.color.gray));
			tv_showhotcommentscore.setText(scorebean.getScore() + "");
			tv_showhotcommentscore.setTextColor(getResources().getColor(
					R.color.orange));
			tv_hotcommentscore.setTextColor(getResources().getColor(
					R.color.gray));

			// An isZan of 1 shows an unliked row with a tap handler, and 2 shows a liked row with
			// its count; any other value leaves the layout's defaults and adds no handler.
			if (scorebean.getIsZan() == 1) {
				tv_showhotcommentparise.setText("赞");
				tv_showhotcommentparise.setTextColor(getResources().getColor(
						R.color.gray));
				iv_hotcommentparise.setImageResource(R.drawable.like_d);

				rout_hotcommentparise.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (getUserBean() != null) {
							// The row switches to liked with assistNum plus one as soon as the
							// request is sent, without waiting for the reply; scorebean itself is
							// not changed, so redrawing the row shows the old state again.
							zanscore(scorebean.getId(), "7");
							tv_showhotcommentparise.setText("已赞("
									+ (scorebean.getAssistNum() + 1) + ")");
							tv_showhotcommentparise.setTextColor(getResources()
									.getColor(R.color.orange));
							iv_hotcommentparise.setImageResource(R.drawable.like_on);
						} else {
							DialogUtils.showLoginDialog(GamesScoreActivity.this, "点赞");
						}
					}
				});
			} else if (scorebean.getIsZan() == 2) {
				tv_showhotcommentparise.setText("已赞("+scorebean.getAssistNum()+")");
				tv_showhotcommentparise.setTextColor(getResources().getColor(
						R.color.orange));
				iv_hotcommentparise.setImageResource(R.drawable.like_on);
			}
			return itemView;
		}
	};

	/**
	 * Adds userId to the query only when the user is signed in; the handler receives the reply
	 * under code 1.
	 */
	private void getgamesscore(int gameId, int page) {
		if (NetUtil.checkNet(context)) {
			DialogUtils.showProgressDialog(context, "", "");
			if (getUserBean() != null) {
				int userId = getUserBean().getId();
				NetDao.getData(Global.GAME_SCORE + "userId=" + userId
						+ "&gameId=" + gameId + "&page=" + page, handler, 1);

			} else {
				NetDao.getData(Global.GAME_SCORE + "gameId=" + gameId
						+ "&page=" + page, handler, 1);
			}

		} else {
			// With no network, the refresh indicator is stopped here because the handler will not
			// run.
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
			if (lv_gamesscore != null) {
				lv_gamesscore.onRefreshComplete();
			}
		}

	}

	/**
	 * Empties the rows and redraws the list so no stale rows show while page 1 is loading.
	 */
	private void clear() {
		if (scoreList != null) {
			scoreList.clear();
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reads the user id before checking the network, so callers must make sure the user is signed
	 * in, as the row click does.
	 */
	private void zanscore(int id, String type) {
		int userId = getUserBean().getId();
		if (NetUtil.checkNet(context)) {
			DialogUtils.showProgressDialog(GamesScoreActivity.this, "", "");
			NetDao.getData(Global.ZAN + "id=" + id + "&type=" + type
					+ "&userId=" + userId, handler, 2);
		} else {
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_view_surepl:
			String plcount = et_view_pl.getText().toString();
			if (getUserBean() != null) {
				// Sends the cover flow's current score and the typed text, with operation type 1.
				grade(gradescore, id, plcount, 1);
				// myscore is updated before the server replies, so reopening the panel marks this
				// score even if the request fails.
				myscore = gradescore;
			} else {
				DialogUtils.showLoginDialog(GamesScoreActivity.this, "评分");
			}
			break;

		}
	}

	/**
	 * The comment text is URI-encoded because it is placed into the query string; like zanscore,
	 * this requires a signed-in user.
	 */
	private void grade(int score, int gameId, String content, int caozuoType) {
		int userId = getUserBean().getId();
		if (NetUtil.checkNet(context)) {
			DialogUtils.showProgressDialog(GamesScoreActivity.this, "", "");
			NetDao.getData(Global.GRADE + "score=" + score + "&gameId="
					+ gameId + "&content=" + Uri.encode(content) + "&userId=" + userId
					+ "&caozuoType=" + caozuoType, handler, 3);
		} else {
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back takes the same two steps as the title back button, and the event is consumed in
		// both cases.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (rout_viewscore.getVisibility() == View.VISIBLE) {
				lv_gamesscore.setVisibility(View.VISIBLE);
				rout_viewscore.setVisibility(View.GONE);
				initTitle(R.drawable.user_back_btn, "", View.GONE);
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Stores the score reported by the cover flow's selection listener, already shifted to a
	 * one-based value.
	 */
	private void gettext(int position) {
		gradescore = position;
	}

	/**
	 * Wraps the inflated item_zoom layout and gives access to the number label and to the plain
	 * and already-scored sub-layouts.
	 */
	private static class CustomViewGroup extends LinearLayout {

		private View button;
		private TextView textview;

		private RelativeLayout rout_zoomscore;
		private RelativeLayout rout_already_score;
		private TextView tv_already_score;

		private CustomViewGroup(Context context) {
			super(context);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.item_zoom, null);
			textview = (TextView) view.findViewById(R.id.tv_zoomtest);
			rout_zoomscore = (RelativeLayout) view
					.findViewById(R.id.rout_zoomscore);
			rout_already_score = (RelativeLayout) view
					.findViewById(R.id.rout_already_score);
			tv_already_score = (TextView) view
					.findViewById(R.id.tv_already_score);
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

	/**
	 * Supplies ten cover-flow items labelled 1 to 10 and marks the one equal to myscore as already
	 * scored.
	 */
	private static class ViewGroupExampleAdapter extends FancyCoverFlowAdapter {

		private int myscore = 0;

		/**
		 * Starts false and becomes true once the item matching myscore has been bound; it never
		 * resets within one adapter.
		 */
		private boolean ishuadong;

		public ViewGroupExampleAdapter(int myscore) {
			this.myscore = myscore;
		}

		@Override
		public int getCount() {
			// One item for each possible score from 1 to 10.
			return 10;
		}

		@Override
		public Integer getItem(int i) {
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getCoverFlowItem(final int i, View reuseableView,
				final ViewGroup viewGroup) {
			CustomViewGroup customViewGroup = null;

			// Reused views keep the visibility set at their last binding, because the first branch
			// below only changes the matching item.
			if (reuseableView != null) {
				customViewGroup = (CustomViewGroup) reuseableView;
			} else {
				customViewGroup = new CustomViewGroup(viewGroup.getContext());
				// New items get a fixed size of 150 by 200 pixels.
				customViewGroup.setLayoutParams(new FancyCoverFlow.LayoutParams(
						150, 200));
			}
			customViewGroup.getTextView().setText("" + (i + 1));

			// With myscore 7, binding i = 6 shows the already-scored layout with 7 and sets the
			// flag; after that, every bound item shows the plain layout.
			if (!ishuadong) {
				if (myscore == i + 1) {
					ishuadong = true;
					customViewGroup.getScoreLayout().setVisibility(View.GONE);
					customViewGroup.getAlreadyScoreLayout().setVisibility(
							View.VISIBLE);
					customViewGroup.getAlreadyScoreTextView().setText(
							"" + (i + 1));
				}
			} else {
				customViewGroup.getScoreLayout().setVisibility(View.VISIBLE);
				customViewGroup.getAlreadyScoreLayout().setVisibility(
						View.GONE);
			}

			return customViewGroup;
		}
	}
}
