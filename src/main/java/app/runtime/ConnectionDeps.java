/*
 * Plain holder for the repository, probe and configuration used by connection tests. Its static
 * log is the one that ConnectionTestTask2 writes to.
 */
package app.runtime;

import logging.Logger;
import probe.NetworkProbe;

public class ConnectionDeps {
    public static final Logger log = com.anchorfree.sdk.i_2.e;
    public final ConnectionTestRepository repository;
    public NetworkProbe parser;
    public final ConnectionTestConfig config;

    public ConnectionDeps(ConnectionTestRepository repository, NetworkProbe parser, ConnectionTestConfig config) {
        this.repository = repository;
        this.parser = parser;
        this.config = config;
    }
}
