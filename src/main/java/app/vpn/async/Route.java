/*
 * Parcelable pair of a route address string and an integer mask, compared by value. writeToParcel
 * writes the route and then the mask, and the Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package app.vpn.async;

import android.os.Parcel;
import android.os.Parcelable;

public class Route implements Parcelable {

    public final String route;
    public final int mask;

    public Route(String route, int mask) {
        this.route = route;
        this.mask = mask;
    }

    public Route(Parcel in) {
        route = in.readString();
        mask = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(route);
        dest.writeInt(mask);
    }

    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    @Override
    public int hashCode() {
        // Computed as 31 * route.hashCode() + mask, so for the same route string, masks 24 and 32
        // give hashes exactly 8 apart; route must be non-null here and in equals.
        int result = route.hashCode();
        result = 31 * result + mask;
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Route route1 = (Route) o;

        // The cheap int comparison runs before the string comparison.
        if (mask != route1.mask) return false;
        return route.equals(route1.route);
        
    }

    @Override
    public String toString() {
        return "Route{" +
                "route='" + route + '\'' +
                ", mask=" + mask +
                '}';
    }
}
