/*
 * Declares key management operations whose results come back as A_2 values: initialization,
 * wrapper state, and a wrapped key pair chosen by a flag.
 */
package com.solraria.kaas.core.security.internal;

import com.solraria.kaas.core.security.internal.keys.KeyWrapper;
import com.solraria.kaas.core.security.model.WrappedKeyPair;

import sd.A_2;

public interface KeyManager {
    void setTimeoutSeconds(int i);

    void reset();

    A_2<Boolean> initialize(boolean z);

    A_2<KeyWrapper.State> getState();

    A_2<WrappedKeyPair> getKeyPair(boolean z);
}
