// Stand-in for the publisher's ad (placard) server that 001's SplashLoader asks for the splash:
// GET ?gameId=..&channel=.. answers {"status":"success","placards":[{"type":"MT2SplashAd","picUrl":..}]}
// with a picture address per game, and serves that picture (the bytes given to it).
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public class AdServer extends StubHttpServer {
    private final byte[] picture;

    public AdServer(byte[] picture) throws IOException {
        this.picture = picture;
    }

    @Override
    protected void handle(HttpExchange exchange, String body) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/splash/")) {
            reply(exchange, 200, "image/png", picture);
            return;
        }
        String gameId = null;
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("gameId=")) gameId = pair.substring(7);
        }
        if (gameId == null) {
            replyJson(exchange, 200, "{\"status\":\"fail\"}");
        } else {
            replyJson(exchange, 200, "{\"status\":\"success\",\"placards\":[{\"type\":\"MT2SplashAd\",\"picUrl\":\""
                    + url() + "splash/" + gameId + ".png\"}]}");
        }
    }
}
