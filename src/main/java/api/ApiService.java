package api;

import model.WeatherData;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's remote calls, against the base URL its RetrofitClient was built with.
 */
public interface ApiService {
    /** The weather at a position, from the weather URL: current?lat=..&lon=..&appid=.. */
    @GET("current")
    Call<WeatherData> getWeather(@Query("lat") double latitude,
                                 @Query("lon") double longitude,
                                 @Query("appid") String appId);
}
