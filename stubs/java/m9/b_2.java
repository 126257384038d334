/*
 * Stand-in for the VPN SDK's kind of transport that cannot reconnect (the SDK is not served):
 * VpnTransportBase.isReconnectable is false for its subclasses. No transport of the app is one.
 */
package m9;

import app.vpn.async.VpnTransportBase;

public abstract class b_2 extends VpnTransportBase {
}
