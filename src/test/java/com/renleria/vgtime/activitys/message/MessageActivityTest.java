/*
 * Runs MessageActivity under Robolectric as logged-in user 7 against the chat list, history and
 * send replies. The test waits for the single contact and clicks it, then takes the intent the
 * click started and builds the SimpleBackActivity from it. On that chat screen it checks the two
 * history messages and sends a third. Message sides follow sendUser: 7 is shown on the right and 9
 * on the left. tearDown destroys the chat screen, stops StandIn and clears the user.
 */
package com.renleria.vgtime.activitys.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.StandIn;

/** The messages screen lists the user's chats; a chat opened from it loads its messages and shows a sent one. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private StandIn standIn;
    /**
     * Kept so that tearDown can destroy the chat screen that the test builds itself.
     */
    private ActivityController<SimpleBackActivity> chatScreen;

    @Before
    public void setUp() {
        // Id 7 is the sendUser that puts a message on the right-hand side of the chat.
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
    }

    @After
    public void tearDown() {
        if (chatScreen != null) {
            // This comes before standIn.stop(), so the screen is destroyed before its server goes
            // away.
            chatScreen.destroy(); // its refresh timer stops with it
        }
        standIn.stop();
        BaseApplication.getInstance().setUserBean(null);
    }

    private static String text(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void chatOpenedFromTheListLoadsAndShowsASentMessage() throws Exception {
        // The contact list has one chat with user 9. The history has message 12 from user 9 and
        // message 11 from user 7, and send returns message 13 from user 7.
        standIn = new StandIn()
                .answer("/game-app/api/v2/chat/list", "{\"retcode\":200,\"data\":{\"systemNum\":0,\"contactList\":["
                        + "{\"user\":{\"userId\":9,\"name\":\"玩家乙\"},\"message\":{\"messageId\":12,"
                        + "\"content\":\"周末一起联机吗？\",\"sendUser\":9}}]}}")
                .answer("/game-app/api/v2/chat/messagesAfter", "{\"retcode\":200,\"data\":{\"contactList\":["
                        + "{\"messageId\":12,\"content\":\"周末一起联机吗？\",\"sendUser\":9},"
                        + "{\"messageId\":11,\"content\":\"怪物猎人买了吗\",\"sendUser\":7}]}}")
                .answer("/game-app/api/v2/chat/send", "{\"retcode\":200,\"data\":{\"contactList\":["
                        + "{\"messageId\":13,\"content\":\"好啊，晚上八点\",\"sendUser\":7}]}}")
                .start();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView chats = messages.findViewById(R.id.rv_message_contact);
        StandIn.await(() -> chats.getAdapter().getItemCount() == 1);
        assertEquals("玩家乙", text(chats, 0, R.id.tv_message_contact_name));
        assertEquals("周末一起联机吗？", text(chats, 0, R.id.tv_message_contact_content));

        // Robolectric records the started intent without launching it, so the chat screen is built
        // from that intent below.
        chats.getChildAt(0).performClick();
        Intent intent = shadowOf(messages).getNextStartedActivity();
        assertEquals(SimpleBackPage.CHAT.getValue(), intent.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        chatScreen = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup();
        SimpleBackActivity chat = chatScreen.get();
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // The history arrives as 12 then 11 but is shown as 11 then 12; 11 was sent by 7 and goes
        // right, 12 by 9 and goes left.
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("怪物猎人买了吗", text(list, 0, R.id.tv_message_right_content));
        assertEquals("周末一起联机吗？", text(list, 1, R.id.tv_message_left_content));

        EditText input = chat.findViewById(R.id.et_chat_content);
        input.setText("好啊，晚上八点");
        chat.findViewById(R.id.tv_chat_send).performClick();
        // The message returned by send is added as the third row.
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);

        assertEquals("好啊，晚上八点", text(list, 2, R.id.tv_message_right_content));
        // The row's right-hand container is visible, because the sender is the logged-in user 7.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.ll_message_right).getVisibility());
        // The input field is cleared once the message has been sent.
        assertEquals("", input.getText().toString());
    }
}
