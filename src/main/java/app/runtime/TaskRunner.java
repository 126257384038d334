/*
 * A task continuation whose behaviour kind picks, with owner cast to a type that depends on kind.
 * Kind 0 turns StartParams into ProbeParams. Kind 1 reads i() from the AFVpnService inside a
 * VpnServiceHolder. Any other kind reports the task's outcome to a Callback. Any throwable,
 * checked or not, leaves through rethrow$ unchanged.
 */
package app.runtime;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import callbacks.Callback;
import errors.VpnException;
import json.GsonProvider;
import service.VpnServiceHolder;
import session.SessionEntry;
import session.SessionParams;
import vpnconfig.StartParams;

import java.util.HashMap;
import java.util.Objects;

public final class TaskRunner implements v2.h_2 {
    public final int kind;
    public final Object owner;

    public TaskRunner(Object owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public final Object a(v2.j_2 task) {
        try {
            switch (kind) {
        case 0: {
            // Kind 0 ignores owner, and a null StartParams yields a null ProbeParams. The string
            // under "key:transport:factories" is converted to StartArguments. The probe user comes
            // from the config extras entry "probe_user", the country and transport come from the
            // config, and the carrier id comes from the client info.
            StartParams params = (StartParams) task.l();
            ProbeParams probe = null;
            if (params != null) {
                w8.i_2 gson = GsonProvider.get();
                new HashMap<>();
                Bundle extras = params.extras;
                String credential = "";
                StartArguments arguments = gson.c(extras.getString("key:transport:factories", ""), StartArguments.class);
                SessionParams sessionParams = gson.c(extras.getString("params:credentials", ""), SessionParams.class);
                // The last entry with a value wins
                if (sessionParams != null) {
                    for (SessionEntry entry : sessionParams.getEntries()) {
                        if (entry.getValue() != null) {
                            // With entry values "a", null, "b", credential ends as "b". When no
                            // entry has a value, it stays "".
                            credential = entry.getValue();
                        }
                    }
                }

                HashMap<String, String> user = new HashMap<>();
                user.put("user", (String) arguments.getConfig().getExtras().get("probe_user"));
                probe = new ProbeParams(arguments.getConfig().getCountry(), arguments.getConfig().getTransport(), credential, arguments.getClientInfo().getCarrierId(), user);
            }

            return probe;
        }
        case 1: {
            return ((AFVpnService) ((VpnServiceHolder) owner).service).i();
        }
        default: {
            Callback callback = (Callback) owner;
            try {
                // A failed task is thrown into the catch so the callback hears of it. A success
                // with a null result also ends in failure, because requireNonNull throws inside
                // the try. The rethrow after the callback makes the returned task fail as well.
                if (task.o()) {
                    throw task.k();
                }
                Object result = task.l();
                Objects.requireNonNull(result);
                callback.success(result);
            } catch (Throwable t) {
                callback.failure(VpnException.cast(t));
                throw t;
            }
            return task.l();
        }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is erased, so the throwable is thrown as it is. The RuntimeException return
     * type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
