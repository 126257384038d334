/*
 * Holds a domain together with its ordered list of IP addresses and carries them across Android
 * Parcel boundaries. writeToParcel writes the domain and then the list, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must change
 * together. equals and hashCode use both fields, and the order of the list counts: ["a", "b"] and
 * ["b", "a"] are unequal.
 */
package app.vpn.async;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConnectionInfo implements Parcelable {
    /**
     * Both constructors fill this list with addAll, so it holds its own copy of the elements;
     * index 0 is treated as the primary address.
     */
    public final List<String> ips = new ArrayList<>();
    public final String domain;


    public ConnectionInfo(Parcel in) {
        this.domain = in.readString();
        this.ips.addAll(in.createStringArrayList());
    }

    public ConnectionInfo(String domain, List<String> ips) {
        this.domain = domain;
        this.ips.addAll(ips);
    }

    /**
     * Returns an empty string instead of failing when no address is known.
     */
    public String getPrimaryIp() {
        if (ips.isEmpty()) {
            return "";
        }
        return ips.get(0);
    }

    /** The connection's name: its domain. */
    public String getName() {
        return domain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(domain);
        dest.writeStringList(ips);
    }

    public static final Creator<ConnectionInfo> CREATOR = new Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(Parcel in) {
            return new ConnectionInfo(in);
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConnectionInfo that = (ConnectionInfo) o;

        // domain must be non-null here and in hashCode, since both call methods on it.
        if (!domain.equals(that.domain)) return false;
        return ips.equals(that.ips);
    }

    @Override
    public int hashCode() {
        int result = domain.hashCode();
        result = 31 * result + ips.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ConnectionInfo{" +
                "domain='" + domain + '\'' +
                ", ips=" + ips +
                '}';
    }
}
