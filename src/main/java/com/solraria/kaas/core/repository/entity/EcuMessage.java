/*
 * Mutable holder of one ECU message from the middleware: id, serial number, encoded text and
 * owning shared device. Unset strings read as null and the serial number as 0.
 */
package com.solraria.kaas.core.repository.entity;

/**
 * An ECU message as the middleware serves it.
 */
public class EcuMessage {

    /**
     * EcuMessageCacheImpl keys, replaces and removes messages by this id. Two messages with the
     * same id overwrite each other.
     */
    private String id;
    private long serialNumber;
    private String encodedMessage;
    /**
     * EcuMessageCacheImpl.get compares a device id against this with equals, so a message whose
     * value here is null is never returned for any device.
     */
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
