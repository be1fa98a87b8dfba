package com.dranomex.dranomex;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

/**
 * Starts the stand-in API server (stubs/server) once on a free port of this machine and points
 * the app at it through the dranomex.api setting.
 */
public final class StandIn {
    private static HttpServer server;

    private StandIn() {
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("dranomex.api", "http://127.0.0.1:" + server.getAddress().getPort());
        }
    }

    /**
     * Makes the server answer every request with status and no body (status 0: it drops the
     * connection unanswered, a failed request), until the returned handle is closed.
     */
    public static AutoCloseable failing(int status) throws IOException {
        return answering(exchange -> {
            exchange.getRequestBody().readAllBytes();
            if (status > 0) {
                exchange.sendResponseHeaders(status, -1);
            }
            exchange.close();
        });
    }

    /**
     * Makes the server answer each request whose body holds what with status and no body, and
     * serve the others, until the returned handle is closed.
     */
    public static AutoCloseable refusing(String what, int status) throws IOException {
        return answering(exchange -> {
            byte[] request = exchange.getRequestBody().readAllBytes();
            if (new String(request, StandardCharsets.UTF_8).contains(what)) {
                exchange.sendResponseHeaders(status, -1);
                exchange.close();
            } else {
                exchange.setStreams(new ByteArrayInputStream(request), null);
                ApiServer.serve(exchange);
            }
        });
    }

    /** Makes the server answer every request with body, until the returned handle is closed. */
    public static AutoCloseable answering(String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        return answering(exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    /**
     * Holds every answer back until the returned handle is closed, as a network slower than the
     * screen's first frame does.
     */
    public static AutoCloseable holding() throws IOException {
        CountDownLatch released = new CountDownLatch(1);
        AutoCloseable held = answering(exchange -> {
            try {
                released.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ApiServer.serve(exchange);
        });
        return () -> {
            released.countDown();
            held.close();
        };
    }

    /**
     * Makes the server answer through handler until the returned handle is closed (the app's
     * clients keep their address, so the server itself changes).
     */
    private static AutoCloseable answering(HttpHandler handler) throws IOException {
        start();
        server.removeContext("/");
        server.createContext("/", handler);
        return () -> {
            server.removeContext("/");
            server.createContext("/", ApiServer::serve);
        };
    }

    /** Runs the main looper until done holds, as answers arrive from the server (20 s at most). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
