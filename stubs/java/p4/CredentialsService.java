/*
 * Stand-in for the VPN SDK's credentials service (the SDK is not served): loads the credentials of a
 * session ahead of its start.
 */
package p4;

import android.os.Bundle;

public interface CredentialsService {
    void preloadCredentials(String country, Bundle extras);
}
