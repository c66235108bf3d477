/*
 * Shows a paged list of comments for the item named by the intent extras, each comment with its
 * nested floor replies, and lets the user post, reply, like, copy, share and report. Every request
 * is built into path and sent through getData with a numeric code, and handler branches on
 * msg.what with cases that line up with those codes. List responses pass through resolveData and
 * dealData, which append to replyList before the adapter redraws. page, totalPage and
 * isLoadingMore drive paging, showbBean picks the reply target, and pop is the single action popup
 * that most touches dismiss. refreshPage restarts from page 1 after a successful post or like, and
 * on resume after a like attempted while logged out.
 */
package com.renleria.vgtime.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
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
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.share.ShareDialog;
import com.renleria.vgtime.base.SwipeBackActivity;
import com.renleria.vgtime.bean.StringBean;
import com.renleria.vgtime.bean.reply.ReplyBean;
import com.renleria.vgtime.bean.reply.ReplyFirstBean;
import com.renleria.vgtime.bean.reply.ReplyListBean;
import com.renleria.vgtime.bean.reply.ReplySecondBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.PostDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.other.BitmapUtils;
import com.renleria.vgtime.util.DialogUtils;

/**
 * 
 * 评论列表
 * 
 * 
 */
@SuppressLint({ "HandlerLeak", "UseSparseArrays", "ViewHolder",
		"InflateParams", "NewApi" })
public class ReplyActivity extends SwipeBackActivity {

	// URL of the most recently built request; each action overwrites it before calling getData.
	private String path;
	private int yingyongId;
	private PopupWindow pop;
	private ReplyAdapter replyAdapter;
	private ImageView iv_gray_lins;
	private final String TAG = "ReplyActivity";
	private Activity act = this;
	private int type;
	private Context context;
	private Resources resources;
	private StringBuffer sb;

	private TextView tv_title;
	private PullToRefreshListView lv;
	private PostDialog postDialog;
	private int mark;
	// Set after the post dialog's first show, so its width is adjusted only once.
	boolean flag;
	private int sendId;
	private LinearLayout pop_ll;
	private List<ReplyListBean> replyList = new ArrayList<ReplyListBean>();
	// One-based page of the last requested list page.
	private int page = 1;
	private int totalPage;
	// True only while a load-more request is pending, so a failed response can step page back.
	private boolean isLoadingMore;
	// Set when a like is tapped while logged out, so onResume reloads the list after the user
	// returns.
	private boolean isUpdate;
	private int num;
	// Target of the next post: null posts a top-level comment, otherwise the reply goes to this
	// comment's id.
	private ReplyBean showbBean;

