/*
 * Error callback tied to one MessageDetailFragment: both accept overloads pass themselves and
 * their argument to CallbackHelper, and onError hands each ApiException to
 * MessageDetailFragment.invokeHandleLoadError along with the stored fragment.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import com.renleria.vgtime.fragments.MessageDetailFragment;
import api.exception.ApiException;

public final class ChatLoadErrorConsumer implements ResultCallback {
   /**
    * Set once by the constructor, so every onError call targets this same fragment.
    */
   public final MessageDetailFragment fragment;

   public ChatLoadErrorConsumer(MessageDetailFragment fragment) {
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
      MessageDetailFragment.invokeHandleLoadError(this.fragment, error);
   }
}
