package com.renleria.vgtime.widget.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.renleria.vgtime.base.BaseApplication;

import density.DensityUtil;

/**
 * Base of the emoticon keyboards: a vertical bar that watches its window for the soft keyboard
 * coming up and going away, and keeps the soft keyboard's height so that the function panel
 * opens at the same height.
 */
public abstract class KeyBoardBase extends LinearLayout {

    /**
     * The height of the soft keyboard in pixels, as last seen (or stored by an earlier screen);
     * 280dp until one has been seen.
     */
    public int softKeyboardHeight;

    private boolean softKeyboardShown;
    private final Rect visibleFrame = new Rect();
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            checkSoftKeyboard();
        }
    };

    public KeyBoardBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        softKeyboardHeight = BaseApplication.get(DensityUtil.KEY_KEYBOARD_HEIGHT, DensityUtil.dp2px(context, 280.0F));
    }

    /**
     * The function panel takes the new height of the soft keyboard.
     */
    public abstract void switchFunc(int height);

    public boolean isSoftKeyboardShown() {
        return softKeyboardShown;
    }

    /**
     * The soft keyboard came up, height pixels tall. A new height is stored and handed to the
     * function panel.
     */
    public void onSoftKeyboardPop(int height) {
        softKeyboardShown = true;
        if (softKeyboardHeight != height) {
            softKeyboardHeight = height;
            DensityUtil.saveKeyboardHeight(getContext(), softKeyboardHeight);
            switchFunc(softKeyboardHeight);
        }
    }

    public void onSoftKeyboardClose() {
        softKeyboardShown = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        switchFunc(softKeyboardHeight);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    /**
     * The part of the window under its visible frame is covered by the soft keyboard when it is
     * taller than a fifth of the window (a shorter strip is the navigation bar).
     */
    private void checkSoftKeyboard() {
        View root = getRootView();
        root.getWindowVisibleDisplayFrame(visibleFrame);
        int covered = root.getHeight() - visibleFrame.bottom;
        boolean shown = covered > root.getHeight() / 5;
        if (shown && (!softKeyboardShown || covered != softKeyboardHeight)) {
            onSoftKeyboardPop(covered);
        } else if (!shown && softKeyboardShown) {
            onSoftKeyboardClose();
        }
    }
}
