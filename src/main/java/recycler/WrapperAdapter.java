package recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.widget.recyclerview.LoadMoreAdapter;

/**
 * Header and footer wrapper of a list adapter; RecyclerStateHelper keeps its footer row.
 */
public class WrapperAdapter extends LoadMoreAdapter {

    public WrapperAdapter(RecyclerView.Adapter innerAdapter) {
        super(innerAdapter);
    }

    /**
     * Swaps the wrapped adapter; the same as setInnerAdapter.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        setInnerAdapter(adapter);
    }
}
