package com.renleria.vgtime.widget.keyboard.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import emoticonentity.Emoticon;

import density.DensityUtil;

/**
 * The row of dots under the emoticon pages: one dot for each page of the showing set, the dot of
 * the showing page darker.
 */
public class EmoticonsIndicatorView extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFF888888;
    private static final int COLOR_NORMAL = 0xFFD8D8D8;

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows the dots of pageSet with the dot of page position marked. */
    public void showIndicator(int position, Emoticon pageSet) {
        removeAllViews();
        int size = DensityUtil.dp2px(getContext(), 6);
        int margin = DensityUtil.dp2px(getContext(), 4);
        for (int i = 0; i < pageSet.getPageCount(); i++) {
            View dot = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            dot.setBackground(drawable);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(dot, params);
        }
        select(position);
    }

    /** Moves the mark from page oldPosition to page newPosition of pageSet. */
    public void moveIndicator(int oldPosition, int newPosition, Emoticon pageSet) {
        if (getChildCount() != pageSet.getPageCount()) {
            showIndicator(newPosition, pageSet);
            return;
        }
        select(newPosition);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
