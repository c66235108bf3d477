/*
 * Builds a WebViewActivity through Robolectric and takes the JsBridge its WebView registered under
 * the name "vgtime" from the WebView's shadow, then calls bridge methods directly, as a page
 * script would. Started activities and toasts are read back from Robolectric shadows. Tests that
 * need the server start their own StandIn and tearDown stops it only if one was made. One test
 * also follows the interface as the WebView moves from the app's page to another host and back.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.ArticleDetailActivity;
import com.renleria.vgtime.activitys.VoteActivity;
import com.renleria.vgtime.activitys.WebViewActivity;
import com.renleria.vgtime.activitys.article.TopicDetailActivity;
import com.renleria.vgtime.activitys.club.ClubBlockDetailActivity;
import com.renleria.vgtime.activitys.games.GameDetailActivity;
import com.renleria.vgtime.activitys.games.GameReviewArticleDetailActivity;
import com.renleria.vgtime.activitys.games.GameTopicDetailActivity;
import com.renleria.vgtime.activitys.image.ImageViewPagerActivity;
import com.renleria.vgtime.activitys.users.LoginActivity;
import com.renleria.vgtime.activitys.users.OtherPersonalActivity;
import com.renleria.vgtime.activitys.users.RegisterActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.StandIn;

/** The bridge a web page's script calls: opening methods start the named screen; an answering one replies after the server's; an unpaid tip stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    /**
     * Only the tests that talk to the server set this, so it stays null in the rest and tearDown
     * checks before stopping it.
     */
    private StandIn standIn;

    /**
     * Kept by openPage so a test can reach the same activity's WebView and the intents it started
     * after the bridge call.
     */
    private WebViewActivity activity;

    @After
    public void tearDown() {
        if (standIn != null) {
            standIn.stop();
        }
    }

    /** The bridge the web page screen hands its page's script under the name "vgtime". */
    private JsBridge openPage() {
        // The page address travels in URL_KEY, and its host decides whether the screen registers
        // the bridge, as the first test shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.URL_KEY, "https://www.renleria.com/page");
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.my_webview);
        // A null here means the screen registered no interface for this address; anything else is
        // cast to JsBridge.
        return (JsBridge) shadowOf(webView).getJavascriptInterface("vgtime");
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheBridge() {
        assertTrue(openPage() != null);
        WebView webView = activity.findViewById(R.id.my_webview);
        // The history entry stands for the app's page being shown before the WebView navigates
        // away.
        shadowOf(webView).pushEntryToHistory("https://www.renleria.com/page");
        // The client returns false for a host that only starts with the app's domain, so the
        // WebView loads it instead of the app handling it.
        assertEquals(false, shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://renleria.com.example.org/x"));
        shadowOf(webView).pushEntryToHistory("https://renleria.com.example.org/x");
        // Once that other host is the current history entry, the interface is no longer there.
        assertNull(shadowOf(webView).getJavascriptInterface("vgtime"));
        // Going back to the app's page gives the page the interface again.
        activity.onBackPressed();
        assertTrue(shadowOf(webView).getJavascriptInterface("vgtime") != null);

        // A screen opened on a foreign host from the start never gets the interface at all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.URL_KEY, "https://example.org/page");
        WebViewActivity other = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertNull(shadowOf((WebView) other.findViewById(R.id.my_webview)).getJavascriptInterface("vgtime"));
    }

    @Test
    public void eachOpeningMethodStartsTheScreenThePageNames() throws Exception {
        JsBridge bridge = openPage();
        // Each row holds the bridge method's name, the JSON text a page would pass it, and the
        // activity class that call must start.
        Object[][] calls = {
                {"vgtime_topic", "{\"object_id\":201}", ArticleDetailActivity.class},
                {"vgtime_vote", "{\"object_id\":3}", VoteActivity.class},
                {"vgtime_user_by_id", "{\"user_id\":9}", OtherPersonalActivity.class},
                {"vgtime_game", "{\"object_id\":3005}", GameDetailActivity.class},
                {"vgtime_gamereview", "{\"object_id\":4001}", GameReviewArticleDetailActivity.class},
                {"vgtime_game_subject_normal", "{\"object_id\":5}", GameTopicDetailActivity.class},
                {"vgtime_subject", "{\"object_id\":6}", TopicDetailActivity.class},
                {"vgtime_community", "{\"object_id\":7}", ClubBlockDetailActivity.class},
                {"vgtime_album", "{\"object_id\":8}", ImageViewPagerActivity.class},
                {"vgtime_login", "{}", LoginActivity.class},
                {"vgtime_register", "{}", RegisterActivity.class},
        };
        for (Object[] call : calls) {
            // Looked up by name with one Object parameter, the signature the script side calls; a
            // missing name makes getMethod throw NoSuchMethodException, failing the test.
            JsBridge.class.getMethod((String) call[0], Object.class).invoke(bridge, call[1]);
            // getNextStartedActivity hands out started intents in order and removes them, so each
            // call's intent is checked before the next call; the method name is the assertion
            // message, naming the row that failed.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals((String) call[0], ((Class<?>) call[2]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void praisingACommentAnswersTheScriptAsActive() throws Exception {
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        // The praise request runs with a user with id 7 set on the application.
        BaseApplication.getInstance().setUserBean(user);
        standIn = new StandIn()
                .answer("/game-app/api/v3/comment/vote", "{\"code\":200,\"display_message\":\"点赞成功\"}")
                .start();
        JsBridge bridge = openPage();
        List<JSONObject> answers = new ArrayList<>();

        // The comment starts inactive; the callback gets a JSONObject after the server's 200
        // answer, which must report the flipped state.
        bridge.vgtime_comment_praise("{\"comment_id\":5,\"type\":2,\"is_active\":false}", answers::add);
        // The answer comes only after the server round trip, so the list is polled instead of read
        // at once.
        StandIn.await(() -> !answers.isEmpty());

        assertEquals(1, answers.size());
        // Exactly one answer arrives, and is_active is true, the opposite of the false sent.
        assertEquals(true, answers.get(0).getBoolean("is_active"));
    }

    /**
     * A tip's order that WeChat Pay (not installed here) doesn't pay: the user is told it failed, the page is never
     * told it was paid. The order comes from the fixed pay host (HttpApi.webBase), which no stand-in answers, so its
     * answer goes straight to the order request's consumer.
     */
    @Test
    public void anOrderThePaymentServiceDoesNotPayStaysUnpaid() throws Exception {
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        JsBridge bridge = openPage();
        // The pay parameters are serialized to a string first, because the order carries them as
        // the string value of orderStr.
        String wechatOrder = new JSONObject().put("partnerid", "1900000109").put("prepayid", "wx201705151200")
                .put("noncestr", "5K8264ILTKCH16CQ").put("timestamp", "1494820800").put("sign", "C380BEC2BFD727A4").toString();
        String order = new JSONObject().put("platform", 24).put("out_trade_no", "VG1203-7").put("orderStr", wechatOrder).toString();
        // Parsed with fastjson into ServerBaseBean, with retcode 200 and the order as a string
        // data field.
        ServerBaseBean answer = JSON.parseObject(new JSONObject().put("retcode", 200).put("data", order).toString(), ServerBaseBean.class);
        List<Object> paid = new ArrayList<>();

        // Anything passed to the paid consumer would land in this list; it has to stay empty.
        JsBridge.onPayResult(bridge, answer, paid::add);
        // The failure is reported by a toast, so the test waits for any toast to appear.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(paid.isEmpty());
        // No screen is started for a payment that did not go through.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
