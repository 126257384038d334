/*
 * Stand-in for the VPN SDK's storage provider type (the SDK is not served).
 */
package g4;

public interface StorageProvider {
}
