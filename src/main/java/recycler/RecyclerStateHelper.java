package recycler;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.widget.recyclerview.LoadMore;
import com.renleria.vgtime.widget.recyclerview.LoadMoreHelper;

import recycler.StateDef.State;

/**
 * Sets the paging footer of a list. A list wrapped in WrapperAdapter has a LoadMore footer row
 * (see LoadMoreHelper); a MultiTypeAdapter list has its load-more row, whose status is set to
 * match: Normal ready for the next page, TheEnd no more pages, NetWorkError failed.
 */
public final class RecyclerStateHelper {

    private RecyclerStateHelper() {
    }

    public static State getFooterState(RecyclerView recyclerView) {
        return State.valueOf(LoadMoreHelper.getFooterViewState(recyclerView).name());
    }

    /**
     * Sets the footer's state; showFooter says whether a list without a footer gets one (it is
     * false for a list shorter than one page). errorListener runs on a tap on a NetWorkError
     * footer.
     */
    public static void setFooterState(Activity activity, RecyclerView recyclerView, boolean showFooter,
                                      State state, View.OnClickListener errorListener) {
        LoadMoreHelper.setFooterViewState(activity, recyclerView, showFooter,
                LoadMore.LoadMoreState.valueOf(state.name()), errorListener);
    }

    /**
     * Changes the state of an existing footer (or load-more row) only.
     */
    public static void updateFooterState(RecyclerView recyclerView, State state) {
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.getAdapter() instanceof MultiTypeAdapter) {
            MultiTypeAdapter<?> adapter = (MultiTypeAdapter<?>) recyclerView.getAdapter();
            // Loading is entered by the row itself when it comes into view.
            if (state == State.TheEnd) {
                adapter.loadMoreEnd();
            } else if (state == State.NetWorkError) {
                adapter.loadMoreFail();
            } else if (state == State.Normal) {
                adapter.loadMoreComplete();
            }
            return;
        }
        LoadMoreHelper.updateFooterViewState(recyclerView, LoadMore.LoadMoreState.valueOf(state.name()));
    }

    /**
     * The same as updateFooterState, under the name the album list uses.
     */
    public static void setFooterViewState(RecyclerView recyclerView, State state) {
        updateFooterState(recyclerView, state);
    }

    /**
     * The same as updateFooterState, under the name the review and club lists use.
     */
    public static void setState(RecyclerView recyclerView, State state) {
        updateFooterState(recyclerView, state);
    }
}
