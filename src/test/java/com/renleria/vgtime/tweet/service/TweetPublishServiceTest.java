/*
 * Runs TweetPublishService with a publish intent carrying a TweetModel and catches the
 * ACTION_PUBLISH broadcast it sends back. setUp registers the receiver and creates a StandIn
 * server without starting it, so each test can store answers first. publish() then starts the
 * server, runs the service and waits for the broadcast. The outcome is read from
 * EXTRA_PUBLISH_SUCCESS, and TweetDraftStore for user "7" shows whether the post was kept.
 */
package com.renleria.vgtime.tweet.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.config.AppConstants;
import publish.TweetDraftStore;
import publish.TweetModel;
import testsupport.StandIn;

/** A post published in the background reaches the server stand-in and reports its outcome. */
@RunWith(RobolectricTestRunner.class)
public class TweetPublishServiceTest {
    private StandIn standIn;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until the receiver gets a broadcast; publish() waits on that.
     */
    private final AtomicReference<Intent> result = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                result.set(intent);
            }
        }, new IntentFilter(AppConstants.ACTION_PUBLISH));
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private TweetModel publish() throws Exception {
        standIn.start();
        TweetModel model = new TweetModel("7", 2);
        model.setContent("今天通关了");
        Intent intent = new Intent(app, TweetPublishService.class)
                .setAction(TweetPublishService.ACTION_PUBLISH_TWEET)
                .putExtra(TweetPublishService.EXTRA_TWEET_MODEL, model);
        // Robolectric does not run services on its own; create and startCommand hand the intent to
        // the service directly.
        Robolectric.buildService(TweetPublishService.class, intent).create().startCommand(0, 1);
        StandIn.await(() -> result.get() != null);
        return model;
    }

    @Test
    public void acceptedPostIsReportedAsSuccessAndLeavesNoDraft() throws Exception {
        standIn.answer("/game-app/api/v3/post/publish", "{\"code\":200,\"message\":\"ok\"}");
        publish();

        assertTrue(result.get().getBooleanExtra(AppConstants.EXTRA_PUBLISH_SUCCESS, false));
        assertTrue(TweetDraftStore.getDrafts(app, "7").isEmpty());
    }

    @Test
    public void failedPostIsReportedAndKeptAsDraft() throws Exception {
        // No answer is stored for the publish path here, and the test expects a failure report.
        publish();

        // Default true, so a broadcast without the extra does not pass as a failure.
        assertFalse(result.get().getBooleanExtra(AppConstants.EXTRA_PUBLISH_SUCCESS, true));
        assertEquals(1, TweetDraftStore.getDrafts(app, "7").size());
        assertEquals("今天通关了", TweetDraftStore.getDrafts(app, "7").get(0).getContent());
    }
}
