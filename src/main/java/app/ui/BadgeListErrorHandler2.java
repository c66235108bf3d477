package app.ui;

import callback.ResultCallback;
import api.exception.ApiException;

import com.renleria.vgtime.fragments.BadgeListFragment;

/**
 * A shared, stateless instance that passes each error to BadgeListFragment.showError without
 * holding a fragment.
 */
public final class BadgeListErrorHandler2 implements ResultCallback {
    public static final BadgeListErrorHandler2 INSTANCE = new BadgeListErrorHandler2();

    @Override public final void onError(ApiException e) {
        BadgeListFragment.showError(e);
    }
}
