package com.solraria.kaas.core.security.internal;

import com.solraria.kaas.core.security.internal.keys.KeyWrapper;
import com.solraria.kaas.core.security.model.WrappedKeyPair;

import io.reactivex.Single;

public interface KeyManager {
    void setTimeoutSeconds(int i);

    void reset();

    Single<Boolean> initialize(boolean z);

    Single<KeyWrapper.State> getState();

    /**
     * In KeyManagerImpl, true selects the ALTERNATE key slot over STANDARD.
     */
    Single<WrappedKeyPair> getKeyPair(boolean z);
}
