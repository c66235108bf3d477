/*
 * Runs ImageViewPagerActivity under Robolectric in two ways. In the first it loads album 56 from
 * the object/data reply and checks the "n/m" index before and after paging. In the second it
 * starts in delete mode with two local paths and no server, deletes the shown picture and checks
 * that only the other path is returned with RESULT_IMAGES. tearDown stops StandIn only when the
 * test created one.
 */
package com.renleria.vgtime.activitys.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renleria.vgtime.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import testsupport.StandIn;

/** An album's pictures load from the server and swipe with "n/m"; in delete mode the pictures left go back. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewPagerActivityTest {
    /**
     * Left null by the delete test, which needs no server.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        if (standIn != null) {
            standIn.stop();
        }
    }

    private static String text(ImageViewPagerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anAlbumLoadsAndSwipes() throws Exception {
        // Both image URLs point at StandIn.host(); the title "东京电玩展现场美图集锦" comes from the same
        // reply.
        standIn = new StandIn()
                .answer("/game-app/api/v3/object/data", "{\"code\":200,\"data\":{\"title\":\"东京电玩展现场美图集锦\",\"list\":["
                        + "{\"image_url\":\"https://" + StandIn.host() + "/pic/art1.png\"},"
                        + "{\"image_url\":\"https://" + StandIn.host() + "/pic/art2.png\"}]}}")
                .start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewPagerActivity.class)
                .putExtra(ImageViewPagerActivity.EXTRA_ALBUM_ID, 56);
        ImageViewPagerActivity activity = Robolectric.buildActivity(ImageViewPagerActivity.class, intent).setup().get();
        // The index reads "1/2": the position counted from 1 over the number of pictures.
        StandIn.await(() -> "1/2".equals(text(activity, R.id.tv_image_index)));
        assertEquals("东京电玩展现场美图集锦", text(activity, R.id.tv_image_title));

        ((ViewPager) activity.findViewById(R.id.vp_image)).setCurrentItem(1);
        // Checked right after setCurrentItem with no wait, so the index is updated synchronously
        // on the page change.
        assertEquals("2/2", text(activity, R.id.tv_image_index));
    }

    @Test
    public void deletingAPictureHandsBackTheOthers() {
        // Two local paths with index 1, so b.jpg is shown first; EXTRA_IS_DELETE turns on delete
        // mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewPagerActivity.class)
                .putStringArrayListExtra(ImageViewPagerActivity.EXTRA_IMAGE_URLS, new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")))
                .putExtra(ImageViewPagerActivity.EXTRA_IMAGE_INDEX, 1)
                .putExtra(ImageViewPagerActivity.EXTRA_IS_DELETE, true);
        ImageViewPagerActivity activity = Robolectric.buildActivity(ImageViewPagerActivity.class, intent).setup().get();
        // Index 1 of two gives "2/2".
        assertEquals("2/2", text(activity, R.id.tv_image_index));

        // Deleting the shown b.jpg leaves only a.jpg, so the index becomes "1/1".
        activity.findViewById(R.id.tv_image_delete).performClick();
        assertEquals("1/1", text(activity, R.id.tv_image_index));
        // Back ends the activity with RESULT_IMAGES and the paths that are left, here only a.jpg.
        activity.findViewById(R.id.tv_image_back).performClick();

        assertEquals(ImageViewPagerActivity.RESULT_IMAGES, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("/sdcard/a.jpg"), shadowOf(activity).getResultIntent().getStringArrayListExtra(ImageViewPagerActivity.EXTRA_IMAGE_URLS));
    }
}
