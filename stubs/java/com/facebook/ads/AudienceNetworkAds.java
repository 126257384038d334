// Stand-in for the Audience Network SDK (not served): SDK start.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {}

    /** Nothing to start: the stand-in's loads answer without it. */
    public static void initialize(Context context) {
    }
}
