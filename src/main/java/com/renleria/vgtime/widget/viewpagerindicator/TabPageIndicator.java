/*
 * Keeps a horizontally scrolling row of tabs in step with a ViewPager. setViewPager registers this
 * view as the pager's page change listener, and notifyDataSetChanged builds one tab per adapter
 * page. Selection runs both ways: a tab click moves the pager, and the pager's onPageSelected
 * calls setCurrentItem here, which marks the matching tab and posts a runnable that scrolls it to
 * the middle. onMeasure works out a per-tab width cap that each TabView reads while it is
 * measured. The other pager callbacks are passed on to the listener given to
 * setOnPageChangeListener. A pager must be bound before setCurrentItem or notifyDataSetChanged is
 * called.
 */
package com.renleria.vgtime.widget.viewpagerindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renleria.vgtime.R;

/**
 * A row of tabs, one per page of the bound ViewPager, titled with the adapter's page titles (and
 * its icons when the adapter is an IconPagerAdapter). A tap on a tab shows its page; the selected
 * page's tab is marked and scrolled into the middle when the row is wider than the screen.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {

    /**
     * Tab text used when the adapter returns a null page title.
     */
    private static final CharSequence EMPTY_TITLE = "";

    /**
     * The only child of this scroll view, holding one TabView per page, where a child's index
     * equals its page index.
     */
    private final LinearLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /** Widest a tab may grow when the tabs don't fit, -1 for no limit. */
    private int mMaxTabWidth;
    /**
     * Last index passed to setCurrentItem, kept so that a rebuild or a width change can select it
     * again.
     */
    private int mSelectedTabIndex;
    /**
     * Non-null only while a centering scroll is posted and has not yet run, so attach and detach
     * can post it again or cancel it.
     */
    private Runnable mTabSelector;

    private final OnClickListener mTabClickListener = new OnClickListener() {
        public void onClick(View view) {
            TabView tabView = (TabView) view;
            // When the page actually changes, the pager reports back through onPageSelected, which
            // updates the tab marking.
            mViewPager.setCurrentItem(tabView.getIndex());
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabLayout = new LinearLayout(context);
        // Wrap-content width lets the row grow wider than this view, which is what makes it
        // scroll.
        addView(mTabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // When the parent fixes the width, the row is stretched to at least that width, so equally
        // weighted tabs spread across it when they fit.
        boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        int childCount = mTabLayout.getChildCount();
        // With 3 or more tabs a tab may take 40% of the width, with exactly 2 tabs half of it; for
        // a width of 1080px that is 432px or 540px. With one tab, or an unspecified width, there
        // is no cap.
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            mMaxTabWidth = -1;
        }

        int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int newWidth = getMeasuredWidth();
        if (lockedExpanded && oldWidth != newWidth) {
            // Recenters the selected tab in the new width.
            setCurrentItem(mSelectedTabIndex);
        }
    }

    private void animateToTab(int position) {
        final View tabView = mTabLayout.getChildAt(position);
        if (mTabSelector != null) {
            // Only the latest selection scrolls, because a pending earlier one is dropped.
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new Runnable() {
            public void run() {
                // Puts the tab's centre at the view's centre: a view 1080 wide and a tab at left
                // 1200 with width 300 give 1200 - 390 = 810, and smoothScrollTo clamps this to the
                // scroll range.
                int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                // Cleared so that onAttachedToWindow does not post a scroll that has already run.
                mTabSelector = null;
            }
        };
        post(mTabSelector);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTabSelector != null) {
            // Re-post a selector that was pending when detached.
            post(mTabSelector);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }

    private void addTab(int index, CharSequence text, int iconResId) {
        TabView tabView = new TabView(getContext());
        // Set directly on the inner class; the click listener reads it back to pick the page.
        tabView.mIndex = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(mTabClickListener);
        tabView.setText(text);
        // Zero means no icon, which is what notifyDataSetChanged passes when the adapter is not an
        // IconPagerAdapter.
        if (iconResId != 0) {
            tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        }
        // Zero width with weight 1 makes the tabs share any spare width equally.
        mTabLayout.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Updates the tab marking before the outside listener hears of the page.
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again returns early, so the tabs are not rebuilt.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // Unhooks from the old pager so that it stops reporting here.
            mViewPager.setOnPageChangeListener(null);
        }
        PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        // Replaces any listener the pager already had, which is why outside listeners are set on
        // this view instead.
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        IconPagerAdapter iconAdapter = null;
        if (adapter instanceof IconPagerAdapter) {
            iconAdapter = (IconPagerAdapter) adapter;
        }
        // Assumes a bound pager; mViewPager is dereferenced without a check.
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
                title = EMPTY_TITLE;
            }
            int iconResId = 0;
            if (iconAdapter != null) {
                iconResId = iconAdapter.getIconResId(i);
            }
            addTab(i, title, iconResId);
        }
        // Keeps the selection inside the new page range: index 5 with 3 pages becomes 2, and any
        // index with 0 pages becomes 0.
        if (mSelectedTabIndex >= count) {
            mSelectedTabIndex = Math.max(0, count - 1);
        }
        setCurrentItem(mSelectedTabIndex);
        requestLayout();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // setViewPager has already selected the stored index; this call then moves to
        // initialPosition.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mSelectedTabIndex = item;
        mViewPager.setCurrentItem(item);

        // For an item outside the tab range no tab matches, so none is marked and nothing scrolls.
        final int tabCount = mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = mTabLayout.getChildAt(i);
            final boolean isSelected = (i == item);
            // The selected state drives both the text colour list and the underline drawn in
            // onDraw.
            child.setSelected(isSelected);
            if (isSelected) {
                animateToTab(item);
            }
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * One tab: its title, in the accent colour with an underline while selected.
     */
    private class TabView extends TextView {
        private int mIndex;
        private final Paint mUnderlinePaint = new Paint();
        private final int mUnderlineHeight;

        public TabView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (12 * density);
            setPadding(padding, 0, padding, 0);
            setGravity(Gravity.CENTER);
            setSingleLine();
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int accent = ContextCompat.getColor(context, R.color.orange);
            // The selected state is listed first so it takes precedence, and every other state
            // keeps the default text colour.
            setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{accent, getTextColors().getDefaultColor()}));
            mUnderlinePaint.setColor(accent);
            // Two dp, rounded to the nearest pixel: a density of 3 gives 6px.
            mUnderlineHeight = (int) (2 * density + 0.5f);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Re-measure if we went beyond our maximum size.
            if (mMaxTabWidth > 0 && getMeasuredWidth() > mMaxTabWidth) {
                // A tab wider than the cap is measured again at exactly the cap width, which keeps
                // tabs with long titles from crowding out the others.
                super.onMeasure(MeasureSpec.makeMeasureSpec(mMaxTabWidth, MeasureSpec.EXACTLY),
                        heightMeasureSpec);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (isSelected()) {
                // Draws a full-width bar along the bottom edge of the tab.
                canvas.drawRect(0, getHeight() - mUnderlineHeight, getWidth(), getHeight(), mUnderlinePaint);
            }
        }

        public int getIndex() {
            return mIndex;
        }
    }
}
