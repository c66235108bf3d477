/*
 * Lays out an adapter's items in a row and scrolls them sideways. Touches go through
 * dispatchTouchEvent to a GestureDetector, whose scroll and fling handlers move mNextX, directly
 * or through the Scroller, and then request a layout. onLayout clamps mNextX to 0..mMaxX and drops
 * the children that the shift dx would push fully off either edge into mRemovedViewQueue. It then
 * fills the gaps with adapter views taken from that queue and lays the children out from
 * mDisplayOffset. mLeftViewIndex, mRightViewIndex, mDisplayOffset and mCurrentX describe the row
 * together and are reset together by initView; while the Scroller runs, each layout posts the next
 * one, which animates a fling.
 */
package com.renleria.vgtime.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list whose adapter's items stand side by side and scroll sideways (dragged or flung). Only
 * the items in view exist; those scrolled out are reused. A tap on an item goes to the
 * OnItemClickListener, and a TouchNoteItemCallback hears whether the finger is sliding the list.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /** Adapter positions of the item just left of the first child and just right of the last. */
    private int mLeftViewIndex = -1;
    private int mRightViewIndex = 0;
    /** Scroll position in px, and the one the next layout moves to. */
    private int mCurrentX;
    private int mNextX;
    /**
     * Largest scroll position; it stays Integer.MAX_VALUE, so there is no right limit, until
     * fillListRight has added the adapter's last item.
     */
    private int mMaxX = Integer.MAX_VALUE;
    /** Left edge in px of the first child relative to this view. */
    private int mDisplayOffset = 0;
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    /**
     * Views taken out of the row, handed back to the adapter's getView as convertView so
     * scrolled-out items are reused; when the queue is empty, poll gives null and the adapter must
     * make a new view.
     */
    private final Queue<View> mRemovedViewQueue = new LinkedList<View>();
    /**
     * Set by onChanged; the next onLayout rebuilds the children instead of the observer doing it
     * itself.
     */
    private boolean mDataChanged = false;
    private TouchNoteItemCallback touchNoteItemCallback;

    /**
     * onChanged keeps the scroll position, since the rebuild in onLayout restores it, while
     * onInvalidated goes back to the start through reset.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            reset();
            invalidate();
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, mOnGesture);
    }

    /**
     * Told while a finger touches the list: true while it slides the list, false when it lifts.
     */
    public interface TouchNoteItemCallback {
        void onTouchEvent(boolean isSlide);
    }

    public void setTouchNoteItemCallback(TouchNoteItemCallback touchNoteItemCallback) {
        this.touchNoteItemCallback = touchNoteItemCallback;
    }

    /**
     * Returns the row to its empty state at scroll 0: no item on the left (-1), position 0 next on
     * the right, and no right limit; callers remove the children themselves.
     */
    private void initView() {
        mLeftViewIndex = -1;
        mRightViewIndex = 0;
        mDisplayOffset = 0;
        mCurrentX = 0;
        mNextX = 0;
        mMaxX = Integer.MAX_VALUE;
    }

    private synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter first, so its later changes no longer reach this list.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        reset();
    }

    /**
     * The list has no selected item.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("HorizontalListView has no selection");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            // Without a fixed height the list is as tall as its first item.
            View child = mAdapter.getView(0, mRemovedViewQueue.poll(), this);
            // The measured view goes back into the reuse queue, so the first fillListRight can get
            // it again as convertView.
            measureItem(child);
            mRemovedViewQueue.offer(child);
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    private void measureItem(View child) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            child.setLayoutParams(params);
        }
        // Once the list has a size, items get at most its inner height and its width; before the
        // first layout, as in onMeasure, both are unconstrained.
        int heightSpec = getHeight() > 0
                ? MeasureSpec.makeMeasureSpec(getHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int widthSpec = getWidth() > 0
                ? MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    private void addAndMeasureChild(final View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // The default params are passed here rather than set on the view; the final true keeps
        // this add from requesting another layout while one is running.
        addViewInLayout(child, viewPos, params, true);
        measureItem(child);
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        if (mDataChanged) {
            // Rebuilds the children from the adapter at the same scroll position.
            int oldCurrentX = mCurrentX;
            initView();
            removeAllViewsInLayout();
            mNextX = oldCurrentX;
            mDataChanged = false;
        }
        // While a fling runs, its current position becomes the target of this layout.
        if (mScroller.computeScrollOffset()) {
            mNextX = mScroller.getCurrX();
        }
        // Both clamps stop the fling at the end it reached.
        if (mNextX <= 0) {
            mNextX = 0;
            mScroller.forceFinished(true);
        }
        if (mNextX >= mMaxX) {
            mNextX = mMaxX;
            mScroller.forceFinished(true);
        }

        // dx is how far the children move in this layout: going from mCurrentX 100 to mNextX 130
        // gives dx -30, so every child shifts 30 px left.
        int dx = mCurrentX - mNextX;
        removeNonVisibleItems(dx);
        fillList(dx);
        // fillListRight may just have found the last item and lowered mMaxX below mNextX; the
        // shift is then recomputed and the row filled again with the smaller dx.
        if (mNextX > mMaxX) {
            mNextX = mMaxX;
            dx = mCurrentX - mNextX;
            mScroller.forceFinished(true);
            fillList(dx);
        }
        positionItems(dx);
        // positionItems has already used dx, so the new position becomes current only after the
        // children are placed.
        mCurrentX = mNextX;

        // Each layout during a fling posts the next one, so the scroll advances frame by frame
        // until the Scroller finishes or an end forces it to stop.
        if (!mScroller.isFinished()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /**
     * Fills the right side first, then the left; each edge is the row's extent before the shift
     * dx, or 0 when there are no children.
     */
    private void fillList(final int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);

        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, final int dx) {
        // Adds items while the shifted right edge is still inside the view: width 1080, edge 900
        // and dx -200 give 700, so the item at mRightViewIndex is fetched and appended.
        while (rightEdge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
            View child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            // With mCurrentX 100 and a row ending at 1500 in a 1080 px view, mMaxX becomes 520,
            // the scroll at which the last item's right edge meets the view's.
            if (mRightViewIndex == mAdapter.getCount() - 1) {
                // The last item is in: the list scrolls no further than its right edge.
                mMaxX = Math.max(0, mCurrentX + rightEdge - getWidth());
            }
            mRightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, final int dx) {
        // Adds items on the left while the shifted left edge is right of 0 and positions remain;
        // each one moves mDisplayOffset left by its width so positionItems starts the row at the
        // new first child.
        while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
            View child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            mLeftViewIndex--;
            mDisplayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(final int dx) {
        View child = getChildAt(0);
        // Drops children whose right edge would be at or left of 0 after the shift; mDisplayOffset
        // moves past each dropped width, and mLeftViewIndex then names it as the item left of the
        // row.
        while (child != null && child.getRight() + dx <= 0) {
            mDisplayOffset += child.getMeasuredWidth();
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mLeftViewIndex++;
            child = getChildAt(0);
        }

        child = getChildAt(getChildCount() - 1);
        // Drops children whose left edge would be at or beyond the right edge; mRightViewIndex
        // steps back, so fillListRight fetches that position again later.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mRightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(final int dx) {
        if (getChildCount() > 0) {
            // mDisplayOffset takes the shift, then the children are placed edge to edge from it at
            // the top padding, each at its measured size.
            mDisplayOffset += dx;
            int left = mDisplayOffset;
            int top = getPaddingTop();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first; the gesture detector sees it as well, whether a child took
        // it or not.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= mGesture.onTouchEvent(ev);
        if (touchNoteItemCallback != null) {
            switch (ev.getActionMasked()) {
                // Every move reports a slide, even one too small for the detector to start
                // scrolling.
                case MotionEvent.ACTION_MOVE:
                    touchNoteItemCallback.onTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchNoteItemCallback.onTouchEvent(false);
                    break;
            }
        }
        return handled;
    }

    private final GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch stops a running fling; returning true lets the detector deliver the rest
            // of the gesture.
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            synchronized (HorizontalListView.this) {
                // The velocity is negated because a leftward fling, with negative velocityX, must
                // raise the scroll position; the fling is bounded to 0..mMaxX.
                mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A sideways slide keeps the touch from scrolling parents.
            if (Math.abs(distanceX) > Math.abs(distanceY) && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            synchronized (HorizontalListView.this) {
                // distanceX is positive when the finger moves left, which scrolls toward later
                // items; onLayout clamps the result.
                mNextX += (int) distanceX;
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Rect viewRect = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                viewRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                if (viewRect.contains((int) e.getX(), (int) e.getY())) {
                    // Child i shows adapter position mLeftViewIndex + 1 + i: with a left index of
                    // 4, the third child (i 2) is position 7.
                    int position = mLeftViewIndex + 1 + i;
                    performItemClick(child, position, mAdapter.getItemId(position));
                    break;
                }
            }
            return true;
        }
    };
}
