/*
 * An HTTP server on a free loopback port, started by the constructor and stopped immediately by
 * close. Tests open it in try-with-resources, so each gets a fresh server.
 */
package app.checkout;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the payment host's web service, on 127.0.0.1 at a free port. It answers
 * POST /webservice/retryCancelled with a JSON object of the form fields it received, and 400
 * when access_key is missing.
 */
public final class PaymentServer implements AutoCloseable {
    private final HttpServer server;

    public PaymentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/webservice/retryCancelled", this::retryCancelled);
        server.start();
    }

    /** The host's URL without a trailing slash, as the checkout takes it in base_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void retryCancelled(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int status = "POST".equals(exchange.getRequestMethod()) && form.containsKey("access_key") ? 200 : 400;
        byte[] answer = (status == 200 ? new JSONObject(form).toString() : "{\"error\":\"access_key is missing\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
