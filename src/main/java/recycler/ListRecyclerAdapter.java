package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The header and footer wrapper under the name the timeline list uses.
 */
public class ListRecyclerAdapter extends WrapperAdapter {

    public ListRecyclerAdapter(RecyclerView.Adapter innerAdapter) {
        super(innerAdapter);
    }
}
