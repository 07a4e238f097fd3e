/*
 * Tests BaseApi against a real HttpServer on a free local port. startServer records every request
 * as method, URI, body and Authorization header into seen, and answers each one with the same JSON
 * body. The callback built by callback() appends results to answers or failures. await pumps the
 * Robolectric main looper so that posted callback work can run, and the tests then compare the
 * recorded requests and results with fixed strings.
 */
package com.android.lib.sdk.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.lib.BaseApplication;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BaseApi's request rules, against a local HTTP server that records what it gets. */
@RunWith(RobolectricTestRunner.class)
public class BaseApiTest {
    HttpServer server;
    /**
     * Filled on the server's handler threads, so each add locks the list; the tests read it only
     * after await.
     */
    final List<String> seen = new ArrayList<>();
    final List<String> answers = new ArrayList<>();
    final List<String> failures = new ArrayList<>();
    String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when building url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[1024];
                // read returns -1 at the end of the stream, which ends the copy loop.
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            synchronized (seen) {
                // Record format is "METHOD URI BODY | AUTH". A request without a body leaves the
                // middle empty, which gives the two spaces expected for the GET.
                seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8")
                        + " | " + exchange.getRequestHeaders().getFirst("Authorization"));
            }
            byte[] out = "{\"ok\":true,\"res\":\"done\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        // a plain client: another test may have pointed the shared one elsewhere
        OkHttpUtils.initClient(null);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/list";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    HttpCallback<String, String> callback() {
        return new HttpCallback<String, String>() {
            @Override
            protected void _onSuccess(String response) {
                answers.add(response);
            }

            @Override
            protected void _onFail(String msg) {
                failures.add(msg);
            }
        };
    }

    void await(int count) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about five seconds, without failing; the asserts
        // that follow then show what was missing.
        for (int i = 0; i < 500 && answers.size() + failures.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void postSendsFormWithTheTokenReadAtEachCall() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("token", "");
        // The empty token param does not reach the server: the recorded body is only page=1. With
        // no saved token, the header holds just Bearer.
        BaseApi.request(url, params, "t", callback());
        await(1);
        // Saving a token between the two calls changes the second request's header, which shows
        // the token is read at each call.
        BaseApplication.getInstance().saveData("token", "abc");
        BaseApi.requestGet(url, BaseApi.createParams(), "t", callback());
        await(2);
        assertEquals("[{\"ok\":true,\"res\":\"done\"}, {\"ok\":true,\"res\":\"done\"}]", answers.toString());
        assertEquals("POST /api/list page=1 | Bearer", seen.get(0));
        assertEquals("GET /api/list  | Bearer abc", seen.get(1));
    }

    @Test
    public void getPutsParamsInTheQuery() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("q", "雷锋");
        BaseApi.requestGet(url, params, "t", callback());
        await(1);
        // The Chinese value arrives as percent-encoded UTF-8 bytes. The trailing space marks where
        // the URI ends in the record.
        assertTrue(seen.get(0), seen.get(0).startsWith("GET /api/list?q=%E9%9B%B7%E9%94%8B "));
    }

    @Test
    public void withoutNetworkNothingIsSent() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the call fails with the network message before anything is sent,
        // so seen stays empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        BaseApi.request(url, BaseApi.createParams(), "t", callback());
        await(1);
        assertEquals("[请检查您的网络]", failures.toString());
        assertEquals(0, seen.size());
    }
}
