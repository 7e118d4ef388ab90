package com.solraria.kaas.core.security.core;

import io.reactivex.internal.schedulers.RxThreadFactory;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;

/**
 * Native calls are split across three single-thread executors: kaas-jni for key derivation,
 * kaas-jni-tls for TLS session and read work, and kaas-jni-desfire for DESFire work.
 */
public final class SecurityService {
    private final JniSecurityCore jni;

    // Each scheduler runs its native calls on its own single thread.
    private final Scheduler jniScheduler;

    private final Scheduler tlsScheduler;

    private final Scheduler desfireScheduler;

    /**
     * Each flow field is built on first request and reused after that. Its clear method sets it
     * back to null, so the next request builds a new one.
     */
    private Flowable<byte[]> readFlow;

    private Flowable<byte[]> receiveFlow;

    private Flowable<byte[]> responseFlow;

    private Flowable<TlsStatus> bluetoothFlow;

    private Flowable<SessionToken> authFlow;

    private Flowable<DesfireAuthResult> commandFlow;

    public SecurityService() {
        this.jni = new JniSecurityCore();
        this.jniScheduler = Schedulers.from(Executors.newSingleThreadExecutor(new RxThreadFactory("kaas-jni")));
        this.tlsScheduler = Schedulers.from(Executors.newSingleThreadExecutor(new RxThreadFactory("kaas-jni-tls")));
        this.desfireScheduler = Schedulers.from(Executors.newSingleThreadExecutor(new RxThreadFactory("kaas-jni-desfire")));
    }

    public Single<byte[]> deriveKey(byte[] id, byte[] serial) {
        return Single.<byte[]>j(e -> this.emitDerivedKey(id, serial, e))
            .T(jniScheduler);
    }

    private void emitDerivedKey(byte[] id, byte[] serial, SingleEmitter observer) throws Exception {
        byte[] derived = jni.deriveKey(id, serial);

        // A disposed observer receives nothing, but the native derivation has already run by this
        // point.
        if (!observer.isDisposed()) {
            observer.onSuccess(derived);
        }
    }

    public Single<byte[]> deriveWithKey(byte[] id, byte[] serial, byte[] token, TokenPublicKey publicKey) {
        return Single.<byte[]>j(e -> this.emitKey(id, serial, token, publicKey, e))
            .T(jniScheduler);
    }

    private void emitKey(byte[] id, byte[] serial, byte[] token, TokenPublicKey publicKey, SingleEmitter observer) throws Exception {
        byte[] derived = jni.deriveWithKey(id, serial, token, publicKey);

        if (!observer.isDisposed()) {
            observer.onSuccess(derived);
        }
    }

    public Single<CipherResult> deriveCipher(byte[] id, byte[] serial, byte[] token) {
        return Single.<CipherResult>j(e -> this.emitCipherResult(id, serial, token, e))
            .T(jniScheduler);
    }

    private void emitCipherResult(byte[] id, byte[] serial, byte[] token, SingleEmitter observer) throws Exception {
        int result = jni.deriveCipher(id, serial, token);

        if (!observer.isDisposed()) {
            observer.onSuccess(CipherResult.fromCode(result));
        }
    }

    public Single<DesfireAuthResult> desfireAuthenticate(byte[] id, byte[] serial, byte[] token) {
        return Single.<DesfireAuthResult>j(e -> this.emitCipher(id, serial, token, e))
            .T(desfireScheduler);
    }

    private void emitCipher(byte[] id, byte[] serial, byte[] token, SingleEmitter observer) throws Exception {
        // The native call reports through a callback. emitCommandPair maps its two ints, so
        // unknown codes become AUTHENTICATION_UNKNOWN and UNKNOWN_ERROR.
        jni.authenticateDesfire(id, serial, token, (task, privKey) -> emitCommandPair(observer, task, privKey));
    }

    public Single<SessionResult> deriveWithId(final byte[] id, final byte[] serial, final SessionToken token) {
        return Single.<SessionResult>j(e -> this.emitSessionDerivedId(id, serial, token, e))
                .T(tlsScheduler);
    }

    private void emitSessionDerivedId(final byte[] id, final byte[] serial, final SessionToken token, final SingleEmitter observer) throws Exception {
        // Only the primary part of the token is passed here, while encryptWithSession passes the
        // secondary part as well.
        jni.deriveWithId(id, serial, token.getPrimary(), (result) -> emitSerialInfo(observer, result));
    }

