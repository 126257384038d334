/*
 * A task continuation whose behaviour depends on its mode, with one shared instance for each mode.
 * Mode 0 ignores the task and yields TRUE. Any other mode unwraps the task result as f_2 and
 * returns its O0 value.
 */
package app.runtime;

import com.anchorfree.vpnsdk.vpnservice.f_2;

import java.util.Objects;

import tasks.Continuation;
import tasks.Task;

public final class BooleanOrTaskFunction implements Continuation {

    public static final BooleanOrTaskFunction TRUE_FUNCTION = new BooleanOrTaskFunction(0);
    public static final BooleanOrTaskFunction RESULT_FUNCTION = new BooleanOrTaskFunction(1);

    public final int mode;

    public BooleanOrTaskFunction(int n) {
        this.mode = n;
    }

    @Override
    public final Object then(Task s) {
        Object l;
        switch (this.mode) {
            case 0: {
                return Boolean.TRUE;
            }
            default: {
                l = s.getResult();
                // A null result fails here with a NullPointerException carrying this message,
                // before the cast to f_2 is tried.
                Objects.requireNonNull(l, "task must have not null result");
                return ((f_2) l).O0();
            }
        }
    }
}
