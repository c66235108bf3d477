/*
 * Opens MainActivity on its messages section as a signed-in user and checks that pulling the
 * replies list up asks the StandIn server for the next page. Standard output is captured in
 * requests, where the request paths are looked up. setUp only redirects output and sets the user.
 * The test itself starts the server with an edited fixture and builds the activity, and tearDown
 * then stops and destroys them.
 */
package com.renleria.vgtime.fragments;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.login.UserBeanDateUser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.Pull;
import testsupport.StandIn;

/** The messages section's replies to the user, paged by pulling the list up. */
@RunWith(RobolectricTestRunner.class)
public class MyReplyFragmentTest {
    private static final String REPLIES = "/game-app/api/v1/huitie/replyToMe";
    private StandIn standIn;
    private ActivityController<MainActivity> controller;
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream requests = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        System.setOut(new PrintStream(requests, true, "UTF-8"));
        UserBeanDateUser user = new UserBeanDateUser();
        // The user id becomes the userId query parameter checked at the end.
        user.setId(42);
        user.setAvatarUrl("2016,05,avatar1.png");
        BaseApplication.getInstance().setUser(user);
    }

    @After
    public void tearDown() {
        System.setOut(out);
        standIn.stop();
        controller.pause().stop().destroy();
    }

    @Test
    public void aPullUpLoadsTheSecondPageTheAnswerAnnounces() throws Exception {
        String replies = new String(Files.readAllBytes(Paths.get("stubs/server/data" + REPLIES + ".json")), StandardCharsets.UTF_8);
        // Changing totalPage from 1 to 2 means the first page is not the last one, so a pull up
        // has a page 2 to ask for.
        standIn = new StandIn().answer(REPLIES, replies.replace("\"totalPage\": 1", "\"totalPage\": 2")).start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB_INDEX, 4);
        controller = Robolectric.buildActivity(MainActivity.class, intent);
        controller.setup();
        PullToRefreshListView list = controller.get().findViewById(R.id.lv_myreply);
        StandIn.await(() -> list.getRefreshableView().getCount() > 0);

        Pull.up(list);
        // The list scrolls back to 0 once the pulled footer is hidden, which marks the end of the
        // page load.
        StandIn.await(() -> list.getScrollY() == 0);

        // The trailing space ends the match right after the page number, so a request for page=20
        // or page=2 followed by more parameters would not count.
        assertTrue(requests.toString("UTF-8").contains(REPLIES + "?userId=42&page=2 "));
    }
}
