/*
 * Shows a paged video list whose first row is a banner of four header images, with each later row
 * being one video entry. onResume requests page 1 once. initDatas shows a progress dialog, builds
 * the URL and hands it to NetDao. The handler parses the reply, adds rows to list and redraws
 * through MyAdapter. Pull-down fetches the next page, while pull-up clears everything and starts
 * again from page 1. MyAdapter picks each row's type from its position alone, so row 0 must be the
 * banner built when page 1 arrives.
 */
package com.renleria.vgtime.fragments;

import android.app.Activity;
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
import com.renleria.vgtime.bean.topLine.VideoBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.views.ToutuView;
import com.renleria.vgtime.views.VideoView;
import com.renleria.vgtime.widget.slidingmenulib.SlidingMenu;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import com.renleria.vgtime.util.DialogUtils;

public class MyVideoFragment extends BaseFragment {
	private String TAG = "MyVideoFragment";
	private PullToRefreshListView mPullRefreshListView;
	private ArrayList<TopLineBean> list = new ArrayList<TopLineBean>();
	private MyAdapter mAdapter;
	private int page = 1;
	/**
	 * Page count from the last successful reply; pull-down stops once page equals it.
	 */
	private int totalPage;
	private Activity act;
	private SlidingMenu slidingMenu;
	private Resources resources;
	private StringBuffer sb;
	private boolean firstEnter = true;// 第一次进入
	private boolean pullRefush = false;
	
	public MyVideoFragment(){
		
	}
	
