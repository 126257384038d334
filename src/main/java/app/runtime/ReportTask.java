/*
 * Continuation whose branch is picked by taskType. With 0 it wraps the task's ProbeResult in a
 * Report, together with the source and options of a ReportRequest. With any other value it takes
 * the task's c0_2.a_2 config and passes an ApplyConfigTask of type 1 to manager.f.c().e, with
 * l0_2.j.
 */
package app.runtime;

import java.util.Objects;

import logging.Logger;
import probe.ProbeResult;

public final class ReportTask implements v2.h_2 {
    public final int taskType;
    public final Object owner;

    public ReportTask(Object owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final Object a(v2.j_2 task) {
        switch (taskType) {
            case 0: {
                ReportRequest request = (ReportRequest) owner;
                return new Report(request.source, (ProbeResult) task.l(), request.options, null);
            }
            default: {
                com.anchorfree.sdk.l0_2 manager = (com.anchorfree.sdk.l0_2) owner;
                Logger log = com.anchorfree.sdk.l0_2.i;
                com.anchorfree.sdk.c0_2.a_2 config = (com.anchorfree.sdk.c0_2.a_2) task.l();
                // A null config fails here with NullPointerException, before an ApplyConfigTask is
                // built around it.
                Objects.requireNonNull(config);
                return manager.f.c().e(new ApplyConfigTask(config, 1), com.anchorfree.sdk.l0_2.j, null);
            }
        }
    }
}
