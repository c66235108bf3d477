package app.jsbridge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.WebViewActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testsupport.StandIn;

/** A bridge method the page's script calls answers it through its callback after the server's reply. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void praisingACommentAnswersTheScriptAsActive() throws Exception {
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        BaseApplication.getInstance().setUserBean(user);
        standIn = new StandIn()
                .answer("/game-app/api/v3/comment/vote", "{\"code\":200,\"display_message\":\"点赞成功\"}")
                .start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.URL_KEY, "https://example.invalid/page");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.my_webview);
        JsBridge bridge = new JsBridge(activity, webView);
        List<JSONObject> answers = new ArrayList<>();

        bridge.vgtime_comment_praise("{\"comment_id\":5,\"type\":2,\"is_active\":false}", answers::add);
        StandIn.await(() -> !answers.isEmpty());

        assertEquals(1, answers.size());
        assertEquals(true, answers.get(0).getBoolean("is_active"));
    }
}
