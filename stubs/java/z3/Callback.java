/*
 * Stand-in for the VPN SDK's state callback (the SDK is not served), written from its callers
 * (ResponseTask kind 0, ConnectionStateListener): a changed state, or a failure.
 */
package z3;

public interface Callback {
    void onStateChanged(Object state);

    void onFailure(b4.VpnFailure failure);
}
