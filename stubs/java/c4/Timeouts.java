/*
 * Stand-in for the VPN SDK's timeouts (the SDK is not served): the default one, in milliseconds.
 */
package c4;

public final class Timeouts {
    public static final int DEFAULT = 10000;

    private Timeouts() {
    }
}
