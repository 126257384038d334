/*
 * The VPN backend routes of the local stand-in server, answering from the request and the data
 * file vpn.json (the carriers it accepts with their traffic limits, the countries it has servers
 * in, or a carrier's own list). A login of a known carrier opens a session (its access token);
 * credentials name the stand-in tunnel route, whose byte counts are the session's used traffic.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class VpnRoutes {
  /** One logged-in client: its carrier, the bytes its tunnel carried, the tunnel password. */
  static final class Session {
    final String carrier;
    long used;
    String password = "";

    Session(String carrier) {
      this.carrier = carrier;
    }
  }

  private final Map<String, Session> sessions = new ConcurrentHashMap<>();

  public static void register(HttpServer server) {
    VpnRoutes routes = new VpnRoutes();
    server.createContext("/vpn/login", routes::login);
    server.createContext("/vpn/countries", routes::countries);
    server.createContext("/vpn/traffic", routes::traffic);
    server.createContext("/vpn/credentials", routes::credentials);
    server.createContext("/vpn/tunnel", routes::tunnel);
    server.createContext("/connection/test", VpnRoutes::connectionTest);
  }

  static JsonObject data() throws IOException {
    String name = System.getProperty("stubs.vpn", "vpn.json");
    return new JsonParser().parse(new String(Files.readAllBytes(LocalServer.data(name)), StandardCharsets.UTF_8))
        .getAsJsonObject();
  }

  static byte[] body(HttpExchange ex) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (InputStream in = ex.getRequestBody()) {
      byte[] buffer = new byte[4096];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
    }
    return out.toByteArray();
  }

  /** The query parameters, and for a POST the form fields of the body as well. */
  static Map<String, String> params(HttpExchange ex, byte[] body) throws IOException {
    Map<String, String> out = new LinkedHashMap<>(LocalServer.query(ex));
    if ("POST".equals(ex.getRequestMethod()) && body.length > 0) {
      for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
        String[] kv = pair.split("=", 2);
        out.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
      }
    }
    return out;
  }

  private static void refuse(HttpExchange ex, int code, String result, String error) throws IOException {
    JsonObject answer = new JsonObject();
    answer.addProperty("result", result);
    answer.addProperty("error", error);
    LocalServer.send(ex, code, answer.toString());
  }

  private static JsonObject ok() {
    JsonObject answer = new JsonObject();
    answer.addProperty("result", "OK");
    return answer;
  }

  /** The session of the request's access token, or null after a refusal has been sent. */
  private Session session(HttpExchange ex, Map<String, String> q) throws IOException {
    Session session = sessions.get(q.getOrDefault("access_token", ""));
    if (session == null) {
      refuse(ex, 401, "NOT_AUTHORIZED", "unknown access token");
    }
    return session;
  }

  /** POST carrier_id, login_type=anonymous: a new session for a carrier in the data file. */
  private void login(HttpExchange ex) throws IOException {
    Map<String, String> q = params(ex, body(ex));
    String carrier = q.getOrDefault("carrier_id", "");
    if (!data().getAsJsonObject("carriers").has(carrier)) {
      refuse(ex, 401, "NOT_AUTHORIZED", "unknown carrier " + carrier);
    } else if (!"anonymous".equals(q.get("login_type"))) {
      refuse(ex, 400, "UNSUPPORTED_AUTH_METHOD", "login type " + q.get("login_type"));
    } else {
      String token = UUID.randomUUID().toString();
      sessions.put(token, new Session(carrier));
      JsonObject answer = ok();
      answer.addProperty("access_token", token);
      LocalServer.send(ex, 200, answer.toString());
    }
  }

  /** The countries a carrier has servers in: its own list, else the data file's. */
  private static JsonArray countries(String carrier) throws IOException {
    JsonObject c = data().getAsJsonObject("carriers").getAsJsonObject(carrier);
    return c.has("countries") ? c.getAsJsonArray("countries") : data().getAsJsonArray("countries");
  }

  /** GET access_token: the carrier's countries. */
  private void countries(HttpExchange ex) throws IOException {
    Session session = session(ex, params(ex, body(ex)));
    if (session != null) {
      JsonObject answer = ok();
      answer.add("countries", countries(session.carrier));
      LocalServer.send(ex, 200, answer.toString());
    }
  }

  /** GET access_token: the carrier's limit, what the session's tunnel carried, what remains. */
  private void traffic(HttpExchange ex) throws IOException {
    Session session = session(ex, params(ex, body(ex)));
    if (session != null) {
      long limit = data().getAsJsonObject("carriers").getAsJsonObject(session.carrier).get("traffic_limit").getAsLong();
      JsonObject answer = ok();
      answer.addProperty("traffic_limit", limit);
      answer.addProperty("traffic_used", session.used);
      answer.addProperty("traffic_remaining", Math.max(0, limit - session.used));
      LocalServer.send(ex, 200, answer.toString());
    }
  }

  /** POST access_token, country, type: the tunnel route with a new password, for one of the carrier's countries. */
  private void credentials(HttpExchange ex) throws IOException {
    Map<String, String> q = params(ex, body(ex));
    Session session = session(ex, q);
    if (session == null) {
      return;
    }
    String country = q.getOrDefault("country", "");
    boolean known = false;
    for (JsonElement c : countries(session.carrier)) {
      known |= c.getAsJsonObject().get("country").getAsString().equalsIgnoreCase(country);
    }
    if (!known) {
      refuse(ex, 400, "SERVER_UNAVAILABLE", "no server in " + country);
      return;
    }
    session.password = UUID.randomUUID().toString();
    JsonObject answer = ok();
    answer.addProperty("country", country);
    answer.addProperty("server", "http://" + ex.getRequestHeaders().getFirst("Host") + "/vpn/tunnel");
    answer.addProperty("username", q.get("access_token"));
    answer.addProperty("password", session.password);
    LocalServer.send(ex, 200, answer.toString());
  }

  /** POST user, password, message: the stand-in tunnel; both directions count as used traffic. */
  private void tunnel(HttpExchange ex) throws IOException {
    byte[] in = body(ex);
    Map<String, String> q = params(ex, in);
    Session session = sessions.get(q.getOrDefault("user", ""));
    if (session == null || session.password.isEmpty() || !session.password.equals(q.get("password"))) {
      refuse(ex, 403, "NOT_AUTHORIZED", "wrong tunnel credentials");
      return;
    }
    String out = "tunnel " + q.getOrDefault("message", "");
    session.used += in.length + out.getBytes(StandardCharsets.UTF_8).length;
    LocalServer.send(ex, 200, out);
  }

  /** GET /connection/test: the small file the VPN library's connection test downloads (connection_test.json). */
  private static void connectionTest(HttpExchange ex) throws IOException {
    if (!"GET".equals(ex.getRequestMethod())) {
      refuse(ex, 405, "METHOD_NOT_ALLOWED", "GET only");
      return;
    }
    LocalServer.send(ex, 200, new String(Files.readAllBytes(LocalServer.data("connection_test.json")), StandardCharsets.UTF_8));
  }
}
