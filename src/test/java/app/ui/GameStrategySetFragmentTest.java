/*
 * Opens the strategy set screen in SimpleBackActivity with a game id, as the game page does, and
 * serves the game tags answer. The first test expects the groups in sub_list flattened into one
 * list where each group's title row comes before its guides, checks the screen title and some
 * rows, then clicks a guide and reads the started intent. The second serves an answer without
 * share data, taps the title bar's right button, and checks that no dialog appears and the screen
 * stays open.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.ArticleDetailActivity;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.bean.SimpleBackPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.StandIn;

/** A game's strategy set, opened as the game page opens it, lists its groups' guides and opens one. */
@RunWith(RobolectricTestRunner.class)
public class GameStrategySetFragmentTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void theSetsGuidesAreListedUnderTheirGroupsAndOpen() throws Exception {
        // Two groups with two and one guides: row 0 is the first header, rows 1 and 2 its guides,
        // row 3 the second header and row 4 its guide.
        standIn = new StandIn().answer("/game-app/api/v3/game/tags", "{\"code\":200,\"data\":{\"title\":\"塞尔达传说：旷野之息\","
                + "\"is_collected\":false,\"type\":6,\"sub_list\":["
                + "{\"title\":\"主线流程\",\"list\":[{\"object_id\":301,\"title\":\"初始台地四神庙攻略\"},"
                + "{\"object_id\":302,\"title\":\"神兽瓦·露塔攻略\"}]},"
                + "{\"title\":\"收集要素\",\"list\":[{\"object_id\":303,\"title\":\"呀哈哈种子分布图\"}]}]}}").start();
        Bundle args = new Bundle();
        args.putInt(GameStrategySetFragment.GAME_ID_KEY, 42);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.STRATEGY_LIST.getValue())
                .putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        SimpleBackActivity activity = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // Five rows, two headers plus three guides, mean the whole answer has been bound.
        StandIn.await(() -> list.getAdapter().getItemCount() >= 5);
        list.measure(0, 0);
        // Lays the list out so rows 0 to 4 exist as child views for the text helper and the click.
        list.layout(0, 0, 480, 1600);
        // The screen title is the served title followed by a space and the fixed suffix.
        assertEquals("塞尔达传说：旷野之息 攻略集", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("主线流程", text(list, 0, R.id.tv_game_strategy_set_header));
        assertEquals("神兽瓦·露塔攻略", text(list, 2, R.id.tv_game_strategy_set_subject));
        assertEquals("收集要素", text(list, 3, R.id.tv_game_strategy_set_header));

        // Row 2 is the second guide of the first group, object_id 302, so that id must arrive as
        // EXTRA_POST_ID; the default 0 stands for a missing extra.
        list.getChildAt(2).performClick();
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(302, guide.getIntExtra(ArticleDetailActivity.EXTRA_POST_ID, 0));
    }

    /** A player taps share on a set the server gives no share card for: nothing opens and the set stays. */
    @Test
    public void sharingASetWithoutAShareCardDoesNothing() throws Exception {
        // This answer has only a title and one group, without is_collected, type or any share
        // fields.
        standIn = new StandIn().answer("/game-app/api/v3/game/tags", "{\"code\":200,\"data\":{\"title\":\"空洞骑士\","
                + "\"sub_list\":[{\"title\":\"地图\",\"list\":[{\"object_id\":311,\"title\":\"全地图收集\"}]}]}}").start();
        Bundle args = new Bundle();
        args.putInt(GameStrategySetFragment.GAME_ID_KEY, 43);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.STRATEGY_LIST.getValue())
                .putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        SimpleBackActivity activity = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        // Waiting for the title proves the answer was applied before the share button is tapped.
        StandIn.await(() -> "空洞骑士 攻略集".equals(title.getText().toString()));

        activity.findViewById(R.id.tv_title_right).performClick();
        // Runs the tasks waiting on the main looper, so whatever the click posted has run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // No dialog may open, and the activity must not be finishing.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    /**
     * Needs the list laid out first; otherwise getChildAt returns null and the cast call throws.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
