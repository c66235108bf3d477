package com.renleria.vgtime.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView whose views tagged "sticky" (android:tag="sticky", such as the section tabs of a
 * game's page) stay at its top once scrolled past, until the next sticky view pushes them away.
 * A stuck view keeps taking its touches. The scroll position is reported to an
 * OnScrollChangedListener.
 */
public class StickyScrollView extends ScrollView {

    public static final String STICKY_TAG = "sticky";

    private final List<View> stickyViews = new ArrayList<>();
    private OnScrollChangedListener scrollChangedListener;
    /**
     * The sticky view drawn at the top, null when none has been scrolled past.
     */
    private View currentSticky;
    /**
     * How far (0 or less) the next sticky view pushes the current one up.
     */
    private int stickyOffset;
    private boolean redirectTouches;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollChangedListener(OnScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateSticky();
    }

    private void findStickyViews(View view) {
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    private void updateSticky() {
        View sticky = null;
        View next = null;
        int top = getScrollY();
        for (View view : stickyViews) {
            // A view taken out since the last layout is not ours any more.
            if (view.getVisibility() != VISIBLE || !view.isAttachedToWindow()) {
                continue;
            }
            int viewTop = topInContent(view);
            if (viewTop <= top) {
                if (sticky == null || viewTop > topInContent(sticky)) {
                    sticky = view;
                }
            } else if (next == null || viewTop < topInContent(next)) {
                next = view;
            }
        }
        currentSticky = sticky;
        stickyOffset = 0;
        if (sticky != null && next != null) {
            stickyOffset = Math.min(0, topInContent(next) - top - sticky.getHeight());
        }
        invalidate();
    }

    /**
     * Top of a descendant in the coordinates of the scrolled content.
     */
    private int topInContent(View view) {
        int top = 0;
        View v = view;
        while (v != this) {
            top += v.getTop();
            v = (View) v.getParent();
        }
        return top;
    }

    private int leftInContent(View view) {
        int left = 0;
        View v = view;
        while (v != this) {
            left += v.getLeft();
            v = (View) v.getParent();
        }
        return left;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentSticky == null) {
            return;
        }
        canvas.save();
        canvas.translate(leftInContent(currentSticky), getScrollY() + stickyOffset);
        canvas.clipRect(0, 0, currentSticky.getWidth(), currentSticky.getHeight());
        currentSticky.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            redirectTouches = currentSticky != null && ev.getY() >= 0
                    && ev.getY() < currentSticky.getHeight() + stickyOffset;
        }
        if (redirectTouches) {
            // Move the touch to where the stuck view really is, so it reaches that view.
            ev.offsetLocation(0, topInContent(currentSticky) - getScrollY() - stickyOffset);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A touch on the stuck view is that view's, not a scroll.
        return !redirectTouches && super.onInterceptTouchEvent(ev);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
