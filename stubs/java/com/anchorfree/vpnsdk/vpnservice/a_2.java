/*
 * Stand-in for the VPN SDK's command completion callback of its service interface (the SDK is not
 * served): C0 when the command ran, E2 with the failure.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.os.RemoteException;

import app.vpn.async.ExceptionParcel;

public interface a_2 {
    void C0() throws RemoteException;

    void E2(ExceptionParcel error) throws RemoteException;
}
