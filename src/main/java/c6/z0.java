package c6;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.util.regex.Pattern;

import z6.ck2;
import z6.db_2;
import z6.dg;
import z6.dk2;
import z6.eg;
import z6.fg;
import z6.jn;
import z6.k60;
import z6.m02;
import z6.sj2;
import z6.u02;
import z6.yj2;
import z6.yz1;

/**
 * One class serves several callback roles; n and the type of o decide which methods are valid.
 */
public final class z0 implements eg, m02, yz1, ck2 {
    // 0 stores the result in o; any other mode forwards it to the k60 client held in o
    public final int n;
    public Object o;

    public z0() {
        this.n = 0;
    }

    /**
     * Any mode other than 0 makes b treat target as a k60 client.
     */
    public z0(Object target, int mode) {
        this.n = mode;
        this.o = target;
    }

    @Override
    public final void b(Object result) {
        switch (this.n) {
            case 0:
                this.o = result;
                return;
            default:
                try {
                    ((k60) this.o).x0((ParcelFileDescriptor) result);
                } catch (RemoteException e) {
                    // A failed remote call is only logged; the result is not kept.
                    h1_2.b("Service can't call client", e);
                }
                return;
        }
    }

    @Override
    public final void h(Throwable t) {
        try {
            k60 client = (k60) this.o;
            jn error = y6.b_2.h(t);
            String message = t.getMessage();
            // A null or empty throwable message falls back to the text of the mapped jn error.
            if (message != null && !message.isEmpty()) {
                message = t.getMessage();
            } else {
                message = error.o;
            }
            client.c2(new e0_2(message, error.n));
        } catch (RemoteException e) {
            h1_2.b("Service can't call client", e);
        }
    }

    @Override
    public final int g_4(Object o) {
        // o must be a z6.s_2 here, otherwise the cast throws.
        z6.s_2 target = (z6.s_2) this.o;
        sj2 candidate = (sj2) o;
        Pattern pattern = dk2.a;

        // Returns 1 when the candidate matches, 0 when it does not, and -1 when the check throws
        // yj2.
        int result = -1;
        try {
            if (candidate.c(target)) {
                return 1;
            }
            result = 0;
        } catch (yj2 e) {
        }

        return result;
    }

    @Override
    public final u02 zza() {
        return db_2.l(null);
    }

    @Override
    public final fg zza_2() {
        // Valid only while o holds a byte[]; any other value makes the cast throw.
        return new dg((byte[]) this.o);
    }

}
