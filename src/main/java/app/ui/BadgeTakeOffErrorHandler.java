/*
 * Forwards every API error to the static BadgeListFragment.showError through one shared instance
 * that holds no state and no fragment.
 */
package app.ui;

import callback.ResultCallback;
import api.exception.ApiException;

import com.renleria.vgtime.fragments.BadgeListFragment;

public final class BadgeTakeOffErrorHandler implements ResultCallback {
    public static final BadgeTakeOffErrorHandler INSTANCE = new BadgeTakeOffErrorHandler();

    @Override public final void onError(ApiException e) {
        BadgeListFragment.showError(e);
    }
}
