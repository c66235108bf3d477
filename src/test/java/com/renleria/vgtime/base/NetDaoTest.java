/*
 * Tests the older networking against a StandIn server. NetDao's getData and getDatapost deliver
 * their result to a Handler on the main looper. On success, what carries the code the caller
 * passed; on failure, what is 0, and obj holds the body or an error text. FinalHttp.download
 * fetches a file from the server's data folder and reports progress and the finished file through
 * an AjaxCallBack.
 */
package com.renleria.vgtime.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.bean.login.WelcomeBean;
import com.renleria.vgtime.http.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import testsupport.StandIn;
import util.downloads.AjaxCallBack;
import util.downloads.FinalHttp;

/** The older generation: NetDao answers to a Handler, FinalHttp downloads files. */
@RunWith(RobolectricTestRunner.class)
public class NetDaoTest {
    private StandIn standIn;
    /**
     * Holds the message the handler saw. Each test waits until it is set.
     */
    private final AtomicReference<Message> received = new AtomicReference<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The looper recycles a message after handleMessage returns, so a copy is kept for the
            // assertions.
            received.set(Message.obtain(msg));
        }
    };

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn().answer("/game-app/api/v1/app/startPic",
                "{\"status\":1,\"date\":{\"img\":\"https://127.0.0.1:8443/pic/start.png\"}}").start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void answerIsPostedToTheHandlerAndParsesIntoTheBean() throws Exception {
        // The last argument comes back as what on success, here 1.
        NetDao.getData(Global.StartPic + "clientType=" + 1, handler, 1);
        StandIn.await(() -> received.get() != null);

        assertEquals(1, received.get().what);
        // obj holds the raw JSON body as a String. Parsing it into WelcomeBean reads status and
        // date.img from the canned answer.
        WelcomeBean bean = JSON.parseObject((String) received.get().obj, WelcomeBean.class);
        assertEquals(1, bean.getStatus());
        assertEquals("https://127.0.0.1:8443/pic/start.png", bean.getDate().getImg());
    }

    @Test
    public void failedConnectionIsPostedAsWhatZero() throws Exception {
        // The server is stopped before the request, so the connection fails. tearDown stops it a
        // second time.
        standIn.stop();

        NetDao.getData(Global.StartPic + "clientType=" + 1, handler, 1);
        StandIn.await(() -> received.get() != null);

        assertEquals(0, received.get().what);
    }

    @Test
    public void postSendsTheQueryAsAFormAndAnErrorStatusIsWhatZero() throws Exception {
        // The login path has no answer on this server. The request is expected to come back as
        // what 0, with obj starting with HTTP 404.
        NetDao.getDatapost(Global.LOGIN + "userName=a&plainPassword=b", handler, 3);
        StandIn.await(() -> received.get() != null);

        assertEquals(0, received.get().what);
        assertTrue(String.valueOf(received.get().obj).startsWith("HTTP 404"));
    }

    @Test
    public void downloadWritesTheFileAndReportsProgress() throws Exception {
        // 64 KiB of bytes from a fixed seed, so the content is the same on every run.
        byte[] apk = new byte[64 * 1024];
        new java.util.Random(1).nextBytes(apk);
        // The file is placed under the data folder at the path that Global.DOWN_APK plus app.apk
        // names in the download URL.
        File stored = new File(standIn.data, "vgtime/download/app.apk");
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), apk);
        File target = File.createTempFile("app", ".apk");
        AtomicReference<File> done = new AtomicReference<>();
        AtomicLong progress = new AtomicLong();

        new FinalHttp().download("https://" + standIn.host() + Global.DOWN_APK + "app.apk", target.getPath(), false,
                new AjaxCallBack<File>() {
                    @Override
                    public void onLoading(long count, long current) {
                        // The last current value seen must equal the full length, 65536, once the
                        // download ends.
                        progress.set(current);
                    }

                    @Override
                    public void onSuccess(File file) {
                        done.set(file);
                    }
                });
        // onSuccess setting the file is the signal that the download finished.
        StandIn.await(() -> done.get() != null);

        assertEquals(apk.length, progress.get());
        assertArrayEquals(apk, Files.readAllBytes(done.get().toPath()));
    }
}
