/*
 * Presents a single VPN transport to callers while switching among several concrete ones.
 * selectTransport picks the active transport by id, reusing a cached instance from transports or
 * building one by reflection, and connect and onRestore are the only callers shown. Every other
 * override forwards to activeTransport when one is set; otherwise it does nothing or returns a
 * default (VpnState.empty(), 0, an empty string, an empty list or false). A successful connect or
 * onRestore must come first for listeners, commands or status queries to take effect.
 */
package app.vpn.async;

import android.os.Bundle;

import com.anchorfree.sdk.d0_2;
import com.anchorfree.sdk.exceptions.InvalidTransportException;
import com.anchorfree.sdk.j0_2;

import app.runtime.ConfigResetTask;
import config.TransportInfo;
import config.TransportParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import errors.TransportException;
import logging.Logger;
import params.ConnectParams;
import protect.NetworkEndpoint;
import net.qualezo.SocketProtector;
import tasks.Task;
import telemetry.Telemetry;
import transports.TransportCreator;
import transports.TransportFactory;

public class SwitchableTransport extends VpnTransportBase {

    public static final Logger LOG = new Logger("SwitchableTransport");
    /**
     * Null until a selection succeeds; it is set back to null when a later selection can neither
     * find nor create its transport.
     */
    public VpnTransportBase activeTransport = null;

    public final j0_2 scheduler;
    /**
     * Both protector fields, along with factory.context and clientInfo, are passed unchanged to
     * each transport this class creates.
     */
    public final SocketProtector uiExecutor;
    public final SocketProtector ioExecutor;

    /**
     * Keyed by transport id; a transport is stored only after it is created, so a failed creation
     * is tried again on the next selection.
     */
    public Map<String, VpnTransportBase> transports = new HashMap<>();
    public final TransportFactory factory;
    public d0_2 config;
    public final Telemetry clientInfo;

    public SwitchableTransport(
            TransportFactory factory,
            d0_2 config, j0_2 scheduler,
            Telemetry clientInfo,
            SocketProtector ioExecutor,
            SocketProtector uiExecutor) {
        this.factory = factory;
        this.config = config;
        this.clientInfo = clientInfo;
        this.scheduler = scheduler;
        this.ioExecutor = ioExecutor;
        this.uiExecutor = uiExecutor;
    }

    @Override
    public void onRestore(final Bundle state) {
        try {
            // The transport id to restore comes from this parsed state, and the candidate list
            // comes from ConfigResetTask, whose result is read only after await returns.
            TransportParams tinfo = config.c(state);
            j0_2 scheduler1 = scheduler;
            Task task = Task.run(new ConfigResetTask(scheduler1, 0), scheduler1.b);
            task.await();
            List<TransportInfo> results = (List<TransportInfo>) task.getResult();
            if (results != null) {
                for (TransportInfo info : results) {
                    // The first matching entry is selected and gets the same state bundle; if
                    // nothing matches, activeTransport keeps its previous value.
                    if (info.getTransportId().equals(tinfo.getConfig().getTransport())) {
                        selectTransport(info);
                        if (activeTransport != null) {
                            activeTransport.onRestore(state);
                        }
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            LOG.error(e, "");
        }
    }

    @Override
    public void connect(
            final ConnectParams config,
            final ConnectionCallback callback)
            throws TransportException, InvalidTransportException {

        // The parameter named config hides the field, so this.config is needed; the
        // "extra:transportid" value and TransportInfo.class go to this.config.a.c, and its result
        // is selected.
        selectTransport(this.config.a.c(config.extras.getString(
                "extra:transportid"), TransportInfo.class)
        );

        // A failed selection leaves activeTransport null, and connect reports that as
        // InvalidTransportException rather than doing nothing.
        if (activeTransport != null) {
            activeTransport.connect(config, callback);
        } else {
            throw new InvalidTransportException();
        }

    }

    public final void selectTransport(
            final TransportInfo tinfo
    ) {

        // Selecting the same id twice builds the transport once; the second call finds it in the
        // map and skips reflection.
        activeTransport = transports.get(tinfo.getTransportId());
        if (activeTransport == null) {
            VpnTransportBase created;
            // The named class needs a public no-argument constructor and must implement
            // TransportCreator; a missing class or constructor, or a wrong type, all end in the
            // catch.
            try {
                // the creator class is named by the transport info and built reflectively
                created = ((TransportCreator) Class.forName(tinfo.getFactoryInfo().getClassName())
                        .getConstructor().newInstance())
                        .create(factory.context, clientInfo, ioExecutor, uiExecutor);
            } catch (Throwable e) {
                // Creation errors are logged through TransportFactory's logger and become a null
                // transport instead of being thrown.
                TransportFactory.LOG.error(e, "");
                created = null;
            }
            activeTransport = created;
            if (activeTransport != null) {
                transports.put(tinfo.getTransportId(), activeTransport);
            }
        }
    }

    @Override
    public void onDisconnectStart() {
        if (activeTransport != null) {
            activeTransport.onDisconnectStart();
        }
    }

    /**
     * Listeners added with no active transport are dropped, not queued, and after a switch they
     * stay registered on the earlier transport.
     */
    @Override
    public void addListener(final VpnEventListener listener) {
        if (activeTransport != null) {
            activeTransport.addListener(listener);
        }
    }

    @Override
    public VpnState createState() {
        if (activeTransport != null) {
            return activeTransport.createState();
        }
        return VpnState.empty();
    }

    @Override
    public int getStatusCode(final String extra) {
        if (activeTransport != null) {
            return activeTransport.getStatusCode(extra);
        }
        return 0;
    }

    @Override
    public int getStatus() {
        if (activeTransport != null) {
            return activeTransport.getStatus();
        }
        return 0;
    }

    @Override
    public String getName() {
        if (activeTransport != null) {
            return activeTransport.getName();
        }
        return "";
    }

    @Override
    public List<NetworkEndpoint> getLog() {
        if (activeTransport != null) {
            return activeTransport.getLog();
        }
        return Collections.emptyList();
    }

    @Override
    public boolean isReconnectable() {
        if (activeTransport != null) {
            return activeTransport.isReconnectable();
        }
        return false;
    }

    @Override
    public void handleCommand(final int command, final Bundle data) {
        if (activeTransport != null) {
            activeTransport.handleCommand(command, data);
        }
    }

    @Override
    public void removeListener(final VpnEventListener listener) {
        if (activeTransport != null) {
            activeTransport.removeListener(listener);
        }
    }

    @Override
    public void startVpn() {
        if (activeTransport != null) {
            activeTransport.startVpn();
        }
    }

    @Override
    public void onMessage(final String code, final String message) {
        if (activeTransport != null) {
            activeTransport.onMessage(code, message);
        }

    }

    @Override
    public void disconnect() {
        if (activeTransport != null) {
            activeTransport.disconnect();
        }
    }

    @Override
    public void updateConfig(final ConnectParams params) {
        if (activeTransport != null) {
            activeTransport.updateConfig(params);
        }
    }

}
