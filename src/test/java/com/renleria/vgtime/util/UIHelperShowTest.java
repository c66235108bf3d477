/*
 * Reflects over UIHelper's declared methods and, for each public one named show... outside the
 * excluded list, builds an argument for every parameter and calls it without a receiver. It then
 * takes the intent that call started from a MainActivity host. Each intent must exist, name an
 * activity the manifest declares, and set up with its extras. A StandIn server over
 * stubs/server/data and signed-in user 7 let those screens load; the closing sleep and idle drain
 * their first requests.
 */
package com.renleria.vgtime.util;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.StandIn;

/** Each UIHelper.show... method, called from the main screen, starts a screen of the manifest that opens with the extras it is given. */
@RunWith(RobolectricTestRunner.class)
public class UIHelperShowTest {
    /** These hand over to another app (the market, WeChat) or route an item through the methods below. */
    private static final List<String> NOT_A_SCREEN_OF_OURS = Arrays.asList("showScoreActivity", "showWxStoreActivity", "showItemClick");
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
        BaseApplication.getInstance().setUserBean(null);
    }

    @Test
    public void everyShowMethodOpensItsScreen() throws Exception {
        standIn = new StandIn(new File("stubs/server/data")).start();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        FragmentActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the headless fragment at once, so methods taking a Fragment get one
        // already added to the host.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();

        for (Method show : UIHelper.class.getDeclaredMethods()) {
            if (!show.getName().startsWith("show") || !Modifier.isPublic(show.getModifiers())
                    || NOT_A_SCREEN_OF_OURS.contains(show.getName())) {
                continue;
            }
            Class<?>[] types = show.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = argument(types[i], host, fragment);
            }
            // A null receiver works only for static methods; an instance method would make invoke
            // throw.
            show.invoke(null, args);

            Intent started = shadowOf(host).getNextStartedActivity();
            // Parameter types in the message tell overloads apart.
            String name = show.getName() + Arrays.toString(types);
            assertNotNull(name, started);
            Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            // getActivityInfo throws NameNotFoundException for a component the manifest does not
            // declare.
            assertNotNull(name, host.getPackageManager().getActivityInfo(started.getComponent(), 0));
            // Runs create, start and resume, so a screen that crashes on these extras fails the
            // test.
            Robolectric.buildActivity(screen, started).setup();
        }
        // the screens' first requests end here, not in the next test
        Thread.sleep(1500);
        shadowOf(host.getMainLooper()).idle();
    }

    private static Object argument(Class<?> type, FragmentActivity host, Fragment fragment) throws Exception {
        // isInstance lets parameters typed Context, Activity or FragmentActivity all take the
        // host.
        if (type.isInstance(host)) {
            return host;
        } else if (type == Fragment.class) {
            return fragment;
        } else if (type == int.class) {
            return 1;
        } else if (type == boolean.class) {
            return true;
        } else if (type == String.class) {
            return "1";
        } else if (type == SimpleBackPage.class) {
            return SimpleBackPage.COMMENT_LIST;
        } else if (type == ArrayList.class) {
            ArrayList<String> urls = new ArrayList<>();
            // One image URL on the server's host for ArrayList parameters.
            urls.add("https://" + StandIn.host() + "/pic/art1.png");
            return urls;
        }
        // a bean or a Bundle: an empty one
        return type.getDeclaredConstructor().newInstance();
    }
}
