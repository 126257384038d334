package c7;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import p6.r0_2;
import p6.t0_2;

import p7.h_2;
import p7.l_2;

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
    // Codes above 0xFFFFFF are system transactions and go to Binder first; unhandled ones reach
    // the default case and return false.
    if(code > 16777215) {
      if(super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // Call codes must carry this object's interface token, otherwise enforceInterface throws.
      data.enforceInterface(this.getInterfaceDescriptor());
    }

    // This cast assumes every instance is also a p7.e_2.
    p7.e_2 callbacks = (p7.e_2) this;
    // Only code 8 acts; codes 3, 4, 6, 7 and 9 are read and dropped but still get an empty reply.
    switch(code) {
      case 3: {
        n6.b_2 connectionResult = c_2.a(data, n6.b_2.CREATOR);
        p7.b_2 signInResult = c_2.a(data, p7.b_2.CREATOR);
        break;
      }
      case 4:
      case 6: {
        Status status = c_2.a(data, Status.CREATOR);
        break;
      }
      case 7: {
        Status status = c_2.a(data, Status.CREATOR);
        GoogleSignInAccount account = c_2.a(data, GoogleSignInAccount.CREATOR);
        break;
      }
      case 8: {
        l_2 response = c_2.a(data, l_2.CREATOR);
        t0_2 client = (t0_2) callbacks;
        // The response is posted to client.o, so r0_2 does not run on the binder thread.
        client.o.post(new r0_2(client, response));
        break;
      }
      case 9: {
        h_2 result = c_2.a(data, h_2.CREATOR);
        break;
      }
      default:
        return false;
    }

    reply.writeNoException();
    return true;
  }
}
