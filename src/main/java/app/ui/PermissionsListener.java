/*
 * Dexter listener for the live weather activity's permission request: once every requested
 * permission is granted it asks LocationHelper for a location and hands the result to a
 * LocationReadyListener.
 */
package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.garletra.livelocation.numberlocator.activity.ActivityLiveWeather;

import java.util.List;

import location.LocationHelper;

public class PermissionsListener implements MultiplePermissionsListener {
    public final ActivityLiveWeather activity;
    public PermissionsListener(ActivityLiveWeather activityLiveWeather) {
        activity = activityLiveWeather;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Any denied permission ends the flow here, with no location request and no message.
        if (report.areAllPermissionsGranted()) {
            LocationHelper.requestLocation(activity.activity, new LocationReadyListener(activity));
        }
    }

    /**
     * The token is continued, so the permission dialog follows without a rationale.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();

    }
}
