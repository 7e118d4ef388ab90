/*
 * Gson request body for an RTC sync, carrying a shared device id, a request id and an optional
 * function code. It is built through Builder, while the public no-arg constructor leaves every
 * field null.
 */
package com.solraria.kaas.core.repository.net.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class RtcSyncJsonRequest {

    @SerializedName("sharedDeviceId")
    @Keep
    private String sharedDeviceId;

    /**
     * Boxed Integer so the code can be absent; with Gson's default settings a null value is left
     * out of the JSON.
     */
    @SerializedName("functionCode")
    @Keep
    private Integer functionCode;

    /**
     * The field is named rtcRequestId but serialized under the key rtcRequest.
     */
    @SerializedName("rtcRequest")
    @Keep
    private String rtcRequestId;

    public Integer getFunctionCode() {
        return functionCode;
    }

    public String getRtcRequestId() {
        return rtcRequestId;
    }

    public String getSharedDeviceId() {
        return sharedDeviceId;
    }

    public RtcSyncJsonRequest() {
    }

    private RtcSyncJsonRequest(Builder builder) {
        this.rtcRequestId = builder.rtcRequestId;
        this.sharedDeviceId = builder.sharedDeviceId;
        this.functionCode = builder.functionCode;
    }

    public static class Builder {
        private final String rtcRequestId;
        private final String sharedDeviceId;
        private Integer functionCode;

        public Builder(String rtcRequestId, String sharedDeviceId) {
            this.rtcRequestId = rtcRequestId;
            this.sharedDeviceId = sharedDeviceId;
        }

        public Builder setFunctionCode(Integer functionCode) {
            this.functionCode = functionCode;
            return this;
        }

        public RtcSyncJsonRequest build() {
            return new RtcSyncJsonRequest(this);
        }
    }

}
