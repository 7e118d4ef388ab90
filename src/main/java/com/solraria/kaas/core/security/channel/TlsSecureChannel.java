/*
 * Adapts a TlsCommunication to SecureChannel. Writes wrap the caller's bytes in a
 * TlsWriteDataRequest and send them through writeData. Reads turn each received TlsDataContainer
 * payload into a CipheredDataContainer. When prefixEnabled is set, the one-byte device id goes in
 * front of every outgoing payload and is stripped from incoming payloads that start with it.
 */
package com.solraria.kaas.core.security.channel;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.security.CipheredDataContainer;
import com.solraria.kaas.core.security.TlsCommunication;
import com.solraria.kaas.core.security.TlsDataContainer;
import com.solraria.kaas.core.security.TlsWriteDataRequest;
import com.solraria.kaas.core.security.TlsWriteDataResponse;

import io.reactivex.Single;
import io.reactivex.Flowable;

public final class TlsSecureChannel implements SecureChannel {
    private final TlsCommunication channel;
    private byte deviceId;
    private boolean prefixEnabled;

    public TlsSecureChannel(TlsCommunication channel, boolean prefixEnabled, byte deviceId) {
        this.channel = channel;
        this.deviceId = deviceId;
        this.prefixEnabled = prefixEnabled;
    }

    @Override
    public Single<TlsWriteDataResponse> write(@NonNull byte[] bytes) {
        // The id byte is added before TlsWriteDataRequest::build runs, so the built request
        // carries the prefixed array.
        return Single.just(bytes)
                     .map(this::addDeviceId)
                     .map(TlsWriteDataRequest::build)
                     .flatMap(channel::writeData);
    }

    @Override
    public Flowable<CipheredDataContainer> read() {
        return channel.dataReceived()
                      .map(TlsDataContainer::getPayload)
                      .map(this::removeDeviceId)
                      .map(CipheredDataContainer::new);
    }

    // When prefixing is enabled, incoming payloads that start with the device id byte lose that byte.
    private byte[] removeDeviceId(byte[] data) throws Exception {
        // A payload whose first byte differs from the id is passed on unchanged; with prefixing
        // on, an empty payload makes data[0] throw.
        if (prefixEnabled && data[0] == deviceId) {
            byte[] copyOfPacket = new byte[data.length - 1];
            System.arraycopy(data, 1, copyOfPacket, 0, data.length - 1);
            data = copyOfPacket;
        }
        return data;
    }

    // When prefixing is enabled, outgoing payloads get the device id byte in front.
    private byte[] addDeviceId(byte[] data) throws Exception {
        if (prefixEnabled) {
            byte deviceId = this.deviceId;
            // For example, id 0x05 and payload {0x10, 0x20} become {0x05, 0x10, 0x20}.
            byte[] modifiedData = new byte[1 + data.length];
            modifiedData[0] = deviceId;
            System.arraycopy(data, 0, modifiedData, 1, data.length);
            data = modifiedData;
        }
        return data;
    }
}
