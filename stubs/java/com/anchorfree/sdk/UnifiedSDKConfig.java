/*
 * Stand-in for the VPN SDK's per-client SDK settings (the SDK is not served), stored beside the
 * client info. The stand-in SDK has no setting to vary, so it holds nothing.
 */
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
}
