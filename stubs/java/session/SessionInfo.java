/*
 * Stand-in for the VPN SDK's session info (the SDK is not served): the carrier, country and reason
 * of a start, and when it began (System.currentTimeMillis()).
 */
package session;

public class SessionInfo {
    public final String carrier;
    public final String country;
    public final String reason;
    public final long started;

    public SessionInfo(String carrier, String country, String reason, long started) {
        this.carrier = carrier;
        this.country = country;
        this.reason = reason;
        this.started = started;
    }
}
