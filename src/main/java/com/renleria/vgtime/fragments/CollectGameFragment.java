/*
 * Shows the signed-in user's collected games in a pull-to-refresh list, loaded one page at a time
 * from the collect endpoint with collectType 4. refresh() and the pull-down listener restart at
 * page 1, and the pull-up listener advances news_page. Both then call receiveData(), which hands
 * the built URL and the handler to NetDao.getData. The handler parses the reply on the main
 * thread, records totalPage and fills gameList, which GameAdapter reads directly. news_page,
 * totalPage and pullRefush are shared by all these paths.
 */
package com.renleria.vgtime.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseFragment;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.mycollect.GameList;
import com.renleria.vgtime.bean.mycollect.MyGamesBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.views.GameView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class CollectGameFragment extends BaseFragment {
	private View view;
	private Context context;
	private PullToRefreshListView lv_news;
	private String TAG = "CollectGameFragment";
	private View viewNodatame;
	/**
	 * Page being requested. It starts at 1, is reset by refresh and pull-down, is raised by
	 * pull-up and is lowered again by a failed load.
	 */
	private int news_page = 1;
	/**
	 * Page count taken from the last successful reply. Pull-up stops when news_page equals it:
	 * with totalPage 3 and news_page 3 it shows the last-page toast.
	 */
	private int totalPage = 1;
	/**
	 * Stays true until onCreateView has run, so setUserVisibleHint cannot call refresh before
	 * lv_news and gameAdapter exist.
	 */
	private boolean isFirst = true;
	/**
	 * Set before each load started by refresh or a pull, so that stopRefush knows a spinner may
	 * still be showing.
	 */
	private boolean pullRefush;

	private GameAdapter gameAdapter;
	private List<GameList> gameList = new ArrayList<GameList>();
	private boolean isboo;

	public CollectGameFragment(Context context) {
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_mynews, container, false);
		initUI();
		isFirst = false;
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (!isFirst) {
				if (getUserBean((Activity) context) != null) {
					refresh();
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Every resume reloads from page 1, so pages added by earlier pull-ups are dropped.
		refresh();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Both reply kinds end the refresh animation before anything else is done.
			if (lv_news != null) {
				lv_news.onRefreshComplete();
			}
			String json = (String) msg.obj;
			switch (msg.what) {
			// A what of 1 carries the JSON body. The MyGamesBean shape is shared by the collect
			// types, and only its game list is read here.
			case 1:
				MyGamesBean mb = JSON
						.parseObject(new String(json), MyGamesBean.class);
				if (mb.getStatus() == 1) {

					totalPage = mb.getTotalPage();
					if (gameList != null && news_page == 1) {
						// A first-page response replaces the whole list; later pages are appended.
						gameList.clear();
					}
					gameList.addAll(mb.getCollect().getGameList());
					gameAdapter.notifyDataSetChanged();

				} else {
					// A status other than 1 leaves gameList and news_page unchanged and shows the
					// server's error text.
					Utils.toastShow(context, mb.getError());
				}
				break;
			case 0:
				// Undoes the pull-up increment. Failing on page 2 puts news_page back to 1, so the
				// next pull-up asks for page 2 again. Page 1 is never lowered.
				if (news_page > 1) {
					news_page--;
				}
				Utils.toastShow(context, "服务器连接失败");
				stopRefush();
				break;
			}
		};
	};

	public void receiveData() {
		if (getUserBean((Activity) context) != null) {
			if (NetUtil.checkNet(context)) {

				StringBuffer sbf = new StringBuffer();
				// The query parameters are appended straight after Global.USER_COLLECT, and no
				// separator is added here.
				sbf.append(Global.USER_COLLECT);
				sbf.append("userId=");
				sbf.append(getUserBean((Activity) context).getId());
				sbf.append("&");
				sbf.append("collectType=");
				// collect type 4: games
				sbf.append(4);
				sbf.append("&");
				sbf.append("page=");
				sbf.append(news_page);
				String path = sbf.toString();
				Utils.showLog(TAG, "游戏收藏网址：" + path);
				NetDao.getData(path, handler, 1);
			} else {
				Utils.toastShow(context, getResources().getString(
						R.string.noNetWork));
				stopRefush();
			}
		} else {
			// Without a signed-in user no request is sent. The spinner is stopped and the no-data
			// view is shown instead.
			stopRefush();
			viewNodatame.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Closes the spinner only for a flagged load, then clears the flag so that a repeat call does
	 * nothing.
	 */
	private void stopRefush() {
		if (pullRefush) {
			lv_news.onRefreshComplete();
			pullRefush = false;
		}
	}

	private void initUI() {
		lv_news = (PullToRefreshListView) view.findViewById(R.id.lv_news);
		viewNodatame = view.findViewById(R.id.viewNodatame_collectnews);
		gameAdapter = new GameAdapter();
		// BOTH turns on pull-down, which reloads page 1, and pull-up, which fetches the next page.
		lv_news.setMode(PullToRefreshBase.Mode.BOTH);
		lv_news.setAdapter(gameAdapter);
		// The inherited imageLoader is paused while the list scrolls and flings.
		lv_news.setOnScrollListener(new PauseOnScrollListener(imageLoader,
				true, true));
		lv_news.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				gameList.clear();
				gameAdapter.notifyDataSetChanged();
				news_page = 1;
				pullRefush = true;
				receiveData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// No request follows in this branch, so the spinner has to be closed here.
				if (totalPage == news_page) {
					lv_news.onRefreshComplete();
					Utils.toastShow(context, "已经是最后一页了");
				} else {

					news_page++;
					pullRefush = true;
					receiveData();
				}
			}
		});
	}

	public void refresh() {
		gameList.clear();
		gameAdapter.notifyDataSetChanged();
		news_page = 1;
		pullRefush = true;
		receiveData();
	}

	private class GameAdapter extends BaseAdapter {
		/**
		 * A single GameView serves every row. getView passes it the recycled convertView and that
		 * row's GameList.
		 */
		private GameView gameView;

		public GameAdapter() {
			Bitmap b = Utils.readBitMap(context, R.drawable.loading_image);
			gameView = new GameView(context, b ,imageLoader);
		}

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
			// Ids are list positions, so they change whenever the list is cleared and refilled.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return gameView.getView(convertView, gameList.get(position));

		}

	}

}
