/*
 * Shows a paged headline feed in a pull-to-refresh list. Pulling down empties the list and
 * requests page 1, and pulling up requests the next page until totalPage is reached. initDatas
 * builds the request URL and passes it to NetDao together with the handler. The handler's
 * handleMessage parses the JSON reply, appends rows to the shared list and notifies the adapter.
 * The adapter draws position 0 as an image header and every later row by its ispoint and type
 * codes. The listeners, the handler and the adapter all share page, totalPage, list and
 * pullRefush.
 */
package com.renleria.vgtime.fragments;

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
import com.renleria.vgtime.bean.topLine.SendListBean;
import com.renleria.vgtime.bean.topLine.TopLineBean;
import com.renleria.vgtime.bean.topLine.TopLinesFirstBean;
import com.renleria.vgtime.bean.topLine.TopLinesSecondBean;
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

public class TopLineFragment extends BaseFragment {

	private PullToRefreshListView mPullRefreshListView;
	private StringBuffer sb;
	private String TAG = "TopLineFragment";
	/**
	 * Holds the rows: the handler writes them and the adapter reads them; index 0 is the image
	 * header row added when page 1 arrives.
	 */
	private ArrayList<TopLineBean> list = new ArrayList<TopLineBean>();
	/**
	 * The page most recently requested; the handler reads it to tell whether a reply belongs to
	 * page 1.
	 */
	private int page = 1;
	private MyAdapter mAdapter;
	/**
	 * Taken from the last successful reply and 0 before any reply arrives; pull-up stops once page
	 * equals it.
	 */
	private int totalPage;
	/**
	 * Set only by pull-down, so stopRefush closes the refresh indicator only for a pull-down
	 * request.
	 */
	private boolean pullRefush = false;
	private Context context;
	private SlidingMenu slidingMenu;

	public TopLineFragment() {

	}
	
