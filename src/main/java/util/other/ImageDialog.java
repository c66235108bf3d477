/*
 * Shows a list of image addresses as a full-screen, black-backed gallery in a translucent dialog,
 * starting at a given index. The pager adapter builds one ImageViewTouch per page, shows a
 * placeholder and starts an ImageLoader2 to fill it, and keeps live pages in a position-keyed map
 * that getCurrentImageView reads. One touch listener on the pager feeds each event to the
 * pan/double-tap detector, the pinch detector and the pager itself. The shared flags mOnScale and
 * mOnPagerScoll keep pinching, panning and paging from acting at once, and mPaused, set in onStart
 * and onStop, turns touches off while the dialog is stopped.
 */
package util.other;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.renleria.vgtime.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import widget.scale.GestureDetector;
import widget.scale.ImageViewTouch;
import androidx.viewpager.widget.PagerAdapter;
import widget.scale.ScaleGestureDetector;
import widget.scale.ViewPager;

/*
 * 图片展示容器
 */
public class ImageDialog extends Dialog implements View.OnClickListener {
	
	private Context context;
	private ViewPager mViewPager;
	private List<String> imglist;
	/**
	 * Index of the page to open on; onCreate reads it, and the page-change listener keeps it in
	 * step afterwards.
	 */
	private int mPosition;
	private ImagePagerAdapter mPagerAdapter;
	private boolean mPaused;
	private ScaleGestureDetector mScaleGestureDetector;
	private GestureDetector mGestureDetector;
	/**
	 * True from pinch start until 300 ms after it ends; while set, panning, double taps and pager
	 * touches are all skipped.
	 */
	private boolean mOnScale = false;
	/**
	 * Set by scroll callbacks and by dragging, cleared when the scroll state becomes anything
	 * other than dragging; while set, neither gesture detector sees events, so the image stays
	 * still during a page swipe.
	 */
	private boolean mOnPagerScoll = false;
	