    private static void emitSerialInfo(final SingleEmitter observer, final int serial) {
        if (!observer.isDisposed()) {
            observer.onSuccess(SessionResult.fromCode(serial));
        }
    }

    public Single<SessionResult> encryptWithSession(final byte[] id, final byte[] serial, final SessionToken token) {
        return Single.<SessionResult>j(e -> this.emitSessionKey(id, serial, token, e))
                .T(tlsScheduler);
    }

    private void emitSessionKey(final byte[] id, final byte[] serial, final SessionToken token, final SingleEmitter observer) throws Exception {
        jni.encryptWithSession(id, serial, token.getPrimary(), token.getSecondary(), (result) -> emitSerialNumber(observer, result));
    }

    private static void emitSerialNumber(final SingleEmitter observer, final int serial) {
        if (!observer.isDisposed()) {
            observer.onSuccess(SessionResult.fromCode(serial));
        }
    }

    /**
     * task is an AuthStatus code and privKey an AuthError code. For example, (1, 0) gives
     * AUTHENTICATION_COMPLETED with NO_ERROR.
     */
    private static void emitCommandPair(SingleEmitter observer, int task, int privKey) {
        if (!observer.isDisposed()) {
            observer.onSuccess(DesfireAuthResult.of(DesfireAuthResult.AuthStatus.fromCode(task), DesfireAuthResult.AuthError.fromCode(privKey)));
        }
    }

    public Single<EccKeypair> generateKeypair() {
        // jni.generateKeypair() runs right here on the calling thread, because Java evaluates the
        // argument before Single.F is called.
        return Single.just(jni.generateKeypair())
                .T(jniScheduler);
    }


    public Flowable<TlsStatus> bluetoothFlow() {
        if (bluetoothFlow == null) {
            bluetoothFlow = Flowable.<TlsStatus>r(this::emitShared, io.reactivex.BackpressureStrategy.LATEST)
                    .u()
                    .r0(tlsScheduler)
                    .x(this::clearBluetoothFlow)
                    .j0();
        }

        return bluetoothFlow;
    }

    private void emitShared(io.reactivex.FlowableEmitter observer) throws Exception {
        jni.observeTlsStatus(bluetoothName -> emitBluetooth(observer, bluetoothName));
    }

    private static void emitBluetooth(final io.reactivex.FlowableEmitter observer, final TlsStatus bluetoothName) {
        // Statuses that arrive after cancellation are dropped rather than delivered.
        if (!observer.isCancelled()) {
            observer.onNext(bluetoothName);
        }
    }

    private void clearBluetoothFlow() throws Exception {
        bluetoothFlow = null;
    }

    public Flowable<byte[]> receiveFlow() {
        if (receiveFlow == null) {
            receiveFlow = Flowable.<byte[]>r(this::emitReceived, io.reactivex.BackpressureStrategy.DROP).r0(tlsScheduler).x(this::clearReceiveFlow).j0();
        }

        return receiveFlow;
    }

    private void emitReceived(final io.reactivex.FlowableEmitter observer) throws Exception {
        // Cancellation is checked only once, before registering. After that, each value goes
        // straight to onNext.
        if (!observer.isCancelled()) {
            jni.observeReceived(observer::onNext);
        }
    }

    private void clearReceiveFlow() throws Exception {
        receiveFlow = null;
    }

    public Flowable<byte[]> responseFlow() {
        if (responseFlow == null) {
            responseFlow = Flowable.<byte[]>r(this::emitRead, io.reactivex.BackpressureStrategy.DROP).r0(desfireScheduler).x(this::clearResponseFlow).j0();
        }

        return responseFlow;
    }

    private void emitRead(final io.reactivex.FlowableEmitter observer) throws Exception {
        // Uses the same single check as emitReceived.
        if (!observer.isCancelled()) {
            jni.observeResponses(observer::onNext);
        }
    }

    private void clearResponseFlow() throws Exception {
        responseFlow = null;
    }

    public Flowable<byte[]> readFlow() {
        if (readFlow == null) {
            readFlow = Flowable.<byte[]>r(this::emitSharedDeviceId, io.reactivex.BackpressureStrategy.DROP).r0(tlsScheduler).x(this::clearReadFlow).j0();
        }

        return readFlow;
    }

    private void emitSharedDeviceId(io.reactivex.FlowableEmitter observer) throws Exception {
        // Uses the same single check as emitReceived.
        if (!observer.isCancelled()) {
            jni.observeReads(observer::onNext);
        }
    }

