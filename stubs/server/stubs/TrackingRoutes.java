/*
 * The VPN library's tracking route of the local stand-in server: POST /tracking/events takes the
 * form fields carrier_id (a carrier of vpn.json) and events (a JSON array of {name, params}) and
 * keeps the events per carrier, answering how many it took and how many it now holds; GET
 * /tracking/events?carrier_id=.. answers the events it holds for that carrier, in arrival order.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TrackingRoutes {
  private final Map<String, JsonArray> received = new ConcurrentHashMap<>();

  public static void register(HttpServer server) {
    server.createContext("/tracking/events", new TrackingRoutes()::events);
  }

  private static void answer(HttpExchange ex, int code, String result, String key, JsonElement value)
      throws IOException {
    JsonObject answer = new JsonObject();
    answer.addProperty("result", result);
    answer.add(key, value);
    LocalServer.send(ex, code, answer.toString());
  }

  private synchronized void events(HttpExchange ex) throws IOException {
    Map<String, String> q = VpnRoutes.params(ex, VpnRoutes.body(ex));
    String carrier = q.getOrDefault("carrier_id", "");
    if (!VpnRoutes.data().getAsJsonObject("carriers").has(carrier)) {
      answer(ex, 404, "NOT_FOUND", "error", new JsonPrimitive("unknown carrier " + carrier));
      return;
    }
    JsonArray held = received.computeIfAbsent(carrier, key -> new JsonArray());
    if (!"POST".equals(ex.getRequestMethod())) {
      answer(ex, 200, "OK", "events", held);
      return;
    }
    JsonArray events;
    try {
      events = new JsonParser().parse(q.getOrDefault("events", "")).getAsJsonArray();
      for (JsonElement event : events) {
        if (!event.getAsJsonObject().has("name")) {
          throw new IllegalStateException("an event without a name");
        }
      }
    } catch (JsonSyntaxException | IllegalStateException e) {
      answer(ex, 400, "BAD_REQUEST", "error", new JsonPrimitive("events: " + e.getMessage()));
      return;
    }
    held.addAll(events);
    JsonObject answer = new JsonObject();
    answer.addProperty("result", "OK");
    answer.addProperty("received", events.size());
    answer.addProperty("held", held.size());
    LocalServer.send(ex, 200, answer.toString());
  }
}
