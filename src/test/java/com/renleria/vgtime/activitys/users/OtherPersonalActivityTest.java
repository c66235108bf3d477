/*
 * Opens another user's home page with only a target id in the Intent. It checks that the name and
 * the follower count come from the StandIn answer for the target name path.
 */
package com.renleria.vgtime.activitys.users;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.renleria.vgtime.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** Another user's home page, opened by id only, fills in from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtherPersonalActivityTest {
    /**
     * The server is created inside the test rather than in a setUp, so tearDown stops whatever
     * that test started.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void pageOpenedByIdShowsTheUsersNameAndCounts() throws Exception {
        standIn = new StandIn().answer("/game-app/api/v3/target/name", "{\"code\":200,\"data\":{\"user_id\":9,"
                + "\"user_name\":\"玩家乙\",\"user_level\":3,\"follow_count\":5,\"follower_count\":8}}").start();
        // The id 9 matches user_id in the canned answer, and the Intent carries nothing else about
        // the user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherPersonalActivity.class).putExtra("targetId", 9);
        OtherPersonalActivity activity = Robolectric.buildActivity(OtherPersonalActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_account_nickname);

        // The name appears only once the answer is handled, so waiting on it puts the count check
        // after the load.
        StandIn.await(() -> "玩家乙".contentEquals(name.getText()));
        // The answer has follow_count 5 and follower_count 8, and this field must show the 8.
        assertEquals("8", ((TextView) activity.findViewById(R.id.tv_followed_number)).getText().toString());
    }
}
