// Stand-in for the Play Services Ads SDK (not served): the status passed when the SDK has started.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
