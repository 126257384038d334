/*
 * Stand-in for the VPN SDK's HTTP client provider (the SDK is not served): the HTTP layer the SDK's
 * backend requests go through.
 */
package http;

import network.NetworkLayer;

public interface ClientProvider {
    NetworkLayer get();
}
