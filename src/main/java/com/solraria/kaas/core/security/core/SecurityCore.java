/*
 * Provides EC P-256 cryptography and holds the current TLS and DESFire engine states. Static
 * helpers generate and load keys, sign, verify, derive a shared AES key and run AES-GCM, throwing
 * GeneralSecurityException on failure. The instance methods decrypt, sign and verify wrap them in
 * Single.fromCallable, so work runs only on subscription and failures reach the subscriber as
 * errors, except in verify, which turns thrown exceptions into result codes. Two
 * BehaviorProcessors keep the latest engine states; each setter pushes a value that current
 * subscribers receive and later subscribers get first.
 */
package com.solraria.kaas.core.security.core;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.BehaviorProcessor;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The security core: EC P-256 keys (private keys PKCS#8, public keys X.509), ECDSA SHA-256
 * signatures, ECDH agreement with AES-GCM, and the TLS and DESFire engines' states.
 */
public class SecurityCore {

    /**
     * Starts as CLOSED so getTlsState and new subscribers have a value before any setter runs.
     */
    private final BehaviorProcessor<TlsSessionInfo> tlsState =
            BehaviorProcessor.createDefault(TlsSessionInfo.of(TlsSessionInfo.SessionState.CLOSED));
    /**
     * Starts as NOT_AUTHENTICATED with NO_ERROR, for the same reason.
     */
    private final BehaviorProcessor<DesfireStateInfo> desfireState = BehaviorProcessor.createDefault(
            new DesfireStateInfo(DesfireStateInfo.Status.NOT_AUTHENTICATED, DesfireStateInfo.Error.NO_ERROR));

    /**
     * Gives a fresh random key pair on the named curve secp256r1 (P-256) on each call.
     */
    public static KeyPair generateKeyPair() throws GeneralSecurityException {
        final KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        return generator.generateKeyPair();
    }

    public static PrivateKey privateKey(byte[] pkcs8) throws GeneralSecurityException {
        return KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
    }

    public static PublicKey publicKey(byte[] x509) throws GeneralSecurityException {
        return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(x509));
    }

    /**
     * Rebuilds a public key from raw affine coordinates: the P-256 domain parameters come from the
     * named curve through AlgorithmParameters, and the point is then combined with them.
     */
    public static PublicKey publicKey(BigInteger x, BigInteger y) throws GeneralSecurityException {
        final AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec("secp256r1"));
        final ECParameterSpec spec = parameters.getParameterSpec(ECParameterSpec.class);
        return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(x, y), spec));
    }

    /**
     * Hashes the data with SHA-256 and signs it; the JCA returns the signature DER-encoded.
     */
    public static byte[] signWith(PrivateKey key, byte[] data) throws GeneralSecurityException {
        final Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
    }

    public static boolean verifyWith(PublicKey key, byte[] data, byte[] signatureBytes) throws GeneralSecurityException {
        final Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initVerify(key);
        signature.update(data);
        return signature.verify(signatureBytes);
    }

    /**
     * SHA-256 of the ECDH secret: the AES-256 key two parties agree on.
     */
    public static byte[] agree(PrivateKey own, PublicKey peer) throws GeneralSecurityException {
        final KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(own);
        agreement.doPhase(peer, true);
        // The raw ECDH secret is hashed, so the result is always 32 bytes, the length of an
        // AES-256 key.
        return MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
    }

    public static byte[] aesGcm(int mode, byte[] key, byte[] nonce, byte[] data) throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The 128 sets a 16-byte authentication tag: encrypting appends it to the output, and
        // decrypting expects it at the end of data and throws if it does not match. A nonce must
        // never be reused under the same key.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        return cipher.doFinal(data);
    }

    /**
     * Decrypts a message sealed for the client key: AES-GCM under the key agreed between the
     * client's private key and the token's one-time public key.
     */
    public Single<byte[]> decrypt(byte[] privateKey, byte[] message, byte[] nonce, TokenPublicKey tokenPublicKey) {
        // Nothing is computed until subscription; a bad key, point or tag makes the Single fail
        // instead of throwing here.
        return Single.fromCallable(() -> aesGcm(Cipher.DECRYPT_MODE,
                agree(privateKey(privateKey), publicKey(tokenPublicKey.getX(), tokenPublicKey.getY())), nonce, message));
    }

    public Single<byte[]> sign(byte[] privateKey, byte[] data) {
        return Single.fromCallable(() -> signWith(privateKey(privateKey), data));
    }

    /**
     * Maps the outcome to a code: 0 when the signature matches, -1 when it does not, and -2 when
     * parsing the key or checking throws.
     */
    public Single<VerifyResult> verify(byte[] data, byte[] signature, byte[] publicKey) {
        return Single.fromCallable(() -> {
            try {
                return new VerifyResult(verifyWith(publicKey(publicKey), data, signature) ? 0 : -1);
            } catch (GeneralSecurityException | RuntimeException e) {
                return new VerifyResult(-2);
            }
        });
    }

    public Single<TlsSessionInfo> getTlsState() {
        return Single.fromCallable(tlsState::getValue);
    }

    /**
     * A new subscriber first receives the current state, then each later one.
     */
    public Flowable<TlsSessionInfo> tlsStateChanged() {
        return tlsState;
    }

    public void setTlsState(TlsSessionInfo state) {
        tlsState.onNext(state);
    }

    public Flowable<DesfireStateInfo> desfireStateChanged() {
        return desfireState;
    }

    public void setDesfireState(DesfireStateInfo state) {
        desfireState.onNext(state);
    }
}
