/*
 * Shows the signed-in user's collected videos in a pull-to-refresh list that pages through the
 * server's collect query with collect type 3. refresh, pull-down and pull-up all set video_page
 * and pullRefush and then call receiveData. receiveData builds the query URL and hands it to
 * NetDao with the handler. The handler parses the reply with fastjson, replaces the list on page 1
 * or appends on later pages, and redraws the adapter. The list, page number and total page count
 * are fields shared by the listeners, the handler and the adapter. initUI, run from onCreateView,
 * must come before refresh, because refresh and the handler use the adapter and list view it
 * creates.
 */
package com.renleria.vgtime.fragments;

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
import com.renleria.vgtime.bean.mycollect.MyGamesBean;
import com.renleria.vgtime.bean.mycollect.VideoList;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.views.VideoView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏---->视频
 */
public class CollectVideoFragment extends BaseFragment {
	private final String TAG = "CollectVideoFragment";//LOG使用

	private PullToRefreshListView lv_video;
	private VideoAdapter videoAdapter;
	/**
	 * 1-based page most recently requested; pull-up increments it before the request, and the
	 * handler steps it back when that request fails.
	 */
	private int video_page;//页码
	/**
	 * True until onCreateView has built the views; setUserVisibleHint refreshes only after that,
	 * since refresh needs the adapter.
	 */
	private boolean isFirst;
	private List<VideoList> videoList;//收藏视频数据
	private View viewNodatame;
	private Context context;
	private View view;
	/**
	 * Set from each successful reply; pull-up compares it with video_page to stop at the last
	 * page.
	 */
	private int totalPage;//总页数
	private boolean isboo;
	private boolean pullRefush;//是否刷新

	/**
	 * context is cast to Activity for every login check, so it must be an Activity; the list
	 * starts empty at page 1 of 1.
	 */
	public CollectVideoFragment(Context context) {
		this.context = context;
		videoList = new ArrayList<VideoList>();
		isFirst = true;
		video_page = 1;
		totalPage = 1;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_myvideo, container, false);

		initUI();
		isFirst = false;

		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// 注释：setUserVisibleHint的职责是监测当前Fragment的可见状态的改变，在fragment可见或者不可见的时候都会调用
		// 在非第一次创建的时候，fragment可见的时候就启动请求的方法
		if (isVisibleToUser == true && !isFirst) {
			if (getUserBean((Activity) context) != null) {
				// 只有当用户登陆之后，才刷新列表
				refresh();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume reloads from page 1 whether or not the user is signed in; without a login,
		// receiveData only ends the spinner and shows the empty view.
		refresh();
	}

	/**
	 * 请求收藏视频数据
	 */
	public void receiveData() {

		if (getUserBean((Activity) context) != null) {
			// 判断网络状态
			if (NetUtil.checkNet(context)) {
				// Builds Global.USER_COLLECT followed by userId, collectType=3 and page; for
				// example, user 12 on page 2 gives ...userId=12&collectType=3&page=2.
				StringBuffer sb = new StringBuffer();
				sb.append(Global.USER_COLLECT);
				sb.append("userId=");
				sb.append(getUserBean((Activity) context).getId() );// 我的信息

				sb.append("&collectType=");
				sb.append(3);
				sb.append("&page=");
				sb.append(video_page);// 页码

				String path = sb.toString();
				Utils.showLog(TAG, "网址：" + path);

				// The handler treats what 0 as a connection failure and what 1 as a reply body in
				// msg.obj.
				NetDao.getData(path, handler, 1);

			} else {
				// 没有网络
				Utils.toastShow(context, getResources().getString(R.string.noNetWork));
				stopRefush();
			}
		} else {
			stopRefush();
			viewNodatame.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 停止刷新
	 */
	private void stopRefush() {
		// This only ends the spinner for requests that set pullRefush (refresh and pull-down).
		// Pull-up paging sets it too, so its spinner also ends here when no request is sent.
		if (pullRefush) {
			lv_video.onRefreshComplete();
			pullRefush = false;
		}
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Ends any spinner on every reply, success or failure.
			if (lv_video != null) {
				lv_video.onRefreshComplete();// 一旦取到数据就停止刷新
			}
			String json = (String) msg.obj;
			switch (msg.what) {

				case 0:// 网络失败
					// Undoes the pull-up increment so the next pull-up asks for the same page
					// again; page 1 is never lowered.
					if (video_page > 1) {
						video_page--;
					}
					Utils.toastShow(context, "服务器连接失败");
					stopRefush();
					break;
				case 1:
					MyGamesBean data = JSON.parseObject(new String(json), MyGamesBean.class);// fastjson解析

					// Only status 1 counts as success; any other status shows the server's error
					// text and leaves the list unchanged.
					if (data.getStatus() == 1) {

						totalPage = data.getTotalPage();//总页数

						// A page-1 reply replaces the list, so it does not duplicate rows already
						// shown; later pages append.
						if (videoList != null && video_page == 1) {
							videoList.clear();
						}
						videoList.addAll(data.getCollect().getVideoList());

						videoAdapter.notifyDataSetChanged();

					} else {
						Utils.toastShow(context, data.getError());
					}

					break;

			}
		}
	};

	/**
	 * 初始化ui
	 */
	private void initUI() {
		lv_video = (PullToRefreshListView) view.findViewById(R.id.lv_video);
		viewNodatame = view.findViewById(R.id.viewNodatame_collectvideo);
		videoAdapter = new VideoAdapter();
		// BOTH enables the pull-down gesture (reload) and the pull-up gesture (next page).
		lv_video.setMode(PullToRefreshBase.Mode.BOTH);// 上拉下拉
		lv_video.setAdapter(videoAdapter);
		// Pauses image loading while the list scrolls and while it flings.
		lv_video.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));// 图片的异步加载尤其设置

		lv_video.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {// 下拉
				videoList.clear();
				videoAdapter.notifyDataSetChanged();
				video_page = 1;
				pullRefush = true;
				receiveData();

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {// 上拉

				// With totalPage 3, a pull-up on page 2 requests page 3, and one on page 3 only
				// shows the last-page toast.
				if (totalPage == video_page) {
					lv_video.onRefreshComplete();// 若到最后一页，停止刷新
					Utils.toastShow(context, "已经是最后一页了");
				} else {
					video_page++;
					pullRefush = true;
					// 请求下一页数据
					receiveData();

				}

			}
		});
	}

	/**
	 * 刷新列表，从第一页重新请求
	 */
	public void refresh() {
		// Clearing before the request empties the screen at once; the page-1 reply clears the list
		// again before adding rows.
		videoList.clear();
		videoAdapter.notifyDataSetChanged();
		video_page = 1;
		pullRefush = true;
		receiveData();
	}

	/**
	 * listview的适配器类
	 */
	private class VideoAdapter extends BaseAdapter {

		/**
		 * One VideoView builds every row from convertView and the item, using a shared loading
		 * placeholder bitmap.
		 */
		private VideoView videoVIew;


		public VideoAdapter() {
			Bitmap defaultBitmap = Utils.readBitMap(context, R.drawable.loading_image);
			videoVIew = new VideoView(context, defaultBitmap, imageLoader);

		}

		@Override
		public int getCount() {

			return videoList.size();
		}

		@Override
		public Object getItem(int position) {

			return videoList.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View currentView = null;

			currentView = videoVIew.getView(convertView, videoList.get(position));
			return currentView;

		}
	}
}
