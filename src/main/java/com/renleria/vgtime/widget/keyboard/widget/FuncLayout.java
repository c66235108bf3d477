package com.renleria.vgtime.widget.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renleria.vgtime.util.AndroidUtil;

import keyboardutil.KeyboardUtil;

/**
 * The function panel under an input bar: it holds panels by key (such as the emoticon panel) and
 * shows one of them at a time, at the height of the soft keyboard. While only the soft keyboard
 * is up, the panel stays open with no panel showing, as room under the keyboard.
 */
public class FuncLayout extends LinearLayout {

    /** The key while no panel shows. */
    public static final int DEF_KEY = Integer.MIN_VALUE;

    /** Reports which panel is showing. */
    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    /** Reports the panel opening (at its height in pixels) and closing. */
    public interface FuncStateListener {
        void onFuncPop(int height);

        void onFuncClose();
    }

    private final SparseArray<View> funcViews = new SparseArray<>();
    private int currentFuncKey = DEF_KEY;
    private int height;
    private OnFuncChangeListener onFuncChangeListener;
    private FuncStateListener funcStateListener;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public void addFuncView(int key, View view) {
        if (funcViews.get(key) != null) {
            return;
        }
        funcViews.put(key, view);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setVisibility(GONE);
    }

    /**
     * Sets the height the panel opens at (the soft keyboard's height); an open panel takes it at
     * once.
     */
    public void switchFunc(int height) {
        this.height = height;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && getVisibility() == VISIBLE && params.height != height) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    /**
     * A tap on the button of panel key: when that panel is already up, it gives way to the soft
     * keyboard (or closes the soft keyboard when that is up over it); otherwise the soft keyboard
     * closes and the panel shows.
     */
    public void toggleFuncView(int key, boolean isSoftKeyboardShown, EditText editText) {
        if (currentFuncKey == key) {
            if (isSoftKeyboardShown) {
                KeyboardUtil.closeSoftKeyboard(getContext());
            } else {
                AndroidUtil.showSoftInput(editText);
            }
        } else {
            if (isSoftKeyboardShown) {
                KeyboardUtil.closeSoftKeyboard(getContext());
            }
            showFuncView(key);
        }
    }

    public void showFuncView(int key) {
        if (funcViews.get(key) == null) {
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        currentFuncKey = key;
        setVisibility(true);
        if (onFuncChangeListener != null) {
            onFuncChangeListener.onFuncChange(currentFuncKey);
        }
    }

    public void hideAllFuncView() {
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(GONE);
        }
        currentFuncKey = DEF_KEY;
        setVisibility(false);
    }

    /**
     * Opens the panel at its height, or closes it to no height.
     */
    public void setVisibility(boolean show) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (show) {
            setVisibility(VISIBLE);
            params.height = height;
        } else {
            setVisibility(GONE);
            params.height = 0;
        }
        setLayoutParams(params);
        if (funcStateListener != null) {
            if (show) {
                funcStateListener.onFuncPop(height);
            } else {
                funcStateListener.onFuncClose();
            }
        }
    }

    public int getCurrentFuncKey() {
        return currentFuncKey;
    }

    /** True while the panel is open for the soft keyboard alone, with no panel showing. */
    public boolean isOnlyShowSoftKeyboard() {
        return currentFuncKey == DEF_KEY;
    }

    public void setOnFuncChangeListener(OnFuncChangeListener onFuncChangeListener) {
        this.onFuncChangeListener = onFuncChangeListener;
    }

    public void setFuncStateListener(FuncStateListener funcStateListener) {
        this.funcStateListener = funcStateListener;
    }
}
