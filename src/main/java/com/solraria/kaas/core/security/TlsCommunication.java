package com.solraria.kaas.core.security;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * The link a TLS session runs over: records written to the vehicle and records received from it.
 */
public interface TlsCommunication {

    Flowable<TlsDataContainer> dataReceived();

    Single<TlsWriteDataResponse> writeData(TlsWriteDataRequest request);
}
