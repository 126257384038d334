/*
 * Stand-in for the VPN SDK's tracker delegate config (the SDK is not served), stored as JSON under
 * sdk:config:extra:internal:config:tracker:delegate: the spec of the delegate class.
 */
package tracking;

import reflection.ClassSpec;

public class TrackerDelegateConfig extends ClassSpec {
}
