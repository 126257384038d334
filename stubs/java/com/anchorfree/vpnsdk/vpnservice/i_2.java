/*
 * Stand-in for the VPN SDK's error collector of the VPN service (the SDK is not served): b holds the
 * failures of the running session; each start clears it.
 */
package com.anchorfree.vpnsdk.vpnservice;

import java.util.ArrayList;
import java.util.List;

import errors.VpnException;
import logging.Logger;

public class i_2 {
    public static final Logger f = new Logger("VpnErrors");

    public final List<VpnException> b = new ArrayList<>();

    public synchronized void add(VpnException e) {
        f.debug(e, "error");
        b.add(e);
    }
}
