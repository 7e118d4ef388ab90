package com.solraria.kaas.core.repository.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of GET /1/syncgateway/ecumessages/rtc/sync: the clock message for a box's RTC request.
 */
public class GetRtcSyncJsonResponse extends BaseResponse {

    @SerializedName("shared_device_id")
    private String sharedDeviceId;
    @SerializedName("encoded_message")
    private String encodedMessage;

    public String getSharedDeviceId() {
        return sharedDeviceId;
    }

    public String getEncodedMessage() {
        return encodedMessage;
    }
}
