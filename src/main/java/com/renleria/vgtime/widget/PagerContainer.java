package com.renleria.vgtime.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A frame around a ViewPager narrower than itself, so the neighbouring pages show beside the
 * current one: the pager's drawing is not clipped to its bounds, and touches on the visible
 * neighbours are passed to the pager.
 */
public class PagerContainer extends FrameLayout {

    private ViewPager pager;
    private final Point center = new Point();
    private final Point initialTouch = new Point();
    private boolean needsRedraw = false;

    public PagerContainer(Context context) {
        super(context);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The pages outside the pager's bounds must be drawn.
        setClipChildren(false);
        // Child clipping does not work with hardware layers for these pages.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The pager is the first child.
        pager = (ViewPager) getChildAt(0);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The neighbours drawn outside the pager are redrawn while it scrolls.
                if (needsRedraw) {
                    invalidate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                needsRedraw = (state != ViewPager.SCROLL_STATE_IDLE);
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center.x = w / 2;
        center.y = h / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches outside the pager's bounds are moved to its centre so it pages as usual.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialTouch.x = (int) ev.getX();
                initialTouch.y = (int) ev.getY();
            default:
                ev.offsetLocation(center.x - initialTouch.x, center.y - initialTouch.y);
                break;
        }
        return pager.dispatchTouchEvent(ev);
    }
}
