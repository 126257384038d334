/*
 * Static helpers that identify the running process and check package ownership; isVpnProcess
 * builds on getProcessName and compares its result with the vpn_process_name string resource.
 */
package app.vpn.async;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.util.List;

public class ProcessUtils {

    /**
     * Matches this process's pid against the running app process list; the result is an empty
     * string when the ActivityManager or the list is null, or when nothing matches.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                    if (processInfo.pid == pid) {
                        processName = processInfo.processName;
                        break;
                    }
                }
            }
        }
        return processName;
    }

    /**
     * A uid can map to several packages, so the result is true if any one of them is this app's
     * package, and false when the platform returns null.
     */
    public static boolean isPackageOwnedByUid(Context context, int uid) {
        PackageManager pm = context.getPackageManager();
        String[] packages = pm.getPackagesForUid(uid);
        if (packages == null) {
            return false;
        }

        String packageName = context.getPackageName();

        for (String sinlePackage : packages) {
            if (sinlePackage.equals(packageName)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isVpnProcess(Context context) {
        String currentProcessName = getProcessName(context);
        Resources resources = context.getResources();
        // The resource is looked up by name at runtime; if it is missing, getIdentifier returns 0
        // and getString throws Resources.NotFoundException.
        String vpnProcessNameId = resources.getString(
                resources.getIdentifier("vpn_process_name", "string", context.getPackageName())
        );

        String vpnMainProcessName = context.getPackageName();
        // Both forms of the name are accepted: with package com.example.app and resource ":vpn",
        // the process "com.example.app:vpn" matches here, and a resource holding the full name
        // matches the second check.
        boolean currentProcessNameValid =
                (vpnMainProcessName + vpnProcessNameId).equals(currentProcessName);
        return currentProcessNameValid || vpnProcessNameId.equals(currentProcessName);
    }
}
