package tls.session;

import app.status.VehicleSignals;

import io.reactivex.functions.Function;

/**
 * Sends each error to the stored handler's retry with null signals. The constructor signals are
 * dropped.
 */
public final class RetryErrorMapper implements Function {
   public final AuthFailureHandler handler;

   public RetryErrorMapper(AuthFailureHandler th, VehicleSignals vehicleSignals) {
      this.handler = th;
   }

   @Override
   public final Object apply(Object pOrig) {

      return AuthFailureHandler.retryAuthError(this.handler, null, (Throwable) pOrig);
   }
}
