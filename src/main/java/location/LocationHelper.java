package location;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.rating.LocationUpdateListener;
import model.LocationData;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The current position from the LocationManager, its address from the Geocoder, and the prompt
 * that sends the user to the location settings when GPS is off.
 */
public class LocationHelper {

    /**
     * Hands the current position and its address to the listener: the newest last known fix, or
     * else the next GPS fix. Without a location permission nothing is requested.
     */
    public static void requestLocation(final Activity activity, final LocationUpdateListener listener) {
        if (!hasPermission(activity)) {
            return;
        }
        Location location = getLocation(activity);
        if (location != null) {
            listener.onLocationUpdate(getLocationData(activity, location), location);
            return;
        }
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location fix) {
                manager.removeUpdates(this);
                listener.onLocationUpdate(getLocationData(activity, fix), fix);
            }
        }, Looper.getMainLooper());
    }

    /**
     * The newest last known fix of the enabled providers, or null when there is none or no
     * location permission is held.
     */
    public static Location getLocation(Activity activity) {
        if (!hasPermission(activity)) {
            return null;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /**
     * The address of a typed position. A position the geocoder cannot place (none found, no
     * service, or out of range) keeps null address fields.
     */
    public static LocationData getLocationData(Context context, Double latitude, Double longitude) {
        LocationData data = new LocationData();
        data.latitude = latitude;
        data.longitude = longitude;
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                data.address = address.getAddressLine(0);
                data.city = address.getLocality();
                data.state = address.getAdminArea();
                data.country = address.getCountryName();
            }
        } catch (IOException | IllegalArgumentException e) {
            // no address for this position
        }
        return data;
    }

    private static LocationData getLocationData(Context context, Location location) {
        LocationData data = getLocationData(context, location.getLatitude(), location.getLongitude());
        data.altitude = location.getAltitude();
        return data;
    }

    /**
     * Asks the user to turn GPS on: "Settings" opens the location settings, "Cancel" closes the
     * dialog. The screens check again in onResume when the user comes back.
     */
    public static void promptGpsSettings(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("GPS is off")
                .setMessage("Turn on GPS to find your location.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
