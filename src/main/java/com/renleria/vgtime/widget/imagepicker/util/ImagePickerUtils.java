package com.renleria.vgtime.widget.imagepicker.util;

import android.os.Environment;

import com.renleria.vgtime.widget.imagepicker.bean.ImageItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the image picker: the paths of picked images and where camera photos go.
 */
public class ImagePickerUtils {

    public static ArrayList<String> toPathList(List<ImageItem> images) {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem image : images) {
            paths.add(image.getPath());
        }
        return paths;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The directory of camera photos, ending with a separator, e.g. ".../DCIM/Camera/". */
    public static String getCaptureDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").getAbsolutePath() + File.separator;
    }

    /** A file name for a photo taken now, e.g. "IMG_20240131_235959.jpg". */
    public static String createCaptureFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
    }
}
