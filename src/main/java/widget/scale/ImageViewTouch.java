package widget.scale;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * An image view for the picture viewer that shows its bitmap fitted to the view (the base
 * matrix) and zoomed and moved by the user on top of that (the supplementary matrix). Zoom values
 * are relative to the fitted size: 1 is fitted, mMinZoom to mMaxZoom is the allowed range.
 */
public class ImageViewTouch extends ImageView {

	/** A fitted bitmap is never enlarged beyond this, so small pictures stay sharp. */
	private static final float MAX_FIT_SCALE = 2f;
	/** The most a picture may be enlarged, in screen pixels per bitmap pixel. */
	private static final float MAX_PIXEL_ZOOM = 2f;
	/** The double tap of the viewer zooms to 3, so at least that much is allowed. */
	private static final float MIN_MAX_ZOOM = 3f;
	private static final int ZOOM_ANIMATION_DURATION = 300;

	/** The bitmap shown, an empty holder after clear(). */
	public final DisplayedBitmap mBitmapDisplayed = new DisplayedBitmap();
	/** Scale of the fitted bitmap to its own pixels; below 1 the bitmap was shrunk to fit. */
	public float mBaseZoom = 1f;
	public float mMinZoom = 1f;
	public float mMaxZoom = MIN_MAX_ZOOM;

	private final Matrix mBaseMatrix = new Matrix();
	private final Matrix mSuppMatrix = new Matrix();
	private final Matrix mDisplayMatrix = new Matrix();
	private final float[] mMatrixValues = new float[9];
	/** A bitmap set before the view had a size waits here for the first layout. */
	private Runnable mOnLayoutRunnable;

	public ImageViewTouch(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Runnable r = mOnLayoutRunnable;
		if (r != null) {
			mOnLayoutRunnable = null;
			r.run();
		} else if (changed && mBitmapDisplayed.getBitmap() != null) {
			// A new size refits the picture, keeping the user's zoom.
			getProperBaseMatrix(mBitmapDisplayed.getBitmap(), mBaseMatrix);
			setImageMatrix(getImageViewMatrix());
			mMaxZoom = maxZoom();
		}
	}

	/**
	 * Shows the bitmap fitted to the view, with the user's zoom and position reset.
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		setImageBitmapResetBase(bm, true);
	}

	/**
	 * Shows the bitmap fitted to the view.
	 *
	 * @param resetSupp whether the user's zoom and position are reset too
	 */
	public void setImageBitmapResetBase(final Bitmap bitmap, final boolean resetSupp) {
		if (getWidth() <= 0) {
			mOnLayoutRunnable = new Runnable() {
				public void run() {
					setImageBitmapResetBase(bitmap, resetSupp);
				}
			};
			// Shown unfitted until the first layout fits it.
			mBitmapDisplayed.setBitmap(bitmap);
			super.setImageBitmap(bitmap);
			return;
		}
		mBitmapDisplayed.setBitmap(bitmap);
		super.setImageBitmap(bitmap);
		if (bitmap != null) {
			getProperBaseMatrix(bitmap, mBaseMatrix);
		} else {
			mBaseMatrix.reset();
			mBaseZoom = 1f;
		}
		if (resetSupp) {
			mSuppMatrix.reset();
		}
		setImageMatrix(getImageViewMatrix());
		mMaxZoom = maxZoom();
	}

	/**
	 * Removes the bitmap from the view.
	 */
	public void clear() {
		setImageBitmapResetBase(null, true);
	}

	/**
	 * The matrix mapping bitmap pixels to the view: fitted and then zoomed and moved.
	 */
	public Matrix getImageViewMatrix() {
		mDisplayMatrix.set(mBaseMatrix);
		mDisplayMatrix.postConcat(mSuppMatrix);
		return new Matrix(mDisplayMatrix);
	}

	/**
	 * The user's zoom, 1 for the fitted size.
	 */
	public float getScale() {
		mSuppMatrix.getValues(mMatrixValues);
		return mMatrixValues[Matrix.MSCALE_X];
	}

