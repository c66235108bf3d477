/*
 * Fills a news list row from one of three data beans (a feed item, a collected item or a search
 * result) and returns the row view. Each getView sets the title, reply count and author, and loads
 * a cover image or falls back to the default bitmap. The feed and collected variants also wire a
 * click that opens CommonActivity with type 1. The holder, path, arr and mark fields are shared by
 * every call on the instance, so each call overwrites what the previous one left.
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
import com.renleria.vgtime.bean.mycollect.PinceAndArticleList;
import com.renleria.vgtime.bean.search.SearchList;
import com.renleria.vgtime.bean.topLine.SendListBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 新闻的item条目
 */
public class NewsView {
	private Context context;
	private Bitmap defaultBmp;
	private NewsHolder holder;
	private String path;
	private ImageLoader imageLoader;
	private String arr[];
	/**
	 * Sent as the "mark" extra on click. The four-argument constructor sets it, the three-argument
	 * one leaves it at 0, and clicks handled by the PinceAndArticleList variant overwrite it.
	 */
	private int mark;
	private String TAG = "NewsView";

	public NewsView(Context context, Bitmap defaultBmp, int mark,
			ImageLoader imageLoader) {
		this.context = context;
		this.defaultBmp = defaultBmp;
		this.mark = mark;
		this.imageLoader = imageLoader;
	}

	public NewsView(Context context, Bitmap defaultBmp, ImageLoader imageLoader) {
		this.context = context;
		this.defaultBmp = defaultBmp;
		this.imageLoader = imageLoader;
	}

	/**
	 * A recycled convertView must be a row this class inflated, because its holder is read back
	 * from the R.id.tag_news tag. The image string arrives as a separate argument, not from the
	 * bean.
	 */
	public View getView(View convertView, final SendListBean dataBean,
			final String image_url) {

		if (convertView == null) {
			/** 加载布局文件 */
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_show_new, null);
			holder = new NewsHolder();
			holder.item_iv = (ImageView) convertView.findViewById(R.id.iv_shwonews);
			holder.item_news_tag = (ImageView) convertView.findViewById(R.id.item_news_tag);
			holder.item_tv = (TextView) convertView.findViewById(R.id.tv_shownewstitle);
			holder.item_num = (TextView) convertView.findViewById(R.id.tv_newscomment);
			holder.item_author = (TextView) convertView.findViewById(R.id.item_new_author);
			holder.item_show_rl = (RelativeLayout) convertView.findViewById(R.id.item_show_newrl);
			

			// The keyed tag leaves the view's plain tag free; the else branch reads the holder
			// back under the same key.
			convertView.setTag(R.id.tag_news, holder);
		} else {
			holder = (NewsHolder) convertView.getTag(R.id.tag_news);
		}

		// Only a string that splits into exactly three comma-separated parts gives an image, and
		// its third part is appended to Global.PIC_URL. For "a,b,c.jpg" the path is PIC_URL +
		// "c.jpg". A null string or "a,b" keeps the default bitmap, and so does "a,b," because
		// split drops trailing empty parts.
		if (image_url != null && (arr = image_url.split(",")).length == 3) {
			String imageName = arr[2];
			path = Global.PIC_URL + imageName;
			Utils.showLog(TAG, "图片地址:"+path);
			// With the second argument false, the loader does not check the view's actual measured
			// size when fitting the image.
			ImageAware imageAware = new ImageViewAware(holder.item_iv, false);
			ImageLoaderManager.loadBitmap(imageLoader, context, path, imageAware);
		} else {
			// Setting the default here also replaces any image left by a recycled row.
			holder.item_iv.setImageBitmap(defaultBmp);
		}

		holder.item_tv.setText(dataBean.getTitle());
		// Appending "" turns the count into text; an int passed to setText would be read as a
		// string resource id.
		holder.item_num.setText(dataBean.getHuitieNum() + "");
		holder.item_author.setText(dataBean.getAuthor());

