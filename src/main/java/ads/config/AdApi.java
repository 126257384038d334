/*
 * Retrofit service that POSTs to a URL chosen per call and parses the reply as an
 * AdConfigResponse.
 */
package ads.config;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AdApi {
    /**
     * The key is marked encoded, so Retrofit appends it as given, without percent-escaping.
     */
    @POST
    Call<AdConfigResponse> fetchAdConfig(@Url String url,
                                           @Query("package") String packageName,
                                           @Query("app_status") int appStatus,
                                           @Query(value = "key", encoded = true) String key);
}
