/*
 * Declares the two channel operations: write sends bytes for one TlsWriteDataResponse, and read
 * streams CipheredDataContainer values.
 */
package com.solraria.kaas.core.security.channel;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.security.CipheredDataContainer;
import com.solraria.kaas.core.security.TlsWriteDataResponse;

import io.reactivex.Single;
import io.reactivex.Flowable;

public interface SecureChannel {
    public Single<TlsWriteDataResponse> write(@NonNull byte[] reply);
    public Flowable<CipheredDataContainer> read();
}
