// Stand-in for the Play Services Ads SDK (not served): an error with code, message and domain.
package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public String getMessage() {
        return message;
    }

    /** The error as JSON text (Code, Message, Domain). */
    @Override
    public String toString() {
        try {
            return new JSONObject().put("Code", code).put("Message", message).put("Domain", domain).toString();
        } catch (JSONException e) {
            return message;
        }
    }
}
