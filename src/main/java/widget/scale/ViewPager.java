package widget.scale;

import android.content.Context;

/**
 * The pager of the picture viewer: an androidx ViewPager whose page change listener is also told
 * which page was shown before, so the viewer can reset the zoom of the page it leaves.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

	public ViewPager(Context context) {
		super(context);
	}

	/**
	 * Sets the one listener of page changes; onPageSelected also gets the page selected before.
	 */
	public void setOnPageChangeListener(final OnPageChangeListener listener) {
		super.setOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
			private int prePosition = getCurrentItem();

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				int previous = prePosition;
				prePosition = position;
				listener.onPageSelected(position, previous);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				listener.onPageScrollStateChanged(state);
			}
		});
	}

	public interface OnPageChangeListener {

		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		/**
		 * @param position    the page now selected
		 * @param prePosition the page selected before it
		 */
		void onPageSelected(int position, int prePosition);

		/**
		 * @param state 0 idle, 1 dragged by the finger, 2 settling
		 */
		void onPageScrollStateChanged(int state);
	}
}
