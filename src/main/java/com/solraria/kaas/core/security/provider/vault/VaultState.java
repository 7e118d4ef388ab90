package com.solraria.kaas.core.security.provider.vault;

/**
 * Whether the SDK's key pairs are in place.
 */
public final class VaultState {

    public enum Status {
        VALID,
        NOT_CREATED,
        CORRUPTED
    }

    private VaultState() {
    }
}
