package com.renleria.vgtime.widget.imagepicker.util;

import android.widget.ImageView;

/**
 * Shows the images of the picker's lists: loadImage puts the image at imagePath (a file path or
 * a file:// uri) into the view; onEmptyCallback tells that the list shown holds no image.
 */
public interface ImageSelectListener {
    void loadImage(ImageView imageView, String imagePath);

    void onEmptyCallback();
}
