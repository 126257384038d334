package app.runtime;

import java.util.Objects;

public final class DownloadTask implements v2.h_2 {
    public final DownloadClientHolder owner;
    public final String url;

    @Override
    public final Object a(v2.j_2 task) {

        DownloadClientHolder downloader = owner;
        String str = url;
        Objects.requireNonNull(downloader);
        v2.n webContentSource = new v2.n();
        DownloadClientHolder.LOG.debug(null, "Download from " + str);
        fb.y.a_2 requestBuilder = new fb.y.a_2();
        requestBuilder.f(str);
        ((fb.x_2) downloader.client.a(requestBuilder.a()))
                .B(new DownloadCallback(downloader, webContentSource));
        // The method does not wait for the request. DownloadCallback holds webContentSource, whose
        // o field is returned here.
        return (v2.j_2) webContentSource.o;
    }
    public DownloadTask(DownloadClientHolder owner, String url) {
        this.owner = owner;
        this.url = url;
    }
}
