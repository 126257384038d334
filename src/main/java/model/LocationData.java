package model;

/**
 * A position and its address, as LocationHelper reports it. The address fields stay null when
 * the geocoder finds no address for the position.
 */
public class LocationData {
    public double latitude;
    public double longitude;
    public double altitude;

    public String address;
    public String city;
    public String state;
    public String country;
}
