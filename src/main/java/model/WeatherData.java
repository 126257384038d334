package model;

import com.google.gson.annotations.SerializedName;

/**
 * The weather service's answer for one position: main readings, wind, cloud cover and
 * visibility. Sections the answer leaves out stay null.
 */
public class WeatherData {
    @SerializedName("name")
    private String name;

    @SerializedName("main")
    private Main main;

    @SerializedName("wind")
    private Wind wind;

    @SerializedName("clouds")
    private Clouds clouds;

    /** Metres. */
    @SerializedName("visibility")
    private int visibility;

    public String getName() {
        return name;
    }

    public Main getMain() {
        return main;
    }

    public Wind getWind() {
        return wind;
    }

    public Clouds getClouds() {
        return clouds;
    }

    public int getVisibility() {
        return visibility;
    }

    /** Temperatures in °C, pressure in hPa, humidity in percent. */
    public static class Main {
        @SerializedName("temp")
        private double temp;

        @SerializedName("feels_like")
        private double feelsLike;

        @SerializedName("pressure")
        private double pressure;

        @SerializedName("humidity")
        private int humidity;

        public double getTemp() {
            return temp;
        }

        public double getFeelsLike() {
            return feelsLike;
        }

        public double getPressure() {
            return pressure;
        }

        public int getHumidity() {
            return humidity;
        }
    }

    /** Speed in m/s, direction in degrees. */
    public static class Wind {
        @SerializedName("speed")
        private double speed;

        @SerializedName("deg")
        private double deg;

        public double getSpeed() {
            return speed;
        }

        public double getDeg() {
            return deg;
        }
    }

    /** Cloud cover in percent. */
    public static class Clouds {
        @SerializedName("all")
        private int all;

        public int getAll() {
            return all;
        }
    }
}
