/*
 * Binds one video list row (layout item_show_video) from either a SendListBean or a VideoList. A
 * holder stored on the row view under tag_video lets recycled rows skip the findViewById calls.
 * Both getView overloads follow the same image rule: the image string is split on commas, and only
 * a three-part value loads a picture, built from Global.PIC_URL plus the third part, through the
 * universal-image-loader instance passed in. Any other value shows the default bitmap. Tapping the
 * row opens CommonActivity with extras id, sendId, type 3 and mark. The overloads differ in where
 * mark comes from: the constructor for SendListBean, or the bean itself at click time for
 * VideoList.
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
import com.renleria.vgtime.bean.mycollect.VideoList;
import com.renleria.vgtime.bean.topLine.SendListBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class VideoView {
    /**
     * Reassigned on every getView call, so it only refers to the row currently being bound.
     */
    private VideoHolder holder;
    private Context context;
    /**
     * Set only by the four-argument constructor; the three-argument one leaves it 0 until a
     * VideoList row is clicked.
     */
    private int mark;
    private String[]arr;
    private String path;
    private String TAG="VideoView";
    private Bitmap defaultBitmap;
    private ImageLoader imageLoader;

    public VideoView(Context context,Bitmap defaultBitmap,int mark,ImageLoader imageLoader) {
        this.context=context;
        this.defaultBitmap=defaultBitmap;
        this.mark=mark;
        this.imageLoader=imageLoader;
    }
    /**
     * Leaves mark at 0, which the SendListBean overload then passes on click.
     */
    public VideoView(Context context,Bitmap defaultBitmap,ImageLoader imageLoader) {
        this.context=context;
        this.defaultBitmap=defaultBitmap;
        this.imageLoader=imageLoader;
    }

    public View getView(View convertView, final SendListBean bean,String image_url) {
        // A null convertView means a new row; the holder goes under the tag_video key rather than
        // the plain tag.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_show_video,null);
            holder=new VideoHolder();
            holder.item_video_iv= (ImageView) convertView.findViewById(R.id.item_video_iv);
            holder.item_tv= (TextView) convertView.findViewById(R.id.item_video_tv);
            holder.item_num= (TextView) convertView.findViewById(R.id.item_video_num);
            holder.item_video_time= (TextView) convertView.findViewById(R.id.item_video_time);
            holder.item_show_rl= (RelativeLayout) convertView.findViewById(R.id.item_show_rlvideo);
            convertView.setTag(R.id.tag_video,holder);
        }else{
            holder= (VideoHolder) convertView.getTag(R.id.tag_video);
        }
        // For example "a,b,c.jpg" splits into three parts and loads PIC_URL + "c.jpg"; "a,b" or
        // null falls back to the default bitmap.
        if(image_url!=null){
            arr=image_url.split(",");
            if(arr.length==3){
                String s=arr[2];
                path= Global.PIC_URL+s;
                Utils.showLog(TAG,"图片地址:"+path);
                ImageAware imageAware = new ImageViewAware(holder.item_video_iv, false);
                ImageLoaderManager.loadBitmap(imageLoader,context,path,imageAware);
            }else{
                // Setting the default image also replaces any picture left over from a recycled
                // row.
                holder.item_video_iv.setImageBitmap(defaultBitmap);
            }
        }else{
            holder.item_video_iv.setImageBitmap(defaultBitmap);
        }
        holder.item_tv.setText(bean.getTitle());
        // Appending "" turns the count into a String; an int passed to setText would be read as a
        // string resource id.
        holder.item_num.setText(bean.getHuitieNum()+"");
        holder.item_video_time.setText(bean.getVideoTime());
        // The listener is replaced on each bind, so the click uses the bean captured for this row
        // and not the recycled row's old one.
        holder.item_show_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keys and values pair by position: id to yinyongId, sendId to id, type to 3 and
                // mark to mark.
                Utils.start(context,CommonActivity.class,new String[]{"id","sendId","type","mark"},bean.getYinyongId(),bean.getId(),3,mark);
            }
        });
        return convertView;
    }
    public View getView(View convertView, final VideoList bean) {
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_show_video,null);
            holder=new VideoHolder();
            holder.item_video_iv= (ImageView) convertView.findViewById(R.id.item_video_iv);
            holder.item_tv= (TextView) convertView.findViewById(R.id.item_video_tv);
            holder.item_num= (TextView) convertView.findViewById(R.id.item_video_num);
            holder.item_video_time= (TextView) convertView.findViewById(R.id.item_video_time);
            holder.item_show_rl= (RelativeLayout) convertView.findViewById(R.id.item_show_rlvideo);
            convertView.setTag(R.id.tag_video,holder);
        }else{
            holder= (VideoHolder) convertView.getTag(R.id.tag_video);
        }
        // Same image rule as the other overload, but the string comes from the bean's url.
        String image_url=bean.getUrl();
        if(image_url!=null){
            arr=image_url.split(",");
            if(arr.length==3){
                String s=arr[2];
                path= Global.PIC_URL+s;
                Utils.showLog(TAG,"图片地址:"+path);
                ImageAware imageAware = new ImageViewAware(holder.item_video_iv, false);
                ImageLoaderManager.loadBitmap(imageLoader,context,path,imageAware);
            }else{
                holder.item_video_iv.setImageBitmap(defaultBitmap);
            }
        }else{
            holder.item_video_iv.setImageBitmap(defaultBitmap);
        }
        holder.item_tv.setText(bean.getTitle());
        holder.item_num.setText(bean.getHuitieNum()+"");
        holder.item_video_time.setText(bean.getVideoTime());
        holder.item_show_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the shared field, so later clicks on rows bound through the SendListBean
                // overload also pass this value.
                mark=bean.getMark();
                Utils.start(context,CommonActivity.class,new String[]{"id","sendId","type","mark"},bean.getYinyongId(),bean.getId(),3,mark);
            }
        });
        return convertView;
    }
    private class VideoHolder{
        ImageView item_video_iv;
        TextView item_tv;
        TextView item_num;
        TextView item_video_time;
        RelativeLayout item_show_rl;
    }

}
