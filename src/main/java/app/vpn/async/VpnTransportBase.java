/*
 * Base class for a transport that keeps a list of event listeners and sends each notification to
 * every listener in list order. Subclasses must supply the name, connect, disconnect and state
 * creation. Some optional operations throw UnsupportedOperationException unless overridden, while
 * others do nothing or return an empty result.
 */
package app.vpn.async;

import android.os.Bundle;
import android.os.Parcelable;

import com.anchorfree.sdk.exceptions.InvalidTransportException;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class VpnTransportBase {

  /**
   * CopyOnWriteArrayList lets listeners be added or removed during a notification loop without
   * ConcurrentModificationException; a running loop keeps seeing the list as it was when the loop
   * began.
   */
  public List<VpnEventListener> listeners = new CopyOnWriteArrayList<>();

  public abstract String getName();

  public abstract void connect(session.SessionConfig config, TransportClient client) throws errors.TransportException, InvalidTransportException;

  public abstract void disconnect();

  /**
   * updateConfig, getStatus, getStatusCode, startVpn and handleCommand all throw unless a subclass
   * overrides them, so callers must only use them on a transport that supports them.
   */
  public void updateConfig(session.SessionConfig config) {
    throw new UnsupportedOperationException();
  }

  public void onRestore(Bundle extra) {
  }

  public int getStatus() {
    throw new UnsupportedOperationException();
  }

  public int getStatusCode(String code) {
    throw new UnsupportedOperationException();
  }

  public abstract TransportState createState();

  public List<d4.f_2> getLog() {
    return Collections.emptyList();
  }

  public void onDisconnectStart() {

  }

  /**
   * Every transport counts as reconnectable except instances of m9.b_2.
   */
  public boolean isReconnectable() {
    return !(this instanceof m9.b_2);
  }

  public void onMessage(String hash, String msg) {
  }

  public void startVpn() {
    throw new UnsupportedOperationException();
  }

  public void handleCommand(int command, Bundle request) {
    throw new UnsupportedOperationException();
  }

  public void notifyConnected() {
    // Listeners are called on the caller's thread, one after another; an exception thrown by one
    // listener ends the loop before later listeners are called.
    for (VpnEventListener listener : listeners) {
      listener.onConnected();
    }
  }

  public final void notifyStatus(errors.StatusInfo status) {
    for (VpnEventListener listener : listeners) {
      listener.onStatus(status);
    }
  }

  public final void notifyProgress(long bytesIn, long bytesOut) {
    for (VpnEventListener listener : listeners) {
      listener.onProgress(bytesIn, bytesOut);
    }
  }

  public final void notifyData(Parcelable data) {
    for (VpnEventListener listener : listeners) {
      listener.onData(data);
    }
  }

  /**
   * Duplicates are allowed, so adding the same listener twice delivers each event to it twice, and
   * removeListener drops only the first copy.
   */
  public void addListener(VpnEventListener listener) {
    listeners.add(listener);
  }

  public void removeListener(VpnEventListener listener) {
    listeners.remove(listener);
  }
}
