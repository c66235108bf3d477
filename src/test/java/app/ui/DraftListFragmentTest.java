/*
 * Publishes a short post with one picture through TweetPublishService while the server has no
 * answer for the upload, and watches for the ACTION_PUBLISH broadcast that reports the failure. It
 * then opens the draft list in SimpleBackActivity, checks the first draft's type label and text,
 * clicks the row, and builds ShortEditorActivity from the intent that click started to see the
 * text and picture restored. Robolectric only records started services, so runStartedServices runs
 * them after each step that may start one, and tearDown stops the server and clears the user.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.activitys.post.ShortEditorActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.tweet.service.TweetPublishService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import app.config.AppConstants;
import publish.TweetModel;
import testsupport.StandIn;

/** A short post whose picture upload fails stays in the draft box, which reopens it in the editor. */
@RunWith(RobolectricTestRunner.class)
public class DraftListFragmentTest {
    /**
     * Used both to read the queue of started services and to register the broadcast receiver.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
        BaseApplication.getInstance().setUserBean(null);
    }

    /** Runs the service commands the screens asked for, as the system would. */
    private void runStartedServices() {
        Intent started;
        // Loops until the queue is empty, since one step may start several commands; each service
        // is created and given a start command with flags 0 and start id 1.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildService(TweetPublishService.class, started).create().startCommand(0, 1);
        }
    }

    @Test
    public void failedUploadIsKeptAsADraftThatReopens() throws Exception {
        // the stand-in has no answer for the picture upload
        standIn = new StandIn().start();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        AtomicReference<Intent> result = new AtomicReference<>();
        // Keeps the latest publish broadcast; the wait below ends as soon as one has arrived.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                result.set(intent);
            }
        }, new IntentFilter(AppConstants.ACTION_PUBLISH));
        TweetModel model = new TweetModel("7", 2);
        model.setContent("今晚一起刷怪物猎人吗");
        // The path is resolved against the working directory of the test run, so the picture file
        // must exist there for the upload to be tried.
        model.setImages(new String[] {new File("stubs/server/data/pic/game1.png").getAbsolutePath()});
        TweetPublishService.publish(app, model);
        runStartedServices();
        StandIn.await(() -> result.get() != null);
        // The default is true, so a broadcast without the extra fails the check; only an explicit
        // false passes.
        assertFalse(result.get().getBooleanExtra(AppConstants.EXTRA_PUBLISH_SUCCESS, true));

        Intent intent = new Intent(app, SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.DRAFT_LIST.getValue());
        SimpleBackActivity drafts = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();
        // Runs any service command the draft screen started before its list is awaited.
        runStartedServices();
        RecyclerView list = drafts.findViewById(R.id.recycler_view);
        // The drafts are loaded after the screen opens, so the count is polled until at least one
        // row is there.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // Lays the list out so its first row exists as a child view.
        list.layout(0, 0, 480, 1600);
        View row = list.getChildAt(0);
        assertEquals("短帖", ((TextView) row.findViewById(R.id.tv_draft_type)).getText().toString());
        assertEquals("今晚一起刷怪物猎人吗", ((TextView) row.findViewById(R.id.tv_draft_content)).getText().toString());

        row.performClick();
        Intent editorIntent = shadowOf(drafts).getNextStartedActivity();
        assertEquals(ShortEditorActivity.class.getName(), editorIntent.getComponent().getClassName());
        // The editor is built from the very intent the row click started, so what it shows comes
        // from that intent's extras.
        ShortEditorActivity editor = Robolectric.buildActivity(ShortEditorActivity.class, editorIntent).setup().get();
        // The editor shows the draft's text again.
        assertEquals("今晚一起刷怪物猎人吗", ((EditText) editor.findViewById(R.id.et_content)).getText().toString());
        // the kept picture and the add button
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.rv_pictures)).getAdapter().getItemCount());
    }
}
