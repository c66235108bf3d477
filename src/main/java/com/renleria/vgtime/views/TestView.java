/*
 * Binds one row of the item_show_new layout from either a SendListBean with a separately passed
 * image string or a SearchList result. Each getView inflates the layout only when no recycled view
 * is given, caches the looked-up children in a TestHolder stored under the R.id.tag_test key, and
 * on later calls reads that holder back instead of searching again. The picture is fetched through
 * ImageLoaderManager with the shared ImageLoader, or the default bitmap is shown. The holder field
 * is replaced on every call, so it refers only to the row bound last.
 */
package com.renleria.vgtime.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.CommonActivity;
import com.renleria.vgtime.bean.search.SearchList;
import com.renleria.vgtime.bean.topLine.SendListBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class TestView {
	private final String TAG = "TestView";
	private Context context;
	private TestHolder holder;
	private String path;
	private String[] arr;
	private Bitmap defaultBitmap;
	/**
	 * Passed unchanged as the "mark" extra when a SendListBean row is clicked.
	 */
	private int mark;
	private ImageLoader imageLoader;

	public TestView(Context context, Bitmap defaultBitmap, int mark,
			ImageLoader imageLoader) {
		super();
		this.context = context;
		this.defaultBitmap = defaultBitmap;
		this.mark = mark;
		this.imageLoader = imageLoader;
	}

	/**
	 * Binds a SendListBean row. image_url must hold exactly three comma-separated parts, and only
	 * the third is appended to Global.PIC_URL: "a,b,c.jpg" loads PIC_URL + "c.jpg", while null or
	 * "a,b" shows defaultBitmap. String.split drops trailing empty parts, so "a,b," also yields
	 * two parts and falls back to the default.
	 */
	public View getView(View view, final SendListBean bean, String image_url) {
		if (view == null) {

			view = LayoutInflater.from(context).inflate(
					R.layout.item_show_new, null);

			holder = new TestHolder();
			holder.item_iv = (ImageView) view.findViewById(R.id.iv_shwonews);
			holder.item_news_tag = (ImageView) view
					.findViewById(R.id.item_news_tag);
			holder.item_tv = (TextView) view
					.findViewById(R.id.tv_shownewstitle);
			holder.item_num = (TextView) view
					.findViewById(R.id.tv_newscomment);
			holder.item_author = (TextView) view
					.findViewById(R.id.item_new_author);
			holder.item_show_rl = (RelativeLayout) view
					.findViewById(R.id.item_show_newrl);
			// Keyed by an id rather than set with setTag(Object), so other tags on the same view
			// are not overwritten.
			view.setTag(R.id.tag_test, holder);
		} else {
			holder = (TestHolder) view.getTag(R.id.tag_test);
		}

		// arr is assigned inside the condition, and only when image_url is non-null, so the split
		// never runs on null.
		if (image_url != null
				&& (arr = image_url.split(",")).length == 3) {
			String s = arr[2];
			path = Global.PIC_URL + s;
			Utils.showLog(TAG, "图片地址:" + path);
			ImageAware imageAware = new ImageViewAware(holder.item_iv, false);
			ImageLoaderManager.loadBitmap(imageLoader, context, path,
					imageAware);
		} else {
			holder.item_iv.setImageBitmap(defaultBitmap);
		}
		holder.item_tv.setText(bean.getTitle());
		// Appending an empty string turns the count into text. If the count is an int, passing it
		// straight to setText would be read as a string resource id.
		holder.item_num.setText(bean.getHuitieNum() + "");
		holder.item_author.setText(bean.getAuthor());
		// The listener is set on every bind, not only at inflation, so a recycled row opens the
		// bean bound now rather than an earlier one. Utils.start pairs the key names with the
		// values that follow by position, and type is fixed at 5.
		holder.item_show_rl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.start(context,
						CommonActivity.class,
						new String[] { "id", "sendId", "type", "mark" },
						bean.getYinyongId(), bean.getId(), 5, mark);

			}
		});

		return view;
	}

	/**
	 * Binds a SearchList row. The cover URL goes through Utils.geturl, and a null result shows
	 * defaultBitmap.
	 */
	public View getView(View view, final SearchList bean) {
		if (view == null) {

			view = LayoutInflater.from(context).inflate(
					R.layout.item_show_new, null);

			holder = new TestHolder();
			holder.item_iv = (ImageView) view.findViewById(R.id.iv_shwonews);
			holder.item_news_tag = (ImageView) view
					.findViewById(R.id.item_news_tag);
			holder.item_tv = (TextView) view
					.findViewById(R.id.tv_shownewstitle);
			holder.item_num = (TextView) view
					.findViewById(R.id.tv_newscomment);
			holder.item_author = (TextView) view
					.findViewById(R.id.item_new_author);
			holder.item_show_rl = (RelativeLayout) view
					.findViewById(R.id.item_show_newrl);
			// Set only when the row is inflated, because a recycled view keeps this background.
			holder.item_news_tag
					.setBackgroundResource(R.drawable.bg_review);
			view.setTag(R.id.tag_test, holder);
		} else {
			holder = (TestHolder) view.getTag(R.id.tag_test);
		}

		String urlf = Utils.geturl(bean.getFengmianUrl());
		if (urlf != null) {
			ImageAware imageAware = new ImageViewAware(holder.item_iv, false);
			ImageLoaderManager.loadBitmap(imageLoader, context, urlf,
					imageAware);
		} else {
			holder.item_iv.setImageBitmap(defaultBitmap);
		}
		holder.item_tv.setText(bean.getTitle());
		holder.item_num.setText(bean.getHuitieNum() + "");
		holder.item_author.setText(bean.getAuthor());
		// Replacing the listener on each bind means a recycled row does not keep a previous row's
		// click handler.
		holder.item_show_rl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		return view;
	}

	private class TestHolder {
		ImageView item_iv;
		TextView item_tv, item_num, item_author;
		ImageView item_news_tag;
		RelativeLayout item_show_rl;
	}
}
