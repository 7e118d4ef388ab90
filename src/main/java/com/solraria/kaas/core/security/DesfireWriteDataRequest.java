/*
 * Parcelable request holding the bytes to pass to DesfireCommunication.writeData. Instances come
 * from the static build factory, compare by payload content and cross process boundaries through a
 * Parcel.
 */
package com.solraria.kaas.core.security;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class DesfireWriteDataRequest implements Parcelable {

    /* *****************************************************************************************
     *
     *                                    PROPERTIES
     *
     * *****************************************************************************************
     */

    /**
     * Payload to send as request
     */
    private final byte[] payload;

    /* *****************************************************************************************
     *
     *                                    CONSTRUCTOR
     *
     * *****************************************************************************************
     */

    private DesfireWriteDataRequest(byte... payload) {
        // Private, so build is the only public way to create a request; a byte[] argument is
        // stored as is, not copied.
        this.payload = payload;
    }

    public static DesfireWriteDataRequest build(byte... payload) {
        return new DesfireWriteDataRequest(payload);
    }

    /*
     * ***********************************************************************************************
     * '                                      METHODS
     * ***********************************************************************************************
     */

    /**
     * Get request payload
     *
     * @return byte[] Payload
     */
    public byte[] getPayload() {
        return this.payload;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-cut first; after that equality needs the exact same class, so a subclass
        // instance never equals this one.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DesfireWriteDataRequest that = (DesfireWriteDataRequest) o;
        // Arrays.equals compares element by element and treats two null payloads as equal, so two
        // requests built from the same two bytes are equal.
        return Arrays.equals(payload, that.payload);
    }

    @Override
    public int hashCode() {
        // Hash follows the array contents to stay consistent with equals; the payload must not
        // change while a request sits in a hash-based collection, or it will no longer be found
        // there.
        return Arrays.hashCode(payload);
    }

    /* *****************************************************************************************
     *
     *                                    For Parcelable implementation
     *
     * *****************************************************************************************
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.payload);
    }

    protected DesfireWriteDataRequest(Parcel in) {
        this.payload = in.createByteArray();
    }

    public static final Creator<DesfireWriteDataRequest> CREATOR = new Creator<DesfireWriteDataRequest>() {
        @Override
        public DesfireWriteDataRequest createFromParcel(Parcel source) {
            return new DesfireWriteDataRequest(source);
        }

        @Override
        public DesfireWriteDataRequest[] newArray(int size) {
            return new DesfireWriteDataRequest[size];
        }
    };
}
