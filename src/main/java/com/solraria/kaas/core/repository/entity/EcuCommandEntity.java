/*
 * Mutable holder of one pending ECU command: its encoded text and the shared device it came from.
 */
package com.solraria.kaas.core.repository.entity;

/**
 * An ECU command record waiting for upload to the middleware.
 */
public class EcuCommandEntity {

    /**
     * EcuCommandCacheImpl.delete matches stored entries on this and sharedDeviceId, and only when
     * both are non-null.
     */
    private String encodedCommand;
    private String sharedDeviceId;

    public String getEncodedCommand() {
        return encodedCommand;
    }

    public void setEncodedCommand(String encodedCommand) {
        this.encodedCommand = encodedCommand;
    }

    public String getSharedDeviceId() {
        return sharedDeviceId;
    }

    public void setSharedDeviceId(String sharedDeviceId) {
        this.sharedDeviceId = sharedDeviceId;
    }
}
