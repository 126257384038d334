/*
 * Stand-in for the VPN SDK's registry types (the SDK is not served): a Factory holds what is needed
 * to make instances of T that depend on a later argument (a carrier), so only the factory is
 * registered at start.
 */
package di;

public interface Registry {
    interface Factory<T> {
    }
}
