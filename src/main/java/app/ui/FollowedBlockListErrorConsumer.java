/*
 * Error callback tied to one ClubBlockFragment: the accept overloads delegate to CallbackHelper
 * with this, and onError passes each ApiException to ClubBlockFragment.onFollowListErrorFor with
 * the stored fragment.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

public final class FollowedBlockListErrorConsumer implements ResultCallback {
   /**
    * Set once by the constructor, so every error reaches this same fragment.
    */
   public final ClubBlockFragment fragment;

   public FollowedBlockListErrorConsumer(ClubBlockFragment fragment) {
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
      ClubBlockFragment.onFollowListErrorFor(this.fragment, error);
   }
}
