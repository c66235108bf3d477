/*
 * Stand-in for PinnedSectionItemDecoration's PinnedHeaderItemDecoration and its Builder
 * (com.oushangfeng:PinnedSectionItemDecoration), which no reachable registry serves.
 * Only the members the project calls are declared.
 */
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

/**
 * Draws a copy of the current section header (the nearest row of the pinned view type at or
 * above the top of the list) pinned at the top of the RecyclerView; the next header pushes it up
 * as it arrives. Taps on the pinned copy go to the header click listener: on one of the
 * registered click ids with that id, elsewhere with the header view's own id. In a grid, rows of
 * the pinned type span the full width.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int pinnedType;
    private final boolean dividerEnabled;
    private final int[] clickIds;
    private final boolean headerClickDisabled;
    private final OnHeaderClickListener headerClickListener;
    private int headerCount;

    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder pinnedHolder;
    private int pinnedPosition = RecyclerView.NO_POSITION;
    private final Rect pinnedRect = new Rect();
    private final Paint dividerPaint = new Paint();
    private GestureDetector gestureDetector;
    private boolean tracking;

    private PinnedHeaderItemDecoration(Builder builder) {
        this.pinnedType = builder.pinnedType;
        this.dividerEnabled = builder.dividerEnabled;
        this.clickIds = builder.clickIds;
        this.headerClickDisabled = builder.headerClickDisabled;
        this.headerClickListener = builder.headerClickListener;
        dividerPaint.setColor(0xFFE5E5E5);
    }

    /**
     * Number of header rows the adapter shows above its data; positions reported to the header
     * click listener are data positions, so they leave these rows out.
     */
    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        outRect.set(0, 0, 0, dividerEnabled ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!dividerEnabled) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int bottom = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, bottom, right, bottom + 1, dividerPaint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        pinnedPosition = RecyclerView.NO_POSITION;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = RecyclerView.NO_POSITION;
        for (int p = Math.min(firstPosition, adapter.getItemCount() - 1); p >= 0; p--) {
            if (adapter.getItemViewType(p) == pinnedType) {
                headerPosition = p;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View header = bindPinnedHeader(parent, adapter, headerPosition);

        // The next section's header pushes the pinned copy up as it reaches it.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && adapter.getItemViewType(position) == pinnedType) {
                int top = child.getTop() - parent.getPaddingTop();
                if (top < header.getHeight()) {
                    offset = top - header.getHeight();
                }
                break;
            }
        }
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop() + offset;
        c.save();
        c.clipRect(left, parent.getPaddingTop(), left + header.getWidth(), top + header.getHeight());
        c.translate(left, top);
        header.draw(c);
        c.restore();
        pinnedRect.set(left, top, left + header.getWidth(), top + header.getHeight());
        pinnedPosition = headerPosition;
    }

    /**
     * Binds the pinned copy to the header at position, so it always shows that row's current data.
     */
    @SuppressWarnings("unchecked")
    private View bindPinnedHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        if (pinnedHolder == null) {
            pinnedHolder = adapter.createViewHolder(parent, pinnedType);
        }
        adapter.bindViewHolder(pinnedHolder, position);
        View view = pinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private void attach(final RecyclerView parent) {
        if (recyclerView == parent) {
            return;
        }
        recyclerView = parent;
        pinnedHolder = null;
        gestureDetector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                dispatch(e, 0);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                dispatch(e, 1);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                dispatch(e, 2);
                return true;
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // A touch that starts on the pinned copy belongs to it, not to the row below.
                    tracking = !headerClickDisabled && headerClickListener != null
                            && pinnedPosition != RecyclerView.NO_POSITION
                            && pinnedRect.contains((int) e.getX(), (int) e.getY());
                }
                if (tracking) {
                    gestureDetector.onTouchEvent(e);
                }
                return tracking;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                gestureDetector.onTouchEvent(e);
                int action = e.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    tracking = false;
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                tracking = false;
            }
        });
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup rowLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    RecyclerView.Adapter adapter = parent.getAdapter();
                    if (adapter != null && position < adapter.getItemCount()
                            && adapter.getItemViewType(position) == pinnedType) {
                        return gridManager.getSpanCount();
                    }
                    return rowLookup.getSpanSize(position);
                }
            });
            // The first layout pass ran before this lookup; lay out again with full-width headers.
            parent.post(parent::requestLayout);
        }
    }

    private void dispatch(MotionEvent e, int gesture) {
        if (pinnedHolder == null || pinnedPosition == RecyclerView.NO_POSITION || headerClickListener == null) {
            return;
        }
        View header = pinnedHolder.itemView;
        int x = (int) e.getX() - pinnedRect.left;
        int y = (int) e.getY() - pinnedRect.top;
        View target = header;
        for (int id : clickIds) {
            View child = header.findViewById(id);
            if (child != null && child.isShown() && boundsInHeader(child, header).contains(x, y)) {
                target = child;
                break;
            }
        }
        int position = pinnedPosition - headerCount;
        if (gesture == 1) {
            headerClickListener.onHeaderLongClick(target, target.getId(), position);
        } else if (gesture == 2) {
            headerClickListener.onHeaderDoubleClick(target, target.getId(), position);
        } else {
            headerClickListener.onHeaderClick(target, target.getId(), position);
        }
        // The listener may have changed the pinned copy's views.
        recyclerView.invalidate();
    }

    private static Rect boundsInHeader(View child, View header) {
        int left = 0;
        int top = 0;
        View view = child;
        while (view != header && view != null) {
            left += view.getLeft();
            top += view.getTop();
            view = (View) view.getParent();
        }
        return new Rect(left, top, left + child.getWidth(), top + child.getHeight());
    }

    public static class Builder {
        private final int pinnedType;
        private boolean dividerEnabled;
        private int[] clickIds = new int[0];
        private boolean headerClickDisabled;
        private OnHeaderClickListener headerClickListener;

        /**
         * pinnedType is the adapter view type of the section header rows.
         */
        public Builder(int pinnedType) {
            this.pinnedType = pinnedType;
        }

        /**
         * Draws a thin line below every row.
         */
        public Builder enableDivider(boolean enable) {
            this.dividerEnabled = enable;
            return this;
        }

        /**
         * Child views of the header whose taps are reported with their own id.
         */
        public Builder setClickIds(int... clickIds) {
            this.clickIds = clickIds;
            return this;
        }

        /**
         * When true, touches on the pinned copy pass through to the rows below.
         */
        public Builder disableHeaderClick(boolean disable) {
            this.headerClickDisabled = disable;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener listener) {
            this.headerClickListener = listener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
