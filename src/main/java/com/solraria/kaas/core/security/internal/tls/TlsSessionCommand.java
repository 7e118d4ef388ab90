/*
 * Runs a TLS session between a TlsCommand and a TlsConnection. It relays ciphered data from the
 * command into the connection and sends the connection's outgoing data back to the command. It
 * also logs state changes and stores or drops session data the connection reports. handshake
 * builds these routes and the session subscription, then closes any current session, looks up a
 * stored session id, and starts or resumes the handshake under a timeout. Failures are retried
 * through TlsRetryHandler. Timeout and retry settings are read when handshake builds its chain, so
 * they must be set before that call.
 */
package com.solraria.kaas.core.security.internal.tls;

import Ud.a_2;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.security.CipheredDataContainer;
import com.solraria.kaas.core.security.TlsWriteDataResponse;
import com.solraria.kaas.core.security.command.TlsCommand;
import com.solraria.kaas.core.security.core.EcuMessagePrivate;
import com.solraria.kaas.core.security.core.TlsConnection;
import com.solraria.kaas.core.security.core.TlsHandshakeResult;
import com.solraria.kaas.core.security.core.TlsReceiveResult;
import com.solraria.kaas.core.security.core.TlsSession;
import com.solraria.kaas.core.security.core.TlsState;
import com.solraria.kaas.core.security.core.VirtualKeyPrivate;
import com.solraria.kaas.core.security.internal.storage.TlsSubscriptions;
import com.solraria.kaas.logging.Plop;

import java.util.concurrent.TimeUnit;

import sd.A_2;
import sd.E_2;
import sd.i_2;
import sd.z_2;

import vd.b_2;
import vd.c_2;

public final class TlsSessionCommand implements EcuCommandPrivate {

    private final TlsConnection connection;
    private final TlsSubscriptions subscriptions;
    private b_2 disposables;
    /**
     * Defaults to 5 seconds unless setHandshakeTimeout is called.
     */
    private int handshakeTimeout = 5;
    private TimeUnit handshakeTimeoutUnit = TimeUnit.SECONDS;
    /**
     * Holds the maximum retry number from setHandshakeRetry, not a running count, and becomes
     * TlsRetryHandler's maxRetries. The default 0 sends the first failure straight to the
     * handler's limit branch.
     */
    private int retryCount = 0;
    private int retryDelay = 0;
    private TimeUnit retryDelayUnit = TimeUnit.MILLISECONDS;

    private final z_2 scheduler;

    /**
     * Replaced on each handshake and released by closeSession. It is kept out of disposables, so
     * subscribeToCommand leaves it alone.
     */
    private c_2 sessionDisposable;

    @a_2
    public TlsSessionCommand(TlsConnection connection, TlsSubscriptions subscriptions) {
        this.connection = connection;
        this.subscriptions = subscriptions;
        // One scheduler serves every subscription this class makes.
        scheduler = Rd.a_2.e();
        disposables = new b_2();
    }

    @Override
    public void attachCommand(@NonNull TlsCommand command) {
        subscribeToCommand(command);
    }

    @Override
    public void setHandshakeTimeout(int timeout, @NonNull TimeUnit unit) {
        if (timeout <= 0)
            throw new IllegalArgumentException("TLS handshake timeout value invalid");

        handshakeTimeout = timeout;
        handshakeTimeoutUnit = unit;
    }

    @Override
    public void setHandshakeRetry(int maxRetries, int delay, @NonNull TimeUnit timeUnit) {
        if (maxRetries < 0)
            throw new IllegalArgumentException("TLS handshake retry number invalid, min 0.");

        retryCount = maxRetries;
        retryDelay = delay;
        retryDelayUnit = timeUnit;
    }

