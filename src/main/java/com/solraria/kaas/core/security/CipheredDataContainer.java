/*
 * Parcelable holder that lets a byte array travel between Android components: writeToParcel writes
 * the array, and CREATOR rebuilds it through the Parcel constructor.
 */
package com.solraria.kaas.core.security;

import android.os.Parcel;
import android.os.Parcelable;

public class CipheredDataContainer implements Parcelable {

    private final byte[] data;

    public CipheredDataContainer(byte[] data) {
        // The array is stored by reference and getData returns that same array, so a change made
        // by either side shows in the container.
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.data);
    }

    protected CipheredDataContainer(Parcel in) {
        this.data = in.createByteArray();
    }

    public static final Parcelable.Creator<CipheredDataContainer> CREATOR = new Parcelable.Creator<CipheredDataContainer>() {
        @Override
        public CipheredDataContainer createFromParcel(Parcel source) {
            return new CipheredDataContainer(source);
        }

        @Override
        public CipheredDataContainer[] newArray(int size) {
            return new CipheredDataContainer[size];
        }
    };
}
