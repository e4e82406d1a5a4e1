package stubs.garletor;

import stubs.servers.StubHttpServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the garletor login server that com.garletor.net.NetClient talks to (system property
 * garletor.login.server): apps with their keys, sessions, SMS codes, phone users with passwords and game
 * accounts, the choice of a game account, forum pages. Form POSTs in, JSON {code, message, data} out;
 * in memory, on 127.0.0.1 and a free port.
 */
public final class LoginServer {
	private final HttpServer http;
	private final Map<String, String> appKeys = new HashMap<String, String>();
	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, List<String[]>> games = new HashMap<String, List<String[]>>();
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	/** session id -> phone of its user, "" before a login */
	private final Map<String, String> sessions = new HashMap<String, String>();
	private final Random random = new Random();

	public LoginServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] reply;
				try {
					reply = answer(exchange.getRequestURI().getPath().substring(1),
							StubHttpServer.form(exchange.getRequestBody())).toString().getBytes("UTF-8");
				} catch (JSONException e) {
					throw new IOException(e);
				}
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, reply.length);
				OutputStream out = exchange.getResponseBody();
				out.write(reply);
				out.close();
			}
		});
		http.start();
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public synchronized void addApp(String appId, String appKey) {
		appKeys.put(appId, appKey);
	}

	/** gameAccounts: name, gId, name, gId ... */
	public synchronized void addUser(String phone, String password, String... gameAccounts) {
		passwords.put(phone, password);
		List<String[]> list = new ArrayList<String[]>();
		for (int i = 0; i < gameAccounts.length; i += 2) {
			list.add(new String[] { gameAccounts[i], gameAccounts[i + 1] });
		}
		games.put(phone, list);
	}

	/** The code last "sent" to phone. */
	public synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	private synchronized JSONObject answer(String call, Map<String, String> form) throws JSONException {
		String sessionId = form.get("sessionId");
		String phone = form.get("phone");
		if ("session".equals(call)) {
			String key = appKeys.get(form.get("appId"));
			if (key == null || !key.equals(form.get("appKey"))) {
				return failed("unknown app or wrong key");
			}
			String id = UUID.randomUUID().toString();
			sessions.put(id, "");
			return reply(new JSONObject().put("sessionId", id).put("app_name", form.get("appId"))
					.put("noBalance", false).put("noFirstcard", false).put("sdrSrvUrl", "").put("show_content", ""));
		}
		if ("forum".equals(call)) {
			return reply(new JSONObject().put("url", url() + "/page/" + form.get("tab")));
		}
		if ("sms".equals(call)) {
			smsCodes.put(phone, String.format("%04d", random.nextInt(10000)));
			return reply(null);
		}
		if (!sessions.containsKey(sessionId)) {
			return failed("session expired");
		}
		if ("pwdlogin".equals(call)) {
			String password = passwords.get(phone);
			return password != null && password.equals(form.get("password")) ? login(sessionId, phone)
					: failed("wrong phone or password");
		}
		if ("login".equals(call)) {
			String code = smsCodes.remove(phone);
			if (code == null || !code.equals(form.get("code"))) {
				return failed("wrong code");
			}
			if (!games.containsKey(phone)) {
				addUser(phone, null);
			}
			return login(sessionId, phone);
		}
		if ("gamelogin".equals(call)) {
			List<String[]> list = games.get(sessions.get(sessionId));
			for (String[] game : list == null ? new ArrayList<String[]>() : list) {
				if (game[1].equals(form.get("gId"))) {
					return reply(null);
				}
			}
			return failed("no such game account");
		}
		return failed("unknown call " + call);
	}

	private JSONObject login(String sessionId, String phone) throws JSONException {
		sessions.put(sessionId, phone);
		JSONObject user = new JSONObject().put("gu", "u" + phone).put("t", UUID.randomUUID().toString());
		if (!games.get(phone).isEmpty()) {
			JSONArray list = new JSONArray();
			for (String[] game : games.get(phone)) {
				list.put(new JSONObject().put("name", game[0]).put("gId", game[1]));
			}
			user.put("list", list);
		}
		return reply(user);
	}

	private static JSONObject reply(JSONObject data) throws JSONException {
		return new JSONObject().put("code", 0).put("message", "").put("data", data);
	}

	private static JSONObject failed(String message) throws JSONException {
		return new JSONObject().put("code", 1).put("message", message);
	}

}
