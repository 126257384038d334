/*
 * Sets up a VPN client from values held in AdPreferences, connects with anonymous login, and shows
 * connection status, traffic counters and a country picker. onCreate copies the stored URL and key
 * into a shared-preferences file, registers the transport list, builds a ClientInfo, and then
 * either connects at once or shows connect buttons, depending on the stored button mode. A server
 * country list is fetched asynchronously and matched against a bundled asset of names and flag
 * URLs. The result fills the countries field that the picker dialog and the CONNECTED branch of
 * onStateChanged both read. onStart and onStop attach and detach this activity as traffic and
 * state listener, and those callbacks drive the status views.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.g0_2;
import com.anchorfree.sdk.l0_2;
import com.bumptech.glide.Glide;
import com.garletra.livelocation.numberlocator.MyApp;
import com.garletra.livelocation.numberlocator.R;

import ads.config.AdDismissCallback;
import ads.config.AdManager;
import ads.config.AdPreferences;

import model.CountryInfo;
import app.runtime.TransportConfig;
import app.ui.VpnDialogHandler;
import app.ui.adapters.CountryAdapter;
import app.vpn.async.VpnState;

import auth.AuthMethod;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.Callback;
import callbacks.CompletableCallback;
import callback.TrafficListener;
import callback.VpnStateListener;

import errors.VpnException;

import app.vpn.fallback.FallbackTransports;

import app.vpn.primary.PrimaryTransport;

import response.CountriesResponse;
import response.LoginResponse;
import response.TrafficResponse;

import servers.ServerCountry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityConnectToVPN extends AppCompatActivity implements TrafficListener, VpnStateListener {
    public Activity activity;
    public TextView uploadText, downloadText, statusText, skipText, countryText;
    public ImageView connectImage, countryImage;
    public LinearLayout vpnButtonsLayout, startLayout;
    public Button nextButton;
    public Dialog progressDialog;
    /**
     * Null until the country callback in onCreate succeeds with a non-empty server list; while it
     * is null or empty the picker click does nothing.
     */
    public ArrayList<CountryInfo> countries;
    /**
     * Starts empty, so the CONNECTED branch of onStateChanged matches only a country whose code is
     * empty, and the label keeps its text until this is assigned.
     */
    public String selectedCode = "";
    public List<ServerCountry> serverList;
    public ConstraintLayout selectCountryLayout, trafficLayout;
    public static final int defaultCode = 0;
    /**
     * Assigned in onCreate before connectVpn can run, because connectVpn logs in through this
     * client.
     */
    public g0_2 vpnClient;
    public AppCompatButton startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_to_vpn);
        activity = this;
        connectImage = findViewById(R.id.actv_img_Connect);
        uploadText = findViewById(R.id.tvUpload);
        downloadText = findViewById(R.id.tvDownload);
        statusText = findViewById(R.id.tvVPNStatus);
        vpnButtonsLayout = findViewById(R.id.llVpnButtons);
        selectCountryLayout = findViewById(R.id.clSelectCountry);
        countryText = findViewById(R.id.tvSelectCountry);
        countryImage = findViewById(R.id.imgCountry);
        nextButton = findViewById(R.id.btnNext);
        skipText = findViewById(R.id.tvSkip);
        trafficLayout = findViewById(R.id.clTraffic);
        startButton = findViewById(R.id.btnStart);
        startLayout = findViewById(R.id.llStart);
        // Shared by connectVpn, which shows it, and by the login failure path and the CONNECTED
        // and IDLE states, which dismiss it.
        progressDialog = new Dialog(activity);
        progressDialog.setContentView(R.layout.dialog_layout_progress_bar);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.getWindow().setGravity(Gravity.CENTER);

        final String VPN_URL = AdPreferences.getInstance(activity).getVpnUrl();
        String VPN_KEY = AdPreferences.getInstance(activity).getVpnKey();
        // The URL and key are written before the client is built; an empty value removes its key
        // so a value saved on an earlier run does not stay behind.
        SharedPreferences sharedPreferences = getSharedPreferences("NORTHGHOST_SHAREDPREFS", 0);
        if (TextUtils.isEmpty(VPN_URL)) {
            sharedPreferences.edit().remove("com.northghost.afvclient.STORED_HOST_KEY").apply();
        } else {
            sharedPreferences.edit().putString("com.northghost.afvclient.STORED_HOST_KEY", VPN_URL).apply();
        }
        if (TextUtils.isEmpty(VPN_KEY)) {
            sharedPreferences.edit().remove("com.northghost.afvclient.CARRIER_ID_KEY").apply();
        } else {
            sharedPreferences.edit().putString("com.northghost.afvclient.CARRIER_ID_KEY", VPN_KEY).apply();
        }

        // Notification channels exist only from API 26 (O), so older devices skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("vpn", "Sample VPN", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("VPN notification");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // The transports are registered in this order: the primary one, then the TCP fallback,
        // then the UDP fallback.
        List<TransportConfig> modules = new ArrayList<>();
        modules.add(PrimaryTransport.create());
        modules.add(FallbackTransports.tcp());
        modules.add(FallbackTransports.udp());
        f0_2.h(modules, CompletableCallback.EMPTY);
        l0_2.c().a.c(2);

        ClientInfo.b_2 infoBuilder = ClientInfo.newBuilder();
        infoBuilder.b.add(AdPreferences.getInstance(activity).getVpnUrl());
        infoBuilder.a = AdPreferences.getInstance(activity).getVpnKey();
        ClientInfo clientInfo = infoBuilder.a();
        f0_2.d();
        vpnClient = f0_2.f(clientInfo);
        // Mode 0 connects automatically and shows only the Start button; any other mode waits for
        // the user to tap the connect image.
        if (AdPreferences.getInstance(activity).getVpnButton() == 0) {
            connectVpn();
            vpnButtonsLayout.setVisibility(View.GONE);
            startLayout.setVisibility(View.VISIBLE);
        } else {
            // The skip link appears only when VPN_CLOSE_BUTTON is 1; an absent key reads as 0 and
            // hides it.
            if (AdPreferences.getInstance(activity).preferences.getInt("VPN_CLOSE_BUTTON", 0) == 1) {
                skipText.setVisibility(View.VISIBLE);
            } else {
                skipText.setVisibility(View.GONE);
            }
            vpnButtonsLayout.setVisibility(View.VISIBLE);
            startLayout.setVisibility(View.GONE);
        }

        startButton.setOnClickListener(view -> {
            goToContinue();
        });

        // Next and Skip both move on only from onAdDismissed, so goToContinue runs after the
        // interstitial closes.
        nextButton.setOnClickListener(view -> AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
            @Override
            public void onAdDismissed() {
                goToContinue();
            }
        }, false, AdManager.refreshCount));
        skipText.setOnClickListener(view -> AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
            @Override
            public void onAdDismissed() {
                goToContinue();
            }
        }, false, AdManager.refreshCount));

        f0_2.e().b().g(new Callback<CountriesResponse>() {
            @Override
            public void success(CountriesResponse message) {
                if (message != null) {
                    List<ServerCountry> servers = message.getCountries();
                    // A null or empty server list returns before countries is assigned, so the
                    // field keeps its earlier value, which is null on first use.
                    if (servers == null || servers.size() == 0) {
                        return;
                    }
                    servers.toString();
                    String jsonCountryStringFile = null;
                    // The list is replaced before the asset is read, so if reading fails it stays
                    // empty rather than null.
                    countries = new ArrayList<>();
                    try {
                        InputStream is = activity.getAssets().open("country_flag.json");
                        int size = is.available();
                        byte[] buffer = new byte[size];
                        is.read(buffer);
                        is.close();
                        jsonCountryStringFile = new String(buffer, "UTF-8");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    // With no asset text there is nothing to match, and countries stays the empty
                    // list created above.
                    if (jsonCountryStringFile == null) {
                        return;
                    }
                    try {
                        JSONObject obj = new JSONObject(jsonCountryStringFile);
                        JSONArray jsonArray = obj.getJSONArray("country_flag");
                        if (jsonArray.length() == 0) {
                            return;
                        }
                        // For each server country, every asset entry is scanned and each entry
                        // whose Code matches ignoring case is added. For example, server code "us"
                        // matches entry "US". The result follows the server order, so a country
                        // listed twice by the server is added twice. A JSONException partway
                        // through keeps the entries already added.
                        for (ServerCountry server : servers) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String name = jsonObject.getString("Name");
                                String code = jsonObject.getString("Code");
                                String url = jsonObject.getString("url");
                                if (server.getCountryCode().equalsIgnoreCase(code)) {
                                    countries.add(new CountryInfo(name, code, url));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        e.getMessage();
                    }
                }
            }

            @Override
            public void failure(VpnException gpRxException) {
                gpRxException.getMessage();
            }
        });

        // The picker opens only when the current state is not CONNECTED and countries has entries.
        // A new dialog and adapter are built on each tap, and VpnDialogHandler is given this
        // activity and the dialog.
        selectCountryLayout.setOnClickListener(view -> f0_2.g(new Callback<VpnState>() {
            @Override
            public void success(VpnState connectionState) {
                if (connectionState != VpnState.CONNECTED) {
                    if (countries == null || countries.size() == 0) {
                        return;
                    }
                    Dialog countryDialog = new Dialog(activity);
                    countryDialog.setContentView(R.layout.popup);
                    countryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    countryDialog.getWindow().setGravity(Gravity.CENTER);
                    RecyclerView rvCountry = countryDialog.findViewById(R.id.rcSelectCountry);
                    VpnDialogHandler vpnClickListener = new VpnDialogHandler(ActivityConnectToVPN.this, countryDialog);
                    CountryAdapter countryAdapter = new CountryAdapter(countries, activity, vpnClickListener);
                    rvCountry.setAdapter(countryAdapter);
                    rvCountry.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    countryDialog.show();
                }
            }

            @Override
            public void failure(VpnException gpRxException) {
                gpRxException.getMessage();
            }
        }));

        // Tapping the image toggles the connection: any state other than CONNECTED starts
        // connectVpn, and CONNECTED passes a ConnectToVpnOnCallback built around a new
        // DisconnectListener.StopAction.
        connectImage.setOnClickListener(view -> f0_2.g(new Callback<VpnState>() {
            @Override
            public void success(VpnState connectionState) {
                if (connectionState != VpnState.CONNECTED) {
                    connectVpn();
                } else {
                    f0_2.e().a().b("m_ui", new ConnectToVpnOnCallback(new DisconnectListener().new StopAction()));
                }
            }

            @Override
            public void failure(VpnException gpRxException) {
                gpRxException.getMessage();
            }
        }));
    }

    /**
     * Ads are requested before ActivityContinue is launched; this activity is not finished, so
     * back from the next screen returns here.
     */
    public void goToContinue() {
        AdManager.getInstance(activity).preloadAd(AdManager.adRequestKey, AdManager.nativeAdId);
        AdManager.getInstance(activity).loadNativeAd(null, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 3);
        Intent intent = new Intent(activity, ActivityContinue.class);
        startActivity(intent);
    }

    /**
     * The progress dialog stays up after a successful login until onStateChanged reports CONNECTED
     * or IDLE. On success, a ConnectToVpnPermissionCallback holding a new ConnectListener is
     * handed on.
     */
    public final void connectVpn() {
        progressDialog.show();
        AuthMethod request = new AuthMethod("anonymous");
        vpnClient.b().a(request, new Callback<LoginResponse>() {
            @Override
            public void success(final LoginResponse message) {
                message.getToken();
                f0_2.e().b().d(new ConnectToVpnPermissionCallback(new ConnectListener()));
            }

            @Override
            public void failure(VpnException gpRxException) {
                progressDialog.dismiss();
                Toast.makeText(ActivityConnectToVPN.this, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();
                gpRxException.getGprReason();
                // In button mode 1, a failed login reveals Next so the user can still leave this
                // screen.
                if (AdPreferences.getInstance(activity).getVpnButton() == 1) {
                    nextButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are registered only while the activity is started and removed in onStop, so
        // views are not updated while the screen is stopped.
        f0_2.a(this);
        f0_2.b(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        f0_2.removeTrafficListener(this);
        f0_2.removeVpnStateListener(this);
    }

    @Override
    public void onStateChanged(VpnState connectionState) {
        // The state passed in is not used; the current state is fetched again, and the callback
        // parameter of the same name shadows it.
        f0_2.g(new Callback<VpnState>() {
            @Override
            public void success(VpnState connectionState) {
                // The connecting steps show one text
                switch (connectionState) {
                    case CONNECTING_PERMISSIONS:
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_VPN:
                        statusText.setText("CONNECTING");
                        break;
                    // On CONNECTED the image switches to vpn_off, matching the next tap's
                    // disconnect. The label and flag are then taken from the entry whose code
                    // equals selectedCode, ignoring case.
                    case CONNECTED:
                        statusText.setText("CONNECTED");
                        progressDialog.dismiss();
                        Toast.makeText(ActivityConnectToVPN.this, "VPN connected successfully...", Toast.LENGTH_SHORT).show();
                        connectImage.setImageResource(R.drawable.vpn_off);
                        trafficLayout.setVisibility(View.VISIBLE);
                        // Returning here skips only the country lookup; the status, dialog, image
                        // and traffic changes above have already been applied.
                        if (countries == null) {
                            return;
                        }
                        for (int i = 0; i < countries.size(); i++) {
                            if (selectedCode.equalsIgnoreCase(countries.get(i).code)) {
                                countryText.setText(countries.get(i).name);
                                Glide.with(activity).load(countries.get(i).url).into(countryImage);
                            }
                        }
                        break;
                    case PAUSED:
                        statusText.setText("PAUSED");
                        break;
                    // IDLE undoes what CONNECTED set: it hides the traffic panel and restores the
                    // placeholder label and earth icon. States not named in the switch change
                    // nothing.
                    case IDLE:
                        progressDialog.dismiss();
                        statusText.setText("IDLE");
                        trafficLayout.setVisibility(View.GONE);
                        countryText.setText("Select Country");
                        countryImage.setImageResource(R.drawable.ic_earth);
                        break;
                }
            }

            @Override
            public void failure(VpnException gpRxException) {
                gpRxException.getMessage();
            }
        });
    }

    @Override
    public void onTrafficUpdate(final long downloadBytes, final long uploadBytes) {
        // The counters are shown at once from the listener arguments. The success callback below
        // writes the same captured values again and does not read its TrafficResponse.
        String download = MyApp.formatByteCount(downloadBytes, false);
        String upload = MyApp.formatByteCount(uploadBytes, false);
        uploadText.setText(upload);
        downloadText.setText(download);
        f0_2.e().b().c(new Callback<TrafficResponse>() {
            @Override
            public void success(TrafficResponse account) {
                String download = MyApp.formatByteCount(downloadBytes, false);
                String upload = MyApp.formatByteCount(uploadBytes, false);
                uploadText.setText(upload);
                downloadText.setText(download);
            }

            @Override
            public void failure(VpnException gpRxException) {
                gpRxException.getMessage();
            }
        });
    }

    @Override
    public void onError(VpnException gpRxException) {
        gpRxException.getMessage();
    }

    /**
     * Back never finishes this screen directly. It opens an exit dialog with a native ad, where
     * Yes shows an interstitial and then opens ActivityThankYou, and No only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_layout_exit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        ViewGroup containerLayout = dialog.findViewById(R.id.la_cl_AdsContainer);
        AdManager.getInstance(activity).loadNativeAd(containerLayout, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);
        AppCompatButton buttonYes = dialog.findViewById(R.id.dle_btn_Yes);
        AppCompatButton buttonNo = dialog.findViewById(R.id.dle_btn_No);
        buttonYes.setOnClickListener(view -> {
            dialog.dismiss();
            AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(activity, ActivityThankYou.class);
                    startActivity(intent);
                }
            }, false, AdManager.refreshCount);
        });
        buttonNo.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * One connect attempt of this screen, the owner of its connect chain (ConnectToVpn*Callback).
     */
    public class ConnectListener {
        /**
         * Exposes the enclosing activity as a named field, the same instance this inner object
         * already refers to implicitly.
         */
        public final ActivityConnectToVPN outer = ActivityConnectToVPN.this;
    }

    /**
     * One disconnect of this screen; its StopAction owns the stop callback (ConnectToVpnOnCallback).
     */
    public class DisconnectListener {
        public final ActivityConnectToVPN outer = ActivityConnectToVPN.this;

        public class StopAction {
            /**
             * Gives the stop action its DisconnectListener, and through that listener's outer
             * field the activity.
             */
            public final DisconnectListener middle = DisconnectListener.this;
        }
    }
}
