/*
 * Turns a ResultCallback error into a call to TopicDetailFragment.onTopicDetailError for the
 * fragment instance held since construction.
 */
package app.ui;

import callback.ResultCallback;
import api.exception.ApiException;

public final class FragmentErrorDelegate implements ResultCallback {
    public final TopicDetailFragment delegate;

    public FragmentErrorDelegate(TopicDetailFragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(ApiException throwable) {
        TopicDetailFragment.onTopicDetailError(this.delegate, throwable);
    }
}
