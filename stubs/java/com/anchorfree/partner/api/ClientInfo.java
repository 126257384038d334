/*
 * Stand-in for the VPN SDK's partner client description (the SDK is not served): the carrier id
 * and the backend URLs the client talks to. Stored as JSON by the SDK.
 */
package com.anchorfree.partner.api;

import java.util.ArrayList;
import java.util.List;

public class ClientInfo {
    public final String carrierId;
    public final List<String> urls;

    public ClientInfo(String carrierId, List<String> urls) {
        this.carrierId = carrierId;
        this.urls = urls;
    }

    public static b_2 newBuilder() {
        return new b_2();
    }

    public String getCarrierId() {
        return carrierId;
    }

    /** The first backend URL. */
    public String getBaseUrl() {
        return urls.isEmpty() ? "" : urls.get(0);
    }

    /** Builder: a = carrier id, b = backend URLs, a() = build. */
    public static final class b_2 {
        public String a;
        public final List<String> b = new ArrayList<>();

        public ClientInfo a() {
            return new ClientInfo(a, new ArrayList<>(b));
        }
    }
}
