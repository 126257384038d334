/*
 * Continuation whose a(task) does one of three jobs chosen by kind. With 0 it answers whether any
 * client in the task's list has a carrier with CNL entries. With 1 it pairs the task's credentials
 * with the stored start arguments. Any other value detaches a TransportController's listeners from
 * its transport and from its event dispatcher, then hands the task back.
 */
package app.runtime;

import android.util.Pair;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.StateSwitchNotifier;
import com.anchorfree.vpnsdk.vpnservice.TransportController;

import java.util.Iterator;
import java.util.List;

import creds.VpnCredentials;
import events.EventDispatcher;
import vpn.VpnStartArguments;
import app.vpn.async.VpnTransportBase;

public final class ConnectionTask implements v2.h_2 {
    public final int kind;
    public final Object target;

    public ConnectionTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // v2.h_2
    public final Object a(v2.j_2 task) {
        switch (this.kind) {
            case 0:
                StateSwitchNotifier notifier = (StateSwitchNotifier) this.target;
                List list = (List) task.l();
                if (list != null) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ClientInfo clientInfo = (ClientInfo) it.next();
                        CarrierStateTracker stateTracker = notifier.stateTracker;
                        String str = clientInfo.getCarrierId();
                        // Answers TRUE as soon as one carrier's loadCnls gives a non-empty list,
                        // and later clients are not checked. A null list, or no match at all,
                        // gives FALSE.
                        if (stateTracker.cnlRepository.loadCnls(str).size() > 0) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            case 1:
                return new Pair((VpnCredentials) task.l(), (VpnStartArguments) this.target);
            default:
                TransportController controller = (TransportController) this.target;
                controller.logger.debug(null, "unsubscribeFromTransport");
                VpnTransportBase vpnTransportBase = controller.transport;
                vpnTransportBase.removeListener(controller.transportListener);
                EventDispatcher eventDispatcher = controller.eventDispatcher;
                eventDispatcher.listeners.remove(controller.eventListener);
                // Returns the incoming task itself rather than a new value.
                return task;
        }
    }
}
