package app.rating;

import android.location.Location;

import model.LocationData;

/**
 * Callback receiving a new Location together with its LocationData (position and address).
 */
public interface LocationUpdateListener {
    void onLocationUpdate(LocationData source, Location location);
}
