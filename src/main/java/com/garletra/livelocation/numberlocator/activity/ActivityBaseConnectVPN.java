/*
 * Base screen that connects to a VPN in stages. onStart registers a traffic listener and a state
 * listener, and onStop removes those same instances. connectVpn first runs initVpnClient, which
 * stores the host and carrier read from AdPreferences, creates the notification channel, registers
 * the transports and builds vpnClient. It then passes an anonymous AuthMethod to vpnClient.b().a.
 * On success, a ConnectAction wrapping the caller's callback goes to an
 * ActivityBasePermissionCallback; on failure, the callback completes at once and a toast is shown.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.g0_2;
import com.anchorfree.sdk.l0_2;
import com.garletra.livelocation.numberlocator.R;

import ads.config.AdPreferences;

import app.compat.CompatActivity;
import app.runtime.TransportConfig;

import response.LoginResponse;
import app.vpn.async.VpnState;
import auth.AuthMethod;
import callbacks.CompletableCallback;
import callbacks.Callback;
import callback.VpnStateListener;
import callback.TrafficListener;
import app.rating.AdCompletionCallback;
import errors.VpnException;
import app.vpn.fallback.FallbackTransports;
import servers.ServerCountry;
import app.vpn.primary.PrimaryTransport;

import java.util.ArrayList;
import java.util.List;

public class ActivityBaseConnectVPN extends CompatActivity {

    public String label = "";
    /**
     * Set by initVpnClient, which connectVpn runs first.
     */
    public g0_2 vpnClient;
    public List<ServerCountry> serverList;
    public String selectedCode = "";
    public Activity activity;
    public static final int DEFAULT_CODE=0;
    /** The listeners that onStart adds and onStop removes. */
    public TrafficListener startTrafficListener;
    public VpnStateListener startStateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_connect_vpn);
        activity = this;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The listener is stored in its field at the moment it is passed, so onStop can remove the
        // very same object. Each onStart makes new listeners, which works because onStop always
        // runs between two onStart calls.
        f0_2.a(startTrafficListener = new TrafficListener()
        {
            @Override
            public void onTrafficUpdate(long total, long speed)
            {
            }
        });

        /*
         *  VPN SDK state listener.
         * */
        f0_2.b(startStateListener = new VpnStateListener()
        {
            @Override
            public void onStateChanged(VpnState vpnState)
            {
                f0_2.g(new Callback<VpnState>() {
                    @Override
                    public void success(VpnState state)
                    {
                        state.ordinal();
                    }

                    @Override
                    public void failure(VpnException vpnException) {
                        vpnException.getMessage();
                    }
                });
            }

            @Override
            public void onError(VpnException vpnException) {

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        f0_2.removeTrafficListener(startTrafficListener);
        f0_2.removeVpnStateListener(startStateListener);
    }

    /**
     * doneCallback is run directly only on the failure path; on success it is carried on inside a
     * ConnectAction.
     */
    public void connectVpn(AdCompletionCallback doneCallback) {
        // Must run first: vpnClient stays null until initVpnClient assigns it, and every call
        // rebuilds the client.
        initVpnClient();
        AuthMethod loginMethod = new AuthMethod("anonymous");

        vpnClient.b()
                .a(loginMethod, new Callback<LoginResponse>()
                {
                    @Override
                    public void failure(VpnException vpnException)
                    {
                        doneCallback.onComplete();

                        Toast.makeText(activity, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();

                        vpnException.getGprReason();
                    }

                    @Override
                    public void success(LoginResponse clientInfo)
                    {
                        clientInfo.getToken();

                        // Logged in: continue with the VPN permission request
                        ActivityBasePermissionCallback activityBasePermissionCallback = new ActivityBasePermissionCallback(new ConnectAction(doneCallback));
                        f0_2.e()
                                .b()
                                .d(activityBasePermissionCallback);
                    }
                });
    }

    /*
     * Stores the VPN host and carrier, registers the transports and creates the VPN client.
     * */
    public void initVpnClient() {

        // TextUtils.isEmpty treats null and "" alike, so either value removes the stored key
        // instead of storing an empty one.
        String hostStr = AdPreferences.getInstance(activity).getVpnUrl();
        String carrierStr = AdPreferences.getInstance(activity).getVpnKey();

        SharedPreferences preferences =
                getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);

        if (TextUtils.isEmpty(hostStr)) {
            preferences.edit().remove("com.northghost.afvclient.STORED_HOST_KEY").apply();
        } else {
            preferences.edit().putString("com.northghost.afvclient.STORED_HOST_KEY", hostStr).apply();
        }

        if (TextUtils.isEmpty(carrierStr)) {
            preferences.edit().remove("com.northghost.afvclient.CARRIER_ID_KEY").apply();
        } else {
            preferences.edit().putString("com.northghost.afvclient.CARRIER_ID_KEY", carrierStr).apply();
        }

        // NotificationChannel exists only from API 26 (Android O), so older versions skip this
        // step. Creating the "vpn" id again on later calls does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            CharSequence name = "Sample VPN";
            String description = "VPN notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("vpn", name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        /*
         * Transport templates registration.
         * */
        ArrayList<TransportConfig> transportTemplates = new ArrayList<>();
        // The list holds the primary transport first, then the TCP and UDP fallbacks. f0_2.h
        // receives it with CompletableCallback.EMPTY, so its result is not observed here.
        transportTemplates.add(PrimaryTransport.create());
        transportTemplates.add(FallbackTransports.tcp());
        transportTemplates.add(FallbackTransports.udp());

        f0_2.h(transportTemplates, CompletableCallback.EMPTY);

        l0_2.c().a.c(2);

        ClientInfo.b_2 clientInfoBuilder = ClientInfo.newBuilder();

        // Host and carrier are read again from AdPreferences rather than reused from above. The
        // host is added to the builder's b list and the carrier goes into field a, with no empty
        // check at this point.
        String customHostStr = AdPreferences.getInstance(activity).getVpnUrl();
        clientInfoBuilder.b
                .add(customHostStr);

        String customCarrierStr = AdPreferences.getInstance(activity).getVpnKey();
        clientInfoBuilder.a = customCarrierStr;

        ClientInfo clientInfo = clientInfoBuilder.a();

        // f0_2.d runs after the transports and client info are prepared, and before f0_2.f builds
        // vpnClient from clientInfo; connectVpn relies on that assignment.
        f0_2.d();

        vpnClient = f0_2.f(clientInfo);
    }

    /**
     * One connect attempt: the screen it runs for and the callback told when it has finished.
     */
    public class ConnectAction {
        /**
         * Captures the enclosing activity, so the action can still reach it after being handed to
         * another object.
         */
        public final ActivityBaseConnectVPN outer = ActivityBaseConnectVPN.this;
        public final AdCompletionCallback callback;

        public ConnectAction(AdCompletionCallback callback) {
            this.callback = callback;
        }
    }

}
