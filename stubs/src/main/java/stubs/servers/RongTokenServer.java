// Stand-in for RongCloud's server API (POST user/getToken.json), which can't be had here: checks the
// RC-App-Key and RC-Signature headers (SHA-1 hex of secret + nonce + timestamp) and issues a token
// for the form's userId. The IM stand-in (io.rong.imlib.RongIMClient) accepts only tokens issued
// here.
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class RongTokenServer extends StubHttpServer {
    private static final Map<String, String> users = new ConcurrentHashMap<>();
    private final String appKey;
    private final String secret;

    public RongTokenServer(String appKey, String secret) throws IOException {
        this.appKey = appKey;
        this.secret = secret;
    }

    /** The user a token was issued for, or null for a token this server never issued. */
    public static String userOf(String token) {
        return token == null ? null : users.get(token);
    }

    @Override
    protected void handle(HttpExchange exchange, String body) throws IOException {
        String nonce = exchange.getRequestHeaders().getFirst("RC-Nonce");
        String timestamp = exchange.getRequestHeaders().getFirst("RC-Timestamp");
        if (!exchange.getRequestURI().getPath().endsWith("/user/getToken.json")) {
            replyJson(exchange, 404, "{\"code\":404}");
        } else if (!appKey.equals(exchange.getRequestHeaders().getFirst("RC-App-Key"))
                || !sha1(secret + nonce + timestamp).equals(exchange.getRequestHeaders().getFirst("RC-Signature"))) {
            replyJson(exchange, 401, "{\"code\":401}");
        } else {
            String userId = null;
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("userId")) userId = URLDecoder.decode(kv[1], "UTF-8");
            }
            if (userId == null || userId.isEmpty()) {
                replyJson(exchange, 400, "{\"code\":400}");
                return;
            }
            String token = UUID.randomUUID().toString();
            users.put(token, userId);
            replyJson(exchange, 200, "{\"code\":200,\"userId\":\"" + userId + "\",\"token\":\"" + token + "\"}");
        }
    }

    private static String sha1(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
