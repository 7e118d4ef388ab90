package com.solraria.kaas.core.security;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.Flowable;

/* *****************************************************************************************
 *                                    INTERFACE DEFINITION
 * *****************************************************************************************
 */

/**
 * Desfire communication - Interface definition
 * <br/>
 * Implement this interface in your application during the Desfire authentication if you start it
 * with the {@link SecurityController#startDesfireAuthentication(DesfireCommunication, com.solraria.kaas.core.VirtualKeyPrivate, byte[])}
 */
public interface DesfireCommunication {
    /**
     * Implement the write data according to the transport protocol between the phone
     * and the secure element (NFC, ...).
     * Data which is given as input of this method should be transmitted as is to the secure element
     * @param desfireWriteDataRequest Data request to write
     * @return DesfireWriteDataResponse
     */
    Single<DesfireWriteDataResponse> writeData(@NonNull DesfireWriteDataRequest desfireWriteDataRequest);

    /**
     * Stream to forward messages received from the secure element
     * @return DesfireDataContainer
     */
    Flowable<DesfireDataContainer> dataReceived();

}
