/*
 * Stand-in for the VPN SDK's remaining-traffic answer (the SDK is not served): the carrier's
 * traffic limit, what this session used, and what remains (bytes).
 */
package response;

public class TrafficResponse {
    public long traffic_limit;
    public long traffic_used;
    public long traffic_remaining;

    public long getTrafficLimit() {
        return traffic_limit;
    }

    public long getTrafficUsed() {
        return traffic_used;
    }

    public long getTrafficRemaining() {
        return traffic_remaining;
    }
}
