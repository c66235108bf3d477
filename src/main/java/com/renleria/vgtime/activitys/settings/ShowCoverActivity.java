/*
 * Shows, full screen, the image whose URL is stored under KEY_WELCOME_URL. Tapping the image
 * toggles the title bar, the download button saves the displayed image to the gallery, and the
 * back button closes the screen. onClick receives all three clicks and branches on view id. Saving
 * reports back through messageHandler, which shows a toast when it receives what == 1.
 */
package com.renleria.vgtime.activitys.settings;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.ScannerUtils;
import com.renleria.vgtime.util.Utils;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class ShowCoverActivity extends BaseActivity {
  @BindView(R.id.iv_showcover)
  ImageView imageView;
  @BindView(R.id.iv_download)
  ImageView iv_download;
  @BindView(R.id.iv_bottom_back)
  ImageView iv_back;
  @BindView(R.id.title_bar)
  RelativeLayout title_bar;
  /**
   * Only what == 1 produces feedback; any other message value is ignored.
   */
  private android.os.Handler messageHandler = new android.os.Handler() {
    public void handleMessage(android.os.Message msg) {
      switch (msg.what) {
        case 1:
          Utils.toastShow(context, "图片已保存到相册");
          break;
        default:
          break;
      }

    }

  };


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The full-screen flag is set before super.onCreate runs.
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_show_cover;
  }

  @Override
  public void setTheme(int resid) {
    // The resid argument is ignored. The stored day flag, defaulting to day when unset, chooses
    // one of two transparent styles.
    if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
      super.setTheme(R.style.TransparentActivityStyle_Day);
    } else {
      super.setTheme(R.style.TransparentActivityStyle_Night);
    }
  }

  @Override
  public void initView() {
    ImageAware imageAware = new ImageViewAware(imageView, false);
    // When no URL is stored, the empty default string is what gets passed to the loader.
    ImageLoaderManager.loadBitmap(imageLoader, context, BaseApplication.get("KEY_WELCOME_URL", ""), imageAware);
  }

  @Override
  public void initData() {

  }

  @OnClick({R.id.iv_showcover, R.id.iv_download, R.id.iv_bottom_back})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_download:
        // The drawing cache is only built while enabled, so it is turned on just long enough to
        // hand the current bitmap to the saver.
        imageView.setDrawingCacheEnabled(true);
        ScannerUtils.saveImageToGallery(context, imageView.getDrawingCache(), ScannerUtils.ScannerType.RECEIVER, messageHandler);
        imageView.setDrawingCacheEnabled(false);
        break;

      case R.id.iv_showcover:
        // INVISIBLE counts as hidden here, so a tap makes the bar VISIBLE.
        if (title_bar.getVisibility() == View.VISIBLE) {
          title_bar.setVisibility(View.GONE);
        } else {
          title_bar.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.iv_bottom_back:
        finish();
        break;
    }
  }
}
