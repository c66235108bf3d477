package app.ui;

import api.exception.ApiException;
import callback.CallbackHelper;
import callback.ResultCallback;

/**
 * Holds no state, so one shared INSTANCE serves every caller. Errors go to the static
 * ClubBlockFragment.onUnfollowError.
 */
public final class BlockUnfollowErrorConsumer implements ResultCallback {
    public static final BlockUnfollowErrorConsumer INSTANCE = new BlockUnfollowErrorConsumer();

    @Override
    public void onFailure(Throwable th) throws Exception {
        CallbackHelper.onFailure(this, th);
    }

    @Override
    public void accept(Object obj) throws Throwable {
        CallbackHelper.accept(this, obj);
    }

    @Override
    public final void onError(ApiException error) {
        ClubBlockFragment.onUnfollowError(error);
    }
}
