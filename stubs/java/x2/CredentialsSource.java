/*
 * Stand-in for the VPN SDK's credentials source type (the SDK is not served).
 */
package x2;

public interface CredentialsSource {
}
