package com.renleria.vgtime.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.login.UserBeanDateUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import testsupport.StandIn;

/** Each section the left menu opens shows the start's stand-in data. */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySectionsTest {
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn(new File("stubs/server/data")).start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * The index both selects the tab to open and picks the matching entry of items, so only 0 to 4
     * are valid.
     */
    private void assertSectionShows(int index, String text) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB_INDEX, index);
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View decor = activity.getWindow().getDecorView();
        // The sections fill in from asynchronous requests, so this waits for the text; the assert
        // after it turns a timeout into a plain failure.
        StandIn.await(() -> shows(decor, text));
        assertTrue(shows(decor, text));
        // the menu item's word is the title of the section it opened
        int[] items = {R.id.headlinesBtnLayout, R.id.recommendgamesBtnLayout, R.id.evaluationBtnLayout, R.id.myvideoBtnLayout, R.id.mygamesBtnLayout};
        assertEquals(((TextView) activity.findViewById(R.id.tv_main_title)).getText().toString(),
                ((TextView) activity.findViewById(items[index])).getText().toString());
    }

    /**
     * A depth-first walk over the view tree, using contains rather than equals, so a longer text
     * or a title with extra words still counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void newsShowsTheHeadlines() throws Exception {
        assertSectionShows(0, "索尼公布PS4新一期会免游戏阵容");
    }

    @Test
    public void videoShowsTheVideoList() throws Exception {
        assertSectionShows(1, "《最终幻想15》最新实机演示");
    }

    @Test
    public void gamesShowTheRecommendedGames() throws Exception {
        assertSectionShows(2, "《巫师3：狂猎》年度版今日发售");
    }

    private static void logIn() {
        UserBeanDateUser user = new UserBeanDateUser();
        user.setId(42);
        user.setAvatarUrl("2016,05,avatar1.png");
        BaseApplication.getInstance().setUser(user);
    }

    @Test
    public void collectionsShowTheUsersArticles() throws Exception {
        logIn();
        assertSectionShows(3, "《毁灭战士》评测：重回地狱的狂暴快感");
    }

    @Test
    public void messagesShowTheRepliesToTheUser() throws Exception {
        logIn();
        assertSectionShows(4, "无名王者那里卡了一晚上，求打法。");
    }
}
