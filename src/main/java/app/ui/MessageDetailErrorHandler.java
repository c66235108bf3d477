/*
 * Shared stateless callback that passes every API error to
 * MessageDetailFragment.invokeIgnoreError, with no fragment instance involved.
 */
package app.ui;

import com.renleria.vgtime.fragments.MessageDetailFragment;

import callback.ResultCallback;
import api.exception.ApiException;

public final class MessageDetailErrorHandler implements ResultCallback {
    public static final MessageDetailErrorHandler INSTANCE = new MessageDetailErrorHandler();

    @Override
    public final void onError(ApiException it) {
        MessageDetailFragment.invokeIgnoreError(it);
    }
}
