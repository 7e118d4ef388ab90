/*
 * Builds and parses the byte records of the vehicle session. The static builders write each
 * handshake message with a two-byte header and two-byte big-endian lengths. parseHello and
 * signatureOf read those records back, and transcript hashes what both sides sign. RecordCipher
 * then seals and opens application data with its own key and counter for each direction. A hello's
 * signed body is every byte before its trailing signature, which is why builders return bodies and
 * withSignature appends the signature afterwards.
 */
package com.solraria.kaas.core.security.core;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * The vehicle TLS session's records. Every record starts with its type: handshake 0x16, alert
 * 0x15 (level, description), application data 0x17 (sequence number and AES-GCM text).
 * Handshake: the client sends HELLO (key id, random, ephemeral public key); the vehicle answers
 * HELLO (random, ephemeral public key, signature of both hellos by its shared-device key); the
 * client sends VERIFY (signature of both hellos by its client key); the vehicle answers FINISHED,
 * or an alert. Each direction's key is SHA-256 of the ephemeral ECDH secret, both randoms and the
 * direction.
 */
public final class TlsProtocol {

    /**
     * The first byte of every record. TlsSessionManager switches on it to tell application data
     * from handshake and alert records.
     */
    public static final byte HANDSHAKE = 0x16;
    public static final byte ALERT = 0x15;
    public static final byte APPLICATION_DATA = 0x17;

    /**
     * The second byte of a handshake record, naming which message it carries.
     */
    public static final byte CLIENT_HELLO = 0x01;
    public static final byte SERVER_HELLO = 0x02;
    public static final byte CLIENT_VERIFY = 0x03;
    public static final byte SERVER_FINISHED = 0x04;

    /**
     * The level byte of every alert this class builds. Only fatal alerts are produced.
     */
    public static final byte LEVEL_FATAL = 2;

    private TlsProtocol() {
    }

    /**
     * Three bytes: type, level and description. For example, alert(42) gives 0x15 0x02 0x2A, and a
     * receiver reads the description at index 2.
     */
    public static byte[] alert(int description) {
        return new byte[] {ALERT, LEVEL_FATAL, (byte) description};
    }

    /**
     * The layout is header (2), key id length (2), key id, random, key length (2) and key. For a
     * 2-byte id, a 32-byte random and a 65-byte key, the record is 2+2+2+32+2+65 = 105 bytes.
     */
    public static byte[] clientHello(String keyId, byte[] random, byte[] ephemeralPublicKey) {
        final byte[] id = keyId.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(2 + 2 + id.length + random.length + 2 + ephemeralPublicKey.length)
                .put(HANDSHAKE).put(CLIENT_HELLO)
                .putShort((short) id.length).put(id)
                .put(random)
                .putShort((short) ephemeralPublicKey.length).put(ephemeralPublicKey)
                .array();
    }

    /**
     * The random has no length prefix, so parseHello can only split the record because the random
     * is always 32 bytes.
     */
    public static byte[] serverHelloBody(byte[] random, byte[] ephemeralPublicKey) {
        return ByteBuffer.allocate(2 + random.length + 2 + ephemeralPublicKey.length)
                .put(HANDSHAKE).put(SERVER_HELLO)
                .put(random)
                .putShort((short) ephemeralPublicKey.length).put(ephemeralPublicKey)
                .array();
    }

    /**
     * Appends a two-byte big-endian signature length and the signature. The body before it is
     * exactly what the signature covers.
     */
    public static byte[] withSignature(byte[] body, byte[] signature) {
        return ByteBuffer.allocate(body.length + 2 + signature.length)
                .put(body).putShort((short) signature.length).put(signature).array();
    }

    public static byte[] clientVerify(byte[] signature) {
        return withSignature(new byte[] {HANDSHAKE, CLIENT_VERIFY}, signature);
    }

    public static byte[] serverFinished() {
        return new byte[] {HANDSHAKE, SERVER_FINISHED};
    }

    /**
     * Checks the length first, so an empty or one-byte record gives false instead of an index
     * error.
     */
    public static boolean isHandshake(byte[] record, byte message) {
        return record.length >= 2 && record[0] == HANDSHAKE && record[1] == message;
    }

    /**
     * Splits a hello into its fields: [key id (client only), random, ephemeral key, signature].
     */
    public static Hello parseHello(byte[] record) {
        // The buffer's position is an absolute index into record. It starts at 2, just past the
        // header.
        final ByteBuffer buffer = ByteBuffer.wrap(record, 2, record.length - 2);
        final Hello hello = new Hello();
        if (record[1] == CLIENT_HELLO) {
            final byte[] id = new byte[buffer.getShort()];
            buffer.get(id);
            hello.keyId = new String(id, StandardCharsets.UTF_8);
        }
        // The random length is fixed at 32 to match what the client sends and what serverHelloBody
        // expects.
        hello.random = new byte[32];
        buffer.get(hello.random);
        hello.ephemeralPublicKey = new byte[buffer.getShort()];
        buffer.get(hello.ephemeralPublicKey);
        // Since the position is absolute, this is the byte count of header plus fields. With a
        // 65-byte key, a server hello body is 2+32+2+65 = 101, and TlsSessionManager copies those
        // 101 bytes to rebuild what was signed.
        hello.bodyLength = buffer.position();
        // A hello without a trailing signature leaves signature null. The caller treats that case
        // as a failed check.
        if (buffer.remaining() >= 2) {
            hello.signature = new byte[buffer.getShort()];
            buffer.get(hello.signature);
        }
        return hello;
    }

