/*
 * Drives a private-message push through CustomReceiver under Robolectric and follows it to the
 * chat screen. A StandIn server holds one messagesAfter answer, user 7 is signed in, and a
 * broadcast carrying the push JSON is delivered on the main looper. The test checks the one
 * notification posted and fires its content intent. It expects the chat page and then MainActivity
 * in the started queue, and builds the chat screen from the first intent to read the row loaded
 * from the server. tearDown undoes the screen, the server and the sign-in.
 */
package com.renleria.vgtime.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.StandIn;

/** A private-message push becomes a notification; tapping it opens the chat with the sender. */
@RunWith(RobolectricTestRunner.class)
public class CustomReceiverTest {
    private StandIn standIn;
    /**
     * Null until the test builds the chat screen, so tearDown checks it before destroying.
     */
    private ActivityController<SimpleBackActivity> chatScreen;

    @After
    public void tearDown() {
        if (chatScreen != null) {
            chatScreen.destroy(); // its refresh timer stops with it
        }
        standIn.stop();
        // Clears the user the test signed in on the shared BaseApplication instance.
        BaseApplication.getInstance().setUserBean(null);
    }

    @Test
    public void tappingAChatPushOpensTheChat() throws Exception {
        standIn = new StandIn().answer("/game-app/api/v2/chat/messagesAfter", "{\"retcode\":200,\"data\":{\"contactList\":["
                + "{\"messageId\":21,\"content\":\"今晚开黑吗？\",\"sendUser\":9}]}}").start();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        Application app = RuntimeEnvironment.getApplication();
        // setPackage makes the broadcast explicit to this app; extJson is JSON escaped inside
        // JSON, carrying messageType 13 and sendUser 9.
        app.sendBroadcast(new Intent(CustomReceiver.action).setPackage(app.getPackageName())
                .putExtra("com.avos.avoscloud.Data", "{\"alert\":\"玩家乙给你发来私信\",\"title\":\"今晚开黑吗？\","
                        + "\"type\":10,\"sound\":\"default\",\"extJson\":\"{\\\"messageType\\\":13,\\\"sendUser\\\":9}\"}"));
        // Broadcast delivery is queued on the main looper, so idling it runs the receiver before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The push's alert becomes the notification title and its title becomes the text.
        assertEquals("玩家乙给你发来私信", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("今晚开黑吗？", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Default 0 makes a missing page extra fail unless the chat page's own value is 0.
        assertEquals(SimpleBackPage.CHAT.getValue(), opened.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        // started with the home screen beneath it
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        chatScreen = Robolectric.buildActivity(SimpleBackActivity.class, opened).setup();
        SimpleBackActivity chat = chatScreen.get();
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // The list fills when the server's answer arrives off the main thread; await gives up with
        // an AssertionError after 10 s.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        // Without measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // below would be null.
        list.layout(0, 0, 480, 1600);

        assertEquals("今晚开黑吗？", ((TextView) list.getChildAt(0).findViewById(R.id.tv_message_left_content)).getText().toString());
    }
}
