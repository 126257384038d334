package app.runtime;

/**
 * Shared continuation that ignores its task and always returns null.
 */
public final class NullResultFunction implements v2.h_2 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override // v2.h_2
    public final Object a(v2.j_2 task) {
        return null;
    }
}
