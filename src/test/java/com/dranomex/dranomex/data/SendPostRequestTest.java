package com.dranomex.dranomex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SendPostRequestTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/broken", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String post(String url, JSONObject body) throws Exception {
        final String[] answer = {"no answer yet"};
        new SendPostRequest(url, response -> answer[0] = response).execute(body);
        for (int i = 0; i < 500 && "no answer yet".equals(answer[0]); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return answer[0];
    }

    @Test
    public void postsTheJsonBodyAndHandsBackTheAnswer() throws Exception {
        JSONObject body = new JSONObject().put("name", "रवि").put("day", 5);
        assertEquals(body.toString(), post(base + "/echo", body));
    }

    @Test
    public void anHttpErrorIsHandedOnAsFalseWithItsCode() throws Exception {
        assertEquals("false : 500", post(base + "/broken", new JSONObject()));
    }

    @Test
    public void noAnswerIsHandedOnAsNull() throws Exception {
        server.stop(0);
        assertNull(post(base + "/echo", new JSONObject()));
    }
}
