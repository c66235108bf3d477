/*
 * A ResultCallback that holds no state and is exposed as the shared INSTANCE. onError passes the
 * ApiException to BadgeListFragment.handleBadgeError, which takes no fragment. accept and
 * handleThrowable delegate to CallbackHelper.
 */
package app.ui;

import api.exception.ApiException;
import callback.CallbackHelper;
import callback.ResultCallback;
import com.renleria.vgtime.fragments.BadgeListFragment;

public final class BadgeWearErrorConsumer implements ResultCallback {

    public static final BadgeWearErrorConsumer INSTANCE = new BadgeWearErrorConsumer();

    @Override
    public void accept(Object obj) throws Throwable {
        CallbackHelper.accept(this, obj);
    }

    @Override
    public final void onError(ApiException apiException) {
        BadgeListFragment.handleBadgeError(apiException);
    }

    @Override
    public void handleThrowable(Throwable th) throws Exception {
        CallbackHelper.handleThrowable(this, th);
    }
}
