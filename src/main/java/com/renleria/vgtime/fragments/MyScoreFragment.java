/*
 * Shows the signed-in user's scored games as a paged pull-to-refresh list and opens a game's
 * details when a row is tapped. onActivityCreated binds the views, empties the list and asks for
 * page 1. gameMyScore builds the request URL and hands it to NetDao, whose reply arrives on the
 * handler as message what 1 on success or what 0 on failure. The handler appends each page's
 * entries to scorelist and redraws through baseAdapter, which reads scorelist directly. The fields
 * page and totalPage are shared by the pull listeners, the request and the handler: page tracks
 * the last page requested and is stepped back when a request fails.
 */
package com.renleria.vgtime.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.my_games.MyGamesDetailsActivity;
import com.renleria.vgtime.base.BaseFragment;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.mycollect.myscore.MyScoreBean;
import com.renleria.vgtime.bean.mycollect.myscore.ScoreListBean;
import com.renleria.vgtime.bean.mycollect.myscore.SearchGameVoBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class MyScoreFragment extends BaseFragment{
	/**
	 * Set by the one-argument constructor; when the no-argument constructor is used,
	 * onActivityCreated falls back to the host activity.
	 */
	private Context context;
	private PullToRefreshListView plvscore;
	private List<ScoreListBean> scorelist = new ArrayList<ScoreListBean>();
	private int page = 1;
	private boolean isFirst = true;
	/**
	 * Page count from the last successful reply; pull-up stops once page equals it.
	 */
	private int totalPage;
	/**
	 * Scratch buffer reassigned by both getView and gameMyScore; each use starts with a new
	 * StringBuffer, so neither relies on the other's contents.
	 */
	private StringBuffer sb;
	private View viewNodatame;
	public MyScoreFragment(){
		
	}
	public MyScoreFragment(Context context) {
		this.context = context;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_myscore, container, false);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(context==null){
			context = getActivity();
		}
		initUI();	
		// Empties scorelist and resets page to 1 before the first request, so a recreated view
		// starts from page 1 instead of appending to old rows.
		clearscorelist();		
		gameMyScore(page);
		isFirst =false;
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	private void initUI(){
		plvscore = (PullToRefreshListView)getView().findViewById(R.id.lv_myscore);
		viewNodatame = getView().findViewById(R.id.viewNodatame_myScore);
		plvscore.setMode(PullToRefreshBase.Mode.BOTH);
		plvscore.setAdapter(baseAdapter);
		plvscore.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
		plvscore.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
					clearscorelist();
					page = 1;
					gameMyScore(page);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Pull-up asks for the next page unless the last one is loaded: with totalPage 3
				// and page 2, page becomes 3 and is requested; at page 3 only the toast is shown
				// and the indicator released.
				if(totalPage==page){
				 	Utils.toastShow(context, "已是最后一页");
				 	plvscore.onRefreshComplete();
				}else{
				 	gameMyScore(++page);
				 }
			}
		});
		plvscore.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(context,MyGamesDetailsActivity.class);
				// The row position indexes scorelist directly; the game id travels under the extra
				// "YinyongId" and the send id under "id".
				intent.putExtra("YinyongId", scorelist.get(position).getGameId());
				intent.putExtra("id", scorelist.get(position).getSendId());
				context.startActivity(intent);		
			}
		});
	}
	private BaseAdapter baseAdapter = new BaseAdapter() {
		
		@Override
		public View getView(int position, View convertView, ViewGroup view) {
			View view1 = LayoutInflater.from(context).inflate(R.layout.item_show_game, view, false);
			ImageView iv_picture = (ImageView)view1.findViewById(R.id.iv_picture);
			TextView tv_gamestitle = (TextView)view1.findViewById(R.id.tv_gamestitle);
			TextView tv_gamestime = (TextView)view1.findViewById(R.id.tv_gamestime);
			TextView tv_games_avgscore = (TextView)view1.findViewById(R.id.tv_games_avgscore);
			TextView tv_games_showavgscore = (TextView)view1.findViewById(R.id.tv_games_showavgscore);
			ScoreListBean listbean = scorelist.get(position);
			SearchGameVoBean bean = listbean.getSearchGameVo();
			ImageAware imageAware = new ImageViewAware(iv_picture, false);
			ImageLoaderManager.loadBitmap(imageLoader, context, Utils.geturl(bean.getFengmianUrl()), imageAware);
			tv_gamestitle.setText(bean.getTitle());
			// The release date is the year, then either the quarter through Utils.getSeason or,
			// when no quarter is given, the month and the day, each through Utils.toTen. Each
			// present part is joined with a dash, so a year and quarter give two parts and a year,
			// month and day give three.
			sb = new StringBuffer();
			sb.append(bean.getSellYear());
			if(!Utils.isEmpty(bean.getSellQuarter())){
				sb.append("-");
				sb.append(Utils.getSeason(bean.getSellQuarter()));
			}else{
				if(!Utils.isEmpty(bean.getSellMonth())){
					sb.append("-");
					sb.append(Utils.toTen(bean.getSellMonth()));
				}
				if(!Utils.isEmpty(bean.getSellDay())){
					sb.append("-");
					sb.append(Utils.toTen(bean.getSellDay()));
				}
			}
			tv_gamestime.setText(sb.toString());
			tv_games_showavgscore.setText(bean.getAvgScore());
			tv_games_avgscore.setText("玩家评分");
			return view1;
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
			return scorelist.size();
		}
	};
	public void gameMyScore(int page) {
		if (NetUtil.checkNet(context)) {
			// Without a signed-in user nothing is requested; only the pull indicator is released.
			if (getUserBean(getActivity())!= null) {
				int userid = getUserBean(getActivity()).getId();
				sb = new StringBuffer();
				sb.append(Global.MY_SCORE);
				sb.append("userId=");
				sb.append(userid);
				sb.append("&page=");
				sb.append(page);
				System.out.println("我的游戏网址："+sb.toString());
				// The reply comes back through handler, which treats what 1 as a body to parse and
				// what 0 as failure.
				NetDao.getData(sb.toString(), handler, 1);					
			}else{
				if(plvscore!=null){
					plvscore.onRefreshComplete();
				}
			}
		} else {
			// Without a network the page counter is stepped back when above 1, undoing a pull-up's
			// increment, and the indicator is released so the list leaves its loading state.
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
			if (this.page > 1) {
				this.page--;
			}
			if(plvscore!=null){
				plvscore.onRefreshComplete();
			}
		}
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if(plvscore!=null){
				plvscore.onRefreshComplete();
			}
			String json = (String) msg.obj;
			switch (msg.what) {
			case 0:

				// A failed page is undone so the next pull-up asks for it again; page is never
				// stepped below 1.
				if(page>1){
					page--;
				}
				Utils.toastShow(context, "服务器连接失败");
				break;
			case 1:
				MyScoreBean bean = JSON.parseObject(new String(json),MyScoreBean.class);
				// Only status 1 counts as success: totalPage is refreshed, the page's entries are
				// appended after those already loaded, and the list is redrawn. Any other status
				// shows the server's error text and leaves page unchanged.
				if (bean.getStatus() == 1) {
					viewNodatame.setVisibility(View.GONE);
					totalPage = bean.getTotalPage();
					scorelist.addAll(bean.getData().getScoreList());
					baseAdapter.notifyDataSetChanged();
				} else {
					Utils.toastShow(context, bean.getError());
				}
				break;
			}
		}

	};
	private void refresh(){
		clearscorelist();
		page = 1;
		gameMyScore(page);
	}
	public void clearscorelist(){
		if(scorelist!=null){
			// Clearing also resets page to 1, so callers need not reset it before asking for the
			// first page.
			page = 1;
			scorelist.clear();
			baseAdapter.notifyDataSetChanged();
		}
	}
}
