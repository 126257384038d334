/*
 * Stand-in for the VPN SDK's event listener (the SDK is not served).
 */
package app.runtime;

public interface EventListener {
    void onEvent(Object event);
}
