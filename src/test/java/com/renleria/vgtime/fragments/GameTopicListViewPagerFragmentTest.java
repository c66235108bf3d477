/*
 * Hosts one topic list page, TopicListFragment for subject 7, in a bare FragmentActivity against a
 * StandIn server that answers nothing, and checks how the page ends when its load fails.
 */
package com.renleria.vgtime.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.EmptyLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** A subject's topic list, answered by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameTopicListViewPagerFragmentTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void aFailedPageEndsTheLoadAndShowsTheError() throws Exception {
        // Nothing answers the subject's topic page, so the request fails.
        standIn = new StandIn().start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameTopicListViewPagerFragment.TopicListFragment fragment = GameTopicListViewPagerFragment.TopicListFragment.newInstance(7);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // A toast is the first visible sign that the request failed; only after it appears are the
        // refresh spinner and the empty view checked.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        View view = fragment.getView();
        // The swipe spinner must be off, so a failed load does not leave the list looking busy.
        assertFalse(((SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        assertEquals(EmptyLayout.NETWORK_ERROR, ((EmptyLayout) view.findViewById(R.id.view_empty)).getType());
    }
}
