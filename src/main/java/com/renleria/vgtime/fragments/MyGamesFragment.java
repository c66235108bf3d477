/*
 * Shows the signed-in user's collected games in a pull-to-refresh list and opens a detail screen
 * for a tapped game. getUserCollect builds the collect query for a given type and page, shows a
 * progress dialog and hands the URL to NetDao. The handler closes the dialog and ends the spinner;
 * on a non-zero status it appends that page's games and redraws the adapter. page holds the last
 * page loaded, while requestPage holds the page asked for and is copied into page only when a
 * reply succeeds. Pull-down clears the list and reloads page 1, and pull-up asks for page + 1
 * until page equals totalPage. The views and context are set in onActivityCreated, which must run
 * before getUserCollect.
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
import com.renleria.vgtime.bean.mycollect.GameList;
import com.renleria.vgtime.bean.mycollect.MyGamesBean;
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

import com.renleria.vgtime.util.DialogUtils;

/**
 * 我的收藏---->游戏
 */
public class MyGamesFragment extends BaseFragment {
	private Context context;
	private PullToRefreshListView lv_mygames;
	private View viewNodatame;
	private int page = 1;
	private boolean pullRefush = false;// 是否刷新
	private List<GameList> gamelist = new ArrayList<GameList>();
	/**
	 * Shared by getUserCollect for the URL and by getView for the date text; each use starts a new
	 * buffer.
	 */
	private StringBuffer sb;
	private int totalPage;// 总页数
	/**
	 * Page of the request in flight; a successful reply copies it into page.
	 */
	private int requestPage = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_mygames, container, false);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		context = getActivity();

		lv_mygames = (PullToRefreshListView) getView().findViewById(R.id.lv_mygames);
		viewNodatame = getView().findViewById(R.id.viewNodatame_mygames);

		lv_mygames.setMode(PullToRefreshBase.Mode.BOTH);// 上拉下拉
		lv_mygames.setAdapter(baseAdapter);
		lv_mygames.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));// 图片的异步加载尤其设置

		lv_mygames.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {// 下拉
				// The list is cleared first because the handler always appends.
				clean();
				page = 1;// 设置请求页码

				getUserCollect(4, page);

				pullRefush = true;

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {// 上拉

				// totalPage stays 0 until the first response, so before then a pull-up always
				// requests the next page. This class starts no request on its own, so the list stays
				// empty until a pull or an outside call to getUserCollect.
				if (totalPage == page) {

					lv_mygames.onRefreshComplete();// 若到最后一页，停止刷新
					Utils.toastShow(context, "已经是最后一页了");
				} else {
					// page itself stays put until the reply succeeds; for example, page 2 of 4
					// requests page 3.
					getUserCollect(4, page + 1);
				}

			}
		});

		lv_mygames.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent mygameIntent = new Intent(context, MyGamesDetailsActivity.class);
				// Reads the tapped game from gamelist by click position and passes both its
				// YinyongId and its game id to the detail screen.
				mygameIntent.putExtra("YinyongId", gamelist.get(position).getYinyongId());// id
				mygameIntent.putExtra("id", gamelist.get(position).getId());// 游戏id
				startActivity(mygameIntent);

			}
		});
	}

	/**
	 * 获取用户收藏
	 * 
	 * @param collectType：收藏类型
	 * @param page：页码
	 */
	public void getUserCollect(int collectType, int page) {
		// Network is checked before login, so an offline user sees the no-network toast even when
		// signed out.
		if (NetUtil.checkNet(context)) {

			if (getUserBean(getActivity()) != null) {
				// The handler closes the dialog opened here on any reply.
				DialogUtils.showProgressDialog(context, "", "");
				int userid = getUserBean(getActivity()).getId() ;
				sb = new StringBuffer();
				sb.append(Global.USER_COLLECT);
				sb.append("userId=");
				sb.append(userid);
				sb.append("&collectType=");
				sb.append(collectType);
				sb.append("&page=");
				sb.append(page);
				System.out.println("我的游戏网址：" + sb.toString());
				// Recorded so the handler can copy this page into page only on success.
				requestPage = page;
				NetDao.getData(sb.toString(), handler, 1);
			} else {
				// 未登录，停止刷新
				if (lv_mygames != null) {
					lv_mygames.onRefreshComplete();
				}
			}

		} else {
			// On no network, any open dialog is closed and the pull spinner is completed.
			DialogUtils.dismissDialog();
			if (lv_mygames != null) {
				lv_mygames.onRefreshComplete();
			}
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Closes the dialog and ends the spinner on every reply, success or failure.
			DialogUtils.dismissDialog();
			if (lv_mygames != null) {
				lv_mygames.onRefreshComplete();// 一旦取到数据就停止刷新
			}
			switch (msg.what) {

				case 0:// 网络失败
					Utils.toastShow(context, "服务器连接失败");
					break;

				case 1:
					String json = (String) msg.obj;
					MyGamesBean data = JSON.parseObject(new String(json), MyGamesBean.class);// fastjson解析

					// Only status 0 is treated as failure; every other status is read as success.
					if (data.getStatus() == 0) {
						// 0，访问服务器失败；
						Utils.toastShow(context, data.getError());
					} else {
						// 查询成功
						viewNodatame.setVisibility(View.GONE);
						totalPage = data.getTotalPage();// 总页数
						// Copies the requested page into page; the next pull-up compares this
						// value with totalPage.
						page = requestPage;

						// Always appends; pull-down calls clean() beforehand so page 1 is not
						// repeated.
						gamelist.addAll(data.getCollect().getGameList());
						baseAdapter.notifyDataSetChanged();
						gamelist.size();

					}

					break;
			}
		}
	};

	/** ---------------------------------游戏listview适配器 --------------------------------- **/

	private BaseAdapter baseAdapter = new BaseAdapter() {

		@Override
		public int getCount() {

			return gamelist.size();
		}

		@Override
		public Object getItem(int position) {

			// Returns the position rather than the game; item clicks read gamelist directly.
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View itemView = LayoutInflater.from(context).inflate(R.layout.item_show_game, parent, false);
			ImageView iv_picture = (ImageView) itemView.findViewById(R.id.iv_picture);
			TextView tv_gamestitle = (TextView) itemView.findViewById(R.id.tv_gamestitle);
			TextView tv_gamestime = (TextView) itemView.findViewById(R.id.tv_gamestime);
			TextView tv_games_avgscore = (TextView) itemView.findViewById(R.id.tv_games_avgscore);// 综合评分or玩家评分
			TextView tv_games_showavgscore = (TextView) itemView.findViewById(R.id.tv_games_showavgscore);// 平均分

			GameList listbean = gamelist.get(position);

			ImageAware imageAware = new ImageViewAware(iv_picture, false);

			ImageLoaderManager.loadBitmap(imageLoader, context, Utils.geturl(listbean.getUrl()), imageAware);

			tv_gamestitle.setText(listbean.getTitle());
			sb = new StringBuffer();
			// The date text is the year, then either '-' and the quarter from Utils.getSeason, or
			// '-' month and '-' day, each through Utils.toTen, with empty parts skipped; with no
			// quarter or month but a day, the text reads year-day.
			sb.append(listbean.getSellYear());// 年
			if (!Utils.isEmpty(listbean.getSellQuarter())) {
				// 季
				sb.append("-");
				sb.append(Utils.getSeason(listbean.getSellQuarter()));

			} else {
				// 月
				if (!Utils.isEmpty(listbean.getSellMonth())) {
					sb.append("-");
					sb.append(Utils.toTen(listbean.getSellMonth()));
				}
				// 日
				if (!Utils.isEmpty(listbean.getSellDay())) {
					sb.append("-");
					sb.append(Utils.toTen(listbean.getSellDay()));
				}
			}
			tv_gamestime.setText(sb.toString());
			tv_games_showavgscore.setText(listbean.getAvgScore());
			// The label is set to the player-score text on every row.
			tv_games_avgscore.setText("玩家评分");// 参与评分 和 综合评分

			return itemView;
		}
	};

	/**
	 * 清空列表数据
	 */
	public void clean() {
		if (gamelist != null) {
			gamelist.clear();
			baseAdapter.notifyDataSetChanged();
		}
	}
}
