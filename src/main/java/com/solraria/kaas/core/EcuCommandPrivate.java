package com.solraria.kaas.core;

/**
 * An ECU command record the vehicle handed back, to be uploaded to the middleware.
 */
public class EcuCommandPrivate {

    private String encodedMessage;
    private String sharedDeviceId;

    public String getEncodedMessage() {
        return encodedMessage;
    }

    public void setEncodedMessage(String encodedMessage) {
        this.encodedMessage = encodedMessage;
    }

    public String getSharedDeviceId() {
        return sharedDeviceId;
    }

    public void setSharedDeviceId(String sharedDeviceId) {
        this.sharedDeviceId = sharedDeviceId;
    }
}
