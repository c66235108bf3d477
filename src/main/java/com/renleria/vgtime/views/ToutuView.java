/*
 * Builds a banner from a list of ToutuListBean items: a ChildViewPager that shows one image per
 * item, a title line, and four indicator images. Each getView inflates a fresh item_show_toutu
 * layout. It sizes the pager to Global.SCREEN_WIDTH by Global.PIC_HEIGHT, which the constructor
 * prepares through Utils.setPicHeight, and registers the pager with the SlidingMenu so horizontal
 * swipes reach it. The page-change listener records the selected index in pos and updates the
 * title and indicators. A single tap on the pager, or a click on a page image, reads pos and opens
 * an activity chosen by the item's type.
 */
package com.renleria.vgtime.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.CommonActivity;
import com.renleria.vgtime.activitys.MapsActivity;
import com.renleria.vgtime.activitys.my_games.MyGamesDetailsActivity;
import com.renleria.vgtime.bean.topLine.ToutuListBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.ChildViewPager;
import com.renleria.vgtime.widget.slidingmenulib.SlidingMenu;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

public class ToutuView implements ChildViewPager.OnSingleTouchListener {

	private final String TAG = "ToutuView";

	private Context context;
	private Resources resources;
	private ImageView iv1, iv2, iv3, iv4;
	private ImageView[] imgs;
	private TouTuHolder holder;
	private Bitmap defaultBmp;
	private List<ToutuListBean> list;
	/**
	 * Number of indicator images in the layout; the page listener recolours exactly this many.
	 */
	private final int SIZE = 4;
	/**
	 * Index of the selected page. It starts at 0, so a tap before any swipe opens the first item.
	 */
	private int pos;
	private SlidingMenu slidingMenu;
	private ImageLoader imageLoader;
	private int mark;

	public ToutuView(Context context, SlidingMenu slidingMenu,
			List<ToutuListBean> list, Bitmap defaultBmp, int mark,
			ImageLoader imageLoader) {
		super();
		this.context = context;
		this.list = list;
		this.slidingMenu = slidingMenu;
		this.defaultBmp = defaultBmp;
		this.mark = mark;
		this.imageLoader = imageLoader;
		resources = context.getResources();
		imgs = new ImageView[SIZE];
		// The cast requires the context to be an Activity; any other Context throws
		// ClassCastException here.
		Utils.setPicHeight((Activity) context);
	}

	public View getView(View view) {
		View view1 = LayoutInflater.from(context).inflate(
				R.layout.item_show_toutu, null);
		holder = new TouTuHolder();
		holder.item_vp = (ChildViewPager) view1.findViewById(R.id.item_vp);
		holder.item_tv = (TextView) view1.findViewById(R.id.item_tv);
		iv1 = (ImageView) view1.findViewById(R.id.item_tou_iv1);
		iv2 = (ImageView) view1.findViewById(R.id.item_tou_iv2);
		iv3 = (ImageView) view1.findViewById(R.id.item_tou_iv3);
		iv4 = (ImageView) view1.findViewById(R.id.item_tou_iv4);
		imgs[0] = iv1;
		imgs[1] = iv2;
		imgs[2] = iv3;
		imgs[3] = iv4;
		view1.setTag(R.id.tag_toutu, holder);
		// The list must not be empty, or get(0) throws before the pager is set up.
		holder.item_tv.setText(list.get(0).getTitle());
		Utils.setRelativeLayout(holder.item_vp, Global.SCREEN_WIDTH, Global.PIC_HEIGHT);
		Utils.showLog(TAG, "pic height" + Global.PIC_HEIGHT);
		slidingMenu.addIgnoredView(holder.item_vp);// 忽略滑动，否则无法左右滑动
		holder.item_vp.setAdapter(new myAdater());

		holder.item_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				System.out.println("onPageSelected:" + position);
				pos = position;
				holder.item_tv.setText(list.get(position).getTitle());
				// Highlights only the indicator matching the new page. For position 2, imgs[2]
				// turns orange and imgs[0], imgs[1] and imgs[3] turn gray.
				for (int i = 0; i < SIZE; i++) {
					if (i == position) {
						imgs[i].setBackgroundColor(resources
								.getColor(R.color.orange));
					} else {
						imgs[i].setBackgroundColor(resources
								.getColor(R.color.gray));
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int status) {

			}
		});

