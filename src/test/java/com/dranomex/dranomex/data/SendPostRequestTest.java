/*
 * Tests SendPostRequest against a local HTTP server on a free loopback port. The server has an
 * echo path and a path that answers 500. The dranomex.api system property is pointed at that
 * server before each test and restored after it. Each test posts a JSON body through the helper
 * `post`, which waits for the callback's answer. The tests then check the text handed back in
 * three cases: an echoed body, an HTTP error code, and no server at all.
 */
package com.dranomex.dranomex.data;

import static org.junit.Assert.assertEquals;

import com.dranomex.dranomex.StandIn;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SendPostRequestTest {
    private HttpServer server;
    private String previousApi;
    /** The app's own host: the dranomex.api setting sends its requests to this test's server. */
    private final String base = "https://www.panchang-api.example/api_panchang/v1";

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick any free port, so runs never clash over a fixed port; the
        // real port is read back when the property is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api_panchang/v1/echo", exchange -> {
            // Reads the whole request body and writes the same bytes back, with their exact length
            // as the content length, so the answer equals what was posted.
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/api_panchang/v1/broken", exchange -> {
            // A length of -1 sends the 500 status with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // setProperty returns the earlier value, or null if there was none; it is kept so
        // stopServer can put it back.
        previousApi = System.setProperty("dranomex.api",
                "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // System.setProperty refuses a null value, so a property that was absent before is cleared
        // instead of reset.
        if (previousApi == null) {
            System.clearProperty("dranomex.api");
        } else {
            System.setProperty("dranomex.api", previousApi);
        }
    }

    private static String post(String url, JSONObject body) throws Exception {
        // A one-slot array lets the lambda write the answer. The sentinel text stays until the
        // callback fires, so an empty or error answer still ends the wait.
        final String[] answer = {"no answer yet"};
        new SendPostRequest(url, response -> answer[0] = response).execute(body);
        StandIn.idleUntil(() -> !"no answer yet".equals(answer[0]));
        return answer[0];
    }

    @Test
    public void postsTheJsonBodyAndHandsBackTheAnswer() throws Exception {
        JSONObject body = new JSONObject().put("name", "रवि").put("day", 5);
        // The echo answer must equal body.toString(), so the JSON, including the Devanagari value,
        // comes back unchanged as text.
        assertEquals(body.toString(), post(base + "/echo", body));
    }

    @Test
    public void anHttpErrorIsHandedOnAsFalseWithItsCode() throws Exception {
        // A non-2xx status reaches the callback as the text "false : " followed by the code.
        assertEquals("false : 500", post(base + "/broken", new JSONObject()));
    }

    @Test
    public void noAnswerIsHandedOnAsAnEmptyText() throws Exception {
        // With the server stopped the connection fails, and the callback gets an empty string
        // rather than nothing.
        server.stop(0);
        assertEquals("", post(base + "/echo", new JSONObject()));
    }
}