    /**
     * The current session is closed before the stored id is loaded. handshakeTimeout is applied
     * after the handshake step. checkHandshakeResult then turns an unsuccessful result into
     * TlsHandshakeException, so that failure reaches TlsRetryHandler just as a timeout does.
     * resumeOnHandshakeFailure maps that exception back to the result it carries.
     */
    @Override
    public A_2<TlsHandshakeResult> handshake(
            byte[] arxCert,
            byte[] priKey,
            @NonNull EcuMessagePrivate clientHello,
            @NonNull TlsCommand command,
            boolean shouldAllowSessionResuming) {

        /* Route TLS data between the command and the connection */
        subscribeToCommand(command);

        /* Resubscribe to received TLS sessions */
        disposeSessionSubscription();

         // Each reported session is saved or removed by onSessionReceived; errors are only logged.
         sessionDisposable = connection.observeSessions()
                        .W(scheduler)
                        .n0(this::onSessionReceived,
                                TlsSessionCommand::onSessionError);

        /* Start TLS handshake and wait until it finishes or raise error */
        return connection.closeSession()
                .G(b -> loadSessionId(shouldAllowSessionResuming, clientHello, b))
                        .x(s -> performHandshake(shouldAllowSessionResuming, arxCert, priKey, clientHello, s))
                .V(handshakeTimeout, handshakeTimeoutUnit)
                .G(this::checkHandshakeResult)
                .P(new TlsRetryHandler(this, retryDelay, retryDelayUnit, retryCount))
                .M(TlsSessionCommand::resumeOnHandshakeFailure);
    }

    @Override
    public A_2<VirtualKeyPrivate> readVirtualKey(byte[] hash) {

        return connection.readVirtualKey(hash);
    }

    @Override
    public i_2<byte[]> observeData() {

        return connection.observeData();
    }

    @Override
    public A_2<TlsState> getState() {

        return connection.getState();
    }

    @Override
    public void closeSession() {

        connection.closeSession()
                .o(this::disposeSessionSubscription)
                .R(TlsSessionCommand::onSessionClosed,
                        TlsSessionCommand::onSessionCloseError);
        // Command routes are released right away, while the session subscription is released
        // through the call chained on the close.
        disposables.e();
    }

    /**
     * Throwing here, rather than returning, sends an unsuccessful result down the same retry path
     * as a timeout, with the result kept inside the exception.
     */
    private TlsHandshakeResult checkHandshakeResult(TlsHandshakeResult result) throws Exception {

        if (!result.isSuccessful())
            throw new TlsHandshakeException(result);

        return result;
    }

    private void subscribeToCommand(@NonNull TlsCommand command) {

        // Called before the three new subscriptions are added, as closeSession also does. Each
        // call from attachCommand or handshake therefore renews the set held in disposables.
        disposables.e();

        /* Subscribe to ECU data */
        c_2 t1 = command.observeData()
                .r0(scheduler)
                .W(scheduler)
                .U(CipheredDataContainer::getData)
                .K(this::receiveData)
                .n0(TlsSessionCommand::onDataReceived,
                        TlsSessionCommand::onDataReceiveError);

        /* Subscribe for ECU data sent */
        c_2 t2 = connection.observeOutgoingData()
                .W(scheduler)
                .K(data -> writeToCommand(command, data))
                .n0(TlsSessionCommand::onDataSent,
                        TlsSessionCommand::onDataSendError);

        /* Subscribe to state changes */
        c_2 t3 = connection.observeState()
                .W(scheduler)
                .n0(TlsSessionCommand::onStateChanged,
                        TlsSessionCommand::onStateError);

        // All three routes share one set, so they are ended together.
        disposables.d(t1, t2, t3);
    }

    /**
     * Writes one outgoing block to the command; onDataSent logs the response.
     */
    private static If.a_2<TlsWriteDataResponse> writeToCommand(TlsCommand command, byte[] data) throws Exception {

        return command.writeData(data).Z();
    }

    /**
     * Feeds ciphered bytes from the command into the connection; onDataReceived logs each result.
     */
    private If.a_2<TlsReceiveResult> receiveData(byte[] data) throws Exception {

        return connection.receiveData(data).Z();
    }

