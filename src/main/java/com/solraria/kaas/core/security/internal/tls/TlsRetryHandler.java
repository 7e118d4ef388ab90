package com.solraria.kaas.core.security.internal.tls;

import org.reactivestreams.Publisher;

import com.solraria.kaas.logging.Plop;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

/**
 * Decides for each handshake error whether to retry. One instance serves a single handshake()
 * call.
 */
final class TlsRetryHandler implements Function<Flowable<Throwable>, Publisher<?>> {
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
    public Publisher<?> apply(Flowable<Throwable> flowable) throws Exception {

        return flowable.s(delay, delayUnit)
                .K(throwable -> handleError(maxRetries, throwable));
    }

    /**
     * Only TlsHandshakeException and TimeoutException consume a retry. Any other error goes
     * straight to Flowable.G. When retryCount reaches maxRetries the count resets to 0; with maxRetries
     * 0 the first error is never retried.
     */
    private Publisher handleError(int maxRetries, Throwable throwable) throws Exception {

        /* Check if we reached maximum retries */
        if (retryCount >= maxRetries) {
            Plop.e("Error during tls handshake and reach maximum retry (%d)", maxRetries, throwable);
            retryCount = 0;
            return Flowable.error(throwable);
        }

        if (throwable instanceof TlsSessionCommand.TlsHandshakeException) {

            Plop.d("Retry tls handshake after TlsHandshakeException (retry number = %d)", retryCount);

            retryCount++;
            return Flowable.just(
                    ((TlsSessionCommand.TlsHandshakeException) throwable).result);
        } else if (throwable instanceof TimeoutException) {

            Plop.d("Retry tls handshake after TimeoutException (retry number = %d)", retryCount);

            retryCount++;
            // A timeout carries no result, so a result-less TlsHandshakeException is built through
            // owner.
            return Flowable.just(owner.new TlsHandshakeException());
        } else {
            return Flowable.error(throwable);
        }
    }
}
