package app.net;

import u5.r_2;

public final class Options {
    public final r_2 listener;
    public final boolean autoLoad;
    public final int maxRetries;
    public final boolean strict;
    public final int retryDelay;
    public final boolean verbose;

    /**
     * Copies each builder field once, so changing the builder afterwards does not affect this
     * instance.
     */
    public Options(Builder builder) {
        autoLoad = builder.autoLoad;
        maxRetries = builder.maxRetries;
        strict = builder.strict;
        retryDelay = builder.retryDelay;
        listener = builder.listener;
        verbose = builder.verbose;
    }
    public static final class Builder {
        public r_2 listener;
        public boolean autoLoad;
        public boolean strict;
        public boolean verbose;
        public int maxRetries;
        public int retryDelay;
        /**
         * Defaults are no auto-load, no retries, not strict, not verbose and a retry delay of 1.
         */
        public Builder() {
            autoLoad = false;
            maxRetries = 0;
            strict = false;
            retryDelay = 1;
            verbose = false;
        }
    }
}
