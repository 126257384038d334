/*
 * Logs the state, then fetches the session manager's state. It runs StateContinuation kind 2 on
 * that state, then ProbeUploadTask with the networks, connection info, probe result and state,
 * both on the same executor.
 */
package app.runtime;

import java.util.List;

public class ProbeResultsUploader {

    public static final m4.Logger LOG = com.anchorfree.sdk.i_2.e;
    public final SessionManager manager;

    public void uploadProbeResults(app.vpn.async.VpnState state, k4.ConnectionInfo sessionInfo,
        ProbeResult probeResult,
        List<ProbeEntry> allNetworks) {
        LOG.debug(null, "ProbeTestResultsUpload in state %s", state);
        manager.fetchState()
            .e(new network.StateContinuation(manager, 2), v2.j_2.i, null)
            .e(new ProbeUploadTask(allNetworks, sessionInfo, probeResult, state), v2.j_2.i, null);
    }

    public ProbeResultsUploader(SessionManager manager) {
        this.manager = manager;
    }
}
