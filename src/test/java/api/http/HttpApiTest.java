/*
 * Runs HttpApi requests end to end under Robolectric against a StandIn server that setUp starts
 * with one canned topics answer, with a built ComponentActivity as the request owner. Each request
 * test calls getSubjectTopics, waits until one of the two callbacks has stored its result, and
 * checks which one fired and what it carried: a parsed success, a 404 once the answer file is
 * gone, and a refused connection once the server is stopped. The last test reads the API base
 * built from the host setting.
 */
package api.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import api.exception.ApiException;
import app.config.AppConstants;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {
    private StandIn standIn;
    private ComponentActivity owner;
    /**
     * Both references start null, so a test can tell which callback fired by which one is set, and
     * can require the other to stay null.
     */
    private final AtomicReference<ServerBaseBean> answer = new AtomicReference<>();
    private final AtomicReference<ApiException> error = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn().answer("/game-app/api/v3/subject/topics",
                "{\"code\":200,\"message\":\"ok\",\"has_more\":true,\"data\":[{\"object_id\":7,\"title\":\"新作前瞻\"}]}").start();
        owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private void requestTopics() throws InterruptedException {
        HttpApi.getSubjectTopics(owner, 3, 1, answer::set, error::set);
        // Returns once either callback has stored something; the results are polled rather than
        // assumed to be there when getSubjectTopics returns.
        StandIn.await(() -> answer.get() != null || error.get() != null);
    }

    @Test
    public void requestReachesTheServerAndComesBackParsed() throws Exception {
        requestTopics();

        assertNull(error.get());
        assertEquals(200, answer.get().getCode());
        assertTrue(answer.get().getHas_more());
        assertTrue(String.valueOf(answer.get().getData()).contains("新作前瞻"));
    }

    @Test
    public void serverErrorReachesTheErrorCallbackWithItsMessage() throws Exception {
        // answer() stored the body as this file under the server's data directory, so deleting it
        // makes that path answer 404, and the error message must name the path.
        new java.io.File(standIn.data, "game-app/api/v3/subject/topics.json").delete();

        requestTopics();

        assertNull(answer.get());
        assertEquals(404, error.get().getCode());
        assertTrue(error.get().getErrorMsg().contains("/game-app/api/v3/subject/topics"));
    }

    @Test
    public void refusedConnectionReachesTheErrorCallback() throws Exception {
        // With the server stopped before the request, nothing accepts the connection, so the error
        // comes back with code -1 and the fixed connection-failure text.
        standIn.stop();

        requestTopics();

        assertEquals(-1, error.get().getCode());
        assertEquals("服务器连接失败", error.get().getErrorMsg());
    }

    @Test
    public void hostSettingIsReadOnEveryRequest() {
        // apiBaseV3 reads KEY_API_HOST when it is called, so a host put just before is used at
        // once, with the https scheme and the v3 path around it.
        BaseApplication.put(AppConstants.KEY_API_HOST, "example.test:1");
        assertEquals("https://example.test:1/game-app/api/v3", HttpApi.apiBaseV3());
    }
}
