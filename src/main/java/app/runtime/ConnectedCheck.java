/*
 * Stateless continuation, shared through INSTANCE. It yields true when task.o() is false, and
 * otherwise rethrows the throwable from task.k() unchanged so that the chained task fails with it.
 */
package app.runtime;

import logging.Logger;

public final class ConnectedCheck implements v2.h_2 {
    public static final ConnectedCheck INSTANCE = new ConnectedCheck();

    @Override
    public final Object a(v2.j_2 task) {
        Logger log = com.anchorfree.sdk.e_2.j;
        if (!task.o()) return (Object) true;
        throw sneakyThrow(task.k());
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
