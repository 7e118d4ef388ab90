/*
 * Runs the client side of the vehicle handshake and then carries encrypted application data over a
 * TlsSecureChannel. updateCommunication subscribes to the link. From then on, onRecord sends
 * application records to applicationData once a cipher exists and queues every other record for
 * the handshake to poll. openSession runs handshake on an io thread, retrying only on timeouts.
 * The cipher is installed only after the vehicle's FINISHED, and writeData and onRecord both
 * depend on it being set. Every state change is published through the shared SecurityCore.
 */
package com.solraria.kaas.core.security.provider.tls;

import com.solraria.kaas.core.security.CipheredDataContainer;
import com.solraria.kaas.core.security.TlsWriteDataResponse;
import com.solraria.kaas.core.security.channel.TlsSecureChannel;
import com.solraria.kaas.core.security.core.OpenSessionResult;
import com.solraria.kaas.core.security.core.SecurityCore;
import com.solraria.kaas.core.security.core.TlsProtocol;
import com.solraria.kaas.core.security.core.TlsSessionInfo;
import com.solraria.kaas.core.security.core.VirtualKeyInfo;
import com.solraria.kaas.core.security.core.WriteResult;
import com.solraria.kaas.logging.Plop;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.security.KeyPair;
import java.security.SecureRandom;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The client end of the vehicle TLS session (TlsProtocol) over a TlsSecureChannel: the handshake
 * with the client key against the vehicle's shared-device key, then application data.
 */
public class TlsSessionManager {

    private final SecurityCore securityCore;
    /**
     * Records that are not application data, or that arrive while no cipher is set. handshake
     * polls this queue for the vehicle's replies.
     */
    private final LinkedBlockingQueue<byte[]> handshakeRecords = new LinkedBlockingQueue<>();
    /**
     * Emits decrypted payloads with no replay, so a subscriber only sees data that arrives after
     * it subscribes.
     */
    private final PublishProcessor<byte[]> applicationData = PublishProcessor.create();
    private final SecureRandom random = new SecureRandom();

    /**
     * The wait for each vehicle reply. With retries 0, openSession makes a single attempt.
     */
    private long timeoutMillis = 5000;
    private int retries = 0;
    private long retryDelayMillis = 0;
    private TlsSecureChannel channel;
    private Disposable reading;
    /**
     * Volatile because the read callback and writeData see it from other threads. Null means no
     * session is open.
     */
    private volatile TlsProtocol.RecordCipher cipher;

    public TlsSessionManager(SecurityCore securityCore) {
        this.securityCore = securityCore;
    }

    public void setBlockingTimeout(int timeout, TimeUnit unit) {
        this.timeoutMillis = unit.toMillis(timeout);
    }

    public void setRetryPolicy(int retries, int delay, TimeUnit unit) {
        this.retries = retries;
        this.retryDelayMillis = unit.toMillis(delay);
    }

    /**
     * Moves the session onto another link to the same vehicle.
     */
    public synchronized void updateCommunication(TlsSecureChannel channel) {
        // Disposes the previous subscription so that only one link feeds the queue.
        if (reading != null) {
            reading.dispose();
        }
        this.channel = channel;
        reading = channel.read()
                .map(CipheredDataContainer::getData)
                .subscribe(this::onRecord, this::onReadFailed);
    }

    private void onReadFailed(Throwable error) {
        Plop.e(error, "TLS link closed");
        cipher = null;
        securityCore.setTlsState(TlsSessionInfo.of(TlsSessionInfo.SessionState.CLOSED));
    }

    /**
     * Because this runs in RxJava's subscribe callback, an exception from cipher.open cancels the
     * read and reaches onReadFailed, which closes the session.
     */
    private void onRecord(byte[] record) throws Exception {
        if (record.length > 0 && record[0] == TlsProtocol.APPLICATION_DATA && cipher != null) {
            applicationData.onNext(cipher.open(record));
        } else {
            handshakeRecords.add(record);
        }
    }

