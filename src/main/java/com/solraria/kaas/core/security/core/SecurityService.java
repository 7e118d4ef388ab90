/*
 * Runs the calls of one JniSecurityCore through three single-thread executors and exposes them as
 * A_2 results and i_2 streams. Every one-shot method except receiveBluetoothName hands A_2.j a
 * private emit method. That method makes the native call, converts any int code through a fromCode
 * factory, and passes the value to onSuccess unless the observer is disposed. The stream methods
 * cache their i_2 in a field and register a native callback that feeds onNext. Each stream's clear
 * method, passed to x, nulls its field so the next call builds a fresh stream.
 */
package com.solraria.kaas.core.security.core;

import Kd.j_2;

import Rd.a_2;

import java.util.concurrent.Executors;

import sd.A_2;
import sd.B_2;
import sd.i_2;
import sd.z_2;

public final class SecurityService {
    /**
     * One native core, created in the constructor and shared by every method below.
     */
    private final JniSecurityCore jni;

    // Each scheduler runs its native calls on its own single thread.
    private final z_2 jniScheduler;

    /**
     * Used by deriveWithId, encryptWithSession, startReceive, readId and readVirtualKey, and by
     * the bluetooth, receive, read and auth streams.
     */
    private final z_2 tlsScheduler;

    /**
     * Used by desfireAuthenticate, readStatus and resetJni, and by the response and command
     * streams.
     */
    private final z_2 desfireScheduler;

    /**
     * Each of these six stream fields is null until its getter first runs, then holds that stream
     * until its clear method sets it back to null.
     */
    private i_2<byte[]> readFlow;

    private i_2<byte[]> receiveFlow;

    private i_2<byte[]> responseFlow;

    private i_2<TlsStatus> bluetoothFlow;

    private i_2<SessionToken> authFlow;

    private i_2<DesfireAuthResult> commandFlow;

    public SecurityService() {
        this.jni = new JniSecurityCore();
        // Each newSingleThreadExecutor has exactly one worker thread, made by a j_2 thread factory
        // given the label, so its tasks run one at a time.
        this.jniScheduler = a_2.b(Executors.newSingleThreadExecutor(new j_2("kaas-jni")));
        this.tlsScheduler = a_2.b(Executors.newSingleThreadExecutor(new j_2("kaas-jni-tls")));
        this.desfireScheduler = a_2.b(Executors.newSingleThreadExecutor(new j_2("kaas-jni-desfire")));
    }

    /**
     * The native call happens in emitDerivedKey, not here; this method only builds the A_2 and
     * passes jniScheduler to T.
     */
    public A_2<byte[]> deriveKey(byte[] id, byte[] serial) {
        return A_2.<byte[]>j(e -> this.emitDerivedKey(id, serial, e))
            .T(jniScheduler);
    }

    private void emitDerivedKey(byte[] id, byte[] serial, B_2 observer) throws Exception {
        byte[] derived = jni.deriveKey(id, serial);

        // A disposed observer gets no value, but the native derivation has already run by this
        // point.
        if (!observer.isDisposed()) {
            observer.onSuccess(derived);
        }
    }

    public A_2<byte[]> deriveWithKey(byte[] id, byte[] serial, byte[] token, TokenPublicKey publicKey) {
        return A_2.<byte[]>j(e -> this.emitKey(id, serial, token, publicKey, e))
            .T(jniScheduler);
    }

    private void emitKey(byte[] id, byte[] serial, byte[] token, TokenPublicKey publicKey, B_2 observer) throws Exception {
        byte[] derived = jni.deriveWithKey(id, serial, token, publicKey);

        if (!observer.isDisposed()) {
            observer.onSuccess(derived);
        }
    }

    public A_2<CipherResult> deriveCipher(byte[] id, byte[] serial, byte[] token) {
        return A_2.<CipherResult>j(e -> this.emitCipherResult(id, serial, token, e))
            .T(jniScheduler);
    }

    private void emitCipherResult(byte[] id, byte[] serial, byte[] token, B_2 observer) throws Exception {
        // The native call returns a raw int, which CipherResult.fromCode turns into the emitted
        // value.
        int result = jni.deriveCipher(id, serial, token);

        if (!observer.isDisposed()) {
            observer.onSuccess(CipherResult.fromCode(result));
        }
    }

    /**
     * Unlike the derive methods, the result arrives through a native callback with two ints, which
     * emitCommandPair turns into a DesfireAuthResult.
     */
    public A_2<DesfireAuthResult> desfireAuthenticate(byte[] id, byte[] serial, byte[] token) {
        return A_2.<DesfireAuthResult>j(e -> this.emitCipher(id, serial, token, e))
            .T(desfireScheduler);
    }

    private void emitCipher(byte[] id, byte[] serial, byte[] token, B_2 observer) throws Exception {
        // No disposed check happens here; emitCommandPair checks it when the callback fires.
        jni.authenticateDesfire(id, serial, token, (task, privKey) -> emitCommandPair(observer, task, privKey));
    }

