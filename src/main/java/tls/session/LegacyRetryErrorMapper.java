/*
 * Second stage of LegacyAuthFailureHandler's retry chain: each error that passed the first stage
 * waits on the signals' primary status, then emits true to resubscribe or fails with that same
 * error on false.
 */
package tls.session;

import app.status.VehicleSignals;

import io.reactivex.functions.Function;

/**
 * Sends each error to the stored handler's retry with the constructor's signals.
 */
public final class LegacyRetryErrorMapper implements Function {
   public final LegacyAuthFailureHandler handler;
   private final VehicleSignals vehicleSignals;

   public LegacyRetryErrorMapper(LegacyAuthFailureHandler lth, VehicleSignals vehicleSignals) {
      this.handler = lth;
      this.vehicleSignals = vehicleSignals;
   }

   @Override
   public final Object apply(Object pOrig) {
      return LegacyAuthFailureHandler.retryAuthError(this.handler, vehicleSignals, (Throwable) pOrig);
   }
}
