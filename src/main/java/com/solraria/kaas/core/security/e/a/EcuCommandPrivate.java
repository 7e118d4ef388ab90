/*
 * Runs a TLS session between a TlsConnection and an EcuCommand device. startSession wires three
 * logged pipelines, held in a shared disposables holder: device data into the connection,
 * connection output into the device, and connection state. connect starts such a session and asks
 * the connection for the encoded handshake command built from the two candidate values. A session
 * that reports no success becomes a TlsHandshakeException and is retried under the retry policy. A
 * handshake that still fails comes back as the result rather than as an error.
 */
package com.solraria.kaas.core.security.e.a;

import androidx.annotation.NonNull;

import ar.b_2;
import ar.c_2;

import com.solraria.kaas.core.security.CipheredDataContainer;
import com.solraria.kaas.core.security.core.TlsReadDataResponse;
import com.solraria.kaas.core.security.core.TlsStateChange;
import com.solraria.kaas.core.security.core.TlsConnection;
import com.solraria.kaas.core.security.d.EcuCommand;
import com.solraria.kaas.logging.Plop;

import dr.o;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import xq.a0_2;
import xq.i_2;
import xq.z_2;

import zr.a_2;

public final class EcuCommandPrivate implements EcuCommandHandler {
    /**
     * Shared by startSession and close, which both call e() on it; startSession also adds its
     * three new pipelines here.
     */
    private b_2 disposables;
    private final TlsConnection connection;
    private final z_2 scheduler;
    /**
     * With the default of 0, retryOrFail fails on the first error, so a handshake is not retried
     * until setRetryPolicy raises it.
     */
    private int maxRetries = 0;
    private int retryDelay = 0;
    private TimeUnit retryDelayUnit = TimeUnit.MILLISECONDS;
    private int handshakeTimeout = 5;
    private TimeUnit handshakeTimeoutUnit = TimeUnit.SECONDS;

    @a_2
    public EcuCommandPrivate(TlsConnection configuration) {
        this.connection = configuration;
        this.scheduler = wr.a_2.e();
        this.disposables = new b_2();
    }

    @Override // com.solraria.kaas.core.security.e.a.EcuCommandHandler
    public final void setHandshakeTimeout(int delay, @NonNull TimeUnit delayUnit) {
        // Zero is rejected as well as negatives; the unit is stored without a check.
        if (delay <= 0) {
            throw new IllegalArgumentException("TLS handshake timeout value invalid");
        }
        this.handshakeTimeout = delay;
        this.handshakeTimeoutUnit = delayUnit;
    }

    @Override // com.solraria.kaas.core.security.e.a.EcuCommandHandler
    public final void setRetryPolicy(int maxRetry, int delay, @NonNull TimeUnit delayUnit) {
        // Only the retry count is checked, so 0 is allowed and means no retry; delay and unit are
        // stored as given.
        if (maxRetry < 0) {
            throw new IllegalArgumentException("TLS handshake retry number invalid, min 0.");
        }
        this.maxRetries = maxRetry;
        this.retryDelay = delay;
        this.retryDelayUnit = delayUnit;
    }

    @Override // com.solraria.kaas.core.security.e.a.EcuCommandHandler
    public final void close() {
        // Logs whether closing the session succeeded or failed, then makes the same e() call on
        // the disposables holder that opens startSession.
        this.connection.EcuMessagePrivate().Q(closed -> Plop.i("TLS session closed"), throwable -> Plop.e(throwable, "TLS session cannot be closed!"));
        this.disposables.e();
    }

