package com.talrario.gamesdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.talrario.billingsdk.util.CommonUtil;
import com.talrario.billingsdk.util.EncryptUtil;
import com.talrario.gamesdk.bean.xml.GetUnreadNumber;
import com.talrario.gamesdk.bean.xml.GetUnreadNumberResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HomeApiRequest against a home server on this machine (setting homesdk.portal.url). */
@RunWith(RobolectricTestRunner.class)
public class HomeApiRequestTest {

    @Test
    public void unreadNumberGoesEncryptedAndComesBackParsed() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final LinkedBlockingQueue<Object> seen = new LinkedBlockingQueue<Object>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws java.io.IOException {
                InputStream in = ex.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int b; (b = in.read()) >= 0; ) {
                    body.write(b);
                }
                seen.add(ex.getRequestURI().getPath());
                seen.add(ex.getRequestHeaders());
                seen.add(EncryptUtil.decrypt(Base64.decode(body.toString("UTF-8"), Base64.DEFAULT), context));
                byte[] answer = Base64.encode(EncryptUtil.encrypt("<getUnreadNumberResult><resultCode>0</resultCode>"
                        + "<getUnreadNumberRsp><totalCount>3</totalCount></getUnreadNumberRsp></getUnreadNumberResult>", context), Base64.DEFAULT);
                ex.sendResponseHeaders(200, answer.length);
                OutputStream out = ex.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
        System.setProperty("homesdk.portal.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            GetUnreadNumber.GetUnreadNumberReq req = new GetUnreadNumber.GetUnreadNumberReq();
            req.setIdentityID("I7");
            GetUnreadNumber bean = new GetUnreadNumber();
            bean.setGetUnreadNumberReq(req);
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("body", bean);
            HomeApiRequest request = new HomeApiRequest();
            request.setContext(context);
            request.sendRequest(ApiPaths.getUnreadNumberPath, params, new HttpResultListener() {
                @Override
                public void onProgress(String tag, boolean isProgress) {
                }

                @Override
                public void onResult(String tag, Response response) {
                    seen.add(response);
                }
            });

            assertEquals("/portalone/homesdk/GetUnreadNumber", seen.poll(20, TimeUnit.SECONDS));
            com.sun.net.httpserver.Headers headers = (com.sun.net.httpserver.Headers) seen.poll(5, TimeUnit.SECONDS);
            String uuid = headers.getFirst("consoleID");
            assertEquals(CommonUtil.getUUID(), uuid);
            assertEquals(CommonUtil.sha1(uuid + headers.getFirst("sdkclientTimeStamp") + "SHARE_KEY_PLACEHOLDER"),
                    headers.getFirst("authToken"));
            assertTrue(headers.containsKey("traceUniqueID"));
            assertEquals("<getUnreadNumber><getUnreadNumberReq><identityID>I7</identityID></getUnreadNumberReq></getUnreadNumber>",
                    seen.poll(5, TimeUnit.SECONDS));
            Response response = (Response) seen.poll(20, TimeUnit.SECONDS);
            assertEquals("0", response.getReturnCode());
            assertEquals("3", ((GetUnreadNumberResult) response.getData()).getGetUnreadNumberRsp().getTotalCount());
        } finally {
            System.clearProperty("homesdk.portal.url");
            server.stop(0);
        }
    }
}
