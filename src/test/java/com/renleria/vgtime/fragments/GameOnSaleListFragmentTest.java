/*
 * Hosts GameOnSaleListFragment alone in a bare FragmentActivity, with a StandIn server answering
 * the filter list, platform list and game types paths, and checks the filter lists the fragment
 * builds from those answers.
 */
package com.renleria.vgtime.fragments;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.util.StringUtils;

import app.config.AppConstants;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandIn;

/** The on-sale game list fills its platform and category filters from the server's lists. */
@RunWith(RobolectricTestRunner.class)
public class GameOnSaleListFragmentTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void filtersComeFromThePlatformAndCategoryLists() throws Exception {
        standIn = new StandIn()
                .answer("/game-app/api/v3/game/filter_list", "{\"code\":200,\"data\":[],\"has_more\":false}")
                .answer("/game-app/api/v3/game/platform_list", "{\"code\":200,\"data\":[{\"object_id\":1,\"title\":\"PS5\"},{\"object_id\":2,\"title\":\"Switch\"}]}")
                .answer("/game-app/api/v2/game/types", "{\"retcode\":200,\"data\":{\"tagList\":[{\"id\":5,\"name\":\"动作\"}]}}")
                .start();
        // An empty platform list is stored under KEY_PLATFORM_LIST before the fragment is created.
        BaseApplication.put(AppConstants.KEY_PLATFORM_LIST, StringUtils.List2String(new ArrayList<>()));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameOnSaleListFragment fragment = GameOnSaleListFragment.newInstance();
        // commitNow adds the fragment synchronously, so its view exists when the wait below
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The answers hold two platforms and one type, yet the lists reach three and two entries,
        // because each list has one leading entry besides the server's. That puts Switch, the
        // second platform, at index 2 and 动作 at index 1.
        StandIn.await(() -> fragment.platformList.size() == 3 && fragment.categoryList.size() == 2);
        assertEquals("Switch", fragment.platformList.get(2).getTitle());
        assertEquals("动作", fragment.categoryList.get(1).getName());
    }
}
