/*
 * A ResultCallback bound to one GameTopicDetailAwardListFragment. onError forwards the
 * ApiException, together with that fragment, to the fragment's static handleAwardListError. accept
 * and handleThrowable are handed to CallbackHelper with this callback as the first argument.
 */
package app.ui;

import api.exception.ApiException;
import callback.CallbackHelper;
import callback.ResultCallback;
import com.renleria.vgtime.fragments.GameTopicDetailAwardListFragment;

public final class AwardListErrorConsumer implements ResultCallback {

    public final GameTopicDetailAwardListFragment fragment;

    @Override
    public void accept(Object obj) throws Throwable {
        CallbackHelper.accept(this, obj);
    }

    public AwardListErrorConsumer(GameTopicDetailAwardListFragment gameTopicDetailAwardListFragment) {
        this.fragment = gameTopicDetailAwardListFragment;
    }

    @Override
    public final void onError(ApiException apiException) {
        // The fragment is passed explicitly because the handler is static.
        GameTopicDetailAwardListFragment.handleAwardListError(this.fragment, apiException);
    }

    @Override
    public void handleThrowable(Throwable th) throws Exception {
        CallbackHelper.handleThrowable(this, th);
    }
}
