/*
 * Inserts a mention into the long post editor. The editor is opened through UIHelper's route, with
 * the cursor at the end of its text. Its mention button starts SelectFriendsActivity for a result.
 * The friend list comes from StandIn and is sorted, so the test picks the row that shows the name
 * it expects. The picker's result is handed back by hand, and the text must gain "@name " at the
 * cursor.
 */
package com.renleria.vgtime.activitys.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.util.UIHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testsupport.StandIn;

/** A mention: the friend picked in the list goes back to the long post editor as "@name ". */
@RunWith(RobolectricTestRunner.class)
public class SelectFriendsActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
        BaseApplication.getInstance().setUserBean(null);
    }

    @Test
    public void pickedFriendIsInsertedAsAMention() throws Exception {
        // Three friends are listed in an order that differs from the sorted one. This shows the
        // list reorders them rather than keeping the server's order.
        standIn = new StandIn().answer("/game-app/api/v2/target/page", "{\"retcode\":200,\"data\":{\"userList\":["
                + "{\"userId\":31,\"name\":\"塞尔达\"},{\"userId\":32,\"name\":\"林克\"},{\"userId\":33,\"name\":\"Mario\"}]}}")
                .start();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        // A logged-in user is needed for the editor and the picker to open. tearDown clears it.
        BaseApplication.getInstance().setUserBean(user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UIHelper.showPostLongActivity(host, null);
        PostLongActivity editor = Robolectric.buildActivity(PostLongActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        editor.et_content.setText("这一关多亏了");
        // The mention is inserted at the cursor, so the cursor goes to the end to make the mention
        // append.
        editor.et_content.setSelection(editor.et_content.length());

        editor.myShortPostKeyBoard.getBtnMention().performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        SelectFriendsActivity picker = Robolectric.buildActivity(SelectFriendsActivity.class, request.intent).setup().get();
        // The count includes the header, so 4 means all three friends have been bound and laid
        // out.
        StandIn.await(() -> picker.mListView.getChildCount() == 4);
        // the window lays out the spacer header and the friends, by pinyin: linke, mario, saierda
        View row = picker.mListView.getChildAt(3);
        assertEquals("塞尔达", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The position and id count the header, so 3 refers to the last visible row, the one
        // checked just above.
        picker.mListView.performItemClick(row, 3, 3);

        assertTrue(picker.isFinishing());
        // The picker's result code and intent are passed to the editor by hand, because
        // Robolectric does not route results between the two built activities.
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The name is followed by a trailing space, and the existing text is kept before the
        // mention.
        assertEquals("这一关多亏了@塞尔达 ", editor.et_content.getText().toString());
    }
}
