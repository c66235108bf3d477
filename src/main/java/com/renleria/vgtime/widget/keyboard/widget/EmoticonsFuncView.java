package com.renleria.vgtime.widget.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import emoticonentity.Emoticon;
import emoticons.EmoticonsKeyboardBuilder;

/**
 * The pager of the emoticon panel: the pages of all sets one after the other. When a page is
 * selected it tells its listener which set and which page of the set now shows.
 */
public class EmoticonsFuncView extends ViewPager {

    public interface OnIndicatorListener {
        /** Another set came up; its tool bar button gets selected. */
        void onToolBarSelect(Emoticon pageSet);

        /** Another set came up at its page position. */
        void updateIndicator(int position, Emoticon pageSet);

        /** The set stayed and its page moved from oldPosition to newPosition. */
        void updateIndicatorPage(int oldPosition, int newPosition, Emoticon pageSet);
    }

    private EmoticonsKeyboardBuilder pageSetAdapter;
    private OnIndicatorListener onIndicatorListener;
    private Emoticon currentPageSet;
    private int currentPagePosition;

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkPageChange(position);
            }
        });
    }

    public void setAdapter(EmoticonsKeyboardBuilder adapter) {
        super.setAdapter(adapter);
        pageSetAdapter = adapter;
        currentPageSet = null;
        // The first page shows without a page change, so the indicator and tool bar are set here.
        if (adapter != null && adapter.getCount() > 0) {
            checkPageChange(getCurrentItem());
        }
    }

    public void setOnIndicatorListener(OnIndicatorListener onIndicatorListener) {
        this.onIndicatorListener = onIndicatorListener;
    }

    /** Shows the first page of pageSet. */
    public void setCurrentPageSet(Emoticon pageSet) {
        if (pageSetAdapter == null) {
            return;
        }
        setCurrentItem(pageSetAdapter.getPageSetStartPosition(pageSet));
    }

    private void checkPageChange(int position) {
        if (pageSetAdapter == null) {
            return;
        }
        int start = 0;
        for (Emoticon pageSet : pageSetAdapter.getPageSetList()) {
            int count = pageSet.getPageCount();
            if (position < start + count) {
                if (onIndicatorListener != null) {
                    if (pageSet != currentPageSet) {
                        onIndicatorListener.updateIndicator(position - start, pageSet);
                        onIndicatorListener.onToolBarSelect(pageSet);
                    } else {
                        onIndicatorListener.updateIndicatorPage(currentPagePosition - start, position - start, pageSet);
                    }
                }
                currentPageSet = pageSet;
                currentPagePosition = position;
                return;
            }
            start += count;
        }
    }
}
