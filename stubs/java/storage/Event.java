/*
 * Stand-in for the VPN SDK's stored event (the SDK's reporting library is not served): its row id
 * in the event provider, its name and its params as JSON.
 */
package storage;

public class Event {
    public final String id;
    public final String name;
    public final String params;

    public Event(String id, String name, String params) {
        this.id = id;
        this.name = name;
        this.params = params;
    }
}
