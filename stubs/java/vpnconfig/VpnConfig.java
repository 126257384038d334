/*
 * Stand-in for the VPN SDK's VPN config parcel (the SDK is not served): the config values.
 */
package vpnconfig;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class VpnConfig implements Parcelable {
    public static final Creator<VpnConfig> CREATOR = new Creator<VpnConfig>() {
        @Override
        public VpnConfig createFromParcel(Parcel in) {
            return new VpnConfig(in.readBundle(VpnConfig.class.getClassLoader()));
        }

        @Override
        public VpnConfig[] newArray(int size) {
            return new VpnConfig[size];
        }
    };

    public final Bundle values;

    public VpnConfig(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }
}
