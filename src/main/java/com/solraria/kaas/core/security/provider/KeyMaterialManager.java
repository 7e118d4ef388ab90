package com.solraria.kaas.core.security.provider;

import com.solraria.kaas.core.security.core.SecurityCore;
import com.solraria.kaas.core.security.keystore.KeyMaterial;
import com.solraria.kaas.core.security.provider.storage.SecureStorage;
import com.solraria.kaas.core.security.provider.vault.VaultState;

import io.reactivex.Single;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.Base64;

/**
 * The client device's two EC key pairs, online and offline, made on first use and kept in the
 * secure storage.
 */
public class KeyMaterialManager {

    private static final String ONLINE = "online";
    private static final String OFFLINE = "offline";

    private final SecureStorage secureStorage;
    private int keyStoreDurationDelay;

    public KeyMaterialManager(SecureStorage secureStorage) {
        this.secureStorage = secureStorage;
    }

    public Single<Boolean> initialize(boolean offline) {
        return Single.fromCallable(() -> {
            ensure(ONLINE);
            ensure(OFFLINE);
            return Boolean.TRUE;
        });
    }

    /**
     * The offline pair when {@code offline}, else the online pair.
     */
    public Single<KeyMaterial> getKeyMaterial(boolean offline) {
        final String alias = offline ? OFFLINE : ONLINE;
        return Single.fromCallable(() -> {
            ensure(alias);
            final byte[] privateKey = Base64.getDecoder().decode(secureStorage.get(alias + ".private"));
            final String pem = "-----BEGIN PUBLIC KEY-----\n" + secureStorage.get(alias + ".public")
                    + "\n-----END PUBLIC KEY-----\n\u0000";
            return new KeyMaterial(privateKey, pem.getBytes(StandardCharsets.UTF_8));
        });
    }

    private synchronized void ensure(String alias) throws Exception {
        if (secureStorage.get(alias + ".private") == null) {
            final KeyPair pair = SecurityCore.generateKeyPair();
            secureStorage.put(alias + ".private", Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
            secureStorage.put(alias + ".public", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
        }
    }

    public void reset() {
        secureStorage.clear();
    }

    public void setKeyStoreDurationDelay(int seconds) {
        this.keyStoreDurationDelay = seconds;
    }

    public Single<VaultState.Status> checkVaultState() {
        return Single.fromCallable(() -> secureStorage.get(ONLINE + ".private") != null
                && secureStorage.get(OFFLINE + ".private") != null
                ? VaultState.Status.VALID : VaultState.Status.NOT_CREATED);
    }
}
