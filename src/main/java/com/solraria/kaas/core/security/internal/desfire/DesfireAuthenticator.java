/*
 * Declares DESFire authentication: authenticate takes an input array, two key arrays and a
 * DesfireCommunication channel and yields a DesfireAuthenticationState wrapped in A_2, and close
 * is the matching teardown call.
 */
package com.solraria.kaas.core.security.internal.desfire;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.security.DesfireAuthenticationState;
import com.solraria.kaas.core.security.DesfireCommunication;

import sd.A_2;

public interface DesfireAuthenticator {

    A_2<DesfireAuthenticationState> authenticate(@NonNull byte[] input,
                                                 @NonNull byte[] keyPrefix,
                                                 @NonNull byte[] keySuffix,
                                                 @NonNull DesfireCommunication desfireCommunication);

    void close();
}
