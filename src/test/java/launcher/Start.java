/*
 * Owns one stub server for the whole run, closed in the finally block, and points the API host at
 * the port it actually bound. logIn runs before the target is built so the target sees the
 * signed-in state, and intent() turns the system properties into the launch intent. The wait loop
 * advances the main looper's clock, polls the started-activity queue and builds each new activity
 * in turn, calling finishPages on it. printText and screenshot then read the last activity's decor
 * view.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.users.LoginActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import app.config.AppConstants;
import server.StubServer;

/**
 * The host's start command (like {@code adb shell am start}), kept out of the normal test run:
 * starts the server stand-in, points the app's host setting at it, launches the manifest's
 * launcher activity or the one named by -Dactivity (with -Dextras=name=value,name:int=1,...), after
 * logging in on the login screen with -Dlogin=account:password,
 * follows the activities it starts, lets the main looper run for -Dwait seconds, then prints the
 * screen's visible text and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Data folder from -Ddata, port from -Dstandin.port, the same property StandIn reads,
        // falling back to StubServer's defaults.
        HttpsServer server = StubServer.start(new File(System.getProperty("data", "stubs/server/data")), Integer.getInteger("standin.port", StubServer.DEFAULT_PORT),
                new File(StubServer.DEFAULT_KEYSTORE));
        try {
            BaseApplication.put(AppConstants.KEY_API_HOST, "127.0.0.1:" + server.getAddress().getPort());
            logIn(System.getProperty("login", ""));
            Intent intent = intent();
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            finishPages(activity.getWindow().getDecorView());
            // -Dwait is in seconds: the default 6 gives a window of 6000 ms of wall-clock time.
            long end = System.currentTimeMillis() + Long.getLong("wait", 6) * 1000;
            while (System.currentTimeMillis() < end) {
                // Each round advances the looper clock 200 ms so posted timers fire, and the sleep
                // gives background threads time to deliver answers.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(50);
                Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
                // At most one intent is taken per round; one without a component is read off the
                // queue and dropped, not launched.
                if (next != null && next.getComponent() != null) {
                    System.out.println("started " + next.getComponent().getClassName());
                    // The new activity replaces the current one for the next rounds and the final
                    // print; the earlier one is not destroyed.
                    activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
                    finishPages(activity.getWindow().getDecorView());
                }
            }
            System.out.println("== " + activity.getClass().getName());
            View decor = activity.getWindow().getDecorView();
            printText(decor);
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target folder does not exist.
            screenshot(decor, new File("target/start.png"));
        } finally {
            server.stop(0);
        }
    }

    /** With -Dlogin=account:password, first logs in on the login screen as a user would. */
    private static void logIn(String login) {
        if (login.isEmpty()) {
            return;
        }
        // The account is the part before the first colon and the password the rest, so a value
        // without a colon throws from substring.
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_account)).setText(login.substring(0, login.indexOf(':')));
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(login.substring(login.indexOf(':') + 1));
        activity.findViewById(R.id.btn_login).performClick();
        long end = System.currentTimeMillis() + 10000;
        // Waits until the login screen finishes or 10 s pass; a timeout is silent, and the print
        // below reports the outcome.
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        System.out.println("logged in: " + (BaseApplication.getInstance().getLegacyUser() != null)
                + ", newer screens: " + BaseApplication.getInstance().isLogin());
    }

    private static Intent intent() {
        String name = System.getProperty("activity", "");
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Without -Dactivity the manifest's launcher intent is used; a name starting with a dot
        // gets the package name in front, so ".X" becomes the package name plus ".X".
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name.startsWith(".") ? context.getPackageName() + name : name);
        // Values cannot contain commas; the default empty string splits to one empty entry, which
        // is skipped.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Each entry needs an '=' or substring throws; for example "page:int=3" puts int 3
            // under "page", and "flag:bool=yes" puts false since only "true" parses as true.
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Unchecked: a class that is not an Activity fails later, when buildActivity uses it.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The host's WebView renders nothing here; it reports each loaded page finished, as a device's would. */
    private static void finishPages(View view) {
        // Called once right after each activity is set up, so only URLs loaded by then are
        // reported finished.
        if (view instanceof WebView) {
            ShadowWebView page = shadowOf((WebView) view);
            if (page.getWebViewClient() != null && page.getLastLoadedUrl() != null) {
                page.getWebViewClient().onPageFinished((WebView) view, page.getLastLoadedUrl());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void printText(View view) {
        // isShown is false when the view or an ancestor is not visible, so hidden subtrees print
        // nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }

    private static void screenshot(View view, File file) throws Exception {
        // createBitmap rejects a zero size, so a view never laid out still gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
