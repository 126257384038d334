/*
 * Stand-in for the weather service the app calls (base URL from the keys stand-in's getWeatherUrl(),
 * <server>/weather/): GET /weather/current?lat=..&lon=..&appid=.. answers the weather at that
 * position, interpolated from the station readings in stubs/data/weather_stations.csv.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WeatherRoutes implements HttpHandler {
  private static final double EARTH_KM = 6371.0;

  /** One row of the data file. */
  static class Station {
    String name;
    double lat, lon, temp, humidity, pressure, wind, windDeg, clouds, visibility;
  }

  @Override
  public void handle(HttpExchange ex) throws IOException {
    Map<String, String> q = LocalServer.query(ex);
    if (!"/weather/current".equals(ex.getRequestURI().getPath())) {
      LocalServer.send(ex, 404, "{\"cod\":404,\"message\":\"not found\"}");
    } else if (!"GET".equals(ex.getRequestMethod())) {
      LocalServer.send(ex, 405, "{\"cod\":405,\"message\":\"GET only\"}");
    } else if (!System.getProperty("keys.appid", "local").equals(q.get("appid"))) {
      LocalServer.send(ex, 401, "{\"cod\":401,\"message\":\"invalid app id\"}");
    } else {
      double lat = number(q.get("lat"));
      double lon = number(q.get("lon"));
      if (!(Math.abs(lat) <= 90) || !(Math.abs(lon) <= 180)) {
        LocalServer.send(ex, 400, "{\"cod\":400,\"message\":\"wrong latitude or longitude\"}");
      } else {
        LocalServer.send(ex, 200, weatherAt(lat, lon, stations()));
      }
    }
  }

  /**
   * Each reading weighted by 1/d² (d = great-circle distance in km; a station within 1 km is taken
   * alone), the wind direction from the weighted wind vectors, the name of the nearest station, and
   * feels-like as the apparent temperature from temperature, humidity and wind.
   */
  static String weatherAt(double lat, double lon, List<Station> stations) {
    Station nearest = stations.get(0);
    for (Station s : stations) {
      if (distanceKm(lat, lon, s) < distanceKm(lat, lon, nearest)) nearest = s;
    }
    double w = 0, temp = 0, humidity = 0, pressure = 0, wind = 0, east = 0, north = 0, clouds = 0, visibility = 0;
    for (Station s : stations) {
      double d = distanceKm(lat, lon, s);
      double k = distanceKm(lat, lon, nearest) < 1 ? (s == nearest ? 1 : 0) : 1 / (d * d);
      w += k;
      temp += k * s.temp;
      humidity += k * s.humidity;
      pressure += k * s.pressure;
      wind += k * s.wind;
      east += k * s.wind * Math.sin(Math.toRadians(s.windDeg));
      north += k * s.wind * Math.cos(Math.toRadians(s.windDeg));
      clouds += k * s.clouds;
      visibility += k * s.visibility;
    }
    temp /= w;
    humidity /= w;
    wind /= w;
    double vapour = humidity / 100 * 6.105 * Math.exp(17.27 * temp / (237.7 + temp));
    double feelsLike = temp + 0.33 * vapour - 0.70 * wind - 4.00;
    return String.format(Locale.ROOT,
        "{\"coord\":{\"lat\":%.4f,\"lon\":%.4f},\"name\":\"%s\",\"main\":{\"temp\":%.1f,\"feels_like\":%.1f,"
            + "\"pressure\":%.0f,\"humidity\":%.0f},\"wind\":{\"speed\":%.1f,\"deg\":%.0f},\"clouds\":{\"all\":%.0f},"
            + "\"visibility\":%.0f}",
        lat, lon, nearest.name, temp, feelsLike, pressure / w, humidity, wind,
        (Math.toDegrees(Math.atan2(east, north)) + 360) % 360, clouds / w, visibility / w);
  }

  static double distanceKm(double lat, double lon, Station s) {
    double dLat = Math.toRadians(s.lat - lat);
    double dLon = Math.toRadians(s.lon - lon);
    double a = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(s.lat)) * Math.pow(Math.sin(dLon / 2), 2);
    return 2 * EARTH_KM * Math.asin(Math.min(1, Math.sqrt(a)));
  }

  static List<Station> stations() throws IOException {
    List<Station> out = new ArrayList<>();
    for (String line : Files.readAllLines(LocalServer.data("weather_stations.csv"), StandardCharsets.UTF_8)) {
      if (line.isEmpty() || line.startsWith("#")) continue;
      String[] f = line.split(",");
      Station s = new Station();
      s.name = f[0];
      s.lat = Double.parseDouble(f[1]);
      s.lon = Double.parseDouble(f[2]);
      s.temp = Double.parseDouble(f[3]);
      s.humidity = Double.parseDouble(f[4]);
      s.pressure = Double.parseDouble(f[5]);
      s.wind = Double.parseDouble(f[6]);
      s.windDeg = Double.parseDouble(f[7]);
      s.clouds = Double.parseDouble(f[8]);
      s.visibility = Double.parseDouble(f[9]);
      out.add(s);
    }
    return out;
  }

  private static double number(String s) {
    try {
      return s == null ? Double.NaN : Double.parseDouble(s);
    } catch (NumberFormatException e) {
      return Double.NaN;
    }
  }
}
