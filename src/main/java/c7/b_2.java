/*
 * Receives binder transactions for a local callback object. For each known code, onTransact passes
 * the parcel and each argument type's CREATOR to zac.zaa, and code 8 is forwarded to the
 * instance's zab. attachInterface registers this object under the descriptor, so a same-process
 * queryLocalInterface for that descriptor returns it directly.
 */
package c7;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.base.zac;

import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zae;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public class b_2 extends Binder implements IInterface {

  public b_2(String descriptor) {
    this.attachInterface((IInterface)this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return (IBinder)this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above LAST_CALL_TRANSACTION are system transactions left to Binder; ordinary codes
    // must carry the matching interface token, or enforceInterface throws.
    if(code > IBinder.LAST_CALL_TRANSACTION) {
      if(super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(this.getInterfaceDescriptor());
    }

    // This cast assumes every instance is also a zae (ISignInCallbacks).
    zae callbacks = (zae) this;
    switch(code) {
      case 3: {
        ConnectionResult connectionResult = (ConnectionResult) zac.zaa(data, ConnectionResult.CREATOR);
        zaa signInResult = (zaa) zac.zaa(data, zaa.CREATOR);
        break;
      }
      case 4:
      case 6: {
        Status status = (Status) zac.zaa(data, Status.CREATOR);
        break;
      }
      case 7: {
        Status status = (Status) zac.zaa(data, Status.CREATOR);
        GoogleSignInAccount account = (GoogleSignInAccount) zac.zaa(data, GoogleSignInAccount.CREATOR);
        break;
      }
      case 8: {
        zak response = (zak) zac.zaa(data, zak.CREATOR);
        // The sign-in coordinator's zab posts the response to its handler, so it does not run on
        // the binder thread.
        callbacks.zab(response);
        break;
      }
      case 9: {
        zag result = (zag) zac.zaa(data, zag.CREATOR);
        break;
      }
      // Unknown codes, including system codes that Binder did not handle, return false without
      // writing a reply.
      default:
        return false;
    }

    // Each handled code writes the no-exception header that the calling side reads first.
    reply.writeNoException();
    return true;
  }
}
