/*
 * Stand-in for the VPN SDK's transport state (the SDK is not served): what a transport reports of
 * its tunnel, connected or not, with the bytes it carried.
 */
package app.vpn.async;

public class TransportState {
    public final boolean connected;
    public final long bytesRx;
    public final long bytesTx;

    public TransportState(boolean connected, long bytesRx, long bytesTx) {
        this.connected = connected;
        this.bytesRx = bytesRx;
        this.bytesTx = bytesTx;
    }
}
