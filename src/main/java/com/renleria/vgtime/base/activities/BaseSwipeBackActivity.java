package com.renleria.vgtime.base.activities;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A BaseActivity that closes by swiping back, as base.SwipeBackActivity does for the older
 * screens: a drag from the left edge of the screen moves the whole page with the finger; let go
 * with a fling to the right or past half the width, the page closes, otherwise it springs back.
 */
public abstract class BaseSwipeBackActivity extends BaseActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The page's content is in place after onCreate; it moves into the draggable container.
        new SwipeBackLayout(this).attachToActivity();
    }

    /**
     * Wraps what the decor view held and moves it on a drag from the left edge.
     */
    private static class SwipeBackLayout extends FrameLayout {
        private final Activity activity;
        private final ViewDragHelper dragHelper;
        private View content;
        private boolean finished;

        SwipeBackLayout(Activity activity) {
            super(activity);
            this.activity = activity;
            dragHelper = ViewDragHelper.create(this, new DragCallback());
            dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        }

        void attachToActivity() {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            content = decor.getChildAt(0);
            // The window background moves with the page and the window turns transparent, so the
            // page below shows when this one is dragged away.
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            int background = a.getResourceId(0, 0);
            a.recycle();
            if (content.getBackground() == null && background != 0) {
                content.setBackgroundResource(background);
            }
            decor.removeView(content);
            addView(content);
            decor.addView(this);
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return dragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            dragHelper.processTouchEvent(event);
            return true;
        }

        @Override
        public void computeScroll() {
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        private class DragCallback extends ViewDragHelper.Callback {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only a drag that starts at the left edge moves the page (onEdgeDragStarted).
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                dragHelper.captureChildView(content, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return child.getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.min(child.getWidth(), Math.max(0, left));
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int width = releasedChild.getWidth();
                boolean close = xvel > 0 || (xvel == 0 && releasedChild.getLeft() > width / 2);
                dragHelper.settleCapturedViewAt(close ? width : 0, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // Once the page is fully off screen it closes, without the closing animation.
                if (!finished && left >= changedView.getWidth()) {
                    finished = true;
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }
}
