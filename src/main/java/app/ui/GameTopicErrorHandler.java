/*
 * Stateless shared handler that passes every API error straight to the static
 * GameTopicListViewPagerFragment.onTopicLoadError.
 */
package app.ui;

import com.renleria.vgtime.fragments.GameTopicListViewPagerFragment;

import callback.ResultCallback;
import api.exception.ApiException;

public final class GameTopicErrorHandler implements ResultCallback {
    public static final GameTopicErrorHandler INSTANCE = new GameTopicErrorHandler();

    @Override
    public final void onError(ApiException it) {
        GameTopicListViewPagerFragment.onTopicLoadError(it);
    }
}
