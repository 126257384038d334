/*
 * Wraps a carrier and its client info as a Parcelable so the pair can be sent between processes.
 * Only three values are written: the carrier, the client's carrier id and its base URL. The parcel
 * constructor rebuilds a ClientInfo from those two strings. Equality and hashing use only the
 * carrier and the carrier id, so two pairs that differ only in base URL count as equal.
 */
package app.runtime;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import app.vpn.async.Carrier;

import com.anchorfree.partner.api.ClientInfo;

import java.util.Objects;

public class CarrierPair implements Parcelable {

    public final Pair<Carrier, ClientInfo> clientPair;

    /**
     * Reads values in the same order writeToParcel writes them: carrier, carrier id, then base
     * URL. Changing the order on one side without the other garbles the read.
     */
    public CarrierPair(Parcel in) {
        Carrier carrier = (Carrier) in.readSerializable();
        ClientInfo.b_2 builder = ClientInfo.newBuilder();
        String carrierId = in.readString();
        // A null carrier id or base URL in the parcel throws a NullPointerException instead of
        // building a partial ClientInfo.
        Objects.requireNonNull(carrierId);
        builder.a = carrierId;
        String baseUrl = in.readString();
        Objects.requireNonNull(baseUrl);
        builder.b.add(baseUrl);
        clientPair = Pair.create(carrier, builder.a());
    }

    public CarrierPair(Pair<Carrier, ClientInfo> clientPair) {
        this.clientPair = clientPair;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(clientPair.first);
        parcel.writeString(clientPair.second.getCarrierId());
        parcel.writeString(clientPair.second.getBaseUrl());
    }

    // Equal when the carriers match and both clients use the same carrier id.
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || CarrierPair.class != object.getClass()) {
            return false;
        }

        CarrierPair that = (CarrierPair) object;

        return clientPair.first.equals(that.clientPair.first)
                && clientPair.second.getCarrierId().equals(that.clientPair.second.getCarrierId());

    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so pairs that are equal always land in
        // the same hash bucket.
        return Objects.hash(clientPair.first, clientPair.second.getCarrierId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CarrierPair> CREATOR = new Parcelable.Creator<CarrierPair>() {

        @Override
        public CarrierPair createFromParcel(Parcel in) {
            return new CarrierPair(in);
        }

        @Override
        public CarrierPair[] newArray(int size) {
            return new CarrierPair[size];
        }
    };
}
