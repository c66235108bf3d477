/*
 * Stateless singleton callback that forwards API errors to the static onLoadError of the nested
 * TopicListFragment inside GameTopicListViewPagerFragment.
 */
package app.ui;

import com.renleria.vgtime.fragments.GameTopicListViewPagerFragment;

import callback.ResultCallback;
import api.exception.ApiException;

public final class GameTopicInnerErrorHandler implements ResultCallback {
    public static final GameTopicInnerErrorHandler INSTANCE = new GameTopicInnerErrorHandler();

    @Override
    public final void onError(ApiException it) {
        GameTopicListViewPagerFragment.TopicListFragment.onLoadError(it);
    }
}
