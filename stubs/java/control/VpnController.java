/*
 * Stand-in for the VPN SDK's VPN controller (the SDK is not served): only its logger is read here.
 */
package control;

import logging.Logger;

public final class VpnController {
    public static final Logger LOGGER = new Logger("VpnController");

    private VpnController() {
    }
}
