/*
 * Opens MainActivity on its video section and checks paging of the first tab's feed against a
 * StandIn server that answers the video list path with generated pages. Standard output is
 * captured in requests, so tests can look for the query of each page asked. setUp starts the
 * server with a ten-video first page before any test builds the activity. openFirstTab builds the
 * activity, finds the tab's list and waits for its adapter; tests then swap the answer or the
 * network state before pulling.
 */
package com.renleria.vgtime.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

import testsupport.Pull;
import testsupport.StandIn;

/** The video section's tabs: their feed pages from the stand-in, paged by pulling the list. */
@RunWith(RobolectricTestRunner.class)
public class VideoItemFragmentTest {
    private static final String VIDEOS = "/game-app/api/v1/video/list";
    private StandIn standIn;
    private ActivityController<MainActivity> controller;
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream requests = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        System.setOut(new PrintStream(requests, true, "UTF-8"));
        // Every request gets ten videos with ids 1 to 10 until a test replaces the answer.
        standIn = new StandIn().answer(VIDEOS, videos(1, 10)).start();
    }

    @After
    public void tearDown() {
        standIn.stop();
        controller.pause().stop().destroy();
        System.setOut(out);
    }

    private static String videos(int first, int count) {
        // Items get ids from first to first + count - 1, with a comma before each one but the
        // first: videos(11, 3) yields ids 11, 12 and 13, titled 视频11 to 视频13.
        StringBuilder data = new StringBuilder();
        for (int i = first; i < first + count; i++) {
            data.append(i == first ? "" : ",").append("{\"id\":").append(i).append(",\"yinyongId\":").append(i)
                    .append(",\"type\":3,\"title\":\"视频").append(i).append("\",\"assistNum\":1,\"timeStr\":\"01:00\",")
                    .append("\"picMap\":{\"small\":\"v.png\",\"medium\":\"v.png\",\"large\":\"v.png\"}}");
        }
        // totalPage 3 keeps a further page available, so a pull up asks for one.
        return "{\"status\":1,\"totalPage\":3,\"error\":\"\",\"result\":{\"data\":[" + data + "]}}";
    }

    private PullToRefreshListView openFirstTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB_INDEX, 1);
        controller = Robolectric.buildActivity(MainActivity.class, intent);
        controller.setup();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoFragment) {
                PullToRefreshListView list = fragment.getChildFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.vPagerpaper_article + ":0").getView().findViewById(R.id.pull_refresh_list);
                // This waits only for an adapter, not for rows; tests that need the row count read
                // it afterwards.
                StandIn.await(() -> list.getRefreshableView().getAdapter() != null);
                return list;
            }
        }
        throw new AssertionError("no video section");
    }

    @Test
    public void aPulledUpPageIsAppendedWhole() throws Exception {
        PullToRefreshListView list = openFirstTab();
        int shown = list.getRefreshableView().getCount();
        // From here on, each page request gets three new videos.
        standIn.answer(VIDEOS, videos(11, 3));

        Pull.up(list);
        // Waiting for both the page-2 request and the list scrolling back to 0 means the pull's
        // load has finished.
        StandIn.await(() -> requests.toString().contains("listType=1&page=2") && list.getScrollY() == 0);

        // Exactly three more rows means the whole page was added, with none dropped or doubled.
        assertEquals(shown + 3, list.getRefreshableView().getCount());
    }

    @Test
    public void aPulledUpPageKeepsTheScrollPosition() throws Exception {
        PullToRefreshListView list = openFirstTab();

        Pull.up(list);
        StandIn.await(() -> requests.toString().contains("listType=1&page=2") && list.getScrollY() == 0);

        // After the append the list must not jump back to its top row.
        assertTrue(list.getRefreshableView().getFirstVisiblePosition() > 0);
    }

    @Test
    public void anOfflinePullUpEndsAndTheNextAsksTheSamePage() throws Exception {
        PullToRefreshListView list = openFirstTab();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        // With no active network, the pull ends without reaching the server.
        network.setActiveNetworkInfo(null);

        Pull.up(list);
        StandIn.await(() -> list.getScrollY() == 0);
        network.setActiveNetworkInfo(online);
        Pull.up(list);
        StandIn.await(() -> list.getScrollY() == 0);

        // The second pull still asks for page 2, so the offline pull did not use up that page.
        assertTrue(requests.toString().contains("listType=1&page=2 "));
    }

    @Test
    public void aRecreatedSectionKeepsEachTabsFeed() throws Exception {
        openFirstTab();
        // Clearing the buffer leaves only the requests from the re-created activity to be counted.
        requests.reset();

        controller.recreate();
        // Eight first-page requests for the video list in total show that the re-created section's
        // tabs have asked for their feeds.
        StandIn.await(() -> count("/video/list?") == 8);

        assertEquals(2, count("listType=4&page=1"));
    }

    /** The re-created activity holds its restored video section and the one its menu opens anew. */
    private int count(String request) {
        // This counts the occurrences of request in the captured output. Limit -1 keeps trailing
        // empty pieces, so the piece count minus one is the match count even when the last match
        // ends the buffer.
        return requests.toString().split(Pattern.quote(request), -1).length - 1;
    }
}
