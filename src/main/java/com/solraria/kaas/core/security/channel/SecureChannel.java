package com.solraria.kaas.core.security.channel;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.security.CipheredDataContainer;
import com.solraria.kaas.core.security.TlsWriteDataResponse;

import sd.A_2;
import sd.i_2;

/**
 * Any device-id framing of written or read bytes is left to the implementation.
 */
public interface SecureChannel {
    public A_2<TlsWriteDataResponse> write(@NonNull byte[] reply);
    public i_2<CipheredDataContainer> read();
}
