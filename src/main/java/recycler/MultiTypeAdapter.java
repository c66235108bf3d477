/*
 * Adapter over a list of typed items, with an optional header row and a paging row. The subclass
 * fills a type-to-layout map during construction. getItemViewType picks HEADER_VIEW, the item's
 * own type or LOADING_VIEW by position, and onCreateViewHolder and onBindViewHolder branch on that
 * type. All header views live in one vertical LinearLayout, which is moved into whichever header
 * holder gets bound. The paging row exists only while a request is set, paging is enabled, a
 * LoadMoreView is present and the data is not empty. Binding that row in its default status starts
 * the next page request.
 */
package recycler;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.renleria.vgtime.adapter.BaseRecyclerAdapter;

import java.util.List;

import quickadapter.ItemViewHolder;
import recyclerstate.DefaultLoadingView;

/**
 * List adapter whose rows take their layout from the item's type (addItemType, in
 * registerItemTypes) and are filled by convert. Rows run: one header row holding every header
 * view, the data rows, then the load-more row while paging is on. Positions given to listeners
 * are indexes in getData(), header row not counted.
 */
public abstract class MultiTypeAdapter<T extends MultiItemEntity> extends BaseRecyclerAdapter<T> {
    /**
     * Reserved view types for the two fixed rows; an item whose getItemType equals one of them is
     * created and bound as that fixed row.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;

    /**
     * Item type to layout resource; a type with no entry makes onCreateViewHolder throw.
     */
    private final SparseIntArray layouts = new SparseIntArray();
    /**
     * Created by the first addHeaderView and kept afterwards, even after removeAllHeaderView
     * empties it.
     */
    private LinearLayout headerLayout;
    /**
     * Used to post page requests; set by startLoadMore when one is given, else by the first
     * onAttachedToRecyclerView.
     */
    private RecyclerView recyclerView;

    private Runnable loadMoreRequest;
    private boolean loadMoreEnable = false;
    /**
     * True from the start of a page request until complete, end or fail, so a rebind of the row
     * does not ask twice.
     */
    private boolean loading = false;
    private LoadMoreView loadMoreView = new DefaultLoadingView();

    private OnItemChildClickListener onItemChildClickListener;

    public MultiTypeAdapter(List<T> data) {
        // registerItemTypes runs before the subclass's field initializers, so any subclass fields
        // it reads still hold default values.
        this.list = data;
        registerItemTypes();
    }

    /**
     * Maps each item type to its layout with addItemType. Runs once, from the constructor.
     */
    protected abstract void registerItemTypes();

    /**
     * Fills one data row.
     */
    protected abstract void convert(ItemViewHolder viewHolder, T item);

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    // ---- header ----

    public void addHeaderView(View header) {
        // Only the first header view changes the row count (0 to 1 header row); later views join
        // the existing row inside the LinearLayout.
        int oldCount = getItemCount();
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        if (getItemCount() != oldCount) {
            notifyDataSetChanged();
        }
    }

    /**
     * The first header view added, or null when there is none.
     */
    public View getHeaderView() {
        return getHeaderCount() == 0 ? null : headerLayout.getChildAt(0);
    }

