/*
 * Takes the country list that ActivityBasePermissionCallback requested and stores it on the shared
 * outer object, then either starts a session or reports failure. If no country is selected, it
 * picks a random country code from the list. When autoConnect is true, it builds a SessionConfig
 * with three transports and a bypass rule for that country, and passes it to vpn.a together with
 * an ActivityBaseStartCallback. Every path that starts no session calls
 * owner.callback.onComplete() itself; the started path leaves that call to
 * ActivityBaseStartCallback.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.widget.Toast;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.f0_2;

import com.anchorfree.sdk.f_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class ActivityBaseConfigCallback implements callbacks.Callback<response.CountriesResponse> {

    /**
     * Leads through parent.owner to the shared outer state (serverList, selectedCode, activity)
     * and to the caller's completion callback.
     */
    public final ActivityBasePermissionCallback parent;
    /**
     * Boxed flag from the permission step; the if in success unboxes it, so a null here throws
     * NullPointerException there.
     */
    public final Boolean autoConnect;

    @Override
    public void failure(errors.VpnException e) {
        // Completion is signalled before the toast, so the caller's wait ends even though no
        // country list arrived.
        parent.owner.callback.onComplete();
        Toast.makeText(parent.owner.outer.activity, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(response.CountriesResponse config) {

        Objects.toString(config.getCountries());

        // Replaces any earlier list each time a reply arrives.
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


        // Only true leads to a connection attempt; false shows the same error toast as a failed
        // request.
        if (autoConnect) {
            // Three transport names, in this order: the literal "hydra", then the names from the
            // TCP and UDP fallbacks.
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
            // o is cleared before the list is added, so it holds exactly these three names in
            // order.
            builder.o.clear();
            builder.o.addAll(transportList);
            builder.i = "hydra";
            // Passes selectedCode, which stays empty if nothing was chosen before and the list
            // came back empty.
            builder.b(parent.owner.outer.selectedCode);
            q3.a_2.c_2 ruleFactory = q3.a_2.c_2.a();
            // The two patterns become one rule named "bypass", built with ruleFactory.a and added
            // to the builder's b list.
            q3.a_2.d_2 bypassRule = new q3.a_2.d_2("bypass", ruleFactory.a, bypassList);
            builder.b.add(bypassRule);
            SessionConfig sessionConfig = builder.a();
            // The start result goes to ActivityBaseStartCallback, which keeps this object to reach
            // the same owner chain.
            vpn.a(sessionConfig, new ActivityBaseStartCallback(this));

        } else {
            Toast.makeText(parent.owner.outer.activity, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();

            parent.owner.callback.onComplete();
        }
    }

    public ActivityBaseConfigCallback(ActivityBasePermissionCallback parent, Boolean autoConnect) {
        this.parent = parent;
        this.autoConnect = autoConnect;
    }
}
