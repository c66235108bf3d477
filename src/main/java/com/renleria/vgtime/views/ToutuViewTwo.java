/*
 * Runs an auto-advancing image carousel in a ViewPager, with a row of dot indicators in a
 * LinearLayout. The constructor builds one dot and one asynchronously loaded ImageView per list
 * entry, then installs an adapter with an effectively endless page count and starts far from
 * position 0. After onStart, a background task posts the next page index every two seconds to a
 * Handler, which moves the pager. onPageSelected writes the pager's actual position back into
 * select, so a manual swipe becomes the point the timer continues from. onStart must run before
 * onDestroy, which shuts down the executor that onStart creates.
 */
package com.renleria.vgtime.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.video.TagArticleList;
import com.renleria.vgtime.util.Utils;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import util.other.ImageLoader;

public class ToutuViewTwo implements ViewPager.OnPageChangeListener {
    private ImageView[] mImageViews;
    private List<TagArticleList> imglist;
    private ViewPager viewPager;
    private ScheduledExecutorService sechExecutorService;
    private Context context;
    private ImageView tips[];
    private LinearLayout linout;
    /**
     * Next absolute page index the scroll task will post; it is shared with onPageSelected under
     * the viewPager lock.
     */
    private int select = 800;
    private Handler handler;
    private Message ms;

    public ToutuViewTwo(Context context,LinearLayout linout,ViewPager viewPager,List<TagArticleList> imglist) {
        this.context=context;
        this.linout=linout;
        this.imglist=imglist;
        this.viewPager=viewPager;
            init();
    }

    private void init(){
        // One 10x10 pixel dot per entry; only the first starts highlighted (point_0), matching the
        // first page shown.
        tips = new ImageView[imglist.size()];
        for (int i = 0; i < tips.length; i++) {
            ImageView imageView = new ImageView(context);
            ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(10,10);
            imageView.setLayoutParams(layoutParams);
            tips[i] = imageView;
            if (i == 0) {
                tips[i].setBackgroundResource(R.drawable.point_0);
            } else {
                tips[i].setBackgroundResource(R.drawable.point_1);
            }
            linout.addView(imageView);
        }

        // The no-argument Handler binds to the looper of the thread running the constructor, so
        // setCurrentItem runs there even though ScrollTask runs on the executor thread.
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                viewPager.setCurrentItem(msg.arg1);
            }
        };
        // Only one ImageView exists per entry; every page position with the same remainder reuses
        // it.
        mImageViews=new ImageView[imglist.size()];
        for (int i = 0; i <mImageViews.length; i++) {
            ImageView imageView=new ImageView(context);

            mImageViews[i]=imageView;
            new ImageLoader(imageView,512 , ImageLoader.CURRENT_ROOT_DIR,
                  R.drawable.loading_image,true).setCorner(false)
                    .execute(Utils.geturlsmall(imglist.get(i).getPicMap().getLarge()));

        }

        viewPager.setAdapter(new MyAdapter());
        viewPager.setOnPageChangeListener(this);
        // Starting at length*100 leaves room to swipe backwards; with 5 images the pager opens at
        // 500, and 500 % 5 = 0 shows the first image.
        viewPager.setCurrentItem((mImageViews.length )*100);
    }

    public void onStart() {
        // Each call creates a new executor; the first tick comes after 1 second, then one every 2
        // seconds.
        sechExecutorService = Executors.newSingleThreadScheduledExecutor();
        sechExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 2,
                TimeUnit.SECONDS);
    }

    public void onDestroy() {
        sechExecutorService.shutdown();
    }

    public class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The huge count lets the pager scroll as if endless; each position maps to an image
            // by position % length, so the image list must not be empty.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * Removes the shared view for this slot; the same ImageView may already be in use by a
         * nearby position with the same remainder.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mImageViews[position % mImageViews.length]);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ImageView view = mImageViews[position % mImageViews.length];
            // With few images, the view can still be attached for another position; detaching it
            // first avoids adding a child that already has a parent.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ((ViewPager)container).addView(view,0);
            return mImageViews[position%mImageViews.length];
        }

    }

    private class ScrollTask implements Runnable {
        @Override
        public void run() {
            // Shares the lock with onPageSelected, so the read-then-increment of select cannot
            // interleave with its reset; e.g. select 800 posts 800 and becomes 801.
            synchronized (viewPager) {
                ms = handler.obtainMessage();
                ms.arg1 = select;
                handler.sendMessage(ms);
                select++;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        synchronized (viewPager) {
            // Continues the timer from where the user swiped rather than from the old count.
            select = viewPager.getCurrentItem();
        }
        // Maps the absolute position to a dot; e.g. page 803 with 5 images lights dot 3.
        setImageBackground(arg0%mImageViews.length);
    }

    private void setImageBackground(int selectItems) {
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.drawable.point_0);
            } else {
                tips[i].setBackgroundResource(R.drawable.point_1);
            }
        }
    }

}
