/*
 * Stand-in for the VPN SDK's countries answer (the SDK is not served): the countries the backend
 * has servers in.
 */
package response;

import java.util.List;

import servers.ServerCountry;

public class CountriesResponse {
    public List<ServerCountry> countries;

    public List<ServerCountry> getCountries() {
        return countries;
    }
}
