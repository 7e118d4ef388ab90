package com.solraria.kaas.library.command;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import app.status.VehicleSignals;

import com.solraria.kaas.core.security.exception.NoSecureLockScreenException;
import com.solraria.kaas.core.security.exception.UserNotAuthenticatedException;
import com.solraria.kaas.logging.Plop;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

/**
 * Retry handling for the session token creation.
 */
final class SessionTokenRecovery implements Function {

    /**
     * The controller is passed on to the error mapper.
     */
    SessionTokenRecovery(VehicleSignals authenticationController) {
        this.authenticationController = authenticationController;
    }

    private final VehicleSignals authenticationController;

    @Override
    public final Object apply(Object feed) {
        // The error mapper gets the controller, so it can prompt the user and retry; the fallback
        // after the two-minute limit is built with a null controller.
        return ((Flowable) feed)
                .flatMap(new SessionTokenErrorMapper(authenticationController))
                .timeout(2, TimeUnit.MINUTES, new SessionTokenConsumer(null));
    }

    public static Publisher recoverFromError(VehicleSignals authenticationController, Throwable error) {
        return handleError(authenticationController, error);
    }

    public static void notifySuccess(VehicleSignals authenticationController, Subscriber subscriber) {
        finishSession(authenticationController, subscriber);
    }

    /**
     * With a null controller every error is passed to Flowable.error unchanged; the exception-type checks
     * below apply only when a controller is given.
     */
    private static Publisher handleError(VehicleSignals authenticationController, Throwable error) {
        if (Objects.isNull(authenticationController)) {
            return Flowable.error(error);
        }

        if (error instanceof UserNotAuthenticatedException) {
            Plop.w("Request for user authentication");
            return authenticationController.getPrimaryStatus();
        }
        if (error instanceof NoSecureLockScreenException) {
            Plop.w("Request for user to setup lock screen");
            return authenticationController.getSecondaryStatus();
        }
        return Flowable.error(error);
    }

    /**
     * Without a controller this returns at once.
     */
    private static void finishSession(VehicleSignals authenticationController, Subscriber subscriber) {
        if (Objects.isNull(authenticationController)) {
            return;
        }
        authenticationController.getSpeedReading();
    }
}
