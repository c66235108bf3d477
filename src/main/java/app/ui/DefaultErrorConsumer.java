/*
 * Holds no state, so one INSTANCE is shared; the accept overloads delegate to CallbackHelper with
 * this, and onError sends each ApiException to ErrorLogger.handleError without touching any
 * fragment.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

public final class DefaultErrorConsumer implements ResultCallback {
   public static final DefaultErrorConsumer INSTANCE = new DefaultErrorConsumer();

   @Override
   public void accept(Throwable error) throws Exception {
      CallbackHelper.acceptThrowable(this, error);
   }

   @Override
   public void accept(Object value) throws Throwable {
      CallbackHelper.acceptObject(this, value);
   }

   @Override
   public final void onError(ApiException error) {
      ErrorLogger.handleError(error);
   }
}
