/*
 * Each test gets a fresh local HttpServer on a free port, serving 50000 'x' bytes at /skin.apk and
 * nothing else, plus a temporary folder. download starts HttpClient.downloadFile, then sleeps and
 * idles the main looper in turns until finish is recorded or ten seconds pass. Callbacks are
 * delivered on the main thread and run during those idles. The callback records event names in
 * order, the last progress and the returned file.
 */
package com.fenteto.fresh.utils;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HttpClient.downloadFile writes what the server sends into destDir/fileName and reports progress,
 * success and finish on the main thread; a missing file is a failure, then finish.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    /**
     * Filled with 'x' before each test and compared byte for byte with the written file.
     */
    private final byte[] body = new byte[50000];
    private final List<String> events = new ArrayList<>();
    private File file;
    private float lastProgress;

    @Before
    public void startServer() throws IOException {
        Arrays.fill(body, (byte) 'x');
        // Port 0 lets the system pick a free port, which download reads back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/skin.apk", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Declaring the exact length lets progress report a total equal to body.length.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void download(String path) throws InterruptedException {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // The skin folder is not created by the test, yet the file is expected at skin/skin.apk.
        HttpClient.downloadFile(url, folder.getRoot() + "/skin/", "skin.apk", new HttpCallback<File>() {
            @Override
            public void onSuccess(File f) {
                events.add("success");
                file = f;
            }

            @Override
            public void onFail(Exception e) {
                events.add("fail");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }

            @Override
            public void onProgress(float progress, long total) {
                // Every progress call must report the full 50000-byte total; this runs while the
                // test thread idles the looper.
                assertEquals(body.length, total);
                lastProgress = progress;
            }
        });
        // If finish never comes within ten seconds, the loop ends and the event assertions fail.
        long end = System.currentTimeMillis() + 10000;
        while (!events.contains("finish") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void writesTheFileAndReportsProgressSuccessAndFinish() throws Exception {
        download("/skin.apk");
        assertEquals(Arrays.asList("success", "finish"), events);
        // The last reported progress must be exactly 1.
        assertEquals(1f, lastProgress, 0f);
        assertEquals(new File(folder.getRoot(), "skin/skin.apk"), file);
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aMissingFileIsAFailure() throws Exception {
        // HttpServer answers 404 for a path with no context, which must give fail then finish and
        // leave no file.
        download("/nothing.apk");
        assertEquals(Arrays.asList("fail", "finish"), events);
        assertTrue(!new File(folder.getRoot(), "skin/skin.apk").exists());
    }
}
