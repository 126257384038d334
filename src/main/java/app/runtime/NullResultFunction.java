/*
 * Continuation that ignores the task it receives and always returns null.
 */
package app.runtime;

public final class NullResultFunction implements bolts.Continuation {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override // v2.h_2
    public final Object then(bolts.Task task) {
        return null;
    }
}
