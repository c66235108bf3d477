/*
 * Shows one feed of video articles, picked by tag, in a pull-to-refresh list whose first page also
 * fills a header strip. onActivityCreated restores the tag, wires up the list and requests the
 * first page. getVideoTagList builds the request for a tag and page, and the handler treats
 * message 1 as a reply and 0 as a failed request. For a reply, the handler may build a header from
 * up to four items, then appends the rest to taglist, which baseAdapter draws. Each tag has its
 * own page counter: pull-up advances it, pull-down resets it, and pageBack steps it back when a
 * page fails.
 */
package com.renleria.vgtime.fragments;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.CommonActivity;
import com.renleria.vgtime.base.BaseFragment;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.base.Response;
import com.renleria.vgtime.bean.video.TagArticleList;
import com.renleria.vgtime.bean.video.VideoTagBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.views.ToutuViewNew;
import com.renleria.vgtime.widget.slidingmenulib.SlidingMenu;
import com.renleria.vgtime.widget.slidingmenulib.app.SlidingActivityBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's ViewHolder warning is suppressed because getView inflates a new row on every call and
 * ignores convertView.
 */
@SuppressLint("ViewHolder")
public class VideoItemFragment extends BaseFragment {

	private Context context;

	private PullToRefreshListView lv_mygames;

	private int tag;// 0为原创，1为预告，2为字幕，3为爆料
	
	/**
	 * While false, the next reply builds a header and adds it to the list. Both pulls set it true,
	 * and onResume and setUserVisibleHint set it back to false.
	 */
	private boolean isrefresh;// 不加载头顶

	/**
	 * One page counter per tag, each starting at 1. Only the counter that matches tag is advanced
	 * or stepped back, and pull-down resets all four to 1.
	 */
	private int yuanchuangpage = 1;
	private int yugaopage = 1;
	private int baodaopage = 1;
	private int zimupage = 1;

	/**
	 * Taken from the latest reply and still 0 before any reply. Pull-up stops when the tag's
	 * counter equals it.
	 */
	private int totalPage;

	private SlidingMenu slidingMenu;

	public VideoItemFragment() {

	}

	public VideoItemFragment(Context context, int tag, SlidingMenu slidingMenu) {
		this.context = context;
		this.slidingMenu = slidingMenu;
		this.tag = tag;
		// Kept in the arguments too, so a fragment the system re-creates shows the same feed.
		Bundle arguments = new Bundle();
		arguments.putInt("tag", tag);
		setArguments(arguments);
	}

	ListView mListView;
	private LinearLayout lout_autotoutu;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.layout_showfragment, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The no-arg constructor leaves context, tag and slidingMenu unset, so they are taken from
		// the attached activity and the arguments.
		context = getActivity();
		// The hosting activity must implement SlidingActivityBase, or this cast throws
		// ClassCastException.
		slidingMenu = ((SlidingActivityBase) context).getSlidingMenu();
		if (getArguments() != null) {
			tag = getArguments().getInt("tag");
		}

		lv_mygames = (PullToRefreshListView) getView().findViewById(
				R.id.pull_refresh_list);
		lout_autotoutu = (LinearLayout) getView().findViewById(
				R.id.lout_autotoutu);

