/*
 * Error callback tied to one UserTimelineListFragment: the accept overloads delegate to
 * CallbackHelper, and onError calls dispatchTimelineError, which runs handleTimelineError to toast
 * the message and set error state 2.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

public final class TimelineErrorConsumer implements ResultCallback {
   /**
    * Set once by the constructor, so each error reaches the fragment that issued the timeline
    * request.
    */
   public final UserTimelineListFragment fragment;

   public TimelineErrorConsumer(UserTimelineListFragment fragment) {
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
      UserTimelineListFragment.dispatchTimelineError(this.fragment, error);
   }
}
