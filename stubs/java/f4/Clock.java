/*
 * Stand-in for the VPN SDK's clock type (the SDK is not served).
 */
package f4;

public interface Clock {
}
