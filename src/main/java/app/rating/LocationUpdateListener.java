package app.rating;

import android.location.Location;

/**
 * Callback receiving a new Location together with the j9.c_2 object passed as its source.
 */
public interface LocationUpdateListener {
    void onLocationUpdate(j9.c_2 source, Location location);
}
