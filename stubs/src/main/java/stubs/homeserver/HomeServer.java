/*
 * Stand-in for the home (campaign) server that 003_gamesdk's HomeApiRequest calls for the campaign,
 * marketing and user-centre screens (a game's server). A small local HTTP server on 127.0.0.1 that
 * answers each path by its last segment from the data in home.json beside this class, and keeps what
 * the calls change (read marks, prize stock, exchanged prizes): JSON campaign paths answer 1100020000,
 * the message paths (XML, AES + Base64 with the billing SDK's EncryptUtil) and ViewDeposits 600000,
 * the banner and cooperative paths (XML) 0. A draw of a prize whose stock is used up is refused.
 */
package stubs.homeserver;

import stubs.servers.StubHttpServer;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talrario.billingsdk.util.EncryptUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;

public class HomeServer {
    private static final String OK = "1100020000";
    private final HttpServer server;
    private final Context context;
    private final JSONObject data;

    /** Starts on a free port of 127.0.0.1; context is the app whose SDK calls, for its cipher. */
    public HomeServer(Context context) throws IOException, JSONException {
        this.context = context;
        InputStream in = HomeServer.class.getResourceAsStream("home.json");
        data = new JSONObject(new String(StubHttpServer.readAll(in), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give each of the SDK's home-server settings. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String body = new String(StubHttpServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String answer;
        try {
            switch (name) {
                case "GetMessageList": case "GetUnreadNumber": case "UpdateMessageRead": case "GetConsumeHistoryList":
                    byte[] plain = Base64.getMimeDecoder().decode(body.trim());
                    String xml = messages(name, xml(EncryptUtil.decrypt(plain, context)));
                    answer = Base64.getMimeEncoder().encodeToString(EncryptUtil.encrypt(xml, context));
                    break;
                case "ViewDeposits":
                    answer = deposits(xml(body));
                    break;
                case "queryBannerInfo":
                    answer = banners(xml(body));
                    break;
                case "queryCooperativeInfo":
                    answer = "<PutSaveUserResultRep><ReturnCode>1</ReturnCode><ReturnMsg>not scanned</ReturnMsg></PutSaveUserResultRep>";
                    break;
                default:
                    answer = campaigns(name, new JSONObject(body)).toString();
            }
        } catch (Exception e) {
            ex.sendResponseHeaders(400, -1);
            ex.close();
            return;
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- JSON campaign paths

    private JSONObject campaigns(String name, JSONObject req) throws JSONException {
        JSONObject rsp = new JSONObject().put("returnCode", OK);
        JSONArray list = new JSONArray();
        String userId = req.optString("userId");
        switch (name) {
            case "queryCampaigns":
                for (JSONObject c : each(data.getJSONArray("campaigns"))) {
                    list.put(new JSONObject().put("resultCode", OK).put("campaignBaseInfo", new JSONObject()
                            .put("campaignId", c.getString("campaignId")).put("type", c.getString("type"))
                            .put("title", c.getString("title")).put("priority", c.getString("priority"))
                            .put("detail", c.getString("detail"))));
                }
                return rsp.put("resultInfoList", list);
            case "queryCampaignDetail":
                return rsp.put("extensionInfo", new JSONArray().put(new JSONObject().put("key", "campaignDetail")
                        .put("value", campaign(req.optString("campaignId")).getString("detail"))));
            case "queryUserMissionProgress":
                return rsp.put("isDisplayProgress", "1")
                        .put("progressInfoList", campaign(req.optString("campaignId")).getJSONArray("progress"));
            case "queryWinningInfo":
                for (JSONObject w : each(campaign(req.getJSONArray("campaignIds").optString(0)).getJSONArray("winners"))) {
                    list.put(new JSONObject().put("userId", w.getString("userId"))
                            .put("createTime", new JSONObject().put("time", w.getString("time")))
                            .put("prize", new JSONObject().put("name", w.getString("prize")))
                            .put("extensionInfo", new JSONArray().put(new JSONObject().put("key", "phone").put("value", w.getString("phone")))));
                }
                return rsp.put("winningInfoList", list);
            case "queryLotteryInfo":
                JSONArray ids = req.getJSONArray("campaignIds");
                for (int i = 0; i < ids.length(); i++) {
                    list.put(data.getJSONObject("lottery").optInt(ids.optString(i)));
                }
                return rsp.put("lotteryChances", list);
            case "queryExchengeablePrizes":
                JSONArray amounts = new JSONArray();
                String wanted = req.optJSONArray("campaignIds") == null ? "" : req.getJSONArray("campaignIds").toString();
                for (JSONObject p : each(data.getJSONArray("prizes"))) {
                    if (!wanted.contains("\"" + p.getString("campaignId") + "\"")) {
                        continue;
                    }
                    JSONObject resource = resource(p);
                    list.put(new JSONObject().put("campaignId", p.getString("campaignId")).put("exchangeResource", resource)
                            .put("isSuffice", "true").put("exchengeableAmount", p.getInt("stock")));
                    amounts.put(new JSONObject().put("campaignId", p.getString("campaignId"))
                            .put("exchengeableResource", resource).put("exchengeableAmount", p.getInt("stock")));
                }
                return rsp.put("exchangePrizes", list).put("exchengeablePrizes", amounts);
            case "queryExchengedPrizes":
                JSONArray done = user(userId).getJSONArray("exchanged");
                return rsp.put("totalPage", done.length() == 0 ? "0" : "1").put("exchangedResourceList", done);
            case "drawExchengablePrize":
                for (JSONObject p : each(data.getJSONArray("prizes"))) {
                    if (p.getString("id").equals(req.optString("exchengeableResourceId"))
                            && p.getString("campaignId").equals(req.optString("campaignId")) && p.getInt("stock") > 0) {
                        p.put("stock", p.getInt("stock") - 1);
                        user(userId).getJSONArray("exchanged").put(new JSONObject().put("campaignId", p.getString("campaignId"))
                                .put("issueStatus", "1").put("exchengedResouce", resource(p))
                                .put("issueTime", new JSONObject().put("time", String.valueOf(System.currentTimeMillis()))));
                        return rsp.put("exchengePrize", new JSONObject().put("campaignId", p.getString("campaignId")));
                    }
                }
                return new JSONObject().put("returnCode", "1100020001");
            default:
                return new JSONObject().put("returnCode", "1100029999");
        }
    }

    private JSONObject campaign(String id) throws JSONException {
        for (JSONObject c : each(data.getJSONArray("campaigns"))) {
            if (c.getString("campaignId").equals(id)) {
                return c;
            }
        }
        return new JSONObject().put("detail", "").put("progress", new JSONArray()).put("winners", new JSONArray());
    }

    private static JSONObject resource(JSONObject p) throws JSONException {
        return new JSONObject().put("id", p.getString("id")).put("name", p.getString("name"))
                .put("type", p.getString("type")).put("amount", p.getString("amount"));
    }

    /** The user's record; a user the data does not know gets an empty one. */
    private JSONObject user(String userId) throws JSONException {
        JSONObject users = data.getJSONObject("users");
        if (!users.has(userId)) {
            users.put(userId, new JSONObject().put("deposit", "0").put("present", "0").put("specified", "0")
                    .put("thirdpart", "0").put("messages", new JSONArray()).put("history", new JSONArray())
                    .put("exchanged", new JSONArray()));
        }
        return users.getJSONObject(userId);
    }

    // ---- XML paths

    private String messages(String name, Document req) throws JSONException {
        String userId = name.equals("GetMessageList") ? text(req, "userID") : text(req, "identityID");
        JSONObject user = user(userId);
        StringBuilder sb = new StringBuilder("<" + name + "Result><resultCode>600000</resultCode>");
        if (name.equals("GetMessageList")) {
            // count messages from startID on ("" is the start): the client drops the last of a full
            // page and asks for the next page from its id
            String start = text(req, "startID");
            int count = Integer.parseInt(text(req, "count"));
            JSONArray all = user.getJSONArray("messages");
            boolean started = start.isEmpty();
            int n = 0;
            sb.append("<getMessageListRsp><totalCount>").append(all.length()).append("</totalCount><messageInfoList>");
            for (JSONObject m : each(all)) {
                started |= m.getString("messageID").equals(start);
                if (started && n < count) {
                    sb.append("<messageInfo>");
                    for (Iterator<String> it = m.keys(); it.hasNext(); ) {
                        String k = it.next();
                        sb.append('<').append(k).append('>').append(m.getString(k)).append("</").append(k).append('>');
                    }
                    sb.append("</messageInfo>");
                    n++;
                }
            }
            sb.append("</messageInfoList></getMessageListRsp>");
        } else if (name.equals("GetUnreadNumber")) {
            int unread = 0;
            for (JSONObject m : each(user.getJSONArray("messages"))) {
                unread += "1".equals(m.getString("read")) ? 0 : 1;
            }
            sb.append("<getUnreadNumberRsp><totalCount>").append(unread).append("</totalCount></getUnreadNumberRsp>");
        } else if (name.equals("UpdateMessageRead")) {
            NodeList ids = req.getElementsByTagName("string");
            for (int i = 0; i < ids.getLength(); i++) {
                for (JSONObject m : each(user.getJSONArray("messages"))) {
                    if (m.getString("messageID").equals(ids.item(i).getTextContent())) {
                        m.put("read", "1");
                    }
                }
            }
        } else {
            String from = text(req, "fromDate");
            String to = text(req, "toDate");
            sb.append("<getConsumeHistoryListRsp><consumeHistoryInfos>");
            for (JSONObject h : each(user.getJSONArray("history"))) {
                String ts = h.getString("timeStamp");
                if (ts.compareTo(from) >= 0 && ts.compareTo(to) <= 0) {
                    sb.append("<consumeHistoryInfo><timeStamp>").append(ts).append("</timeStamp><productName>")
                            .append(h.getString("productName")).append("</productName><fee>").append(h.getString("fee"))
                            .append("</fee></consumeHistoryInfo>");
                }
            }
            sb.append("</consumeHistoryInfos></getConsumeHistoryListRsp>");
        }
        return sb.append("</").append(name).append("Result>").toString();
    }

    private String deposits(Document req) throws JSONException {
        JSONObject u = user(text(req, "identityID"));
        return "<viewDepositsResult><resultCode>600000</resultCode><viewDepositsRsp><deposit>" + u.getString("deposit")
                + "</deposit><present>" + u.getString("present") + "</present><specified>" + u.getString("specified")
                + "</specified><thirdpart>" + u.getString("thirdpart") + "</thirdpart></viewDepositsRsp></viewDepositsResult>";
    }

    private String banners(Document req) throws JSONException {
        StringBuilder sb = new StringBuilder("<QueryBannerInfoRes><ReturnCode>0</ReturnCode><BannerInfoList>");
        NodeList types = req.getElementsByTagName("bannerTypeId");
        for (int i = 0; i < types.getLength(); i++) {
            sb.append("<BannerCategory>");
            for (JSONObject b : each(data.getJSONArray("banners"))) {
                if (b.getString("bannerTypeId").equals(types.item(i).getTextContent())) {
                    sb.append("<Banner_Info><bannerId>").append(b.getString("bannerId")).append("</bannerId><bannerTypeId>")
                            .append(b.getString("bannerTypeId")).append("</bannerTypeId><bannerName>").append(b.getString("bannerName"))
                            .append("</bannerName><bannerNumber>").append(b.getString("bannerNumber")).append("</bannerNumber><CampaignId>")
                            .append(b.getString("campaignId")).append("</CampaignId><url>").append(b.getString("url"))
                            .append("</url><hrefUrl>").append(b.getString("hrefUrl")).append("</hrefUrl></Banner_Info>");
                }
            }
            sb.append("</BannerCategory>");
        }
        return sb.append("</BannerInfoList></QueryBannerInfoRes>").toString();
    }

    private static Document xml(String text) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String text(Document doc, String tag) {
        NodeList l = doc.getElementsByTagName(tag);
        return l.getLength() == 0 ? "" : l.item(0).getTextContent();
    }

    private static Iterable<JSONObject> each(JSONArray array) throws JSONException {
        java.util.List<JSONObject> l = new java.util.ArrayList<JSONObject>();
        for (int i = 0; i < array.length(); i++) {
            l.add(array.getJSONObject(i));
        }
        return l;
    }

}