    private void clearReadFlow() throws Exception {
        readFlow = null;
    }

    public Single<Boolean> startReceive() {
        return Single.<Boolean>j(this::emitOk)
            .T(tlsScheduler);
    }

    private void emitOk(SingleEmitter observer) throws Exception {
        // If startReceive throws, onSuccess is never called. Otherwise the result is always true.
        jni.startReceive();

        if (!observer.isDisposed()) {
            observer.onSuccess(true);
        }
    }

    public Single<IdStatus> readId(byte[] id) {
        return Single.<IdStatus>j(e -> this.emitId(id, e))
            .T(tlsScheduler);
    }

    private void emitId(byte[] id, SingleEmitter observer) throws Exception {
        int status = jni.readId(id);

        if (!observer.isDisposed()) {
            observer.onSuccess(IdStatus.fromCode(status));
        }
    }

    public Single<DesfireStatus> readStatus(final byte[] id) {
        // Uses desfireScheduler, while readId and readVirtualKey use tlsScheduler.
        return Single.<DesfireStatus>j(e -> this.emitStatus(id, e))
                .T(desfireScheduler);
    }

    private void emitStatus(final byte[] id, final SingleEmitter observer) throws Exception {
        final int status = jni.readStatus(id);

        if (!observer.isDisposed()) {
            observer.onSuccess(DesfireStatus.fromCode(status));
        }
    }

    public Single<VirtualKeyStatus> readVirtualKey(final byte[] id) {
        return Single.<VirtualKeyStatus>j(e -> this.emitEncoded(id, e))
                .T(tlsScheduler);
    }

    private void emitEncoded(final byte[] id, final SingleEmitter observer) throws Exception {
        final int status = jni.readVirtualKey(id);

        if (!observer.isDisposed()) {
            observer.onSuccess(VirtualKeyStatus.fromCode(status));
        }
    }

    private static void emitCommand(final io.reactivex.FlowableEmitter observer, final DesfireAuthResult command) {
        if (!observer.isCancelled()) {
            observer.onNext(command);
        }
    }

    public Flowable<DesfireAuthResult> commandFlow() {
        if (commandFlow == null) {
            commandFlow = Flowable.<DesfireAuthResult>r(this::emitCommandStatus, io.reactivex.BackpressureStrategy.LATEST)
                    .u()
                    .r0(desfireScheduler)
                    .x(this::clearCommandFlow)
                    .j0();
        }

        return commandFlow;
    }

    private void emitCommandStatus(io.reactivex.FlowableEmitter observer) throws Exception {
        jni.observeDesfireResults(command -> emitCommand(observer, command));
    }

    private void clearCommandFlow() throws Exception {
        commandFlow = null;
    }

    public final Single<Boolean> resetJni() {
        // Uses desfireScheduler, the same one as the DESFire authentication and status calls.
        return Single.<Boolean>j(this::emitReset)
            .T(desfireScheduler);
    }

    private void emitReset(SingleEmitter observer) throws Exception {
        jni.reset();

        if (!observer.isDisposed()) {
            observer.onSuccess(true);
        }
    }

    public final Single<TlsStatus> receiveBluetoothName() {
        // jni.getTlsStatus() is read at call time on the calling thread. No scheduler is involved.
        return Single.just(jni.getTlsStatus());
    }

    private void clearAuthFlow() throws Exception {
        authFlow = null;
    }

    public Flowable<SessionToken> authFlow() {
        if (authFlow == null) {
            authFlow = Flowable.<SessionToken>r(this::emitPairs, io.reactivex.BackpressureStrategy.LATEST).u().r0(tlsScheduler).x(this::clearAuthFlow).j0();
        }

        return authFlow;
    }

    private void emitPairs(final io.reactivex.FlowableEmitter observer) throws Exception {
        // The two arrays go into a SessionToken in the order the native callback supplies them.
        jni.observeSessionTokens((authenticationOngoing, authenticationCompleted) -> emitPair(observer, authenticationOngoing, authenticationCompleted));
    }

    private static void emitPair(final io.reactivex.FlowableEmitter observer, final byte[] authenticationOngoing, final byte[] authenticationCompleted) {
        if (!observer.isCancelled()) {
            observer.onNext(new SessionToken(authenticationOngoing, authenticationCompleted));
        }
    }
}
