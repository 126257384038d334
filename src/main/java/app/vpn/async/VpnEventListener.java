/*
 * Callback interface for transport events: byte counts, received data, connection and status
 * changes.
 */
package app.vpn.async;

import android.os.Parcelable;

public interface VpnEventListener {
	void onProgress(long inBytes, long outBytes);
	void onData(Parcelable data);
	void onConnected();
	void onStatus(errors.StatusInfo status);
}
