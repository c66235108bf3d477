package widget.scale;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Android's pinch detector whose listener gets the middle point of the two fingers with each
 * scale step. Only a pinch scales (no double-tap-and-drag).
 */
public class ScaleGestureDetector {

	private final android.view.ScaleGestureDetector mDetector;

	public ScaleGestureDetector(Context context, final SimpleOnScaleGestureListener listener) {
		mDetector = new android.view.ScaleGestureDetector(context,
				new android.view.ScaleGestureDetector.OnScaleGestureListener() {
					@Override
					public boolean onScale(android.view.ScaleGestureDetector detector) {
						return listener.onScale(ScaleGestureDetector.this, detector.getFocusX(), detector.getFocusY());
					}

					@Override
					public boolean onScaleBegin(android.view.ScaleGestureDetector detector) {
						return listener.onScaleBegin(ScaleGestureDetector.this);
					}

					@Override
					public void onScaleEnd(android.view.ScaleGestureDetector detector) {
						listener.onScaleEnd(ScaleGestureDetector.this);
					}
				});
		mDetector.setQuickScaleEnabled(false);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return mDetector.onTouchEvent(event);
	}

	/**
	 * The scale from the previous scale step to the current one.
	 */
	public float getScaleFactor() {
		return mDetector.getScaleFactor();
	}

	public boolean isInProgress() {
		return mDetector.isInProgress();
	}

	public static class SimpleOnScaleGestureListener {

		/**
		 * A scale step; mx and my are the middle point of the two fingers.
		 */
		public boolean onScale(ScaleGestureDetector detector, float mx, float my) {
			return false;
		}

		public boolean onScaleBegin(ScaleGestureDetector detector) {
			return true;
		}

		public void onScaleEnd(ScaleGestureDetector detector) {
		}
	}
}
