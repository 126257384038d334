/*
 * Stand-in for the VPN SDK's stored middle-config patch (the SDK is not served): ConfigLoadTask
 * reads each one from its JSON under "sdk:config:extra:middle-config-patcher".
 */
package s3;

public class ConfigPatch {
}
