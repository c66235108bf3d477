package loadmore;

import recyclerstate.DefaultLoadingView;

/**
 * The load-more row of the chat thread: the app's default loading footer.
 */
public class LoadMoreFooterView extends DefaultLoadingView {
}
