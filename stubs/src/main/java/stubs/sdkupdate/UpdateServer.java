/*
 * Stand-in for the SDK update server that 003's UpdateChecker posts its check to (setting sdk.update.url,
 * default the address the code names). A small local HTTP server on 127.0.0.1 that knows the SDK resource
 * version a test has published and its file: a check whose versionCode is older gets updateFlag 1 and the
 * file's address, any other check updateFlag 0 (no update). The file is served under /files/.
 */
package stubs.sdkupdate;

import stubs.servers.StubHttpServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class UpdateServer {
    private final HttpServer server;
    private volatile String version;
    private volatile byte[] file;
    private final List<Map<String, String>> checks = new CopyOnWriteArrayList<Map<String, String>>();

    /** Starts on a free port of 127.0.0.1 with nothing published. */
    public UpdateServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/egsb/verification/checkSdkUpdate", ex -> {
            Map<String, String> form = StubHttpServer.form(ex.getRequestBody());
            checks.add(form);
            reply(ex, "text/xml", answer(form.get("versionCode")).getBytes("UTF-8"));
        });
        server.createContext("/files/", ex -> {
            byte[] bytes = file;
            if (bytes == null || !ex.getRequestURI().getPath().equals("/files/" + fileName())) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
            } else {
                reply(ex, "application/vnd.android.package-archive", bytes);
            }
        });
        server.start();
    }

    /** The address UpdateChecker is to post to (its setting sdk.update.url). */
    public String url() {
        return base() + "/egsb/verification/checkSdkUpdate";
    }

    /**
     * Makes this version (a number, like the client's versionCode) and its file the current SDK resource;
     * returns the file's address.
     */
    public String publish(String version, byte[] file) {
        this.version = version;
        this.file = file;
        return base() + "/files/" + fileName();
    }

    /** The forms of the checks received so far. */
    public List<Map<String, String>> checks() {
        return checks;
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private String fileName() {
        return "sdkres_" + version + ".apk";
    }

    private String answer(String asked) {
        String current = version;
        boolean newer = current != null && asked != null && Long.parseLong(current) > Long.parseLong(asked);
        StringBuilder xml = new StringBuilder("<SDKUpdateResponse><status>0</status>");
        xml.append("<currentVersion>").append(newer ? current : asked).append("</currentVersion>");
        xml.append("<updateFlag>").append(newer ? 1 : 0).append("</updateFlag>");
        if (newer) {
            xml.append("<updateUrl>").append(base()).append("/files/").append(fileName()).append("</updateUrl>");
        }
        return xml.append("</SDKUpdateResponse>").toString();
    }


    private static void reply(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }
}
