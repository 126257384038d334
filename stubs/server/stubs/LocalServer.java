/*
 * Stand-in for the app's remote servers (ad/VPN config, number lookup, weather, VPN backend): one small
 * HTTP server on a loopback port, computing each answer from the request and the data files in stubs/data.
 * Started by the start command (RunApp) and by the tests that need it; the keys stand-in points the app at it.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class LocalServer {
  public static final String PACKAGE = "com.garletra.livelocation.numberlocator";
  private final HttpServer server;

  /** Starts on 127.0.0.1:port (0 = any free port) and points the keys stand-in at it. */
  public LocalServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/ads/config", this::adsConfig);
    server.createContext("/weather/", new WeatherRoutes());
    VpnRoutes.register(server);
    RemoteConfigRoutes.register(server);
    TrackingRoutes.register(server);
    server.createContext("/number/lookup", NumberRoutes::lookup);
    server.start();
    System.setProperty("keys.server", url());
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  /** The folder of the data files: stubs/data beside this source, from the project's root. */
  public static Path data(String name) {
    return Paths.get(System.getProperty("stubs.data", "stubs/data"), name);
  }

  /**
   * POST /ads/config?package=..&app_status=1|2|3&key=..: the stored config for this package, read
   * from the file named by the property stubs.config (default ads_config.json), with {server}
   * replaced by this server's URL; another package or a missing key is refused.
   */
  private void adsConfig(HttpExchange ex) throws IOException {
    Map<String, String> q = query(ex);
    if (!"POST".equals(ex.getRequestMethod())) {
      send(ex, 405, "{\"status\":false,\"msg\":\"POST only\"}");
    } else if (!PACKAGE.equals(q.get("package")) || q.getOrDefault("key", "").isEmpty()) {
      send(ex, 403, "{\"status\":false,\"msg\":\"unknown app\"}");
    } else {
      send(ex, 200, new String(Files.readAllBytes(data(System.getProperty("stubs.config", "ads_config.json"))),
          StandardCharsets.UTF_8).replace("{server}", url()));
    }
  }

  public static Map<String, String> query(HttpExchange ex) throws UnsupportedEncodingException {
    Map<String, String> out = new LinkedHashMap<>();
    String raw = ex.getRequestURI().getRawQuery();
    if (raw == null) return out;
    for (String pair : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      out.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
    }
    return out;
  }

  public static void send(HttpExchange ex, int code, String json) throws IOException {
    byte[] body = json.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json");
    ex.sendResponseHeaders(code, body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }
}
