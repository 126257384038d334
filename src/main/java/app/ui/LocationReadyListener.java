/*
 * Fetches the weather for each reported position. The address goes straight to tvAddress. The
 * getWeather call is kept in activity.weatherCall so that a later update can cancel it, and its
 * callback either fills the reading views or shows a toast. The progress dialog opens before each
 * request and closes on any answer, or on a failure that was not a cancel.
 */
package app.ui;

import android.location.Location;
import android.widget.Toast;

import com.garletra.livelocation.numberlocator.activity.ActivityLiveWeather;

import java.util.Locale;

import app.rating.LocationUpdateListener;
import model.LocationData;
import model.WeatherData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the current position on the weather screen: shows its address, then asks the weather
 * service for the weather there and fills the screen with the answer.
 */
public class LocationReadyListener implements LocationUpdateListener {
    public final ActivityLiveWeather activity;

    public LocationReadyListener(ActivityLiveWeather activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationUpdate(LocationData data, Location location) {
        activity.tvAddress.setText(data.address);
        // each resume asks again; an answer still on its way for an older position is dropped
        if (activity.weatherCall != null) {
            activity.weatherCall.cancel();
        }
        activity.progressDialog.show();
        activity.weatherCall = activity.apiService.getWeather(data.latitude, data.longitude, ActivityLiveWeather.getAppIdValue());
        activity.weatherCall.enqueue(new Callback<WeatherData>() {
            @Override
            public void onResponse(Call<WeatherData> call, Response<WeatherData> response) {
                activity.progressDialog.dismiss();
                WeatherData weather = response.body();
                // A non-2xx status, an empty body or a missing main section all end here, with the
                // HTTP code in the toast. Wind and clouds are optional and are checked separately
                // below.
                if (!response.isSuccessful() || weather == null || weather.getMain() == null) {
                    Toast.makeText(activity, "Weather not available (" + response.code() + ")", Toast.LENGTH_SHORT).show();
                    return;
                }
                WeatherData.Main main = weather.getMain();
                activity.tvHumidity.setText("Humidity: " + main.getHumidity() + "%");
                // Locale.US keeps the decimal point a dot whatever the device locale is.
                activity.tvPressure.setText(String.format(Locale.US, "Pressure: %.0f hPa", main.getPressure()));
                activity.tvFeelsLike.setText(String.format(Locale.US, "Feels Like: %.1f °C", main.getFeelsLike()));
                // Visibility arrives in metres, so 8000 shows as "Visibility: 8.0 km".
                activity.tvVisibility.setText(String.format(Locale.US, "Visibility: %.1f km", weather.getVisibility() / 1000.0));
                if (weather.getWind() != null) {
                    activity.tvWind.setText(String.format(Locale.US, "Wind: %.1f m/s", weather.getWind().getSpeed()));
                }
                if (weather.getClouds() != null) {
                    activity.tvCloudCover.setText("Cloud Cover: " + weather.getClouds().getAll() + "%");
                }
            }

            @Override
            public void onFailure(Call<WeatherData> call, Throwable t) {
                // A call cancelled by a newer update ends here. The newer request has reopened the
                // progress dialog and dismisses it itself, so it is left showing.
                if (call.isCanceled()) {
                    return;
                }
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Weather not available: check the connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