    @Override // com.solraria.kaas.core.security.e.a.EcuCommandHandler
    public final a0_2<com.solraria.kaas.core.security.core.EcuCommandPrivate> connect(byte[] candidateValueMin, byte[] candidateValueMax, @NonNull EcuCommand device) {
        startSession(device);
        // Copied into locals so the retry handler uses the policy in force when connect was
        // called.
        int maxRetries = this.maxRetries;
        int retryDelay = this.retryDelay;
        TimeUnit retryDelayUnit = this.retryDelayUnit;
        return this.connection.EcuMessagePrivate().x(ready -> this.connection.getEncodedCommand(candidateValueMin, candidateValueMax)).U(this.handshakeTimeout, this.handshakeTimeoutUnit).G(session -> {
            // A session that reports no success is thrown inside a TlsHandshakeException so the
            // retry handler can tell it from other errors.
            if (!session.EcuCommandPrivate()) {
                throw new TlsHandshakeException(session);
            }
            return session;
        }).O(new o<i_2<Throwable>, yv.a_2<?>>() {
            // Retries the handshake after a failed handshake or a timeout, up to maxRetries times.
            private int attempts = 0;

            // The counter lives in this anonymous object, so each connect call counts on its own.
            // With maxRetry 2, errors at attempts 0 and 1 are retried and the third error fails,
            // resetting the count to 0.
            private yv.a_2<?> retryOrFail(int maxRetry, Throwable throwable) throws Exception {
                int attempt = this.attempts;
                if (attempt >= maxRetry) {
                    Plop.e("Error during tls handshake and reach maximum retry (%d)", Integer.valueOf(maxRetry), throwable);
                    this.attempts = 0;
                    return i_2.G(throwable);
                }
                if (throwable instanceof TlsHandshakeException) {
                    Plop.d("Retry tls handshake after TlsHandshakeException (retry number = %d)", Integer.valueOf(attempt));
                    this.attempts++;
                    return i_2.T(((TlsHandshakeException) throwable).session);
                }
                // A timeout is retried as a TlsHandshakeException that carries no session.
                if (throwable instanceof TimeoutException) {
                    Plop.d("Retry tls handshake after TimeoutException (retry number = %d)", Integer.valueOf(attempt));
                    this.attempts++;
                    return i_2.T(new TlsHandshakeException());
                }
                // Any other error fails at once and does not increase the attempt count.
                return i_2.G(throwable);
            }

            @Override
            public final yv.a_2<?> apply(i_2<Throwable> errors) throws Exception {
                return errors.s(retryDelay, retryDelayUnit).K(throwable -> retryOrFail(maxRetries, throwable));
            }
        }).L(throwable -> {
            // A handshake that still fails after all retries is handed back as its result
            if (throwable instanceof TlsHandshakeException) {
                // A no-argument TlsHandshakeException gives a null session here.
                return a0_2.F(((TlsHandshakeException) throwable).session);
            }
            return a0_2.u(throwable);
        });
    }

    /**
     * Called by both connect and start; e() runs on the holder before the new pipelines are added.
     */
    private void startSession(@NonNull EcuCommand device) {
        this.disposables.e();
        // Takes each ciphered container from the device, extracts its bytes with getData and hands
        // them to the connection, logging the result.
        c_2 receiver = device.EcuCommandPrivate().p0(this.scheduler).W(this.scheduler).U(CipheredDataContainer::getData).K(data -> this.connection.EcuCommandPrivate(data).Y()).l0(message -> Plop.i("TLS data received with result %s", message.toString()), throwable -> Plop.e(throwable, "TLS data failed to be received!"));
        c_2 sender = this.connection.getEncodedCommand().W(this.scheduler).K(data -> device.setEncodedCommand(data).Y()).l0(response -> Plop.i("TLS data sent with result %s", response.getState()), throwable -> Plop.e(throwable, "TLS data failed to be sent!"));
        // The stream from setSerialNumber is only logged here.
        c_2 observer = this.connection.setSerialNumber().W(this.scheduler).l0(state -> Plop.d("TLS state changed to %s", state.toString()), throwable -> Plop.e(throwable, "TLS state failed!"));
        this.disposables.d(receiver, sender, observer);
    }

    @Override // com.solraria.kaas.core.security.e.a.EcuCommandHandler
    public final void start(@NonNull EcuCommand device) {
        startSession(device);
    }

    @Override // com.solraria.kaas.core.security.e.a.EcuCommandHandler
    public final a0_2<TlsStateChange> stateChanges() {
        return this.connection.setSharedDeviceId();
    }

    @Override // com.solraria.kaas.core.security.e.a.EcuCommandHandler
    public final a0_2<TlsReadDataResponse> send(byte[] data) {
        return this.connection.setEncodedCommand(data);
    }

    @Override // com.solraria.kaas.core.security.e.a.EcuCommandHandler
    public final i_2<byte[]> receive() {
        return this.connection.EcuCommandPrivate();
    }

    final class TlsHandshakeException extends RuntimeException {
        /**
         * Left null when the exception is built without a session.
         */
        com.solraria.kaas.core.security.core.EcuCommandPrivate session;

        public TlsHandshakeException() {
        }

        public TlsHandshakeException(com.solraria.kaas.core.security.core.EcuCommandPrivate session) {
            this.session = session;
        }
    }
}
