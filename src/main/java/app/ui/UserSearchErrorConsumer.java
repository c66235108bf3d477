/*
 * Binds one OnlineSelectUserListFragment to ResultCallback. Both accept overloads reach onError
 * through CallbackHelper, which keeps an ApiException or wraps any other Throwable in a new
 * ApiException, so the fragment always receives an ApiException.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

/**
 * Bound to one OnlineSelectUserListFragment; API errors go to its static dispatchSearchError,
 * the accept overloads to CallbackHelper.
 */
public final class UserSearchErrorConsumer implements ResultCallback {
   public final OnlineSelectUserListFragment fragment;

   public UserSearchErrorConsumer(OnlineSelectUserListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void accept(Throwable error) throws Exception {
      CallbackHelper.acceptThrowable(this, error);
   }

   @Override
   public void accept(Object value) throws Throwable {
      // The value is cast to Throwable before wrapping, so only Throwables should be passed in.
      CallbackHelper.acceptObject(this, value);
   }

   @Override
   public final void onError(ApiException error) {
      OnlineSelectUserListFragment.dispatchSearchError(this.fragment, error);
   }
}
