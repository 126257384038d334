/*
 * Stand-in for the VPN SDK's transport client (the SDK is not served): the side a transport
 * connects for, here the VPN service. The stand-in transport calls nothing on it.
 */
package app.vpn.async;

public interface TransportClient {
}
