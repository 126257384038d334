/*
 * Holds the HTTP client and the URLs used by connection tests. The list starts with one entry,
 * taken from the "connection.test.url" system property or from the built-in default.
 */
package app.runtime;

import logging.Logger;
import network.OkHttpNetwork;

import java.util.ArrayList;
import java.util.List;

public class ConnectionTester {
    public static final Logger LOG = new Logger("ConnectionTest");
    public final OkHttpNetwork client;
    public final List<String> urls = new ArrayList<>();

    public ConnectionTester(OkHttpNetwork client) {
        this.client = client;
        this.urls.add(System.getProperty("connection.test.url", "https://file-examples-com.github.io/uploads/2017/02/file_example_JSON_1kb.json"));
    }
}
