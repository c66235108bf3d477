/*
 * Declares the callbacks between tweet publishing and its worker tasks. The handler tracks each
 * tweet by uuid for progress, model updates, drafts and results. Cancellable tasks are Runnables
 * that can be stopped once bound to a uuid.
 */
package com.renleria.vgtime.tweet.service;

import publish.TweetModel;

public interface TweetPublishContract {

    public static interface TweetPublishHandler {

        public void updateProgress(String uuid, int progress);

        public void updateTweet(String uuid, TweetModel tweetModel, boolean isImageHandler);

        public void publish(int retryCount, TweetModel tweetModel, boolean publishPrevious, boolean isSyncPrevious, int priority, Object... extras);

        public String getDraft(String uuid);

        public void notifyResult(boolean isSuccess, String message, TweetModel tweetModel);

        public void bindTask(String uuid, CancellableTask task);

        public void cancelPublish(int type);
    }

    public static interface CancellableTask extends Runnable {

        public void stop();
    }
}
