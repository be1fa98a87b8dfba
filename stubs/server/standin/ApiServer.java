package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain stand-in for the app's remote astrology API, not an astrology engine: it serves, on
 * this machine, the paths the app asks (Retrofit form posts told apart by api_name, JSON posts
 * told apart by "operation", place.php, timezone.php, and the full URLs posted with
 * SendPostRequest), answering each in the shape its screen reads, computed from the request.
 * The app is pointed at it with the system property dranomex.api (see README).
 *
 * Start: java -cp target/standin standin.ApiServer 8099
 */
public final class ApiServer {

    /**
     * The answer to one kind of request (JSON values, text, or the bytes of a PDF or PNG), from
     * the request's fields; null answers 404.
     */
    interface Handler {
        Object answer(Map<String, Object> request) throws Exception;
    }

    /**
     * Keyed by path, or by path#api_name / path#operation where one path serves several kinds
     * of request.
     */
    private static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        Places.register(ROUTES);
        FeedbackDesk.register(ROUTES);
        NumerologyCalc.register(ROUTES);
        KundliLagnas.register(ROUTES);
        KundliDoshas.register(ROUTES);
        KundliReports.register(ROUTES);
        KundliRemedies.register(ROUTES);
        KundliNumbers.register(ROUTES);
        KundliDashaPhala.register(ROUTES);
        KundliDetails.register(ROUTES);
        KundliCharts.register(ROUTES);
        KundliAshtakvarga.register(ROUTES);
        Dashas.register(ROUTES);
        KpReport.register(ROUTES);
        LalKitab.register(ROUTES);
        PanchangDay.register(ROUTES);
        PanchangYear.register(ROUTES);
        Varshphal.register(ROUTES);
        Muhurta.register(ROUTES);
        PlanetYear.register(ROUTES);
        Matching.register(ROUTES);
        PremiumOrders.register(ROUTES);
        Western.register(ROUTES);
        DailyHoroscope.register(ROUTES);
        Tarot.register(ROUTES);
    }

    private ApiServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("stand-in API on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) and returns it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiServer::serve);
        server.start();
        return server;
    }

    /** Answers one exchange from ROUTES. */
    public static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body = new byte[0];
        String type = "application/json; charset=utf-8";
        try {
            Map<String, Object> request = fields(exchange);
            request.put("Host", exchange.getRequestHeaders().getFirst("Host"));
            String path = exchange.getRequestURI().getPath();
            Handler handler = ROUTES.get(path + "#" + request.get("api_name"));
            if (handler == null) {
                handler = ROUTES.get(path + "#" + request.get("operation"));
            }
            if (handler == null) {
                handler = ROUTES.get(path);
            }
            Object answer = handler == null ? null : handler.answer(request);
            if (answer == null) {
                status = 404;
            } else if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = body[0] == '%' ? "application/pdf" : "image/png";
            } else {
                body = (answer instanceof String ? (String) answer : Json.write(answer))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 400;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query's fields, then the body's: a JSON object, or form fields. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> fields(HttpExchange exchange) throws IOException {
        Map<String, Object> fields = new LinkedHashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), fields);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            fields.putAll((Map<String, Object>) Json.read(body));
        } else {
            decodeForm(body, fields);
        }
        return fields;
    }

    private static void decodeForm(String form, Map<String, Object> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A field's text; a missing field is a bad request (400). */
    static String text(Map<String, Object> request, String key) {
        Object value = request.get(key);
        if (value == null) {
            throw new IllegalArgumentException("missing " + key);
        }
        return value instanceof Double && (Double) value == Math.rint((Double) value)
                ? String.valueOf(((Double) value).longValue()) : value.toString();
    }

    static double number(Map<String, Object> request, String key) {
        return Double.parseDouble(text(request, key));
    }
}
