/*
 * Binds one game row (layout item_show_game) from any of four bean types. Each row gets a score, a
 * title, a release-date string, a cover picture and a click that opens MyGamesDetailsActivity. The
 * first three overloads reuse rows: a null convertView is inflated and its GameHolder stored under
 * the tag_game key, otherwise the holder is read back from that tag. The fourth overload always
 * inflates a new row. The holder, url, arr, path and sb fields are scratch state overwritten on
 * every call, so nothing carries from one row to the next.
 */
package com.renleria.vgtime.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.my_games.MyGamesDetailsActivity;
import com.renleria.vgtime.bean.mycollect.GameList;
import com.renleria.vgtime.bean.mycollect.myscore.SearchGameVoBean;
import com.renleria.vgtime.bean.saleplatform.SaleGameListByYearAndQuarter;
import com.renleria.vgtime.bean.topLine.SendListBean;
import com.renleria.vgtime.bean.topLine.TextGameList;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class GameView {
	
	private final String TAG="GameView";

	private Context context;
	/**
	 * Holder for the row being bound right now; each getView call reassigns it, so it is only
	 * valid until the next call.
	 */
	private GameHolder holder;
	private String url;
	private String[] arr;
	private String path;
	private StringBuffer sb;
	private Bitmap defaultBitmap;
	private ImageLoader imageLoader;
	
	/**
	 * defaultBitmap is shown whenever a row has no usable cover address; imageLoader is handed to
	 * ImageLoaderManager for each cover load.
	 */
	public GameView(Context context,Bitmap defaultBitmap,ImageLoader imageLoader) {
		this.context = context;
		this.defaultBitmap=defaultBitmap;
		this.imageLoader=imageLoader;
	}
	
	/**
	 * Binds a SendListBean row: the score and release date come from its nested TextGameList,
	 * while the title and cover address come from the bean itself.
	 */
	public View getView(View convertView, final SendListBean dataBean) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_show_game, null);
			holder = new GameHolder();
			holder.tv_games_showavgscore = (TextView) convertView.findViewById(R.id.tv_games_showavgscore);
			holder.tv_gamestitle = (TextView) convertView.findViewById(R.id.tv_gamestitle);
			holder.tv_gamestime = (TextView) convertView.findViewById(R.id.tv_gamestime);
			holder.iv_picture = (ImageView) convertView.findViewById(R.id.iv_picture);
			holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
			// Caching the holder under tag_game lets a recycled row skip the findViewById lookups;
			// the else branch relies on the recycled row carrying a GameHolder under that key,
			// which every overload in this class sets.
			convertView.setTag(R.id.tag_game, holder);
		} else {
			holder = (GameHolder) convertView.getTag(R.id.tag_game);
		}
		
		TextGameList game = dataBean.getGame();
		holder.tv_games_showavgscore.setText(game.getAvgScore());
		holder.tv_gamestitle.setText(dataBean.getTitle());
		
		// The date is the year alone when the month is empty, otherwise year-month-day with month
		// and day passed through Utils.toTen; e.g. year 2016 with an empty month shows "2016".
		sb = new StringBuffer();
		sb.append(game.getSellYear());
		if (!Utils.isEmpty(game.getSellMonth())) {
			sb.append("-");
			sb.append(Utils.toTen(game.getSellMonth()));
			sb.append("-");
			sb.append(Utils.toTen(game.getSellDay()));
		}
		holder.tv_gamestime.setText(sb.toString());
		
		url=dataBean.getFengmianUrl();
		if(url!=null){
			// The cover address is a comma-separated string, and only one with exactly three parts
			// is loaded, from the third part appended to Global.PIC_URL, so "a,b,c" loads PIC_URL
			// + "c"; any other part count, like null, falls back to defaultBitmap.
			arr=url.split(",");
			if(arr.length==3){
				url=arr[2];
				path=Global.PIC_URL+url;
				Utils.showLog(TAG, "图片地址:"+path);
			    ImageAware imageAware = new ImageViewAware(holder.iv_picture, false);
				ImageLoaderManager.loadBitmap(imageLoader, context, path, imageAware);
			}else{
				// Setting the default explicitly keeps a recycled row from still showing the
				// previous item's cover.
				holder.iv_picture.setImageBitmap(defaultBitmap);
			}
		}else{
			holder.iv_picture.setImageBitmap(defaultBitmap);
		}
		
		
		// A new listener is set on every bind so that a recycled row opens the item it now shows;
		// the YinyongId and id extras come from the captured dataBean.
		holder.rl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,MyGamesDetailsActivity.class);
				intent.putExtra("YinyongId", dataBean.getYinyongId());
				intent.putExtra("id", dataBean.getId());
				context.startActivity(intent);
			}
		});
		
		return convertView;
	}
	
	
	
	/**
	 * Binds a GameList row; unlike the SendListBean version, a non-empty sell quarter replaces the
	 * month and day in the date.
	 */
	public View getView(View convertView, final GameList dataBean) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_show_game, null);
			holder = new GameHolder();
			holder.tv_games_showavgscore = (TextView) convertView.findViewById(R.id.tv_games_showavgscore);
			holder.tv_gamestitle = (TextView) convertView.findViewById(R.id.tv_gamestitle);
			holder.tv_gamestime = (TextView) convertView.findViewById(R.id.tv_gamestime);
			holder.iv_picture = (ImageView) convertView.findViewById(R.id.iv_picture);
			holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
			convertView.setTag(R.id.tag_game, holder);
		} else {
			holder = (GameHolder) convertView.getTag(R.id.tag_game);
		}
		
		holder.tv_games_showavgscore.setText(dataBean.getAvgScore());
		holder.tv_gamestitle.setText(dataBean.getTitle());
		sb = new StringBuffer();
		sb.append(dataBean.getSellYear());
		// The quarter is only looked at when the month is non-empty: with a month and a quarter,
		// the text is the year followed directly by Utils.getSeason(quarter), with no dash; with
		// an empty month it is just the year, even if a quarter is set.
		if (!Utils.isEmpty(dataBean.getSellMonth())) {
			if (!Utils.isEmpty(dataBean.getSellQuarter())) {
				sb.append(Utils.getSeason(dataBean.getSellQuarter()));
			} else {
				sb.append("-");
				sb.append(Utils.toTen(dataBean.getSellMonth()));
				sb.append("-");
				sb.append(Utils.toTen(dataBean.getSellDay()));
			}
		}
		holder.tv_gamestime.setText(sb.toString());
		
		url=dataBean.getUrl();
		if(url!=null){
			arr=url.split(",");
			if(arr.length==3){
				url=arr[2];
				path=Global.PIC_URL+url;
				Utils.showLog(TAG, "图片地址:"+path);
			    ImageAware imageAware = new ImageViewAware(holder.iv_picture, false);
				ImageLoaderManager.loadBitmap(imageLoader, context, path, imageAware);
			}else{
				holder.iv_picture.setImageBitmap(defaultBitmap);
			}
		}else{
			holder.iv_picture.setImageBitmap(defaultBitmap);
		}
		
		holder.rl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,MyGamesDetailsActivity.class);
				intent.putExtra("YinyongId", dataBean.getYinyongId());
				intent.putExtra("id", dataBean.getId());
				context.startActivity(intent);
				
			}
		});
		
		return convertView;
	}
	
	/**
	 * Binds a SearchGameVoBean row, using getFengmianUrl for the cover in the same way as the
	 * SendListBean version.
	 */
	public View getView(View convertView, final SearchGameVoBean dataBean) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_show_game, null);
			holder = new GameHolder();
			holder.tv_games_showavgscore = (TextView) convertView.findViewById(R.id.tv_games_showavgscore);
			holder.tv_gamestitle = (TextView) convertView.findViewById(R.id.tv_gamestitle);
			holder.tv_gamestime = (TextView) convertView.findViewById(R.id.tv_gamestime);
			holder.iv_picture = (ImageView) convertView.findViewById(R.id.iv_picture);
			holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
			convertView.setTag(R.id.tag_game, holder);
		} else {
			holder = (GameHolder) convertView.getTag(R.id.tag_game);
		}
		
		holder.tv_games_showavgscore.setText(dataBean.getAvgScore());
		holder.tv_gamestitle.setText(dataBean.getTitle());
		// Here the date is always year-month-day from the raw values, without the empty-month
		// check or Utils.toTen; e.g. 2014, 9 and 30 give "2014-9-30".
		sb = new StringBuffer();
		sb.append(dataBean.getSellYear());
		sb.append("-");
		sb.append(dataBean.getSellMonth());
		sb.append("-");
		sb.append(dataBean.getSellDay());
		holder.tv_gamestime.setText(sb.toString());
		
		url=dataBean.getFengmianUrl();
		if(url!=null){
			arr=url.split(",");
			if(arr.length==3){
				url=arr[2];
				path=Global.PIC_URL+url;
				Utils.showLog(TAG, "图片地址:"+path);
			    ImageAware imageAware = new ImageViewAware(holder.iv_picture, false);
				ImageLoaderManager.loadBitmap(imageLoader, context, path, imageAware);
			}else{
				holder.iv_picture.setImageBitmap(defaultBitmap);
			}
		}else{
			holder.iv_picture.setImageBitmap(defaultBitmap);
		}
		
		holder.rl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,MyGamesDetailsActivity.class);
				intent.putExtra("YinyongId", dataBean.getYinyongId());
				intent.putExtra("id", dataBean.getId());
				context.startActivity(intent);
				
			}
		});
		
		return convertView;
	}
	
	/**
	 * Binds a SaleGameListByYearAndQuarter row; it inflates a fresh row on every call and never
	 * reads the incoming convertView, so this path does no recycling.
	 */
	public View getView(View convertView, final SaleGameListByYearAndQuarter dataBean) {
		convertView=LayoutInflater.from(context).inflate(R.layout.item_show_game, null);
		holder=new GameHolder();
		holder.tv_games_showavgscore=(TextView)convertView.findViewById(R.id.tv_games_showavgscore);
		holder.tv_gamestitle=(TextView)convertView.findViewById(R.id.tv_gamestitle);
		holder.tv_gamestime=(TextView)convertView.findViewById(R.id.tv_gamestime);
		holder.iv_picture=(ImageView) convertView.findViewById(R.id.iv_picture);
		holder.rl=(RelativeLayout)convertView.findViewById(R.id.rl);
		convertView.setTag(R.id.tag_game, holder);
		
		holder.tv_games_showavgscore.setText(dataBean.getScore());
		holder.tv_gamestitle.setText(dataBean.getTitle());
		// The date text comes ready-made from getTimeStr instead of being built here.
		holder.tv_gamestime.setText(dataBean.getTimeStr());
		
		url=dataBean.getFengmian();
		if(url!=null){
			arr=url.split(",");
			if(arr.length==3){
				url=arr[2];
				path=Global.PIC_URL+url;
				Utils.showLog(TAG, "图片地址:"+path);
			    ImageAware imageAware = new ImageViewAware(holder.iv_picture, false);
				ImageLoaderManager.loadBitmap(imageLoader, context, path, imageAware);
			}else{
				holder.iv_picture.setImageBitmap(defaultBitmap);
			}
		}else{
			holder.iv_picture.setImageBitmap(defaultBitmap);
		}
		
		
		holder.rl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,MyGamesDetailsActivity.class);
				// For this bean, getId fills YinyongId, boxed through Integer.valueOf, and
				// getSendId fills id, unlike the other overloads, which use getYinyongId and
				// getId.
				intent.putExtra("YinyongId", Integer.valueOf(dataBean.getId()));
				intent.putExtra("id", dataBean.getSendId());
				context.startActivity(intent);
			}
		});
		
		return convertView;
	}
	
	/**
	 * Caches the five child views of item_show_game so a recycled row is rebound without lookups.
	 */
	private class GameHolder{
		private TextView tv_games_showavgscore,tv_gamestitle,tv_gamestime;
		private ImageView iv_picture;
		private RelativeLayout rl;
	}

}