	public ImageDialog(Context context,List<String> imglist,int section) {
		// The translucent, title-less theme lets the black pager fill the window.
		super(context,android.R.style.Theme_Translucent_NoTitleBar);
		this.context = context;
		this.imglist = imglist;
		mPosition = section;
	}

	ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position, int prePosition) {
			// The page being left may already have been destroyed by the adapter, so the lookup
			// can return null.
			ImageViewTouch iv = mPagerAdapter.views.get(prePosition);
			if(iv!=null){
				//不将图片变回初始大小，未重设图片大小前，切换后会显示上张图片
				iv.setImageBitmapResetBase(iv.mBitmapDisplayed.getBitmap(), true);
			}
			ImageDialog.this.mPosition = position;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			mOnPagerScoll = true;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// 1：拖动中；2：自动滑动中
			if( state == 1) {
				mOnPagerScoll = true;
			}else if( state == 2){
				mOnPagerScoll = false;
			}else{
				mOnPagerScoll = false;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 实例化横向滑动类。
		mViewPager = new ViewPager(context);
		mViewPager.setBackgroundColor(0xFF000000);
		setContentView(mViewPager);
		// 翻页间隔。
		mViewPager.setPageMarginDrawable(new ColorDrawable(0xFF000000));
		mPagerAdapter = new ImagePagerAdapter();
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setOnPageChangeListener(mPageChangeListener);
		setupOnTouchListeners(mViewPager);
		// 设置初始化位置
		mViewPager.setCurrentItem(mPosition, false);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		mPaused = false;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		mPaused = true;
		// Only the current page's bitmap is released here; other built pages release theirs when
		// the adapter destroys them.
		ImageViewTouch mImageView = getCurrentImageView();
		if (mImageView != null) {
			mImageView.mBitmapDisplayed.recycle();//释放图片对象
			mImageView.clear();
		}
	}
	
	private void setupOnTouchListeners(View rootView) {
		// The pinch detector exists only on API 7 and later, and each use below repeats the same
		// check, so it is not read while null.
		if (Build.VERSION.SDK_INT >= 7) {
			mScaleGestureDetector = new ScaleGestureDetector(context,new MyOnScaleGestureListener());
		}
		mGestureDetector = new GestureDetector(context, new MyGestureListener());
		View.OnTouchListener rootListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!mOnScale && !mOnPagerScoll) {
					mGestureDetector.onTouchEvent(event);
				}
				if (Build.VERSION.SDK_INT >= 7) {
					if( !mOnPagerScoll ){
						try {
							// Any exception from the pinch detector is dropped and handling goes
							// on to the pager.
							mScaleGestureDetector.onTouchEvent(event);
						} catch (Exception e) {
						}
					}
				}
				ImageViewTouch iv = getCurrentImageView();
				if( iv != null && !mOnScale ) {
					// 以上两个条件为假才响应 mViewPager 的触屏事件。
					Matrix m = iv.getImageViewMatrix();
					// Maps the bitmap bounds through the view matrix to find where the image sits
					// on screen. Example: a 2000px-wide bitmap at scale 1, centred in a 1080px
					// view, spans left -460 to right 1540, so the pager gets nothing and the drag
					// pans the image; once an edge is reached (left ≥ -0.1 or right ≤ width + 0.1)
					// the pager receives the event and can swipe.
					RectF rect = new RectF( 0, 0,
							iv.mBitmapDisplayed.getBitmap().getWidth(), iv.mBitmapDisplayed.getBitmap().getHeight() );
					m.mapRect( rect );
					if( ( rect.right > iv.getWidth() + 0.1 && rect.left < -0.1 ) // 图片宽度大于屏
																	 // 幕。
					) {
						// 此时不要响应 mViewPager 的触屏事件，否则，在用户拖动图片时，会出现图片跟着动。
					} else {
						try {
							// An ArrayIndexOutOfBoundsException from the pager's own touch
							// handling is ignored.
							mViewPager.onTouchEvent( event );
						} catch( ArrayIndexOutOfBoundsException e ) {}
					}
				}
				// The event is always consumed, so the pager sees touches only through the
				// explicit call above.
				return true;
			}
		};
		rootView.setOnTouchListener( rootListener );
	}
	
	@Override
	public boolean dispatchTouchEvent( MotionEvent m ) {
		// While stopped, every touch is swallowed before it reaches the pager.
		if( mPaused ) return true;
		return super.dispatchTouchEvent( m );
	}
	
	private class ImagePagerAdapter extends PagerAdapter {
		/**
		 * Filled in instantiateItem and emptied in destroyItem, so a lookup returns null for any
		 * page not currently built.
		 */
		public Map<Integer, ImageViewTouch> views = new HashMap<Integer, ImageViewTouch>();

		@Override
		public int getCount() {
			return imglist.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			ImageViewTouch imageView = new ImageViewTouch( context );
			imageView.setLayoutParams( new ViewGroup.LayoutParams(  ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT ) );
			imageView.setBackgroundColor( 0xFF000000 ); // 设置图片 上下左右的空边
														// 影响 自动还原对的大小。
			imageView.setFocusableInTouchMode( true ); // 获得焦点才能产生移动事件。
			
			// The launcher icon stays at base zoom until the loader finishes; the loader targets
			// the screen width and caches under ImageLoader's directory.
			Bitmap b = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher);
			imageView.setImageBitmapResetBase(b, true);
			int px = context.getResources().getDisplayMetrics().widthPixels;
			ImageLoader2 ext = new ImageLoader2(imageView, px,ImageLoader.CURRENT_ROOT_DIR);
			ext.execute(imglist.get(position));
			((ViewPager) container).addView(imageView);
			views.put(position, imageView);
			return imageView;
		}
		
		@Override
		public void destroyItem(View container, int position, Object object) {
			ImageViewTouch v = (ImageViewTouch) object;
			// The bitmap is released before the view is removed, and the map entry is dropped so
			// gestures stop finding this page.
			v.mBitmapDisplayed.recycle();//释放图片对象
			v.clear();
			((ViewPager) container).removeView(v);
			views.remove(position);
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the page key, so identity comparison is
			// enough.
			return view == (ImageViewTouch) object;
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

	}
	
	private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			if (mOnScale) {
				return true;
			} else {
				boolean r = true;
				if (!mPaused) {
					ImageViewTouch iv = getCurrentImageView();
					if (iv != null) {
						// distanceX and distanceY are previous minus current position, so they are
						// negated to move the image with the finger.
						iv.panBy(-distanceX, -distanceY);
						iv.center(true,true);
						iv.center(true,true);
					}
				} else {
					r = false;
				}
				return r;
			}
		}

		@Override
		public boolean onUp(MotionEvent e) {
			return super.onUp(e);
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			return true;
		}
		
		@Override
		public boolean onDoubleTap( MotionEvent e ) {
			boolean r = true;
			// While stopped the tap is reported as unhandled.
			if ( mPaused ) {
				r = false;
			} else {
				ImageViewTouch iv = getCurrentImageView();
				if ( iv != null ) {
					// With base zoom below 1, a scale above 2 goes back to 1 and anything else
					// zooms to 3 at the tap: scale 1 becomes 3, and a second double tap (3 > 2)
					// returns to 1. Otherwise the midpoint of min and max decides: with min 1 and
					// max 4, scale 3 (> 2.5) goes to 1, and scale 1 goes to 4 at the tap.
					if (iv.mBaseZoom < 1f) {// 按比例显示时，双击将放大到1:1.
						if( iv.getScale() > 2f ) {// <按比例显示> 下的 最小缩放值。
							iv.zoomTo(1f);
						} else {
							iv.zoomToPoint( 3f, e.getX(), e.getY() );
						}
					} else {
						if( iv.getScale() > ( iv.mMinZoom + iv.mMaxZoom ) / 2f ) {
							iv.zoomTo( iv.mMinZoom );
						} else {
							iv.zoomToPoint( iv.mMaxZoom, e.getX(), e.getY() );
						}
					}
				}
			}
			return r;
		}

	}
	
	private class MyOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		/**
		 * Last scale and finger midpoint recorded by onScale, read by onScaleEnd.
		 */
		float currentScale, currentMiddleX, currentMiddleY; 
		@Override
		public void onScaleEnd( ScaleGestureDetector detector ) {
			ImageViewTouch iv = getCurrentImageView();
			if( iv == null ) return;
			// Out-of-range scales are pulled back into [mMinZoom, mMaxZoom]: with max 4 and a
			// final scale of 6, the animation gets 6/4 = 1.5 and 1, and the stored scale is set to
			// 4 at the same midpoint.
			if ( currentScale > iv.mMaxZoom ) {
				iv.zoomToNoCenterWithAni( currentScale / iv.mMaxZoom, 1, currentMiddleX, currentMiddleY );
				currentScale = iv.mMaxZoom;
				iv.zoomToNoCenterValue( currentScale, currentMiddleX, currentMiddleY );
			} else if ( currentScale < iv.mMinZoom ) {
				iv.zoomToNoCenterWithAni( currentScale / iv.mMinZoom, 1, currentMiddleX, currentMiddleY );
				currentScale = iv.mMinZoom;
				iv.zoomToNoCenterValue( currentScale, currentMiddleX, currentMiddleY );
			} else {
				iv.zoomToNoCenter( currentScale, currentMiddleX, currentMiddleY );
			}
			iv.center(true, true);
			// mOnScale stays set for 300 ms, so events arriving just after the pinch are not taken
			// as a pan or a page swipe.
			iv.postDelayed(new Runnable() {
				@Override
				public void run() {
					mOnScale = false;
				}
			}, 300);
		}

		@Override
		public boolean onScaleBegin( ScaleGestureDetector detector ) {
			mOnScale = true;
			return true;
		}
		
		@Override
		public boolean onScale( ScaleGestureDetector detector,float mx, float my ) { // mx, my是两个触点的中点
			ImageViewTouch iv = getCurrentImageView();
			if( iv != null ) {   
				// The target is relative to the view's present scale: at 2 with a detector factor
				// of 1.1, the target is 2.2.
				float scale = iv.getScale() * detector.getScaleFactor();
				currentScale = scale;
				currentMiddleX = mx;
				currentMiddleY = my;
				if( detector.isInProgress() ) {
					iv.zoomToNoCenter( scale, mx, my );
				}
			}
			return true;
		}
	}
	
	private ImageViewTouch getCurrentImageView() {
		// Returns null if the pager's current page has not been built or has been destroyed.
		return  mPagerAdapter.views.get( mViewPager.getCurrentItem() );
	}

	@Override
	public void onClick(View v) {
	}
}
