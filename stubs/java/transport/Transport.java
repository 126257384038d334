/*
 * Stand-in for the VPN SDK's tracking transport (the SDK's reporting library is not served): sends
 * stored events somewhere, adds the ids of the sent ones to sent and answers whether it sent them.
 */
package transport;

import java.util.List;

import storage.Event;
import storage.EventStore;

public interface Transport {
    String getKey();

    boolean upload(EventStore store, List<String> sent, List<Event> events);
}
