/*
 * Shows a paged, pull-to-refresh list of entries fetched from Global.GAME with listType 2. Unlike
 * the listType 3 list, a page-1 reply also adds a header row built from the first four toutu
 * entries. The adapter always treats row 0 as that header. The first onResume loads page 1.
 * Pulling down clears the list and reloads page 1, and pulling up asks for the next page until
 * totalPage is reached. initDatas hands the URL to NetDao, whose reply on the handler is parsed
 * and appended unchanged to the shared list before the adapter is notified. No progress dialog is
 * involved, and a failed load steps page back, so the next pull asks for the same page again.
 */
package com.renleria.vgtime.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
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
import com.renleria.vgtime.bean.rcmGame.RcmGameFirstBean;
import com.renleria.vgtime.bean.rcmGame.RcmGameSecondBean;
import com.renleria.vgtime.bean.topLine.SendListBean;
import com.renleria.vgtime.bean.topLine.TopLineBean;
import com.renleria.vgtime.bean.topLine.ToutuListBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.views.GameView;
import com.renleria.vgtime.views.MapsView;
import com.renleria.vgtime.views.NewsView;
import com.renleria.vgtime.views.PointView;
import com.renleria.vgtime.views.TestView;
import com.renleria.vgtime.views.ToutuView;
import com.renleria.vgtime.views.VideoView;
import com.renleria.vgtime.widget.slidingmenulib.SlidingMenu;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The anonymous Handler below holds a reference to the fragment, and the lint warning about that
 * is silenced here.
 */
@SuppressLint("HandlerLeak")
public class RcmGameFragment extends BaseFragment {
	private SlidingMenu slidingMenu;
	private PullToRefreshListView mPullRefreshListView;
	private String TAG = "RcmGameFragment";
	private ArrayList<TopLineBean> list = new ArrayList<TopLineBean>();
	private Resources resources;
	private StringBuffer sb;
	private Context context;
	/**
	 * Last page asked for, starting at 1; pull-up moves it forward before sending, and a failure
	 * moves it back.
	 */
	private int page = 1;
	private int totalPage;
	/**
	 * Limits the automatic load to the first onResume, so coming back to the fragment does not add
	 * a second header and page.
	 */
	private boolean firstEnter = true;
	private MyAdapter mAdapter;
	private boolean pullRefush = false;

	public RcmGameFragment() {
		super();
	}

