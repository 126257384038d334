/*
 * Stand-in for the VPN SDK's traffic rule (the SDK is not served): an action ("bypass": outside
 * the tunnel) for a list of domain patterns. c_2.a() gives the bypass action, d_2 a domain rule.
 */
package q3;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final String name;
    public final String action;
    public final List<String> domains;

    public a_2(String name, String action, List<String> domains) {
        this.name = name;
        this.action = action;
        this.domains = new ArrayList<>(domains);
    }

    /** A rule's action; a() = bypass. */
    public static final class c_2 {
        public final String a;

        public c_2(String action) {
            this.a = action;
        }

        public static c_2 a() {
            return new c_2("bypass");
        }
    }

    /** A rule over domain patterns. */
    public static final class d_2 extends a_2 {
        public d_2(String name, String action, List<String> domains) {
            super(name, action, domains);
        }
    }
}