	private void getProperBaseMatrix(Bitmap bitmap, Matrix matrix) {
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		float w = bitmap.getWidth();
		float h = bitmap.getHeight();
		matrix.reset();
		float widthScale = Math.min(viewWidth / w, MAX_FIT_SCALE);
		float heightScale = Math.min(viewHeight / h, MAX_FIT_SCALE);
		float scale = Math.min(widthScale, heightScale);
		mBaseZoom = scale;
		matrix.postScale(scale, scale);
		matrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
	}

	private float maxZoom() {
		if (mBitmapDisplayed.getBitmap() == null) {
			return MIN_MAX_ZOOM;
		}
		return Math.max(MIN_MAX_ZOOM, MAX_PIXEL_ZOOM / mBaseZoom);
	}

	/**
	 * Moves the picture back so it fills the view where it is large enough, and centres it along
	 * the sides where it is smaller than the view.
	 */
	public void center(boolean horizontal, boolean vertical) {
		Bitmap bitmap = mBitmapDisplayed.getBitmap();
		if (bitmap == null) {
			return;
		}
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		getImageViewMatrix().mapRect(rect);
		float height = rect.height();
		float width = rect.width();
		float deltaX = 0, deltaY = 0;
		if (vertical) {
			int viewHeight = getHeight();
			if (height < viewHeight) {
				deltaY = (viewHeight - height) / 2 - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < viewHeight) {
				deltaY = viewHeight - rect.bottom;
			}
		}
		if (horizontal) {
			int viewWidth = getWidth();
			if (width < viewWidth) {
				deltaX = (viewWidth - width) / 2 - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < viewWidth) {
				deltaX = viewWidth - rect.right;
			}
		}
		postTranslate(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	private void postTranslate(float dx, float dy) {
		mSuppMatrix.postTranslate(dx, dy);
	}

	public void panBy(float dx, float dy) {
		postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Zooms about the middle of the view, limited to mMaxZoom, and recentres.
	 */
	public void zoomTo(float scale) {
		zoomTo(scale, getWidth() / 2f, getHeight() / 2f);
	}

	private void zoomTo(float scale, float centerX, float centerY) {
		if (scale > mMaxZoom) {
			scale = mMaxZoom;
		}
		float deltaScale = scale / getScale();
		mSuppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		center(true, true);
	}

	/**
	 * Brings the point (pointX, pointY) to the middle of the view and zooms there.
	 */
	public void zoomToPoint(float scale, float pointX, float pointY) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		panBy(cx - pointX, cy - pointY);
		zoomTo(scale, cx, cy);
	}

	/**
	 * Zooms about (centerX, centerY) while a pinch goes on, leaving the picture where the fingers
	 * put it. The zoom may go past the limits, at most twice as far, until the pinch ends.
	 */
	public void zoomToNoCenter(float scale, float centerX, float centerY) {
		scale = Math.max(mMinZoom / 2f, Math.min(scale, mMaxZoom * 2f));
		zoomToNoCenterValue(scale, centerX, centerY);
	}

	/**
	 * Sets the zoom to exactly this value about (centerX, centerY), without recentring.
	 */
	public void zoomToNoCenterValue(float scale, float centerX, float centerY) {
		float deltaScale = scale / getScale();
		mSuppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Plays a zoom of the whole view from fromScale to toScale about (centerX, centerY), used to
	 * ease the picture back into the allowed range after a pinch went past it.
	 */
	public void zoomToNoCenterWithAni(float fromScale, float toScale, float centerX, float centerY) {
		ScaleAnimation animation = new ScaleAnimation(fromScale, toScale, fromScale, toScale,
				Animation.ABSOLUTE, centerX, Animation.ABSOLUTE, centerY);
		animation.setDuration(ZOOM_ANIMATION_DURATION);
		startAnimation(animation);
	}

	/**
	 * Holds the bitmap an ImageViewTouch shows.
	 */
	public static class DisplayedBitmap {
		private Bitmap mBitmap;

		public Bitmap getBitmap() {
			return mBitmap;
		}

		void setBitmap(Bitmap bitmap) {
			mBitmap = bitmap;
		}

		/**
		 * Frees the bitmap's pixels; it must not be shown again after this.
		 */
		public void recycle() {
			if (mBitmap != null) {
				mBitmap.recycle();
				mBitmap = null;
			}
		}
	}
}