	// title, actionUrl and imgurl are written by the share thread and read by shareHandler once
	// the bitmap arrives.
	private String title;
	private String actionUrl;
	private String imgurl;
	private ShareDialog sharedialog;
	private Bitmap defaultBitmap;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_reply);
		context = this;
		Utils.showLog(TAG, TAG);
		resources = getResources();
		defaultBitmap = Utils.readBitMap(act, R.drawable.user_header);
		// initUI must run before the extras are read, because it looks up tv_title, which the next
		// lines write.
		initUI();

		Intent intent = getIntent();
		yingyongId = intent.getIntExtra("id", 0);
		type = intent.getIntExtra("type", 0);
		mark = intent.getIntExtra("mark", 0);
		sendId = intent.getIntExtra("sendId", 0);
		num = intent.getIntExtra("num", 0);
		tv_title.setText("用户评论" + "(" + num + ")");

		// Code 1 marks a list-page request; the handler appends its result to replyList.
		path = huitieList(yingyongId, type, page);
		getData(act, handler, path, 1);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reset the flag before reloading so a later resume does not reload again.
		if (isUpdate) {
			isUpdate = false;
			refreshPage();
		}
	}

	/**
	 * 初始化控件
	 */
	private void initUI() {
		initDialog();
		RelativeLayout rl_talk = (RelativeLayout) findViewById(R.id.rl_talk_reply);
		rl_talk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (getUserBean() == null) {
					DialogUtils.showLoginDialog(act, "跟帖");
				} else {
					// Clears any reply target left by the popup so this entry point always posts a
					// top-level comment.
					showbBean = null;
					showDialog();
					if (pop != null) {
						pop.dismiss();
					}
				}

			}
		});
		iv_gray_lins = (ImageView) findViewById(R.id.iv_gray_lins);
		iv_gray_lins.setVisibility(View.VISIBLE);
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setBackgroundResource(R.drawable.user_back_btn);
		iv_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pop != null) {
					pop.dismiss();
				}
				finish();
			}

		});

		lv = (PullToRefreshListView) findViewById(R.id.lv_reply);
		tv_title = (TextView) findViewById(R.id.tv_title);
		replyAdapter = new ReplyAdapter();
		// BOTH enables pull-down to reload and pull-up to load the next page.
		lv.setMode(Mode.BOTH);
		lv.setAdapter(replyAdapter);
		lv.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				refreshPage();

			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Only equality with totalPage stops paging; for example, with totalPage 3, page 2
				// moves to 3 and requests it, while page 3 shows the last-page toast.
				if (totalPage == page) {
					lv.onRefreshComplete();
					Utils.toastShow(act, "已经是最后一页了");
				} else {
					page++;
					// Marks the request as load-more so the handler can undo page++ if it fails.
					isLoadingMore = true;
					path = huitieList(yingyongId, type, page);
					getData(act, handler, path, 1);
				}

			}
		});
		lv.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Only a finger-driven scroll closes the popup; fling and idle states leave it
				// open.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					if (pop != null) {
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
				if (pop != null) {
					pop.dismiss();
				}
				// Returning false lets the list still handle the touch and scroll.
				return false;
			}
		});

	}

	/**
	 * 重新加载第一页
	 */
	private void refreshPage() {
		// Appending is how resolveData adds pages, so the old rows and expanded-reply positions
		// must be cleared first, or page 1 would be added again.
		replyList.clear();
		replyAdapter.clearMap();
		replyAdapter.notifyDataSetChanged();
		// Cleared so a failed reload does not decrement page below 1.
		isLoadingMore = false;
		page = 1;
		path = huitieList(yingyongId, type, page);
		getData(act, handler, path, 1);
	}

	// 跟帖弹框
	private void showDialog() {
		if (flag) {
			postDialog.show();
		} else {
			postDialog.show();
			// The width change is applied after show, then skipped on later shows thanks to flag.
			WindowManager.LayoutParams lp = postDialog.getWindow().getAttributes();
			lp.width = Global.SCREEN_WIDTH;
			postDialog.getWindow().setAttributes(lp);
			flag = true;
		}
	}

	/**
	 * 初始化跟帖对话框
	 */
	private void initDialog() {
		postDialog = new PostDialog(this, R.style.dialog);
		postDialog.setCancelable(true);
		postDialog.setCanceledOnTouchOutside(true);
		// The dialog sits at the bottom of the screen and closes on back or an outside touch.
		postDialog.getWindow().setGravity(Gravity.BOTTOM);
		postDialog.setListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tv_send:
					if (getUserBean() == null) {
						DialogUtils.showLoginDialog(act, "回复");
					} else {
						String content = postDialog.getText();
						if (Utils.isEmpty(content)) {
							Utils.toastShow(act, "内容不能为空");
						} else {
							// With no target the parent id passed to huitie is 0; otherwise it is
							// the chosen comment's id.
							if (showbBean == null) {
								path = huitie(0, content, type, yingyongId,
										mark, sendId);
							} else {
								path = huitie(showbBean.getId(),
										content,
										type, yingyongId, mark, sendId);
							}
							// The dialog closes right away, but its text is cleared only when the
							// handler's code 2 reports success, so a failed post keeps the typed
							// content.
							getData(act, handler, path, 2);
							postDialog.dismiss();
						}
					}
					break;
				}
			}
		});

	}

	/**
	 * 弹出PopupWindow
	 * 
	 * @param parent
	 * @param bean
	 */
	private void showPop(View parent, final ReplyBean bean) {

		System.out.println("content" + bean.getContent());
		// A new popup is built on each call and replaces pop; callers dismiss the previous one
		// first.
		View pop_view = getLayoutInflater().inflate(R.layout.item_popu, null);
		pop = new PopupWindow(pop_view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		pop_ll = (LinearLayout) pop_view.findViewById(R.id.popu_ll);
		TextView pop_copy = (TextView) pop_view.findViewById(R.id.pop_copy);
		TextView pop_reply = (TextView) pop_view.findViewById(R.id.pop_reply);
		TextView pop_share = (TextView) pop_view.findViewById(R.id.pop_share);
		TextView pop_report = (TextView) pop_view.findViewById(R.id.pop_report);

		pop_copy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("pop_copy");
				// 获取剪贴板管理器
				ClipboardManager cmb = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// 设置内容到剪贴板
				cmb.setText(Utils.replaceBR(bean.getContent()));
				Utils.toastShow(act, "复制成功");
				pop.dismiss();
			}
		});
		pop_reply.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("pop_reply");
				if (getUserBean() == null) {
					DialogUtils.showLoginDialog(act, "回复");
				} else {
					showbBean = bean;
					showDialog();
				}
				pop.dismiss();
			}
		});
		pop_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("pop_share");
				// The avatar bitmap is fetched off the main thread, then passed to shareHandler as
				// msg.obj, which shows the dialog on the main thread.
				new Thread() {
					public void run() {
						title = Utils.replaceBR(bean.getContent());

						imgurl = Utils.geturl(bean.getAvatarUrl());
						actionUrl = bean.getWebUrl();

						Bitmap bitmap = BitmapUtils.getbitmap(imgurl);

						Message msg = shareHandler.obtainMessage();
						msg.obj = bitmap;
						msg.what = 5;

						shareHandler.sendMessage(msg);
					}
				}.start();
				pop.dismiss();
			}

		});
		pop_report.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("pop_report");
				path = report(bean.getId());
				getData(act, handler, path, 4);
				pop.dismiss();
			}
		});

		// A touch that reaches the popup's root view closes the popup and consumes the event.
		pop.getContentView().setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				pop.setFocusable(false);
				pop.dismiss();
				return true;
			}
		});

		// Shown 100 pixels right of and 100 pixels above the anchor's bottom-left corner.
		pop.showAsDropDown(parent, 100, -100);

	}

	private Handler shareHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			Bitmap bitmap = (Bitmap) msg.obj;
			// The bitmap fetched by the share thread is converted to bytes for ShareDialog; the
			// description argument is empty.
			byte[] bytes = BitmapUtils.bmpToByteArray(bitmap, true);

			sharedialog = new ShareDialog(context, title, "", actionUrl,
					imgurl, bytes);

			sharedialog.getWindow().setGravity(Gravity.BOTTOM);
			sharedialog.setCanceledOnTouchOutside(true);
			sharedialog.show();

		};
	};

	/**
	 * 处理JSON数据
	 * 
	 * @param json
	 */
	private void resolveData(String json) {
		ReplyFirstBean bigBean = JSON.parseObject(new String(json),
				ReplyFirstBean.class);
		// Only status 1 updates totalPage and appends rows; any other status shows the server's
		// error text.
		if (bigBean.getStatus() == 1) {
			totalPage = bigBean.getTotalPage();
			ReplySecondBean second = bigBean.getData();
			dealData(second);
			replyAdapter.notifyDataSetChanged();
		} else {
			Utils.toastShow(act, bigBean.getError());
		}
	}

	/**
	 * 处理JSON数据
	 * 
	 * @param second
	 */
	private void dealData(ReplySecondBean second) {
		// Each inner list of the response is one thread, with its main comment last and its floor
		// replies before it. For example, [r1, r2, c] becomes a ReplyListBean with replyBean c and
		// replies [r1, r2].
		int size;
		List<List<ReplyBean>> list = second.getList();
		ReplyListBean listBean = null;
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				List<ReplyBean> listTwo = list.get(i);
				List<ReplyBean> bean = new ArrayList<ReplyBean>();
				size = listTwo.size();
				// 最后一条是主评论，其余为楼中回复
				for (int j = 0; j < size; j++) {
					if (j == size - 1) {
						listBean = new ReplyListBean();
						listBean.setReplyBean(listTwo.get(j));
					} else {
						bean.add(listTwo.get(j));

					}

				}
				listBean.setList(bean);
				replyList.add(listBean);
			}
		} else {
			// An empty or missing list shows a no-comments toast and adds nothing.
			Utils.toastShow(act, "暂无用户评论");
		}
	}

	// bean, list, size, listBean, time, url and arr are scratch fields rewritten on every getView
	// call. moreMap holds the positions whose replies are fully expanded.
	private class ReplyAdapter extends BaseAdapter {

		ReplyBean bean;
		List<ReplyBean> list;
		int size;
		ReplyListBean listBean;
		MoreView moreView;
		Map<Integer, Boolean> moreMap = new HashMap<Integer, Boolean>();

		String time, url;
		private String[] arr;

		@Override
		public int getCount() {
			return replyList.size();
		}

		@Override
		public Object getItem(int position) {
			return replyList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A fresh row is inflated on every call, ignoring convertView, so ll_more always
			// starts empty before replies are added.
			View view = LayoutInflater.from(act).inflate(R.layout.item_reply,
					null);
			listBean = replyList.get(position);
			bean = listBean.getReplyBean();

			TextView tv_author = (TextView) view.findViewById(R.id.tv_author);

			TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
			TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
			TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
			ImageView iv = (ImageView) view.findViewById(R.id.iv);
			LinearLayout reply_ll = (LinearLayout) view
					.findViewById(R.id.reply_ll);
			ImageView iv_zan = (ImageView) view.findViewById(R.id.iv_zan);
			TextView tv_zan = (TextView) view.findViewById(R.id.tv_zan);
			LinearLayout reply_zan = (LinearLayout) view
					.findViewById(R.id.reply_zan);

			LinearLayout ll_more = (LinearLayout) view
					.findViewById(R.id.ll_more);
			final TextView tv_show = (TextView) view.findViewById(R.id.tv_show);
			list = listBean.getList();
			size = list.size();
			Utils.showLog(TAG, "size:" + size);
			System.out.println("position:" + position);
			// The first reply is always shown. The rest are added only after the row's position is
			// put in moreMap, which also hides tv_more. For example, with three replies a
			// collapsed row shows floor 1 and the more link, and an expanded row shows floors 1 to
			// 3.
			if (size == 0) {
				tv_more.setVisibility(View.GONE);
			} else {
				moreView = new MoreView();
				View view1 = moreView.getView(view, list.get(0), 0);
				ll_more.addView(view1);
			}
			if (size > 1) {
				if (moreMap.containsKey(position)) {
					for (int i = 1; i < size; i++) {
						moreView = new MoreView();
						View view1 = moreView.getView(view, list.get(i), i);
						ll_more.addView(view1);
					}
					tv_more.setVisibility(View.GONE);
				}
			} else {
				tv_more.setVisibility(View.GONE);
			}

			reply_ll.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					System.out.println("father" + position);
					if (pop != null) {
						pop.dismiss();
					}
					// The comment is re-read from replyList by position, because the adapter's
					// bean field holds whichever row was bound last.
					showPop(tv_show, replyList.get(position).getReplyBean());
				}

			});
			reply_zan.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					System.out.println("赞" + position);
					// 已赞的评论不再提交
					if (replyList.get(position).getReplyBean().getZanOrCollect() == 2) {
					} else {
						if (getUserBean() == null) {
							DialogUtils.showLoginDialog(act, "点赞");
							isUpdate = true;
						} else {
							// Code 3 marks a like request; on success the handler reloads the list
							// to show the new count.
							path = zan(replyList.get(position).getReplyBean()
									.getId(), 8);
							getData(act, handler, path, 3);
						}

					}

				}
			});
			tv_more.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					System.out.println("更多");
					if (pop != null) {
						pop.dismiss();
					}
					// Expansion is keyed by list position and lasts until refreshPage clears the
					// map.
					moreMap.put(position, true);
					replyAdapter.notifyDataSetChanged();
				}
			});
			time = bean.getTimeStr();
			if (time != null) {
				// A time string made of exactly two space-separated parts keeps only the first;
				// for example, "A B" shows "A". Other strings are shown unchanged.
				arr = time.split(" ");
				if (arr.length == 2) {
					time = arr[0];
				}
			}
			tv_time.setText(time);
			tv_author.setText(bean.getName());
			String content = Utils.replaceBR(bean.getContent());
			tv_content.setText(content);
			url = bean.getAvatarUrl();
			if (url != null) {
				// Only an avatar value with exactly three comma-separated parts is loaded, using
				// the third part after Global.PIC_URL. For example, "x,y,z" loads PIC_URL + "z".
				// Anything else shows the default image.
				arr = url.split(",");
				if (arr.length == 3) {
					url = arr[2];
					path = Global.PIC_URL + url;
					Utils.showLog(TAG, "图片地址:" + path);

					ImageAware imageAware = new ImageViewAware(iv, false);

					ImageLoaderManager.loadUserBitmap(imageLoader, context,
							path, imageAware);
				} else {
					iv.setImageBitmap(defaultBitmap);
				}

			} else {
				iv.setImageBitmap(defaultBitmap);
			}

			int zan = bean.getAssistNum();
			// The label is the liked or plain like word, followed by "(n)" only when the count is
			// nonzero. For example, 5 likes on an unliked comment gives the plain word plus "(5)".
			sb = new StringBuffer();

			if (bean.getZanOrCollect() == 2) {
				sb.append("已赞");
				tv_zan.setTextColor(resources.getColor(R.color.orange));
				iv_zan.setBackgroundResource(R.drawable.like_on);
			} else {
				sb.append("赞");
			}
			if (zan != 0) {
				sb.append("(" + zan + ")");
			}
			tv_zan.setText(sb.toString());
			return view;
		}

		private class MoreView {
			TextView item_content, item_floor, item_author;
			RelativeLayout more_rl;

			/**
			 * The passed view is not used; a new reply row is inflated. The floor label is index
			 * plus one, so the first reply shows as floor 1.
			 */
			public View getView(View view, final ReplyBean bean,
					final int position) {
				view = LayoutInflater.from(context).inflate(
						R.layout.item_reply_more, null);
				item_author = (TextView) view
						.findViewById(R.id.item_replt_author);
				item_floor = (TextView) view.findViewById(R.id.item_floor);
				item_content = (TextView) view.findViewById(R.id.item_content);
				more_rl = (RelativeLayout) view.findViewById(R.id.more_rl);
				more_rl.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (pop != null) {
							pop.dismiss();
						}
						showPop(item_author, bean);
					}
				});
				item_floor.setText((position + 1) + "楼");
				item_author.setText(bean.getName());

				String content = bean.getContent();
				content = Utils.replaceBR(content);
				item_content.setText(content);
				return view;
			}

		}

		public void clearMoreMap() {
			moreMap.clear();
		}

		/**
		 * Called by refreshPage so expanded rows do not carry over to a reloaded list.
		 */
		public void clearMap() {
			clearMoreMap();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any popup still showing so it is not left over the destroyed activity.
		if (pop != null) {
			pop.dismiss();
		}
		finish();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every response, failed or not, closes the loading dialog and ends the
			// pull-to-refresh animation before branching.
			DialogUtils.dismissDialog();
			if (lv != null) {
				lv.onRefreshComplete();
			}
			StringBean strBean;
			String json = (String) msg.obj;
			switch (msg.what) {
			// Code 0 is treated as a failed connection. A pending load-more is undone, so for
			// example page 3 falls back to 2 and the next pull-up asks for page 3 again.
			case 0:
				Utils.toastShow(context, "服务器连接失败");
				if (isLoadingMore) {
					isLoadingMore = false;
					page--;
				}
				break;
			case 1:
				// Cleared before parsing so a later failure does not roll page back for a load
				// that already succeeded.
				isLoadingMore = false;
				resolveData(json);
				break;
			case 2:
				strBean = JSON.parseObject(new String(json), StringBean.class);
				if (strBean.getStatus() == 1) {
					Utils.toastShow(act, strBean.getData());
					// On a successful post the input is emptied and the list reloads from page 1
					// to show the new comment.
					postDialog.setText("");
					refreshPage();
				} else {
					Utils.toastShow(act, strBean.getError());
				}
				break;
			case 3:
				strBean = JSON.parseObject(new String(json), StringBean.class);
				if (strBean.getStatus() == 1) {
					refreshPage();

				} else {
					Utils.toastShow(act, strBean.getError());
				}
				break;
			case 4:
				// A report only shows the server's message; the list is not reloaded.
				strBean = JSON.parseObject(new String(json), StringBean.class);
				if (strBean.getStatus() == 1) {
					Utils.toastShow(act, strBean.getData());
				} else {
					Utils.toastShow(act, strBean.getError());
				}
				break;
			default:
				break;
			}

		}
	};
}
