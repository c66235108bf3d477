/*
 * Shows a bottom-styled dialog with four share rows and forwards the stored title, description,
 * link and image to a ShareQQ helper. onCreate inflates the layout, sets this dialog as the click
 * listener of each row and creates the helper, so onClick depends on onCreate having run first.
 * The Weibo and both WeChat rows send the image bytes, while the QQ row sends the image URL.
 */
package com.renleria.vgtime.activitys.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.CallBack;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private RelativeLayout rout_wx,rout_qq,rout_wb,rout_moments;
    private ShareQQ share;
    private String title, description, actionUrl, imgurl;
    private byte[] bytesimg;
    private CallBack.ReturnCallback<String> returnCallback;


    /**
     * Stores the share content that onClick passes on unchanged; any of these may be null, and
     * ShareQQ then falls back to a default image or leaves the description out.
     */
    public ShareDialog(Context context, String title, String description, String actionUrl, String imgurl, byte[] bytesimg) {
        super(context, R.style.dialogStyleBottom);
        this.context = context;
        this.title = title;
        this.description = description;
        this.actionUrl = actionUrl;
        this.imgurl = imgurl;
        this.bytesimg = bytesimg;
    }

    /**
     * This constructor sets only the context and the callback, so title, description, link and
     * images stay null, and every share action sends null values.
     */
    public ShareDialog(Context context, CallBack.ReturnCallback<String> returnCallback) {
        super(context, R.style.dialogStyleBottom);
        this.context = context;
        this.returnCallback=returnCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_view);
        rout_wb = (RelativeLayout) this.findViewById(R.id.rout_wb);
        rout_qq = (RelativeLayout) this.findViewById(R.id.rout_qq);
        rout_wx = (RelativeLayout) this.findViewById(R.id.rout_wx);
        rout_moments = (RelativeLayout)this.findViewById(R.id.rout_moments);
        rout_wb.setOnClickListener(this);
        rout_qq.setOnClickListener(this);
        rout_wx.setOnClickListener(this);
        rout_moments.setOnClickListener(this);
        // The helper gets the dialog's constructor context, and ShareQQ casts it to Activity for
        // QQ and Weibo, so that context must be an Activity.
        share = new ShareQQ(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent receives touches that no view inside the window consumed, so a tap
        // outside the rows closes the dialog before the default handling runs.
        dismiss();
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rout_wb:
                share.sharewo(title, description, actionUrl, bytesimg);
                break;
            case R.id.rout_qq:
                share.shareqq(title, description, actionUrl, imgurl);
                break;
            case R.id.rout_wx:
                share.sharewx(false, title, description, actionUrl, bytesimg,imgurl);
                break;
            // The Moments row differs from the WeChat row only in the first argument, true, which
            // makes sharewx post to the timeline instead of a chat.
            case R.id.rout_moments:
                share.sharewx(true, title, description, actionUrl, bytesimg,imgurl);
                break;
        }
    }

}
