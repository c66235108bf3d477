package header;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

/**
 * Listener for taps, long presses and double taps on a pinned section header.
 */
public interface HeaderClickListener extends OnHeaderClickListener {
}
