package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.widget.EmptyLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** A newer-generation paged list (the block list) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserBlockListFragmentTest {
    private static final String PATH = "/game-app/api/v3/rank/page";
    private static final File AVATAR = new File("stubs/server/data/pic/avatar1.png");
    private StandIn standIn;
    private SimpleBackActivity activity;

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * With null json no answer is registered for PATH, so the list request fails; the failure test
     * relies on this.
     */
    private void open(String json) throws Exception {
        standIn = new StandIn();
        if (json != null) {
            standIn.answer(PATH, json);
        }
        new File(standIn.data, "pic").mkdirs();
        Files.copy(AVATAR.toPath(), new File(standIn.data, "pic/avatar1.png").toPath());
        standIn.start();
        // The page value is what makes SimpleBackActivity host the block-list fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.SETTING_BLOCK_LIST.getValue());
        activity = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_view);
    }

    private EmptyLayout empty() {
        return activity.findViewById(R.id.view_empty);
    }

    @Test
    public void rowsOfTheAnswerAreShown() throws Exception {
        open("{\"code\":200,\"has_more\":false,\"data\":[{\"user_id\":1,\"user_name\":\"甲\"},{\"user_id\":2,\"user_name\":\"乙\"}]}");
        StandIn.await(() -> list().getAdapter().getItemCount() >= 2);
        // Until it is measured and laid out, the RecyclerView has no children, so getChildAt(0)
        // would return null; 480 by 800 gives it a phone-sized area.
        list().measure(0, 0);
        list().layout(0, 0, 480, 800);

        assertEquals(EmptyLayout.HIDE_LAYOUT, empty().getType());
        assertTrue(list().getChildCount() >= 2);
        assertEquals("甲", ((android.widget.TextView) list().getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowsAvatarIsLoadedFromTheServer() throws Exception {
        open("{\"code\":200,\"has_more\":false,\"data\":[{\"user_id\":1,\"user_name\":\"甲\","
                + "\"user_avatar\":\"https://" + StandIn.host() + "/pic/avatar1.png\"}]}");
        StandIn.await(() -> list().getAdapter().getItemCount() >= 1);
        list().measure(0, 0);
        list().layout(0, 0, 480, 800);
        ImageView avatar = list().getChildAt(0).findViewById(R.id.ci_avatar);
        // Only one pixel of the file is taken, so a resized copy of the image can still match
        // through its centre pixel.
        int served = BitmapFactory.decodeStream(new FileInputStream(AVATAR)).getPixel(32, 32);

        // A placeholder drawable shown before the download fails this check, so the wait keeps
        // polling until the served picture is in place.
        StandIn.await(() -> avatar.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) avatar.getDrawable()).getBitmap()) == served);
        assertEquals(served, centre(((BitmapDrawable) avatar.getDrawable()).getBitmap()));
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void emptyAnswerShowsNoData() throws Exception {
        open("{\"code\":200,\"has_more\":false,\"data\":[]}");
        // Waiting only for the state to leave HIDE_LAYOUT lets the next line tell NODATA apart
        // from any other state the fragment might pick.
        StandIn.await(() -> empty().getType() != EmptyLayout.HIDE_LAYOUT);

        assertEquals(EmptyLayout.NODATA, empty().getType());
    }

    @Test
    public void failedLoadEndsWithTheNoDataStateAndTheError() throws Exception {
        open(null);
        // The failure is reported in a toast whose text includes the requested path, which is
        // checked below.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);

        // the block list shows a failure as state 2 (UserBlockListFragment.handleBlockListError)
        assertEquals(EmptyLayout.NODATA, empty().getType());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(PATH));
    }

    @Test
    public void theNextPageIsAppendedWhenTheListEnds() throws Exception {
        // a first page longer than the screen, so the next is asked for only at the list's end
        StringBuilder rows = new StringBuilder();
        // Builds 20 rows, each with a comma only before it from the second on; for i = 1 this
        // gives {"user_id":1,"user_name":"玩家1"}.
        for (int i = 1; i <= 20; i++) {
            rows.append(i > 1 ? "," : "").append("{\"user_id\":").append(i).append(",\"user_name\":\"玩家").append(i).append("\"}");
        }
        open("{\"code\":200,\"has_more\":true,\"data\":[" + rows + "]}");
        StandIn.await(() -> list().getAdapter().getItemCount() >= 20);
        // The new answer replaces the first one for the same path, so the next-page request gets
        // the single row 21, making 20 + 1 = 21.
        standIn.answer(PATH, "{\"code\":200,\"has_more\":false,\"data\":[{\"user_id\":21,\"user_name\":\"丙\"}]}");
        // The scroll takes effect on the following layout, which brings the last row on screen,
        // and that is where the adapter asks for the next page.
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        list().measure(0, 0);
        list().layout(0, 0, 480, 800);

        // getData counts only the rows, while getItemCount can also count the adapter's extra
        // views, such as a load-more footer.
        StandIn.await(() -> ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData().size() == 21);
        assertEquals(21, ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData().size());
    }

    @Test
    public void aLongPressUnblocksTheUserOnceConfirmed() throws Exception {
        open("{\"code\":200,\"has_more\":false,\"data\":[{\"user_id\":1,\"user_name\":\"甲\"},{\"user_id\":2,\"user_name\":\"乙\"}]}");
        // Unblocking goes to a path of its own, and its display_message becomes the toast the test
        // waits for.
        standIn.answer("/game-app/api/v3/object/detail", "{\"code\":200,\"display_message\":\"已解除屏蔽\"}");
        StandIn.await(() -> list().getAdapter().getItemCount() >= 2);
        list().measure(0, 0);
        list().layout(0, 0, 480, 800);

        // The long press opens the confirm dialog; only its positive button sends the request,
        // after which the first row is removed, leaving 1 of 2.
        list().getChildAt(0).performLongClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认解除屏蔽？", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        StandIn.await(() -> "已解除屏蔽".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData().size());
    }
}
