/*
 * Ties API errors to one SearchListFragment: each error goes to
 * SearchListFragment.handleSearchError together with the fragment given at construction.
 */
package app.ui;

import callback.ResultCallback;
import api.exception.ApiException;

import com.renleria.vgtime.fragments.SearchListFragment;

public final class GameSearchErrorHandler implements ResultCallback {
    public final SearchListFragment fragment;

    public GameSearchErrorHandler(SearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onError(ApiException e) {
        SearchListFragment.handleSearchError(this.fragment, e);
    }
}
