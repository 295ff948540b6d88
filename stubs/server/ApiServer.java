/*
 * Stand-in for the app's API server: answers every path that the app asks, whichever host its
 * URL names, from the data file stubs/data.json, and keeps what users add in memory. Sign-in is
 * a plain stand-in: getcode prints the code on this console instead of sending an SMS.
 */
package server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

	public final JsonObject data;
	/** The last sign-in code made for each phone. */
	public final Map<String, String> codes = new ConcurrentHashMap<>();
	private final HttpServer http;

	public ApiServer(Path dataFile) throws IOException {
		data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public String base() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> p = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		String form = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
		for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) p.put(kv[0], URLDecoder.decode(kv[1], UTF_8));
		}
		String path = exchange.getRequestURI().getPath();
		String type = "application/json";
		String body;
		if (path.equals("/article.html")) {
			JsonObject news = byId(list("news"), p.get("id"));
			type = "text/html";
			body = news == null ? "<html><body>没有该文章</body></html>"
					: "<html><body><h1>" + str(news, "title") + "</h1><p>" + str(news, "body") + "</p></body></html>";
		} else {
			body = answer(path, p, "http://" + exchange.getRequestHeaders().getFirst("Host")).toString();
		}
		byte[] bytes = body.getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private JsonObject answer(String path, Map<String, String> p, String self) {
		JsonObject user = signedIn(p);
		JsonObject kind = byId(list("kinds"), p.get("pid"));
		switch (path) {
		case "/api/project/getdes.html":
			return kind == null ? fail("没有该评估") : ok(object("des", kind.get("des")));
		case "/api/project/gettopics.html":
			return kind == null ? fail("没有该评估") : ok(kind.get("topics"));
		case "/api/project/getprojects.html": {
			List<JsonObject> rows = new ArrayList<>();
			String pid = p.getOrDefault("pid", ""), rid = p.getOrDefault("rid", "");
			for (JsonObject project : list("projects")) {
				if (!pid.isEmpty() && !pid.equals(str(project, "cat_id"))) continue;
				JsonObject row = project.deepCopy();
				row.addProperty("ismatch", rid.equals(str(project, "rid")) ? 1 : 0);
				rows.add(row);
			}
			rows.sort(byNumber("id", "1".equals(p.get("sort"))));
			if (!rid.isEmpty()) rows.sort(Comparator.comparing((JsonObject row) -> -row.get("ismatch").getAsInt()));
			return page(rows, p);
		}
		case "/api/project/getexpert.html":
			return ok(array(where(list("experts"), "pid", p.get("pid"))));
		case "/api/user/appraise.html": {
			if (kind == null) return fail("没有该评估");
			String[] answers = p.getOrDefault("answers", "").split(",");
			double sum = 0;
			for (String a : answers) sum += a.isEmpty() ? 0 : Integer.parseInt(a.trim());
			JsonArray grades = data.getAsJsonArray("grades");
			int grade = (int) Math.min(grades.size() - 1, Math.round(sum / answers.length));
			JsonObject result = object("id", nextId(user == null ? new JsonArray() : user.getAsJsonArray("results")));
			result.addProperty("kind", kind.get("id").getAsInt());
			result.add("res_title", grades.get(grade));
			result.add("project_name", kind.get("title"));
			if (user != null) user.getAsJsonArray("results").add(result);
			return ok(result);
		}
		case "/api/user/usercall.html":
			System.out.println("[ApiServer] call recorded: " + p);
			return ok(null);
		case "/api/user/getcode.html": {
			String phone = p.getOrDefault("phone", "");
			if (phone.isEmpty()) return fail("请输入手机号");
			String code = String.format("%04d", new Random().nextInt(10000));
			codes.put(phone, code);
			System.out.println("[ApiServer] sign-in code for " + phone + ": " + code);
			return ok(null);
		}
		case "/api/user/login.html": {
			String phone = p.getOrDefault("phone", "");
			if (phone.isEmpty() || !p.getOrDefault("code", "").equals(codes.get(phone))) return fail("验证码错误");
			codes.remove(phone);
			List<JsonObject> found = where(list("users"), "phone", phone);
			JsonObject account = found.isEmpty() ? null : found.get(0);
			if (account == null) {
				account = object("uid", nextId(data.getAsJsonArray("users")));
				account.addProperty("phone", phone);
				for (String key : new String[] { "fav", "favexp", "results" }) account.add(key, new JsonArray());
				data.getAsJsonArray("users").add(account);
			}
			account.addProperty("token", UUID.randomUUID().toString());
			JsonObject session = object("uid", account.get("uid"));
			session.add("code", account.get("token"));
			return ok(session);
		}
		case "/api/index/getarticlelist.html": {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject news : list("news")) {
				if (!str(news, "type").equals(p.get("type"))) continue;
				JsonObject row = object("id", news.get("id"));
				row.add("title", news.get("title"));
				row.addProperty("url", self + "/article.html?id=" + str(news, "id"));
				rows.add(row);
			}
			return page(rows, p);
		}
		case "/api/index/getquestion.html": {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject question : where(list("questions"), "cid", p.get("cid"))) {
				if (str(question, "title").contains(p.getOrDefault("title", ""))) rows.add(question);
			}
			return questions(rows, p);
		}
		case "/api/index/getanswer.html": {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject reply : where(list("replies"), "qid", p.get("qid"))) {
				JsonObject row = reply.deepCopy();
				if (Integer.parseInt(str(reply, "spid")) > 0) row.add("expinfo", byId(list("experts"), str(reply, "spid")));
				rows.add(row);
			}
			return page(rows, p);
		}
		}
		if (user == null) return fail("请先登录");
		switch (path) {
		case "/api/user/getresult.html": {
			List<JsonObject> rows = list(user.getAsJsonArray("results"));
			rows.sort(byNumber("id", true));
			return ok(array(rows));
		}
		case "/api/user/getexpert.html": {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject result : list(user.getAsJsonArray("results")))
				for (JsonObject project : where(list("projects"), "cat_id", str(result, "kind")))
					for (JsonObject expert : where(list("experts"), "pid", str(project, "id")))
						if (!rows.contains(expert)) rows.add(expert);
			for (JsonElement id : user.getAsJsonArray("favexp")) {
				JsonObject expert = byId(list("experts"), id.getAsString());
				if (expert != null && !rows.contains(expert)) rows.add(expert);
			}
			return ok(array(rows));
		}
		case "/api/user/addfavexp.html": {
			JsonArray favexp = user.getAsJsonArray("favexp");
			JsonPrimitive id = new JsonPrimitive(p.getOrDefault("exppid", ""));
			if (!favexp.contains(id)) favexp.add(id);
			return ok(null);
		}
		case "/api/user/getfav.html": {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonElement id : user.getAsJsonArray("fav")) rows.add(byId(list("projects"), id.getAsString()));
			return page(rows, p);
		}
		case "/api/user/getuserquestion.html":
			return questions(where(list("questions"), "uid", str(user, "uid")), p);
		case "/api/user/addquestion.html": {
			if (p.getOrDefault("title", "").trim().isEmpty()) return fail("请输入标题");
			JsonObject question = object("id", nextId(data.getAsJsonArray("questions")));
			for (String key : new String[] { "cid", "expid", "title", "con" }) question.addProperty(key, p.getOrDefault(key, ""));
			question.add("uid", user.get("uid"));
			question.addProperty("dt", LocalDate.now().toString());
			data.getAsJsonArray("questions").add(question);
			return ok(question);
		}
		case "/api/user/addanswer.html": {
			if (byId(list("questions"), p.get("qid")) == null) return fail("没有该问题");
			JsonObject reply = object("id", nextId(data.getAsJsonArray("replies")));
			reply.addProperty("qid", p.get("qid"));
			reply.addProperty("con", p.getOrDefault("con", ""));
			reply.addProperty("dt", LocalDate.now().toString());
			reply.addProperty("spid", "0");
			reply.addProperty("type", 0);
			data.getAsJsonArray("replies").add(reply);
			return ok(reply);
		}
		}
		return fail("没有该接口");
	}

	/** The user whose uid and session token (code) the request carries, or null. */
	private JsonObject signedIn(Map<String, String> p) {
		for (JsonObject user : where(list("users"), "uid", p.get("uid")))
			if (user.has("token") && str(user, "token").equals(p.get("code"))) return user;
		return null;
	}

	/** Questions newest first, each with rescnt, the number of its replies. */
	private JsonObject questions(List<JsonObject> questions, Map<String, String> p) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject question : questions) {
			JsonObject row = question.deepCopy();
			row.addProperty("rescnt", String.valueOf(where(list("replies"), "qid", str(question, "id")).size()));
			rows.add(row);
		}
		rows.sort(byNumber("id", true));
		return page(rows, p);
	}

	private static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
		int num = Integer.parseInt(p.getOrDefault("num", "10"));
		int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * num;
		return ok(array(rows.subList(Math.min(from, rows.size()), Math.min(from + num, rows.size()))));
	}

	private List<JsonObject> list(String key) {
		return list(data.getAsJsonArray(key));
	}

	private static List<JsonObject> list(JsonArray array) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : array) rows.add(e.getAsJsonObject());
		return rows;
	}

	private static List<JsonObject> where(List<JsonObject> rows, String key, String value) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject row : rows) if (str(row, key).equals(value)) found.add(row);
		return found;
	}

	private static JsonObject byId(List<JsonObject> rows, String id) {
		List<JsonObject> found = where(rows, "id", id);
		return found.isEmpty() ? null : found.get(0);
	}

	private static String nextId(JsonArray rows) {
		int max = 0;
		for (JsonObject row : list(rows)) max = Math.max(max, row.get(row.has("id") ? "id" : "uid").getAsInt());
		return String.valueOf(max + 1);
	}

	private static Comparator<JsonObject> byNumber(String key, boolean descending) {
		Comparator<JsonObject> c = Comparator.comparingInt(row -> row.get(key).getAsInt());
		return descending ? c.reversed() : c;
	}

	private static String str(JsonObject row, String key) {
		return row.has(key) ? row.get(key).getAsString() : "";
	}

	private static JsonArray array(List<JsonObject> rows) {
		JsonArray array = new JsonArray();
		rows.forEach(array::add);
		return array;
	}

	private static JsonObject object(String key, Object value) {
		JsonObject o = new JsonObject();
		if (value instanceof JsonElement) o.add(key, (JsonElement) value);
		else o.addProperty(key, (String) value);
		return o;
	}

	private static JsonObject ok(JsonElement data) {
		JsonObject o = object("msg", "成功");
		o.addProperty("status", 1);
		if (data != null) o.add("data", data);
		return o;
	}

	private static JsonObject fail(String msg) {
		JsonObject o = object("msg", msg);
		o.addProperty("status", 0);
		return o;
	}
}
