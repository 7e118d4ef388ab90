/*
 * Supplies a wrapped ECC key pair for each key type by reading a Base64 string from KeyStorage. If
 * a string is stored, it is restored through KeyWrapper; if none is stored, EccKeyPairProvider
 * generates a pair, which is wrapped and its encoding stored. The boolean passed to getKeyPair
 * picks the ALTERNATE or STANDARD storage slot and is also handed to the wrapper. getKeyPair reads
 * timeoutSeconds when it builds its chain, so setTimeoutSeconds must be called before the call it
 * should affect. reset clears both the storage and the wrapper.
 */
package com.solraria.kaas.core.security.internal;

import Ud.a_2;

import android.text.TextUtils;
import android.util.Base64;

import com.solraria.kaas.core.security.core.EccKeyPairProvider;
import com.solraria.kaas.core.security.core.EccKeypair;
import com.solraria.kaas.core.security.internal.keys.EccWrappedKey;
import com.solraria.kaas.core.security.internal.keys.KeyWrapper;
import com.solraria.kaas.core.security.internal.keys.WrappedKey;
import com.solraria.kaas.core.security.internal.storage.KeyStorage;
import com.solraria.kaas.core.security.model.WrappedKeyPair;

import java.util.concurrent.TimeUnit;

import sd.A_2;
import sd.B_2;
import sd.E_2;

public final class KeyManagerImpl implements KeyManager {
    private final KeyStorage keyType;
    private final KeyWrapper keyWrapper;
    private final EccKeyPairProvider keyPairProvider;
    /**
     * Starts at 0 until setTimeoutSeconds is called, and is applied to the stored-key lookup in
     * getKeyPair.
     */
    private int timeoutSeconds = 0;

    @a_2
    public KeyManagerImpl(KeyWrapper keyWrapper, KeyStorage keyStorage, EccKeyPairProvider keyPairProvider) {
        this.keyWrapper = keyWrapper;
        this.keyType = keyStorage;
        this.keyPairProvider = keyPairProvider;
    }

    @Override
    public final void setTimeoutSeconds(int i) {
        this.timeoutSeconds = i;
    }

    @Override
    public final void reset() {
        this.keyType.clear();
        this.keyWrapper.clear();
    }

    @Override
    public final A_2<Boolean> initialize(boolean z) {
        return A_2.<Boolean>j(emitter -> initializeWrapper(z, emitter)).T(Rd.a_2.a());
    }

    private void initializeWrapper(boolean z, B_2<Boolean> emitter) throws Exception {
        // If initialize throws, onSuccess is never reached, so TRUE is never emitted.
        this.keyWrapper.initialize(z);
        emitter.onSuccess(Boolean.TRUE);
    }

    @Override
    public final A_2<KeyWrapper.State> getState() {
        return A_2.F(this.keyWrapper.getState());
    }

    @Override
    public final A_2<WrappedKeyPair> getKeyPair(final boolean z) {
        KeyStorage.KeyType type;
        if (z) {
            type = KeyStorage.KeyType.ALTERNATE;
        } else {
            type = KeyStorage.KeyType.STANDARD;
        }
        // Effectively final copy of type, so the lambda below can capture it.
        final KeyStorage.KeyType selectedType = type;
        return A_2.F(this.keyType.getKey(type)).l(timeoutSeconds, TimeUnit.SECONDS)
                .x(str -> loadOrCreateKey(z, selectedType, str))
                .G(wrappedKey -> {
                    // Results from both wrapKey and restoreKey are cast here, so a wrapper that
                    // returns any other WrappedKey type fails with ClassCastException.
                    EccWrappedKey key = (EccWrappedKey) wrappedKey;
                    return new WrappedKeyPair(key.getPrivateKey(), key.getPublicKey());
                });
    }

    // Without a stored key a new key pair is generated, wrapped and stored; otherwise the stored key is restored.
    private E_2<WrappedKey> loadOrCreateKey(final boolean z, final KeyStorage.KeyType type, final String str) throws Exception {
        // TextUtils.isEmpty is true for null as well as for "", so either one means no key is
        // stored.
        if (TextUtils.isEmpty(str)) {
            return this.keyPairProvider.generateKeyPair()
                    .G(eccKeypair -> createKey(eccKeypair))
                    .G(key -> wrap(z, key))
                    .s(wrappedKey -> storeKey(type, wrappedKey));
        }
        return A_2.<EccWrappedKey>j(emitter -> decodeKey(str, emitter))
                .G(key -> restore(z, key));
    }

    private WrappedKey wrap(boolean z, EccWrappedKey key) throws Exception {
        return this.keyWrapper.wrapKey(key, z);
    }

    private WrappedKey restore(boolean z, EccWrappedKey key) throws Exception {
        return this.keyWrapper.restoreKey(key, z);
    }

    private void storeKey(KeyStorage.KeyType type, WrappedKey wrappedKey) throws Exception {
        // Flag 0 is Base64.DEFAULT, and decodeKey uses the same flag, so the stored string decodes
        // back to the same bytes.
        this.keyType.putKey(type, Base64.encodeToString(wrappedKey.getEncoded(), 0));
    }

    private static void decodeKey(String str, B_2<EccWrappedKey> emitter) throws Exception {
        emitter.onSuccess(new EccWrappedKey(Base64.decode(str, 0)));
    }

    private static EccWrappedKey createKey(EccKeypair eccKeypair) throws Exception {
        return new EccWrappedKey(eccKeypair.getPrivateKey(), eccKeypair.getPublicKey());
    }
}