    /**
     * Reads the length-prefixed signature right after the two-byte header, which is the layout
     * clientVerify writes.
     */
    public static byte[] signatureOf(byte[] record) {
        final ByteBuffer buffer = ByteBuffer.wrap(record, 2, record.length - 2);
        final byte[] signature = new byte[buffer.getShort()];
        buffer.get(signature);
        return signature;
    }

    /**
     * Hashes the whole client hello, then the server hello body. Both ends must pass the bytes in
     * this order to get the same digest for signing and verifying.
     */
    public static byte[] transcript(byte[] clientHello, byte[] serverHelloBody) throws GeneralSecurityException {
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(clientHello);
        digest.update(serverHelloBody);
        return digest.digest();
    }

    /**
     * Parsed hello fields. keyId stays null for a server hello, and signature stays null when none
     * follows the body.
     */
    public static final class Hello {
        public String keyId;
        public byte[] random;
        public byte[] ephemeralPublicKey;
        public byte[] signature;
        public int bodyLength;
    }

    /**
     * One side's application-data cipher once the handshake is done.
     */
    public static final class RecordCipher {
        /**
         * Each end derives both direction keys, then picks by role. The client sends with the 'C'
         * key, and the vehicle sends with the 'S' key.
         */
        private final byte[] sendKey;
        private final byte[] receiveKey;
        /**
         * Both counters start at 0 and count one direction each. A peer must send its records
         * starting from 0, with no gaps.
         */
        private long sendSequence;
        private long receiveSequence;

        /**
         * The randoms must be passed as client first, then server, on both ends. Otherwise the two
         * sides derive different keys.
         */
        public RecordCipher(PrivateKey ephemeral, PublicKey peerEphemeral, byte[] clientRandom, byte[] serverRandom,
                            boolean client) throws GeneralSecurityException {
            final byte[] secret = SecurityCore.agree(ephemeral, peerEphemeral);
            final byte[] clientKey = derive(secret, clientRandom, serverRandom, (byte) 'C');
            final byte[] serverKey = derive(secret, clientRandom, serverRandom, (byte) 'S');
            this.sendKey = client ? clientKey : serverKey;
            this.receiveKey = client ? serverKey : clientKey;
        }

        /**
         * One direction's 32-byte AES key: SHA-256 over the shared secret, the client random, the
         * server random and the direction byte.
         */
        private static byte[] derive(byte[] secret, byte[] clientRandom, byte[] serverRandom, byte direction)
                throws GeneralSecurityException {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(secret);
            digest.update(clientRandom);
            digest.update(serverRandom);
            digest.update(direction);
            return digest.digest();
        }

        /**
         * A 12-byte GCM nonce made of four zero bytes and the big-endian sequence number. For
         * example, sequence 1 gives eleven zero bytes followed by 0x01.
         */
        private static byte[] nonce(long sequence) {
            return ByteBuffer.allocate(12).putInt(0).putLong(sequence).array();
        }

        /**
         * Synchronized so that each sequence number is used exactly once. The record is the type
         * byte, the 8-byte sequence and the GCM output, so the payload starts at index 9.
         */
        public synchronized byte[] seal(byte[] plain) throws GeneralSecurityException {
            final long sequence = sendSequence++;
            final byte[] sealed = SecurityCore.aesGcm(Cipher.ENCRYPT_MODE, sendKey, nonce(sequence), plain);
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(APPLICATION_DATA);
            out.write(ByteBuffer.allocate(8).putLong(sequence).array(), 0, 8);
            out.write(sealed, 0, sealed.length);
            return out.toByteArray();
        }

        /**
         * Opens an application-data record; a record out of sequence or altered fails.
         */
        public synchronized byte[] open(byte[] record) throws GeneralSecurityException {
            // The sequence sits at bytes 1 to 8. The counter advances before decryption, so a
            // record that then fails to decrypt still uses up its number.
            final long sequence = ByteBuffer.wrap(record, 1, 8).getLong();
            if (sequence != receiveSequence) {
                throw new GeneralSecurityException("Record out of sequence");
            }
            receiveSequence++;
            return SecurityCore.aesGcm(Cipher.DECRYPT_MODE, receiveKey, nonce(sequence),
                    Arrays.copyOfRange(record, 9, record.length));
        }
    }
}
