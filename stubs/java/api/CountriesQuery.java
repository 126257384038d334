/*
 * Stand-in for the VPN SDK's countries query (the SDK is not served): the transport the countries
 * are asked for.
 */
package api;

public class CountriesQuery {
    public final String type;

    public CountriesQuery(String type) {
        this.type = type;
    }
}
