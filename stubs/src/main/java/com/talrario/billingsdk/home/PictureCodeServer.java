// Stand-in for the billing service's picture-code host (part of BillingService, the billing
// service stand-in): on 127.0.0.1 it serves the picture of an issued picture code, a plain
// placeholder (one solid square), with the headers the SDK's downloader reads.
package com.talrario.billingsdk.home;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import stubs.servers.StubHttpServer;

/** An issued code's picture comes with hRet 0 and its SessionID; any other address gets hRet -1. */
final class PictureCodeServer extends StubHttpServer {
    private final Map<String, String> issued;
    private final byte[] picture;

    /** issued: the service's picture codes, session id to tiles. */
    PictureCodeServer(Map<String, String> issued) throws IOException {
        this.issued = issued;
        BufferedImage image = new BufferedImage(270, 270, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 270, 270);
        g.setColor(new Color(0x2E7D32));
        g.fillRect(45, 45, 180, 180);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        picture = png.toByteArray();
    }

    @Override
    protected void handle(HttpExchange exchange, String body) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String session = query != null && query.startsWith("sessionId=") ? query.substring(10) : null;
        if (session != null && issued.containsKey(session)) {
            exchange.getResponseHeaders().set("hRet", "0");
            exchange.getResponseHeaders().set("SessionID", session);
            reply(exchange, 200, "image/png", picture);
        } else {
            exchange.getResponseHeaders().set("hRet", "-1");
            exchange.sendResponseHeaders(404, -1);
        }
    }
}
