/*
 * Stand-in for the number lookup API (request/RetrofitClient.createForSearchNumber, ApiService.lookupNumber):
 * GET /number/lookup?access_key=..&number=+<country code><digits> answers carrier, location, region and
 * country from the longest matching series in stubs/data/number_series.csv.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class NumberRoutes {

  public static void lookup(HttpExchange ex) throws IOException {
    Map<String, String> q = LocalServer.query(ex);
    String digits = q.getOrDefault("number", "").replaceFirst("^\\+", "");
    if (q.getOrDefault("access_key", "").isEmpty()) {
      LocalServer.send(ex, 401, "{\"success\":false,\"error\":\"missing access_key\"}");
      return;
    }
    if (!digits.matches("\\d{6,15}")) {
      LocalServer.send(ex, 400, "{\"success\":false,\"error\":\"invalid number\"}");
      return;
    }
    String[] best = null;
    for (String line : Files.readAllLines(LocalServer.data("number_series.csv"), StandardCharsets.UTF_8)) {
      String[] f = line.split(",");
      if (line.startsWith("#") || f.length < 6) continue;
      if (digits.startsWith(f[0] + f[1]) && (best == null || (f[0] + f[1]).length() > (best[0] + best[1]).length())) {
        best = f;
      }
    }
    StringBuilder json = new StringBuilder("{\"number\":\"+" + digits + "\",\"valid\":" + (best != null));
    if (best != null) {
      json.append(",\"carrier\":\"").append(best[2]).append("\",\"location\":\"").append(best[3])
          .append("\",\"region\":\"").append(best[4]).append("\",\"country\":\"").append(best[5]).append('"');
    }
    LocalServer.send(ex, 200, json.append('}').toString());
  }
}
