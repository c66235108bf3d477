/*
 * Compresses images picked in the picture selector, taking the size limit from the crop target
 * given to the constructor and reporting each result through the selector's key-value callback.
 * Output files get a generated CMP_ name that keeps the source extension.
 */
package com.renleria.vgtime.util.picselector;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import compress.ImageCompressor;
import top.zibin.luban.OnNewCompressListener;

public class ImageFileCompressEngine implements CompressFileEngine {
    private CROP_TYPE crop_type;

    public ImageFileCompressEngine(CROP_TYPE crop_type) {
        this.crop_type = crop_type;
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        int maxSize;
        // Publish backgrounds and publish images get a limit of 4096, while MINE_BG and AVATAR get
        // 200; ImageCompressor decides what the number measures.
        if (crop_type == CROP_TYPE.PUB_BG || crop_type == CROP_TYPE.PUB_IMAGE)
            maxSize = 4096;
        else
            maxSize = 200;

        ImageCompressor.with(context).
                load(source).setMaxSize(maxSize).setRenameListener(filePath -> {
            int indexOf = filePath.lastIndexOf(".");
            // A path with no dot, such as "/tmp/photo", falls back to ".jpg", while "a.png" keeps
            // ".png".
            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
            return DateUtils.getCreateFileName("CMP_") + postfix;
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (call != null) {
                    call.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                if (call != null) {
                    // A failed image is still reported under its source key, with a null path in
                    // place of the compressed file.
                    call.onCallback(source, null);
                }
            }
        }).launch();
    }
}