		mListView = lv_mygames.getRefreshableView();
		// BOTH turns on pull-down and pull-up, which drive the two callbacks below.
		lv_mygames.setMode(PullToRefreshBase.Mode.BOTH);
		lv_mygames.setOnScrollListener(new PauseOnScrollListener(imageLoader,
				true, true));
		lv_mygames
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase refreshView) {
						// Setting isrefresh keeps the reply from adding a second header. taglist
						// is emptied first, so the rows of page 1 (items 4 onward) replace the old
						// list.
						isrefresh = true;
						cleartaglist();
						yuanchuangpage = 1;
						yugaopage = 1;
						baodaopage = 1;
						zimupage = 1;
						getVideoTagList(tag, 1);// 下拉从每个tag第1页开始请求数据

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase refreshView) {
						// The counter is raised before the request, and pageBack lowers it if the
						// page fails. For example, with totalPage 3 and a counter of 2, page 3 is
						// requested; at 3, no request is sent.
						isrefresh = true;
						if (tag == 0) {
							if (totalPage == yuanchuangpage) {// 当前页为最后一页，提前终止请求数据
								lv_mygames.onRefreshComplete();
								Utils.toastShow(context, "已是最后一页");
								return;
							}
							yuanchuangpage++;
							getVideoTagList(tag, yuanchuangpage);
						} else if (tag == 1) {
							if (totalPage == yugaopage) {// 当前页为最后一页，提前终止请求数据
								lv_mygames.onRefreshComplete();
								Utils.toastShow(context, "已是最后一页");
								return;
							}
							yugaopage++;
							getVideoTagList(tag, yugaopage);
						} else if (tag == 2) {
							if (totalPage == zimupage) {// 当前页为最后一页，提前终止请求数据
								lv_mygames.onRefreshComplete();
								Utils.toastShow(context, "已是最后一页");
								return;
							}
							zimupage++;
							getVideoTagList(tag, zimupage);
						} else {
							if (totalPage == baodaopage) {// 当前页为最后一页，提前终止请求数据
								lv_mygames.onRefreshComplete();
								Utils.toastShow(context, "已是最后一页");
								return;
							}
							baodaopage++;
							getVideoTagList(tag, baodaopage);
						}

					}
				});
		lv_mygames.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(context, CommonActivity.class);
				// id comes from getItemId, which is the taglist index, while position also counts
				// the header rows above the list.
				intent.putExtra("id", taglist.get((int) id).getYinyongId());
				intent.putExtra("type", 3);
				startActivity(intent);
			}
		});

		// Requests the tag's current page, which is 1 on a new fragment.
		if (tag == 0) {
			getVideoTagList(tag, yuanchuangpage);
		} else if (tag == 1) {
			getVideoTagList(tag, yugaopage);
		} else if (tag == 2) {
			getVideoTagList(tag, zimupage);
		} else {
			getVideoTagList(tag, baodaopage);
		}

	}

	public void getVideoTagList(int tag, int page) {
		// The URL is the tag's Global prefix followed by "page=" and the number, so page 2 ends in
		// "page=2". The final else covers tag 3 and any other value.
		if (NetUtil.checkNet(context)) {
			if (tag == 0) {
				NetDao.getData(Global.yuanchuang + "page=" + page, handler, 1);
			} else if (tag == 1) {
				NetDao.getData(Global.yugao + "page=" + page, handler, 1);
			} else if (tag == 2) {
				NetDao.getData(Global.zimu + "page=" + page, handler, 1);
			} else {
				NetDao.getData(Global.baodao + "page=" + page, handler, 1);
			}
		} else {
			// This undoes a pull-up's increment, because no page will arrive.
			pageBack();
			// Nothing is sent, so an empty message releases the pull indicator.
			handler.sendEmptyMessage(2);
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}
	}

	/**
	 * Steps the shown tag's page counter back after a page that did not arrive, so the next
	 * pull-up asks for it again.
	 */
	private void pageBack() {
		// For example, a counter of 3 becomes 2, while a counter of 1 stays 1.
		if (tag == 0) {
			yuanchuangpage = Math.max(1, yuanchuangpage - 1);
		} else if (tag == 1) {
			yugaopage = Math.max(1, yugaopage - 1);
		} else if (tag == 2) {
			zimupage = Math.max(1, zimupage - 1);
		} else {
			baodaopage = Math.max(1, baodaopage - 1);
		}
	}

	/**
	 * taglist holds the list rows and toutulist holds the header items, which are rebuilt each
	 * time a header is built.
	 */
	private List<TagArticleList> taglist = new ArrayList<TagArticleList>();
	private List<TagArticleList> toutulist = new ArrayList<TagArticleList>();

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message ends the pull indicator, including message 2, which has no case. The
			// null check covers messages that arrive before onActivityCreated has found the view.
			if (lv_mygames!=null) {
				lv_mygames.onRefreshComplete();
			}
			
			switch (msg.what) {

			case 0:// 请求失败
				pageBack();
				Utils.toastShow(context, "服务器连接失败");
				break;
			case 1:// 请求完成，添加头顶并初始化lv_mygames,Adapter等等
				String json = (String) msg.obj;
				Response rs = JSON.parseObject(
						new String(json), Response.class);
				// The payload is parsed before the status is checked.
				VideoTagBean beansobj = rs.parseValToObj(VideoTagBean.class);
				// Status 0 is a server error. The error is shown and the page counter steps back.
				if (rs.getStatus() == 0) {
					pageBack();
					Utils.toastShow(context, rs.getError());
					return;
				}
				ToutuViewNew toutuView;
				View view;
				if (!isrefresh) {//不加载头顶
				 	if (toutulist!=null) {//清空头图数据
						toutulist.clear();
					}
					// A reply with fewer than 5 items puts all of them in the header, and a longer
					// one puts items 0 to 3 there. For example, 3 items make a header of 3, and 7
					// items give items 0 to 3.
					int num = beansobj.getData().size();
					if (num < 2) {// 数据枚举，小于2，添加全部数据
						toutulist.addAll(beansobj.getData());
					} else if (num < 3) {
						toutulist.addAll(beansobj.getData());
					} else if (num < 4) {
						toutulist.addAll(beansobj.getData());
					} else if (num < 5) {
						toutulist.addAll(beansobj.getData());
					} else {// 超过4个添加前4个
						for (int m = 0; m < 4; m++) {
							toutulist.add(beansobj.getData().get(m));
						}
					}
					toutuView = new ToutuViewNew(context, slidingMenu,
							toutulist, Utils.readBitMap(context,
									R.drawable.loading_image), Global.MARK_VIDEO_TOUTU,imageLoader);
					view = toutuView.getView(lout_autotoutu);
					mListView.addHeaderView(view);
				}
				
				// Updated on every successful reply, so a pull-up always compares against the
				// latest count.
				totalPage = rs.getTotalPage();
				// Items 0 to 3 of page 1 are the header's and never reach taglist, so a 10-item
				// first page appends items 4 to 9. A later page is appended whole.
				int first = (tag == 0 ? yuanchuangpage : tag == 1 ? yugaopage : tag == 2 ? zimupage : baodaopage) == 1 ? 4 : 0;
				// When page 1 has 4 or fewer items, nothing is appended, because they all went to
				// the header.
				if (beansobj.getData().size() > first) {// 除去前4个放入taglist
					for (int m = first; m < beansobj.getData().size(); m++) {
						taglist.add(beansobj.getData().get(m));
					}
				}
				
				// Set once, so a later page keeps the list's scroll position.
				if (mListView.getAdapter() == null) {
					lv_mygames.setAdapter(baseAdapter);
				}
				// Needed on every reply, since rows appended to taglist only appear after the
				// adapter is notified.
				baseAdapter.notifyDataSetChanged();
				
				
				break;
			}
		}
	};

	/**
	 * Rows map one to one onto taglist. getItem and getItemId both return the position, which the
	 * click listener uses as the taglist index.
	 */
	private BaseAdapter baseAdapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return taglist.size();
			
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup view) {
			View view2 = LayoutInflater.from(context).inflate(
					R.layout.item_show_video, view, false);
			ImageView item_video_iv = (ImageView) view2
					.findViewById(R.id.item_video_iv);
			TextView item_tv = (TextView) view2
					.findViewById(R.id.item_video_tv);
			TextView item_num = (TextView) view2
					.findViewById(R.id.item_video_num);
			TextView item_video_time = (TextView) view2
					.findViewById(R.id.item_video_time);
			RelativeLayout layout=(RelativeLayout) view2.findViewById(R.id.item_show_rlvideo);

			TagArticleList taglistbean = taglist.get(position);

			ImageAware imgAware = new ImageViewAware(item_video_iv, false);
			// Uses the small picture URL and falls back to the medium one when small is empty.
			// Either one passes through Utils.geturlsmall.
			if (!Utils.isEmpty(taglistbean.getPicMap().getSmall())) {
				ImageLoaderManager.loadBitmap(imageLoader, context, Utils.geturlsmall(taglistbean.getPicMap().getSmall()), imgAware);
			} else {
				ImageLoaderManager.loadBitmap(imageLoader, context,  Utils.geturlsmall(taglistbean.getPicMap().getMedium()), imgAware);
			}
			// Appending "" turns non-string values into text for the TextViews.
			item_tv.setText(taglistbean.getTitle() + "");
			item_num.setText(taglistbean.getAssistNum()+"");
			item_video_time.setText(taglistbean.getTimeStr()+"");

			return view2;
		}
	};

	/**
	 * Empties the rows and redraws, so the list shows no rows while page 1 reloads.
	 */
	public void cleartaglist() {
		if (taglist!= null) {
			taglist.clear();
			baseAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isrefresh=false;
	}
	@Override
	public void onResume() {
		super.onResume();
		isrefresh=false;
	}

}
