/*
 * Ties one MessageListFragment to ResultCallback so that a failed request ends in
 * handleMessagesError. onFailure and accept both go through CallbackHelper, which wraps any
 * non-ApiException Throwable before calling onError.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

/**
 * Sends failures and values through the CallbackHelper defaults and routes API errors to
 * MessageListFragment.handleMessagesError.
 */
public final class MessageListErrorHandler implements ResultCallback {
    public final MessageListFragment fragment;

    public MessageListErrorHandler(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable e) throws Exception {
        CallbackHelper.defaultOnFailure(this, e);
    }

    @Override
    public void accept(Object obj) throws Throwable {
        // CallbackHelper casts this value to Throwable, so the source must hand over a Throwable.
        CallbackHelper.defaultAccept(this, obj);
    }

    @Override
    public final void onError(ApiException apiException) {
        MessageListFragment.handleMessagesError(this.fragment, apiException);
    }
}