		// The listener captures this call's dataBean, so a recycled row opens the item it
		// currently shows.
		holder.item_show_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.start(context, CommonActivity.class,
						new String[] { "id", "sendId", "type", "mark" },
						dataBean.getYinyongId(), dataBean.getId(), 1, mark);
			}
		});

		return convertView;
	}

	/**
	 * Uses the same recycling and image rules as the SendListBean variant, but the image string
	 * comes from the bean's getUrl.
	 */
	public View getView(View convertView, final PinceAndArticleList dataBean) {

		if (convertView == null) {
			/** 加载布局文件 */
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_show_new, null);

			holder = new NewsHolder();
			holder.item_iv = (ImageView) convertView.findViewById(R.id.iv_shwonews);
			holder.item_news_tag = (ImageView) convertView.findViewById(R.id.item_news_tag);
			holder.item_tv = (TextView) convertView.findViewById(R.id.tv_shownewstitle);
			holder.item_num = (TextView) convertView.findViewById(R.id.tv_newscomment);
			holder.item_author = (TextView) convertView.findViewById(R.id.item_new_author);
			holder.item_show_rl = (RelativeLayout) convertView.findViewById(R.id.item_show_newrl);
			

			convertView.setTag(R.id.tag_news, holder);
		} else {

			holder = (NewsHolder) convertView.getTag(R.id.tag_news);
		}

		String image_url = dataBean.getUrl();
		if (image_url != null && (arr = image_url.split(",")).length == 3) {
			String imageName = arr[2];
			path = Global.PIC_URL + imageName;
			Utils.showLog(TAG, "图片地址:"+path);
			ImageAware imageAware = new ImageViewAware(holder.item_iv, false);
			ImageLoaderManager.loadBitmap(imageLoader, context, path, imageAware);
		} else {

			holder.item_iv.setImageBitmap(defaultBmp);
		}

		holder.item_tv.setText(dataBean.getTitle());
		holder.item_num.setText(dataBean.getHuitieNum() + "");
		holder.item_author.setText(dataBean.getAuthor());

		holder.item_show_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bean's mark text sets the extra. An empty value gives 0 and "3" gives 3,
				// while a non-numeric value makes parseInt throw NumberFormatException. The result
				// is stored in the shared mark field, so later clicks from the SendListBean
				// variant on this instance pass it too.
				String id = dataBean.getMark();
				if (Utils.isEmpty(id)) {
					mark = 0;
				} else {
					mark = Integer.parseInt(id);
				}

				Utils.start(context, CommonActivity.class, new String[] { "id", "sendId", "type", "mark" },
						dataBean.getYinyongId(), dataBean.getId(), 1, mark);
			}
		});

		return convertView;
	}

	/**
	 * Always inflates a fresh row and never reads convertView, so no view is reused.
	 */
	public View getView(View convertView, final SearchList dataBean) {

		/** 加载布局文件 */
		View view = LayoutInflater.from(context).inflate(R.layout.item_show_new, null);

		holder = new NewsHolder();
		holder.item_iv = (ImageView) view.findViewById(R.id.iv_shwonews);
		holder.item_news_tag = (ImageView) view.findViewById(R.id.item_news_tag);
		holder.item_tv = (TextView) view.findViewById(R.id.tv_shownewstitle);
		holder.item_num = (TextView) view.findViewById(R.id.tv_newscomment);
		holder.item_author = (TextView) view.findViewById(R.id.item_new_author);
		holder.item_show_rl = (RelativeLayout) view.findViewById(R.id.item_show_newrl);

		view.setTag(R.id.tag_news, holder);

		String image_url = dataBean.getFengmianUrl();
		if (image_url != null && (arr = image_url.split(",")).length == 3) {
			String imageName = arr[2];
			path = Global.PIC_URL + imageName;
			Utils.showLog(TAG, "图片地址:"+path);
			ImageAware imageAware = new ImageViewAware(holder.item_iv, false);
			ImageLoaderManager.loadBitmap(imageLoader, context, path, imageAware);
		} else {
			holder.item_iv.setImageBitmap(defaultBmp);
		}

		holder.item_tv.setText(dataBean.getTitle());
		holder.item_num.setText(dataBean.getHuitieNum() + "");
		holder.item_author.setText(dataBean.getAuthor());

		holder.item_show_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		return view;
	}

	/**
	 * Caches the row's child views so findViewById runs once per inflated row.
	 */
	private class NewsHolder {
		TextView item_tv, item_num, item_author;
		ImageView item_iv, item_news_tag;
		RelativeLayout item_show_rl;
	}
}
