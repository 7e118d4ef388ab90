/*
 * Pushes the middleware's ECU messages for a key's shared device to the vehicle, one POST per
 * message, in list order. sendEcuMessages reports whether every write succeeded. open writes the
 * same messages and reports the first failing error code. observeEcuMessages maps the repository's
 * message lists to their ids.
 */
package ecu;

import android.util.Base64;

import app.sprot.ErrorCode;

import com.solraria.kaas.core.EcuMessagePrivate;
import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.EcuMessageRepository;

import connection.BleConnector;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import link.Transport;

import transfer.HttpRequest;
import transfer.TransferResult;

/**
 * Writes the middleware's ECU messages for a key's vehicle to the vehicle's ECU message resource,
 * one message a request; also the re-sync channel a refused command opens before it is written
 * once more.
 */
public class EcuMessageSender implements BleConnector, EcuCommandSource {

    /**
     * The vehicle resource that takes one encoded ECU message per write.
     */
    public static final String ECU_MESSAGE_RESOURCE = "ecu/msg";

    private final EcuMessageRepository ecuMessageRepository;

    public EcuMessageSender(EcuMessageRepository ecuMessageRepository) {
        this.ecuMessageRepository = ecuMessageRepository;
    }

    @Override
    public Single<EcuSyncResult> sendEcuMessages(Transport transport, VirtualKeyPrivate virtualKey) {
        // all stops at the first write whose code is not NO_ERROR and disposes the rest, so later
        // messages are not written. An empty list gives true.
        return ecuMessageRepository.getEcuMessages(Collections.singletonList(virtualKey.getSharedDeviceId()))
                .flatMap(messages -> Observable.fromIterable(messages)
                        .concatMapSingle(message -> write(transport, message))
                        .all(ErrorCode::isNoError))
                .map(EcuSyncResult::new);
    }

    private static Single<ErrorCode> write(Transport transport, EcuMessagePrivate message) {
        // The stored message is Base64 text; its decoded bytes are the request body.
        final HttpRequest request = new HttpRequest.HttpRequestBuilder(URI.create(ECU_MESSAGE_RESOURCE))
                .post(Base64.decode(message.getEncodedMessage(), Base64.DEFAULT))
                .build();
        // The transfer's error code becomes the result; a failing request fails the Single
        // instead.
        return transport.request(request).map(result -> ((TransferResult) result).getError());
    }

    @Override
    public Flowable<List> observeEcuMessages(VirtualKeyPrivate virtualKey) {
        // Uses the repository's single-id stream overload, so each new list of messages emits
        // again.
        return ecuMessageRepository.getEcuMessages(virtualKey.getSharedDeviceId())
                .map(messages -> {
                    final List<String> ids = new ArrayList<>();
                    for (EcuMessagePrivate message : messages) {
                        ids.add(message.getId());
                    }
                    return (List) ids;
                });
    }

    @Override
    public Single<ErrorCode> open(app.transport.Transport transport, VirtualKeyPrivate virtualKey) {
        // Yields the first error code that is not NO_ERROR and stops writing there; if every write
        // succeeds, or there are none, NO_ERROR.
        return ecuMessageRepository.getEcuMessages(Collections.singletonList(virtualKey.getSharedDeviceId()))
                .flatMap(messages -> Observable.fromIterable(messages)
                        .concatMapSingle(message -> write((Transport) transport, message))
                        .filter(error -> !error.isNoError())
                        .first(ErrorCode.NO_ERROR));
    }
}
