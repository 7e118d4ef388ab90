/*
 * Publisher that ends each subscriber at once with a TimeoutException; SessionTokenRecovery uses
 * it as the fallback when its two-minute timeout elapses.
 */
package com.solraria.kaas.library.command;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.TimeoutException;

import app.status.VehicleSignals;

/**
 * Fallback publisher used when the retry handling times out.
 */
public final class SessionTokenConsumer implements Publisher {

    public SessionTokenConsumer(VehicleSignals authenticationController) { }

    @Override
    public final void subscribe(Subscriber subscriber) {
        // With a null controller, finishSession returns at once, so onSubscribe below stays the
        // first signal the subscriber receives, and onError follows without waiting for any
        // request.
        SessionTokenRecovery.notifySuccess(null, subscriber);
        subscriber.onSubscribe(new Subscription() {
            @Override
            public void request(long n) { }

            @Override
            public void cancel() { }
        });
        subscriber.onError(new TimeoutException("Session token retry timed out"));
    }
}
