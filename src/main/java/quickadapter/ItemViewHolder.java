package quickadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import recycler.MultiTypeAdapter;

/**
 * Row holder of a recycler.MultiTypeAdapter: the BaseViewHolder setters, with clicks on the views
 * given to addOnClickListener reported to that adapter's OnItemChildClickListener.
 */
public class ItemViewHolder extends BaseViewHolder {
    private MultiTypeAdapter<?> owner;

    public ItemViewHolder(View view) {
        super(view);
    }

    public ItemViewHolder setOwner(MultiTypeAdapter<?> owner) {
        this.owner = owner;
        return this;
    }

    @Override
    protected void onChildClick(View view) {
        if (owner == null || owner.getOnItemChildClickListener() == null) {
            return;
        }
        int position = getLayoutPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        owner.getOnItemChildClickListener().onItemChildClick(owner, view, position - owner.getHeaderCount());
    }
}
