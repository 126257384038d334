/*
 * A data model for a config response, with each field tagged through x8.b_2 with a name such as
 * "report_name". The application field holds analytics, which holds a country, a report name and
 * primary and backup domain lists.
 */
package app.runtime;

import java.util.ArrayList;
import java.util.List;

public class ConfigResponse {
    @x8.b_2("application")
    public ApplicationConfig application;

    public static class AnalyticsConfig {
        @x8.b_2("country")
        public String country;
        @x8.b_2("report_name")
        public String reportName;
        @x8.b_2("domains")
        public DomainConfig domains;

        /**
         * Returns a new list holding the primary domains, followed by the backup domains only when
         * secure is true. A missing domains object or missing list counts as empty, so the result
         * is never null. For example, primary [a, b] and backup [c] give [a, b, c] when secure and
         * [a, b] otherwise.
         */
        public List<String> collectDomains(boolean secure) {
            List<String> out = new ArrayList<>();
            DomainConfig config = this.domains;
            if (config == null) {
                config = new DomainConfig();
            }
            List<String> primary = config.primary;
            if (primary == null) {
                primary = new ArrayList<>();
            }
            out.addAll(primary);
            if (secure) {
                DomainConfig config2 = this.domains;
                if (config2 == null) {
                    config2 = new DomainConfig();
                }
                List<String> secondary = config2.backup;
                if (secondary == null) {
                    secondary = new ArrayList();
                }
                out.addAll(secondary);
            }
            return out;
        }
    }

    public static class DomainConfig {
        @x8.b_2("primary")
        public List<String> primary;
        @x8.b_2("backup")
        public List<String> backup;
    }

    public static class ApplicationConfig {
        @x8.b_2("analytics")
        public AnalyticsConfig analytics;
    }
}
