/*
 * Lists the signed-in user's collected image atlases (collectType 2) page by page in a
 * pull-to-refresh list. refresh(), pull-down and pull-up set images_page and pullRefush and then
 * call receiveData(), which sends the request with the handler as its callback. On a good reply
 * the handler stores totalPage and appends the atlas list to imagesList, which ImagesAdapter draws
 * through one shared MapsView. The paging state lives in fields that the listeners, handler and
 * stopRefush all read and write.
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
import com.renleria.vgtime.bean.mycollect.AtlasListBean;
import com.renleria.vgtime.bean.mycollect.MyGamesBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.views.MapsView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class CollectImagesFragment extends BaseFragment {
	private View view;
	private Context context;
	private PullToRefreshListView lv_images;
	private final String TAG = "CollectImagesFragment";
	private View viewNodatame;

	private ImagesAdapter imagesAdapter;
	private List<AtlasListBean> imagesList = new ArrayList<AtlasListBean>();
	/**
	 * Current page. On a connection failure it drops back by one, but never below 1.
	 */
	private int images_page = 1;
	/**
	 * Taken from each successful reply. Pull-up compares it for equality with images_page: with 2
	 * pages, a pull-up on page 2 fetches nothing.
	 */
	private int totalPage = 1;
	/**
	 * Guards setUserVisibleHint. A visibility change that arrives before onCreateView has built
	 * the list is ignored.
	 */
	private boolean isFirst = true;
	/**
	 * Marks a load started by refresh or a pull, so that stopRefush closes the spinner at most
	 * once per load.
	 */
	private boolean pullRefush;
	private boolean isboo;

	public CollectImagesFragment(Context context) {
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_myimages, container, false);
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
		// Resuming always restarts at page 1 and refetches.
		refresh();
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Closes the pull animation for every reply, whichever branch follows.
			if (lv_images != null) {
				lv_images.onRefreshComplete();
			}
			String json = (String) msg.obj;
			switch (msg.what) {
			case 1:
				MyGamesBean mb = JSON
						.parseObject(new String(json), MyGamesBean.class);
				if (mb.getStatus() == 1) {

					totalPage = mb.getTotalPage();
					if (imagesList != null && images_page == 1) {
						// A successful first-page response replaces the list with that page's atlases.
						imagesList.clear();
					}
					imagesList.addAll(mb.getCollect().getAtlasList());

					imagesAdapter.notifyDataSetChanged();

				} else {
					// On a bad status the list and images_page stay as they were, and the server's
					// error message is shown.
					Utils.toastShow(context, mb.getError());
				}
				break;
			case 0:
				// A failed pull-up gives its page back: failing while asking for page 3 leaves
				// images_page at 2, so the next pull-up asks for page 3 again.
				if (images_page > 1) {
					images_page--;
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

				// Builds USER_COLLECT followed by userId, collectType 2 and page. The user id is
				// read from getUserBean again here.
				sbf.append(Global.USER_COLLECT);
				sbf.append("userId=");
				sbf.append(getUserBean((Activity) context).getId());
				sbf.append("&");
				sbf.append("collectType=");
				// collect type 2: image atlases
				sbf.append(2);
				sbf.append("&");
				sbf.append("page=");
				sbf.append(images_page);
				String path = sbf.toString();
				Utils.showLog(TAG, "网址：" + path);
				NetDao.getData(path, handler, 1);
			} else {
				Utils.toastShow(context, getResources().getString(
						R.string.noNetWork));
				stopRefush();
			}
		} else {
			// When no user is signed in, no request goes out and the empty-state view is made
			// visible.
			stopRefush();
			viewNodatame.setVisibility(View.VISIBLE);
		}
	}

	private void initUI() {
		lv_images = (PullToRefreshListView) view.findViewById(R.id.lv_images);
		viewNodatame = view.findViewById(R.id.viewNodatame_collectImages);
		imagesAdapter = new ImagesAdapter();
		// BOTH enables both pull directions: down reloads from page 1, and up loads the next page.
		lv_images.setMode(PullToRefreshBase.Mode.BOTH);
		lv_images.setAdapter(imagesAdapter);
		// Suspends image loading while the list is scrolling or flinging.
		lv_images.setOnScrollListener(new PauseOnScrollListener(imageLoader,
				true, true));
		lv_images.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				imagesList.clear();
				imagesAdapter.notifyDataSetChanged();
				images_page = 1;
				pullRefush = true;
				receiveData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// On the last page no request is made, so the animation is ended and a toast says
				// so.
				if (totalPage == images_page) {
					lv_images.onRefreshComplete();
					Utils.toastShow(context, "已经是最后一页了");
				} else {

					images_page++;
					pullRefush = true;
					receiveData();
				}
			}
		});
	}

	public void refresh() {
		imagesList.clear();
		imagesAdapter.notifyDataSetChanged();
		images_page = 1;
		pullRefush = true;
		receiveData();
	}

	private class ImagesAdapter extends BaseAdapter {
		/**
		 * One MapsView renders every row. It is built once with the loading_image bitmap and the
		 * inherited imageLoader.
		 */
		private MapsView mapsView;

		public ImagesAdapter() {

			Bitmap b = Utils.readBitMap(context, R.drawable.loading_image);
			mapsView = new MapsView(context, b, imageLoader);
		}

		@Override
		public int getCount() {
			return imagesList.size();
		}

		@Override
		public Object getItem(int position) {
			return imagesList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the id, so ids are not stable across reloads.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AtlasListBean atlasListBean = imagesList.get(position);
			return mapsView.getView(convertView, atlasListBean);

		}

	}

	/**
	 * Ends the spinner only when pullRefush is set, then resets the flag.
	 */
	private void stopRefush() {
		if (pullRefush) {
			lv_images.onRefreshComplete();
			pullRefush = false;
		}
	}

}
