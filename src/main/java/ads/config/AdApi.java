package ads.config;

import bc.y;

public interface AdApi {
    /**
     * The caller supplies the endpoint URL on every call.
     */
    @bc.o_2
    zb.b_2<AdConfigResponse> fetchAdConfig(@y String url,
                                           @bc.t_2("package") String packageName,
                                           @bc.t_2("app_status") int appStatus,
                                           @bc.t_2(value = "key", encoded = true) String key);
}
