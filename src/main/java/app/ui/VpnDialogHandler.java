/*
 * Holds a VPN activity and a dialog for use as a country selection listener; it declares no
 * methods of its own.
 */
package app.ui;

import android.app.Dialog;

import app.rating.CountrySelectionListener;

import com.garletra.livelocation.numberlocator.activity.ActivityConnectToVPN;

public class VpnDialogHandler implements CountrySelectionListener {
    public final Dialog dialog;
    public final ActivityConnectToVPN vpn;
    public  VpnDialogHandler(ActivityConnectToVPN vpn, Dialog dialog){
        this.vpn=vpn;
        this.dialog=dialog;
    }
}
