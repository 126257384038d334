// Stand-in for the Audience Network SDK (not served): any loaded ad (banner, interstitial, native).
package com.facebook.ads;

public interface Ad {
}
