/*
 * Holds the array that getBytes() returns for a virtual key's id, built only through of; getData
 * hands back that same array, not a copy.
 */
package com.solraria.kaas.core.security.core;

import androidx.annotation.NonNull;

public final class EcuMessagePrivate {
    private final byte[] data;

    @NonNull
    public static EcuMessagePrivate of(@NonNull com.solraria.kaas.core.VirtualKeyPrivate vkp) {
        return new EcuMessagePrivate(vkp.getId().getBytes());
    }

    private EcuMessagePrivate(@NonNull byte[] data) {
        this.data = data;
    }

    public @NonNull byte[] getData() {
        return data;
    }
}
