package api;

import java.util.HashMap;

import model.NumberInfo;
import model.WeatherData;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the app's remote APIs; request/RetrofitClient binds it to a base URL.
 */
public interface ApiService {

    /** Carrier and location of a number; the map holds "access_key" and "number" ("+" and digits). */
    @GET("lookup")
    Call<NumberInfo> lookupNumber(@QueryMap HashMap<String, String> parameters);

    /** The weather at a position, from the weather URL: current?lat=..&lon=..&appid=.. */
    @GET("current")
    Call<WeatherData> getWeather(@Query("lat") double latitude,
                                 @Query("lon") double longitude,
                                 @Query("appid") String appId);
}
