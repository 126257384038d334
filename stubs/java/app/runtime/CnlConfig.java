/*
 * Stand-in for the VPN SDK's CNL entry (the SDK is not served): a network that the VPN treats
 * specially, by name, with its domains; read from JSON.
 */
package app.runtime;

import java.util.List;

public class CnlConfig {
    public String name;
    public List<String> domains;
}
