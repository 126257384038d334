/*
 * Stand-in for the VPN SDK's proxy setting (the SDK is not served): the HTTP proxy the device is
 * set to use (the http.proxyHost/http.proxyPort system properties), so that backend calls that
 * bypass the tunnel still go through it; null when there is none.
 */
package net.qualezo;

import android.content.Context;

import java.net.InetSocketAddress;
import java.net.Proxy;

public class ProxyConfig extends Proxy {
    public ProxyConfig(String host, int port) {
        super(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port));
    }

    public static ProxyConfig create(Context context, SocketProtector protector) {
        String host = System.getProperty("http.proxyHost");
        if (host == null || host.isEmpty()) {
            return null;
        }
        return new ProxyConfig(host, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
    }
}
