/*
 * Stand-in for the VPN SDK's traffic callback of its service interface (the SDK is not served):
 * I(received, sent), the session's byte counters.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface c_2 extends IInterface {
    void I(long received, long sent) throws RemoteException;
}
