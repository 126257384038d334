/*
 * The VPN library's remote config and remote file routes of the local stand-in server, answering
 * from the request and the data file remote_config.json (per carrier: its config, and the files it
 * names with their versions and contents). Each config answer carries the number of config
 * requests this server has answered for that carrier ("fetch"), so a client can tell a fetched
 * config from a cached one.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfigRoutes {
  private final Map<String, Integer> fetches = new ConcurrentHashMap<>();

  public static void register(HttpServer server) {
    RemoteConfigRoutes routes = new RemoteConfigRoutes();
    server.createContext("/vpn/config", routes::config);
    server.createContext("/storage/project/", routes::file);
  }

  private static JsonObject data() throws IOException {
    return new JsonParser().parse(new String(Files.readAllBytes(LocalServer.data("remote_config.json")),
        StandardCharsets.UTF_8)).getAsJsonObject();
  }

  private static void refuse(HttpExchange ex, int code, String result, String error) throws IOException {
    JsonObject answer = new JsonObject();
    answer.addProperty("result", result);
    answer.addProperty("error", error);
    LocalServer.send(ex, code, answer.toString());
  }

  /** GET access_token, carrier_id: the carrier's config, the versions of its files, the fetch count. */
  private void config(HttpExchange ex) throws IOException {
    Map<String, String> q = LocalServer.query(ex);
    String carrier = q.getOrDefault("carrier_id", "");
    JsonObject data = data();
    if (q.getOrDefault("access_token", "").isEmpty()) {
      refuse(ex, 401, "NOT_AUTHORIZED", "no access token");
    } else if (!data.has(carrier)) {
      refuse(ex, 404, "NOT_FOUND", "no config for carrier " + carrier);
    } else {
      JsonObject entry = data.getAsJsonObject(carrier);
      JsonObject answer = entry.getAsJsonObject("config").deepCopy();
      answer.addProperty("result", "OK");
      answer.addProperty("carrier", carrier);
      answer.addProperty("fetch", fetches.merge(carrier, 1, Integer::sum));
      JsonObject files = new JsonObject();
      for (Entry<String, JsonElement> file : entry.getAsJsonObject("files").entrySet()) {
        files.add(file.getKey(), file.getValue().getAsJsonObject().get("version"));
      }
      answer.add("files", files);
      LocalServer.send(ex, 200, answer.toString());
    }
  }

  /** GET /storage/project/CARRIER/files/NAME/VERSION: the file's content, when that is its current version. */
  private void file(HttpExchange ex) throws IOException {
    String[] parts = ex.getRequestURI().getPath().split("/");
    // "", storage, project, CARRIER, files, NAME, VERSION
    JsonObject data = data();
    if (parts.length != 7 || !"files".equals(parts[4]) || !data.has(parts[3])
        || !data.getAsJsonObject(parts[3]).getAsJsonObject("files").has(parts[5])) {
      refuse(ex, 404, "NOT_FOUND", "no such file");
      return;
    }
    JsonObject file = data.getAsJsonObject(parts[3]).getAsJsonObject("files").getAsJsonObject(parts[5]);
    if (!file.get("version").getAsString().equals(parts[6])) {
      refuse(ex, 404, "NOT_FOUND", "no version " + parts[6] + " of " + parts[5]);
    } else {
      LocalServer.send(ex, 200, file.get("content").toString());
    }
  }
}
