package app.ui;

import callback.ResultCallback;
import api.exception.ApiException;

/**
 * A shared, stateless instance for the system message count request; every error goes to
 * SystemMsgListFragment.forwardIgnoredError, which leaves the cached count as it is.
 */
public final class SystemMsgIgnoreCallback implements ResultCallback {
    public static final SystemMsgIgnoreCallback INSTANCE = new SystemMsgIgnoreCallback();

    @Override public final void onError(ApiException e) {
        SystemMsgListFragment.forwardIgnoredError(e);
    }
}
