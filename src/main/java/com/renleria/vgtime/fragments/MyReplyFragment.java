/*
 * Shows the signed-in user's received replies in a paged pull-to-refresh list and lets them act on
 * each one. Loading starts in onResume: refreshPage resets to page 1, getReplyData builds the
 * request URL, and getData passes it to NetDao with a message id. The shared handler then switches
 * on msg.what: 0 for failure, 1 for a page of replies, 2 for a posted reply, 3 for a like and 4
 * for a report. Tapping a row opens a popup with copy, reply, share, report and open actions, and
 * replies go through a PostDialog that reads showBean. The fields page, path and sb are shared and
 * overwritten by several methods, and the broadcast receiver is registered in onCreateView and
 * unregistered in onDestroyView.
 */
package com.renleria.vgtime.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVAnalytics;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.ReplyActivity;
import com.renleria.vgtime.activitys.share.ShareDialog;
import com.renleria.vgtime.base.BaseFragment;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.StringBean;
import com.renleria.vgtime.bean.mycollect.myReply.MyReplyBigBean;
import com.renleria.vgtime.bean.reply.ReplyBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.PostDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.List;

import util.other.BitmapUtils;
import com.renleria.vgtime.util.DialogUtils;

@SuppressLint("ViewHolder")
public class MyReplyFragment extends BaseFragment{
	private final String TAG = "MyReplyFragment";
	private Context context;
	private Resources resources;
	private View view;
	private PullToRefreshListView lv;
	/**
	 * Backs the adapter. Refreshes clear it, and each successful page response in handler case 1
	 * appends to it.
	 */
	private List<ReplyBean> list = new ArrayList<ReplyBean>();
	private MyAdapter adapter;
	/**
	 * page is the page last requested and totalPage comes from the last successful response. When
	 * the two are equal, pull-up stops asking for more.
	 */
	private int page = 1, totalPage = 1;
	/**
	 * True while a page after the first is in flight, so that a failure (offline or handler case
	 * 0) can roll page back by one.
	 */
	private boolean isLoadingMore;
	/**
	 * Last URL built. The request methods and the adapter's avatar loading overwrite it, so read
	 * it only right after it is set.
	 */
	private String path;
	/**
	 * Scratch buffer that both getReplyData and the adapter's like label reuse.
	 */
	private StringBuffer sb;	
	/**
	 * The reply the PostDialog answers. The popup's reply action sets it before showDialog, and
	 * tv_send reads it.
	 */
	private ReplyBean showBean;
	private PostDialog postDialog;
	private PopupWindow pop;
	private PopReceiver receiver;
	private View viewNodatame;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.layout_myreply, container, false);
		context = getActivity();
		resources = getResources();
		initUI();
		// The fragment object can outlive its view, so old rows are dropped before the new adapter
		// shows them.
		if(list != null){
			list.clear();
		}
		// Registered on the activity context and matched by the unregister in onDestroyView. The
		// receiver only closes the popup when the broadcast arrives.
		receiver = new PopReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.renleria.vgtime.action.StopPopReceiver");
		context.registerReceiver(receiver, filter);
		return view;
	}
	/**
	 * 获取回复数据
	 */
	private void getReplyData() {
		// With no signed-in user no request is made; the spinner is stopped and the no-data view
		// is shown instead.
		if(getUserBean((Activity)context) != null){
			sb = new StringBuffer();
			sb.append(Global.REPLY_TO_ME);
			sb.append("userId=");
			sb.append(getUserBean((Activity)context).getId());
			sb.append("&");
			sb.append("page=");
			sb.append(page);
			path = sb.toString();
			// Message id 1 routes the response to handler case 1, which appends the page to list.
			getData(context, handler, path, 1);
		}else{
			lv.onRefreshComplete();
			viewNodatame.setVisibility(View.VISIBLE);
		}
		
	}
	/**
	 * 请求数据
	 * 
	 * @param path
	 *            地址
	 * @param handler
	 * @param msgId
	 *            发送信息的ID
	 */
	private void getData(Context context, Handler handler, String path,
			int msgId) {
		// When offline no message reaches the handler, so a toast is shown and the dialog and
		// spinner are closed here.
		if (NetUtil.checkNet(context)) {
			NetDao.getData(path, handler, msgId);
		} else {
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
			DialogUtils.dismissDialog();
			lv.onRefreshComplete();
			// Pull-up has already incremented page, so going back lets the next pull-up retry the
			// same page. For example, a failed page 2 returns page to 1.
			if (msgId == 1 && page > 1) {
				isLoadingMore = false;
				page--;
			}
		}

	}
	
	/**
	 * Does the same reset as pull-down. It is used on resume and after a successful reply or like,
	 * so changes made on the server become visible.
	 */
	private void refreshPage(){
		list.clear();
		adapter.notifyDataSetChanged();
		isLoadingMore = false;
		page = 1;
		getReplyData();
	}
	/**
	 * 初始化界面
	 */
	private void initUI() {
		viewNodatame = view.findViewById(R.id.viewNodatame_myReply);
		lv = (PullToRefreshListView) view.findViewById(R.id.lv_myreply);
		adapter = new MyAdapter();
		// BOTH turns on pull-down, which reloads from page 1, and pull-up, which loads the next
		// page.
		lv.setMode(Mode.BOTH);
		lv.setAdapter(adapter);
		lv.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				list.clear();
				adapter.notifyDataSetChanged();
				isLoadingMore = false;
				page = 1;
				getReplyData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// For example, with totalPage 3 and page 3 it only shows the last-page toast; with
				// page 2 it requests page 3.
				if (totalPage == page) {
					lv.onRefreshComplete();
					Utils.toastShow(context, "已经是最后一页了");
				} else {
					page++;
					isLoadingMore = true;
					getReplyData();
				}
			}
		});
		// Creates postDialog up front so the field is non-null; showDialog replaces it with a
		// fresh instance on each use.
		initDialog();
		lv.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The popup closes as soon as the user starts dragging the list.
				if(scrollState == SCROLL_STATE_TOUCH_SCROLL){
					if(pop != null){
						pop.dismiss();
					}
				}
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		
		lv.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(pop != null){
					pop.dismiss();
				}
				// Returning false leaves the event to the list, so scrolling and pulling still
				// work.
				return false;
			}
		});

	}
	/**
	 * 展示对话框
	 */
	private void showDialog() {
		// Builds a new dialog on every call, so the listener and settings from initDialog apply to
		// the instance that is shown.
		initDialog();
		postDialog.show();
		WindowManager.LayoutParams lp = postDialog.getWindow()
				.getAttributes();
		// The width is changed on the window attributes after show() and written back so the
		// dialog spans the screen.
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		postDialog.getWindow().setAttributes(lp);
	}
	/**
	 * 对话框初始化
	 */
	private void initDialog() {
		postDialog = new PostDialog(context, R.style.dialog);
		postDialog.setCancelable(true);
		postDialog.setCanceledOnTouchOutside(true);
		Window window = postDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		postDialog.setListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tv_send:
					if (getUserBean((Activity)context)==null) {
						DialogUtils.showLoginDialog((Activity) context, "回复");
					} else {
						String str = postDialog.getText();
						if (Utils.isEmpty(str)) {
							Utils.toastShow(context, "内容不能为空");
						} else {
							// mark and sendId are parsed from showBean's strings only when the
							// text is not an email by StringUtils.isEmail; otherwise both stay 0.
							// Integer.parseInt throws on non-numeric strings.
							int mark = 0;
							if(StringUtils.isEmail(str)==false){
								mark = Integer.parseInt(showBean.getMark());
							}
							
							int sendId = 0;
							if(StringUtils.isEmail(str)==false){
								sendId = Integer.parseInt(showBean.getSendId());
							}
							path = huitie(showBean.getId(), str, showBean.getType(), showBean.getYinyongId(), mark, sendId);
							// Message id 2 routes the response to handler case 2, which clears the
							// text and reloads the list on success.
							getData(context, handler, path, 2);
							postDialog.dismiss();
						}
					}
					break;
				default:
					break;
				}
			}
		});

	}
	/**
	 * 回帖
	 * @return
	 */
	private String huitie(int parentId,String content,int type,int yinyongId,int mark,int sendId){
		// Produces HUI_TIE followed by userId, parentId, content, type, yinyongId, mark and sendId
		// in that order. For example, parentId 5, content "a b" and mark 0 give
		// "…&parentId=5&content=a%20b&…&mark=0&…".
		StringBuffer sb = new StringBuffer();
		sb.append(Global.HUI_TIE);
		sb.append("userId=");
		sb.append(getUserBean((Activity)context).getId());
		sb.append("&");
		sb.append("parentId=");
		sb.append(parentId);
		sb.append("&");
		sb.append("content=");
		// Only the free text is encoded, so spaces, & or = typed by the user cannot split the
		// query. The other values are ints.
		sb.append(Uri.encode(content));
		sb.append("&");
		sb.append("type=");
		sb.append(type);
		sb.append("&");
		sb.append("yinyongId=");
		sb.append(yinyongId);
		sb.append("&");
		sb.append("mark=");
		sb.append(mark);
		sb.append("&");
		sb.append("sendId=");
		sb.append(sendId);
		return sb.toString();		
	}
	/**
	 * 显示pop
	 * @param parent
	 * @param bean
	 */
	private void showPop(View parent ,final ReplyBean bean) {
		System.out.println("content" + bean.getContent());
		View pop_view = ((Activity) context).getLayoutInflater().inflate(
				R.layout.item_popu_myreply, null);
		// Each call makes a new popup and replaces the field; row clicks dismiss the previous one
		// first.
		pop = new PopupWindow(pop_view,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		LinearLayout layout = (LinearLayout) pop_view.findViewById(R.id.popu_ll);
		TextView pop_copy = (TextView) pop_view.findViewById(R.id.pop_copy);
		TextView pop_reply = (TextView) pop_view.findViewById(R.id.pop_reply);
		TextView pop_share = (TextView) pop_view.findViewById(R.id.pop_share);
		TextView pop_report = (TextView) pop_view.findViewById(R.id.pop_report);
		TextView pop_content = (TextView) pop_view.findViewById(R.id.pop_content);		

		pop_copy.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				System.out.println("pop_copy");
				ClipboardManager cmb = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText(Utils.replaceBR(bean.getContent()));
				Utils.toastShow(context, "复制成功");
				pop.dismiss();
			}
		});
		pop_reply.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				System.out.println("pop_reply");
				if(getUserBean((Activity)context) == null){
					DialogUtils.showLoginDialog((Activity) context, "回复");
				}else{
					showBean = bean;
					System.out.println("xxxxxxxxxxxxxxxxx"+String.valueOf(bean));
					showDialog();
				}
				pop.dismiss();
			}
		});
		// Captured for the report listener below.
		final int id = bean.getId();
		pop_share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println("pop_share");
				// The avatar bitmap is fetched off the main thread and handed to shareHandler,
				// which builds the dialog on the main thread. title, imgurl and actionUrl are
				// written before the message is sent.
				new Thread(){
					public void run() {
						title = Utils.replaceBR(bean.getContent());
						imgurl = Utils.geturl(bean.getAvatarUrl());
						actionUrl = bean.getWebUrl();
				        Bitmap bitmap = BitmapUtils.getbitmap(imgurl);
				        Message msg = shareHandler.obtainMessage();
				        msg.obj = bitmap;
				        msg.what = 5;
				        shareHandler.sendMessage(msg);
					};
				}.start();
				pop.dismiss();
			}
		});
		pop_report.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println("pop_report");
				// The progress dialog is closed at the start of handleMessage, or by getData
				// itself when offline.
				DialogUtils.showProgressDialog(context, "", "");
				path = report(id);
				getData(context, handler, path, 4);
				pop.dismiss();
			}
		});
		pop_content.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("pop_content");
				// Opens ReplyActivity with yinyongId, type, mark and sendId under those keys; mark
				// and sendId are parsed from strings to int.
				Utils.start(context, ReplyActivity.class, new String[] { "id",
						"type", "mark", "sendId" }, bean.getYinyongId(),
						bean.getType(), Integer.parseInt(bean.getMark()), Integer.parseInt(bean.getSendId()));
				pop.dismiss();
			}
		});
		pop.getContentView().setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch handled by the content view closes the popup and is consumed.
				pop.setFocusable(false);
				pop.dismiss();
				return true;
			}
		});
		// Anchored below the row's tv_show view, shifted 100 px right and 150 px up.
		pop.showAsDropDown(parent, 100, -150);
	}
	
	// 分享
	private ShareDialog sharedialog;
	private String imgurl, actionUrl, title;
	
	// 分享Handler
	@SuppressLint("HandlerLeak")
	private Handler shareHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			Bitmap bitmap = (Bitmap) msg.obj;
			byte[] pic = BitmapUtils.bmpToByteArray(bitmap, true);
			sharedialog = new ShareDialog(context, title, "", actionUrl,
					imgurl, pic);
			sharedialog.getWindow().setGravity(Gravity.BOTTOM);
			sharedialog.setCanceledOnTouchOutside(true);
			sharedialog.show();
		};

	};
	/**
	 * 举报评论
	 */
	public String report(int id) {
		StringBuffer sb = new StringBuffer();
		sb.append(Global.REPORT);
		sb.append("id=");
		sb.append(id);
		return sb.toString();
	}
	/**
	 * 评论点赞
	 * @param id
	 * @param type
	 * @return
	 */
	public String zan(int id, int type) {
		StringBuffer sb = new StringBuffer();
		sb.append(Global.ZAN);
		sb.append("id=");
		sb.append(id);
		sb.append("&");
		sb.append("type=");
		sb.append(type);
		sb.append("&");
		sb.append("userId=");
		sb.append(getUserBean((Activity)context).getId());
		return sb.toString();
	}
	/**
	 * 回复list适配器
	 */
	private class MyAdapter extends BaseAdapter {
		/**
		 * Scratch values overwritten on each getView call. Click listeners read list.get(position)
		 * instead, because bean holds whichever row was bound last.
		 */
		ReplyBean bean;
		String url;
		int zan;
		String[] arr;
		String time;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call; convertView is not reused.
			View view = LayoutInflater.from(context).inflate(
					R.layout.item_myreply, null);
			bean = list.get(position);
			ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);
			TextView tv_author = (TextView) view.findViewById(R.id.tv_author);
			TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
			TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
			TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
			TextView tv_zan = (TextView) view.findViewById(R.id.tv_zan);
			final TextView tv_show = (TextView) view.findViewById(R.id.tv_show);
			ImageView iv_zan = (ImageView) view.findViewById(R.id.iv_zan);
			LinearLayout ll_zan = (LinearLayout) view.findViewById(R.id.ll_zan);
			RelativeLayout rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
			rl_item.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(pop != null){
						pop.dismiss();
					}
					showPop(tv_show, list.get(position));
				}
			});
			// 作者
			tv_author.setText(bean.getName());

			// 标题
			tv_title.setText(bean.getTitle());

			// 内容
			tv_content.setText(bean.getContent());

			// 时间
			time = bean.getTimeStr();
			if (time != null) {
				// A time with exactly one space keeps only the part before it; any other shape is
				// shown as is.
				arr = time.split(" ");
				if (arr.length == 2) {
					time = arr[0];
				}
			}
			tv_time.setText(time);

			// 头像
			url = bean.getAvatarUrl();
			// Only an avatar value with exactly three comma-separated parts loads a remote image,
			// for example "x,y,z" becomes PIC_URL + "z"; any other value shows the default header
			// drawable.
			if (url != null && (arr = url.split(",")).length == 3) {
				url = arr[2];
				path = Global.PIC_URL + url;
				Utils.showLog(TAG, "图片地址:" + path);
				ImageAware imageAware = new ImageViewAware(iv_head, false);
				ImageLoaderManager.loadUserBitmap(imageLoader, context,
						path, imageAware);
			} else {
				iv_head.setImageBitmap(Utils.readBitMap(context,
						R.drawable.user_header));
			}

			// 喜欢数
			zan = bean.getAssistNum();
			sb = new StringBuffer();
			// Status 2 marks the row as liked: it gets the liked label, blue text and the like_on
			// icon. The count is added only when it is non-zero, for example 5 gives "赞(5)".
			if (bean.getZanOrCollect() == 2) {
				sb.append("已赞");
				tv_zan.setTextColor(resources.getColor(R.color.blue));
				iv_zan.setBackgroundResource(R.drawable.like_on);
			} else {
				sb.append("赞");
			}
			if (zan!=0) {
				sb.append("("+zan+")");
			}
			tv_zan.setText(sb.toString());
			ll_zan.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping an already-liked row does nothing. Otherwise, message id 3 leads to
					// a full reload on success.
					if (list.get(position).getZanOrCollect() != 2) {
						if (getUserBean((Activity)context)==null) {
							DialogUtils.showLoginDialog((Activity) context, "点赞");
						} else {
							path = zan(list.get(position).getId(), 8);
							getData(context, handler, path, 3);
						}
					}

				}
			});
			return view;
		}
	}
	
	/**
	 * Every response first closes any progress dialog and the refresh spinner, then msg.what picks
	 * how msg.obj is parsed.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			DialogUtils.dismissDialog();
			if(lv != null){
				lv.onRefreshComplete();
			}
			String json = (String) msg.obj;
			switch (msg.what) {
			case 0:
				Utils.toastShow(context, "服务器连接失败");
				// Undoes the page increment of a failed pull-up, the same way the offline branch
				// in getData does.
				if (isLoadingMore) {
					isLoadingMore = false;
					page--;
				}
				break;
			case 1:
				isLoadingMore = false;
				MyReplyBigBean bigBean = JSON.parseObject(new String(json),
						MyReplyBigBean.class);
				if (bigBean.getStatus() == 1) {
					// totalPage is refreshed from each successful page so the pull-up check uses
					// the latest count.
					totalPage = bigBean.getTotalPage();
					List<ReplyBean> repList = bigBean.getData().getList();
					list.addAll(repList);
					adapter.notifyDataSetChanged();
				} else {
					Utils.toastShow(context, bigBean.getError());
				}
				break;
			case 2:
				StringBean stringBean = JSON.parseObject(new String(json),
						StringBean.class);
				System.out.println(stringBean);
				if (stringBean.getStatus() == 1) {
					Utils.toastShow(context, stringBean.getData());
					postDialog.setText("");
					postDialog.dismiss();
					// Reloads from page 1 so the newly posted reply appears.
					refreshPage();
				} else {
					Utils.toastShow(context, stringBean.getError());
				}
				break;
			case 3:
				StringBean bean = JSON.parseObject(new String(json),
						StringBean.class);
				System.out.println(bean);
				if (bean.getStatus() == 1) {
					// Reloads the list so the new like state and count are shown.
					refreshPage();
				}else{
					Utils.toastShow(context, bean.getError());;
				}
				break;
			// Case 4 has no break and continues into default, which does nothing.
			case 4:
				StringBean report = JSON.parseObject(new String(json), StringBean.class);
				System.out.println(report);
				if(report.getStatus() == 1){
					Utils.toastShow(context, report.getData());
				}else{
					Utils.toastShow(context, report.getError());
				}

			default:
				break;
			}
		};
	};
	/**
	 * 关闭pop的广播接收器
	 */
	private class PopReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if(pop!=null){
				pop.dismiss();
			}
		}
		
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics period that onResume starts under the same name.
		AVAnalytics.onFragmentEnd("my-msg-fragment");
	}
	@Override
	public void onResume() {
		super.onResume();
		AVAnalytics.onFragmentStart("my-msg-fragment");
		// Data is loaded here rather than in onCreateView, so the list is reloaded from page 1 on
		// every resume.
		refreshPage();
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Matches the registerReceiver call in onCreateView.
		context.unregisterReceiver(receiver);
	}
}
