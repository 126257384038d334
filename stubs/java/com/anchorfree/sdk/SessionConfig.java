/*
 * Stand-in for the VPN SDK's session configuration (the SDK is not served): why the session
 * starts, the transport and its fallbacks, the virtual location (country), the traffic rules and
 * the app policy. Stored as JSON by the SDK.
 */
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.List;

import vpnconfig.AppPolicy;

public class SessionConfig {
    public final String reason;
    public final String transport;
    public final List<String> fallbackTransports;
    public final String country;
    public final List<q3.a_2> rules;
    public final AppPolicy appPolicy;

    public SessionConfig(String reason, String transport, List<String> fallbackTransports, String country,
            List<q3.a_2> rules, AppPolicy appPolicy) {
        this.reason = reason;
        this.transport = transport;
        this.fallbackTransports = fallbackTransports;
        this.country = country;
        this.rules = rules;
        this.appPolicy = appPolicy;
    }

    public String getCountry() {
        return country;
    }

    public String getReason() {
        return reason;
    }

    public AppPolicy getAppPolicy() {
        return appPolicy;
    }

    /** Builder: d = reason, i = transport, o = fallback transports, b = traffic rules, b(country), a() = build. */
    public static final class b_2 {
        public String d = "m_other";
        public String i = "";
        public final List<String> o = new ArrayList<>();
        public final List<q3.a_2> b = new ArrayList<>();
        public String country = "";

        public b_2 b(String country) {
            this.country = country;
            return this;
        }

        public SessionConfig a() {
            return new SessionConfig(d, i, new ArrayList<>(o), country, new ArrayList<>(b), AppPolicy.forAll());
        }
    }
}
