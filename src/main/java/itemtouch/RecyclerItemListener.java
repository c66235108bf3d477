package itemtouch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.adapter.BaseRecyclerAdapter;

import recycler.MultiTypeAdapter;

/**
 * Touch listener for a RecyclerView whose adapter is a BaseRecyclerAdapter. A tap or long press
 * on a row is reported as an item click, or as a child click when it lands on a view the row
 * registered with addOnClickListener. Header and load-more rows are ignored, and positions are
 * indexes in the adapter's data.
 */
public abstract class RecyclerItemListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public abstract void onItemClick(BaseRecyclerAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseRecyclerAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseRecyclerAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    dispatch(e, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    dispatch(e, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // The touch stays with the list and its rows; this listener only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only reached for intercepted gestures, and onInterceptTouchEvent never intercepts.
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Nothing is intercepted, so there is nothing to give up.
    }

    private void dispatch(MotionEvent e, boolean longPress) {
        if (!(recyclerView.getAdapter() instanceof BaseRecyclerAdapter)) {
            return;
        }
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
        if (holder.getLayoutPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        int position = holder.getLayoutPosition();
        if (adapter instanceof MultiTypeAdapter) {
            if (MultiTypeAdapter.isFixedViewType(holder.getItemViewType())) {
                return;
            }
            position -= ((MultiTypeAdapter) adapter).getHeaderCount();
        }
        if (holder instanceof BaseViewHolder) {
            for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View child = row.findViewById(id);
                if (child != null && child.isShown() && contains(child, e)) {
                    if (longPress) {
                        onItemChildLongClick(adapter, child, position);
                    } else {
                        onItemChildClick(adapter, child, position);
                    }
                    return;
                }
            }
        }
        if (longPress) {
            onItemLongClick(adapter, row, position);
        } else {
            onItemClick(adapter, row, position);
        }
    }

    private static boolean contains(View view, MotionEvent e) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = e.getRawX();
        float y = e.getRawY();
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }
}
