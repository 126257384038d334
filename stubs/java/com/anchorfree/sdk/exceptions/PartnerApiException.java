/*
 * Stand-in for the VPN SDK's backend refusal (the SDK is not served): the backend answered with
 * an error result (e.g. NOT_AUTHORIZED), or with a body that does not parse (PARSE_EXCEPTION).
 */
package com.anchorfree.sdk.exceptions;

import errors.VpnException;

public class PartnerApiException extends VpnException {
    public final String content;

    public PartnerApiException(String content, String message) {
        super(content, message, null);
        this.content = content;
    }
}