		// Taps detected by the pager are forwarded to onSingleTouch below.
		holder.item_vp.setOnSingleTouchListener(this);
		System.out.println("xxxxxxxxxx  tout end xxxxxxxxxxxx");
		return view1;
	}

	/**
	 * Creates each page on demand. instantiateItem adds a new ImageView to the container and
	 * returns that same view as the page key, which is why isViewFromObject compares by identity
	 * and destroyItem can cast the key back to a View. The fields are scratch values overwritten
	 * on each instantiateItem call.
	 */
	private class myAdater extends PagerAdapter {

		ImageView imageView;
		String image_url;
		String[] arr;
		ToutuListBean bean;

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			bean = list.get(position);
			imageView = new ImageView(context);
			image_url = bean.getToutuFengmianUrl();
			// Only a three-part comma-separated URL is used, and its third part is appended to
			// Global.PIC_URL. Null or any other count shows defaultBmp.
			if (image_url != null
					&& (arr = image_url.split(",")).length == 3) {
				image_url = arr[2];
				String path = Global.PIC_URL + image_url;
				Utils.showLog(TAG, "图片地址:" + path);
				ImageAware imageAware = new ImageViewAware(imageView, false);
				ImageLoaderManager.loadBitmap(imageLoader, context, path,
						imageAware);
			} else {
				imageView.setImageBitmap(defaultBmp);
			}

			// Looks up the item through pos, the page last reported as selected, not through this
			// page's own position.
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ToutuListBean bean = list.get(pos);
					int id = bean.getYinyongId();
					int type = bean.getType();
					int sendId = bean.getId();
					// Types 1, 3 and 5 open CommonActivity with the type passed through. Type 2
					// opens MapsActivity without a type. Type 4 opens MyGamesDetailsActivity with
					// "YinyongId" and "id" extras. Any other type, including 0, does nothing on
					// this path.
					switch (type) {
					case 1:
					case 3:
					case 5:
						Utils.start(context, CommonActivity.class, new String[] {
								"id", "sendId", "type", "mark" }, id, sendId, type, mark);
						break;
					case 2:// 图集
						Utils.start(context, MapsActivity.class, new String[] { "id",
								"sendId", "mark" }, id, sendId, mark);
						break;
					case 4:// 游戏库
						Intent intent = new Intent(context, MyGamesDetailsActivity.class);
						intent.putExtra("YinyongId", id);
						intent.putExtra("id", sendId);
						context.startActivity(intent);
						break;
					}
				}
			});

			// The page image fills the pager in both dimensions.
			container.addView(imageView, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);

			return imageView;
		}
	}

	private class TouTuHolder {
		ChildViewPager item_vp;
		TextView item_tv;
	}

	/**
	 * Handles the pager's single tap with the same type dispatch as the page click, plus type 0.
	 * Type 0 opens CommonActivity with mark set to Global.MARK_VIDEO_TOUTU and type fixed at 3,
	 * ignoring this instance's mark field.
	 */
	@Override
	public void onSingleTouch() {
		ToutuListBean bean = list.get(pos);
		int id = bean.getYinyongId();
		int type = bean.getType();
		int sendId = bean.getId();
		switch (type) {
		case 0:
			Intent intentcom = new Intent(context, CommonActivity.class);
			intentcom.putExtra("id", bean.getYinyongId());
			intentcom.putExtra("sendId", bean.getId());
			intentcom.putExtra("mark", Global.MARK_VIDEO_TOUTU);
			intentcom.putExtra("type", 3);
			context.startActivity(intentcom);
			break;
		case 1:
		case 3:
		case 5:
			Utils.start(context, CommonActivity.class, new String[] { "id", "sendId",
					"type", "mark" }, id, sendId, type, mark);
			break;
		case 2:// 图集
			Utils.start(context, MapsActivity.class, new String[] { "id", "sendId",
					"mark" }, id, sendId, mark);
			break;
		case 4:// 游戏库
			Intent intent = new Intent(context, MyGamesDetailsActivity.class);
			intent.putExtra("YinyongId", id);
			intent.putExtra("id", sendId);
			context.startActivity(intent);
			break;
		}

	}
}
