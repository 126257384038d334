package model;

/**
 * Reply of the number lookup API (carrier, location, region, country of a number). The asset
 * lookups also use it as a holder: city takes the table's first field (the carrier) and state its
 * second (the location).
 */
public class NumberInfo {
    private String carrier;
    private String location;
    private String region;
    private String country;

    public String city;
    public String state;

    public String getCarrier() {
        return carrier;
    }

    public String getLocation() {
        return location;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }
}
