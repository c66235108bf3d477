package listener;

import android.view.View;

import com.renleria.vgtime.adapter.BaseRecyclerAdapter;

import itemtouch.RecyclerItemListener;

/**
 * RecyclerItemListener for lists that only react to a plain tap on a row: the tap arrives in
 * onSimpleItemClick, and long presses and child clicks are not used.
 */
public abstract class ItemClickListener extends RecyclerItemListener {

    public abstract void onSimpleItemClick(BaseRecyclerAdapter adapter, View view, int position);

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    @Override
    public void onItemLongClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Long presses are not used by these lists.
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Child clicks are not used by these lists.
    }

    @Override
    public void onItemChildLongClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Child long presses are not used by these lists.
    }
}
