package tls.session;

import app.status.VehicleSignals;

import io.reactivex.functions.Function;

/**
 * Always passes null signals to handleAuthError. The constructor argument is dropped.
 */
public final class LegacyAuthErrorMapper implements Function {
   public LegacyAuthErrorMapper(VehicleSignals vehicleSignals) {

   }

   @Override
   public final Object apply(Object pOrig) {
      return LegacyAuthFailureHandler.handleAuthError(null, (Throwable) pOrig);
   }
}
