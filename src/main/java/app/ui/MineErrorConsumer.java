/*
 * Stateless error callback shared through INSTANCE, whose onError passes each ApiException to
 * MineFragment.handleError, while thrown errors and results go through CallbackHelper.
 */
package app.ui;

import com.renleria.vgtime.fragments.MineFragment;

import callback.CallbackHelper;
import callback.ResultCallback;

import api.exception.ApiException;

public final class MineErrorConsumer implements ResultCallback {
    /**
     * One shared instance is enough because the class keeps no fields.
     */
    public static final MineErrorConsumer INSTANCE = new MineErrorConsumer();

    @Override
    public void handleThrowable(Throwable throwable) throws Exception {
        CallbackHelper.handleThrowable(this, throwable);
    }

    @Override
    public void accept(Object o) throws Throwable {
        CallbackHelper.accept(this, o);
    }

    @Override
    public final void onError(ApiException ex) {
        MineFragment.handleError(ex);
    }
}
