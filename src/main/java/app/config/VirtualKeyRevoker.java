package app.config;

import keys.KeyStore;

/**
 * The known-key store (keys.KnownKeyStore) under the name RevokeVirtualKeyCommand gives it.
 */
public interface VirtualKeyRevoker extends KeyStore {

    /** Forgets a key the middleware has revoked. */
    void forget(String virtualKeyId);
}
