package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renleria.vgtime.base.BaseApplication;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.config.AppConstants;
import server.StubServer;

/**
 * The server stand-in for a test: answers from a temporary data folder the test fills, with the
 * app's host setting pointed at it.
 */
public class StandIn {
    /** One port for the whole run (-Dstandin.port), since the old screens read their host once. */
    private static final int PORT = Integer.getInteger("standin.port", StubServer.DEFAULT_PORT);
    public final File data;
    private HttpsServer server;

    public StandIn() throws IOException {
        this(Files.createTempDirectory("stand-in").toFile());
    }

    /** Serves an existing folder, such as the start's stubs/server/data. */
    public StandIn(File data) {
        this.data = data;
    }

    /** Stores the answer for a request path such as "/game-app/api/v3/home/topics". */
    public StandIn answer(String path, String json) throws IOException {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public StandIn start() throws Exception {
        server = StubServer.start(data, PORT, new File(StubServer.DEFAULT_KEYSTORE));
        BaseApplication.put(AppConstants.KEY_API_HOST, host());
        return this;
    }

    public static String host() {
        return "127.0.0.1:" + PORT;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs the main looper, its clock too, until the condition holds (answers arrive on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
