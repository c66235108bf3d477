/*
 * Shows upcoming game releases: it loads a platform list, then pages of release entries for the
 * chosen platform, and shows them in a filter grid and a pull-to-refresh list grouped by release
 * date. Control runs from onActivityCreated through getPlatformList to the handler, whose platform
 * case puts a 全部 entry before the server platforms and then requests page 1 of games. Grid clicks
 * and pull-down clear the list and request page 1 again, while pull-up asks for the next page
 * until page equals totalPage. The handler's game case pads each date through fortmatDay and
 * rebuilds map, which the list adapter reads to show a date header only on the first row of each
 * date.
 */
package com.renleria.vgtime.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.my_games.MyGamesDetailsActivity;
import com.renleria.vgtime.base.BaseFragment;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.saleplatform.PlatformBean;
import com.renleria.vgtime.bean.saleplatform.PlatformList;
import com.renleria.vgtime.bean.saleplatform.SaleGameListBean;
import com.renleria.vgtime.bean.saleplatform.SaleGameListByDay;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页---即将发售
 * 
 */
@SuppressLint("HandlerLeak")
public class SaleFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Tag passed to Utils.showLog when the request address is logged.
	 */
	private final String TAG = "SaleFragment";
	private View view;
	private Context context;
	

	/** 展开/收起平台按钮 **/
	private TextView tv_salemore;
	/** 即将发售平台 **/
	private GridView gridView1;
	/** 显示即将发售的东西 **/
	private PullToRefreshListView lv_sale;
	/** 平台的集合类 **/
	private List<PlatformList> platformList = new ArrayList<PlatformList>();
	/** 游戏列表的集合类(按发售时间分) **/
	private List<SaleGameListByDay> saleGameList = new ArrayList<SaleGameListByDay>();
	/** 标记listview 的item是否显示日期 **/
	private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
	/** 标记GridView 按钮的adapter显示的个数 **/
	private int gridadaptersize;
	
	/**
	 * Shared scratch buffer, rebuilt by both getToBeSaleGameList and fortmatDay, so neither may
	 * rely on its earlier contents.
	 */
	private StringBuffer sb;
	/** 日期「今天格式」 **/
	private String today;
	/**
	 * Shared scratch array, reused by fortmatDay for date parts and by the list adapter for header
	 * parts.
	 */
	private String[] arr;
	private int size;
	/**
	 * Synthetic first grid entry with id 0; selecting grid position 0 sends no platform id.
	 */
	private PlatformList allPlatfrom;
	/** 相应按钮的id号 **/
	private Integer platId;
	/** 判断是否点击全部按钮 **/
	private boolean isclick = false;
	/** 总页数 **/
	private int totalPage;
	/** 页数 **/
	private int page = 1;

	/** 初始化空的构造函数 **/
	public SaleFragment() {
		super();
	}

	/**
	 * 带上下文参数的构造函数
	 * @param context
	 */
	public SaleFragment(Context context) {
		super();
		// Kept so onActivityCreated can skip the getActivity fallback when a context was supplied
		// here.
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragmetn_sale, container, false);
		// 获得当前日期
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间

		// The yyyy-MM-dd form matches what fortmatDay produces, so the list adapter can compare a
		// padded release date with this string to spot releases dated today.
		today = formatter.format(curDate);
		System.out.println("今天是：" + today);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With the no-argument constructor context is still null here, so the hosting activity is
		// used for toasts, inflation and network checks.
		if (context == null) {
			context = getActivity();
		}
		// Empties the lists before reloading so a recreated view does not add the platforms or
		// games a second time.
		if (platformList != null) {
			gridadaptersize = 0;
			platformList.clear();
		}
		saleGameList.clear();
		map.clear();
		
		// Views and listeners must be bound before the platform request, because its reply updates
		// gridadapter and lv_sale through the handler.
		finid();
		getPlatformList();
	}

	private void finid() {
		allPlatfrom = new PlatformList();
		allPlatfrom.setId(0);
		allPlatfrom.setName("全部");
		tv_salemore = (TextView) view.findViewById(R.id.tv_salemore);
		tv_salemore.setOnClickListener(this);
		gridView1 = (GridView) view.findViewById(R.id.gridView1);
		// 取消GridView 点击时的背景效果
		gridView1.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		gridView1.setAdapter(gridadapter);
		gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Stored before the refresh so gridadapter.getView gives the pressed cell the
				// selected background.
				selectorposition = position;
				gridadapter.notifyDataSetChanged();
				// Position 0 is always allPlatfrom, since the handler adds it before the server
				// platforms, so a null platId stands for all platforms.
				if (position == 0) {
					platId = null;

				} else {
					platId = platformList.get(position).getId();
				}
				clearList();
                // clearList has just set page back to 1, so this always requests the first page.
                getToBeSaleGameList(page);
			}
		});
		lv_sale = (PullToRefreshListView) getView().findViewById(R.id.lv_sale);
		lv_sale.setMode(PullToRefreshBase.Mode.BOTH);
		lv_sale.setAdapter(baseAdapter);
		lv_sale.setOnScrollListener(new PauseOnScrollListener(imageLoader, true,
				true));
		lv_sale.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				clearList();
				getToBeSaleGameList(page);
				
				
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// page counts from 1 and totalPage comes from the last game reply; when they are
				// equal the spinner is stopped here, because no request will be sent to stop it.
				if(totalPage==page){
					Utils.toastShow(context, "已是最后一页");
					lv_sale.onRefreshComplete();
				}else{
					// The page is advanced before the request, and the reply is appended to
					// saleGameList, not used in its place.
					getToBeSaleGameList(++page);
				}


			}
		});
		lv_sale.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
					long arg3) {
				Intent intent = new Intent(context,MyGamesDetailsActivity.class);
				SaleGameListByDay tmpBean = (SaleGameListByDay) arg0.getItemAtPosition(postion);
				// Rows with no data item return without opening the details screen.
				if (tmpBean == null) {
					return;
				}
				intent.putExtra("YinyongId", Integer.valueOf(tmpBean.getId()));
				intent.putExtra("id", tmpBean.getSendId());
				intent.putExtra("sale","sale");
				startActivity(intent);
			}
		});

	}
	
	/**
	 * 清空列表
	 */
	private void clearList() {
		saleGameList.clear();
		map.clear();
		// Refreshes the list at once so old rows vanish before the new page arrives; page goes
		// back to 1 for the next request.
		baseAdapter.notifyDataSetChanged();
		page = 1;
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Every reply, success or failure, first ends the pull-to-refresh spinner, and lv_sale
			// is null-checked because it is only bound in finid.
			if (lv_sale != null) {
				lv_sale.onRefreshComplete();
			}
			String str = (String) msg.obj;
			switch (msg.what) {
			case 0:
				Utils.toastShow(context, "服务器连接失败");
				break;
			case 1:
				PlatformBean bean = JSON.parseObject(new String(str),
						PlatformBean.class);
				if (bean.getStatus() != 0) {
					
					// allPlatfrom goes in first so it sits at grid position 0; the grid then shows
					// at most three entries, so with 8 server platforms 9 entries exist and 3 are
					// shown until tv_salemore is clicked.
					platformList.add(allPlatfrom);
					platformList.addAll(bean.getDate().getPlatformList());
					gridadaptersize = Math.min(platformList.size(), 3);
					gridadapter.notifyDataSetChanged();
					page=1;
					// Game loading is chained after the platform reply, so the first list request
					// starts only after platforms arrive.
					getToBeSaleGameList(page);
				} else {
					Utils.toastShow(context, bean.getError());
				}
				break;
			case 2:
				SaleGameListBean salebean = JSON.parseObject(new String(str),
						SaleGameListBean.class);
				if (salebean.getStatus() != 0) {
					totalPage = salebean.getTotalPage();
					saleGameList.addAll(salebean.getData()
							.getSaleGameListByDay());
					// Runs over the whole list, including rows from earlier pages; re-padding an
					// already padded date such as 2016-05-03 leaves it unchanged.
					for (int i = 0; i < saleGameList.size(); i++) {
						SaleGameListByDay tmpBean = saleGameList.get(i);
						tmpBean.setTimeStr(fortmatDay(tmpBean.getTimeStr()));
					}
					str = "";
					// str restarts as an empty string so row 0 always gets a header; for dates A,
					// A, B the map becomes 0 true, 1 false, 2 true.
					for (int i = 0; i < saleGameList.size(); i++) {
						String newStr = saleGameList.get(i).getTimeStr();
						// Because dates are padded to one length, a match here means the date is
						// the same as the previous header's, so that row hides its header.
						if (str.endsWith(newStr)) {
							map.put(i, false);
						} else {
							map.put(i, true);
							str = newStr;
							
						}
					}
					baseAdapter.notifyDataSetChanged();
				} else {
					Utils.toastShow(context, salebean.getError());
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * 获得平台列表的集合
	 */
	private void getPlatformList() {
		try {
			if (NetUtil.checkNet(context)) {

				NetDao.getData(Global.getPlatformList, handler, 1);
			} else {

				Utils.toastShow(context,getResources().getString(R.string.noNetWork));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获得即将发售游戏列表
	 */
	private void getToBeSaleGameList(int page) {
		sb = new StringBuffer();
		sb.append(Global.getToBeSaleGameList);
		sb.append("platId=");
		// When the 全部 entry is selected platId is null, and StringBuffer.append writes the text
		// null in its place.
		sb.append(platId);
		sb.append("&page=");
		sb.append(page);
		Utils.showLog(TAG, "即将发售网址："+sb.toString());
		if (NetUtil.checkNet(context)) {
			NetDao.getData(sb.toString(), handler, 2);
		} else {
			Utils.toastShow(context,getResources().getString(R.string.noNetWork));
		}
	}

	private BaseAdapter baseAdapter = new BaseAdapter() {
		SaleGameListByDay bean;
		String timeStr;

		@Override
		public View getView(int position, View convertView, ViewGroup view) {
			View itemView = LayoutInflater
					.from(context).inflate(R.layout.item_sale2, view, false);
			LinearLayout item_ll = (LinearLayout) itemView
					.findViewById(R.id.item_sale_ll);
			TextView tv_year = (TextView) itemView.findViewById(R.id.tv_year);
			TextView tv_day = (TextView) itemView.findViewById(R.id.tv_day);
			ImageView iv = (ImageView) itemView.findViewById(R.id.iv);
			TextView tv_games_showavgscore = (TextView) itemView
					.findViewById(R.id.tv_sale_showavgscore);
			TextView tv_gamestitle = (TextView) itemView
					.findViewById(R.id.tv_sale_title);
			TextView tv_gamestime = (TextView) itemView
					.findViewById(R.id.tv_sale_time);
			ImageView iv_picture = (ImageView) itemView
					.findViewById(R.id.iv_sale_picture);
			// map is rebuilt in full after each game reply, so each position shown has an entry
			// deciding whether the date header appears.
			bean = getItem(position);
			if (map.get(position)) {
				item_ll.setVisibility(View.VISIBLE);
				timeStr = bean.getTimeStr();
				// A two-part value split on a slash fills year and day; any other value, such as a
				// dashed yyyy-MM-dd date, goes whole into tv_year with tv_day left empty.
				arr = timeStr.split("/");
				if (arr != null && arr.length == 2) {
					tv_year.setText(arr[0]);
					tv_day.setText(arr[1]);
				} else {
					tv_year.setText(timeStr);
					tv_day.setText("");
				}
				// Only the first row can get the red today marker, and only when its padded date
				// equals the today string built in onCreateView.
				if (position == 0 && timeStr.equals(today)) {
					tv_year.setText("今天发售");
					iv.setBackgroundResource(R.drawable.red_point);
					tv_year.setTextColor(Color.RED);
					tv_day.setTextColor(Color.RED);

				} else {
					iv.setBackgroundResource(R.drawable.gray_point);
					tv_year.setTextColor(Color.GRAY);
					tv_day.setTextColor(Color.GRAY);
				}

			} else {
				item_ll.setVisibility(View.GONE);
			}
			tv_games_showavgscore.setText(bean.getScore());
			tv_gamestitle.setText(bean.getTitle());
			tv_gamestime.setText(bean.getTimeStr());

			// The second argument tells the wrapper not to check the ImageView's actual size while
			// loading the cover.
			ImageAware gameimageAware = new ImageViewAware(iv_picture, false);
			ImageLoaderManager.loadBitmap(imageLoader, context,
					Utils.geturl(bean.getFengmian()), gameimageAware);
			return itemView;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public SaleGameListByDay getItem(int position) {
			return saleGameList.get(position);
		}

		@Override
		public int getCount() {
			return saleGameList.size();
		}
	};
	/** 记录一个标记 记录点击时平台按钮的点击位置 **/
	private int selectorposition=0;
	/**
	 * Its count is gridadaptersize, not the list size, so the grid shows only the first
	 * gridadaptersize platforms while the rest stay in platformList.
	 */
	private BaseAdapter gridadapter = new BaseAdapter() {
		TextView btn_platform;
		@Override
		public View getView(int position, View convertView, ViewGroup view) {
			View itemView = LayoutInflater.from(context).inflate(R.layout.item_platform, view, false);
			btn_platform = (TextView) itemView.findViewById(R.id.btn_platform);
			// Only the cell at selectorposition gets the selected background; the others keep the
			// layout's default.
			if(selectorposition==position){
				// 选中的平台使用选中状态的背景
				btn_platform.setBackgroundResource(R.drawable.btn_platform_res);
			}
			btn_platform.setText(getName(position));
			return itemView;
		}

		private String getName(int position) {
			return getItem(position).getName();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public PlatformList getItem(int position) {
			return platformList.get(position);
		}

		@Override
		public int getCount() {
			return gridadaptersize;
		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_salemore:
			// isclick toggles between showing every platform and showing the first three; with two
			// or fewer platforms collapsing leaves the count as it was, which is already the full
			// list.
			if (!isclick) {
				isclick = true;

				gridadaptersize = platformList.size();
				gridadapter.notifyDataSetChanged();
			} else {
				isclick = false;
				if(platformList.size()>2){
					gridadaptersize = 3;
				}
				
				gridadapter.notifyDataSetChanged();

			}
			break;

		default:
			break;
		}
	}

	/**
	 * 将yyyy-M-d 形式的字符串转换成为 yyyy-MM-dd 形式的字符串
	 * 
	 * @param day
	 * @return
	 */
	private String fortmatDay(String day) {
		// Strings with no dash come back unchanged.
		String newDay = day;

		if (day.contains("-")) {
			sb = new StringBuffer();
			arr = day.split("-");
			size = arr.length;
			for (int i = 0; i < size; i++) {
				// Single-digit parts get a leading zero, so 2016-5-3 splits into 2016, 5 and 3 and
				// is rebuilt as 2016-05-03.
				if (arr[i].length() == 1) {
					arr[i] = "0" + arr[i];
				}

				if (i != size - 1) {
					sb.append(arr[i] + "-");
				} else {
					sb.append(arr[i]);
				}

			}
			newDay = sb.toString();
		}

		return newDay;

	}
}