    /**
     * 1 when header views are added (they share one row), else 0.
     */
    public int getHeaderCount() {
        // All header views share one row, so this is at most 1; child-click positions subtract it
        // to get a data index.
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * The same as getHeaderCount, under the name the review list uses.
     */
    public int getHeaderLayoutCount() {
        return getHeaderCount();
    }

    public void removeAllHeaderView() {
        if (getHeaderCount() == 0) {
            return;
        }
        // The LinearLayout is kept, so a later addHeaderView reuses it.
        headerLayout.removeAllViews();
        notifyDataSetChanged();
    }

    // ---- load more ----

    /**
     * Turns paging on: when the load-more row comes into view in its ready state it switches to
     * loading and the listener is asked for the next page.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        // A null listener still turns paging on but leaves no request, so getLoadMoreViewCount
        // stays 0 and no row shows.
        startLoadMore(listener == null ? null : listener::onLoadMore, recyclerView);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        startLoadMore(listener == null ? null : listener::onLoadMoreRequested, recyclerView);
    }

    private void startLoadMore(Runnable request, RecyclerView recyclerView) {
        // Counting the row before and after the change lets loadMoreRowChanged send one insert or
        // remove instead of a full refresh.
        int oldCount = getLoadMoreViewCount();
        loadMoreRequest = request;
        loadMoreEnable = true;
        loading = false;
        // A null recyclerView keeps the one already known; with none at all, requests run inside
        // the bind.
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
        }
        loadMoreRowChanged(oldCount);
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        int oldCount = getLoadMoreViewCount();
        this.loadMoreView = loadMoreView;
        loadMoreRowChanged(oldCount);
    }

    public void enableLoadMore() {
        setLoadMoreEnable(true);
    }

    public void disableLoadMore() {
        setLoadMoreEnable(false);
    }

    private void setLoadMoreEnable(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        loadMoreEnable = enable;
        // A hidden row being enabled is reset to default, so it asks for a page when next shown; a
        // row already visible keeps its status.
        if (enable && oldCount == 0 && loadMoreView != null) {
            loading = false;
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        loadMoreRowChanged(oldCount);
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    /**
     * The page asked for has arrived; the row is ready to ask for the next one.
     */
    public void loadMoreComplete() {
        if (loadMoreView == null) {
            return;
        }
        int oldCount = getLoadMoreViewCount();
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        if (oldCount == 1) {
            // Rebinding a row that is still on screen in default status makes autoLoadMore start
            // the next request at once.
            notifyItemChanged(getLoadMoreViewPosition());
        } else {
            // A row that was hidden, e.g. while the data was empty, may now appear and is
            // inserted.
            loadMoreRowChanged(oldCount);
        }
    }

    /**
     * No more pages; the row says so.
     */
    public void loadMoreEnd() {
        // With no visible row the END status is not recorded, so the LoadMoreView keeps its old
        // status; loadMoreFail does the same for FAIL.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * The page request failed; a tap on the row asks again.
     */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        // Example: an empty data list hides the row even with paging on, so no page is requested
        // through it until data arrives.
        if (loadMoreRequest == null || !loadMoreEnable || loadMoreView == null || getData().isEmpty()) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        // The row follows the header row and every data row: with a header and 10 items it is at
        // position 11.
        return getHeaderCount() + getData().size();
    }

    private void loadMoreRowChanged(int oldCount) {
        int newCount = getLoadMoreViewCount();
        // Only a change in whether the row exists is notified; 1 to 1 or 0 to 0 sends nothing.
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldCount == 0 && newCount == 1) {
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    private void autoLoadMore(RecyclerView.ViewHolder holder) {
        // Runs on every bind of the paging row; only the default status with no request in flight
        // starts one, so END and FAIL rows stay as they are until reset.
        if (loading || loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        loading = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        // Redraws the row as loading, since the bind that called this has already drawn it in the
        // default status.
        loadMoreView.convert(holder.itemView);
        if (recyclerView != null) {
            // Asked after the current layout pass, since the listener usually changes the data.
            recyclerView.post(loadMoreRequest);
        } else {
            loadMoreRequest.run();
        }
    }

    // ---- child clicks ----

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /**
     * True for the header and load-more rows, which hold no data item.
     */
    public static boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == LOADING_VIEW;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // Header row, data rows, then the paging row: one header, 20 items and paging on give 22.
        return getHeaderCount() + getData().size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        int dataPosition = position - headerCount;
        if (dataPosition < getData().size()) {
            return getData().get(dataPosition).getItemType();
        }
        return LOADING_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            // The header holder gets an empty FrameLayout; the shared header layout is moved into
            // it at bind time, since a view can have only one parent.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(container).setOwner(this);
        }
        if (viewType == LOADING_VIEW) {
            ItemViewHolder holder = new ItemViewHolder(loadMoreView.createView(parent));
            // A tap on a failed row resets it to default and rebinds it, and that bind asks for
            // the page again through autoLoadMore.
            holder.itemView.setOnClickListener(v -> {
                if (loadMoreView != null && loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                    notifyItemChanged(getLoadMoreViewPosition());
                }
            });
            return holder.setOwner(this);
        }
        // -1 marks a type that addItemType never mapped.
        int layoutResId = layouts.get(viewType, -1);
        if (layoutResId == -1) {
            throw new IllegalStateException("no layout added for item type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new ItemViewHolder(view).setOwner(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                ViewGroup container = (ViewGroup) holder.itemView;
                // Takes headerLayout out of an earlier header container before adding it here,
                // because adding a view that still has a parent throws.
                if (headerLayout.getParent() != container) {
                    if (headerLayout.getParent() != null) {
                        ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
                    }
                    container.addView(headerLayout);
                }
                break;
            case LOADING_VIEW:
                // Draws the current status first; autoLoadMore may then switch it to loading and
                // draw it again.
                loadMoreView.convert(holder.itemView);
                autoLoadMore(holder);
                break;
            default:
                // Turns the adapter position into a data index by dropping the header row.
                convert((ItemViewHolder) holder, getData().get(position - getHeaderCount()));
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A RecyclerView given to setOnLoadMoreListener takes precedence over the one being
        // attached.
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The existing lookup is kept for data rows, so their own span sizes still apply.
            final GridLayoutManager.SpanSizeLookup dataLookup = gridManager.getSpanSizeLookup();
            // The header and load-more rows take the whole width.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The fixed rows span every column; the type comes from the adapter's current
                    // counts.
                    if (isFixedViewType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    return dataLookup.getSpanSize(position);
                }
            });
        }
    }
}
