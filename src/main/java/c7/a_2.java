/*
 * Wraps a remote IBinder together with its interface descriptor; asBinder returns that same
 * binder.
 */
package c7;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {

    public final IBinder n;
    public final String o;

    public a_2(IBinder remote, String descriptor) {
        this.n = remote;
        this.o = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.n;
    }
}
