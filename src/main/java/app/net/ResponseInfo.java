package app.net;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import u5.m_2;

/**
 * Result handed to Callback.onResult. Every accessor may return null, so callers must check each
 * field before using it.
 */
public abstract class ResponseInfo {
    public abstract static class Cause {
    }

    public interface Callback {
        void onResult(@RecentlyNonNull ResponseInfo responseInfo);
    }

    @RecentlyNullable
    public abstract Object getPayload();

    @RecentlyNullable
    public abstract Cause getRequestInfo();

    @RecentlyNullable
    public abstract String getUrl();

    @RecentlyNullable
    public abstract String getDomain();

    @RecentlyNullable
    public abstract Double getDuration();

    @RecentlyNullable
    public abstract m_2 getAdError();

    @RecentlyNullable
    public abstract String getMessage();

}
