package tls.session;

import app.status.VehicleSignals;

import io.reactivex.functions.Function;

/**
 * Sends each error to the stored handler's retry with null signals. The constructor signals are
 * dropped.
 */
public final class LegacyRetryErrorMapper implements Function {
   public final LegacyAuthFailureHandler handler;

   public LegacyRetryErrorMapper(LegacyAuthFailureHandler lth, VehicleSignals vehicleSignals) {
      this.handler = lth;
   }

   @Override
   public final Object apply(Object pOrig) {
      return LegacyAuthFailureHandler.retryAuthError(this.handler, null, (Throwable) pOrig);
   }
}
