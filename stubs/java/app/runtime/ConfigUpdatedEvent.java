/*
 * Stand-in for the VPN SDK's event that a carrier's remote config was stored (the SDK is not served).
 */
package app.runtime;

public class ConfigUpdatedEvent {
}
