/*
 * Exercises the comment dialog activity against StandIn with a logged-in user on the application
 * singleton. Sending starts TweetPublishService, which the test runs by hand. The service
 * announces its outcome with an ACTION_PUBLISH broadcast, and a receiver registered in setUp
 * catches it. open() builds the activity for post 123, and send() types into the box and taps
 * send. A whitespace-only comment must stop before any service starts. The picture test feeds a
 * selector result back and checks the stored image paths.
 */
package com.renleria.vgtime.activitys.post;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.tweet.service.TweetPublishService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.config.AppConstants;
import publish.TweetModel;
import testsupport.StandIn;

/** The comment box: an emoticon comment goes to the server stand-in, an empty one is refused, picked pictures join. */
@RunWith(RobolectricTestRunner.class)
public class PostCommentDialogActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the last ACTION_PUBLISH broadcast. It stays null until the service reports, so tests
     * poll it instead of asserting at once.
     */
    private final AtomicReference<Intent> result = new AtomicReference<>();
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        // Registered on the application rather than an activity, so it still receives the
        // broadcast after the dialog has finished.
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
        // Clears the singleton's user so the next test does not inherit a logged-in state.
        BaseApplication.getInstance().setUserBean(null);
    }

    /**
     * Starts StandIn before the activity exists, so any answer must be added before open() or
     * send() is called. It is started once per test.
     */
    private PostCommentDialogActivity open() throws Exception {
        standIn.start();
        Intent intent = new Intent(app, PostCommentDialogActivity.class)
                .putExtra(PostCommentDialogActivity.postIdExtra, "123")
                .putExtra(PostCommentDialogActivity.postTypeExtra, "1");
        return Robolectric.buildActivity(PostCommentDialogActivity.class, intent).setup().get();
    }

    private PostCommentDialogActivity send(String text) throws Exception {
        PostCommentDialogActivity activity = open();
        // etComment and myCommentKeyBoard are read directly from the activity, so the send path is
        // the same one the keyboard's button uses.
        activity.etComment.setText(text);
        activity.myCommentKeyBoard.getBtnSend().performClick();
        return activity;
    }

    @Test
    public void emoticonCommentIsPostedAndTheBoxCloses() throws Exception {
        // The answer must be registered before send(), because open() starts the server.
        standIn.answer("/game-app/api/v3/comment/post", "{\"code\":200,\"message\":\"ok\"}");
        PostCommentDialogActivity activity = send("[panst_001]");

        // The dialog closes as soon as the comment is queued, before the request is made.
        assertTrue(activity.isFinishing());
        assertEquals("正在发布, 请留意通知栏...", ShadowToast.getTextOfLatestToast());
        // Robolectric only records started services. The test builds the service from the recorded
        // intent and calls startCommand itself, so the upload runs.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(TweetPublishService.class, started).create().startCommand(0, 1);
        StandIn.await(() -> result.get() != null);

        // The success extra defaults to false, so a missing extra fails the test as surely as a
        // failed post.
        assertTrue(result.get().getBooleanExtra(AppConstants.EXTRA_PUBLISH_SUCCESS, false));
        TweetModel model = (TweetModel) result.get().getSerializableExtra(AppConstants.EXTRA_PUBLISH_MODEL);
        assertEquals("[panst_001]", model.getContent());
        assertEquals("123", model.getPostId());
    }

    @Test
    public void blankCommentIsRefusedWithoutARequest() throws Exception {
        // Three spaces count as empty, so the check trims or tests for blank text rather than for
        // length zero.
        PostCommentDialogActivity activity = send("   ");

        assertEquals("评论内容为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No service was started, which means no publish request was attempted.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void picturesPickedInTheSelectorJoinTheComment() throws Exception {
        PostCommentDialogActivity activity = open();
        // the selector ignores taps within 0.8 s of the device's start (a double tap)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The picture button opens the selector for a result instead of reading pictures itself.
        activity.myCommentKeyBoard.getBtnPicture().performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.intent.getComponent().getClassName());

        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/DCIM/shot.jpg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Answers the way the selector does: RESULT_OK with a list of LocalMedia under
        // EXTRA_RESULT_SELECTION, here holding one item.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));

        // The picked media's path, not a URI, ends up in publishParams' image array, one entry per
        // item.
        assertArrayEquals(new String[] {"/sdcard/DCIM/shot.jpg"}, activity.publishParams.getImages());
    }
}
