/*
 * Shows one item's pictures as a swipeable, zoomable gallery, with like, collect, share,
 * save-to-gallery and reply actions. onCreate reads the item id from the intent and requests the
 * item's data. The reply fills the picture list, the captions and the counters, and then attaches
 * the pager adapter. The request code given to getData (1 to 4) matches the case in handler that
 * parses each JSON reply. Share and save first fetch the current image on a background thread,
 * then post the bitmap to shareHandler or saveHandler, which run on the main thread. Fields such
 * as list, imgurl, title, actionUrl, isZan and isCollect are shared by the click listener, the
 * page listener and the handlers.
 */
package com.renleria.vgtime.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.share.ShareDialog;
import com.renleria.vgtime.base.BaseActivity;
import com.renleria.vgtime.bean.StringBean;
import com.renleria.vgtime.bean.topLine.CommonBean;
import com.renleria.vgtime.bean.topLine.CommonBigBean;
import com.renleria.vgtime.bean.topLine.PicListBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.BitmapManager;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.ScannerUtils;
import com.renleria.vgtime.util.TouchImageView;
import com.renleria.vgtime.util.Utils;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import util.other.BitmapUtils;
import com.renleria.vgtime.util.DialogUtils;

@SuppressLint("HandlerLeak")
public class MapsActivity extends BaseActivity {
	private Context context;
	/**
	 * yingyongId identifies the item in every request and defaults to 0 when the extra is absent;
	 * mark and sendId are only passed on to ReplyActivity.
	 */
	private int yingyongId, mark, sendId;
	/**
	 * imgurl is the URL of the picture on the current page and is used for share and save; url is
	 * scratch space reused by the adapter for each page it builds.
	 */
	private String imgurl, title, text, url, actionUrl;
	private ShareDialog sharedialog;
	private Activity act = this;
	private ViewPager vp;
	/**
	 * isClick is true while the title bar and caption overlay are hidden; isCollect mirrors the
	 * collected state reported by the server.
	 */
	private boolean isClick,isCollect;
	private PicListBean picBean;
	/**
	 * Starts empty and is replaced by the server's list in handler case 1; the adapter and page
	 * listener both read from it.
	 */
	private List<PicListBean> list = new ArrayList<PicListBean>();
	private ImageView iv_line, iv_fengxiang, iv_download, iv_back,
			iv_collect,maps_line,iv_zan;
	private TextView  maps_title, maps_content, maps_page, maps_totalPage;
	private LinearLayout layout_title;
	private RelativeLayout maps_rl;
	private String TAG = "MapsActivity", path;
	/**
	 * Content type 2, sent with every request this screen makes and passed to ReplyActivity.
	 */
	private final int  type = 2;
	private String[] arr;
	private StringBuffer sb;
	
	
	private TextView tv_num;
	private RelativeLayout rl_laytouright; 
	/**
	 * zanNum is the like count from the initial load; isZan stops a second like request once the
	 * item is liked.
	 */
	private int zanNum;
	private boolean isZan;
	private TextView tv_zan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initUI must run before getData, because handler writes straight into the views it looks
		// up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_maps);
		context = this;
		Intent intent = getIntent();
		yingyongId = intent.getIntExtra("id", 0);
		mark = intent.getIntExtra("mark", 0);
		sendId = intent.getIntExtra("sendId", 0);
		initUI();
		path = common(yingyongId, type);
		getData(act, handler, path, 1);
	}

	private void initUI() {
		iv_line = (ImageView) findViewById(R.id.iv_gray_lins);
		iv_line.setVisibility(View.GONE);
		tv_num=(TextView) findViewById(R.id.tv_num);
		tv_num.setVisibility(View.VISIBLE);
		
		iv_fengxiang = (ImageView) findViewById(R.id.iv_fengxiang);
		iv_download = (ImageView) findViewById(R.id.iv_download);
		iv_collect = (ImageView) findViewById(R.id.iv_collect);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setBackgroundResource(R.drawable.back_btn);

		maps_line = (ImageView)findViewById(R.id.maps_line);
		maps_title = (TextView) findViewById(R.id.maps_title);
		maps_content = (TextView) findViewById(R.id.maps_content);
		maps_page = (TextView) findViewById(R.id.maps_page);
		maps_totalPage = (TextView) findViewById(R.id.maps_totalPage);
		layout_title = (LinearLayout) findViewById(R.id.layout_title);
		maps_rl = (RelativeLayout) findViewById(R.id.maps_rl);
		
		tv_zan=(TextView) findViewById(R.id.tv_zan);
		iv_zan=(ImageView) findViewById(R.id.iv_zan);
		iv_zan.setBackgroundResource(R.drawable.detail_like_white);
		vp = (ViewPager) findViewById(R.id.vp);
		setOnClickListener(tv_num);
		setOnClickListener(iv_fengxiang);
		setOnClickListener(iv_download);
		setOnClickListener(iv_collect);
		setOnClickListener(iv_zan);
		setOnClickListener(tv_zan);
		setOnClickListener(iv_back);
		// Keeps imgurl and the captions in step with the visible page, so share and save act on
		// the picture being shown.
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// The int addition happens before the string concatenation, so position 2 displays
				// "3".
				maps_page.setText(position + 1 + "");
				picBean = list.get(position);
				imgurl = Utils.geturl(picBean.getUrl());
				text = picBean.getTitle();
				// The placeholder "暂无" is not shown; the caption from the previous page stays in
				// that case.
				if (!text.equals("暂无")) {
					maps_title.setText(text);
				}
				text = picBean.getIntro();
				if (!text.equals("暂无")) {
					maps_content.setText(text);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * Every button gets the same listener, which dispatches on the clicked view's id.
	 */
	private void setOnClickListener(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.iv_zan:
				case R.id.tv_zan:
					Utils.showLog(TAG, "点赞");
					// Liking is one-way: once isZan is true, further taps do nothing, and
					// logged-out users get a login prompt instead of a request.
					if (!isZan) {
						if (getUserBean() == null) {
							DialogUtils.showLoginDialog(act, "点赞");
						}else {
							path = zan(yingyongId, type);
							getData(act, handler, path, 3);
						}
						
					}
					break;
				case R.id.iv_fengxiang:
					Utils.showLog(TAG, "分享");
					// The bitmap is fetched off the main thread because it may need the network;
					// shareHandler then builds the dialog on the main thread.
					new Thread() {
						public void run() {
							Bitmap bitmap = BitmapUtils.getbitmap(imgurl);
							Message msg = shareHandler.obtainMessage();
							msg.obj = bitmap;
							msg.what = 5;
							shareHandler.sendMessage(msg);
						};
					}.start();
					break;
				case R.id.iv_download:
					// 保存到本地
					new Thread() {
						public void run() {
							// Runs on a worker thread; saveHandler receives the result from
							// ScannerUtils.
							Bitmap bitmap = BitmapManager.GetLocalOrNetBitmap(imgurl);
							ScannerUtils.saveImageToGallery(MapsActivity.this, bitmap,
									ScannerUtils.ScannerType.RECEIVER,saveHandler);
						};
					}.start();
					break;
				case R.id.iv_collect:
					Utils.showLog(TAG, "收藏");
					if (getUserBean() == null) {
						DialogUtils.showLoginDialog(act, "收藏");
					} else {
						// Collecting toggles: an already collected item sends a cancel request
						// (code 4), otherwise a collect request (code 2).
						if (isCollect) {
							path = cancelCollect(type, yingyongId);
							getData(act, handler, path, 4);
						} else {
							path = collect(type, 0, yingyongId, 0);
							getData(act, handler, path, 2);
						}
					}
					break;
				case R.id.iv_back:
					finish();
					break;
				case R.id.tv_num:
					Utils.showLog(TAG, "跟帖");
					// The extra keys pair up by position with the values that follow, so "type"
					// carries 2.
					Utils.start(act, ReplyActivity.class, new String[] { "id",
							"type", "mark", "sendId" }, yingyongId, type, mark,
							sendId);
					break;
				default:
					break;
				}
			}
		});
	}



	/**
	 * Builds the share dialog from the bitmap bytes, the item title and its web URL, and shows it
	 * at the bottom of the screen; a tap outside closes it.
	 */
	private Handler shareHandler = new Handler() {
		public void handleMessage(Message msg) {
			Bitmap bitmap = (Bitmap) msg.obj;
			byte[] bytes = BitmapUtils.bmpToByteArray(bitmap, true);
			sharedialog = new ShareDialog(context, title, "", actionUrl,
					imgurl, bytes);
			sharedialog.getWindow().setGravity(Gravity.BOTTOM);
			sharedialog.setCanceledOnTouchOutside(true);
			sharedialog.show();
		};
	};
	// 本地保存成功放回信息
	private Handler saveHandler=new Handler(){
		// Only ScannerUtils.MSG_SAVED produces feedback; any other code is ignored.
		public void handleMessage(android.os.Message msg) {
			int what=msg.what;
			switch (what) {
			case ScannerUtils.MSG_SAVED:
				Utils.toastShow(context, "图片已下载保存到相册");
				break;
			default:
				break;
			}
		};
	};
	

	/**
	 * Parses each server reply; msg.obj holds the JSON text, and code 0 means the request failed.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(
				android.os.Message msg) {
			// Runs first for every message, so a progress dialog closes even on failure.
			DialogUtils.dismissDialog();
			String json = (String) msg.obj;
			CommonBigBean bigBean;
			CommonBean bean;
			StringBean bean2;
			switch (msg.what) {
			case 0:
				Utils.toastShow(context, "服务器连接失败");
				break;
			case 1:
				bigBean = JSON.parseObject(new String(json),
						CommonBigBean.class);
				// Status 1 means success; any other status shows the server's error text.
				if (bigBean.getStatus()==1) {
					bean = bigBean.getDate();
					title = bean.getName();
					actionUrl = bean.getWebUrl();
					System.out.println(bean);
					list = bean.getPicList();
					// Sets imgurl to the first picture so share and save work before any swipe;
					// this requires a non-empty picture list.
					imgurl = Utils.geturl(list.get(0).getUrl());
					tv_num.setText(bean.getHuitieNum()+"跟帖");
					vp.setAdapter(new myAdater());
					maps_totalPage.setText(list.size()+"");
					// A value of 2 marks the item as already collected by this user; isZan below
					// follows the same convention.
					if (bean.getIsCollect()==2) {
						isCollect=true;
						iv_collect.setImageResource(R.drawable.detail_yishou_btn);
					}
					zanNum=bean.getAssistNum();
					// A count of 0 leaves the like label at its layout text.
					if (zanNum!=0) {
						tv_zan.setText("("+zanNum+")");
					}
					if (bean.getIsZan()==2) {
						isZan=true;
						iv_zan.setBackgroundResource(R.drawable.detail_like_on);
					}
				}else {
					Utils.toastShow(context, bigBean.getError());
				}
			
				break;
			case 2:
				bean2=JSON.parseObject(new String(json), StringBean.class);
				System.out.println(bean2);
				if (bean2.getStatus()==1) {
					isCollect=true;
					iv_collect.setImageResource(R.drawable.detail_yishou_btn);
				}else {
					Utils.toastShow(act, "收藏失败，请重试");
				}
				break;
			case 3:
				bean2=JSON.parseObject(new String(json), StringBean.class);
				System.out.println(bean2);
				if (bean2.getStatus()==1) {
					//点赞成功
					isZan=true;
					iv_zan.setBackgroundResource(R.drawable.detail_like_on);
					// Shows zanNum + 1 locally instead of reloading; zanNum keeps the loaded
					// value, which is fine because isZan now blocks further likes.
					tv_zan.setText("("+(zanNum+1)+")");
				}else {
					Utils.toastShow(act, "点赞失败，请重试");
				}
				break;
			case 4:
				bean2=JSON.parseObject(new String(json), StringBean.class);
				System.out.println(bean2);
				if (bean2.getStatus()==1) {
					isCollect=false;
					iv_collect.setImageResource(R.drawable.detail_shoucang_btn_dark);
				}else {
					Utils.toastShow(act, "取消收藏失败，请重试");
				}
				break;
			// Codes 6 and 7 come from downLoadFile's success and failure paths.
			case 6:
				Utils.toastShow(act, "保存图片成功");
				break;
			case 7:
				Utils.toastShow(act, "保存图片失败");
				break;
			}
		};
	};

	/**
	 * 图片适配器
	 */
	private class myAdater extends PagerAdapter {

		/**
		 * Only the page most recently built is kept here; every call to instantiateItem replaces
		 * it.
		 */
		private TouchImageView imageView;

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Pages are plain views that are not reused, so a destroyed page is simply detached.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the key, so an identity check is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			imageView = new TouchImageView(act);
			imageView.setMaxZoom(4f);
			// The stored URL is expected to hold three comma-separated parts, and only the third
			// is loaded. For example, "a,b,c.jpg" loads Global.PIC_URL + "c.jpg"; a null URL or
			// any other part count shows the loading placeholder.
			url = list.get(position).getUrl();
			if (url!=null) {
				arr=url.split(",");
				if (arr.length==3) {
					url=arr[2];
					String path=Global.PIC_URL + url;
					ImageAware imageAware = new ImageViewAware(imageView, false);
					ImageLoaderManager.loadBitmap(imageLoader, context, path, imageAware);
				}else {
					imageView.setImageBitmap(Utils.readBitMap(act, R.drawable.loading_image));
				}
			}else {
				imageView.setImageBitmap(Utils.readBitMap(act, R.drawable.loading_image));
			}
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping a picture toggles the title bar and caption overlay between visible
					// and invisible.
					if (isClick) {
						isClick = false;
						maps_rl.setVisibility(View.VISIBLE);
						layout_title.setVisibility(View.VISIBLE);
					} else {
						isClick = true;
						maps_rl.setVisibility(View.INVISIBLE);
						layout_title.setVisibility(View.INVISIBLE);
					}
				}
			});
			// The page fills the pager in both dimensions.
			container.addView(imageView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			return imageView;
		}
		
		
	}

	// 判断sd卡是否存在
	private boolean isSdcardExisting() {
		// True only when external storage is mounted.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	// 输入流读入内存
	public static byte[] readInputStream(InputStream inStream) throws Exception {
		// Copies the whole stream into memory in 1024-byte chunks until read returns -1, then
		// closes the input; an empty stream yields an empty array.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		inStream.close();
		return outStream.toByteArray();
	}

	// 保存文件到本地
	private void downLoadFile(final String imgurl) {
		// Downloads on a worker thread and reports through handler.
		new Thread() {
			public void run() {
				try {
					// The name is fixed, so each save writes to the same file name.
					String fileName = "aaa.jpg";
					Utils.showLog(TAG, "保存的文件名:" + fileName);
					String filePath = Environment.DIRECTORY_DCIM + "/"
							+ fileName; // 文件路径
					Utils.showLog(TAG, "文件路径：" + filePath);
					URL url = new URL(imgurl);
					// 打开连接
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setRequestMethod("GET");
					// The connection gives up after 5000 ms.
					conn.setConnectTimeout(5000);
					// 获得请求的输入流:
					InputStream inStream = conn.getInputStream();
					byte[] data = readInputStream(inStream);
					// new一个文件对象用来保存图片
					File imageFile = new File(filePath);
					// 创建输出流
					FileOutputStream outStream = new FileOutputStream(imageFile);
					// 写入数据
					outStream.write(data);
					// 关闭输出流
					outStream.flush();
					outStream.close();
					// 刷新相册
					MediaStore.Images.Media.insertImage(getContentResolver(),
							imageFile.getAbsolutePath(), fileName, null);
					// 发送广播通知更新图库
					Intent intent = new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							Uri.parse("file://" + filePath));
					sendBroadcast(intent);
					// Code 6 is sent only if every step succeeds; any exception along the way
					// sends 7 instead.
					handler.sendEmptyMessage(6);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(7);
				}

			};
		}.start();
	}
}
