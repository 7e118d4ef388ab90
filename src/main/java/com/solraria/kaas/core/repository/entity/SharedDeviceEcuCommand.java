/*
 * Pairs a shared device id with its encoded command. EcuCommandJsonMapper copies both values into
 * an EcuCommandJson for each non-null instance it receives.
 */
package com.solraria.kaas.core.repository.entity;

import androidx.annotation.NonNull;

public class SharedDeviceEcuCommand {

    @NonNull
    private String sharedDeviceId;
    @NonNull
    private String encodedCommand;

    public final String getEncodedCommand() {
        return encodedCommand;
    }

    public final void setEncodedCommand(String encodedCommand) {
        this.encodedCommand = encodedCommand;
    }

    public final void setSharedDeviceId(@NonNull String sharedDeviceId) {
        this.sharedDeviceId = sharedDeviceId;
    }

    @NonNull
    public final String getSharedDeviceId() {
        return this.sharedDeviceId;
    }
}
