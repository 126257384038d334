/*
 * Registry factory type for RemoteConfigLoader. It holds the context, SDK object, client provider,
 * and the r_2 and m_2 instances given at construction. Of these fields, only sdk is not final.
 */
package app.runtime;

import android.content.Context;

import com.anchorfree.sdk.RemoteConfigLoader;

import di.Registry;
import http.ClientProvider;

public class RemoteConfigLoaderFactory implements Registry.Factory<RemoteConfigLoader> {
    public final Context context;
    public final ClientProvider loaderFactory;

    public final com.anchorfree.sdk.r_2 repository;
    public final com.anchorfree.sdk.m_2 store;
    public com.anchorfree.sdk.j0_2 sdk;

    public RemoteConfigLoaderFactory(Context context, com.anchorfree.sdk.j0_2 sdk, ClientProvider il, com.anchorfree.sdk.r_2 cr, com.anchorfree.sdk.m_2 s) {
        this.context = context;
        this.sdk = sdk;
        loaderFactory = il;
        repository = cr;
        store = s;
    }
}
