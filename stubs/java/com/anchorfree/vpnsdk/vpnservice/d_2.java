/*
 * Stand-in for the VPN SDK's status listener of its service interface (the SDK is not served): told
 * of each failure of the service's session (a start that failed, a tunnel that broke).
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.RemoteException;

import app.vpn.async.ExceptionParcel;

public interface d_2 extends IInterface {
    void onError(ExceptionParcel error) throws RemoteException;
}
