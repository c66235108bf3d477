/*
 * Footer view of the load-more row that takes a StateDef.State and sets the LoadMore state of the
 * same name.
 */
package recycler;

import android.content.Context;

import com.renleria.vgtime.widget.recyclerview.LoadMore;

/**
 * The LoadMore footer row, driven by StateDef.State.
 */
public class LoadingFooter extends LoadMore implements StateDef {

    public LoadingFooter(Context context) {
        super(context);
    }

    public void setState(State state) {
        setState(LoadMoreState.valueOf(state.name()));
    }
}