    public A_2<SessionResult> deriveWithId(final byte[] id, final byte[] serial, final SessionToken token) {
        return A_2.<SessionResult>j(e -> this.emitSessionDerivedId(id, serial, token, e))
                .T(tlsScheduler);
    }

    private void emitSessionDerivedId(final byte[] id, final byte[] serial, final SessionToken token, final B_2 observer) throws Exception {
        // Only the token's primary part is passed, whereas encryptWithSession passes both primary
        // and secondary.
        jni.deriveWithId(id, serial, token.getPrimary(), (result) -> emitSerialInfo(observer, result));
    }

    /**
     * Same body as emitSerialNumber: both map the callback's int through SessionResult.fromCode.
     */
    private static void emitSerialInfo(final B_2 observer, final int serial) {
        if (!observer.isDisposed()) {
            observer.onSuccess(SessionResult.fromCode(serial));
        }
    }

    public A_2<SessionResult> encryptWithSession(final byte[] id, final byte[] serial, final SessionToken token) {
        return A_2.<SessionResult>j(e -> this.emitSessionKey(id, serial, token, e))
                .T(tlsScheduler);
    }

    private void emitSessionKey(final byte[] id, final byte[] serial, final SessionToken token, final B_2 observer) throws Exception {
        jni.encryptWithSession(id, serial, token.getPrimary(), token.getSecondary(), (result) -> emitSerialNumber(observer, result));
    }

    private static void emitSerialNumber(final B_2 observer, final int serial) {
        if (!observer.isDisposed()) {
            observer.onSuccess(SessionResult.fromCode(serial));
        }
    }

    /**
     * The first callback int becomes the AuthStatus and the second becomes the AuthError.
     */
    private static void emitCommandPair(B_2 observer, int task, int privKey) {
        if (!observer.isDisposed()) {
            observer.onSuccess(DesfireAuthResult.of(DesfireAuthResult.AuthStatus.fromCode(task), DesfireAuthResult.AuthError.fromCode(privKey)));
        }
    }

    public A_2<EccKeypair> generateKeypair() {
        // jni.generateKeypair() runs on jniScheduler when the result is subscribed to.
        return A_2.<EccKeypair>j(this::emitKeypair)
                .T(jniScheduler);
    }

    private void emitKeypair(B_2 observer) throws Exception {
        EccKeypair keypair = jni.generateKeypair();

        if (!observer.isDisposed()) {
            observer.onSuccess(keypair);
        }
    }


    /**
     * Repeated calls return the same cached instance until clearBluetoothFlow nulls the field.
     */
    public i_2<TlsStatus> bluetoothFlow() {
        if (bluetoothFlow == null) {
            // The bluetooth, command and auth streams use LATEST with u(), while the receive,
            // response and read streams use DROP without u().
            bluetoothFlow = i_2.<TlsStatus>r(this::emitShared, sd.a_2.LATEST)
                    .u()
                    .r0(tlsScheduler)
                    .x(this::clearBluetoothFlow)
                    .j0();
        }

        return bluetoothFlow;
    }

    private void emitShared(sd.j_2 observer) throws Exception {
        // emitBluetooth forwards each native status and drops it once the observer is cancelled.
        jni.observeTlsStatus(bluetoothName -> emitBluetooth(observer, bluetoothName));
    }

    private static void emitBluetooth(final sd.j_2 observer, final TlsStatus bluetoothName) {
        if (!observer.isCancelled()) {
            observer.onNext(bluetoothName);
        }
    }

    private void clearBluetoothFlow() throws Exception {
        bluetoothFlow = null;
    }

    public i_2<byte[]> receiveFlow() {
        if (receiveFlow == null) {
            receiveFlow = i_2.<byte[]>r(this::emitReceived, sd.a_2.DROP).r0(tlsScheduler).x(this::clearReceiveFlow).j0();
        }

        return receiveFlow;
    }

    private void emitReceived(final sd.j_2 observer) throws Exception {
        // Cancellation is checked only once, before the callback is registered; later values go
        // straight to onNext, unlike in emitBluetooth.
        if (!observer.isCancelled()) {
            jni.observeReceived(observer::onNext);
        }
    }

    private void clearReceiveFlow() throws Exception {
        receiveFlow = null;
    }

    public i_2<byte[]> responseFlow() {
        if (responseFlow == null) {
            // This stream runs on desfireScheduler, whereas the receive and read streams run on
            // tlsScheduler.
            responseFlow = i_2.<byte[]>r(this::emitRead, sd.a_2.DROP).r0(desfireScheduler).x(this::clearResponseFlow).j0();
        }

        return responseFlow;
    }

    private void emitRead(final sd.j_2 observer) throws Exception {
        if (!observer.isCancelled()) {
            jni.observeResponses(observer::onNext);
        }
    }

    private void clearResponseFlow() throws Exception {
        responseFlow = null;
    }

