/*
 * Produces, when called, a Boolean that is true only when sdk.d.a returns 1 for the analytics key,
 * with 1L passed as its second argument.
 */
package app.runtime;

import com.anchorfree.sdk.j0_2;

import java.util.concurrent.Callable;

public final class AnalyticsFlagLoader implements Callable {

    public final j0_2 sdk;

    @Override
    public final Object call() {
        return this.sdk.d.a("sdk:config:extra:analytics", 1L) == 1L;
    }

    public AnalyticsFlagLoader(j0_2 sdk) {
        this.sdk = sdk;
    }

}
