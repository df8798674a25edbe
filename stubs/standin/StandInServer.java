// Stand-in for the game's servers, which can't be had here: one small HTTP server (the JDK's
// com.sun.net.httpserver) on the address of the hy.server setting. It does the work the clients
// need: the channel's init (knows one game id), sign-in (an account is made on its first sign-in,
// later ones check the password), user info by token, the HY login (checks the token) and order,
// the channel's pay (answers not paid unless a test's own call set it to paid), the update log
// (keeps the events), and the quit image and BBS page the sign-in names.
package standin;

import com.hy.gametools.utils.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StandInServer implements HttpHandler {

	private static class Account {
		String userName, password, uid, userId, hyUserId, token;
	}

	private final HttpServer server;
	private volatile String gameId;
	private volatile boolean paid;
	private int next = 1000;
	private final Map<String, Account> byName = new HashMap<String, Account>();
	private final Map<String, Account> byToken = new HashMap<String, Account>();
	private final Map<String, Account> byHyUserId = new HashMap<String, Account>();
	/** The update log's events, each "code name time". */
	public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	public StandInServer(String gameId) throws IOException {
		this.gameId = gameId;
		URI address = URI.create(Constants.SERVER);
		server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
		server.createContext("/", this);
		server.start();
	}

	/** The one game id init accepts. */
	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	/** Whether the channel's pay answers paid; only a test sets it. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		String type = "application/json; charset=UTF-8";
		byte[] body;
		int status = 200;
		try {
			Map<String, String> form = form(exchange);
			switch (exchange.getRequestURI().getPath()) {
			case "/channel/init":
				body = reply(gameId.equals(form.get("appId")) ? 0 : 1, "game " + form.get("appId"), null);
				break;
			case "/channel/login":
				body = login(form.get("userName"), form.get("password"));
				break;
			case "/channel/userinfo":
				Account account = byToken.get(form.get("token"));
				body = account == null ? reply(1, "unknown token", null) : reply(0, "ok", user(account));
				break;
			case "/hy/login":
				body = hyLogin(byToken.get(form.get("token")));
				break;
			case "/hy/order":
				body = hyOrder(byHyUserId.get(form.get("userId")));
				break;
			case "/channel/pay":
				body = paid ? reply(0, "paid " + form.get("orderId"), null) : reply(1, "not paid", null);
				break;
			case "/channel/log":
				events.add(form.get("code") + " " + form.get("name") + " " + form.get("time"));
				body = reply(0, "ok", null);
				break;
			case "/channel/quit.png":
				type = "image/png";
				body = quitImage();
				break;
			case "/channel/bbs":
				type = "text/html; charset=UTF-8";
				body = "<html><body><h1>BBS</h1></body></html>".getBytes(StandardCharsets.UTF_8);
				break;
			default:
				status = 404;
				body = "not found".getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 500;
			body = e.toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private byte[] login(String userName, String password) throws Exception {
		Account account = byName.get(userName);
		if (account == null) {
			account = new Account();
			account.userName = userName;
			account.password = password;
			account.uid = "u" + next++;
			account.userId = String.valueOf(next++);
			account.hyUserId = "hy" + next++;
			byName.put(userName, account);
			byHyUserId.put(account.hyUserId, account);
		} else if (!account.password.equals(password)) {
			return reply(2, "wrong password", null);
		}
		byToken.remove(account.token);
		account.token = UUID.randomUUID().toString();
		byToken.put(account.token, account);
		return reply(0, "ok", user(account));
	}

	private JSONObject user(Account account) throws Exception {
		return new JSONObject().put("uid", account.uid).put("userId", account.userId)
				.put("userName", account.userName).put("token", account.token)
				.put("bbsUrl", Constants.SERVER + "/channel/bbs")
				.put("quiteImgUrl", Constants.SERVER + "/channel/quit.png");
	}

	private byte[] hyLogin(Account account) throws Exception {
		JSONObject json = new JSONObject().put("transType", "CREATE_USER");
		if (account == null) {
			json.put("responseCode", "1").put("message", "unknown token");
		} else {
			json.put("responseCode", "0").put("message", "ok").put("userId", account.hyUserId);
		}
		return json.toString().getBytes(StandardCharsets.UTF_8);
	}

	private byte[] hyOrder(Account account) throws Exception {
		JSONObject json = new JSONObject().put("transType", "CREATE_ORDER");
		if (account == null) {
			json.put("responseCode", "1").put("message", "unknown user");
		} else {
			json.put("responseCode", "0").put("message", "ok").put("orderId", "HY" + next++);
		}
		return json.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static byte[] reply(int code, String msg, JSONObject json) throws Exception {
		if (json == null) json = new JSONObject();
		return json.put("code", code).put("msg", msg).toString().getBytes(StandardCharsets.UTF_8);
	}

	/** A plain placeholder: one solid blue block. */
	private static byte[] quitImage() throws IOException {
		BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 90; y++) {
			for (int x = 0; x < 160; x++) image.setRGB(x, y, 0x285AA0);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}
