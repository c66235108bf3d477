package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

/**
 * Keeps the fragment it was built with; every API error is forwarded to
 * GameReviewFragment.dispatchListError for that instance.
 */
public final class GameReviewListErrorConsumer implements ResultCallback {
   public final GameReviewFragment fragment;

   public GameReviewListErrorConsumer(GameReviewFragment fragment) {
      this.fragment = fragment;
   }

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
      GameReviewFragment.dispatchListError(this.fragment, error);
   }
}
