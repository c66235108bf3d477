/*
 * Checks that an older screen is held in BaseApplication's private activities list while it lives
 * and is removed once destroyed. The list is read by reflection.
 */
package com.renleria.vgtime.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renleria.vgtime.activitys.users.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/** The older screens register with the application while they live. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void aDestroyedScreenIsLetGo() throws Exception {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        Field field = BaseApplication.class.getDeclaredField("activities");
        field.setAccessible(true);
        // The list is read only once. The check after destroy works only if the entry is removed
        // from this same list rather than the field being given a new list.
        List<?> held = (List<?>) field.get(BaseApplication.getInstance());
        assertTrue(held.contains(controller.get()));

        // Runs the rest of the lifecycle, down to onDestroy.
        controller.pause().stop().destroy();

        assertFalse(held.contains(controller.get()));
    }
}
