/*
 * Stateless shared error callback that matches MineErrorConsumer except that onError routes each
 * ApiException to MineFragment.handleOtherError.
 */
package app.ui;

import com.renleria.vgtime.fragments.MineFragment;

import callback.CallbackHelper;
import callback.ResultCallback;

import api.exception.ApiException;

public final class MineFragmentErrorConsumer implements ResultCallback {
    public static final MineFragmentErrorConsumer INSTANCE = new MineFragmentErrorConsumer();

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
        // This is the only difference from MineErrorConsumer, so choose the consumer by which
        // MineFragment handler should see the error.
        MineFragment.handleOtherError(ex);
    }
}
