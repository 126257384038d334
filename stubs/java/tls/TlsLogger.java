/*
 * Stand-in for the VPN SDK's TLS logger holder (the SDK is not served).
 */
package tls;

import logging.Logger;

public final class TlsLogger {
    public static final Logger LOGGER = new Logger("TlsSocketFactory");

    private TlsLogger() {
    }
}
