/*
 * Adapts one GameAlbumListFragment to ResultCallback. Both accept overloads go through
 * CallbackHelper, which keeps an ApiException as it is or wraps any other Throwable in a new
 * ApiException, and then calls onError.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

/**
 * Holds one GameAlbumListFragment and forwards every API error to
 * GameAlbumListFragment.dispatchAlbumError for that instance.
 */
public final class GameAlbumErrorConsumer implements ResultCallback {
   public final GameAlbumListFragment fragment;

   public GameAlbumErrorConsumer(GameAlbumListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void accept(Throwable error) throws Exception {
      CallbackHelper.acceptThrowable(this, error);
   }

   /**
    * The value is cast to Throwable before wrapping, so only Throwables may arrive here.
    */
   @Override
   public void accept(Object value) throws Throwable {
      CallbackHelper.acceptObject(this, value);
   }

   @Override
   public final void onError(ApiException error) {
      GameAlbumListFragment.dispatchAlbumError(this.fragment, error);
   }
}
