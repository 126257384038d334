/*
 * Logs the carrier whose config data is being cleared, then passes a kind-0 RepositoryTask over
 * the loader's repository, together with repository.d, to v2.j_2.a. It returns null.
 */
package app.runtime;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

import java.util.concurrent.Callable;

public final class CarrierConfigClearer implements Callable {
    public final RemoteConfigLoader loader;

    @Override
    public final Object call() {
        RemoteConfigRepository repository = loader.d;
        RemoteConfigRepository.e.debug(null, "Clear carrier: %s config data", repository.b);
        v2.j_2.a(new RepositoryTask(repository, 0), repository.d);
        return null;
    }

    public CarrierConfigClearer(RemoteConfigLoader loader) {
        this.loader = loader;
    }
}
