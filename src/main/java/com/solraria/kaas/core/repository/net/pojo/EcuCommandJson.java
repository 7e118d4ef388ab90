/*
 * Write-only Gson payload pairing an encoded command string with a shared device id; values enter
 * only through the two setters and leave only through serialization.
 */
package com.solraria.kaas.core.repository.net.pojo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class EcuCommandJson {

    @SerializedName("encoded_message")
    @Keep
    private String encodedCommand;

    @SerializedName("shared_device_id")
    @Keep
    private String sharedDeviceId;

    public final void setEncodedCommand(String encodedCommand) {
        this.encodedCommand = encodedCommand;
    }

    public final void setSharedDeviceId(String sharedDeviceId) {
        this.sharedDeviceId = sharedDeviceId;
    }
}
