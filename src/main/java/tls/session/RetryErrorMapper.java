package tls.session;

import app.status.VehicleSignals;

import yd.o_2;

/**
 * Sends each error to the stored handler's retry with null signals. The constructor signals are
 * dropped.
 */
public final class RetryErrorMapper implements o_2 {
   public final AuthFailureHandler handler;

   public RetryErrorMapper(AuthFailureHandler th, VehicleSignals vehicleSignals) {
      this.handler = th;
   }

   @Override
   public final Object apply(Object pOrig) {

      return AuthFailureHandler.retryAuthError(this.handler, null, (Throwable) pOrig);
   }
}
