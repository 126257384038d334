/*
 * Wraps one delegate object behind several interfaces, and each method casts that delegate to the
 * type it needs, so an instance only works with the methods that match what it was built with. The
 * mode field picks between behaviours: g branches on mode 1, toString does its own work only in
 * mode 4, and the other methods ignore mode. evictIdle works on an i_2 pool, and d runs a guarded
 * start sequence on the b field of an x51 delegate. toString assembles an m72 from an i72, and a
 * passes a WindowManager's default display on to bp2.
 */
package app.net;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jb.h_2;
import jb.i_2;

import z6.bp2;
import z6.bs0;
import z6.cu;
import z6.eq0;
import z6.h72;
import z6.i51;
import z6.i72;
import z6.ia2;
import z6.jn;
import z6.k22;
import z6.l72;
import z6.m72;
import z6.n60;
import z6.o02;
import z6.r51;
import z6.ra0;
import z6.rl1;
import z6.ta0;
import z6.tp0;
import z6.u02;
import z6.v02;
import z6.w51;
import z6.x51;
import z6.xk;
import z6.xo;
import z6.yo2;

public final class Dispatcher implements
        bs0,
        w51,
        rl1, yo2 {
    
    /**
     * Set once by a constructor; its runtime type must match the cast in whichever method is
     * called, or that cast throws ClassCastException.
     */
    public final Object delegate;

    /**
     * Stays 7 unless the (Object, int) or x6.b_2 constructor is used; with 7, g takes its default
     * branch and toString falls back to Object.toString.
     */
    public int mode = 7;

    public Dispatcher() {
        // Passes a maxIdleConnections of 5 and a keepAliveDuration of 5 minutes to the
        // three-argument constructor.
        this(5, 5L, TimeUnit.MINUTES);
    }
    public Dispatcher(i_2 manager) {
        this.delegate = manager;
    }
    public Dispatcher(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        // The i_2 is built before xk.h runs on timeUnit, because the delegating this(...) call
        // must come first in a constructor.
        this(new i_2(ib.c_2.h, maxIdleConnections, keepAliveDuration, timeUnit));
        xk.h(timeUnit, "timeUnit");
    }
    public Dispatcher(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * Under the pool's lock, removes every connection in pool.d whose n list is empty and sets its
     * i to true; if pool.d is then empty, it calls pool.b.a(). The removed connections go to
     * gb.c_2.e one by one after the lock is released. A null delegate throws NullPointerException,
     * and a delegate that is not an i_2 throws ClassCastException.
     */
    public void evictIdle() {
        i_2 pool = (i_2)this.delegate;
        Objects.requireNonNull(pool);
        ArrayList evicted = new ArrayList();
        synchronized(pool) {
            Iterator i = pool.d.iterator();
            xk.c(i, "connections.iterator()");

            while(i.hasNext()) {
                h_2 connection = (h_2)i.next();
                if (connection.n.isEmpty()) {
                    connection.i = true;
                    evicted.add(connection);
                    i.remove();
                }
            }

            if (pool.d.isEmpty()) {
                pool.b.a();
            }
        }

        // Sockets are closed outside the pool lock
        Iterator iterator = evicted.iterator();

        while(iterator.hasNext()) {
            h_2 connection = (h_2)iterator.next();
            gb.c_2.e(connection.i());
        }

    }

    /**
     * Picks request.u or request.w by the flag from cu.c.e(), then decides under the lock of
     * settings.b: any state other than 1 or 3 gets an o02 wrapping r51(2), and otherwise the
     * shared settings.a is returned.
     */
    @Override
    public u02 d(n60 request) {
        i51 settings = ((x51) delegate).b;
        String url;
        if (cu.c.e().booleanValue()) {
            url = request.u;
        } else {
            url = request.w;
        }
        synchronized (settings.b) {
            if (settings.h != 1 && settings.h != 3) {
                r51 error = new r51(2);
                return new o02<>(error);
            }
            // Only the first call that finds c false moves h to 3, stores the url in g, calls
            // f.n() and registers the tp0 listener on a.n with ra0.f. A second call then sees h ==
            // 3 and c true, and gets the same settings.a with no new listener.
            if (!settings.c) {
                settings.h = 3;
                settings.c = true;
                settings.g = url;
                settings.f.n();
                ta0 taskCompletionSource = settings.a;
                tp0 listener = new tp0(settings, 1);
                v02 executor = ra0.f;
                taskCompletionSource.n.a(listener, executor);
            }
            return settings.a;
        }
    }

    /**
     * Mode 1 expects a Context delegate and an eq0 listener; every other mode, including the
     * default 7, expects a jn delegate and an xo listener.
     */
    @Override
    public void g(Object listener) {
        switch (mode){
            case 1:
                Context context=(Context) delegate;
                ((eq0) listener).e(context);
                break;
            default:
                jn event = (jn) delegate;
                ((xo) listener).q(event);
        }
    }

    @Override
    public String toString() {
        // Any mode but 4 returns Object.toString, so the i72 cast below is reached only in mode 4.
        if (mode != 4) {
            return super.toString();
        }
        i72 source = (i72) delegate;
        int i = k22.a;
        ia2 builder = m72.w();
        int count = source.x();
        // Before each write, a set p flag makes the builder call o() and clear p; the same check
        // guards every later write to builder and entryBuilder.
        if (builder.p) {
            builder.o();
            builder.p = false;
        }
        m72.y((m72) builder.o, count);
        // Builds one l72 per h72 from source.A(), filling in the name from x().A() and the ints
        // from A(), B() and w(), and appends each to the m72 in iteration order; an empty A()
        // leaves only the count from x().
        for (h72 next : source.A()) {
            ia2 entryBuilder = l72.w();
            String name = next.x().A();
            if (entryBuilder.p) {
                entryBuilder.o();
                entryBuilder.p = false;
            }
            l72.y((l72) entryBuilder.o, name);
            int primary = next.A();
            if (entryBuilder.p) {
                entryBuilder.o();
                entryBuilder.p = false;
            }
            l72.B((l72) entryBuilder.o, primary);
            int secondary = next.B();
            if (entryBuilder.p) {
                entryBuilder.o();
                entryBuilder.p = false;
            }
            l72.A((l72) entryBuilder.o, secondary);
            int tertiary = next.w();
            if (entryBuilder.p) {
                entryBuilder.o();
                entryBuilder.p = false;
            }
            l72.z((l72) entryBuilder.o, tertiary);
            l72 entry = (l72) entryBuilder.k();
            if (builder.p) {
                builder.o();
                builder.p = false;
            }
            m72.z((m72) builder.o, entry);
        }
        // The text is the built m72's own toString, not a field-by-field join.
        m72 result = (m72) builder.k();
        return result.toString();
    }

    @Override
    public void zza() {

    }

    /**
     * Hands holder.n, cast to bp2, to bp2.a together with the default display of the WindowManager
     * delegate.
     */
    @Override
    public void a(p2.d_2 holder) {
        Display display = ((WindowManager) delegate).getDefaultDisplay();
        bp2.a(((bp2) holder.n), display);
    }

    /**
     * Sets mode 6 and rejects a null api with a NullPointerException carrying "null reference".
     */
    public Dispatcher(x6.b_2 api) {
        mode = 6;
        Objects.requireNonNull(api, "null reference");
        delegate = api;
    }


}
