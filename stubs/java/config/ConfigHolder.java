/*
 * Stand-in for the VPN SDK's config holder (the SDK is not served): the config currently in use.
 */
package config;

public class ConfigHolder {
    public volatile Object current;
}
