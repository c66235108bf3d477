/*
 * Tests the block picker for long posts against StandIn. A page of blocks loads into the
 * RecyclerView. Tapping a row returns that block with result code 3009 under
 * "BUNDLE_SELECTED_BLOCK". A whitespace-only search is refused with a toast and adds no search
 * fragment.
 */
package com.renleria.vgtime.activitys.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.club.BlockItemBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** The blocks a long post can go to load from the server; a tapped one goes back to the editor; an empty search is refused. */
@RunWith(RobolectricTestRunner.class)
public class SelectClubBlockActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void aTappedBlockIsHandedBack() throws Exception {
        // The two blocks, 31 and 32, come back with has_more false, so the list holds just these
        // rows.
        standIn = new StandIn()
                .answer("/game-app/api/v3/reply/page", "{\"code\":200,\"has_more\":false,\"data\":["
                        + "{\"object_id\":31,\"title\":\"主机游戏讨论区\"},{\"object_id\":32,\"title\":\"掌机讨论区\"}]}")
                .start();
        SelectClubBlockActivity activity = Robolectric.buildActivity(SelectClubBlockActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter is set or filled asynchronously, so the test waits for both the adapter and
        // at least two items.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // Without a measure and a layout pass the RecyclerView creates no child views, and
        // getChildAt(1) would be null. The 480 by 1600 bounds leave room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        // Child 1 is the second row, block 32. This assumes the list has no header row ahead of
        // the blocks.
        list.getChildAt(1).performClick();

        // 3009 is the code the long post editor expects back from this picker.
        assertEquals(3009, shadowOf(activity).getResultCode());
        BlockItemBean block = (BlockItemBean) shadowOf(activity).getResultIntent().getSerializableExtra("BUNDLE_SELECTED_BLOCK");
        assertEquals(32, block.getObject_id());
    }

    @Test
    public void anEmptySearchIsRefused() throws Exception {
        // Started with no answers, because the refused search must not depend on any server reply.
        standIn = new StandIn().start();
        SelectClubBlockActivity activity = Robolectric.buildActivity(SelectClubBlockActivity.class).setup().get();
        activity.ed_search_content.setText("  ");
        // Simulates the keyboard's search key on the search field.
        activity.ed_search_content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Refusal is shown by the absence of a fragment tagged "search".
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("search"));
    }
}
