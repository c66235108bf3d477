/*
 * Opens the collections pager inside SimpleBackActivity with a target user id in the args bundle,
 * then finds, among the pager's child fragments, the CollectionListFragment whose type is 1. It
 * waits until that list's adapter holds the served item, lays the RecyclerView out so its first
 * row exists, and checks the row's title and that the id reached the child page.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.fragments.CollectionListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** A user's collections, opened from the "me" page, show the articles the server stand-in lists. */
@RunWith(RobolectricTestRunner.class)
public class CollectionViewPagerFragmentTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void articlesPageShowsTheCollectedArticles() throws Exception {
        // The served item has type 1 and wraps the article in "object"; its title is the text the
        // first row must show.
        standIn = new StandIn().answer("/game-app/api/v3/collection/page", "{\"code\":200,\"has_more\":false,\"data\":["
                + "{\"type\":1,\"object\":{\"id\":1203,\"title\":\"《塞尔达传说：旷野之息》评测：开放世界的新标杆\","
                + "\"user_name\":\"编辑部\"}}]}").start();
        Bundle args = new Bundle();
        // Sent as TARGET_ID_KEY inside BUNDLE_KEY_ARGS; the targetId check below shows the pager
        // passes it down to its child pages.
        args.putInt(CollectionViewPagerFragment.TARGET_ID_KEY, 7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.COLLECT_LIST.getValue())
                .putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        SimpleBackActivity activity = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();
        CollectionViewPagerFragment pager = (CollectionViewPagerFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fl_simple_content);
        CollectionListFragment articles = null;
        // The loop keeps the last child of type 1; if there is none, articles stays null and
        // getView throws.
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (page instanceof CollectionListFragment && ((CollectionListFragment) page).type == 1) {
                articles = (CollectionListFragment) page;
            }
        }
        RecyclerView list = articles.getView().findViewById(R.id.recycler_view);
        // The list fills after the server answers, so its item count is polled rather than read at
        // once.
        StandIn.await(() -> list.getAdapter().getItemCount() >= 1);
        // A RecyclerView makes no child views until it is measured and laid out, so getChildAt(0)
        // would be null without these two calls; 480 by 1600 leaves room for the row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        assertEquals(7, articles.targetId);
        assertEquals("《塞尔达传说：旷野之息》评测：开放世界的新标杆",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_post_long_title)).getText().toString());
    }
}
