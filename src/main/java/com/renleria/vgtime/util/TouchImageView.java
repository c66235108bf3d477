package com.renleria.vgtime.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture is fitted into the view and can be enlarged with two fingers (up to
 * the maximum zoom) and moved with one. A tap is a click. While the enlarged picture can still
 * move sideways it keeps horizontal drags, so a surrounding ViewPager only pages at its edges.
 */
public class TouchImageView extends ImageView {

	private final Matrix matrix = new Matrix();
	private final float minZoom = 1f;
	private float maxZoom = 3f;
	/** Current zoom relative to the fitted picture. */
	private float zoom = 1f;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private float lastX, lastY;
	private int lastPointerCount;

	public TouchImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		setClickable(true);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float newZoom = Math.max(minZoom, Math.min(zoom * detector.getScaleFactor(), maxZoom));
				float factor = newZoom / zoom;
				zoom = newZoom;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				fixTranslation();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return performClick();
			}
		});
	}

	/**
	 * The most the picture may be enlarged, relative to its fitted size.
	 */
	public void setMaxZoom(float x) {
		maxZoom = x;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Called by ImageView's constructor too, before this class's fields exist.
		if (matrix != null) {
			fitImageToView();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImageToView();
	}

	/**
	 * Shows the whole picture as large as fits, centred, at zoom 1.
	 */
	private void fitImageToView() {
		Drawable drawable = getDrawable();
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
				|| viewWidth == 0 || viewHeight == 0) {
			return;
		}
		float drawableWidth = drawable.getIntrinsicWidth();
		float drawableHeight = drawable.getIntrinsicHeight();
		float scale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
		zoom = 1f;
		setImageMatrix(matrix);
	}

	private RectF getImageRect() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return null;
		}
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.mapRect(rect);
		return rect;
	}

	/**
	 * Keeps a picture larger than the view covering it, and centres it along a side where it is
	 * smaller.
	 */
	private void fixTranslation() {
		RectF rect = getImageRect();
		if (rect == null) {
			return;
		}
		float dx = fixDelta(rect.left, rect.right, getWidth());
		float dy = fixDelta(rect.top, rect.bottom, getHeight());
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}

	private static float fixDelta(float start, float end, float viewSize) {
		float size = end - start;
		if (size <= viewSize) {
			return (viewSize - size) / 2f - start;
		}
		if (start > 0) {
			return -start;
		}
		if (end < viewSize) {
			return viewSize - end;
		}
		return 0;
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF rect = getImageRect();
		if (rect == null) {
			return false;
		}
		if (direction < 0) {
			return rect.left < -0.5f;
		}
		return rect.right > getWidth() + 0.5f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		int pointerCount = event.getPointerCount();
		// The middle of the fingers, so adding or lifting a finger does not jump the picture.
		float x = 0, y = 0;
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		x /= pointerCount;
		y /= pointerCount;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = x;
				lastY = y;
				lastPointerCount = pointerCount;
				break;
			case MotionEvent.ACTION_MOVE:
				if (pointerCount != lastPointerCount) {
					lastPointerCount = pointerCount;
				} else if (!scaleDetector.isInProgress() && zoom > minZoom) {
					matrix.postTranslate(x - lastX, y - lastY);
					fixTranslation();
				}
				lastX = x;
				lastY = y;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// The lifted finger still counts in this event; the next move re-bases.
				lastPointerCount = pointerCount;
				break;
		}
		return true;
	}
}
