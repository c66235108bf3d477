package listener;

import android.view.View;

/**
 * Long press on a row of a plain RecyclerView adapter: the pressed row view and its adapter
 * position.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
