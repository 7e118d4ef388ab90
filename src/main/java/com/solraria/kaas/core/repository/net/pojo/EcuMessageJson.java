/*
 * Read-only Gson model of an incoming encoded message. Gson fills the four fields reflectively
 * from the annotated keys and callers read them through the getters, since no constructor or
 * setter sets them. A key missing from the JSON leaves id and serialNumber at 0 and the strings
 * null.
 */
package com.solraria.kaas.core.repository.net.pojo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class EcuMessageJson {

    @SerializedName("id")
    @Keep
    private long id;

    @SerializedName("serial_number")
    @Keep
    private long serialNumber;

    @SerializedName("encoded_message")
    @Keep
    private String encodedMessage;

    @SerializedName("shared_device_id")
    @Keep
    private String sharedDeviceId;

    public final String getEncodedMessage() {
        return encodedMessage;
    }

    public final String getSharedDeviceId() {
        return sharedDeviceId;
    }

    public final long getSerialNumber() {
        return serialNumber;
    }

    public final long getId() {
        return id;
    }
}
