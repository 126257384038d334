/*
 * Country-list step of the ActivityConnectToVPN connect flow, working on the screen reached
 * through parent.owner.outer. It stores the returned list and picks a random country code when
 * none is selected. When autoConnect is true, it builds a SessionConfig with three transports and
 * a bypass rule and passes it to vpn.a with a ConnectToVpnStateCallback. A failed request
 * dismisses the progress dialog and shows a toast. Both failure and a false autoConnect show
 * nextButton when the VPN button preference is 1.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.view.View;
import android.widget.Toast;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.f0_2;

import ads.config.AdPreferences;

import com.anchorfree.sdk.f_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class ConnectToVpnConfigCallback implements callbacks.Callback<response.CountriesResponse> {

    public final ConnectToVpnPermissionCallback parent;
    /**
     * Unboxed by the if in success, so a null here throws NullPointerException there.
     */
    public final Boolean autoConnect;

    @Override
    public void failure(errors.VpnException e) {
        parent.owner.outer.progressDialog.dismiss();
        Toast.makeText(parent.owner.outer, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();
        // nextButton appears only when getVpnButton() returns exactly 1; any other value leaves
        // its visibility unchanged.
        if (AdPreferences.getInstance(parent.owner.outer.activity).getVpnButton() == 1) {
            parent.owner.outer.nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void success(response.CountriesResponse config) {

        Objects.toString(config.getCountries());

        // Replaces the screen's list each time a reply arrives.
        parent.owner.outer.serverList = config.getCountries();

        // no location chosen yet: pick a random one from the list
        if (parent.owner.outer.selectedCode.equals("") && !parent.owner.outer.serverList.isEmpty()) {
            List<servers.ServerCountry> locationList = parent.owner.outer.serverList;
            int locationSize = locationList.size();
            // This equals nextInt(locationSize), so with 5 locations the index is 0 to 4. An empty
            // list is not picked from, and the country stays empty.
            parent.owner.outer.selectedCode =
                    locationList.get(new Random().nextInt(locationSize)).getCountryCode();
        }


        // false takes the error branch below and makes no connect attempt.
        if (autoConnect) {
            List<String> transportList = new ArrayList<>();
            transportList.add("hydra");
            transportList.add(app.vpn.fallback.FallbackTransports.tcp().getName());
            transportList.add(app.vpn.fallback.FallbackTransports.udp().getName());

            // domains routed outside the VPN
            LinkedList<String> bypassList = new LinkedList<>();
            bypassList.add("*domain1.com");
            bypassList.add("*domain2.com");

            f_2 vpn = f0_2.e().a();
            SessionConfig.b_2 builder = new SessionConfig.b_2();
            builder.d = "m_ui";
            // Cleared first, so o holds exactly the three names, in order.
            builder.o.clear();
            builder.o.addAll(transportList);
            builder.i = "hydra";
            // May be empty if no code was chosen before and the list came back empty.
            builder.b(parent.owner.outer.selectedCode);
            q3.a_2.c_2 ruleFactory = q3.a_2.c_2.a();
            // The two patterns become one rule named "bypass", built with ruleFactory.a.
            q3.a_2.d_2 bypassRule = new q3.a_2.d_2("bypass", ruleFactory.a, bypassList);
            builder.b.add(bypassRule);
            SessionConfig sessionConfig = builder.a();
            // ConnectToVpnStateCallback keeps this object and reaches the screen through
            // owner.parent.owner.outer.
            vpn.a(sessionConfig, new ConnectToVpnStateCallback(this));

        } else {
            // This branch shows the toast but does not call progressDialog.dismiss(), unlike
            // failure().
            Toast.makeText(parent.owner.outer, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();
            if (AdPreferences.getInstance(parent.owner.outer.activity).getVpnButton() == 1) {
                parent.owner.outer.nextButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public ConnectToVpnConfigCallback(ConnectToVpnPermissionCallback parent, Boolean autoConnect) {
        this.parent = parent;
        this.autoConnect = autoConnect;
    }
}
