/*
 * Stand-in for the payment gateway (a billing service) that 002_pay's PayActivity posts its orders and
 * queries to through NetUtils. A small local HTTP server on 127.0.0.1: it checks each request's digest,
 * answers an order (wxPayFrontTrans / aliPayQrCodePay) with a QR page URL of its own, and a query
 * (wxPayQueryTrans / aliPaySingleQuery) from its own state: every order stays unpaid until markPaid.
 */
package stubs.paygateway;

import stubs.servers.StubHttpServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PayGateway {
    private final HttpServer server;
    private final String account;
    private final String password;
    /** orderId -> paid */
    private final Map<String, Boolean> orders = new ConcurrentHashMap<String, Boolean>();
    private final AtomicInteger queries = new AtomicInteger();

    /** Starts on a free port of 127.0.0.1 for the one merchant account it knows. */
    public PayGateway(String account, String password) throws IOException {
        this.account = account;
        this.password = password;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gateway", ex -> {
            String body;
            try {
                body = answer(StubHttpServer.form(ex.getRequestBody())).toString();
            } catch (JSONException e) {
                body = "{\"responseCode\":\"FAIL\",\"rspDescrip\":\"bad requestObject\"}";
            }
            reply(ex, "application/json", body);
        });
        server.createContext("/qr/", ex -> reply(ex, "text/html",
                "<html><body><h1>QR " + ex.getRequestURI().getPath().substring(4) + "</h1></body></html>"));
        server.start();
    }

    /** The address NetUtils is to post to (its setting pay.gateway.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/gateway";
    }

    /** The payer has paid this order (only a test calls this). */
    public void markPaid(String orderId) {
        orders.put(orderId, true);
    }

    /** Number of query requests answered so far. */
    public int queries() {
        return queries.get();
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject answer(Map<String, String> req) throws JSONException {
        String businessID = String.valueOf(req.get("businessID"));
        String requestObject = String.valueOf(req.get("requestObject"));
        if (!account.equals(req.get("account"))
                || !md5(account + req.get("timeStamp") + password + businessID + requestObject).equals(req.get("digest"))) {
            return new JSONObject().put("responseCode", "FAIL").put("rspDescrip", "digest error");
        }
        String orderId = new JSONObject(requestObject).getString("orderId");
        Boolean paid = orders.get(orderId);
        JSONObject inner = new JSONObject();
        String back;
        if (businessID.equals("wxPayFrontTrans") || businessID.equals("aliPayQrCodePay")) {
            if (paid == null) {
                orders.put(orderId, false);
            }
            back = businessID.equals("wxPayFrontTrans") ? "wxPayUrlBack" : "aliPayQrCodePayBack";
            inner.put("respCode", "SUCCESS").put("qrcodeImgUrl", url().replace("/gateway", "/qr/") + orderId);
        } else if (businessID.equals("wxPayQueryTrans")) {
            queries.incrementAndGet();
            back = "wxPayQueryBack";
            inner.put("resultCode", paid == null ? "FAIL" : "SUCCESS")
                    .put("tradeState", paid == null ? "" : paid ? "SUCCESS" : "NOTPAY").put("orderId", orderId);
        } else if (businessID.equals("aliPaySingleQuery")) {
            queries.incrementAndGet();
            back = "aliPaySingleQueryBack";
            inner.put("isSuccess", paid == null ? "F" : "T")
                    .put("tradeStatus", paid == null ? "" : paid ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY").put("orderId", orderId);
        } else {
            return new JSONObject().put("responseCode", "FAIL").put("rspDescrip", "unknown businessID " + businessID);
        }
        return new JSONObject().put("responseCode", "SUCCESS").put("rspDescrip", "OK")
                .put("responsObject", new JSONObject().put("businessID", back).put("requestObject", inner.toString()));
    }


    private static void reply(HttpExchange ex, String type, String body) throws IOException {
        byte[] out = body.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
