/*
 * Carries the four values needed to build an EcuMessagePrivate: a numeric id, the encoded message,
 * the shared device id and a serial number. EcuCommandMapper copies each of them across one to
 * one.
 */
package com.solraria.kaas.core.repository.entity;

public final class EcuCommandSummary {
    /**
     * A long, unlike the String id of EcuCommand.
     */
    private long id;
    private String encodedMessage;
    private String sharedDeviceId;
    private long serialNumber;

    public final void setId(long id) {
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }

    public final void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public final long getSerialNumber() {
        return this.serialNumber;
    }

    public final void setSharedDeviceId(String sharedDeviceId) {
        this.sharedDeviceId = sharedDeviceId;
    }

    public final String getSharedDeviceId() {
        return this.sharedDeviceId;
    }

    public final void setEncodedMessage(String encodedMessage) {
        this.encodedMessage = encodedMessage;
    }

    public final String getEncodedMessage() {
        return this.encodedMessage;
    }
}
