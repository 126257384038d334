/*
 * Stand-in for the VPN SDK's unknown-transport failure (the SDK is not served): no transport was
 * selected for a connect.
 */
package com.anchorfree.sdk.exceptions;

import errors.VpnException;

public class InvalidTransportException extends VpnException {
    public InvalidTransportException() {
        super("transport", "No transport selected", null);
    }
}
