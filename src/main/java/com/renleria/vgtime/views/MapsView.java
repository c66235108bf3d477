/*
 * Binds an item_show_images row for a picture set: three thumbnails, a title, the huitie count, a
 * picture count and, for two bean types, a click that starts MapsActivity. The constructors
 * compute one thumbnail size from the screen width, filling Global.SCREEN_WIDTH first if it is
 * unset. Each getView applies that size only when it inflates a new row, and recycled rows get
 * their MapHolder back from the tag_map tag. loadImage is the shared cover path for all three
 * thumbnails, and the mark field holds the value passed to MapsActivity.
 */
package com.renleria.vgtime.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MapsActivity;
import com.renleria.vgtime.bean.mycollect.AtlasListBean;
import com.renleria.vgtime.bean.search.SearchList;
import com.renleria.vgtime.bean.topLine.SendListBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class MapsView {
	private String TAG="MapsView";
	private Context context;
	private MapHolder holder;
	private Bitmap defaultBitmap;
	/**
	 * The first constructor sets mark, and it stays 0 after the second; the AtlasListBean click
	 * overwrites it, so a later SendListBean click on the same instance sends that overwritten
	 * value.
	 */
	private int mark;
	String[] arr;
	String url;
	String path;
	private ImageLoader imageLoader;
	
	private int picWidth,picHeight;
	
	/**
	 * Use this constructor when SendListBean rows need a nonzero mark, since the other one leaves
	 * it at 0.
	 */
	public MapsView(Context context,Bitmap defaultBitmap,int mark,ImageLoader imageLoader) {
		this.context = context;
		this.defaultBitmap=defaultBitmap;
		this.mark=mark;
		this.imageLoader=imageLoader;
		
		// Whenever the width is still unset, context must be an Activity for this cast, or a
		// ClassCastException is thrown.
		if (Global.SCREEN_WIDTH<=0) {//屏幕宽度未初始化时重新获取
			Global.SCREEN_WIDTH=AndroidUtil.getScreenWidth((Activity) context);
		}
		// The three thumbnails share the width left after subtracting 8*2*2 = 32, with the height
		// at a 16:10 ratio, all in integer arithmetic: a width of 1080 gives (1080-32)/3 = 349 and
		// 349*10/16 = 218.
		picWidth=(Global.SCREEN_WIDTH-8*2*2)/3;
		picHeight=picWidth*10/16;
	}
	
	public MapsView(Context context,Bitmap defaultBitmap,ImageLoader imageLoader) {
		this.context = context;
		this.defaultBitmap=defaultBitmap;
		this.imageLoader=imageLoader;
		if (Global.SCREEN_WIDTH<=0) {//屏幕宽度未初始化时重新获取
			Global.SCREEN_WIDTH=AndroidUtil.getScreenWidth((Activity) context);
		}
		picWidth=(Global.SCREEN_WIDTH-8*2*2)/3;
		picHeight=picWidth*10/16;	
	}
	
	
	/**
	 * Binds a SendListBean picture row; the picture count is the size of getPicList, so that list
	 * must not be null.
	 */
	public View getView(View convertView, final SendListBean bean) {
		System.out.println("xxxxxxxxxx  Maps start xxxxxxxxxxxx");
		if (convertView==null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_show_images, null);
			holder = new MapHolder();
			
			holder.item_images_iv1=(ImageView)convertView.findViewById(R.id.item_images_iv1);
			holder.item_images_iv2=(ImageView)convertView.findViewById(R.id.item_images_iv2);
			holder.item_images_iv3=(ImageView)convertView.findViewById(R.id.item_images_iv3);
			System.out.println("screen_width:"+Global.SCREEN_WIDTH);
			System.err.println("pic:"+picWidth+"::"+picHeight);
			// Utils.setRelativeLayout is applied with picWidth and picHeight only when a row is
			// inflated, so a recycled row keeps what was applied then.
			Utils.setRelativeLayout(holder.item_images_iv1,picWidth,picHeight);
			Utils.setRelativeLayout(holder.item_images_iv2,picWidth,picHeight);
			Utils.setRelativeLayout(holder.item_images_iv3,picWidth,picHeight);
			holder.item_images_title=(TextView)convertView.findViewById(R.id.item_images_title);
			holder.item_images_huitie=(TextView) convertView.findViewById(R.id.item_images_huitie);
			holder.item_images_ivnum=(TextView) convertView.findViewById(R.id.item_images_ivnum);
			holder.item_images_ll=(LinearLayout)convertView.findViewById(R.id.item_images_ll);
			
			convertView.setTag(R.id.tag_map, holder);
		}else {
			holder=(MapHolder)convertView.getTag(R.id.tag_map);
		}
		
		loadImage(bean.getFengmian1Url(),holder.item_images_iv1);
		loadImage(bean.getFengmian2Url(),holder.item_images_iv2);
		loadImage(bean.getFengmian3Url(),holder.item_images_iv3);
		
		holder.item_images_title.setText(bean.getTitle());
		holder.item_images_huitie.setText(bean.getHuitieNum()+"");
		holder.item_images_ivnum.setText(bean.getPicList().size()+"");
		
		holder.item_images_ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The key array lines up in order with the values that follow: getYinyongId under
				// id, the bean's getId under sendId and the current mark field under mark.
				Utils.start(context, MapsActivity.class, new String[]{"id","sendId","mark"}, bean.getYinyongId(),bean.getId(),mark);
			}
		});
		System.out.println("xxxxxxxxxx  Maps end xxxxxxxxxxxx");
		
		return convertView;
	}
	
	
	/**
	 * Binds an AtlasListBean row; unlike the SendListBean version, the picture count comes from
	 * getPicCount and the mark is read from the bean at click time.
	 */
	public View getView(View convertView, final AtlasListBean bean) {
		if (convertView==null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_show_images, null);
			holder = new MapHolder();
			
			holder.item_images_iv1=(ImageView)convertView.findViewById(R.id.item_images_iv1);
			holder.item_images_iv2=(ImageView)convertView.findViewById(R.id.item_images_iv2);
			holder.item_images_iv3=(ImageView)convertView.findViewById(R.id.item_images_iv3);
			System.out.println("screen_width:"+Global.SCREEN_WIDTH);
			System.err.println("pic:"+picWidth+"::"+picHeight);
			Utils.setRelativeLayout(holder.item_images_iv1,picWidth, picHeight);
			Utils.setRelativeLayout(holder.item_images_iv2,picWidth, picHeight);
			Utils.setRelativeLayout(holder.item_images_iv3,picWidth, picHeight);
			holder.item_images_title=(TextView)convertView.findViewById(R.id.item_images_title);
			holder.item_images_huitie=(TextView) convertView.findViewById(R.id.item_images_huitie);
			holder.item_images_ivnum=(TextView) convertView.findViewById(R.id.item_images_ivnum);
			holder.item_images_ll=(LinearLayout)convertView.findViewById(R.id.item_images_ll);
			
			convertView.setTag(R.id.tag_map, holder);
		}else {
			holder=(MapHolder)convertView.getTag(R.id.tag_map);
		}
		
		loadImage(bean.getFengmian1Url(),holder.item_images_iv1);
		loadImage(bean.getFengmian2Url(),holder.item_images_iv2);
		loadImage(bean.getFengmian3Url(),holder.item_images_iv3);
		
		holder.item_images_title.setText(bean.getTitle());
		holder.item_images_huitie.setText(bean.getHuitieNum()+"");
		holder.item_images_ivnum.setText(bean.getPicCount()+"");
		
		holder.item_images_ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mark=bean.getMark();
				Utils.start(context, MapsActivity.class, new String[]{"id","sendId","mark"}, bean.getYinyongId(),bean.getId(),mark);
			}
		});
		System.out.println("xxxxxxxxxx  Maps end xxxxxxxxxxxx");
		
		return convertView;
	}
	
	
	/**
	 * 加载图片
	 * @param urlstr
	 * @param iv
	 */
	private void loadImage(String urlstr,ImageView iv){
		// Same cover rule as GameView: only an address with exactly three comma-separated parts is
		// loaded, from Global.PIC_URL plus the third part. Anything else, including null, shows
		// defaultBitmap so a recycled thumbnail does not keep an old image; arr and path are
		// instance fields overwritten on each call.
		if(urlstr!=null){
			arr=urlstr.split(",");
			if(arr.length==3){
				urlstr=arr[2];
				path=Global.PIC_URL+urlstr;
				Utils.showLog(TAG, "图片地址:"+path);
				ImageAware imageAware = new ImageViewAware(iv, false);
				ImageLoaderManager.loadBitmap(imageLoader, context, path, imageAware);
			}else{
				iv.setImageBitmap(defaultBitmap);
			}
		}else{
			iv.setImageBitmap(defaultBitmap);
		}		
	}
	
	/**
	 * Binds a SearchList row with the same layout, sizing and counts as the AtlasListBean version.
	 */
	public View getView(View convertView, final SearchList bean) {
		System.out.println("xxxxxxxxxx  Maps start xxxxxxxxxxxx");
		if (convertView==null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_show_images, null);
			holder = new MapHolder();
			
			holder.item_images_iv1=(ImageView)convertView.findViewById(R.id.item_images_iv1);
			holder.item_images_iv2=(ImageView)convertView.findViewById(R.id.item_images_iv2);
			holder.item_images_iv3=(ImageView)convertView.findViewById(R.id.item_images_iv3);
			System.out.println("screen_width:"+Global.SCREEN_WIDTH);
			System.err.println("pic:"+picWidth+"::"+picHeight);
			Utils.setRelativeLayout(holder.item_images_iv1,picWidth,picHeight);
			Utils.setRelativeLayout(holder.item_images_iv2,picWidth,picHeight);
			Utils.setRelativeLayout(holder.item_images_iv3,picWidth,picHeight);
			holder.item_images_title=(TextView)convertView.findViewById(R.id.item_images_title);
			holder.item_images_huitie=(TextView) convertView.findViewById(R.id.item_images_huitie);
			holder.item_images_ivnum=(TextView) convertView.findViewById(R.id.item_images_ivnum);
			holder.item_images_ll=(LinearLayout)convertView.findViewById(R.id.item_images_ll);
			
			convertView.setTag(R.id.tag_map, holder);
		}else {
			holder=(MapHolder)convertView.getTag(R.id.tag_map);
		}
		
		loadImage(bean.getFengmian1Url(),holder.item_images_iv1);
		loadImage(bean.getFengmian2Url(),holder.item_images_iv2);
		loadImage(bean.getFengmian3Url(),holder.item_images_iv3);
		
		holder.item_images_title.setText(bean.getTitle());
		holder.item_images_huitie.setText(bean.getHuitieNum()+"");
		holder.item_images_ivnum.setText(bean.getPicCount()+"");
		
		holder.item_images_ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});
		System.out.println("xxxxxxxxxx  Maps end xxxxxxxxxxxx");

		return convertView;
	}
	
	 
	/**
	 * Holds the row's container, three thumbnails and three text views so that recycled rows skip
	 * findViewById.
	 */
	private class MapHolder{
		
		LinearLayout item_images_ll;
		ImageView item_images_iv1,item_images_iv2,item_images_iv3;
		TextView item_images_title,item_images_huitie,item_images_ivnum;
		
	}

}
