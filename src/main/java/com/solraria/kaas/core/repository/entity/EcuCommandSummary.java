package com.solraria.kaas.core.repository.entity;

/**
 * This is one encoded message for a shared device. EcuCommandMapper copies all four fields into
 * EcuMessagePrivate.
 */
public final class EcuCommandSummary {
    /**
     * The id here is a long, unlike the String id of EcuCommand.
     */
    private long id;
    private String encodedMessage;
    private String sharedDeviceId;
    private long serialNumber;

    public final void setId(long j) {
        this.id = j;
    }

    public final long getId() {
        return this.id;
    }

    public final void setSerialNumber(long j) {
        this.serialNumber = j;
    }

    public final long getSerialNumber() {
        return this.serialNumber;
    }

    public final void setSharedDeviceId(String str) {
        this.sharedDeviceId = str;
    }

    public final String getSharedDeviceId() {
        return this.sharedDeviceId;
    }

    public final void setEncodedMessage(String str) {
        this.encodedMessage = str;
    }

    public final String getEncodedMessage() {
        return this.encodedMessage;
    }
}
