/*
 * Follows a long post from start to finish under native graphics, so the picked PNG is decoded
 * into a real bitmap. The editor opens through UIHelper's route from a bare host activity. A
 * picked picture is uploaded and its returned URL placed in the content. A block is chosen, and
 * the preview's publish button queues the post. The test runs TweetPublishService itself and waits
 * for the ACTION_PUBLISH broadcast. The selector's static tap guard is cleared in setUp and
 * tearDown, because it survives from one test to the next.
 */
package com.renleria.vgtime.activitys.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.club.BlockItemBean;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.tweet.service.TweetPublishService;
import com.renleria.vgtime.util.UIHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.config.AppConstants;
import publish.TweetModel;
import testsupport.StandIn;

/** A long post with a picture (decoded as the host decodes it) goes from the editor through the preview to the publish service, and the receiver reports it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostLongActivityTest {
    /**
     * A relative path, resolved against the working directory of the test run. The file must exist
     * there for the upload to have bytes to send.
     */
    private static final File PICTURE = new File("stubs/server/data/pic/art1.png");
    /**
     * Returned by the upload answer. It must show up both in the editor's content and as an img
     * tag in the published HTML.
     */
    private static final String PICTURE_URL = "https://img.vgtime.com/game/cover/2024/05/art1.png";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by the receiver when the publish service broadcasts. It is null until then.
     */
    private final AtomicReference<Intent> result = new AtomicReference<>();
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        // Cleared before as well as after, so neither this test nor a later one sees a tap time
        // from an earlier clock.
        resetSelectorTapGuard();
        standIn = new StandIn();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                result.set(intent);
            }
        }, new IntentFilter(AppConstants.ACTION_PUBLISH));
    }

    @After
    public void tearDown() throws Exception {
        standIn.stop();
        BaseApplication.getInstance().setUserBean(null);
        resetSelectorTapGuard();
    }

    /**
     * The selector's double-tap guard keeps the last tap's clock time in a static, which outlives a
     * test while the clock starts again: clear it as a newly started app has it.
     */
    private static void resetSelectorTapGuard() throws Exception {
        // setAccessible allows writing the field whatever its declared access. The null target in
        // setLong works because the field is static.
        Field lastClickTime = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, 0L);
    }

    @Test
    public void longPostWithAPictureIsPublishedAndReported() throws Exception {
        // Both answers are registered before start(). The upload answer supplies the picture URL,
        // and the publish answer reports success with code 200.
        standIn.answer("/game-app/api/v2/upload/image", "{\"retcode\":200,\"data\":{\"url\":\"" + PICTURE_URL + "\"}}")
                .answer("/game-app/api/v3/post/publish", "{\"code\":200,\"message\":\"ok\"}")
                .start();
        // the bridge's "写长文章" opens the editor through its route
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The host only records the route's intent. That intent, with its extras, is then used to
        // build the real editor.
        UIHelper.showPostLongActivity(host, null);
        PostLongActivity editor = Robolectric.buildActivity(PostLongActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        editor.et_title.setText("塞尔达传说：王国之泪 通关心得");
        editor.et_content.setText("究极手的玩法比想象中自由。");

        // the selector ignores taps within 0.8 s of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The one-second idle just above puts the clock past the selector's guard, so this tap is
        // not dropped.
        editor.myShortPostKeyBoard.getBtnPicture().performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(PICTURE.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The picture is uploaded asynchronously. The editor puts the returned URL into the
        // content text, so the test waits for the URL rather than for the request.
        StandIn.await(() -> editor.et_content.getText().toString().contains(PICTURE_URL));

        editor.view_game.performClick();
        ShadowActivity.IntentForResult blocks = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(SelectClubBlockActivity.class.getName(), blocks.intent.getComponent().getClassName());
        BlockItemBean block = new BlockItemBean();
        block.setObject_id(12);
        block.setTitle("塞尔达传说");
        // Result code 3009 and the "BUNDLE_SELECTED_BLOCK" extra match what
        // SelectClubBlockActivity sets. Block 12 is checked later on the published model.
        shadowOf(editor).receiveResult(blocks.intent, 3009, new Intent().putExtra("BUNDLE_SELECTED_BLOCK", block));

        editor.titleRightView.performClick();
        // The preview is started for a result, so its outcome must be handed back to the editor
        // before the editor can react.
        Intent previewIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        ArticlePreviewActivity preview = Robolectric.buildActivity(ArticlePreviewActivity.class, previewIntent).setup().get();
        // Tapping publish in the preview queues the post and shows the toast. It also sets the
        // preview's result code.
        preview.findViewById(R.id.tv_title_right).performClick();
        assertEquals("正在发布, 请留意通知栏...", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass results between separately built activities. The preview's
        // code is delivered by hand, which is what makes the editor finish.
        shadowOf(editor).receiveResult(previewIntent, shadowOf(preview).getResultCode(), null);
        assertTrue(preview.isFinishing());
        assertTrue(editor.isFinishing());

        Robolectric.buildService(TweetPublishService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        StandIn.await(() -> result.get() != null);
        // The success toast is posted to the main thread after the broadcast, so the looper is run
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.showedToast("发布成功"));
        TweetModel sent = (TweetModel) result.get().getSerializableExtra(AppConstants.EXTRA_PUBLISH_MODEL);
        assertEquals("塞尔达传说：王国之泪 通关心得", sent.getTitle());
        assertEquals(12, sent.getBlock().getObject_id());
        // Passing the HTML as the failure message prints the whole body when the img tag is
        // missing.
        assertTrue(sent.getHtml(), sent.getHtml().contains("<img src=\"" + PICTURE_URL + "\">"));
    }
}
