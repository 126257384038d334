/*
 * Stand-in for the VPN SDK's server country (the SDK is not served): a country code and how many
 * servers the backend has there.
 */
package servers;

public class ServerCountry {
    public String country;
    public int servers;

    public String getCountryCode() {
        return country;
    }
}
