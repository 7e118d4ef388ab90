// Stand-in car: the vehicle end of the keyless session (a keyless box in a car). It holds the box's
// shared-device key pair and the virtual keys its ECU messages taught it, answers the phone's TLS
// session (TlsProtocol, server side) on the link the phone's TLS channel writes to, and carries
// out LOCK and UNLOCK_AND_DISABLE_IMMOBILIZER, keeping its locked state.
package uk.co.obrinor.stubs.keyless;

import com.solraria.kaas.core.security.TlsCommunication;
import com.solraria.kaas.core.security.TlsDataContainer;
import com.solraria.kaas.core.security.TlsWriteDataRequest;
import com.solraria.kaas.core.security.TlsWriteDataResponse;
import com.solraria.kaas.core.security.core.SecurityCore;
import com.solraria.kaas.core.security.core.TlsProtocol;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.PublishProcessor;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StandInCar {

    /** Alert descriptions the box sends. */
    static final int BAD_CERTIFICATE = 42;
    static final int CERTIFICATE_EXPIRED = 45;

    /** Command status words: 0x9000 done; otherwise the reason byte the library maps to a CommandResult. */
    static final int REASON_NOT_SUPPORTED = 4;

    private static final byte LOCK = 0x01;
    private static final byte UNLOCK_AND_DISABLE_IMMOBILIZER = 0x04;

    /** A virtual key as the box learned it from its ECU messages. */
    static final class LearnedKey {
        final byte[] clientPublicKey;
        final long validFromMillis;
        final long validToMillis;

        LearnedKey(byte[] clientPublicKey, long validFromMillis, long validToMillis) {
            this.clientPublicKey = clientPublicKey;
            this.validFromMillis = validFromMillis;
            this.validToMillis = validToMillis;
        }
    }

    private final KeyPair sharedDeviceKey;
    private final Integer slotId;
    private final Map<String, LearnedKey> keys = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final PublishProcessor<TlsDataContainer> toPhone = PublishProcessor.create();
    private static final long CONNECTION_INTERVAL_MILLIS = 30;

    private final ScheduledExecutorService box = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in-car");
        thread.setDaemon(true);
        return thread;
    });

    private long clockMillis = System.currentTimeMillis();
    private String rtcRequestId = java.util.UUID.randomUUID().toString();
    private boolean locked = true;
    private boolean immobilized = true;

    private byte[] clientHello;
    private byte[] serverHelloBody;
    private KeyPair ephemeral;
    private byte[] serverRandom;
    private LearnedKey sessionKey;
    private TlsProtocol.RecordCipher cipher;
    private TlsProtocol.RecordCipher pendingCipher;

    /**
     * @param slotId the slot byte the box expects in front of each TLS record (ACCM boxes), or null (RCK gen 2)
     */
    public StandInCar(Integer slotId) throws GeneralSecurityException {
        this.sharedDeviceKey = SecurityCore.generateKeyPair();
        this.slotId = slotId;
    }

    /** The box's public key, X.509: the virtual key's shared_device_public_key. */
    public byte[] sharedDevicePublicKey() {
        return sharedDeviceKey.getPublic().getEncoded();
    }

    /** What an ECU message teaches the box: a key id, the client key allowed to use it and its validity. */
    public void learnKey(String keyId, byte[] clientPublicKey, long validFromMillis, long validToMillis) {
        keys.put(keyId, new LearnedKey(clientPublicKey, validFromMillis, validToMillis));
    }

    /**
     * An ECU message from the middleware (MiddlewareServer's format: JSON length, JSON, backend
     * signature): the box learns the key it names when the backend key signed it.
     */
    public boolean acceptEcuMessage(byte[] encoded, byte[] backendPublicKey) throws GeneralSecurityException {
        final java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(encoded);
        final byte[] json = new byte[buffer.getShort()];
        buffer.get(json);
        final byte[] signature = new byte[buffer.remaining()];
        buffer.get(signature);
        if (!SecurityCore.verifyWith(SecurityCore.publicKey(backendPublicKey), json, signature)) {
            return false;
        }
        final com.google.gson.JsonObject message = new com.google.gson.Gson()
                .fromJson(new String(json, java.nio.charset.StandardCharsets.UTF_8), com.google.gson.JsonObject.class);
        learnKey(message.get("vk").getAsString(), java.util.Base64.getDecoder().decode(message.get("clientKey").getAsString()),
                message.get("from").getAsLong(), message.get("to").getAsLong());
        return true;
    }

    /** The id the box puts in its RTC request resource; a synchronisation must carry it. */
    public String rtcRequestId() {
        return rtcRequestId;
    }

    /**
     * An RTC synchronisation from the middleware (time, request id, backend signature): the box sets
     * its clock when the backend key signed it for its current request.
     */
    public boolean acceptRtcSync(byte[] encoded, byte[] backendPublicKey) throws GeneralSecurityException {
        final java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(encoded);
        final byte[] signed = new byte[buffer.getShort()];
        buffer.get(signed);
        final byte[] signature = new byte[buffer.remaining()];
        buffer.get(signature);
        final java.nio.ByteBuffer content = java.nio.ByteBuffer.wrap(signed);
        final long time = content.getLong();
        final byte[] id = new byte[content.remaining()];
        content.get(id);
        if (!SecurityCore.verifyWith(SecurityCore.publicKey(backendPublicKey), signed, signature)
                || !rtcRequestId.equals(new String(id, java.nio.charset.StandardCharsets.UTF_8))) {
            return false;
        }
        clockMillis = time;
        rtcRequestId = java.util.UUID.randomUUID().toString();
        return true;
    }

    /** The link's TLS record channel as the phone's session sees it (records written, records received). */
    public link.TlsSession tlsSession() {
        final TlsCommunication link = link();
        return new link.TlsSession() {
            @Override
            public Single<byte[]> write(byte[] record) {
                return link.writeData(TlsWriteDataRequest.build(record)).map(response -> record);
            }

            @Override
            public Flowable<byte[]> incomingData() {
                return link.dataReceived().map(TlsDataContainer::getPayload);
            }
        };
    }

    public void setClock(long millis) {
        this.clockMillis = millis;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isImmobilized() {
        return immobilized;
    }

    /** The phone's end of the box's TLS link. */
    public TlsCommunication link() {
        return new TlsCommunication() {
            @Override
            public Flowable<TlsDataContainer> dataReceived() {
                return toPhone;
            }

            @Override
            public Single<TlsWriteDataResponse> writeData(TlsWriteDataRequest request) {
                // The box acknowledges the write at once and answers a connection interval later,
                // on its own thread.
                final byte[] payload = request.getPayload();
                box.schedule(() -> {
                    try {
                        receive(payload);
                    } catch (GeneralSecurityException e) {
                        send(TlsProtocol.alert(BAD_CERTIFICATE));
                    }
                }, CONNECTION_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
                return Single.just(TlsWriteDataResponse.build(TlsWriteDataResponse.State.SUCCESSFUL));
            }
        };
    }

    private void send(byte[] record) {
        byte[] out = record;
        if (slotId != null) {
            out = new byte[record.length + 1];
            out[0] = slotId.byteValue();
            System.arraycopy(record, 0, out, 1, record.length);
        }
        toPhone.onNext(new TlsDataContainer(out));
    }

    private synchronized void receive(byte[] incoming) throws GeneralSecurityException {
        byte[] record = incoming;
        if (slotId != null) {
            if (incoming.length == 0 || incoming[0] != slotId.byteValue()) {
                return;
            }
            record = Arrays.copyOfRange(incoming, 1, incoming.length);
        }
        if (TlsProtocol.isHandshake(record, TlsProtocol.CLIENT_HELLO)) {
            hello(record);
        } else if (TlsProtocol.isHandshake(record, TlsProtocol.CLIENT_VERIFY)) {
            verify(record);
        } else if (record.length > 0 && record[0] == TlsProtocol.APPLICATION_DATA && cipher != null) {
            command(cipher.open(record));
        }
    }

    private void hello(byte[] record) throws GeneralSecurityException {
        cipher = null;
        final TlsProtocol.Hello hello = TlsProtocol.parseHello(record);
        final LearnedKey key = keys.get(hello.keyId);
        if (key == null) {
            send(TlsProtocol.alert(BAD_CERTIFICATE));
            return;
        }
        if (clockMillis < key.validFromMillis || clockMillis > key.validToMillis) {
            send(TlsProtocol.alert(CERTIFICATE_EXPIRED));
            return;
        }
        sessionKey = key;
        clientHello = record;
        ephemeral = SecurityCore.generateKeyPair();
        serverRandom = new byte[32];
        random.nextBytes(serverRandom);
        serverHelloBody = TlsProtocol.serverHelloBody(serverRandom, ephemeral.getPublic().getEncoded());
        final byte[] signature = SecurityCore.signWith(sharedDeviceKey.getPrivate(),
                TlsProtocol.transcript(clientHello, serverHelloBody));
        pendingCipher = new TlsProtocol.RecordCipher(ephemeral.getPrivate(),
                SecurityCore.publicKey(hello.ephemeralPublicKey), hello.random, serverRandom, false);
        send(TlsProtocol.withSignature(serverHelloBody, signature));
    }

    private void verify(byte[] record) throws GeneralSecurityException {
        if (sessionKey == null || pendingCipher == null) {
            send(TlsProtocol.alert(BAD_CERTIFICATE));
            return;
        }
        final boolean valid = SecurityCore.verifyWith(SecurityCore.publicKey(sessionKey.clientPublicKey),
                TlsProtocol.transcript(clientHello, serverHelloBody), TlsProtocol.signatureOf(record));
        if (!valid) {
            send(TlsProtocol.alert(BAD_CERTIFICATE));
            return;
        }
        cipher = pendingCipher;
        pendingCipher = null;
        send(TlsProtocol.serverFinished());
    }

    private void command(byte[] data) throws GeneralSecurityException {
        final byte code = data[0];
        final byte[] reply;
        if (code == LOCK) {
            locked = true;
            reply = new byte[] {code, 0x00, (byte) 0x90};
        } else if (code == UNLOCK_AND_DISABLE_IMMOBILIZER) {
            locked = false;
            immobilized = false;
            reply = new byte[] {code, 0x00, (byte) 0x90};
        } else {
            reply = new byte[] {code, 0x6A, (byte) 0x81, REASON_NOT_SUPPORTED};
        }
        send(cipher.seal(reply));
    }
}
