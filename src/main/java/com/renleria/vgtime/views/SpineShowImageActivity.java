/*
 * Runs an endlessly cycling image carousel on a given ViewPager, with one ImageView and one
 * indicator dot per ToutuListBean and the current title shown in a TextView. The adapter reports
 * Integer.MAX_VALUE pages and maps each position to an image by position modulo the image count.
 * onStart schedules a task that posts the next page index through a Handler every two seconds.
 * onPageSelected stores the page actually shown and updates the dots and title. Call onStart after
 * construction, and onDestroy to stop the timer.
 */
package com.renleria.vgtime.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.topLine.ToutuListBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SpineShowImageActivity implements ViewPager.OnPageChangeListener {
	private Message ms;
	private ViewPager viewPager; // android-support-v4中的滑动组件
	private List<ToutuListBean> recommenlist;
	private ImageView[] mImageViews; // 滑动的图片集合
	private ImageView[] tips;
	private TextView tv_img_title;
	private String[] arraybigimage;
	private String[] arraytext;
	private LinearLayout lout_point;
	public ImageLoader imageLoader;
	private ScheduledExecutorService sechExecutorService;
	private Context context;
	private Handler handler;
	/**
	 * Next page index for auto-scroll, starting at 800, so the first timer tick jumps to page 800
	 * and leaves lower pages to swipe back into. With 3 images, page 800 maps to 800 % 3 = 2.
	 */
	private int select;
	
	public SpineShowImageActivity(Context context,LinearLayout lout_point,ViewPager viewPager,TextView tv_img_title,List<ToutuListBean> list,ImageLoader imageLoader){
		this.select=800;  
		this.context=context;
		this.lout_point=lout_point;
		this.viewPager=viewPager;
		this.tv_img_title=tv_img_title;
		this.recommenlist=list;
		this.imageLoader=imageLoader;
		// Runs inside the constructor, so the layout, pager, title view and list must all be ready
		// before construction.
		finview();
	}

	// 动态初始化一个mImageViews,和点
	private void finview() {
		// Index i of arraybigimage, arraytext, tips and mImageViews all belong to list item i.
		arraybigimage = new String[recommenlist.size()];
		arraytext = new String[recommenlist.size()];
		for (int i = 0; i < recommenlist.size(); i++) {
			arraybigimage[i] = Utils.geturl(recommenlist.get(i).getToutuFengmianUrl());
			arraytext[i] = recommenlist.get(i).getTitle();
		}
		// 动态初始化点
		tips = new ImageView[arraybigimage.length];
		for (int i = 0; i < tips.length; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.rightMargin = 10;
			imageView.setLayoutParams(layoutParams);
			tips[i] = imageView;
			// Dot 0 starts selected (point_0) and the rest start as point_1, matching what
			// setImageBackground sets later.
			if (i == 0) {
				tips[i].setBackgroundResource(R.drawable.point_0);
			} else {
				tips[i].setBackgroundResource(R.drawable.point_1);
			}
			lout_point.addView(imageView);
		}

		// The Handler binds to the constructing thread, which must have a Looper. setCurrentItem
		// therefore runs on that thread even though ScrollTask posts from the executor thread.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				viewPager.setCurrentItem(msg.arg1);
			};
		};

		mImageViews = new ImageView[arraybigimage.length];
		// 动态初始化一个mImageViews
		for (int i = 0; i < mImageViews.length; i++) {
			ImageView imageView = new ImageView(context);
			mImageViews[i] = imageView;
			System.out.println("自动滑动的图片：" + arraybigimage[i]);
			ImageAware imageAware = new ImageViewAware(imageView, false);
			ImageLoaderManager.loadBitmap(imageLoader, context, arraybigimage[i],
					imageAware);
			imageView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				}
			});
		}
		// The adapter is set only after mImageViews is filled, because instantiateItem reads that
		// array.
		viewPager.setAdapter(new MyAdapter());// 设置填充ViewPager页面的适配器
		// 设置一个监听器，当ViewPager中的页面改变时调用
		viewPager.setOnPageChangeListener(this);
	}

	/**
	 * 启动自动轮播
	 * */
	public void onStart() {
		// Each call creates a new executor; onDestroy shuts down only the latest one.
		sechExecutorService = Executors.newSingleThreadScheduledExecutor();
		// 1秒后开始，每隔2秒自动滚动
		sechExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 2,
				TimeUnit.SECONDS);
	}
	
	public void onDestroy() {
		sechExecutorService.shutdown();

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int selectItem) {
		// Takes the same lock as ScrollTask, so a swipe and a timer tick do not interleave their
		// updates of select. After a swipe, the timer continues from the page now shown.
		synchronized (viewPager) { select = viewPager.getCurrentItem(); }
		// These guards skip the modulo for an empty list, where it would divide by zero.
		if(mImageViews.length>0) {
			setImageBackground(selectItem % mImageViews.length);
		}
		if(arraytext.length>0) {
			tv_img_title.setText(arraytext[selectItem % arraytext.length]);
		}
	}

	/**
	 * 设置选中的tip的背景
	 * 
	 * @param selectItems
	 */
	private void setImageBackground(int selectItems) {
		for (int i = 0; i < tips.length; i++) {
			if (i == selectItems) {
				tips[i].setBackgroundResource(R.drawable.point_0);
			} else {
				tips[i].setBackgroundResource(R.drawable.point_1);
			}
		}
	}

	// 自动滚动任务
	private class ScrollTask implements Runnable {

		/**
		 * Sends the current select and then increments it. With select at 800, the pager moves to
		 * 800 and the next tick asks for 801, unless onPageSelected has reset select in between.
		 */
		public void run() {
			synchronized (viewPager) {
				ms = handler.obtainMessage();
				ms.arg1 = select;
				handler.sendMessage(ms);
				select++;
			}
		}
	}

	public class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// The huge count makes the pager effectively endless, and every position wraps onto an
			// image through the modulo.
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			if (mImageViews.length > 0) {
				Log.i("Test", "position--destroyItem--"
						+ (position % mImageViews.length));
				ImageView iv = mImageViews[position % mImageViews.length];
				// Each ImageView serves every position with the same remainder, so its Boolean tag
				// records whether it is currently attached. With 3 images, position 802 uses image
				// 1.
				Boolean isAdd = (Boolean) iv.getTag();
				if (null != isAdd && isAdd) {
					((ViewPager) container)
							.removeView(mImageViews[position % mImageViews.length]);
					mImageViews[position % mImageViews.length].setTag(false);
				}
			}
		}

		@Override
		public Object instantiateItem(View container, int position) {
			ImageView result = null;
			if (mImageViews.length > 0) {
				Log.i("Test", "position--instantiateItem--"
						+ (position % mImageViews.length));
				ImageView iv = mImageViews[position % mImageViews.length];
				Boolean isAdd = (Boolean) iv.getTag();
				// A view that already has a parent cannot be added again, so it is added only when
				// the tag is null or false.
				if (null == isAdd || !isAdd) {
					((ViewPager) container)
							.addView(mImageViews[position % mImageViews.length]);
					mImageViews[position % mImageViews.length].setTag(true);
				}

				result = mImageViews[position % mImageViews.length];
			}

			// Returns null for an empty list; isViewFromObject compares page objects by identity.
			return result;
		}
	}

}
