/*
 * Runs GameTagActivity under Robolectric with EXTRA_TAG_ID 3005. It waits for both tags from
 * topic_list, then checks that the selection matches the is_attached flags. It taps the second tag
 * and sends the selection, then expects the activity to finish with RESULT_TAGS_CHANGED. tearDown
 * stops StandIn.
 */
package com.renleria.vgtime.activitys.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import testsupport.StandIn;

/** A game's tags load with the user's own selected; a tapped one joins them and 完成 sends them. */
@RunWith(RobolectricTestRunner.class)
public class GameTagActivityTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void tappedTagsAreSentAndTheGameReloads() throws Exception {
        // Tag 1 has is_attached true and tag 2 false; tag_list is the path that the selection is
        // sent to.
        standIn = new StandIn()
                .answer("/game-app/api/v3/game/topic_list", "{\"code\":200,\"data\":{\"tags\":["
                        + "{\"id\":1,\"title\":\"开放世界\",\"is_attached\":true},{\"id\":2,\"title\":\"动作\",\"is_attached\":false}]}}")
                .answer("/game-app/api/v3/game/tag_list", "{\"code\":200,\"display_message\":\"标签已更新\"}")
                .start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameTagActivity.class)
                .putExtra(GameTagActivity.EXTRA_TAG_ID, 3005);
        GameTagActivity activity = Robolectric.buildActivity(GameTagActivity.class, intent).setup().get();
        TagFlowLayout tags = activity.findViewById(R.id.tfl_game_tag);
        StandIn.await(() -> tags.getChildCount() == 2);
        // Selection is held as child indices, so {0} means only the first, attached tag is
        // selected.
        assertEquals(new HashSet<>(Arrays.asList(0)), tags.getSelectedList());

        // Tapping the unselected second tag adds index 1, giving {0, 1}.
        tags.getChildAt(1).performClick();
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), tags.getSelectedList());
        // tv_title_right is the 完成 control; the activity finishes only after the tag_list reply
        // has been handled.
        activity.findViewById(R.id.tv_title_right).performClick();
        StandIn.await(activity::isFinishing);

        assertEquals(GameTagActivity.RESULT_TAGS_CHANGED, shadowOf(activity).getResultCode());
    }
}
