/*
 * Routes an API error to GameSBListFragment.dispatchLoadError together with the fragment given at
 * construction, so a request callback can report failures to that fragment.
 */
package app.ui;

import com.renleria.vgtime.fragments.GameSBListFragment;

import callback.ResultCallback;
import api.exception.ApiException;

public final class GameSBListErrorHandler implements ResultCallback {
    public final GameSBListFragment fragment;

    public GameSBListErrorHandler(GameSBListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ApiException it) {
        GameSBListFragment.dispatchLoadError(this.fragment, it);
    }
}
