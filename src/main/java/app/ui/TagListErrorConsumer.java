/*
 * Error callback tied to one TagArticleListFragment: the accept overloads delegate to
 * CallbackHelper, and onError calls dispatchTagsError, which runs handleTagsError to set error
 * state 2 and toast the message.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

public final class TagListErrorConsumer implements ResultCallback {
   /**
    * Set once by the constructor, so errors always reach the fragment that made the tag request.
    */
   public final TagArticleListFragment fragment;

   public TagListErrorConsumer(TagArticleListFragment fragment) {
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
      TagArticleListFragment.dispatchTagsError(this.fragment, error);
   }
}