    public Single<OpenSessionResult> openSession(byte[] privateKey, byte[] peerPublicKey, VirtualKeyInfo virtualKeyInfo,
                                                 TlsSecureChannel channel, boolean notCached) {
        return Single.fromCallable(() -> {
            updateCommunication(channel);
            OpenSessionResult result = null;
            // The loop bound is attempt <= retries, so retries 2 gives up to three handshakes. A
            // refusal or alert returns a non-null result and ends the loop.
            for (int attempt = 0; attempt <= retries && result == null; attempt++) {
                if (attempt > 0) {
                    Thread.sleep(retryDelayMillis);
                }
                result = handshake(privateKey, peerPublicKey, virtualKeyInfo);
            }
            // Only timeouts reach this branch. The session is marked closed and the result is
            // UNKNOWN_ERROR.
            if (result == null) {
                securityCore.setTlsState(TlsSessionInfo.of(TlsSessionInfo.SessionState.CLOSED));
                result = new OpenSessionResult(OpenSessionResult.UNKNOWN_ERROR);
            }
            return result;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * One handshake; null when the vehicle did not answer in time.
     */
    private OpenSessionResult handshake(byte[] privateKey, byte[] peerPublicKey, VirtualKeyInfo virtualKeyInfo)
            throws Exception {
        // Clears stale records from an earlier attempt so that they are not taken as this
        // attempt's replies.
        cipher = null;
        handshakeRecords.clear();
        securityCore.setTlsState(TlsSessionInfo.of(TlsSessionInfo.SessionState.HANDSHAKING));
        final KeyPair ephemeral = SecurityCore.generateKeyPair();
        final byte[] clientRandom = new byte[32];
        random.nextBytes(clientRandom);
        final byte[] clientHello = TlsProtocol.clientHello(virtualKeyInfo.getId(), clientRandom, ephemeral.getPublic().getEncoded());
        channel.write(clientHello).blockingGet();

        final byte[] serverHello = handshakeRecords.poll(timeoutMillis, TimeUnit.MILLISECONDS);
        if (serverHello == null) {
            return null;
        }
        if (!TlsProtocol.isHandshake(serverHello, TlsProtocol.SERVER_HELLO)) {
            return refused(serverHello);
        }
        final TlsProtocol.Hello hello = TlsProtocol.parseHello(serverHello);
        // Only the body up to bodyLength is signed, so the trailing signature is cut off before
        // hashing.
        final byte[] transcript = TlsProtocol.transcript(clientHello, java.util.Arrays.copyOf(serverHello, hello.bodyLength));
        if (hello.signature == null
                || !SecurityCore.verifyWith(SecurityCore.publicKey(peerPublicKey), transcript, hello.signature)) {
            channel.write(TlsProtocol.alert(TlsSessionInfo.AlertDescription.BAD_CERTIFICATE.getCode())).blockingGet();
            return alerted(TlsSessionInfo.AlertDescription.BAD_CERTIFICATE, OpenSessionResult.TLS_ALERT);
        }
        // The cipher is built now but installed only after FINISHED. Until then, any application
        // record lands in the queue and fails the wait below.
        final TlsProtocol.RecordCipher sessionCipher = new TlsProtocol.RecordCipher(ephemeral.getPrivate(),
                SecurityCore.publicKey(hello.ephemeralPublicKey), clientRandom, hello.random, true);
        // The client signs the same transcript with its own key, proving it holds the key named in
        // its hello.
        channel.write(TlsProtocol.clientVerify(SecurityCore.signWith(SecurityCore.privateKey(privateKey), transcript)))
                .blockingGet();

        final byte[] finished = handshakeRecords.poll(timeoutMillis, TimeUnit.MILLISECONDS);
        if (finished == null) {
            return null;
        }
        if (!TlsProtocol.isHandshake(finished, TlsProtocol.SERVER_FINISHED)) {
            return refused(finished);
        }
        cipher = sessionCipher;
        securityCore.setTlsState(TlsSessionInfo.of(TlsSessionInfo.SessionState.OPEN));
        return new OpenSessionResult(OpenSessionResult.SUCCESS);
    }

    private OpenSessionResult refused(byte[] record) {
        // A record that is too short or is not an alert, including an early application record,
        // counts as HANDSHAKE_FAILURE.
        if (record.length < 3 || record[0] != TlsProtocol.ALERT) {
            return alerted(TlsSessionInfo.AlertDescription.HANDSHAKE_FAILURE, OpenSessionResult.TLS_ALERT);
        }
        // The description byte is read unsigned. For example, 42 gives INVALID_KEY, 45 gives
        // BAD_VK, and every other code gives TLS_ALERT.
        final TlsSessionInfo.AlertDescription description = TlsSessionInfo.AlertDescription.fromCode(record[2] & 0xFF);
        switch (description) {
            case BAD_CERTIFICATE:
                return alerted(description, OpenSessionResult.INVALID_KEY);
            case CERTIFICATE_EXPIRED:
                return alerted(description, OpenSessionResult.BAD_VK);
            default:
                return alerted(description, OpenSessionResult.TLS_ALERT);
        }
    }

    private OpenSessionResult alerted(TlsSessionInfo.AlertDescription description, int code) {
        securityCore.setTlsState(new TlsSessionInfo(TlsSessionInfo.SessionState.ALERT,
                TlsSessionInfo.AlertLevel.FATAL, description));
        return new OpenSessionResult(code);
    }

    public Single<TlsSessionInfo> getSessionInfo() {
        return securityCore.getTlsState();
    }

    public Single<WriteResult> writeData(byte[] data) {
        // Reads the cipher once so that a concurrent close cannot swap it mid-call. With no
        // session, the result is false and nothing is sent.
        final TlsProtocol.RecordCipher current = cipher;
        if (current == null || channel == null) {
            return Single.just(new WriteResult(false));
        }
        // Sealing runs at subscription, so each subscription uses up a new sequence number. The
        // channel field is read when the record is written.
        return Single.fromCallable(() -> current.seal(data))
                .flatMap(record -> channel.write(record))
                .map(response -> new WriteResult(response.getState() == TlsWriteDataResponse.State.SUCCESSFUL));
    }

    public Flowable<byte[]> dataReceived() {
        return applicationData;
    }

    public synchronized void closeSession() {
        // The queue is left as it is, because handshake clears it at the start of the next
        // attempt.
        cipher = null;
        if (reading != null) {
            reading.dispose();
            reading = null;
        }
        securityCore.setTlsState(TlsSessionInfo.of(TlsSessionInfo.SessionState.CLOSED));
    }
}
