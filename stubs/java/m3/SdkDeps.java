/*
 * Stand-in for the VPN SDK's stored dependency overrides (the SDK is not served): class names of
 * the credentials source (b), the config store (c) and the HTTP client customizer (d); read from
 * JSON, null where the default is kept.
 */
package m3;

public class SdkDeps {
    public String b;
    public String c;
    public String d;
}
