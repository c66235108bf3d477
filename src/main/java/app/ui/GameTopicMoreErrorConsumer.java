package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

/**
 * Holds one fragment for its lifetime and forwards each API error to
 * GameTopicMoreFragment.dispatchTopicError with that instance.
 */
public final class GameTopicMoreErrorConsumer implements ResultCallback {
   public final GameTopicMoreFragment fragment;

   public GameTopicMoreErrorConsumer(GameTopicMoreFragment fragment) {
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
      GameTopicMoreFragment.dispatchTopicError(this.fragment, error);
   }
}
