/*
 * A continuation that ignores the finished task and passes a CarrierEvent carrying the current
 * carrier id to reporter.e.a. It returns null.
 */
package app.runtime;

public final class CarrierReporter implements bolts.Continuation {
    public final com.anchorfree.sdk.e_2 sdk;

    @Override
    public final Object then(bolts.Task task) {
        com.anchorfree.sdk.e_2 reporter = sdk;
        reporter.e.a(new CarrierEvent(reporter.a.getCarrierId()));
        return null;
    }

    public CarrierReporter(com.anchorfree.sdk.e_2 sdk) {
        this.sdk = sdk;
    }
}
