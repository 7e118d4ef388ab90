package com.solraria.kaas.core.security.keystore.vault;

/**
 * The key vault in the Android key store that holds the SDK's keys.
 */
public interface Vault {

    enum VaultStateResult {
        VALID,
        NOT_CREATED,
        CORRUPTED
    }
}
