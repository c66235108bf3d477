package listener;

import android.view.View;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

/**
 * Receives taps on the registered child views of a pinned section header. Lists override
 * onHeaderChildClick, or onChildClick (its older name, which onHeaderChildClick passes to).
 */
public abstract class ItemChildClickCallback extends OnHeaderClickAdapter {

    @Override
    public void onHeaderClick(View view, int id, int position) {
        onHeaderChildClick(view, id, position);
    }

    public void onHeaderChildClick(View view, int id, int adapterPosition) {
        onChildClick(view, id, adapterPosition);
    }

    public void onChildClick(View childView, int viewId, int headerViewPosition) {
        // Reached only when neither name is overridden: such a list ignores header taps.
    }
}
