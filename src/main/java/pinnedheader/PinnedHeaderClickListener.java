package pinnedheader;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

/**
 * Click listener of a pinned section header for lists that only handle plain taps
 * (onHeaderClick).
 */
public abstract class PinnedHeaderClickListener extends OnHeaderClickAdapter {
}
