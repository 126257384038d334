/*
 * Stand-in for the VPN SDK's default storage provider (the SDK is not served).
 */
package g4;

public class DefaultStorageProvider implements StorageProvider {
}