	/**
	 * context may be null here; onActivityCreated then falls back to the hosting activity.
	 */
	public TopLineFragment(SlidingMenu slidingMenu,Context context) {
		this.slidingMenu = slidingMenu;
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View convertView = inflater.inflate(R.layout.layout_showfragment,
				container, false);
		return convertView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (context == null)
			context = getActivity();
		mPullRefreshListView = (PullToRefreshListView) getView().findViewById(
				R.id.pull_refresh_list);
		// BOTH enables the pull-down and pull-up callbacks below.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mAdapter = new MyAdapter();
		mPullRefreshListView.setAdapter(mAdapter);
		// Pauses image loading while the list is scrolled or flung.
		mPullRefreshListView.setOnScrollListener(new PauseOnScrollListener(
				imageLoader, true, true));

		// 刷新监听
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The list is emptied before page is reset to 1, so the handler's page-1
						// branch puts the header row back at index 0.
						list.clear();
						mAdapter.notifyDataSetChanged();
						page = 1;
						pullRefush = true;
						initDatas(page);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Example: with totalPage 3, page 3 only shows the toast, while page 2 is
						// raised to 3 and that page is requested.
						if (totalPage == page) {
							mPullRefreshListView.onRefreshComplete();
							Utils.toastShow(context, "已经是最后一页了");
						} else {
							initDatas(++page);
						}
					}
				});
	}

	/**
	 * The parameter shadows the field. The URL is Global.TOU_TIAO followed by the number, so page
	 * 2 gives TOU_TIAO + "2"; the reply reaches handler as what 1.
	 */
	public void initDatas(int page) {
		sb = new StringBuffer();
		sb.append(Global.TOU_TIAO);
		sb.append(page);
		Utils.showLog(TAG, "网址：" + sb.toString());

		if (NetUtil.checkNet(context)) {
			NetDao.getData(sb.toString(), handler, 1);
		} else {
			Utils.toastShow(context, context.getString(R.string.noNetWork));
			stopRefush();
		}
	}

	/**
	 * Closes the indicator only when a pull-down started it, then clears the flag.
	 */
	private void stopRefush() {
		if (pullRefush) {
			mPullRefreshListView.onRefreshComplete();
			pullRefush = false;
		}

	}

	/**
	 * The no-argument Handler is bound to the looper of the thread that builds the fragment, and
	 * list is changed only inside it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// The indicator is closed for every reply, even one without a body.
			if (mPullRefreshListView != null)
				mPullRefreshListView.onRefreshComplete();

			// A null body leaves list, page and totalPage unchanged.
			String jason = (String) msg.obj;

			if (jason != null) {

				TopLinesFirstBean firstbean = JSON.parseObject(
						new String(jason), TopLinesFirstBean.class);

				// Any non-zero status counts as success.
				if (firstbean.getStatus() != 0) {
					totalPage = firstbean.getTotalPage();
					TopLinesSecondBean toutaoBean = firstbean.getToutiao();
					List<SendListBean> sendlist;
					// Tests the page field, not anything in the message.
					if (page == 1) {
						Global.PIC_URL = toutaoBean.getPicRequestUrl();// 获取图片URL
						TopLineBean bean = new TopLineBean();
						List<ToutuListBean> tmp = new ArrayList<ToutuListBean>();
						List<ToutuListBean> toutuList = toutaoBean
								.getToutuList();
						// Copies the first four header images, so the reply must carry at least
						// four of them or get throws.
						for (int i = 0; i < 4; i++) {
							tmp.add(toutuList.get(i));
						}
						bean.setToutuList(tmp);
						list.add(bean);
					}

					// Each send entry becomes its own row wrapping that entry.
					sendlist = toutaoBean.getSendList();
					int count = sendlist.size();
					for (int i = 0; i < count; i++) {
						TopLineBean bean = new TopLineBean();
						bean.setSendListBean(sendlist.get(i));
						list.add(bean);
					}

					if (mAdapter != null)
						mAdapter.notifyDataSetChanged();
				} else {
					// Lowers page again so the next pull-up asks for the same page; for example, a
					// failure on page 3 sets page to 2, and the next pull-up requests 3 again.
					Utils.toastShow(context, firstbean.getError());
					if (page != 1)
						page--;
				}
			}
		}
	};

	/**
	 * getItemViewType both classifies a row and builds a new helper view in the matching field;
	 * getView calls it just before drawing so that helper belongs to the current position.
	 */
	private class MyAdapter extends BaseAdapter {

		TopLineBean bean;
		SendListBean sendBean;
		Bitmap defaultBitmap;
		int type,ispoint;
		ToutuView toutuView;
		PointView pointView;
		NewsView newsView;
		MapsView mapsView;
		VideoView videoView;
		GameView gameView;
		TestView testView;

		/**
		 * Adapter codes run from 1 to 7, and 0 marks an unknown row; getViewTypeCount of 8 covers
		 * 0 to 7.
		 */
		static final int TOUTU_TYPE = 1;
		static final int POINT_TYPE = 2;
		static final int NEWS_TYPE = 3;
		static final int MAPS_TYPE = 4;
		static final int VIDEO_TYPE = 5;
		static final int GAME_TYPE = 6;
		static final int TEST_TYPE = 7;

		@SuppressWarnings("deprecation")
		public MyAdapter() {
			// If the placeholder image fails to load, the helpers receive null.
			try {
				defaultBitmap = Utils.readBitMap(context,
						R.drawable.loading_image);
			} catch (Exception e) {
				defaultBitmap = null;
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
			return 8;
		}

		@Override
		public int getItemViewType(int position) {
			bean = list.get(position);
			// Position 0 is always the header built from the header row's image list.
			if (position == 0) {
				type = TOUTU_TYPE;
				toutuView = new ToutuView(context, slidingMenu, bean.getToutuList(), defaultBitmap, Global.MARK_TOUTIAO, imageLoader);
			} else {
				sendBean = bean.getSendListBean();
				ispoint = sendBean.getIspoint();
				// An ispoint of 2 takes priority over type.
				if (ispoint == 2) {// 观点
					type = POINT_TYPE;
					pointView = new PointView(context, defaultBitmap, Global.MARK_TOUTIAO_LIST, imageLoader);
				}else{
					// Server types 1 to 5 map to adapter codes 3 to 7; for example, server type 3
					// becomes VIDEO_TYPE 5.
					type = sendBean.getType();
					switch (type) {
					case 1:
						type = NEWS_TYPE;
						newsView = new NewsView(context,defaultBitmap,
								Global.MARK_TOUTIAO_LIST, imageLoader);
						break;
					case 2:
						type = MAPS_TYPE;
						mapsView = new MapsView(context,defaultBitmap,
								Global.MARK_TOUTIAO_LIST, imageLoader);
						break;
					case 3:
						type = VIDEO_TYPE;
						videoView = new VideoView(context,defaultBitmap,
								Global.MARK_TOUTIAO_LIST, imageLoader);
						break;
					case 4:
						type = GAME_TYPE;
						gameView = new GameView(context, defaultBitmap,imageLoader);
						break;
					case 5:
						type = TEST_TYPE;
						testView = new TestView(context,defaultBitmap,
								Global.MARK_TOUTIAO_LIST, imageLoader);
						break;
					default:
						// An unknown server type becomes code 0, which getView draws as an empty
						// View.
						type = 0;
						break;
					}
				}
			}
			return type;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// This call refreshes the helper field for this position before it is used.
			type = getItemViewType(position);
			Utils.showLog(TAG, "type:" + type);
			bean = list.get(position);
			sendBean = bean.getSendListBean();
			
			switch (type) {
			case TOUTU_TYPE:
				// ToutuView got its data in its constructor; the other helpers receive sendBean on
				// each call.
				convertView = toutuView.getView(convertView);
				break;
			case POINT_TYPE:
				convertView = pointView.getView(convertView, sendBean);
				break;
			case NEWS_TYPE:
				// News, video and test rows also pass the first cover URL.
				convertView = newsView.getView(convertView, sendBean, sendBean.getFengmian1Url());
				break;
			case MAPS_TYPE:
				convertView = mapsView.getView(convertView, sendBean);
				break;
			case VIDEO_TYPE:
				convertView = videoView.getView(convertView, sendBean, sendBean.getFengmian1Url());
				break;
			case GAME_TYPE:
				convertView = gameView.getView(convertView, sendBean);
				break;
			case TEST_TYPE:
				convertView = testView.getView(convertView, sendBean, sendBean.getFengmian1Url());
				break;
			default:
				// The empty placeholder reuses a recycled view when one is offered.
				if (convertView == null)
					convertView = new View(context);
				break;
			}
			return convertView;
		}
	}

	/** 清除 */
	public void clearlist() {
		// Empties the rows without calling notifyDataSetChanged.
		if (list.size() > 0)
			list.clear();
	}
}
