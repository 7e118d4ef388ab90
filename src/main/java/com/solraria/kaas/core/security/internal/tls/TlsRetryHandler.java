/*
 * Decides, for each error from a TLS handshake attempt, whether another attempt is allowed. apply
 * passes the configured delay and unit to the incoming stream's s call, then hands every throwable
 * to handleError. handleError counts attempts in a field that persists across errors, and it
 * counts only handshake failures and timeouts.
 */
package com.solraria.kaas.core.security.internal.tls;

import If.a_2;

import com.solraria.kaas.logging.Plop;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import sd.i_2;

import yd.o_2;

final class TlsRetryHandler implements o_2<i_2<Throwable>, a_2<?>> {
    private TlsSessionCommand owner;
    private int retryCount;
    private int maxRetries;
    private int delay;
    private TimeUnit delayUnit;

    TlsRetryHandler(TlsSessionCommand obj, int delay, TimeUnit timeUnit, int maxRetries) {
        owner = obj;
        this.delay = delay;
        delayUnit = timeUnit;
        this.maxRetries = maxRetries;
        retryCount = 0;
    }

    @Override
    public a_2<?> apply(i_2<Throwable> flowable) throws Exception {

        return flowable.s(delay, delayUnit)
                .K(throwable -> handleError(maxRetries, throwable));
    }

    /**
     * Example with maxRetries 2: two handshake or timeout errors return through T while the count
     * goes 0, 1, 2. The third error finds the limit, resets the count and returns the throwable
     * through G. With maxRetries 0, the first error takes that branch at once.
     */
    private a_2 handleError(int maxRetries, Throwable throwable) throws Exception {

        /* Check if we reached maximum retries */
        if (retryCount >= maxRetries) {
            Plop.e("Error during tls handshake and reach maximum retry (%d)", maxRetries, throwable);
            retryCount = 0;
            return i_2.G(throwable);
        }

        if (throwable instanceof TlsSessionCommand.TlsHandshakeException) {

            Plop.d("Retry tls handshake after TlsHandshakeException (retry number = %d)", retryCount);

            retryCount++;
            return i_2.T(
                    ((TlsSessionCommand.TlsHandshakeException) throwable).result);
        } else if (throwable instanceof TimeoutException) {

            Plop.d("Retry tls handshake after TimeoutException (retry number = %d)", retryCount);

            retryCount++;
            // A timeout carries no handshake result, so the no-argument exception is built. Being
            // an inner class, it needs the owner instance.
            return i_2.T(owner.new TlsHandshakeException());
        } else {
            // Other errors leave the counter untouched.
            return i_2.G(throwable);
        }
    }
}
