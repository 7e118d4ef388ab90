/*
 * Parcelable wrapper for a payload of bytes of the kind emitted by
 * DesfireCommunication.dataReceived; it only stores the array, returns it and moves it through a
 * Parcel.
 */
package com.solraria.kaas.core.security;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No equals or hashCode is defined, so two containers with identical bytes still compare as
 * different objects.
 */
public class DesfireDataContainer implements Parcelable {

    /* *****************************************************************************************
     *
     *                                    PROPERTIES
     *
     * *****************************************************************************************
     */

    /**
     * Payload received as response
     */
    private final byte[] payload;

    /* *****************************************************************************************
     *
     *                                    CONSTRUCTOR
     *
     * *****************************************************************************************
     */

    public DesfireDataContainer(byte... payload) {
        // Varargs: no arguments stores an empty array, two byte arguments store a new two-byte
        // array, and an existing byte[] is stored as that very array without a copy.
        this.payload = payload;
    }

    /*
     * ***********************************************************************************************
     * '                                      METHODS
     * ***********************************************************************************************
     */

    /**
     * Get response payload
     *
     * @return byte[]
     */
    public byte[] getPayload() {
        return this.payload;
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
        // The Parcel records the length before the bytes, which lets createByteArray rebuild an
        // array of the same size, and a null payload comes back as null.
        dest.writeByteArray(this.payload);
    }

    protected DesfireDataContainer(Parcel in) {
        this.payload = in.createByteArray();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<DesfireDataContainer> CREATOR = new Parcelable.Creator<DesfireDataContainer>() {
        @Override
        public DesfireDataContainer createFromParcel(Parcel source) {
            return new DesfireDataContainer(source);
        }

        @Override
        public DesfireDataContainer[] newArray(int size) {
            return new DesfireDataContainer[size];
        }
    };
}
