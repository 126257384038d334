/*
 * Stand-in for the VPN SDK's carrier (the SDK is not served): a carrier by its id.
 */
package app.vpn.async;

import java.io.Serializable;

public class Carrier implements Serializable {
    public final String id;

    public Carrier(String id) {
        this.id = id;
    }
}
