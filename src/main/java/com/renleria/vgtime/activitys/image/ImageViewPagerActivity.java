package com.renleria.vgtime.activitys.image;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameAlbumImageItemBean;
import com.renleria.vgtime.bean.games.GameAlbumItemBean;
import com.renleria.vgtime.util.Utils;

import java.util.ArrayList;

import api.http.HttpApi;

/**
 * Pictures to swipe through, one a page, with "n/m" above them. It shows the addresses (or local
 * paths) of "image_urls" from "image_index", each with its title from "image_title" when there
 * are titles; or, given "album_id", the pictures of that album loaded from the server, under the
 * album's title. With "isDelete" the picture on show can be taken out; leaving the screen then
 * hands the pictures left back as "image_urls" with result RESULT_IMAGES (at once when none is
 * left).
 */
public class ImageViewPagerActivity extends BaseActivity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_TITLE = "image_title";
    public static final String EXTRA_IS_DELETE = "isDelete";
    public static final String EXTRA_ALBUM_ID = "album_id";

    /**
     * Result code of a screen left in delete mode, with the pictures left as "image_urls".
     */
    public static final int RESULT_IMAGES = 3008;

    private ArrayList<String> imageUrls;
    private ArrayList<String> titles;
    private int index;
    private boolean isDelete;
    private int albumId;
    /**
     * The album's title, shown for every picture of an album.
     */
    private String albumTitle;

    private ViewPager vp_image;
    private TextView tv_image_index;
    private TextView tv_image_title;
    private ImagePagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_view_pager;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        imageUrls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS);
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        titles = intent.getStringArrayListExtra(EXTRA_IMAGE_TITLE);
        index = intent.getIntExtra(EXTRA_IMAGE_INDEX, 0);
        isDelete = intent.getBooleanExtra(EXTRA_IS_DELETE, false);
        albumId = intent.getIntExtra(EXTRA_ALBUM_ID, -1);
    }

    @Override
    public void initView() {
        vp_image = (ViewPager) findViewById(R.id.vp_image);
        tv_image_index = (TextView) findViewById(R.id.tv_image_index);
        tv_image_title = (TextView) findViewById(R.id.tv_image_title);
        TextView tv_image_delete = (TextView) findViewById(R.id.tv_image_delete);
        findViewById(R.id.tv_image_back).setOnClickListener(this);
        tv_image_delete.setOnClickListener(this);
        tv_image_delete.setVisibility(isDelete ? View.VISIBLE : View.GONE);

        pagerAdapter = new ImagePagerAdapter();
        vp_image.setAdapter(pagerAdapter);
        vp_image.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageInfo(position);
            }
        });
        if (albumId != -1) {
            loadAlbum();
        } else {
            showImages();
        }
    }

    /**
     * Shows the pictures from the page of index, which a wrong index leaves at the first.
     */
    private void showImages() {
        pagerAdapter.notifyDataSetChanged();
        if (index > 0 && index < imageUrls.size()) {
            vp_image.setCurrentItem(index, false);
        }
        showPageInfo(vp_image.getCurrentItem());
    }

    private void loadAlbum() {
        showLoading("", true);
        HttpApi.getObjectData(this, albumId, this::onAlbumLoaded, error -> {
            hideLoading();
            Utils.toastShow(error.getErrorMessage());
        });
    }

    /**
     * The album is its title and its pictures.
     */
    private void onAlbumLoaded(ServerBaseBean bean) {
        hideLoading();
        if (bean.getCode() == 200) {
            GameAlbumItemBean album = JSON.parseObject(JSON.toJSONString(bean.getData()), GameAlbumItemBean.class);
            albumTitle = album.getTitle();
            imageUrls.clear();
            if (album.getList() != null) {
                for (GameAlbumImageItemBean image : album.getList()) {
                    imageUrls.add(image.getImage_url());
                }
            }
            showImages();
        } else {
            Utils.toastShow(bean.getDisplay_message());
        }
    }

    /**
     * "n/m" and the title of the picture on show.
     */
    private void showPageInfo(int position) {
        if (imageUrls.isEmpty()) {
            tv_image_index.setText("");
            tv_image_title.setText("");
            return;
        }
        tv_image_index.setText((position + 1) + "/" + imageUrls.size());
        String title = albumTitle;
        if (titles != null && position < titles.size()) {
            title = titles.get(position);
        }
        tv_image_title.setText(title == null ? "" : title);
        tv_image_title.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Takes the picture on show (and its title) out; the last one taken ends the screen.
     */
    private void deleteCurrentImage() {
        int position = vp_image.getCurrentItem();
        if (position >= imageUrls.size()) {
            return;
        }
        imageUrls.remove(position);
        if (titles != null && position < titles.size()) {
            titles.remove(position);
        }
        if (imageUrls.isEmpty()) {
            finishWithResult();
            return;
        }
        pagerAdapter.notifyDataSetChanged();
        showPageInfo(vp_image.getCurrentItem());
    }

    /**
     * Leaves the screen; in delete mode with the pictures left.
     */
    private void finishWithResult() {
        if (isDelete) {
            Intent data = new Intent();
            data.putStringArrayListExtra(EXTRA_IMAGE_URLS, imageUrls);
            setResult(RESULT_IMAGES, data);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_image_back:
                finishWithResult();
                break;
            case R.id.tv_image_delete:
                deleteCurrentImage();
                break;
        }
    }

    /**
     * One page per picture.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setTag(imageUrls.get(position));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(ImageViewPagerActivity.this).load(imageUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * A page whose picture is no longer at its place (one was taken out) is made again.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = imageUrls.indexOf(((View) object).getTag());
            return position == -1 ? POSITION_NONE : position;
        }
    }
}
