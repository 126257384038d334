/*
 * Stand-in for the VPN SDK's credentials holder (the SDK is not served): the credentials service, once
 * it is available.
 */
package g4;

public class CredentialsHolder {
    public volatile p4.CredentialsService service;
}
