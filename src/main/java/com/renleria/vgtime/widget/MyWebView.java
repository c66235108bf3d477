package com.renleria.vgtime.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * The web view of the article pages. It reports its scrolling (OnScrollChangedCallback) and three
 * gestures over the page (OnTouchCallback): a fling to the right goes back, a fling to the left
 * opens the comments, a tap shows or hides the bottom bar.
 */
public class MyWebView extends WebView {

    /**
     * A fling counts when it is mostly sideways and at least this many dp long.
     */
    private static final int FLING_MIN_DISTANCE_DP = 100;

    private OnScrollChangedCallback onScrollChangedCallback;
    private OnTouchCallback touchCallback;
    private final GestureDetector gestureDetector;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final float minDistance = FLING_MIN_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (touchCallback != null) {
                    touchCallback.onToggleBottom();
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (touchCallback == null || e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) < minDistance || Math.abs(dx) < Math.abs(dy) * 2) {
                    return false;
                }
                if (dx > 0) {
                    touchCallback.onBack();
                } else {
                    touchCallback.onCommentClick();
                }
                return true;
            }
        });
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }

    public void setTouchCallback(OnTouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScrollChanged(l - oldl, t - oldt);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public interface OnScrollChangedCallback {
        /**
         * The page scrolled by dx, dy pixels (dy above 0: towards the end of the page).
         */
        void onScrollChanged(int dx, int dy);
    }

    public interface OnTouchCallback {
        /**
         * A fling to the right.
         */
        void onBack();

        /**
         * A fling to the left.
         */
        void onCommentClick();

        /**
         * A tap on the page.
         */
        void onToggleBottom();
    }
}
