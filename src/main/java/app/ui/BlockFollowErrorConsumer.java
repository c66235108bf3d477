package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

/**
 * Holds no state, so one INSTANCE is shared; API errors go to the static
 * ClubBlockFragment.onFollowError with no fragment attached.
 */
public final class BlockFollowErrorConsumer implements ResultCallback {
   public static final BlockFollowErrorConsumer INSTANCE = new BlockFollowErrorConsumer();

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
      ClubBlockFragment.onFollowError(error);
   }
}
