package tls.session;

import app.status.VehicleSignals;

import io.reactivex.functions.Function;

/**
 * Sends each error to the stored handler's retry with the constructor's signals.
 */
public final class RetryErrorMapper implements Function {
   public final AuthFailureHandler handler;
   private final VehicleSignals vehicleSignals;

   public RetryErrorMapper(AuthFailureHandler th, VehicleSignals vehicleSignals) {
      this.handler = th;
      this.vehicleSignals = vehicleSignals;
   }

   @Override
   public final Object apply(Object pOrig) {

      return AuthFailureHandler.retryAuthError(this.handler, vehicleSignals, (Throwable) pOrig);
   }
}
