package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.widget.EmptyLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** A newer-generation paged list (the block list) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserBlockListFragmentTest {
    private static final String PATH = "/game-app/api/v3/rank/page";
    private StandIn standIn;
    private SimpleBackActivity activity;

    @After
    public void tearDown() {
        standIn.stop();
    }

    private void open(String json) throws Exception {
        standIn = new StandIn();
        if (json != null) {
            standIn.answer(PATH, json);
        }
        standIn.start();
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
        list().measure(0, 0);
        list().layout(0, 0, 480, 800);

        assertEquals(EmptyLayout.HIDE_LAYOUT, empty().getType());
        assertTrue(list().getChildCount() >= 2);
        assertEquals("甲", ((android.widget.TextView) list().getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void emptyAnswerShowsNoData() throws Exception {
        open("{\"code\":200,\"has_more\":false,\"data\":[]}");
        StandIn.await(() -> empty().getType() != EmptyLayout.HIDE_LAYOUT);

        assertEquals(EmptyLayout.NODATA, empty().getType());
    }

    @Test
    public void failedLoadEndsWithTheNoDataStateAndTheError() throws Exception {
        open(null);
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);

        // the block list shows a failure as state 2 (UserBlockListFragment.handleBlockListError)
        assertEquals(EmptyLayout.NODATA, empty().getType());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(PATH));
    }
}
