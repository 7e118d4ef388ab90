/*
 * Collects certificate pin hashes grouped by host pattern and lets the result travel as a
 * Parcelable. Builder.add accumulates a hash list per pattern and skips repeats, and build hands
 * that map to the private constructor. The whole map crosses a Parcel in one piece through Java
 * serialization.
 */
package com.solraria.kaas.core.repository;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CertificatePinner implements Parcelable {
    /**
     * build passes the Builder's own map rather than a copy. Later add calls on the same Builder,
     * or changes made through getPins, alter this pinner too.
     */
    private final HashMap<String, List<String>> pins;

    @Override
    public int describeContents() {
        return 0;
    }

    public HashMap<String, List<String>> getPins() {
        return pins;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.pins);
    }

    private CertificatePinner(HashMap<String, List<String>> pins) {
        this.pins = pins;
    }

    protected CertificatePinner(Parcel in) {
        this.pins = (HashMap<String, List<String>>) in.readSerializable();
    }

    public static final Creator<CertificatePinner> CREATOR = new Creator<CertificatePinner>() {
        @Override
        public CertificatePinner createFromParcel(Parcel source) {
            return new CertificatePinner(source);
        }

        @Override
        public CertificatePinner[] newArray(int size) {
            return new CertificatePinner[size];
        }
    };

    public static class Builder {
        private final HashMap<String, List<String>> pins = new HashMap<>();

        public Builder() {
        }

        /**
         * Creates the list on first use of a pattern and appends a hash only if absent. For
         * example, add("a","h1") called twice still leaves ["h1"] under "a".
         */
        public Builder add(String pattern, String hash) {
            List<String> hashList;
            if (this.pins.containsKey(pattern)) {
                hashList = this.pins.get(pattern);
            } else {
                hashList = new ArrayList<>();
            }
            if (!hashList.contains(hash)) {
                hashList.add(hash);
            }
            this.pins.put(pattern, hashList);
            return this;
        }

        public CertificatePinner build() {
            return new CertificatePinner(this.pins);
        }
    }
}
