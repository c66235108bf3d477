/*
 * Checks that the nickname-and-password registration screen keeps the password out of the request
 * address. System.out is swapped for a buffer before the StandIn server starts, then the form is
 * filled and sent. After the screen finishes, the printed request log must show a POST to the
 * register path with status 200 and must not contain the password.
 */
package com.renleria.vgtime.activitys.users;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renleria.vgtime.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** Registering with a nickname and password sends them in the request body, not in its address. */
@RunWith(RobolectricTestRunner.class)
public class RegisterNextActivityTest {
    private StandIn standIn;
    /**
     * The original stream is kept so tearDown can put it back. Without that, later tests would
     * print into this test's buffer.
     */
    private final PrintStream out = System.out;

    @After
    public void tearDown() {
        standIn.stop();
        System.setOut(out);
    }

    @Test
    public void thePasswordStaysOutOfTheAddress() throws Exception {
        ByteArrayOutputStream requests = new ByteArrayOutputStream();
        // Autoflush and UTF-8 make each printed line readable from the buffer as soon as it is
        // written.
        System.setOut(new PrintStream(requests, true, "UTF-8"));
        standIn = new StandIn().answer("/game-app/api/v1/user/register",
                "{\"status\":1,\"date\":{\"user\":{\"id\":5,\"name\":\"新人\"}}}").start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterNextActivity.class)
                .putExtra("mobile", "13800138000");
        RegisterNextActivity activity = Robolectric.buildActivity(RegisterNextActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_nickname)).setText("新人");
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret12");
        ((EditText) activity.findViewById(R.id.et_surepassword)).setText("secret12");
        ((CheckBox) activity.findViewById(R.id.cb_xieyi)).setChecked(true);
        activity.findViewById(R.id.btn_register).performClick();

        StandIn.await(activity::isFinishing);
        String log = requests.toString("UTF-8");
        assertTrue(log, log.contains("POST /game-app/api/v1/user/register -> 200"));
        // The log is passed as the assertion message, so a failure shows everything that was
        // printed.
        assertFalse(log, log.contains("secret12"));
    }
}
