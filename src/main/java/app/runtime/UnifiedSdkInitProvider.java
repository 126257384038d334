/*
 * Content provider whose onCreate wires up the SDK's dependencies at process start, since Android
 * creates providers before the Application's onCreate. It reads stored overrides and builds
 * storage, config, credentials, executors, a clock, network monitoring and reconnection handlers.
 * Each is registered in the DepsRegistry singleton keyed by class, and only then is the static sdk
 * field assigned. The data methods do nothing, and call answers init with a done flag.
 */
package app.runtime;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.vpnsdk.reconnect.CaptivePortalReconnectionHandler;
import com.anchorfree.vpnsdk.reconnect.TransportFallbackHandler;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class UnifiedSdkInitProvider extends ContentProvider {

    public static final m4.Logger logger = new m4.Logger("UnifiedSDKInitProvider");
    /**
     * Set at the end of onCreate and null before that point. The RemoteConfigLoaderFactory
     * supplier below reads it.
     */
    @SuppressLint("StaticFieldLeak")
    public static com.anchorfree.sdk.l0_2 sdk;

    @Override
    public boolean onCreate() {
        logger.debug(null, "onCreate");
        final Context context = getContext();
        Objects.requireNonNull(context);
        r3.KeyValueStorage fileStorage = new r3.KeyValueStorage(context);
        final com.google.gson.Gson objectSerializer = g4.Credentials.gson();
        m3.SdkDeps launchDeps;
        // Stored dependency overrides; fall back to defaults when missing or unreadable.
        try {
            // Gson returns null for an absent stored value and may throw on malformed JSON. Both
            // cases fall back to default SdkDeps, so bad stored overrides do not stop this step.
            // For a non-primitive class, Primitives.wrap returns the class unchanged, so the cast
            // is a plain type check.
            launchDeps = (m3.SdkDeps) com.google.gson.internal.Primitives.wrap(m3.SdkDeps.class).cast(
                objectSerializer.fromJson(fileStorage.getString("com.anchorfree.vpnsdk.deps"),
                    m3.SdkDeps.class));
            if (launchDeps == null) {
                launchDeps = new m3.SdkDeps();
            }
        } catch (Throwable t) {
            launchDeps = new m3.SdkDeps();
        }
        final com.anchorfree.sdk.s_2 configStorage = new com.anchorfree.sdk.s_2(context);
        // The session config holder is resolved first, because the REST service, the credentials
        // source, both CNL repositories, the config tracker and the remote config loader factory
        // are all built from it. resolve gets the override taken from launchDeps, with
        // configStorage as the default.
        final com.anchorfree.sdk.r_2 sessionConfigHolder = m3.DepsRegistry.getInstance().resolve(
            com.anchorfree.sdk.r_2.class, (com.anchorfree.sdk.r_2) com.anchorfree.sdk.k0_2.b(launchDeps.c),
            configStorage);
        // Every entry in this method passes a ready instance and a null second argument, except
        // the RemoteConfigLoader entry, which passes null and a factory.
        m3.DepsRegistry.getInstance().entries.put(m3.SdkDeps.class, new m3.DepsRegistry.Entry(launchDeps, null));
        m3.DepsRegistry.getInstance().entries.put(g4.StorageProvider.class,
            new m3.DepsRegistry.Entry(new g4.DefaultStorageProvider(), null));
        network.OkHttpNetwork.ClientCustomizer clientCustomizer = com.anchorfree.sdk.k0_2.b(launchDeps.d);
        m3.DepsRegistry customizerRegistry = m3.DepsRegistry.getInstance();
        // The client customizer from launchDeps is paired with NoOpCustomizer as the default; the
        // value returned is not kept here.
        customizerRegistry.resolve(network.OkHttpNetwork.ClientCustomizer.class, clientCustomizer,
            network.NoOpCustomizer.INSTANCE);
        final com.anchorfree.sdk.v_2 restService = new com.anchorfree.sdk.v_2(sessionConfigHolder);
        m3.DepsRegistry.getInstance().entries.put(com.anchorfree.sdk.v_2.class,
            new m3.DepsRegistry.Entry(restService, null));
        m3.DepsRegistry credentialsRegistry = m3.DepsRegistry.getInstance();
        x2.CredentialsSource credentialsSource = com.anchorfree.sdk.k0_2.b(launchDeps.b);
        // The default credentials source is built from the session config holder, the shared Gson,
        // the REST service and the file storage, so all of these must exist before this call.
        credentialsRegistry.resolve(x2.CredentialsSource.class, credentialsSource,
            new y3.DefaultCredentialsSource(new com.anchorfree.sdk.a0_2(sessionConfigHolder), objectSerializer,
                restService, fileStorage));
        m3.DepsRegistry.getInstance().entries.put(com.anchorfree.sdk.b0_2.class,
            new m3.DepsRegistry.Entry(new com.anchorfree.sdk.b0_2(Executors.newSingleThreadExecutor()), null));
        ExecutorService workExecutor = bolts.Task.BACKGROUND_EXECUTOR;
        Executor sdkUiExecutor = bolts.Task.UI_THREAD_EXECUTOR;
        // Config callbacks run on a dedicated single thread, so they arrive in submission order,
        // while config work uses the shared Bolts background pool.
        ExecutorService callbackExecutor = Executors.newSingleThreadExecutor();
        final k4.ConfigHolder configHolder = new k4.ConfigHolder(context, workExecutor, callbackExecutor, true);
        final com.anchorfree.sdk.z_2 configService = new com.anchorfree.sdk.z_2(configHolder);
        m3.DepsRegistry.getInstance().entries.put(com.anchorfree.sdk.z_2.class,
            new m3.DepsRegistry.Entry(configService, null));
        m3.DepsRegistry.getInstance().entries.put(com.google.gson.Gson.class, new m3.DepsRegistry.Entry(objectSerializer, null));
        final com.anchorfree.sdk.m_2 appInfo = new com.anchorfree.sdk.m_2(context);
        m3.DepsRegistry.getInstance().entries.put(com.anchorfree.sdk.m_2.class,
            new m3.DepsRegistry.Entry(appInfo, null));
        ExecutorService mainExecutor = Executors.newSingleThreadExecutor();
        // The session object built here is shared by the preload manager and the remote config
        // loader factory.
        final com.anchorfree.sdk.j0_2 sdkSession = new com.anchorfree.sdk.j0_2(mainExecutor, fileStorage);
        m3.DepsRegistry.getInstance().entries.put(com.anchorfree.sdk.j0_2.class,
            new m3.DepsRegistry.Entry(sdkSession, null));
        m3.DepsRegistry.getInstance().entries.put(r3.KeyValueStorage.class,
            new m3.DepsRegistry.Entry(fileStorage, null));
        int defaultTimeout = c4.Timeouts.DEFAULT;
        ScheduledExecutorService clockExecutor = Executors.newSingleThreadScheduledExecutor();
        // The clock gets its own scheduled single-thread executor and is registered under the
        // Clock interface, so lookups by Clock return this ScheduledClock.
        final f4.ScheduledClock clock = new f4.ScheduledClock(context, clockExecutor);
        m3.DepsRegistry.getInstance().entries.put(f4.Clock.class, new m3.DepsRegistry.Entry(clock, null));
        ArrayList<CnlRepository> repositories = new ArrayList<>();
        // Both CNL repositories share the session config holder, and CombinedCnlRepository
        // receives them in this order.
        repositories.add(new com.anchorfree.sdk.g_2(objectSerializer, sessionConfigHolder));
        repositories.add(new StorageCnlRepository(fileStorage, sessionConfigHolder));
        final CombinedCnlRepository combinedCnlRepository = new CombinedCnlRepository(repositories);
        m4.Logger networkMonitorLogger = o3.NetworkMonitor.LOG;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Android 10 and later use the callback based monitor.
        final o3.NetworkMonitor platformNetworkMonitor = Build.VERSION.SDK_INT >= 29
            ? new o3.CallbackNetworkMonitor(context, wifiManager, connectivityManager, appInfo, clock,
                Executors.newSingleThreadScheduledExecutor())
            : new o3.LegacyNetworkMonitor(wifiManager, connectivityManager);
        // Wraps whichever platform monitor was chosen above together with the combined repository.
        final VpnNetworkMonitor vpnNetworkMonitor = new VpnNetworkMonitor(platformNetworkMonitor,
            combinedCnlRepository);
        m3.DepsRegistry.getInstance().entries.put(VpnNetworkMonitor.class,
            new m3.DepsRegistry.Entry(vpnNetworkMonitor, null));
        final com.anchorfree.sdk.d0_2 transportFallbackSettings = new com.anchorfree.sdk.d0_2(objectSerializer);
        m3.DepsRegistry.getInstance().entries.put(com.anchorfree.sdk.d0_2.class,
            new m3.DepsRegistry.Entry(transportFallbackSettings, null));
        // The fallback handler is built on the same settings object registered just above, so both
        // lookups see one instance.
        m3.DepsRegistry.getInstance().entries.put(TransportFallbackHandler.class,
            new m3.DepsRegistry.Entry(new TransportFallbackHandler(transportFallbackSettings), null));
        m3.DepsRegistry.getInstance().entries.put(
            CaptivePortalReconnectionHandler.class,
            new m3.DepsRegistry.Entry(new CaptivePortalReconnectionHandler(3), null));
        com.anchorfree.sdk.l_2 configTracker = new com.anchorfree.sdk.l_2(sessionConfigHolder);
        f3.ConfigObserver configObserver = new f3.ConfigObserver(context, configTracker);
        y3.DeviceInfoSource deviceInfoSource = new y3.DeviceInfoSource(context);
        m3.DepsRegistry.getInstance().entries.put(y3.DeviceInfoSource.class,
            new m3.DepsRegistry.Entry(deviceInfoSource, null));
        m3.DepsRegistry.getInstance().entries.put(f3.ConfigObserver.class,
            new m3.DepsRegistry.Entry(configObserver, null));
        // Preload work runs on its own single-thread executor.
        g4.PreloadManager preloadManager = new g4.PreloadManager(sdkSession, Executors.newSingleThreadExecutor(),
            deviceInfoSource, configService);
        m3.DepsRegistry.getInstance().entries.put(g4.PreloadManager.class,
            new m3.DepsRegistry.Entry(preloadManager, null));
        // The network is read through a supplier because sdk is assigned only in the next
        // statement. Calling the supplier before onCreate finishes would dereference null.
        m3.DepsRegistry.getInstance().entries.put(
            RemoteConfigLoader.class, new m3.DepsRegistry.Entry(null, new RemoteConfigLoaderFactory(
                context,
                sdkSession,
                () -> sdk.network,
                sessionConfigHolder,
                appInfo)));

        // Assigned last, after every registry entry exists.
        sdk = new com.anchorfree.sdk.l0_2(context);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s,
        String[] strings1, String s1) {
        // This provider serves no data: query, getType and insert return null, and delete and
        // update report zero rows.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s,
        String[] strings) {
        return 0;
    }

    @Override
    public Bundle call(
        String method,
        String arg,
        Bundle extras) {
        // Calling method init returns a Bundle with done set to true, and it can only be answered
        // after onCreate has run. Any other method goes to the default ContentProvider.call, which
        // returns null.
        if ("init".equals(method)) {
            Bundle result = new Bundle();
            result.putBoolean("done", true);
            return result;
        }
        return super.call(method, arg, extras);
    }
}
