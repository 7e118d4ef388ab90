/*
 * First stage of LegacyAuthFailureHandler's retry chain: a user-not-authenticated error with
 * non-null signals is emitted as a value for the retry step, and any other error ends retrying.
 */
package tls.session;

import app.status.VehicleSignals;

import io.reactivex.functions.Function;

/**
 * Passes the constructor's signals to handleAuthError.
 */
public final class LegacyAuthErrorMapper implements Function {
   private final VehicleSignals vehicleSignals;

   public LegacyAuthErrorMapper(VehicleSignals vehicleSignals) {
      this.vehicleSignals = vehicleSignals;
   }

   @Override
   public final Object apply(Object pOrig) {
      return LegacyAuthFailureHandler.handleAuthError(vehicleSignals, (Throwable) pOrig);
   }
}
