/*
 * Checks the HTML pages packaged in the assets against the Java source of the screens that load
 * them, in both directions. Each javascript: call in the screen's source must have a matching
 * function in the page or its script files. Each vgtime. call in the page must name a public
 * method of the screen annotated as a JavascriptInterface. Each test then builds the screen, calls
 * one interface method as the page's script would, idles the main looper, and checks the activity
 * that was started or the URL that was loaded. Only the article-page test needs a server, so
 * standIn may stay null.
 */
package com.renleria.vgtime.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.users.OtherPersonalActivity;
import com.renleria.vgtime.activitys.users.RegistrationActivity;
import com.renleria.vgtime.activitys.users.UserInfoActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.login.UserBeanDateUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import testsupport.StandIn;

/**
 * The pages the screens load from the assets: each defines every function its screen calls through javascript:,
 * its controls call only the screen's interface methods, and a control's call reaches the screen. The host's
 * WebView runs no script, so the methods are called as the page's script would.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetPagesTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        if (standIn != null) {
            standIn.stop();
        }
    }

    private static String asset(String name) throws Exception {
        // Reads the named asset from the application's packaged assets and decodes it as UTF-8.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Checks the packaged page against the screen's source; notCalled: functions the screen calls on its other page. */
    private static void checkPage(String asset, Class<?> screen, String... notCalled) throws Exception {
        String html = asset(asset);
        // Script files named by the page are appended, so functions they define count as defined.
        // Only the page's own tags are followed: the matcher scans the original text, so scripts
        // named inside an appended script are not loaded.
        Matcher script = Pattern.compile("<script src=\"([^\"]+)\"").matcher(html);
        while (script.find()) {
            html += asset(script.group(1));
        }
        // The source path is built from the class name relative to the working directory; for
        // example, com.renleria.vgtime.activitys.CommonActivity becomes
        // src/main/java/com/renleria/vgtime/activitys/CommonActivity.java, so a nested class,
        // whose name contains $, would not be found.
        String source = new String(Files.readAllBytes(Paths.get("src/main/java", screen.getName().replace('.', '/') + ".java")),
                StandardCharsets.UTF_8);
        Matcher called = Pattern.compile("javascript:(\\w+)\\(").matcher(source);
        while (called.find()) {
            if (!Arrays.asList(notCalled).contains(called.group(1))) {
                // The match is literal text, so a definition written as "function name (" with a
                // space would fail the check.
                assertTrue(asset + " defines " + called.group(1), html.contains("function " + called.group(1) + "("));
            }
        }
        Matcher control = Pattern.compile("vgtime\\.(\\w+)\\(").matcher(html);
        while (control.find()) {
            String name = control.group(1);
            // getMethods returns public methods, including inherited ones, so an interface method
            // declared in a superclass also satisfies the check.
            assertTrue(asset + " calls " + name, Arrays.stream(screen.getMethods())
                    .anyMatch(m -> m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)));
        }
    }

    private static Object pageInterface(WebView webView) {
        // "vgtime" is the name the screens register their interface under, and the same prefix
        // that checkPage looks for in the pages.
        return shadowOf(webView).getJavascriptInterface("vgtime");
    }

    @Test
    public void theOldArticlePagesAndTheirPictureSetLink() throws Exception {
        // Each of the two pages leaves out the functions that CommonActivity only calls on the
        // other page.
        checkPage("news.html", CommonActivity.class, "JSAddVideo");
        checkPage("video.html", CommonActivity.class, "JSMerit", "JSShort", "JSAddGameScore");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("id", 5).putExtra("type", 1);
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();

        ((CommonActivity) pageInterface(activity.findViewById(R.id.webview))).startMaps(12);
        // Idling runs the work the interface method posts to the main thread; without it, no
        // activity would have been started yet.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(12, started.getIntExtra("id", 0));
    }

    @Test
    public void theArticlePagesAndTheAuthorLine() throws Exception {
        checkPage("GTWebView.html", ArticleDetailActivity.class);
        checkPage("GTWebView_night.html", ArticleDetailActivity.class);
        // An empty postStatus is enough for the status request to succeed, and articleStatus
        // becoming non-null marks when it has.
        standIn = new StandIn().answer("/game-app/api/v2/post/status", "{\"retcode\":200,\"data\":{\"postStatus\":{}}}").start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra(ArticleDetailActivity.EXTRA_POST_ID, 201);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        StandIn.await(() -> activity.articleStatus != null);

        ((ArticleDetailActivity) pageInterface(activity.myWebView)).showUserDetail("9", "编辑部");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(OtherPersonalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePlatformPageAndAPlatformTurnedOn() throws Exception {
        checkPage("sexangle.html", UserInfoActivity.class);
        UserBeanDateUser user = new UserBeanDateUser();
        user.setId(42);
        BaseApplication.getInstance().setUser(user);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.wbview);

        ((UserInfoActivity) pageInterface(page)).changePs4();
        shadowOf(Looper.getMainLooper()).idle();

        // Turning a platform on is answered by loading javascript:changePs4(true) back into the
        // same page.
        assertEquals("javascript:changePs4(true)", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theRegistrationAgreementPage() throws Exception {
        checkPage("registration.html", RegistrationActivity.class);
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();

        // The registration screen loads its asset page directly, through a file URL on
        // android_asset.
        assertEquals("file:///android_asset/registration.html",
                shadowOf((WebView) activity.findViewById(R.id.wv_registration)).getLastLoadedUrl());
    }
}
