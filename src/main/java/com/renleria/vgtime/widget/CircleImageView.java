package com.renleria.vgtime.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round image (avatars) under the name the app's layouts use; the drawing and the border
 * (setBorderColor, setBorderWidth) are the CircleImageView library's, so code that declares the
 * library's type takes these views as well.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
