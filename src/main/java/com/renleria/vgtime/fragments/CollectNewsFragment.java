/*
 * Displays the signed-in user's collected reviews and articles (collectType 1) in a paged
 * pull-to-refresh list. Loads start from refresh(), which runs on resume and on becoming visible,
 * or from the pull listeners. Each of these sets news_page and pullRefush and calls receiveData(),
 * which passes the URL and the handler to NetDao.getData. The handler parses the reply, updates
 * totalPage, merges the page into newsList and tells NewsAdapter to redraw. Most lifecycle
 * callbacks only print a trace line, and onPause also ends the "my-collect-fragment" analytics
 * record.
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
import com.avos.avoscloud.AVAnalytics;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseFragment;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.mycollect.MyGamesBean;
import com.renleria.vgtime.bean.mycollect.PinceAndArticleList;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.views.NewsView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class CollectNewsFragment extends BaseFragment {
	private View view;
	private Context context;
	private PullToRefreshListView lv_news;
	private View viewNodatame;
	private NewsAdapter newsadapter;
	/**
	 * Page currently asked for. Pull-up raises it, refresh and pull-down set it to 1, and a failed
	 * reply lowers it, with 1 as the floor.
	 */
	private int news_page = 1;
	/**
	 * Set from each successful reply and used only by the pull-up last-page test.
	 */
	private int totalPage = 1;
	/**
	 * False once onCreateView has built the list and adapter. Until then setUserVisibleHint skips
	 * the reload.
	 */
	private boolean isFirst = true;
	/**
	 * Raised by refresh and by both pulls before receiveData runs, and read by stopRefush.
	 */
	private boolean pullRefush;
	private boolean isboo;
	private List<PinceAndArticleList> newsList = new ArrayList<PinceAndArticleList>();

	public CollectNewsFragment(Context context) {
		System.out.println("当fragment被创建的时候会执行------CollectNewsFragment");
		// The given context is kept and later cast to Activity to look up the signed-in user.
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		System.out.println("--------------当fragment被创建的时候会执行------onCreateView");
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
					// Becoming visible reloads page 1, but only once the view exists and a user is
					// signed in.
					refresh();
				}
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		System.out.println("--------------当fragment被创建的时候会执行------onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("--------------当fragment被创建的时候会执行------onCreate");
	}

	@Override
	public void onResume() {
		super.onResume();
		System.out.println("--------------当这个fragment对用户可见的时候-----onResume");
		// Resuming always reloads from page 1, whether or not a user is signed in. When no user
		// is, receiveData shows the no-data view.
		refresh();

	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics record for this fragment under the name "my-collect-fragment".
		AVAnalytics.onFragmentEnd("my-collect-fragment");
		System.out
				.println("--------------当这个fragment进入“后台模式”的时候/销毁-----onPause");

	}

	@Override
	public void onStop() {
		super.onStop();
		System.out.println("--------------当这个fragment进入“后台模式”的时候/销毁-----onStop");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		System.out.println("--------------当这个fragment被销毁了（或者持有它的activity被销毁了）-----onDestroyView");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("--------------当这个fragment被销毁了（或者持有它的activity被销毁了）-----onStop");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		System.out.println("--------------当这个fragment被销毁了（或者持有它的activity被销毁了）-----onStop");
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (lv_news != null) {
				// Whatever the reply, the pull animation is finished first.
				lv_news.onRefreshComplete();
			}
			String json = (String) msg.obj;
			switch (msg.what) {
			case 1:
				MyGamesBean mb = JSON
						.parseObject(new String(json), MyGamesBean.class);
				if (mb.getStatus() == 1) {
					totalPage = mb.getTotalPage();
					if (newsList != null && news_page == 1)
						newsList.clear();
					// Clearing on the first page means later pages are appended to the earlier
					// ones.
					newsList.addAll(mb.getCollect().getPinceAndArticleList());
					newsadapter.notifyDataSetChanged();

				} else {
					// With a status other than 1 nothing is added, news_page keeps its value, and
					// the server error is toasted.
					Utils.toastShow(context, mb.getError());
				}
				break;
			case 0:
				// A failure steps the page back so the same page can be retried. A failed page 4
				// sets news_page to 3, and the next pull-up requests 4 again.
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
				// The resulting URL is USER_COLLECT followed by
				// userId=<id>&collectType=1&page=<news_page>.
				sbf.append(Global.USER_COLLECT);
				sbf.append("userId=");
				sbf.append(getUserBean((Activity) context).getId());
				sbf.append("&");
				sbf.append("collectType=");
				// collect type 1: reviews and articles
				sbf.append(1);
				sbf.append("&");
				sbf.append("page=");
				sbf.append(news_page);
				String path = sbf.toString();
				NetDao.getData(path, handler, 1);
			} else {
				Utils.toastShow(context, getResources().getString(
						R.string.noNetWork));
				stopRefush();
			}
		} else {
			// With no signed-in user the request is skipped, and the no-data view replaces the
			// list.
			stopRefush();
			viewNodatame.setVisibility(View.VISIBLE);
		}
	}

	private void stopRefush() {
		// Only loads flagged by refresh or a pull end the spinner here. The flag is cleared so
		// it happens once.
		if (pullRefush) {
			lv_news.onRefreshComplete();
			pullRefush = false;
		}
	}

	private void initUI() {
		lv_news = (PullToRefreshListView) view.findViewById(R.id.lv_news);
		viewNodatame = view.findViewById(R.id.viewNodatame_collectnews);
		newsadapter = new NewsAdapter();
		// Pull-down and pull-up both go through the listener below.
		lv_news.setMode(PullToRefreshBase.Mode.BOTH);
		lv_news.setAdapter(newsadapter);
		// Image loading is held back while the list scrolls and flings.
		lv_news.setOnScrollListener(new PauseOnScrollListener(imageLoader,
				true, true));

		lv_news.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				newsList.clear();
				newsadapter.notifyDataSetChanged();
				news_page = 1;
				pullRefush = true;
				receiveData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// The test is for equality with the last known totalPage. Because no load starts
				// on the last page, the animation is closed right here.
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
		newsList.clear();
		newsadapter.notifyDataSetChanged();
		news_page = 1;
		pullRefush = true;
		receiveData();
	}

	private class NewsAdapter extends BaseAdapter {
		/**
		 * A single NewsView is shared by all rows. It is built once with the loading_image bitmap
		 * and the inherited imageLoader.
		 */
		private NewsView newsView;

		public NewsAdapter() {
			Bitmap b = Utils.readBitMap(context, R.drawable.loading_image);
			newsView = new NewsView(context, b, imageLoader);
		}

		@Override
		public int getCount() {
			return newsList.size();
		}

		@Override
		public Object getItem(int position) {
			return newsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are plain positions, so a reload gives the same ids to different items.
			return position;
		}

		@Override
		public void notifyDataSetChanged() {
			// Only forwards to BaseAdapter, which tells the attached list to redraw from newsList.
			super.notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return newsView.getView(convertView, newsList.get(position));

		}

	}

}
