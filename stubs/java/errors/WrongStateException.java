/*
 * Stand-in for the VPN SDK's wrong-state failure (the SDK is not served): a command the VPN service
 * cannot run in its current state, such as a start while a session is starting or running.
 */
package errors;

public class WrongStateException extends VpnException {
    public WrongStateException(String message) {
        super("wrong_state", message, null);
    }
}