	public MyVideoFragment(SlidingMenu slidingMenu) {
		this.slidingMenu = slidingMenu;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		System.out.println("onCreateView"+TAG);
		act = getActivity();
		resources = getResources();
		View view = inflater.inflate(R.layout.layout_showfragment, container,
				false);
		mPullRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_list);

		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mAdapter = new MyAdapter();
		mPullRefreshListView.setAdapter(mAdapter);
		mPullRefreshListView.setOnScrollListener(new PauseOnScrollListener(
				imageLoader, true, true));
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull-down here loads the next page: with totalPage 3 and page 1, page
						// becomes 2 and is requested; at page 3 only the toast is shown and the
						// indicator released.
						if(totalPage == page){
							mPullRefreshListView.onRefreshComplete();
							Utils.toastShow(act, "已经是最后一页了");
						}else
							initDatas(++page);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull-up empties the list and restarts at page 1, so the banner row is
						// rebuilt as row 0 when that reply arrives.
						list.clear();
						mAdapter.notifyDataSetChanged();
						page = 1 ;
						initDatas(page);
						pullRefush = true;
					}
				});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// firstEnter limits the automatic load to the first resume; later resumes keep the rows
		// already loaded.
		if(firstEnter){
			initDatas(page);
			firstEnter = false;
		}
	}

	private void initDatas(int page) {
		// The dialog is shown before the network check; the handler dismisses it on a reply and
		// the else branch dismisses it directly.
		DialogUtils.showProgressDialog(act,"","");
		sb = new StringBuffer();
		sb.append(Global.VIDEO);
		sb.append("listType=");
		sb.append(2);
		sb.append("&page=");
		sb.append(page);
		Utils.showLog(TAG, "网址："+sb.toString());
		if (NetUtil.checkNet(act)) {
			NetDao.getData(sb.toString(),handler,1);			
		}else{
			DialogUtils.dismissDialog();
			// Undoes the increment made by a pull-down for a page that was never sent.
			if (this.page > 1) {
				this.page--;
			}
			// Nothing is sent, so an empty message releases the pull indicator.
			handler.sendEmptyMessage(2);
			Utils.toastShow(act, resources.getString(R.string.noNetWork));
		}
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Every message, including the empty what 2, dismisses the dialog first; what 2
			// carries no text, so json is null and the parsing branch is skipped.
			DialogUtils.dismissDialog();
			if(mPullRefreshListView!=null){
				mPullRefreshListView.onRefreshComplete();
			}
			String json = (String) msg.obj;
			// A failed request (what 0) carries NetDao's error text, not JSON; its page is asked again.
			if (msg.what == 0) {
				Utils.toastShow(act, "获取数据失败，请重试");
				if(page!=1){
					page--;
				}
			} else if(json!=null){
			// An empty-string game, e.g. "game" : "", becomes "game":{} so it parses as an object;
			// text values keep their spaces.
			json = json.replaceAll("\"game\"\\s*:\\s*\"\"", "\"game\":{}");
			RcmGameFirstBean firstBean = JSON.parseObject(new String(json),RcmGameFirstBean.class);
			// Any nonzero status is treated as success; status 0 falls through to the retry toast
			// below and steps page back.
			if(firstBean.getStatus()!=0){
				 totalPage = firstBean.getTotalPage();

				RcmGameSecondBean gameBean = firstBean.getGame();
				// The banner is built only for page 1, from the first four toutu entries, each
				// tagged type 3; the reply must carry at least four such entries.
				if(page==1){
					TopLineBean bean = new TopLineBean();
					List<ToutuListBean> tmp = new ArrayList<ToutuListBean>();
					List<ToutuListBean> toutuList = gameBean.getToutuList();
					for(int i = 0;i<4;i++){
						ToutuListBean toutuBean = toutuList.get(i);
						toutuBean.setType(3);
						tmp.add(toutuBean);
					}
					bean.setToutuList(tmp);
					list.add(bean);
				}						
				
				
				
				// Each send entry becomes its own row, with its video time and reply count copied
				// up from the nested video onto the send entry itself.
				List<SendListBean> sendList = gameBean.getSendList();
				int size = sendList.size();
				Utils.showLog(TAG, "sendList size:"+size);
				for(int i=0;i<size;i++){					
					TopLineBean bean = new TopLineBean();
					SendListBean sendBean = sendList.get(i);
					VideoBean videoBean = sendBean.getVideo();
					sendBean.setVideoTime(videoBean.getVideoTime());
					sendBean.setHuitieNum(videoBean.getHuitieNum());
					bean.setSendListBean(sendBean);
					list.add(bean);
				}
				Utils.showLog(TAG, "size:"+list.size());
				mAdapter.notifyDataSetChanged();		
				
			}else{
				Utils.toastShow(act, "获取数据失败，请重试");
				if(page!=1){
					page--;
				}
			}
			
			}
		}

	};

	private class MyAdapter extends BaseAdapter {
		/**
		 * Type values only need to be distinct and below getViewTypeCount: 1 and 5 both fit under
		 * 8.
		 */
		static final int TOUTU_TYPE = 1;
		static final int VIDEO_TYPE = 5;
		TopLineBean bean;
		SendListBean sendBean;
		ToutuView toutuView;
		VideoView videoView;
		/**
		 * Loaded once when the adapter is created and shared by every row as the placeholder
		 * image.
		 */
		Bitmap defaultBitmap;
		public MyAdapter(){
			defaultBitmap = Utils.readBitMap(act, R.drawable.loading_image);	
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
			int type = 0;
			// Besides returning the type, this builds the row's helper and stores it in toutuView
			// or videoView; getView reads those fields right after, so it must call this first.
			bean = list.get(position);
			// Only position 0 is the banner and every other row is a video; this holds because
			// list is emptied before page 1 and that reply adds the banner first.
			if (position == 0) {
				type = TOUTU_TYPE;
				toutuView = new ToutuView(act, slidingMenu, bean.getToutuList(),
						defaultBitmap, Global.MARK_VIDEO_TOUTU, imageLoader);
			} else {
				type = VIDEO_TYPE;
				videoView = new VideoView(act, defaultBitmap,
						Global.MARK_YUANCHUANG, imageLoader);
			}
			return type;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			int type = getItemViewType(position);
			Utils.showLog(TAG, "type:"+type);
			// For the banner row this is null, since its TopLineBean holds only the toutu list; it
			// is used only in the video case.
			sendBean = list.get(position).getSendListBean();

			switch (type) {

			case TOUTU_TYPE:
				convertView = toutuView.getView(convertView);
				break;
			case VIDEO_TYPE:
				convertView = videoView.getView(convertView, sendBean,
						sendBean.getFengmianUrl());
				break;
			default:
				break;
			}

			return convertView;
		}

	}
	
}
