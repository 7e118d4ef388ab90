package tls.session;

import app.status.VehicleSignals;

import yd.o_2;

/**
 * Sends each error to the stored handler's retry with null signals. The constructor signals are
 * dropped.
 */
public final class LegacyRetryErrorMapper implements o_2 {
   public final LegacyAuthFailureHandler handler;

   public LegacyRetryErrorMapper(LegacyAuthFailureHandler lth, VehicleSignals vehicleSignals) {
      this.handler = lth;
   }

   @Override
   public final Object apply(Object pOrig) {
      return LegacyAuthFailureHandler.retryAuthError(this.handler, null, (Throwable) pOrig);
   }
}
