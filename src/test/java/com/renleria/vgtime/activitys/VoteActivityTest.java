package com.renleria.vgtime.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** Casting a vote: the choice is posted and the screen locks with the new counts. */
@RunWith(RobolectricTestRunner.class)
public class VoteActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static String count(RecyclerView list, int position) {
        // Returns null and throws if the row at that position has not been bound, so callers must
        // measure and lay out the list first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_vote_option_count)).getText().toString();
    }

    @Test
    public void castingAVoteShowsVotedWithTheNewCounts() throws Exception {
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        // The detail's isVote false leaves the vote open, and the favorite/item answer carries the
        // updated counts that replace the detail's.
        standIn = new StandIn()
                .answer("/game-app/api/v2/vote/detail", "{\"retcode\":200,\"message\":\"\",\"data\":{\"vote\":{\"id\":3,\"title\":\"最期待\",\"remark\":\"选一个\",\"isMult\":false,\"isVote\":false,\"isexpired\":false,\"itemList\":[{\"id\":31,\"title\":\"甲\",\"count\":1},{\"id\":32,\"title\":\"乙\",\"count\":3}]}}}")
                .answer("/game-app/api/v2/favorite/item", "{\"retcode\":200,\"message\":\"投票成功\",\"data\":{\"vote\":[{\"id\":31,\"title\":\"甲\",\"count\":2},{\"id\":32,\"title\":\"乙\",\"count\":3}]}}")
                .start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteActivity.class)
                .putExtra(VoteActivity.VOTE_ID_KEY, 3);
        VoteActivity activity = Robolectric.buildActivity(VoteActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Button button = activity.findViewById(R.id.btn_vote);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // Clicking a row selects that option (甲, id 31), and the button then sends the choice.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        button.performClick();
        StandIn.await(() -> "已投".equals(button.getText().toString()));
        // The rows are laid out again so that their holders are bound to the updated counts before
        // they are read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // The new total is 2 + 3 = 5 votes, so 2 shows as 40% and 3 as 60%.
        assertEquals("2票（40%）", count(list, 0));
        assertEquals("3票（60%）", count(list, 1));
    }
}
