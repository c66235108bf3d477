/*
 * Builds a banner from a list of TagArticleList items: a ChildViewPager of item images, a title
 * line that follows the selected page, and four indicator images. getView inflates a fresh
 * item_show_toutu layout on each call. It sizes the pager to Global.SCREEN_WIDTH by
 * Global.PIC_HEIGHT, set up by Utils.setPicHeight in the constructor, and adds the pager to the
 * SlidingMenu's ignored views so side swipes page the banner. The page-change listener stores the
 * selected index in pos, and both page clicks and onSingleTouch read pos to choose a destination
 * activity from the item's type.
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
import com.renleria.vgtime.bean.video.TagArticleList;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.ChildViewPager;
import com.renleria.vgtime.widget.slidingmenulib.SlidingMenu;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

public class ToutuViewNew implements ChildViewPager.OnSingleTouchListener {

	private final String TAG = "ToutuView";

	private Context context;
	private Resources resources;
	private ImageView iv1, iv2, iv3, iv4;
	private ImageView[] imgs;
	private TouTuHolder holder;
	private Bitmap defaultBmp;
	private List<TagArticleList> list;
	/**
	 * Count of indicator images in the layout; the page listener walks exactly this many.
	 */
	private final int SIZE = 4;
	/**
	 * Selected page index, shared by the page listener, the page click handler and onSingleTouch.
	 * It starts at 0 for the first item.
	 */
	private int pos;
	private SlidingMenu slidingMenu;
	private ImageLoader imageLoader;
	private int mark;

	public ToutuViewNew(Context context, SlidingMenu slidingMenu,
			List<TagArticleList> list, Bitmap defaultBmp, int mark,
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
		// The context is cast to Activity, so passing any other Context throws here.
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
		// Requires a non-empty list; get(0) throws on an empty one.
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
				// Marks the selected indicator orange and the rest gray. Selecting page 1 colours
				// imgs[1] orange and imgs[0], imgs[2] and imgs[3] gray.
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

		// Single taps recognised by the pager call onSingleTouch.
		holder.item_vp.setOnSingleTouchListener(this);
		System.out.println("xxxxxxxxxx  tout end xxxxxxxxxxxx");
		return view1;
	}

	/**
	 * Supplies one ImageView per list item. The view returned by instantiateItem doubles as the
	 * page key, so isViewFromObject checks identity and destroyItem removes that same view. The
	 * fields hold values for the page being built and are overwritten on each call.
	 */
	private class myAdater extends PagerAdapter {

		ImageView imageView;
		String image_url;
		String[] arr;
		TagArticleList bean;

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
			// Uses the large picture path as is, with no comma splitting. A non-empty path is
			// appended to Global.PIC_URL, and an empty one shows defaultBmp.
			image_url = bean.getPicMap().getLarge();
			if (!Utils.isEmpty(image_url)) {
				String path = Global.PIC_URL + image_url;
				Utils.showLog(TAG, "头图---图片地址:" + path);
				ImageAware imageAware = new ImageViewAware(imageView, false);
				ImageLoaderManager.loadBitmap(imageLoader, context, path,
						imageAware);
			} else {
				imageView.setImageBitmap(defaultBmp);
			}

			// The handler reads the item at pos, the selected page, rather than the position this
			// page was created for.
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					TagArticleList bean = list.get(pos);
					int id = bean.getYinyongId();
					int type = bean.getType();
					int sendId = bean.getId();
					// Types 1, 3 and 5 start CommonActivity with the type forwarded. Type 2 starts
					// MapsActivity without a type. Type 4 starts MyGamesDetailsActivity with
					// "YinyongId" and "id" extras. Other values, 0 included, start nothing here.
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

			// Adds the page image sized to fill the pager in both directions.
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
	 * Dispatches a single tap on the pager by the selected item's type. It also handles type 0,
	 * which opens CommonActivity with mark Global.MARK_VIDEO_TOUTU and type 3 in place of the
	 * instance mark and the item's own type.
	 */
	@Override
	public void onSingleTouch() {
		TagArticleList bean = list.get(pos);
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
