/*
 * Stand-in for the VPN SDK's state callback of its service interface (the SDK is not served):
 * S(state) with each state the service goes to.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.RemoteException;

import app.vpn.async.VpnState;

public interface e_2 extends IInterface {
    void S(VpnState state) throws RemoteException;
}
