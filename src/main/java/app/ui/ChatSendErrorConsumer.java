/*
 * Adapts a ResultCallback to a MessageDetailFragment. API errors go with the held fragment to
 * MessageDetailFragment.invokeHandleSendError, while onFailure and accept are handed to
 * CallbackHelper together with this instance.
 */
package app.ui;

import com.renleria.vgtime.fragments.MessageDetailFragment;

import api.exception.ApiException;
import callback.CallbackHelper;
import callback.ResultCallback;

public final class ChatSendErrorConsumer implements ResultCallback {
    /**
     * Set once in the constructor; each onError passes it on unchanged.
     */
    public final MessageDetailFragment fragment;

    public ChatSendErrorConsumer(MessageDetailFragment fragment) {
        this.fragment = fragment;
    }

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
        MessageDetailFragment.invokeHandleSendError(fragment, error);
    }
}
