/*
 * Stand-in for the VPN SDK's HTTP client factory type (the SDK is not served). TlsClientConfigurer
 * takes one and does not use it; no member is called.
 */
package client;

public interface ClientFactory {
}
