/*
 * Moves the activity's page into a frame that slides sideways with the finger. Once onCreate has
 * set the content, onPostCreate takes the decor view's first child out, puts it in a
 * SwipeBackLayout and puts that layout back in the decor. A ViewDragHelper in the layout captures
 * the page only on a drag from the left edge and keeps it between 0 and its width. On release it
 * settles the page open or shut, and it finishes the activity once the page is fully off screen.
 * The activity's isFancy flag is read on each intercepted touch.
 */
package com.renleria.vgtime.base;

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
 * 可滑动返回的activity：从屏幕左边缘向右拖动，整个页面跟随手指移动；松手时向右快速滑动或拖过一半宽度则关闭页面，
 * 否则弹回原处。其余与BaseActivity相同。
 */
public class SwipeBackActivity extends BaseActivity {
	private boolean isFancy;

	/**
	 * 按住图集等可横向滑动的控件时设为true，此时不拖动页面
	 */
	public void setIsFancy(boolean isFancy) {
		this.isFancy = isFancy;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// 页面内容在onCreate里已设置好，这里把它放进可拖动的容器
		new SwipeBackLayout(this).attachToActivity();
	}

	/**
	 * 包住decor view原来的内容，从左边缘拖动时移动它（新版页面的BaseSwipeBackActivity也用它）
	 */
	public static class SwipeBackLayout extends FrameLayout {
		private final Activity activity;
		private final ViewDragHelper dragHelper;
		private View content;
		private boolean finished;

		public SwipeBackLayout(Activity activity) {
			super(activity);
			this.activity = activity;
			dragHelper = ViewDragHelper.create(this, new DragCallback());
			dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
		}

		public void attachToActivity() {
			ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
			content = decor.getChildAt(0);
			// 窗口背景随页面一起移动，窗口本身变透明，拖开后露出下面的页面
			TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
			int background = a.getResourceId(0, 0);
			a.recycle();
			// Only a page with no background of its own gets the window's, since after the window
			// turns transparent, a page without one would show what lies beneath.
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
			// While isFancy is set, any drag in progress is cancelled and touches go to the child
			// views; a BaseSwipeBackActivity screen never gets here, as it is no
			// SwipeBackActivity.
			if (activity instanceof SwipeBackActivity && ((SwipeBackActivity) activity).isFancy) {
				dragHelper.cancel();
				return false;
			}
			return dragHelper.shouldInterceptTouchEvent(ev);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			dragHelper.processTouchEvent(event);
			// True keeps the rest of the gesture coming to the helper once it has intercepted.
			return true;
		}

		@Override
		public void computeScroll() {
			// Moves the settle animation started by settleCapturedViewAt on by a frame until the
			// page rests.
			if (dragHelper.continueSettling(true)) {
				ViewCompat.postInvalidateOnAnimation(this);
			}
		}

		private class DragCallback extends ViewDragHelper.Callback {

			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				// 只有从左边缘开始的拖动才移动页面（见onEdgeDragStarted）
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
				// A fling right closes and a fling left springs back; with no fling, position
				// decides. With width 1080 and left 600, 600 > 540, so the page settles at 1080.
				boolean close = xvel > 0 || (xvel == 0 && releasedChild.getLeft() > width / 2);
				dragHelper.settleCapturedViewAt(close ? width : 0, 0);
				invalidate();
			}

			@Override
			public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
				// 页面完全移出屏幕时关闭，不再播放关闭动画
				if (!finished && left >= changedView.getWidth()) {
					// Later position callbacks at the right edge would otherwise finish the
					// activity again.
					finished = true;
					activity.finish();
					activity.overridePendingTransition(0, 0);
				}
			}
		}
	}
}
