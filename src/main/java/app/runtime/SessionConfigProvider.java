/*
 * Hook that receives a Context and a SessionConfig and returns a SessionConfig.
 */
package app.runtime;

import android.content.Context;

import com.anchorfree.sdk.SessionConfig;

public interface SessionConfigProvider {
    SessionConfig configure(Context context, SessionConfig sessionConfig);
}
