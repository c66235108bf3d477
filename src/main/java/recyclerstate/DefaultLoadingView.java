package recyclerstate;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import recycler.LoadingFooter;
import recycler.StateDef;

/**
 * The app's load-more row: a LoadingFooter showing the adapter's paging status (default shows
 * nothing, then loading, failed with tap to retry, or the end).
 */
public class DefaultLoadingView extends LoadMoreView {

    @Override
    public View createView(ViewGroup parent) {
        return new LoadingFooter(parent.getContext());
    }

    @Override
    public void convert(View view) {
        LoadingFooter footer = (LoadingFooter) view;
        switch (getLoadMoreStatus()) {
            case STATUS_LOADING:
                footer.setState(StateDef.State.Loading);
                break;
            case STATUS_FAIL:
                footer.setState(StateDef.State.NetWorkError);
                break;
            case STATUS_END:
                footer.setState(StateDef.State.TheEnd);
                break;
            default:
                footer.setState(StateDef.State.Normal);
                break;
        }
    }
}
