package location;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.concurrent.TimeUnit;

/**
 * The time elapsed from the GPS epoch (1980-01-06 00:00 UTC) to a moment, from which
 * ActivityGpsTime shows the GPS time of day and the GPS week.
 */
public class GpsTimeCalculator {
    /** GPS time runs ahead of UTC by the leap seconds added since 1980: 18 since 2017-01-01. */
    public static final long LEAP_NANOS = TimeUnit.SECONDS.toNanos(18);
    public static final long NANOS_PER_WEEK = TimeUnit.DAYS.toNanos(7);
    /** The zone GPS time is read in. */
    public static final DateTimeZone DISPLAY_ZONE = DateTimeZone.UTC;

    private static final DateTime GPS_EPOCH = new DateTime(1980, 1, 6, 0, 0, DateTimeZone.UTC);

    /** Nanoseconds from the GPS epoch to the moment, on the UTC scale (LEAP_NANOS not added). */
    public final long nanos;

    public GpsTimeCalculator(DateTime dateTime) {
        nanos = TimeUnit.MILLISECONDS.toNanos(dateTime.getMillis() - GPS_EPOCH.getMillis());
    }
}
