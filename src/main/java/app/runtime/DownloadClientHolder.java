package app.runtime;

import logging.Logger;

import java.util.concurrent.TimeUnit;

public class DownloadClientHolder {
    public static final Logger LOG = new Logger("FileDownloader");
    public final fb.v_2 client;

    public DownloadClientHolder() {
        fb.v_2.a_2 builder = new fb.v_2.a_2();
        builder.f = true;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The two timeouts set here are each 10 seconds.
        builder.b(10L, timeUnit);
        builder.c(10L, timeUnit);
        this.client = new fb.v_2(builder);
    }
}
