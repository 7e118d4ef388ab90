/*
 * Serializable holder for one android_hash string with plain accessors; toString prints it in
 * quotes, or 'null' when it is unset.
 */
package uk.co.obrinor.models.helpers;

import java.io.Serializable;

public class IntercomModel implements Serializable {

    private String android_hash;

    public String getAndroid_hash() {
        return android_hash;
    }

    public void setAndroid_hash(String android_hash) {
        this.android_hash = android_hash;
    }

    @Override
    public String toString() {
        return "IntercomModel{" +
                "android_hash='" + android_hash + '\'' +
                '}';
    }
}
