/*
 * Background service whose only work happens when the user removes the app's task. It passes a
 * Callback to f0_2.g, and when that callback gets CONNECTED it calls b with "m_ui" and a new
 * VpnConnectionListener. onBind returns null, so the service cannot be bound, and onStartCommand
 * keeps the default Service return value.
 */
package com.garletra.livelocation.numberlocator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.f_2;

import app.vpn.async.VpnState;
import callbacks.Callback;
import errors.VpnException;

public class VpnStateService extends Service
{

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        super.onTaskRemoved(rootIntent);

        // Checks the current VPN state once the app's task is removed
        f0_2.g(new Callback<VpnState>()
        {
            @Override
            public void success(VpnState state)
            {
                // Any other state, and the failure path, leave things as they are.
                if (state == VpnState.CONNECTED)
                {
                    ((f_2) f0_2.e()
                            .a()).b("m_ui",
                            new VpnConnectionListener(this)
                    );
                }
            }

            @Override
            public void failure(VpnException gprError)
            {

            }

        });
    }
    public static final int DEFAULT_STATE = 0;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