    /**
     * Resumes only when resuming is allowed and a stored id was found, putting the id's bytes into
     * the TlsSession next to the encoded client hello. An empty id starts a new handshake from the
     * client hello alone.
     */
    private E_2<TlsHandshakeResult> performHandshake(boolean shouldAllowSessionResuming, byte[] arxCert, byte[] privKey, EcuMessagePrivate clientHello, String sessionId) throws Exception {

        if (shouldAllowSessionResuming && !"".equals(sessionId))
            /* Give to client hello our session */
            return connection.resumeHandshake(arxCert, privKey, new TlsSession(clientHello.getEncodedCommand(), sessionId.getBytes()));
        else
            return connection.startHandshake(arxCert, privKey, new TlsSession(clientHello.getEncodedCommand()));
    }

    /**
     * Stored sessions are looked up by the encoded client hello read as a String. The empty
     * default means nothing is stored, and performHandshake treats that as a fresh start.
     */
    private String loadSessionId(boolean shouldAllowSessionResuming, EcuMessagePrivate clientHello, Boolean sessionClosed) throws Exception {

        Plop.d("Should allow session resuming: %s", shouldAllowSessionResuming);

        if (shouldAllowSessionResuming)
            return subscriptions.getSession(new String(clientHello.getEncodedCommand()), "");
        else
            return "";
    }

    /* RX callbacks */
    private static void onStateError(Throwable error) throws Exception{

        Plop.e(error, "TLS state failed!");
    }

    /**
     * Non-empty session data is saved as a String under the session identifier. Null or empty data
     * deletes that entry instead, so storage follows the connection's latest report.
     */
    private void onSessionReceived(TlsSession tlsSession) throws Exception {

        Plop.d("TLS Session received");

        String tlsSessionId = new String(tlsSession.getIdentifier());

        if (tlsSession.getSessionData() != null && tlsSession.getSessionData().length != 0) {
            Plop.d("Save TLS session %s to encrypted storage", tlsSessionId);

            subscriptions.saveSession(tlsSessionId, new String(tlsSession.getSessionData()));
        } else {
            Plop.d("Remove TLS session %s from encrypted storage", tlsSessionId);
            subscriptions.removeSession(tlsSessionId);
        }
    }

    private static void onSessionError(Throwable error) throws Exception{

        Plop.e(error, "Error while receiving TLS session");
    }

    private static void onSessionCloseError(Throwable error) throws Exception {

        Plop.e(error, "TLS session cannot be closed!");
    }

    private static void onSessionClosed(Boolean aBoolean) throws Exception {

        Plop.i("TLS session closed");
    }

    private static void onDataReceived(TlsReceiveResult result) throws Exception {

        Plop.i("TLS data received with result %s", result.toString());
    }

    private static void onDataReceiveError(Throwable error) throws Exception {

        Plop.e(error, "TLS data failed to be received!");
    }

    private static void onDataSent(TlsWriteDataResponse result) throws Exception {

        Plop.i("TLS data sent with result %s", result.getState());
    }

    private static void onDataSendError(Throwable error) throws Exception {

        Plop.e(error, "TLS data failed to be sent!");
    }

    private static void onStateChanged(TlsState state) throws Exception {

        Plop.d("TLS state changed to %s", state.toString());
    }

    /**
     * Null before the first handshake, so closeSession may run earlier without failing.
     */
    private void disposeSessionSubscription() {

        if (sessionDisposable != null)
            sessionDisposable.dispose();
    }

    /**
     * Only TlsHandshakeException carries a result to return through A_2.F; any other error goes to
     * A_2.u unchanged.
     */
    private static E_2<TlsHandshakeResult> resumeOnHandshakeFailure(Throwable err) throws Exception {

        if (err instanceof TlsHandshakeException)
            return A_2.F(((TlsHandshakeException) err).result);
        else
            return A_2.u(err);
    }

    /**
     * A non-static inner class, so instances need an enclosing TlsSessionCommand, as
     * TlsRetryHandler's owner.new shows.
     */
    final class TlsHandshakeException extends RuntimeException {
        TlsHandshakeResult result;

        /**
         * Used for timeouts, where result stays null.
         */
        public TlsHandshakeException() {
            super();
        }
        public TlsHandshakeException(TlsHandshakeResult r) {
            super();
            result = r;
        }
    }
}
