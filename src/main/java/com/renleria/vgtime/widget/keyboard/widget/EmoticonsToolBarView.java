/*
 * A horizontal scroll view whose single child is a row of buttons, one appended for each call to
 * addToolItem. Each button is tagged with its set's tool key, shows the set's icon through
 * ImageLoader, and passes its set to the click listener. setToolBtnSelect matches buttons by that
 * tag to mark one and scroll it into view. No button is ever removed here, so adding the same set
 * twice gives two buttons.
 */
package com.renleria.vgtime.widget.keyboard.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import emoticonentity.Emoticon;

import density.DensityUtil;
import imageloader.ImageLoader;

/**
 * The tool bar under the emoticon panel: one button with the set's icon for each emoticon set. A
 * tap asks for that set; the button of the showing set is marked.
 */
public class EmoticonsToolBarView extends HorizontalScrollView {

    /**
     * The background colour of the marked button; unmarked buttons have no background.
     */
    private static final int COLOR_SELECTED = 0xFFE0E0E0;

    public interface OnToolBarItemClickListener {
        void onPageSetChanged(Emoticon pageSet);
    }

    /**
     * HorizontalScrollView takes only one direct child, so every button goes into this row
     * instead.
     */
    private final LinearLayout toolBar;
    private OnToolBarItemClickListener onToolBarItemClickListener;

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        toolBar = new LinearLayout(context);
        toolBar.setOrientation(LinearLayout.HORIZONTAL);
        // The row wraps its content in width, so it can grow wider than the view and scroll.
        addView(toolBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addToolItem(final Emoticon pageSet) {
        ImageView button = new ImageView(getContext());
        int padding = DensityUtil.dp2px(getContext(), 8);
        button.setPadding(padding, padding, padding, padding);
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The tag is the key that setToolBtnSelect compares against later.
        button.setTag(pageSet.getToolKey());
        ImageLoader.getInstance(getContext()).display(pageSet.getIconUri(), button);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolBarItemClickListener != null) {
                    onToolBarItemClickListener.onPageSetChanged(pageSet);
                }
            }
        });
        // Each button is 52 by 40 dp, with 8 dp padding around the fitted icon.
        toolBar.addView(button, new LinearLayout.LayoutParams(DensityUtil.dp2px(getContext(), 52), DensityUtil.dp2px(getContext(), 40)));
    }

    /** Marks the button of the set with toolKey and scrolls it to the middle. */
    public void setToolBtnSelect(String toolKey) {
        for (int i = 0; i < toolBar.getChildCount(); i++) {
            View button = toolBar.getChildAt(i);
            // equals is called on toolKey, so it must not be null; a key with no matching button
            // clears every mark.
            boolean selected = toolKey.equals(button.getTag());
            button.setSelected(selected);
            // A null background removes the colour of a button that was marked before.
            button.setBackground(selected ? new ColorDrawable(COLOR_SELECTED) : null);
            if (selected) {
                // The button is centred: left 520, view width 400, button width 100 gives 520 −
                // 150 = 370. Buttons near the start would give a negative value, so it is clamped
                // to 0. Before layout, left and width are 0.
                smoothScrollTo(Math.max(0, button.getLeft() - (getWidth() - button.getWidth()) / 2), 0);
            }
        }
    }

    /**
     * With no listener set, taps on the buttons do nothing.
     */
    public void setOnToolBarItemClickListener(OnToolBarItemClickListener onToolBarItemClickListener) {
        this.onToolBarItemClickListener = onToolBarItemClickListener;
    }
}
