// Robolectric host (the device here): stands in for Facebook's Graph API, on this machine (a JDK HTTP server
// on a free local port). It knows the access tokens that the log-in page stand-in gave out and answers
// GET /{version}/me with the fields asked for (id, name, first_name, last_name, email) of the token's
// account; any other call gets Graph's error for an unsupported request.
package host.facebook;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.net.Uri;

public final class GraphStandIn {

    /** A Facebook account of the device: "Name <email>" from the host setting facebook.account. */
    static final class Account {
        final String name, email, id;

        private Account(String name, String email) {
            this.name = name;
            this.email = email;
            this.id = Long.toString(UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE);
        }

        static Account fromSetting() {
            Matcher m = Pattern.compile("(.*?)\\s*<(.+)>").matcher(System.getProperty("facebook.account", ""));
            return m.matches() ? new Account(m.group(1), m.group(2)) : null;
        }
    }

    private static final Map<String, Account> TOKENS = new ConcurrentHashMap<>();
    private static String base;

    private GraphStandIn() {
    }

    /** A new access token of the account for the app. */
    static String token(Account account, String appId) {
        String token = "EAA" + appId + UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, account);
        return token;
    }

    /** The stand-in's address (http://127.0.0.1:port), started once per JVM. */
    static synchronized String base() throws IOException {
        if (base == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", GraphStandIn::answer);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return base;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        Uri call = Uri.parse(exchange.getRequestURI().toString());
        int code = 400;
        String body;
        try {
            if (!"GET".equals(exchange.getRequestMethod()) || !call.getPath().matches("/v\\d+\\.\\d+/me")) {
                body = error("Unsupported " + exchange.getRequestMethod().toLowerCase() + " request.", "GraphMethodException", 100);
            } else if (!TOKENS.containsKey(String.valueOf(call.getQueryParameter("access_token")))) {
                body = error("Invalid OAuth access token.", "OAuthException", 190);
            } else {
                Account account = TOKENS.get(call.getQueryParameter("access_token"));
                int space = account.name.lastIndexOf(' ');
                Map<String, String> known = Map.of("id", account.id, "name", account.name, "email", account.email,
                        "first_name", space < 0 ? account.name : account.name.substring(0, space),
                        "last_name", space < 0 ? "" : account.name.substring(space + 1));
                JSONObject me = new JSONObject().put("id", account.id);
                for (String field : String.valueOf(call.getQueryParameter("fields")).split(",")) {
                    if (known.containsKey(field)) {
                        me.put(field, known.get(field));
                    }
                }
                code = 200;
                body = me.toString();
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String error(String message, String type, int code) throws JSONException {
        return new JSONObject().put("error", new JSONObject().put("message", message).put("type", type).put("code", code)).toString();
    }
}