    public i_2<byte[]> readFlow() {
        if (readFlow == null) {
            readFlow = i_2.<byte[]>r(this::emitSharedDeviceId, sd.a_2.DROP).r0(tlsScheduler).x(this::clearReadFlow).j0();
        }

        return readFlow;
    }

    private void emitSharedDeviceId(sd.j_2 observer) throws Exception {
        if (!observer.isCancelled()) {
            jni.observeReads(observer::onNext);
        }
    }

    private void clearReadFlow() throws Exception {
        readFlow = null;
    }

    /**
     * Emits true once jni.startReceive returns; the native call yields no value to map.
     */
    public A_2<Boolean> startReceive() {
        return A_2.<Boolean>j(this::emitOk)
            .T(tlsScheduler);
    }

    private void emitOk(B_2 observer) throws Exception {
        jni.startReceive();

        if (!observer.isDisposed()) {
            observer.onSuccess(true);
        }
    }

    public A_2<IdStatus> readId(byte[] id) {
        // The status int from jni.readId is mapped through IdStatus.fromCode.
        return A_2.<IdStatus>j(e -> this.emitId(id, e))
            .T(tlsScheduler);
    }

    private void emitId(byte[] id, B_2 observer) throws Exception {
        int status = jni.readId(id);

        if (!observer.isDisposed()) {
            observer.onSuccess(IdStatus.fromCode(status));
        }
    }

    public A_2<DesfireStatus> readStatus(final byte[] id) {
        // This read goes to desfireScheduler, while readId and readVirtualKey go to tlsScheduler.
        return A_2.<DesfireStatus>j(e -> this.emitStatus(id, e))
                .T(desfireScheduler);
    }

    private void emitStatus(final byte[] id, final B_2 observer) throws Exception {
        final int status = jni.readStatus(id);

        if (!observer.isDisposed()) {
            observer.onSuccess(DesfireStatus.fromCode(status));
        }
    }

    public A_2<VirtualKeyStatus> readVirtualKey(final byte[] id) {
        return A_2.<VirtualKeyStatus>j(e -> this.emitEncoded(id, e))
                .T(tlsScheduler);
    }

    private void emitEncoded(final byte[] id, final B_2 observer) throws Exception {
        final int status = jni.readVirtualKey(id);

        if (!observer.isDisposed()) {
            observer.onSuccess(VirtualKeyStatus.fromCode(status));
        }
    }

    private static void emitCommand(final sd.j_2 observer, final DesfireAuthResult command) {
        if (!observer.isCancelled()) {
            observer.onNext(command);
        }
    }

    public i_2<DesfireAuthResult> commandFlow() {
        if (commandFlow == null) {
            commandFlow = i_2.<DesfireAuthResult>r(this::emitCommandStatus, sd.a_2.LATEST)
                    .u()
                    .r0(desfireScheduler)
                    .x(this::clearCommandFlow)
                    .j0();
        }

        return commandFlow;
    }

    private void emitCommandStatus(sd.j_2 observer) throws Exception {
        // emitCommand forwards each native DesfireAuthResult unchanged, skipping it once the
        // observer is cancelled.
        jni.observeDesfireResults(command -> emitCommand(observer, command));
    }

    private void clearCommandFlow() throws Exception {
        commandFlow = null;
    }

    public final A_2<Boolean> resetJni() {
        // The reset runs on desfireScheduler, the same executor as the DESFire calls, not on
        // jniScheduler.
        return A_2.<Boolean>j(this::emitReset)
            .T(desfireScheduler);
    }

    private void emitReset(B_2 observer) throws Exception {
        jni.reset();

        if (!observer.isDisposed()) {
            observer.onSuccess(true);
        }
    }

    public final A_2<TlsStatus> receiveBluetoothName() {
        // jni.getTlsStatus() runs right away on the caller's thread, since it is an argument to
        // A_2.F; none of the three executors is involved.
        return A_2.F(jni.getTlsStatus());
    }

    private void clearAuthFlow() throws Exception {
        authFlow = null;
    }

    public i_2<SessionToken> authFlow() {
        if (authFlow == null) {
            // Built the same way as bluetoothFlow, with LATEST, u() and tlsScheduler.
            authFlow = i_2.<SessionToken>r(this::emitPairs, sd.a_2.LATEST).u().r0(tlsScheduler).x(this::clearAuthFlow).j0();
        }

        return authFlow;
    }

    private void emitPairs(final sd.j_2 observer) throws Exception {
        // Each SessionToken pairs the two byte arrays from the native callback in the order they
        // arrive: ongoing first, completed second.
        jni.observeSessionTokens((authenticationOngoing, authenticationCompleted) -> emitPair(observer, authenticationOngoing, authenticationCompleted));
    }

    private static void emitPair(final sd.j_2 observer, final byte[] authenticationOngoing, final byte[] authenticationCompleted) {
        if (!observer.isCancelled()) {
            observer.onNext(new SessionToken(authenticationOngoing, authenticationCompleted));
        }
    }
}