	public RcmGameFragment(SlidingMenu slidingMenu) {
		super();
		this.slidingMenu = slidingMenu;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		System.out.println("onCreateView" + TAG);
		context = getActivity();
		resources = getResources();
		View view = inflater.inflate(R.layout.layout_showfragment, container, false);
		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mAdapter = new MyAdapter();
		mPullRefreshListView.setAdapter(mAdapter);
		// The two true flags pause image loading while the list scrolls and while it flings.
		mPullRefreshListView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));

		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

				// Emptying first matters because the page-1 reply adds a header at the current end
				// of the list; if old rows stayed, that header would not be at position 0.
				list.clear();
				mAdapter.notifyDataSetChanged();
				page = 1;
				initDatas(page);
				pullRefush = true;
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// No request is sent on this branch, so onRefreshComplete must be called here or
				// the pull indicator would stay visible.
				if (totalPage == page) {
					mPullRefreshListView.onRefreshComplete();
					Utils.toastShow(context, "已经是最后一页了");
				} else {
					initDatas(++page);
				}

			}
		});

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (firstEnter) {
			initDatas(page);
			firstEnter = false;
		}
	}

	/**
	 * The parameter hides the field, so the rollback below uses this.page explicitly; the network
	 * is checked before the URL is built.
	 */
	private void initDatas(int page) {
		if (NetUtil.checkNet(context)) {
			sb = new StringBuffer();
			sb.append(Global.GAME);
			sb.append("listType=");
			sb.append("2");
			sb.append("&page=");
			sb.append(page);
			String path = sb.toString();
			Utils.showLog(TAG, "推荐游戏网址：" + path);
			NetDao.getData(path, handler, 1);

		} else {
			// Undoes the forward step made by pull-up, but never goes below page 1.
			if (this.page > 1) {
				this.page--;
			}
			// Nothing is sent, so an empty message releases the pull indicator.
			handler.sendEmptyMessage(2);
			Utils.toastShow(context, resources.getString(R.string.noNetWork));
		}
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Releasing the indicator comes first, so the empty offline message 2 needs nothing
			// more.
			if (mPullRefreshListView != null) {
				mPullRefreshListView.onRefreshComplete();
			}
			String json = (String) msg.obj;
			// A failed request (what 0) carries NetDao's error text, not JSON; its page is asked again.
			if (msg.what == 0) {
				Utils.toastShow(context, "获取数据失败，请重试");
				if (page != 1) {
					page--;
				}
			} else if (json != null) {
				// empty-string objects are turned into empty JSON objects before parsing
				json = json.replaceAll("\"game\"\\s*:\\s*\"\"", "\"game\":{}").replaceAll("\"article\"\\s*:\\s*\"\"", "\"article\":{}").replaceAll("\"evaluating\"\\s*:\\s*\"\"", "\"evaluating\":{}");
				RcmGameFirstBean firstBean = JSON.parseObject(new String(json), RcmGameFirstBean.class);
				// A status of 0 is handled as a failed reply; any other status is parsed as data.
				if (firstBean.getStatus() != 0) {
					totalPage = firstBean.getTotalPage();
					RcmGameSecondBean gameBean = firstBean.getGame();
					// Only a page-1 reply adds the header, so after pull-down resets page to 1 on
					// an emptied list the header lands at index 0.
					if (page == 1) {
						TopLineBean bean = new TopLineBean();
						List<ToutuListBean> tmp = new ArrayList<ToutuListBean>();
						List<ToutuListBean> toutuList = gameBean.getToutuList();
						// Exactly the first four toutu entries are copied, so the reply must hold
						// at least four.
						for (int i = 0; i < 4; i++) {
							tmp.add(toutuList.get(i));
						}
						bean.setToutuList(tmp);
						list.add(bean);
					}

					List<SendListBean> sendList = gameBean.getSendList();
					int size = sendList.size();
					Utils.showLog(TAG, "sendList size:" + size);
					for (int i = 0; i < size; i++) {
						TopLineBean bean = new TopLineBean();
						// Entries are stored as sent, with no fields copied from nested objects.
						bean.setSendListBean(sendList.get(i));
						list.add(bean);
					}
					Utils.showLog(TAG, "size:" + list.size());
					mAdapter.notifyDataSetChanged();
				} else {
					Utils.toastShow(context, "获取数据失败，请重试");
					if (page != 1) {
						page--;
					}
				}
			}

		};
	};

	/**
	 * getItemViewType both classifies a row and creates a new view helper in a field, and getView
	 * relies on that helper, so the two must be called in that order for the same position.
	 */
	private class MyAdapter extends BaseAdapter {
		TopLineBean bean;
		int ispoint;
		SendListBean sendBean;
		int type;
		ToutuView toutuView;
		PointView pointView;
		NewsView newsView;
		MapsView mapsView;
		VideoView videoView;
		GameView gameView;
		TestView testView;
		static final int TOUTU_TYPE = 1;// 图片推荐
		static final int POINT_TYPE = 2;
		static final int NEWS_TYPE = 3;// 新闻动态
		static final int MAPS_TYPE = 4;
		static final int VIDEO_TYPE = 5;// 视频
		static final int GAME_TYPE = 6;
		static final int TEST_TYPE = 7;
		Bitmap defaultBitmap;
		public MyAdapter() {

			// If the placeholder bitmap cannot be read, the helpers are given null instead of the
			// load failing.
			try {
				defaultBitmap = Utils.readBitMap(context, (R.drawable.loading_image));
			} catch (Exception e) {
				defaultBitmap=null;
			}
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Eight view types cover the returned values 0 through 7.
			return 8;
		}

		@Override
		public int getItemViewType(int position) {
			bean = list.get(position);
			int type = 0;
			// Position 0 is the header whatever it holds; it is built from the stored toutu list,
			// and its send bean is never read here.
			if (position == 0) {
				toutuView = new ToutuView(context, slidingMenu, bean.getToutuList(), defaultBitmap, Global.MARK_GAME_TOUTU, imageLoader);
				type = TOUTU_TYPE;
			} else {
				sendBean = bean.getSendListBean();
				ispoint = sendBean.getIspoint();
				// An ispoint of 2 takes precedence over the entry's own type.
				if (ispoint == 2) {
					pointView = new PointView(context, defaultBitmap, Global.MARK_GAME_PINGCE, imageLoader);
					type = POINT_TYPE;
				} else {
					type = sendBean.getType();
					// Server types 1 to 5 are shifted to adapter types 3 to 7; for example type 4
					// becomes GAME_TYPE, which is 6.
					switch (type) {
						case 1:
							newsView = new NewsView(context, defaultBitmap, Global.MARK_GAME_PINGCE, imageLoader);
							type = NEWS_TYPE;
							break;
						case 2:
							mapsView = new MapsView(context, defaultBitmap, Global.MARK_GAME_PINGCE, imageLoader);
							type = MAPS_TYPE;
							break;
						case 3:
							videoView = new VideoView(context, defaultBitmap, Global.MARK_GAME_PINGCE, imageLoader);
							type = VIDEO_TYPE;
							break;
						case 4:
							gameView = new GameView(context, defaultBitmap, imageLoader);
							type = GAME_TYPE;
							break;
						case 5:
							testView = new TestView(context, defaultBitmap, Global.MARK_GAME_PINGCE, imageLoader);
							type = TEST_TYPE;
							break;
						default:
							type = 0;
							break;
					}

				}
			}
			return type;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// This call must come first, since it creates the helper used in the switch below.
			int type = getItemViewType(position);
			Utils.showLog(TAG, "sendBean:" + sendBean);
			Utils.showLog(TAG, "getview:" + list.size());

			// For the header row this returns the bean's send entry, which the page-1 handler
			// never set; only TOUTU_TYPE is chosen there, and it does not use it.
			sendBean = list.get(position).getSendListBean();

			switch (type) {
				case TOUTU_TYPE:
					view = toutuView.getView(convertView);
					break;
				case POINT_TYPE:
					view = pointView.getView(convertView, sendBean);
					break;
				case NEWS_TYPE:
					view = newsView.getView(convertView, sendBean, sendBean.getFengmianUrl());
					break;
				case MAPS_TYPE:
					view = mapsView.getView(convertView, sendBean);
					break;
				case VIDEO_TYPE:
					// Video rows pass getFengmian1Url, while news and test rows pass
					// getFengmianUrl.
					view = videoView.getView(convertView, sendBean, sendBean.getFengmian1Url());
					break;
				case GAME_TYPE:
					System.out.println("-----" + sendBean);
					view = gameView.getView(convertView, sendBean);
					break;
				case TEST_TYPE:
					view = testView.getView(convertView, sendBean, sendBean.getFengmianUrl());
					break;
				// Type 0, a row of a type outside one to five, is an empty view.
				default:
					if (view == null) {
						view = new View(context);
					}
					break;
			}

			return view;
		}
	}

}
