/*
 * A shared, stateless continuation that ignores its task and always returns Boolean.TRUE, even
 * when the task failed.
 */
package app.runtime;

import tasks.Continuation;
import tasks.Task;

public final class TrueResultFunction implements Continuation {

    public static final TrueResultFunction INSTANCE = new TrueResultFunction();

    @Override
    public final Object then(Task s) {
        return Boolean.TRUE;
    }
}
