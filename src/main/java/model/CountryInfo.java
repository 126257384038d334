package model;

/**
 * One VPN server country of the picker: its name, two-letter code and flag image address, from the
 * asset country_flag.json.
 */
public class CountryInfo {
    public String name;
    public String code;
    public String url;

    public CountryInfo(String name, String code, String url) {
        this.name = name;
        this.code = code;
        this.url = url;
    }
}
