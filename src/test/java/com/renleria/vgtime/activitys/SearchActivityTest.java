package com.renleria.vgtime.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.games.GameDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** A game search lists the stand-in's results and opens one; an empty keyword is not searched. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private StandIn standIn;
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        // The JSON order fixes the adapter order: position 0 is id 42, and position 1 is
        // "塞尔达传说：织梦岛".
        standIn = new StandIn().answer("/game-app/api/v3/search/by_type", "{\"code\":200,\"has_more\":false,\"data\":["
                + "{\"type\":4,\"object\":{\"id\":42,\"title\":\"塞尔达传说：旷野之息\",\"platforms\":\"Switch / WiiU\"}},"
                + "{\"type\":4,\"object\":{\"id\":43,\"title\":\"塞尔达传说：织梦岛\",\"platforms\":\"Switch\"}}]}").start();
        // UIHelper.showSearchActivity's intent, searching games (entry type 4)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra(SearchActivity.EXTRA_SEARCH_TYPE, 4);
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private RecyclerView results() {
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void aKeywordListsTheFoundGamesAndOneOpens() throws Exception {
        ((EditText) activity.findViewById(R.id.ed_search_content)).setText("塞尔达");
        activity.findViewById(R.id.btn_search).performClick();

        StandIn.await(() -> results().getAdapter().getItemCount() >= 2);
        RecyclerView list = results();
        list.measure(0, 0);
        // A 1600-pixel-tall area gives room for both rows, so getChildAt(1) exists.
        list.layout(0, 0, 480, 1600);
        assertEquals("塞尔达传说：织梦岛",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_listbase_gametitle)).getText().toString());
        // The first row's object id, 42, reaches GameDetailActivity under EXTRA_GAME_ID_KEY.
        list.getChildAt(0).performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(42, game.getIntExtra(GameDetailActivity.EXTRA_GAME_ID_KEY, 0));
    }

    @Test
    public void anEmptyKeywordIsRefusedWithAPrompt() throws Exception {
        ((EditText) activity.findViewById(R.id.ed_search_content)).setText("   ");
        activity.findViewById(R.id.btn_search).performClick();

        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // getData counts result rows only, and it stays at zero because no search result ever
        // reached the adapter.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) results().getAdapter()).getData().size());
    }
}
