/*
 * Stand-in for the VPN SDK's connection-test settings (the SDK is not served): the tree names only
 * its type (ConnectionDeps) and calls none of its members.
 */
package app.runtime;

public class ConnectionTestConfig {
}
