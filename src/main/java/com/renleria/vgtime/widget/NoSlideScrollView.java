/*
 * A ScrollView that takes over the touch stream from its children once a drag moves vertically
 * past the system touch slop. It also reports to an optional listener when scrolling reaches the
 * bottom or the top. Every scroll change runs the border check, so the listener is notified
 * whenever scrolling lands on an edge.
 */
package com.renleria.vgtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import scrolllistener.ScrollBorderListener;

public class NoSlideScrollView extends ScrollView {
    /**
     * Raw screen coordinates from the last ACTION_DOWN; lastTouchY is the reference point for the
     * vertical slop test.
     */
    private int lastTouchX,lastTouchY;
    private ScrollBorderListener borderListener;
    /**
     * Distance in pixels, scaled for screen density, that a drag must exceed before it counts as a
     * scroll.
     */
    private int touchSlop;

    public NoSlideScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context)
                .getScaledTouchSlop();
    }

    public NoSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context)
                .getScaledTouchSlop();
    }

    public NoSlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context)
                .getScaledTouchSlop();
    }

    // Takes over the touch stream once a vertical drag exceeds the touch slop.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the distance is not shifted when the view's
                // own scroll offset changes during the gesture.
                lastTouchX = (int) ev.getRawX();
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Only vertical distance is compared, so horizontal drags stay with the children.
                // Example: down at y=500, slop 24, move to y=530 gives 30 > 24, so this view
                // intercepts.
                if(Math.abs(moveY-lastTouchY) > touchSlop)
                    return true;

                break;
        }
        // For events inside the slop and for other actions, ScrollView makes its usual decision.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        checkScrollBorder();
    }

    public void setOnBorderListener(ScrollBorderListener listener) {
        borderListener = listener;
    }

    private void checkScrollBorder() {
        View bbView = getChildAt(0);
        // The bottom test runs first. With a child 2000 tall, a view 800 tall and scrollY 1200,
        // 2000 <= 2000 fires onBottom. Content shorter than the view therefore reports onBottom
        // even at scrollY 0, and onTop is never reached in that case.
        if (bbView != null && bbView.getMeasuredHeight() <= getScrollY() + getHeight()) {
            if (borderListener != null) {
                borderListener.onBottom();
            }
        } else if (getScrollY() == 0) {
            if (borderListener != null) {
                borderListener.onTop();
            }
        }
    }
}
