/*
 * Stand-in for the VPN SDK's error of a refused download (the SDK is not served).
 */
package app.runtime;

public class UnsuccessfulResponseException extends Exception {
}
