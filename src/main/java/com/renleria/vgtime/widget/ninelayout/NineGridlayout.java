/*
 * Lays out picture cells from a NineGridAdapter as equal squares in rows, gap pixels apart, inside
 * the padding. setAdapter creates or reuses one child per adapter item and routes its tap to
 * onCellClick. onMeasure and onLayout then share cellSize and columns() to size and place those
 * children, so the child count set by setAdapter decides the column count.
 */
package com.renleria.vgtime.widget.ninelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.renleria.vgtime.util.UIHelper;

import app.adapter.NineGridAdapter;
import listener.ImageClickListener;

/**
 * Square picture cells in rows of three, gap pixels apart. Mode 1 is the picture grid (four
 * pictures go two by two); mode 2 is a single row. A tap on a cell goes to the
 * ImageClickListener with the adapter's full url list and the cell's index, or opens the image
 * pager there when no listener is set.
 */
public class NineGridlayout extends ViewGroup {
    public static final int MODE_GRID = 1;
    public static final int MODE_ROW = 2;
    private static final int COLUMNS = 3;

    private NineGridAdapter adapter;
    private int mode = MODE_GRID;
    private int gap;
    private ImageClickListener listener;

    public NineGridlayout(Context context) {
        super(context);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGap(int gap) {
        this.gap = gap;
        requestLayout();
    }

    public void setOnItemClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the adapter's pictures; cells of an earlier adapter are reused.
     */
    public void setAdapter(NineGridAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
        // adapter must not be null. Extra cells are removed from the end, so indexes below count
        // keep their views for reuse.
        int count = adapter.getCount();
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        // Before the first layout the width is 0, so the screen width is used to work out the cell
        // size passed to the adapter.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int size = cellSize(width);
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            // The adapter may return old itself, which stays in place, or a new view, which
            // replaces old at the same index.
            View cell = adapter.getView(getContext(), i, old, size);
            final int index = i;
            // Each cell's index is captured here, so a reused cell gets a listener with its new
            // index.
            cell.setOnClickListener(v -> onCellClick(index));
            if (cell != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(cell, i, generateDefaultLayoutParams());
            }
        }
        requestLayout();
    }

    private void onCellClick(int index) {
        if (listener != null) {
            listener.onImageClick(adapter.getAllUrls(), index);
        } else {
            UIHelper.showImagePagerActivity(getContext(), adapter.getAllUrls(), index);
        }
    }

    /**
     * Only grid mode with exactly four children switches to two columns. Row mode always uses
     * three, so a fourth child would start a second row.
     */
    private int columns() {
        return mode == MODE_GRID && getChildCount() == 4 ? 2 : COLUMNS;
    }

    /**
     * Always divides by three columns, so a two-by-two grid keeps the cell size of a three-column
     * grid. Example: width 1080, no padding and gap 12 give (1080 - 24) / 3 = 352. A negative
     * result becomes 0.
     */
    private int cellSize(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = cellSize(width);
        int count = getChildCount();
        // Rounds the row count up: five children in three columns give (5 + 2) / 3 = 2 rows. With
        // size 352 and gap 12 the height is 2 * 352 + 12 = 716, plus padding.
        int rows = count == 0 ? 0 : (count + columns() - 1) / columns();
        int cellSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cells are placed by index, row by row: index 4 with three columns lands in column 1 of
        // row 1.
        int size = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (size + gap);
            int top = getPaddingTop() + (i / columns) * (size + gap);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }
}
