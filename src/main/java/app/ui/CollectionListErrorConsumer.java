/*
 * Error callback tied to one CollectionListFragment: both accept overloads pass themselves and
 * their argument to CallbackHelper, and onError hands each ApiException to
 * CollectionListFragment.dispatchListError along with the stored fragment.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import com.renleria.vgtime.fragments.CollectionListFragment;
import api.exception.ApiException;

public final class CollectionListErrorConsumer implements ResultCallback {
   /**
    * Set once by the constructor, so every onError call targets this same fragment.
    */
   public final CollectionListFragment fragment;

   public CollectionListErrorConsumer(CollectionListFragment fragment) {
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
      CollectionListFragment.dispatchListError(this.fragment, error);
   }
}
