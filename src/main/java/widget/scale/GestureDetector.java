package widget.scale;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Android's gesture detector (scrolls, taps, double taps) that also tells its listener when the
 * finger lifts.
 */
public class GestureDetector {

	private final android.view.GestureDetector mDetector;
	private final SimpleOnGestureListener mListener;

	public GestureDetector(Context context, SimpleOnGestureListener listener) {
		mDetector = new android.view.GestureDetector(context, listener);
		mListener = listener;
	}

	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = mDetector.onTouchEvent(ev);
		if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			handled |= mListener.onUp(ev);
		}
		return handled;
	}

	/**
	 * Android's listener with every callback doing nothing, plus onUp.
	 */
	public static class SimpleOnGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {

		/**
		 * The last finger of a gesture lifted.
		 */
		public boolean onUp(MotionEvent e) {
			return false;
		}
	}
}
