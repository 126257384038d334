package compass;

import android.content.Context;

/**
 * Turns a heading into the text the compass screens show, e.g. 100 -> "100° E".
 */
public class CompassHelper {
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    public CompassHelper(Context context) {
    }

    /** The heading rounded to whole degrees (0 to 359) and the nearest of the eight directions. */
    public String getDirectionText(float angle) {
        int degrees = ((Math.round(angle) % 360) + 360) % 360;
        return degrees + "° " + DIRECTIONS[((degrees * 2 + 45) / 90) % 8];
    }
}
