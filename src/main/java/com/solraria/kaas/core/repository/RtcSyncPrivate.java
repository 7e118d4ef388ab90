/*
 * Plain mutable holder of one clock-sync answer, as RtcSyncDataSource.getRtcSync yields it: the
 * shared device it is for, the request id and the encoded message. Every field stays null until
 * its setter runs.
 */
package com.solraria.kaas.core.repository;

/**
 * The middleware's signed clock synchronisation for a shared device.
 */
public class RtcSyncPrivate {

    private String sharedDeviceId;
    private String requestId;
    private String encodedMessage;

    public String getSharedDeviceId() {
        return sharedDeviceId;
    }

    public void setSharedDeviceId(String sharedDeviceId) {
        this.sharedDeviceId = sharedDeviceId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getEncodedMessage() {
        return encodedMessage;
    }

    public void setEncodedMessage(String encodedMessage) {
        this.encodedMessage = encodedMessage;
    }
}
