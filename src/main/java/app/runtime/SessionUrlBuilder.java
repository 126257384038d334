/*
 * Builds session URL strings from session parameters and a SessionConfig, optionally with an extra
 * key and host value.
 */
package app.runtime;

import com.anchorfree.sdk.SessionConfig;

import session.SessionParams;

public interface SessionUrlBuilder {

    String buildUrl(SessionParams params, SessionConfig sessionConfig);

    String buildUrlWithParams(SessionParams sessionParam, String key, String hostVal, SessionConfig sessionConfig);
}
