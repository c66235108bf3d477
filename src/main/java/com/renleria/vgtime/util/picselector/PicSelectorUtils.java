/*
 * Opens the picture selector gallery in several set-ups and builds the shared look they all use.
 * Each show method sets Glide as the loader and a style from getSelectorUIStyle. Depending on the
 * target, it also attaches a crop engine, a compress engine, or both, each with the matching
 * CROP_TYPE. Results come back through request code 1012, or 1013 for the publish background. The
 * style reads the day-mode flag each time it is built, so day and night drawables follow the
 * current setting.
 */
package com.renleria.vgtime.util.picselector;

import android.content.Context;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.util.GlideEngine;
import com.renleria.vgtime.util.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.AlbumWindowStyle;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import app.config.AppConstants;

import app.util.ColorUtils;

public class PicSelectorUtils {

    /**
     * Assembles the main, title bar, album window, and bottom bar styles. Colours are resolved
     * from resources through Utils.getContext, and drawables are picked by the day-mode flag.
     */
    public static PictureSelectorStyle getSelectorUIStyle() {
        PictureSelectorStyle selectorUIStyle = new PictureSelectorStyle();
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_title_blue));
        selectMainStyle.setNavigationBarColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_common_white));
        selectMainStyle.setMainListBackgroundColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_title_blue));
        selectMainStyle.setSelectNormalTextColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_title_blue));
        // KEY_DAY_MODE defaults to true, so a missing preference gives the day check box drawable;
        // the same default applies to every day/night choice below.
        selectMainStyle.setSelectBackground(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.drawable.src_check_box_selector : R.drawable.src_check_box_selector_night);
        selectMainStyle.setPreviewSelectBackground(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.drawable.src_check_box_selector : R.drawable.src_check_box_selector_night);
        selectMainStyle.setSelectTextColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_title_blue));
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectorUIStyle.setSelectMainStyle(selectMainStyle);

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_title_blue));
        // In night mode the title arrow and back icon switch to the night mipmaps.
        titleBarStyle.setTitleDrawableRightResource(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.drawable.ps_ic_default_arrow : R.mipmap.gamereview_filter_arrowup_night);
        titleBarStyle.setTitleLeftBackResource(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.drawable.ps_ic_normal_back : R.mipmap.title_back_normal_night);
        selectorUIStyle.setTitleBarStyle(titleBarStyle);

        AlbumWindowStyle albumWindowStyle = new AlbumWindowStyle();
        albumWindowStyle.setAlbumAdapterItemSelectStyle(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.drawable.src_check_box_selector : R.drawable.src_check_box_selector_night);
        selectorUIStyle.setAlbumWindowStyle(albumWindowStyle);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_common_white));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_title_blue));
        // Sets the badge behind the selected-count number for day or night; the count text itself
        // uses the selected-text white.
        bottomNavBarStyle.setBottomSelectNumResources(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.drawable.image_picker_dot_num_oval : R.drawable.image_picker_dot_num_oval_night);
        bottomNavBarStyle.setBottomSelectNumTextColor(ColorUtils.getColor(Utils.getContext(), R.color.text_white_selected_in_bg));
        bottomNavBarStyle.setBottomOriginalTextColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_title_blue));
        bottomNavBarStyle.setBottomEditorTextColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_title_blue));
        selectorUIStyle.setBottomBarStyle(bottomNavBarStyle);
        return selectorUIStyle;
    }

    /**
     * 显示头像选择器
     */
    public static void showAvatarSelector(Context context) {
        // The avatar picker crops to a square and has no compress engine. It shows GIFs and uses
        // selection mode 1, which picks one image.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(new ImageFileCropEngine(CROP_TYPE.AVATAR))
                .setSelectorUIStyle(getSelectorUIStyle())
                .isGif(true)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(1)
                .forResult(1012);
    }

    /**
     * 显示背景选择器（10:7 裁剪）
     */
    public static void showMineBgSelector(Context context) {
        // The profile background picker crops to 10:7 and compresses with the 200 limit, hiding
        // GIFs. It returns under 1012, the same code used by the avatar and image pickers.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine(CROP_TYPE.MINE_BG))
                .setCropEngine(new ImageFileCropEngine(CROP_TYPE.MINE_BG))
                .setSelectorUIStyle(getSelectorUIStyle())
                .isGif(false)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(1)
                .forResult(1012);
    }

    /**
     * 显示背景选择器（16:10 裁剪）
     */
    public static void showPubBgSelector(Context context) {
        // The publish background picker crops to 16:10 and compresses with the 4096 limit. It is
        // the only one returning under 1013, which lets the caller tell its result apart.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine(CROP_TYPE.PUB_BG))
                .setCropEngine(new ImageFileCropEngine(CROP_TYPE.PUB_BG))
                .setSelectorUIStyle(getSelectorUIStyle())
                .isGif(false)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(1)
                .forResult(1013);
    }

    /**
     * 单张图片选择
     */
    public static void showPubLongSelector(Context context) {
        // Picks one publish image with compression at the 4096 limit and no cropping, so GIFs and
        // other images keep their full shape.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine(CROP_TYPE.PUB_IMAGE))
                .setSelectorUIStyle(getSelectorUIStyle())
                .isGif(true)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(1)
                .forResult(1012);
    }

    /**
     * 多张图片选择，总数最多 9 张（含已选的 imgNum 张）
     */
    public static void showPubShortSelector(Context context, int imgNum) {
        // Selection mode 2 allows several images. The maximum is whatever is left of nine after
        // the imgNum already chosen, so imgNum 0 allows 9 and imgNum 3 allows 6.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine(CROP_TYPE.PUB_IMAGE))
                .setSelectorUIStyle(getSelectorUIStyle())
                .setMaxSelectNum(9 - imgNum)
                .isGif(true)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(2)
                .forResult(1012);
    }
}
