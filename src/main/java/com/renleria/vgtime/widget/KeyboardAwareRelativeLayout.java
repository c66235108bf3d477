package com.renleria.vgtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import listener.OnSizeChangeListener;

/**
 * A RelativeLayout that fills the window of a screen which resizes for the soft keyboard: when it
 * gets shorter the keyboard came up, when it gets taller again the keyboard went away, and the
 * listener is told so.
 */
public class KeyboardAwareRelativeLayout extends RelativeLayout {

    private OnSizeChangeListener onSizeChangeListener;

    public KeyboardAwareRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardAwareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardAwareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSizeChangeListener(OnSizeChangeListener onSizeChangeListener) {
        this.onSizeChangeListener = onSizeChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout (old height 0) and width changes (rotation) are no keyboard.
        if (onSizeChangeListener == null || oldh == 0 || w != oldw || h == oldh) {
            return;
        }
        onSizeChangeListener.onSizeChanged(h < oldh);
    }
}
