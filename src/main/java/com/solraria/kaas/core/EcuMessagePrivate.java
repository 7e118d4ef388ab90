/*
 * Plain mutable carrier for one ECU message: its id, serial number, encoded message text and the
 * shared device it is meant for. Nothing is validated, and unset fields read as null, or 0 for the
 * serial number.
 */
package com.solraria.kaas.core;

/**
 * An ECU message the middleware holds for a shared device, to be handed to the vehicle.
 */
public class EcuMessagePrivate {

    private String id;
    /**
     * Primitive, so it reads as 0 until setSerialNumber is called.
     */
    private long serialNumber;
    private String encodedMessage;
    private String sharedDeviceId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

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
