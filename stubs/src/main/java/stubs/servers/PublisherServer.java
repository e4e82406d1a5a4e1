// Stand-in for the publisher's login server that 001's com.zenranex.mtd.net.Api calls: answers
// getQrViewUrl (JSON body {"vMacNum": ...}, values URL-encoded as ApiTask sends them) with the
// WeChat login address for that device; every other call is unknown here (404).
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

public class PublisherServer extends StubHttpServer {

    public PublisherServer() throws IOException {
    }

    /** The address the QR code of a device's WeChat login carries. */
    public String qrLoginUrl(String vMacNum) {
        return url() + "wxlogin?vMacNum=" + vMacNum;
    }

    @Override
    protected void handle(HttpExchange exchange, String body) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/getQrViewUrl")) {
            replyJson(exchange, 404, "{}");
            return;
        }
        String vMacNum = "";
        try {
            vMacNum = URLDecoder.decode(new JSONObject(body).optString("vMacNum"), "UTF-8");
        } catch (Exception e) {
            // not JSON: no device
        }
        if (vMacNum.isEmpty()) {
            replyJson(exchange, 200, "{\"flag\":\"0\"}");
        } else {
            String qr = URLEncoder.encode(qrLoginUrl(URLEncoder.encode(vMacNum, "UTF-8")), "UTF-8");
            replyJson(exchange, 200, "{\"flag\":\"success\",\"qrCodeUrl\":\"" + URLEncoder.encode(qr, "UTF-8") + "\"}");
        }
    }
}
