/*
 * Stand-in for the VPN SDK's value holder (the SDK is not served): one value a continuation hands on.
 */
package app.runtime;

public class ValueHolder {
    public Object value;
}
